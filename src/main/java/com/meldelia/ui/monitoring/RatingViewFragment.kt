/*
 * Shows a star-rating screen whose star labels and messages come from rating settings fetched
 * through RatingViewPresenter, then posts the rating and, for low ratings, a written follow-up.
 * init picks the rating bar, themes the views, wires listeners and requests the settings.
 * onSuccessResponse stores the settings and reveals the rating layout, and the rating listener
 * reads those settings. The first server reply supplies the id that the follow-up message needs.
 * Connectivity retries and confirmation-dialog clicks come back through the InternetConnection and
 * IDialogInterface callbacks.
 */
package com.meldelia.ui.monitoring

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.navigation.fragment.findNavController
import com.meldelia.R
import com.meldelia.baseclass.BaseFragment
import com.meldelia.constants.AdvocatePreference
import com.meldelia.database.DBHelper
import com.meldelia.interfaces.IDialogInterface
import com.meldelia.interfaces.InternetConnection
import com.meldelia.model.RatingSettingsResult
import com.meldelia.model.SaveCompanyReviewResult
import com.meldelia.ui.dashborad.setTextColorValue
import com.meldelia.utils.AppConstants
import com.meldelia.utils.ComponentColor
import com.meldelia.utils.MessageAlertDialog
import com.meldelia.utils.VaildationManager
import com.meldelia.web.WebKeys
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt

/**
 * Acts as the presenter's view callback, the retry target for the connectivity check and the
 * listener for the confirmation dialog.
 */
class RatingViewFragment : BaseFragment(), RatingViewModel, InternetConnection, IDialogInterface {

