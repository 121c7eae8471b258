/*
 * Shows a star rating screen whose labels and messages come from server rating settings, and sends
 * the chosen rating and optionally a written response through RatingViewPresenter. init picks the
 * rating bar, applies the theme, wires the listeners and asks for the settings. onSuccessResponse
 * stores those settings and reveals the rating layout. A rating at or below the unsatisfactory
 * threshold opens a message form, and a higher one moves on to MonitoringActivity. The message
 * request needs the server id returned for the rating, and lastSendIsRatingId lets Retry resend
 * whichever request was sent last.
 */
package com.meldelia.ui.monitoring

import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import com.meldelia.R
import com.meldelia.baseclass.BaseActivity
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
import kotlin.math.roundToInt

/**
 * Acts as the view for RatingViewPresenter, the retry target for the connectivity check, and the
 * handler for the confirmation dialog's buttons.
 */
class RatingViewActivity : BaseActivity(), RatingViewModel, InternetConnection, IDialogInterface {
    private lateinit var mRatingViewPresenter: RatingViewPresenter
    /**
     * Holds the id from the rating response, so a message can be sent only after a rating request
     * has succeeded.
     */
    private lateinit var ratingServerId: String
    /**
     * The rating listener and the submit button read this lateinit field, so they rely on
     * onSuccessResponse having run first.
     */
    private lateinit var ratingSettingsResult: RatingSettingsResult
    private lateinit var ratingBar: RatingBar
    private var ratingBarValue: Int = 0
    /**
     * Result of the last validationFunction run, set on the send-button click and when the message
     * field loses focus.
     */
    private var isMessageValidation = false
    /**
     * Tells Retry whether to resend the message request (true) or the rating request (false).
     */
    private var lastSendIsRatingId = false

    private val TAG = "RatingViewActivity"
    override fun getLayout(): Int {
        return R.layout.activity_rating_view
    }

    override fun init() {
        // Must run before setListener and applyThemesScreen, since both use the lateinit ratingBar
        // that it assigns.
        validateColor()
        applyThemesScreen()
        // The presenter must exist before reviewSettings calls it.
        mRatingViewPresenter = RatingViewPresenter(this, getMCustomDialog())
        findViewById<TextView>(R.id.tv_rating_app_title).text =
            AdvocatePreference.getStringValue(WebKeys.NAME_IN_APP, "")
        setListener()
        reviewSettings()
    }

    /* Picks the rating bar variant that matches the brightness of the app text colour */
    private fun validateColor() {
        // Near-white text colours select rb_app_rating. For example "#FFFFFF" has luminance 1.0
        // and "#000000" has 0.0, which selects the dark variant. An empty or malformed stored
        // colour makes Color.parseColor throw.
        if (ColorUtils.calculateLuminance(
                Color.parseColor(
                    AdvocatePreference.getStringValue(
                        WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key, ""
                    )
                )
            )
            > 0.95f
        ) {
            ratingBar = findViewById(R.id.rb_app_rating)
            findViewById<RatingBar>(R.id.rb_app_rating_dark).visibility = View.GONE
        } else {
            ratingBar = findViewById(R.id.rb_app_rating_dark)
            findViewById<RatingBar>(R.id.rb_app_rating).visibility = View.GONE
        }
        // Only the selected bar is shown, whatever visibility the layout gave it.
        ratingBar.visibility = View.VISIBLE
    }

    /*
    * API CALL AND RESPONSE
    * */

    private fun reviewSettings() {
        mRatingViewPresenter.getRatingSettings()
    }

    override fun onSuccessResponse(reviewSettingsResponse: RatingSettingsResult) {
        this.ratingSettingsResult = reviewSettingsResponse
        // The rating layout stays hidden until the settings exist, because its labels and
        // thresholds come from them.
        findViewById<ConstraintLayout>(R.id.cl_rating_view_layout).visibility = View.VISIBLE
    }

    override fun onFailureResponse(message: String) {
        showToast(message)
    }

    override fun onRatingSuccessResponse(
        reviewResponse: SaveCompanyReviewResult,
        isRatingId: Boolean
    ) {
        // Kept as a string because it is sent back later as the "id" field of the message request.
        ratingServerId = reviewResponse.id.toString()
        // Only the message request's response opens the dialog. passType 1 routes its buttons to
        // onYesClick and onNoClick.
        if (isRatingId)
            MessageAlertDialog(this, 1, this).openDialogForConfirmation(
                ratingSettingsResult.negative_submission_response,
                "Leave a Review", "Home"
            )
    }

