/*
 * Shows a list of notification results in a RecyclerView, styling each row by its triggering event
 * and wiring taps to web calls, the dialer, the SMS composer or the lead edit screen.
 * onBindViewHolder resets the row state shared by recycled views, then hands the row to one of
 * three handlers or shows the plain message. Only the lead_created handler shows the call and
 * follow buttons and a row click that loads the lead into global state. Follow-up and delete calls
 * change local follow data or the result list and then notify the adapter so rows rebind. The
 * typefaces and mParent are filled in onCreateViewHolder and read later by the handlers and
 * callbacks, so a view holder must have been created before they run.
 */
package com.meldelia.ui.notifications

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.meldelia.R
import com.meldelia.constants.AdvocatePreference
import com.meldelia.interfaces.DashboardInterface
import com.meldelia.interfaces.IWebResponse
import com.meldelia.interfaces.IWebserviceResponse
import com.meldelia.model.FollowUps
import com.meldelia.model.NotificationSelfConsentReminder
import com.meldelia.model.NotificationSelfConsentReminderAttributes
import com.meldelia.model.ReferralDetails
import com.meldelia.model.Result
import com.meldelia.model.notificationBody
import com.meldelia.ui.leadsdetails.AddLeadActivity
import com.meldelia.utils.AppConstants
import com.meldelia.utils.ComponentColor
import com.meldelia.utils.LoadingDialog
import com.meldelia.web.WebApi
import com.meldelia.web.WebCalls
import com.meldelia.web.WebKeys
import com.meldelia.web.WebRetroFitHelper
import com.google.gson.Gson

import org.json.JSONObject

/**
 * The adapter reads and mutates the list it was given, so removals in removeNotification show in
 * the caller's list too. dashboardInterface supplies the loading dialog used around the reminder
 * SMS lookup.
 */