    private val TAG: String = "RatingViewActivity"
    private lateinit var mRatingViewPresenter: RatingViewPresenter
    /**
     * Result of the last validationFunction call; the send button posts the follow-up only while
     * this is true.
     */
    private var isMessageValidation = false
    /**
     * Records which kind of request sendReview last attempted, so Retry can repeat the same kind.
     */
    private var lastSendIsRatingId = false
    /**
     * Set only in onSuccessResponse; reading it earlier throws
     * UninitializedPropertyAccessException, which the rating and submit listeners would hit.
     */
    private lateinit var ratingSettingsResult: RatingSettingsResult
    /**
     * Filled from the id in each rating response; a follow-up message cannot be sent until it is
     * set.
     */
    private lateinit var ratingServerId: String
    /**
     * Whole-star value of the last rating change; roundToInt rounds halves up, so 3.5 becomes 4.
     */
    private var ratingBarValue = 0
    /**
     * Chosen by validateColor from two bars in the layout, so it must be assigned before
     * setListener or applyThemesScreen touch it.
     */
    private lateinit var ratingBar: RatingBar
    private lateinit var mView: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(R.layout.activity_rating_view, container, false)
        return mView
    }

    /**
     * validateColor runs first because applyThemesScreen and setListener both use ratingBar. The
     * presenter must exist before reviewSettings asks it for settings.
     */
    override fun init() {
        validateColor()
        applyThemesScreen()
        mRatingViewPresenter = RatingViewPresenter(this, mCustomDialog)
        requireView().findViewById<TextView>(R.id.tv_rating_app_title).text =
            AdvocatePreference.getStringValue(WebKeys.NAME_IN_APP, "")
        setListener()
        reviewSettings()
    }

    /**
     * Chooses the bar by the luminance of the stored app text color. A near-white color (luminance
     * above 0.95) keeps rb_app_rating, and anything darker keeps rb_app_rating_dark; the other bar
     * is hidden.
     */
    private fun validateColor() {
        val foregroundColor = Color.parseColor(
            AdvocatePreference.getStringValue(
                WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key,
                ""
            )
        )
        if (ColorUtils.calculateLuminance(foregroundColor) > 0.95f) {
            requireView().findViewById<RatingBar>(R.id.rb_app_rating_dark).visibility = View.GONE
            ratingBar = requireView().findViewById(R.id.rb_app_rating)
        } else {
            requireView().findViewById<RatingBar>(R.id.rb_app_rating).visibility = View.GONE
            ratingBar = requireView().findViewById(R.id.rb_app_rating_dark)
        }
        // Shows the chosen bar whatever its visibility in the layout.
        ratingBar.visibility = View.VISIBLE
    }

    private fun reviewSettings() {
        // The answer arrives through onSuccessResponse or onFailureResponse.
        mRatingViewPresenter.getRatingSettings()
    }

    private fun setListener() {

        ratingBar.setOnRatingBarChangeListener { bar, rating, _ ->
            ratingBarValue = rating.roundToInt()
            // A rating below one star is pushed back to 1.0. Setting bar.rating calls this
            // listener again with 1.0, which then takes the else branch and fills in the text.
            if (rating < 1.0f) {
                bar.rating = 1.0f
            } else {
                requireView().findViewById<TextView>(R.id.tv_rating_value).visibility =
                    if (rating.roundToInt() > 0) View.VISIBLE else View.GONE
                requireView().findViewById<TextView>(R.id.tv_rating_value).text =
                    when (bar.rating.roundToInt()) {
                        1 -> ratingSettingsResult.star_label_1
                        2 -> ratingSettingsResult.star_label_2
                        3 -> ratingSettingsResult.star_label_3
                        4 -> ratingSettingsResult.star_label_4
                        5 -> ratingSettingsResult.star_label_5
                        else -> ""
                    }

                // The threshold counts as unsatisfactory: with a threshold of 2, two stars shows
                // the negative messages and three stars the positive ones.
                requireView().findViewById<TextView>(R.id.tv_rating_app_message1).text =
                    if (rating.roundToInt() <= ratingSettingsResult.unsatisfactory_threshold) ratingSettingsResult.negative_message_1 else ratingSettingsResult.positive_message_1
                requireView().findViewById<TextView>(R.id.tv_rating_app_message2).text =
                    if (rating.roundToInt() <= ratingSettingsResult.unsatisfactory_threshold) ratingSettingsResult.negative_message_2 else ratingSettingsResult.positive_message_2
                requireView().findViewById<Button>(R.id.btn_submit_message).visibility =
                    if (rating.roundToInt() > 0) View.VISIBLE else View.GONE
                // The two messages are read back from their views and joined with a space for the
                // submit message.
                val message1 =
                    requireView().findViewById<TextView>(R.id.tv_rating_app_message1).text
                val messages2 =
                    requireView().findViewById<TextView>(R.id.tv_rating_app_message2).text
                val messages = "$message1 $messages2"
                requireView().findViewById<TextView>(R.id.tv_rating_submit_message).text = messages
            }
        }

        // Compares the bar's unrounded float rating with the threshold. Either way the rating
        // itself is posted first, with no follow-up id.
        requireView().findViewById<Button>(R.id.btn_submit_message).setOnClickListener {
            val ratingb = ratingBar.rating
            if (ratingb <= ratingSettingsResult.unsatisfactory_threshold) {
                // A low rating swaps the rating layout for the written-review layout, and the text
                // is sent later from btn_send_review.
                requireView().findViewById<ConstraintLayout>(R.id.cl_rating_view_layout).visibility =
                    View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.cl_review_view_layout).visibility =
                    View.VISIBLE
                sendReview()
            } else {
                // A high rating posts the rating and navigates away at once, so its response can
                // arrive after the user has left this screen.
                sendReview()
                openWriteAReview()
            }

        }
        requireView().findViewById<Button>(R.id.btn_send_review).setOnClickListener {
            // The first tap only validates. The follow-up is sent only once a non-empty message
            // has passed validation, and the message is checked again before it is sent.
            if (!isMessageValidation) validationFunction()
            else {
                validationFunction()
                if (isMessageValidation) sendReview(true)
            }
        }

        // Validating on focus loss shows the empty-message error before the user taps send.
        requireView().findViewById<TextInputEditText>(R.id.ed_message).onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    validationFunction()
                }
            }
    }

    /**
     * The text is trimmed first, so a message of only spaces counts as empty. An empty message
     * gets red error styling and false, and any other message gets default styling and true.
     */
    private fun validationFunction() {
        isMessageValidation = if (requireView().findViewById<TextInputEditText>(R.id.ed_message)
                .text.toString().trim().isEmpty()
        ) {
            ComponentColor.setErrorMessages(
                requireView().findViewById(R.id.ed_message),
                requireView().findViewById(R.id.til_message), "Enter Message", "#ff0000"
            )
            false
        } else {
            ComponentColor.setDefaultColor(
                requireView().findViewById(R.id.ed_message),
                requireView().findViewById(R.id.til_message), "Message"
            )
            true
        }
    }

    /**
     * lastSendIsRatingId is stored before any check, so Retry repeats this kind of request even
     * when the connectivity check stops it. A follow-up without a server id returns without
     * sending anything.
     */
    private fun sendReview(isRatingId: Boolean = false) {
        lastSendIsRatingId = isRatingId
        if (isRatingId && !::ratingServerId.isInitialized) return
        // The code 2 passed here is the position that Retry answers.
        if (AppConstants.isInternetConnected(
                mContext, this@RatingViewFragment,
                requireView().findViewById(R.id.cl_rating_view_main), 2
            )
        ) {
            // Both kinds of request carry user_id and company_id. A rating sends the rounded star
            // count as text, for example "4", and a follow-up sends the saved id and the trimmed
            // message instead. The !! throws if the preference lookup returns null.
            val map = HashMap<String, String>()
            map["user_id"] = AdvocatePreference.getStringValue("user_id", "")!!
            map["company_id"] =
                AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.COMPANY_ID.key, "")!!

            if (isRatingId) {
                map["id"] = ratingServerId
                map["response"] =
                    requireView().findViewById<TextInputEditText>(R.id.ed_message).text.toString()
                        .trim()
            } else {
                map["rating"] = ratingBar.rating.roundToInt().toString()

            }
            mRatingViewPresenter.sendReviewToServer(map, isRatingId)
        }
    }

    /**
     * Applies stored theme colors, the logo and the titles to this screen's views.
     */
    private fun applyThemesScreen() {
        ComponentColor.setNavigationBarTheme(
            requireView().findViewById(R.id.il_rating_view_navigation),
            1,
            mContext,
            requireView().findViewById(R.id.iv_rating_view_main_layout)
        )
        // The title comes from DBHelper for the company code, with "Write A Review" as the
        // fallback.
        requireView().findViewById<View>(R.id.il_rating_view_navigation)
            .findViewById<TextView>(R.id.textTitle).text = DBHelper.getTitleName(
            "left_write_review", mCompanyCode, "Write A Review"
        )

        ComponentColor.setButtonBorderDrawable(requireView().findViewById(R.id.btn_send_review))
        ComponentColor.setTextColor(
            requireView().findViewById<TextView>(R.id.btn_send_review),
            AdvocatePreference.getStringValue(
                WebKeys.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.key,
                ""
            )!!
        )

        ComponentColor.setButtonBorderDrawable(requireView().findViewById(R.id.btn_submit_message))
        ComponentColor.setTextColor(
            requireView().findViewById<TextView>(R.id.btn_submit_message),
            AdvocatePreference.getStringValue(
                WebKeys.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.key,
                ""
            )!!
        )

        setTextColorValue(
            requireView().findViewById(R.id.tv_rating_app_message1),
            WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key
        )
        setTextColorValue(
            requireView().findViewById(R.id.tv_rating_app_message2),
            WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key
        )
        setTextColorValue(
            requireView().findViewById(R.id.tv_rating_value),
            WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key
        )
        setTextColorValue(
            requireView().findViewById(R.id.tv_rating_app_title),
            WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key
        )
        setTextColorValue(
            requireView().findViewById(R.id.tv_rating_redirect),
            WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key
        )
        setTextColorValue(
            requireView().findViewById(R.id.tv_rating_submit_message),
            WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key
        )
        setTextColorValue(
            requireView().findViewById(R.id.tv_feedback_label),
            WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key
        )

        ComponentColor.setInputTextLayoutAndInputEditLayout(
            requireView().findViewById(R.id.ed_message),
            requireView().findViewById(R.id.til_message)
        )

        Glide.with(this)
            .load(AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_LOGO.key, ""))
            .into(requireView().findViewById(R.id.iv_app_logo))

        val imAddReferral =
            requireView().findViewById<View>(R.id.il_rating_view_navigation)
                .findViewById<TextView>(R.id.ivAddReferral)
        AppConstants.addReferralFromAllScreen(imAddReferral, mContext, mCustomDialog)
        // Filled stars take the app text color and the secondary progress is tinted black.
        ratingBar.progressTintList = ColorStateList.valueOf(
            Color.parseColor(
                AdvocatePreference.getStringValue(
                    WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key,
                    ""
                )
            )
        )
        ratingBar.secondaryProgressTintList = ColorStateList.valueOf(Color.parseColor("#000000"))

        // Only the "Click Here" part of the text opens the write-a-review destination.
        // LinkMovementMethod is what lets that span receive taps. This view is looked up through
        // mActivity, not through this fragment's view.
        val txtNoMessage: String = getString(R.string.rating_no_message)
        val message = "$txtNoMessage Click Here"
        val ss = VaildationManager.getClickableSpannableString(message, "Click Here") {
            openWriteAReview()
        }
        val tv = mActivity.findViewById<TextView>(R.id.tv_rating_redirect)
        tv.text = ss
        tv.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Navigates with linkedType "0"; the submit button, the redirect link and the dialog's yes
     * button all lead here.
     */
    private fun openWriteAReview() {
        val bundle = Bundle()
        bundle.putString("linkedType", "0")
        findNavController().navigate(R.id.action_global_monitoringFragment, bundle)
    }

    /**
     * The settings are stored before the layout is shown, so the rating listener can read them.
     */
    override fun onSuccessResponse(reviewSettingsResponse: RatingSettingsResult) {
        ratingSettingsResult = reviewSettingsResponse
        requireView().findViewById<ConstraintLayout>(R.id.cl_rating_view_layout).visibility =
            View.VISIBLE

    }

    /**
     * A settings failure only shows a toast, so the rating layout stays as the layout leaves it.
     */
    override fun onFailureResponse(message: String) {
        showToast(message)
    }

    /**
     * Every rating response overwrites the saved id. Only a follow-up response opens the type 1
     * confirmation dialog, which shows negative_submission_response.
     */
    override fun onRatingSuccessResponse(
        reviewResponse: SaveCompanyReviewResult,
        isRatingId: Boolean
    ) {
        ratingServerId = reviewResponse.id.toString()
        if (isRatingId) {
            val mDialog = MessageAlertDialog(mContext, 1, this)
            mDialog.openDialogForConfirmation(
                ratingSettingsResult.negative_submission_response,
                "Leave a Review",
                "Home"
            )
        }
    }

    override fun Retry(pos: Int) {
        // Only position 2, the one passed by sendReview, is retried, and the retry repeats the
        // request that sendReview last attempted.
        if (pos == 2) {
            sendReview(lastSendIsRatingId)
        }
    }

    /**
     * For dialog type 1, the yes button dismisses the dialog and opens the write-a-review
     * destination.
     */
    override fun onYesClick(mDialog: Dialog, passType: Int) {
        if (passType == 1) {
            mDialog.dismiss()
            openWriteAReview()
        }
    }

    /**
     * For dialog type 1, the no button only dismisses the dialog, leaving the user on this screen.
     */
    override fun onNoClick(mDialog: Dialog, passType: Int) {
        if (passType == 1) {
            mDialog.dismiss()
        }
    }

    /**
     * Takes no arguments, so all data comes from preferences and the presenter.
     */
    companion object {
        @JvmStatic
        fun newInstance() = RatingViewFragment()
    }
}