    /*
    * OTHER FUNCTION
    * */
    private fun setListener() {
        ratingBar.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { changedBar, rating, fromUser ->
                ratingBarValue = rating.roundToInt()
                // A rating below one star is pushed back to 1.0. Setting the rating fires this
                // listener again with 1.0, and that second call fills in the labels.
                if (rating < 1.0f) changedBar.rating = 1.0f
                else {
                    findViewById<TextView>(R.id.tv_rating_value).visibility =
                        if (rating.roundToInt() > 0) View.VISIBLE else View.GONE
                    // Rounds to the nearest star, so 3.5 becomes 4 and shows star_label_4. The
                    // else branch is reached only for values outside 1 to 5.
                    findViewById<TextView>(R.id.tv_rating_value).text = when (changedBar.rating.roundToInt()) {
                        1 -> ratingSettingsResult.star_label_1
                        2 -> ratingSettingsResult.star_label_2
                        3 -> ratingSettingsResult.star_label_3
                        4 -> ratingSettingsResult.star_label_4
                        5 -> ratingSettingsResult.star_label_5
                        else -> ""
                    }
                    // A rounded rating equal to the threshold counts as negative. With threshold
                    // 3, a rating of 3 shows negative_message_1 and a rating of 4 shows
                    // positive_message_1.
                    findViewById<TextView>(R.id.tv_rating_app_message1).text =
                        if (rating.roundToInt() <= ratingSettingsResult.unsatisfactory_threshold) ratingSettingsResult.negative_message_1 else ratingSettingsResult.positive_message_1
                    findViewById<TextView>(R.id.tv_rating_app_message2).text =
                        if (rating.roundToInt() <= ratingSettingsResult.unsatisfactory_threshold) ratingSettingsResult.negative_message_2 else ratingSettingsResult.positive_message_2
                    findViewById<Button>(R.id.btn_submit_message).visibility =
                        if (rating.roundToInt() > 0) View.VISIBLE else View.GONE

                    // Reads back the two messages just set and joins them with a space as the
                    // heading of the message form.
                    val msg1 = findViewById<TextView>(R.id.tv_rating_app_message1).text
                    val msg2 = findViewById<TextView>(R.id.tv_rating_app_message2).text
                    val feedbackLabelMessage = "$msg1 $msg2"
                    findViewById<TextView>(R.id.tv_rating_submit_message).text =
                        feedbackLabelMessage
                }
            }
        findViewById<Button>(R.id.btn_submit_message).setOnClickListener {
            // Compares the unrounded bar value with the threshold. The negative path swaps to the
            // message form and sends the rating, which sets ratingServerId. The positive path
            // sends the rating and then leaves the screen.
            if (ratingBar.rating <= ratingSettingsResult.unsatisfactory_threshold) {
                findViewById<ConstraintLayout>(R.id.cl_rating_view_layout).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.cl_review_view_layout).visibility = View.VISIBLE
                sendReview()
            } else {
                // The rating request is started before openWriteAReview finishes the activity.
                sendReview()
                openWriteAReview()
            }
        }
        findViewById<Button>(R.id.btn_send_review).setOnClickListener {
            // While the last check failed, a click only re-validates. For example, an empty field
            // shows an error on the first click, and after the user types, the next click
            // validates and sends. If the field was already valid when focus left it, the first
            // click sends at once.
            if (!isMessageValidation) {
                validationFunction()
            } else {
                validationFunction()
                if (isMessageValidation) sendReview(true)
            }
        }
        findViewById<TextInputEditText>(R.id.ed_message).setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) validationFunction()
        }
    }

    private fun validationFunction() {
        // Text that is empty after trimming, such as only spaces, fails, shows "Enter Message" in
        // red and sets the flag to false.
        isMessageValidation = if (!findViewById<TextInputEditText>(R.id.ed_message).text.toString().trim().isNotEmpty()) {
            ComponentColor.setErrorMessages(
                findViewById(
                    R.id.ed_message
                ),
                findViewById(R.id.til_message),
                "Enter Message",
                "#ff0000"
            )
            false
        } else {
            ComponentColor.setDefaultColor(
                findViewById(R.id.ed_message),
                findViewById(R.id.til_message),
                "Message"
            )
            true
        }
    }

    private fun sendReview(isRatingId: Boolean = false) {
        // Without a rating id there is nothing to attach the message to, so the call returns
        // before touching lastSendIsRatingId.
        if (isRatingId && !::ratingServerId.isInitialized) return
        lastSendIsRatingId = isRatingId
        // The 2 passed here is the pos that Retry handles, so a failed check can later resend this
        // same request.
        if (AppConstants.isInternetConnected(this, this, findViewById(R.id.cl_rating_view_main), 2)) {
            val mRequestJson = HashMap<String, String>()
            with(mRequestJson) {
                // Both request kinds carry user_id and company_id. The message kind adds id and
                // response, and the rating kind adds the rounded rating.
                put("user_id", AdvocatePreference.getStringValue("user_id", "")!!)
                put("company_id", AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.COMPANY_ID.key, "")!!)
                if (isRatingId) {
                    put("id", ratingServerId)
                    put(
                        "response",
                        findViewById<TextInputEditText>(R.id.ed_message).text.toString().trim()
                    )
                } else {
                    put(
                        "rating",
                        ratingBar.rating.roundToInt().toString()
                    )
                }
            }
            mRatingViewPresenter.sendReviewToServer(mRequestJson, isRatingId)
        }
    }

    /* retry the last review request once the internet is available */
    override fun Retry(pos: Int) {
        // The retry resends whichever request, rating or message, was attempted last.
        if (pos == 2) {
            // Resends using only the saved flag, rebuilding the request from the current rating
            // and field text.
            sendReview(lastSendIsRatingId)
        }
    }

    /*NavigationBar Header */
    private fun applyThemesScreen() {
        // The back arrow goes through onBackPressed, so it first closes the message form if it is
        // open.
        findViewById<View>(R.id.il_rating_view_navigation).findViewById<ImageView>(R.id.imgBack).setOnClickListener { onBackPressed() }
        ComponentColor.setNavigationBarTheme(
            findViewById(R.id.il_rating_view_navigation),
            1,
            this,
            findViewById(R.id.iv_rating_view_main_layout)
        )
        findViewById<View>(R.id.il_rating_view_navigation).findViewById<TextView>(R.id.textTitle).text =
            DBHelper.getTitleName("left_write_review", mCompanyCode, "Write A Review")

        ComponentColor.setButtonBorderDrawable(findViewById(R.id.btn_send_review))
        ComponentColor.setTextColor(
            findViewById(R.id.btn_send_review),
            AdvocatePreference.getStringValue(
                WebKeys.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.key,
                ""
            )!!
        )

        ComponentColor.setButtonBorderDrawable(findViewById(R.id.btn_submit_message))
        ComponentColor.setTextColor(
            findViewById(R.id.btn_submit_message),
            AdvocatePreference.getStringValue(
                WebKeys.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.key,
                ""
            )!!
        )

        setTextColorValue(findViewById(R.id.tv_rating_app_message1), WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key)
        setTextColorValue(findViewById(R.id.tv_rating_app_message2), WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key)

        setTextColorValue(findViewById(R.id.tv_rating_value), WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key)
        setTextColorValue(findViewById(R.id.tv_rating_app_title), WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key)
        setTextColorValue(findViewById(R.id.tv_rating_redirect), WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key)

        setTextColorValue(findViewById(R.id.tv_rating_submit_message), WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key)

        setTextColorValue(findViewById(R.id.tv_feedback_label), WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key)


        ComponentColor.setInputTextLayoutAndInputEditLayout(
            findViewById(R.id.ed_message),
            findViewById(R.id.til_message)
        )
        Glide.with(this).load(
            AdvocatePreference.getStringValue(
                WebKeys.GetDesignAPIKeys.APP_LOGO.key, ""
            )
        ).into(findViewById(R.id.iv_app_logo))

        AppConstants.addReferralFromAllScreen(
            findViewById<View>(
                R.id.il_rating_view_navigation
            ).findViewById<TextView>(R.id.ivAddReferral), this, getMCustomDialog()
        )

        // Uses the same text colour that validateColor tested, so the stars follow the theme.
        ratingBar.progressTintList = ColorStateList.valueOf(Color.parseColor(AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key, "")))
        ratingBar.secondaryProgressTintList = ColorStateList.valueOf(Color.parseColor("#000000"))

        // Only the "Click Here" part is made clickable, and it leads to the same screen as a
        // positive rating.
        val message = getString(R.string.rating_no_message)+" Click Here"
        val clickableSpannableString = VaildationManager.getClickableSpannableString(
            message, "Click Here",
            { openWriteAReview() }
        )
        findViewById<TextView>(R.id.tv_rating_redirect).text = clickableSpannableString
        // LinkMovementMethod is needed for taps on the clickable span to be delivered.
        findViewById<TextView>(R.id.tv_rating_redirect).movementMethod =
            LinkMovementMethod.getInstance()
    }

    private fun openWriteAReview() {
        // Passes linkedType "0" and finishes this activity, so going back from MonitoringActivity
        // does not return here.
        val intent = Intent(this, MonitoringActivity::class.java)
        intent.putExtra("linkedType", "0")
        startActivity(intent)
        finish()
    }

    override fun onBackPressed() {
        // From the message form, back returns to the rating layout instead of closing the screen.
        if (findViewById<ConstraintLayout>(R.id.cl_review_view_layout).visibility == View.VISIBLE) {
            findViewById<ConstraintLayout>(R.id.cl_review_view_layout).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.cl_rating_view_layout).visibility = View.VISIBLE
        } else {
            finish()
        }
    }

    /**
     * Any call to this method closes the activity right after the superclass handles the flag.
     */
    override fun setFinishOnTouchOutside(finish: Boolean) {
        super.setFinishOnTouchOutside(finish)
        finish()
    }

    override fun onYesClick(mDialog: Dialog, passType: Int) {
        // passType 1 is the confirmation dialog opened in onRatingSuccessResponse. The first
        // button dismisses it and opens the review screen.
        if (passType == 1) {
            mDialog.dismiss()
            openWriteAReview()
        }
    }

    override fun onNoClick(mDialog: Dialog, passType: Int) {
        // The second button of the same dialog dismisses it and closes this screen.
        if (passType == 1) {
            mDialog.dismiss()
            finish()
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Outside touches are only logged, and the event is then passed on to the superclass.
        if (event!!.action == MotionEvent.ACTION_OUTSIDE) {
            Log.e(TAG, "onTouchEvent: Touch click")
        }
        return super.onTouchEvent(event)
    }
}