class NotificationAdapter(val result:ArrayList<Result>,
    val dashboardInterface: DashboardInterface): RecyclerView.Adapter<NotificationAdapter.NotificationHolder>() {

    /**
     * Holds the RecyclerView from the latest onCreateViewHolder call and supplies the context,
     * resources and nav controller for the click handlers and web callbacks. Reading it before any
     * holder is created throws UninitializedPropertyAccessException.
     */
    lateinit var mParent: ViewGroup
    /**
     * These three typefaces are reloaded from assets on every onCreateViewHolder call. The
     * handlers unwrap them with !!, which relies on binding always following holder creation.
     */
    private var typefaceRegular: Typeface? = null
    private var typefaceSemiBold: Typeface? = null
    private var typefaceBold: Typeface? = null

    /**
     * The holder keeps no view references, so every bind and click looks its views up again with
     * findViewById.
     */
    class NotificationHolder(view: View):RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationHolder {
        /**
         * All three fonts are read from the parent's assets before inflating, so they are set by
         * the time any row is bound.
         */
        typefaceBold = Typeface.createFromAsset(parent.resources.assets, "fonts/montserrat_bold.ttf")
        typefaceSemiBold = Typeface.createFromAsset(parent.resources.assets, "fonts/montserrat_semibold.ttf")
        typefaceRegular = Typeface.createFromAsset(parent.resources.assets, "fonts/montserrat_regular.ttf")

        mParent = parent;

        /**
         * The row is inflated with attachToRoot false because the RecyclerView attaches it itself.
         */
        val view = LayoutInflater.from(parent.context).inflate(R.layout.notification_item_list, parent, false)
        return NotificationHolder(view)
    }

    override fun getItemCount(): Int {
        return result.size
    }

    /**
     * Every binding sets the background, the More/Less toggle and the date, and clears the action
     * area and row click. Only then does it pick a handler by triggering_event, so state from a
     * row's earlier use does not leak into its new one.
     */
    override fun onBindViewHolder(holder: NotificationHolder, position: Int) {

        Log.i("NotificationAdapter", "Notification: "+position+" content: "+result[position])

        // Get row color
        var color:Int = 0
        // Positions 0, 2, 4 and so on take R.color.odd_item_color and the rest take
        // R.color.even_item_color. lead_created rows also pass this color on to the action area.
        if(position % 2 == 0){
            color = ContextCompat.getColor(holder.itemView.context, R.color.odd_item_color);
        } else {
            color = ContextCompat.getColor(holder.itemView.context, R.color.even_item_color);
        }
        val contextable = result[position].contextable

        // The handlers take this flag to decide between the styled layout and the plain message,
        // and between enabled and disabled buttons.
        val hasContextable: Boolean = contextable != null

        holder.itemView.findViewById<LinearLayout>(R.id.relMain).setBackgroundColor(color)
        // A message over 100 characters, for example one of 140, starts collapsed at 2 lines with
        // "More..." shown. Shorter messages hide the toggle.
        if (result[position].message.length > 100) {
            holder.itemView.findViewById<TextView>(R.id.tv_notification_item_title).maxLines = 2
            holder.itemView.findViewById<TextView>(R.id.tv_notification_item_lessMore).text = "More..."
            holder.itemView.findViewById<TextView>(R.id.tv_notification_item_lessMore).visibility =
                View.VISIBLE
        } else {
            holder.itemView.findViewById<TextView>(R.id.tv_notification_item_lessMore).visibility =
                View.GONE
        }
        holder.itemView.findViewById<TextView>(R.id.tv_notification_item_lessMore)
            .setOnClickListener {

                // The toggle keeps its state in its own label. "More..." expands the title to
                // unlimited lines and switches to "Less...". Any other label collapses the title
                // to 3 lines and switches back to "More...".
                if (holder.itemView.findViewById<TextView>(R.id.tv_notification_item_lessMore).text == "More...") {
                    holder.itemView.findViewById<TextView>(R.id.tv_notification_item_lessMore).text =
                        "Less..."
                    holder.itemView.findViewById<TextView>(R.id.tv_notification_item_title).maxLines =
                        Integer.MAX_VALUE
                } else {
                    holder.itemView.findViewById<TextView>(R.id.tv_notification_item_lessMore).text =
                        "More..."
                    holder.itemView.findViewById<TextView>(R.id.tv_notification_item_title).maxLines =
                        3
                }
            }

        val triggeringEvent = result[position].triggering_event
        // The action area and the row click are cleared because a recycled row may still have them
        // from an earlier lead_created binding.
        holder.itemView.findViewById<LinearLayout>(R.id.relMainRight)?.visibility = View.GONE
        holder.itemView.findViewById<LinearLayout>(R.id.relMain)?.setOnClickListener(null)


        // lead_created rows are only styled when a sales rep is logged in; for anyone else they
        // fall to the plain-message branch. This branch sets the date itself and returns early, so
        // the final date assignment only runs for the other branches.
        if (AppConstants.isSalesRepUserLogged(true) && !triggeringEvent.isNullOrEmpty() && triggeringEvent == "lead_created") {
            handleLeadCreatedNotification(position, holder, color, hasContextable)
            holder.itemView.findViewById<TextView>(R.id.tv_notification_item_date).text =
                    result[position].date
            return
        } else if (!triggeringEvent.isNullOrEmpty() && triggeringEvent == "lead_consent_reminder") {
            handleLeadConsentReminderNotification(position, holder, color, hasContextable)
        } else if(!triggeringEvent.isNullOrEmpty() && (triggeringEvent == "lead_consent_expired" || triggeringEvent == "lead_consent_given")) {
            handleLeadConsentExpiredGivenNotification(position, holder, color, hasContextable)
        } else {
            holder.itemView.findViewById<TextView>(R.id.tv_notification_item_title).text =
                result[position].message
        }

        holder.itemView.findViewById<TextView>(R.id.tv_notification_item_date).text =
            result[position].date
    }



    /**
     * Registers a follow-up on the server for the sales rep stored under the "user_id" preference.
     * On success it records the lead in the local follow JSON and rebinds every row, so the follow
     * icon, which is chosen from AppConstants.isBeingFollowed, flips.
     */
    private fun saveFollowUp(leadId: Int, lead: notificationBody, holder: NotificationHolder) {
        val retrofit = WebRetroFitHelper.getRetrofitV2Instance()
        val myInterface = retrofit?.create(WebApi::class.java)

        // The stored id is parsed as a float and then truncated to an int. A stored "42.0" becomes
        // "42", and with no stored value the "0" default gives "0".
        val sales_rep_id = AdvocatePreference.getStringValue("user_id", "0")?.toFloat()?.toInt().toString()
        val params = hashMapOf(
            "lead_id" to leadId.toFloat().toInt().toString()
        )

        val webCalls = WebCalls()
        webCalls.saveFollowUp(myInterface!!, sales_rep_id, params, object : IWebserviceResponse {
            override fun onSuccessResponse(response: Any?) {
                AppConstants.addFollowToLocalJson(FollowUps(leadId, lead.firstname ?: "", lead.lastname ?: "", lead.email ?: ""))
                notifyDataSetChanged()
            }

            override fun onFailureResponse(errorMessage: String) {
                // Errors are shown with mParent's context, since the adapter keeps no other
                // Context.
                Toast.makeText(mParent.context, errorMessage, Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Deletes the follow-up for the notification's lead. On success it drops the lead from the
     * local follow JSON and rebinds all rows so the follow icon switches back.
     */
    private fun removeFollowUp(referralDetails: notificationBody, holder: NotificationHolder) {
        val retrofit = WebRetroFitHelper.getRetrofitV2Instance()
        val myInterface = retrofit?.create(WebApi::class.java)

        val webCalls = WebCalls()
        webCalls.removeFollowUp(myInterface!!, object : IWebResponse {
            override fun onSuccessResponse(response: Any, type: Int) {
                AppConstants.removeFollowFromJSON(referralDetails.lead_id)
                notifyDataSetChanged()
            }

            override fun onFailureResponse(errorMessage: String) {
                Toast.makeText(mParent.context, errorMessage, Toast.LENGTH_LONG).show()
            }
        }, Integer.parseInt(referralDetails.lead_id), 5)
    }

    /**
     * Builds the ReferralDetails that the add-lead screen reads from WebKeys.selectedLead. Each
     * nullable field becomes its string form or "". The arguments are positional, so their order
     * has to match the ReferralDetails constructor.
     */
    private fun getDataAsLead(contextable: notificationBody) : ReferralDetails {
        return ReferralDetails(
            contextable.added_on ?: "",
            contextable.affiliate_id?.toString() ?: "",
            contextable.average_electricity_bill?.toString() ?: "",
            contextable.call_back_date ?: "",
            contextable.city ?: "",
            "", // pm_category,
            contextable.device ?: "",
            contextable.email ?: "",
            contextable.firstname ?: "",
            contextable.is_deleted?.toString() ?: "",
            contextable.lastname ?: "",
            contextable.lead_id ?: "",
            contextable.modified_on ?: "",
            contextable.opt_date ?: "",
            contextable.opt_ip_address ?: "",
            contextable.opt_status ?: "",
            contextable.phone ?: "",
            contextable.product_id?.toString() ?: "",
            "", // sales_rep_id,
            contextable.share ?: "",
            contextable.signImg ?: "",
            contextable.state ?: "",
            contextable.status_id?.toString() ?: "",
            contextable.street1 ?: "",
            contextable.street2 ?: "",
            contextable.time_to_contact ?: "",
            "", // updated_at,
            contextable.zip ?: "",
            contextable.utility_image ?: "",
            "", // unsubscribe,
            "", // custom_fields,
            false, // consent
            consent_method = ""
        )
    }

    /**
     * Called from outside the adapter with the position of the row to delete. The loading dialog
     * stays up until the server answers, and either branch dismisses it.
     */
    fun removeNotification(adapterPosition: Int, mContext: Context, mCustomDialog: LoadingDialog) {

        mCustomDialog.setDialogTitle("Deleting Notification...")
        mCustomDialog.show()

        // This call goes through getRetrofitInstance, not the V2 instance used by the follow-up
        // and reminder calls.
        val retrofit = WebRetroFitHelper.getRetrofitInstance()
        val myInterface = retrofit.create(WebApi::class.java)

        // Both values are sent as strings, and the !! on the user id fails at once if the
        // preference read returns null.
        val params  = hashMapOf(
            "user_id" to AdvocatePreference.getStringValue(
                "user_id",
                ""
            )!!,
            "notification_log_id" to result.get(adapterPosition).notification_log_id.toString()
        )

        val webCalls = WebCalls()
        webCalls.deleteUserNotification(myInterface, params, object : IWebserviceResponse {
            override fun onSuccessResponse(response: Any?) {
                mCustomDialog.dismiss()
                // The row is removed locally only after the server confirms. The position captured
                // when the call started is used both for removeAt and for notifyItemRemoved, so
                // the list and the RecyclerView stay in step.
                result.removeAt(adapterPosition)
                notifyItemRemoved(adapterPosition)
            }

            override fun onFailureResponse(errorMessage: String) {
                mCustomDialog.dismiss()
                Toast.makeText(mContext, errorMessage, Toast.LENGTH_LONG).show()
            }
        })

    }

    /**
     * The resource flag must be true and WebKeys.disableTablet false. When it is true, rows switch
     * to dialer checks, nav-controller navigation and no reminder action.
     */
    private fun isTablet() : Boolean {
        return mParent.resources.getBoolean(R.bool.isTablet) && !WebKeys.disableTablet
    }

    /**
     * Without a contextable the raw message is shown and nothing else is styled or wired. With
     * one, the message gets " Send Reminder." appended, the lead name emphasized, and on
     * non-tablets the phrase colored and the row made tappable.
     */
    private fun handleLeadConsentReminderNotification(position: Int, holder: NotificationHolder, bgColor: Int, hasContextable: Boolean) {

        if(!hasContextable) {
            holder.itemView.findViewById<TextView>(R.id.tv_notification_item_title).text = result[position].message
            return
        }

        // A null first or last name is concatenated as the text "null". indexOf then usually
        // fails, so the guard below leaves the name unstyled.
        val leadName = result[position].contextable?.firstname + " " + result[position].contextable?.lastname

        val textToAppend = " Send Reminder."

        val notificationMsg = result[position].message + textToAppend;
        val spannableString =
            SpannableString(notificationMsg)
        val index = spannableString.indexOf(leadName)
        val indexLimit = index + leadName.length

        // Highlight "Send Reminder" without the trailing period
        val index2 = result[position].message.length + 1
        val indexLimit2 = result[position].message.length + 1 + "Send Reminder".length

        // The action color comes from the stored design button color. Color.parseColor accepts
        // forms such as "#RRGGBB".
        val buttonTextColor = AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_BUTTON_COLOR.key, "")!!
        val actionableButtonTextColor = Color.parseColor(buttonTextColor)

        // TypefaceSpan(Typeface) needs API 28 (P), so the custom semibold font is only used there.
        // Older versions fall back to a bold StyleSpan.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // indexOf returns -1 when the lead name is missing from the message, and this check
            // then skips the name span.
            if(index >= 0 && index < indexLimit)
                spannableString.setSpan(
                    TypefaceSpan(typefaceSemiBold!!),
                    index,
                    indexLimit,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

            // Tablets show the phrase in the regular style and get no row click, so the SMS
            // reminder is only offered on phones.
            if(!isTablet()) {
                spannableString.setSpan(TypefaceSpan(typefaceSemiBold!!), index2, indexLimit2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(
                    ForegroundColorSpan(actionableButtonTextColor),
                    index2,
                    indexLimit2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            if(index >= 0 && index < indexLimit)
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD), index,
                    indexLimit, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

            if(!isTablet()) {
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    index2,
                    indexLimit2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    ForegroundColorSpan(actionableButtonTextColor),
                    index2,
                    indexLimit2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }


        holder.itemView.findViewById<TextView>(R.id.tv_notification_item_title).text =
            spannableString
        // Rows handled here show up to 5 lines and hide the toggle, whatever the earlier More/Less
        // setup in onBindViewHolder did.
        holder.itemView.findViewById<TextView>(R.id.tv_notification_item_title).maxLines = 5

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            holder.itemView.findViewById<TextView>(R.id.tv_notification_item_title).setLineSpacing(0F, 1.25F)
        }

        holder.itemView.findViewById<TextView>(R.id.tv_notification_item_lessMore).visibility =
            View.GONE
        holder.itemView.findViewById<TextView>(R.id.tv_notification_item_bold_title)?.typeface = typefaceBold
        holder.itemView.findViewById<TextView>(R.id.tv_notification_item_title)?.typeface = typefaceRegular

        // The date view gets fresh layout params on every bind, placed at the start with margins
        // of 25 and 20 pixels.
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.START
        layoutParams.marginStart = 25
        layoutParams.topMargin = 20
        holder.itemView.findViewById<TextView>(R.id.tv_notification_item_date)?.layoutParams = layoutParams

        if(!isTablet()) {
            holder.itemView.findViewById<LinearLayout>(R.id.relMain)?.setOnClickListener {

                // The position is read at click time, because the bound position may have moved or
                // the row may be gone from the adapter.
                val currentPosition = holder.adapterPosition
                if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // The dialog is shown before the request. triggerTextSend hides it on success, on
                // an exception and on failure.
                dashboardInterface.showDialogManual("Loading...")
                triggerTextSend(currentPosition)

            }
        }


    }

    /**
     * Fetches the lead's reminder text and phone, then opens the SMS composer prefilled with them.
     * It uses contextable_id from the clicked row as the lead id.
     */
    private fun triggerTextSend(position: Int) {
        val retrofit = WebRetroFitHelper.getRetrofitV2Instance()
        val myInterface = retrofit?.create(WebApi::class.java)
        val notificaitonLeadId = result[position].contextable_id.toString();

        val webCalls = WebCalls()
        webCalls.getSelfConsentReminderData(myInterface!!, notificaitonLeadId, object : IWebserviceResponse{
            override fun onSuccessResponse(response: Any?) {
                try {

                    // The untyped response is turned back into JSON with Gson and then read as
                    // NotificationSelfConsentReminder. Bad data throws here and ends in the catch
                    // below.
                    val responseObject = JSONObject(Gson().toJson(response))

                    val mResponse = Gson().fromJson(
                        responseObject.toString(),
                        NotificationSelfConsentReminder::class.java
                    )

                    dashboardInterface.hideDialogManual()

                    val notificationSelfConsentReminderAttributes : NotificationSelfConsentReminderAttributes = mResponse.attributes
                    val leadPhone = notificationSelfConsentReminderAttributes.phone
                    val leadMessage = notificationSelfConsentReminderAttributes.self_consent_reminder

                    // ACTION_SENDTO with an smsto: URI opens a messaging app addressed to the
                    // lead, and the sms_body extra prefills the reminder text.
                    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$leadPhone"))
                    intent.putExtra("sms_body", leadMessage)
                    mParent.context.startActivity(
                        intent
                    )

                }catch (e:Throwable) {
                    // Any exception, including one from parsing or from starting the activity,
                    // still hides the dialog; the error is only logged.
                    dashboardInterface.hideDialogManual()
                    Log.e("NotificationAdapter", e.message.toString())
                }
            }

            override fun onFailureResponse(errorMessage: String) {
                dashboardInterface.hideDialogManual()
                Toast.makeText(
                    mParent.context,
                    errorMessage,
                    Toast.LENGTH_LONG
                ).show()

            }

        })

    }

    /**
     * Used for lead_consent_expired and lead_consent_given. It styles the lead name like the
     * reminder handler but adds no action text and no row click, so the row stays inert after
     * onBindViewHolder's reset.
     */
    private fun handleLeadConsentExpiredGivenNotification(position: Int, holder: NotificationHolder, bgColor: Int, hasContextable: Boolean) {

        if(!hasContextable) {
            holder.itemView.findViewById<TextView>(R.id.tv_notification_item_title).text = result[position].message
            return
        }

        val leadName = result[position].contextable?.firstname + " " + result[position].contextable?.lastname
        val notificationMsg = result[position].message;
        val spannableString =
            SpannableString(notificationMsg)
        val index = spannableString.indexOf(leadName)
        val indexLimit = index + leadName.length

        // The span is only applied when the full lead name is found in the message.
        if(index >= 0 && index < indexLimit) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                spannableString.setSpan(
                    TypefaceSpan(typefaceSemiBold!!),
                    index,
                    indexLimit,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                spannableString.setSpan(StyleSpan(Typeface.BOLD), index,
                    indexLimit, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }




        // The spannable replaces the message text that onBindViewHolder left alone. Line limit,
        // line spacing, fonts and date placement match the reminder handler.
        holder.itemView.findViewById<TextView>(R.id.tv_notification_item_title).text =
            spannableString
        holder.itemView.findViewById<TextView>(R.id.tv_notification_item_title).maxLines = 5

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            holder.itemView.findViewById<TextView>(R.id.tv_notification_item_title).setLineSpacing(0F, 1.25F)
            }

        holder.itemView.findViewById<TextView>(R.id.tv_notification_item_lessMore).visibility =
            View.GONE
        holder.itemView.findViewById<TextView>(R.id.tv_notification_item_bold_title)?.typeface = typefaceBold
        holder.itemView.findViewById<TextView>(R.id.tv_notification_item_title)?.typeface = typefaceRegular

        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.START
        layoutParams.marginStart = 25
        layoutParams.topMargin = 20
        holder.itemView.findViewById<TextView>(R.id.tv_notification_item_date)?.layoutParams = layoutParams


    }

    /**
     * Builds the full lead_created row: the emphasized lead name, the call and follow buttons, and
     * a row click that opens the lead for editing. Buttons are enabled or disabled by
     * hasContextable, tablet mode and the AppConstants permission checks.
     */
    private fun handleLeadCreatedNotification(position: Int, holder: NotificationHolder, bgColor: Int, hasContextable: Boolean) {
        // The lead name sits between "has added" and "as a new referral" in the message.

        // Set the heading and text
        val contextable = result[position].contextable

        val spannableString =
                SpannableString(result[position].message)
        // The bold heading is made visible only in this handler.
        holder.itemView.findViewById<TextView>(R.id.tv_notification_item_bold_title)?.visibility= View.VISIBLE
        // For "John has added Jane Doe as a new referral", "has added" starts at 5, so index is 14
        // and indexLimit is 24. The span then covers " Jane Doe " with its spaces.
        val index = spannableString.indexOf("has added") + "has added".length
        val indexLimit = spannableString.indexOf("as a new referral")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            spannableString.setSpan(
                    TypefaceSpan(typefaceSemiBold!!),
                    index,
                    indexLimit,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            spannableString.setSpan(StyleSpan(Typeface.BOLD), index,
                    indexLimit, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        holder.itemView.findViewById<TextView>(R.id.tv_notification_item_title).text =
                spannableString

        // Configure the action area of the notification
        holder.itemView.findViewById<LinearLayout>(R.id.relMainRight)?.visibility = View.VISIBLE
        // The action area takes the row's alternating color so both halves match.
        holder.itemView.findViewById<LinearLayout>(R.id.relMainRight)?.setBackgroundColor(bgColor);

        // The call button is colored with the design button color and tinted with the button text
        // color. The blocks further down may then override it with disabled colors.
        val call = holder.itemView.findViewById<ImageView>(R.id.iv_notification_referral_call)
        if(call != null) {
            val buttonColor = AdvocatePreference.getStringValue(
                WebKeys.GetDesignAPIKeys.APP_BUTTON_COLOR.key,
                ""
            )!!
            call?.let {
                ComponentColor.setRoundedBackgroundColor(
                    it,
                    buttonColor, 15F
                )
            }
            call.setColorFilter(Color.parseColor(AdvocatePreference.getStringValue(
                WebKeys.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.key,
                ""
            )))
        }

        val favorite = holder.itemView.findViewById<ImageView>(R.id.iv_notification_referral_favorite)

        if(favorite != null) {
            // With no contextable there is no lead to follow, so the button takes the disabled
            // colors and an empty listener that replaces any earlier one.
            if(hasContextable) {
                val buttonColor = AdvocatePreference.getStringValue(
                    WebKeys.GetDesignAPIKeys.APP_BUTTON_COLOR.key,
                    ""
                )!!
                favorite?.let {
                    ComponentColor.setRoundedBackgroundColor(
                        it,
                        buttonColor, 15F
                    )
                }
                favorite.setColorFilter(Color.parseColor(AdvocatePreference.getStringValue(
                    WebKeys.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.key,
                    ""
                )))
            } else {
                favorite?.setBackgroundColor(Color.parseColor(AppConstants.disabledButtonBgColor))
                favorite?.setColorFilter(Color.parseColor(AppConstants.disabledButtonTextColor))
                favorite.setOnClickListener {  }
            }
        }
        // tv_notification_item_bold_title
        holder.itemView.findViewById<TextView>(R.id.tv_notification_item_bold_title)?.typeface = typefaceBold
        holder.itemView.findViewById<TextView>(R.id.tv_notification_item_title)?.typeface = typefaceRegular
        val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.START
        layoutParams.marginStart = 25
        layoutParams.topMargin = 20
        holder.itemView.findViewById<TextView>(R.id.tv_notification_item_date)?.layoutParams = layoutParams

        // Configure action listeners and data
        val leadIdString: String = if (result[position].contextable_id != null) {
            result[position].contextable_id.toString()
        } else {
            ""
        }

        if(hasContextable) {

            // Indicate if lead already being followed or not
            favorite?.setImageDrawable(ResourcesCompat.getDrawable(mParent.resources, if (AppConstants.isBeingFollowed(leadIdString)) R.drawable.remove_follow else R.drawable.ic_follow_up, mParent.resources.newTheme()))

            // Set onclick actions
            favorite?.setOnClickListener {
                // If the lead is already being followed, remove the follow-up; otherwise save one.

                val leadId = if (leadIdString.isNotEmpty()) leadIdString.toInt() else 0

                val currentPosition = holder.adapterPosition
                val leadContextable = if (currentPosition != RecyclerView.NO_POSITION) result[currentPosition].contextable else null

                // Follow state is checked again at click time, so a change made after binding
                // decides between remove and save.
                if(AppConstants.isBeingFollowed(leadIdString)) {
                    if (leadId != 0 && leadContextable != null) {
                        removeFollowUp(leadContextable, holder)
                    }
                } else {
                    if (leadId != 0 && leadContextable != null) {
                        saveFollowUp(leadId, leadContextable, holder)
                    }
                }

            }
        }



        // Telephone link
        val contextable2 = contextable;
        val phone = contextable2?.phone

        // On tablets the call button needs a non-empty phone, a dialer check on a sample intent, a
        // contextable and permission to contact referrals. On phones only a non-null phone, a
        // contextable and that permission are needed.
        if(isTablet()) {
            val activityContext= holder.itemView.context

            // The intent is only passed to canExecuteCallsValidation; the click builds its own
            // dial intent.
            val activityIntent = Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:$phone"))
            val canExecuteCalls = AppConstants.canExecuteCallsValidation(activityContext, activityIntent)

            if (!phone.isNullOrEmpty() && canExecuteCalls && hasContextable && AppConstants.canContactReferrals()) {
                call?.setOnClickListener {
                    try {
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call.
                        val intent = Intent(Intent.ACTION_DIAL)
                        intent.setData(Uri.parse("tel:$phone"))
                        mParent.context.startActivity(intent)


                    }catch (e:Throwable) {
                        Log.e("NotificationAdapter", "Action Dial error: " + e.message)
                    }
                }
            } else {

                // A disabled call button gets flat disabled colors and an empty listener, so a
                // listener from an earlier binding cannot fire.
                call?.setBackgroundColor(Color.parseColor(AppConstants.disabledButtonBgColor))
                call?.setColorFilter(Color.parseColor(AppConstants.disabledButtonTextColor))
                call?.setOnClickListener { }
            }
        } else {
            // Tackle phones
            if (phone != null && hasContextable && AppConstants.canContactReferrals()) {
                call?.setOnClickListener {
                    try {
                        val intent = Intent(Intent.ACTION_DIAL)
                        intent.setData(Uri.parse("tel:$phone"))
                        mParent.context.startActivity(intent)
                    }catch (e:Throwable) {
                        Log.e("NotificationAdapter", e.message.toString())
                    }

                }
            } else {

                call?.setBackgroundColor(Color.parseColor(AppConstants.disabledButtonBgColor))
                call?.setColorFilter(Color.parseColor(AppConstants.disabledButtonTextColor))
                call?.setOnClickListener { }
            }
        }



        // Clicking the row opens the lead edit page.
        holder.itemView.findViewById<LinearLayout>(R.id.relMain)?.setOnClickListener {
            // A row with no adapter position ignores the click.
            val currentPosition = holder.adapterPosition
            if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            // hasContextable is taken from the row at bind time, while the lead data below is read
            // from the list at click time.
            if(hasContextable) {


                // WebKeys.selectedLead and WebKeys.ACTION are global state read by the add-lead
                // screen, so they are set before navigating or starting the activity.
                WebKeys.selectedLead =  getDataAsLead(result[currentPosition].contextable!!)
                WebKeys.ACTION = WebKeys.EDIT_LEAD

                if(isTablet()) {
                    // Tablets go to the add-lead screen inside the current navigation graph, and
                    // phones start AddLeadActivity instead.
                    mParent.findNavController().navigate(R.id.action_global_addLeadFragment)
                } else {
                    val intent = Intent(
                        mParent.context,
                        AddLeadActivity::class.java
                    )
                    // FLAG_ACTIVITY_NEW_TASK lets the activity start from mParent's context.
                    // REORDER_TO_FRONT brings an existing AddLeadActivity forward instead of
                    // stacking a second one.
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    mParent.context.startActivity(intent)

                }
            } else {
                // Shown when the notification carries no lead data to open.
                Toast.makeText(mParent.context, "This referral no longer exists", Toast.LENGTH_SHORT).show()
            }
        }

    }


}
