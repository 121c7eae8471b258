/*
 * Shows a list of referrals as rows with the lead name, the referring advocate, the referral date,
 * a call button and a follow toggle. onCreateViewHolder captures the parent view group and loads
 * the fonts. onBindViewHolder later reads both, so binding always follows holder creation.
 * Following or unfollowing goes through a web call, then updates the local follow store in
 * AppConstants, the row icon and the optional ReferralHistoryView listener. Tapping a row writes
 * the lead into the shared WebKeys.selectedLead, then either opens an SMS composer (share mode) or
 * opens the lead editor with WebKeys.ACTION set to "EDIT_LEAD".
 */
package com.meldelia.ui.leadsdetails

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.meldelia.R
import com.meldelia.constants.AdvocatePreference
import com.meldelia.interfaces.IWebResponse
import com.meldelia.interfaces.IWebserviceResponse
import com.meldelia.model.FollowUps
import com.meldelia.model.ReferralDetails
import com.meldelia.utils.AppConstants
import com.meldelia.utils.ComponentColor
import com.meldelia.web.WebApi
import com.meldelia.web.WebCalls
import com.meldelia.web.WebKeys
import com.meldelia.web.WebRetroFitHelper

/**
 * Only the list-taking constructor assigns leadHistoryList, so the no-argument constructor leaves
 * getItemCount unable to run until a list is supplied; using it on a RecyclerView would throw
 * UninitializedPropertyAccessException.
 */
class ReferralsSalesRepAdapter : RecyclerView.Adapter<ReferralsSalesRepAdapter.ReferralView> {
    private lateinit var leadHistoryList: List<ReferralDetails>
    /**
     * Assigned on every onCreateViewHolder, and used for resources, context and navigation in
     * binding and in the web-call callbacks, so it must not be read before the first holder is
     * created.
     */
    lateinit var mParent: ViewGroup
    /**
     * The three typefaces stay null until onCreateViewHolder runs; setTypeface(null) would fall
     * back to the default font.
     */
    private var typeSemiBold: Typeface? = null
    private var typefaceBold: Typeface? = null
    private var typefaceMedium: Typeface? = null
    private var isAmountBoolean = false
    /**
     * Picks both the row layout and what a tap on the row does: send an SMS when true, open the
     * lead editor when false.
     */
    private var isSalesRepShare = false
    /**
     * Told about follow changes. onFollowUp receives a normalised integer id, while onUnFollowUp
     * receives the raw lead_id string.
     */
    var mReferralHistoryView: ReferralHistoryView? = null
    /**
     * Read once in the constructor with "qr_code" as the default. Only the value "profile" changes
     * the SMS body, so later preference changes are not seen by an existing adapter.
     */
    private var shareSourceReferral = ""

    fun setPriceFlag(isAllowed: Boolean) {
        isAmountBoolean = isAllowed
    }

    constructor()
    constructor(
        list: List<ReferralDetails>,
        isSalesRepShare: Boolean,
        referralHistoryView: ReferralHistoryView? = null,
        isProfileReferral: Boolean = false
    ) : this() {
        leadHistoryList = list
        this.isSalesRepShare = isSalesRepShare
        mReferralHistoryView = referralHistoryView
        shareSourceReferral =
            AdvocatePreference.getStringValue("SHARE_SOURCE_REFERRAL", "qr_code").toString()
    }

    /**
     * Caches no child views, so every bind and callback looks each view up again with
     * findViewById.
     */
    class ReferralView(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReferralView {
        mParent = parent
        typeSemiBold =
            Typeface.createFromAsset(mParent.resources.assets, "fonts/montserrat_semibold.ttf")
        typefaceBold =
            Typeface.createFromAsset(mParent.resources.assets, "fonts/montserrat_bold.ttf")
        typefaceMedium =
            Typeface.createFromAsset(mParent.resources.assets, "fonts/montserrat_medium.ttf")
        var mLayout = R.layout.item_list_sales_rep_lead_details
        /**
         * Share mode swaps in the QR-code share row layout; both layouts are bound by the same
         * onBindViewHolder, which uses safe calls on most lookups.
         */
        if (isSalesRepShare)
            mLayout = R.layout.item_list_sales_rep_lead_qr_code_share
        val v: View =
            LayoutInflater.from(parent.context).inflate(mLayout, parent, false)
        return ReferralView(v)
    }

    override fun getItemCount(): Int {
        return leadHistoryList.size
    }

    override fun onBindViewHolder(holder: ReferralView, position: Int) {
        // Alternates row shading by index: position 0 gets odd_item_color and position 1 gets
        // even_item_color, so the colour names are the reverse of the one-based row numbers.
        if (position % 2 == 0) {
            holder.itemView.findViewById<ConstraintLayout>(R.id.ll_referral_details)
                .setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.odd_item_color))
        } else {
            holder.itemView.findViewById<ConstraintLayout>(R.id.ll_referral_details)
                .setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.even_item_color))
        }
        val referralByName: String =
            leadHistoryList[position].firstname + " " + leadHistoryList[position].lastname
        holder.itemView.findViewById<TextView?>(R.id.tv_sales_rep_main_name)?.text = referralByName
        //all fonts setup
        holder.itemView.findViewById<TextView?>(R.id.tv_sales_rep_main_name)
            ?.setTypeface(typefaceBold)
        // Views are looked up as nullable with ?. so that a layout without a given view skips that
        // step instead of crashing.
        holder.itemView.findViewById<TextView?>(R.id.tv_sales_rep_referral_pre_name)?.text = "By: "
        holder.itemView.findViewById<TextView?>(R.id.tv_sales_rep_referral_pre_name)
            ?.setTypeface(typefaceMedium)
        holder.itemView.findViewById<TextView?>(R.id.tv_sales_rep_referral_name)?.text =
            leadHistoryList[position].adv_full_name
        holder.itemView.findViewById<TextView?>(R.id.tv_sales_rep_referral_name)
            ?.setTypeface(typeSemiBold)
        holder.itemView.findViewById<TextView?>(R.id.tv_referral_sales_rep_date_label)?.text =
            mParent.context.getString(R.string.date_referred)
        holder.itemView.findViewById<TextView?>(R.id.tv_referral_sales_rep_date_label)
            ?.setTypeface(typefaceMedium)
        holder.itemView.findViewById<TextView?>(R.id.tv_referral_sales_rep_date_data)?.text =
            AppConstants.getFormattedDate(leadHistoryList[position].added_on)
        holder.itemView.findViewById<TextView?>(R.id.tv_referral_sales_rep_date_data)
            ?.setTypeface(typefaceMedium)

        // The icon is reset on every bind because recycled holders keep the drawable of the row
        // they showed before.
        if (AppConstants.isBeingFollowed(leadHistoryList[position].lead_id))
            holder.itemView.findViewById<ImageView?>(R.id.iv_referral_sales_rep_favorite)
                ?.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        mParent.resources, R.drawable.remove_follow, mParent.resources.newTheme()
                    )
                )
        else
            holder.itemView.findViewById<ImageView?>(R.id.iv_referral_sales_rep_favorite)
                ?.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        mParent.resources, R.drawable.ic_follow_up, mParent.resources.newTheme()
                    )
                )



        // Enabled styling is applied first; the disabled branches below then overwrite the
        // background and tint when calling is not allowed.
        ComponentColor.setRoundedBackgroundColor(
            holder.itemView.findViewById(R.id.iv_referral_sales_rep_call),
            AppConstants.salesRepBtnColor, 15F
        )
         holder.itemView.findViewById<ImageView>(R.id.iv_referral_sales_rep_call)?.setColorFilter(Color.parseColor(AppConstants.salesRepBtnTextColor))

        // The tablet path additionally asks AppConstants.canExecuteCallsValidation whether a dial
        // intent for this number can run, and it wraps the dial call in its own try inside the
        // click handler.
        if (isTablet()) {
            val phone = leadHistoryList[position]?.phone
            var mPhoneCallPermission: Boolean =
                AppConstants.canExecuteCallsValidation(holder.itemView.context!!, Intent(
                    Intent.ACTION_DIAL).setData(Uri.parse("tel:$phone")))
            // All three checks must pass to enable the call button; otherwise the button is greyed
            // out.
            if (phone != "" && mPhoneCallPermission == true && AppConstants.canContactReferrals()) {

                holder.itemView.findViewById<ImageView>(R.id.iv_referral_sales_rep_call)
                    ?.setOnClickListener {
                    try {
                        val callIntent = Intent(Intent.ACTION_DIAL)
                        callIntent.data = Uri.parse("tel:$phone")
                        (holder.itemView.context as Activity).startActivity(callIntent)
                    } catch (e: Throwable) {
                        Log.e("ReferralsSalesRepAdapt", e.message.toString())
                    }
                }
            } else {
                holder.itemView.findViewById<ImageView>(R.id.iv_referral_sales_rep_call)
                    .setBackgroundColor(Color.parseColor(AppConstants.disabledButtonBgColor))
                holder.itemView.findViewById<ImageView>(R.id.iv_referral_sales_rep_call)
                    ?.setColorFilter(Color.parseColor(AppConstants.disabledButtonTextColor))
                // An empty listener replaces any handler left by a recycled row, so a disabled
                // button does nothing when tapped.
                holder.itemView.findViewById<ImageView>(R.id.iv_referral_sales_rep_call)
                    ?.setOnClickListener {

                    }
            }

        } else {
            try {
                // Phone path: enabling the button depends only on a non-empty number and
                // permission to contact referrals.
                val phone = leadHistoryList[position].phone

                if (phone != ""  && AppConstants.canContactReferrals()) {

                    holder.itemView.findViewById<ImageView>(R.id.iv_referral_sales_rep_call)
                        ?.setOnClickListener {
                        val callIntent = Intent(Intent.ACTION_DIAL)
                        callIntent.data = Uri.parse("tel:$phone")
                        (holder.itemView.context as Activity).startActivity(callIntent)
                    }
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.iv_referral_sales_rep_call)
                        .setBackgroundColor(Color.parseColor(AppConstants.disabledButtonBgColor))
                    holder.itemView.findViewById<ImageView>(R.id.iv_referral_sales_rep_call)
                        ?.setColorFilter(Color.parseColor(AppConstants.disabledButtonTextColor))
                    // A null listener clears any dial handler left from the row that previously
                    // used this holder.
                    holder.itemView.findViewById<ImageView>(R.id.iv_referral_sales_rep_call)
                        ?.setOnClickListener(null)
                }
            } catch (e: Throwable) {
                Log.e("ReferralsSalesRepAdapt", e.message.toString())
            }
        }

        ComponentColor.setRoundedBackgroundColor(
            holder.itemView.findViewById(R.id.iv_referral_sales_rep_favorite),
            AppConstants.salesRepBtnColor, 15F
        )
        holder.itemView.findViewById<ImageView>(R.id.iv_referral_sales_rep_favorite)
            ?.setColorFilter(Color.parseColor(AppConstants.salesRepBtnTextColor))


        // The follow state is checked again at click time rather than taken from the icon. Errors
        // thrown while starting either web call, such as a failed lead_id or user_id conversion,
        // are caught here and logged.
        holder.itemView.findViewById<ImageView>(R.id.iv_referral_sales_rep_favorite)?.setOnClickListener {
            try{
                if (AppConstants.isBeingFollowed(leadHistoryList[position].lead_id))
                    removeFollowUp(leadHistoryList[position], holder)
                else
                    saveFollowUp(leadHistoryList[position].lead_id,position,holder)
            }catch (e:Throwable){
                Log.e("ReferralsSaleRepAdapter",e.message.toString())
            }

        }



        holder.itemView.findViewById<ConstraintLayout>(R.id.cl_referral_sales_rep_names)
            .setOnClickListener {
                // The shared selected lead is set before either branch, so screens opened
                // afterwards read this row's lead.
                WebKeys.selectedLead = leadHistoryList[position]
                if (isSalesRepShare) {
                    // An empty phone string shows a toast instead of an SMS composer; a null phone
                    // differs from "" and falls through to the composer.
                    if (WebKeys.selectedLead?.phone != "") {
                        var link: String? =
                            AdvocatePreference.getStringValue("advocate_invite_url", "")
                        if (link.isNullOrEmpty() || link == "null") {
                            link = AdvocatePreference.getStringValue("refer_your_code", "")
                        }
                        if (link.isNullOrEmpty() || link == "null") {
                            link = AdvocatePreference.getStringValue("facebook_link", "")
                        }

                        val mPhoneNumber = WebKeys.selectedLead?.phone

                        try {
                            val smsIntent =
                                Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$mPhoneNumber"))
                            // In profile mode the stored suggestion text is cut before its first
                            // "http", and the temporary calendar link is appended after a space;
                            // for example "Pick a slot http…" becomes "Pick a slot " followed by
                            // the short link. Text without "http" is kept whole.
                            if (shareSourceReferral == "profile") {
                                var text =
                                    AdvocatePreference.getStringValue("suggested_calendar_link_text", "").toString()
                                text = text.substringBefore("http")
                                val short_link = AdvocatePreference.getStringValue("CALENDAR_LINK_TEMP", "").toString()
                                smsIntent.putExtra("sms_body", "$text $short_link")
                            } else {
                                // A template carried on the lead takes priority; otherwise the
                                // body is built from the stored QR code URL and share text through
                                // AppConstants.cleanUrl.
                                if (WebKeys.selectedLead?.predefined_sms_template != null) {
                                    smsIntent.putExtra("sms_body", WebKeys.selectedLead?.predefined_sms_template)
                                } else {
                                    var link = AdvocatePreference.getStringValue("qrCodeUrl", "").toString()
                                    var text =
                                        AdvocatePreference.getStringValue("qrCodeShareTex", "").toString()
                                    var TEXT = AppConstants.cleanUrl(link, text)
                                    smsIntent.putExtra("sms_body", TEXT)
                                }
                            }
                            (mParent.context as Activity).startActivity(smsIntent)
                        } catch (e: ActivityNotFoundException) {
                            // Only ActivityNotFoundException is handled, which covers a device
                            // with no app able to take an smsto: intent.
                            Toast.makeText(
                                mParent.context,
                                "This device cannot send SMS",
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                    } else {
                        Toast.makeText(
                            mParent.context,
                            "Cannot send text to an empty number",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                } else {
                    // Marks the next add-lead screen as editing the lead placed in
                    // WebKeys.selectedLead.
                    WebKeys.ACTION = "EDIT_LEAD"

                    // The raw tablet resource is read here instead of isTablet(), so
                    // WebKeys.disableTablet does not affect this choice. If navigation throws, for
                    // example because no NavController is found, the activity is started instead.
                    if (mParent.resources.getBoolean(R.bool.isTablet)) {
                        try {
                            mParent.findNavController()
                                .navigate(R.id.action_global_addLeadFragment)
                        } catch (e: Throwable) {
                            holder.itemView.context.startActivity(
                                Intent(
                                    holder.itemView.context,
                                    AddLeadActivity::class.java
                                )
                            )
                        }
                    } else {
                        holder.itemView.context.startActivity(
                            Intent(
                                holder.itemView.context,
                                AddLeadActivity::class.java
                            )
                        )

                    }
                }
            }
        // A tap on the date area is forwarded to the name area, so both areas behave the same way.
        holder.itemView.findViewById<ConstraintLayout>(R.id.cl_referral_sales_rep_dates)
            .setOnClickListener {
                holder.itemView.findViewById<ConstraintLayout>(R.id.cl_referral_sales_rep_names)
                    .performClick()
            }
    }

    /**
     * The stored user id may be a decimal string: "42.0" goes through toFloat and toInt to become
     * "42", and the default "0" becomes "0". A non-numeric value throws NumberFormatException, and
     * a null Retrofit instance makes request!! throw; both are caught by the follow button's click
     * handler.
     */
    private fun saveFollowUp(lead_id: String,position: Int,holder: ReferralView) {
        val request: WebApi? =
            WebRetroFitHelper.getRetrofitV2Instance()?.create(WebApi::class.java)
        val id: String =AdvocatePreference.getStringValue("user_id", "0")?.toFloat()?.toInt().toString()
        val reqBody: MutableMap<String, String> = HashMap()
        reqBody["lead_id"] = lead_id
        val webCalls = WebCalls()
        webCalls.saveFollowUp(request!!, id, reqBody,
            object : IWebserviceResponse {
                override fun onSuccessResponse(response: Any?) {
                    // The lead id is normalised the same way, "17.0" becoming 17. The row is read
                    // again through position inside the callback, so the list must still hold the
                    // same lead at that index.
                    val mFollowUp = FollowUps(
                        leadHistoryList[position].lead_id.toFloat().toInt(),
                        leadHistoryList[position].firstname,
                        leadHistoryList[position].lastname,
                        leadHistoryList[position].email,
                        null
                    )
                    // The local store is updated before notifyItemChanged, because rebinding reads
                    // isBeingFollowed to choose the icon; in the other order the old icon would
                    // come back.
                    AppConstants.addFollowToLocalJson(mFollowUp)
                    holder.itemView.findViewById<ImageView>(R.id.iv_referral_sales_rep_favorite)
                        ?.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                mParent.resources,
                                R.drawable.remove_follow,
                                mParent.resources.newTheme()
                            )
                        )
                    notifyItemChanged(position)
                    var msg = leadHistoryList[position].firstname + " " + leadHistoryList[position].lastname + " added as a Follow-Up"
                    Toast.makeText(mParent.context, msg, Toast.LENGTH_SHORT).show()
                    Log.i("ReferralsSalesRepAdap", response.toString())
                    // The listener receives the integer form of the id, for example "17" rather
                    // than "17.0".
                    mReferralHistoryView?.onFollowUp(mFollowUp.lead_id.toString())
                }

                override fun onFailureResponse(error: String) {
                    var msg = "Error occurred on save: $error"
                    Toast.makeText(mParent.context, msg, Toast.LENGTH_SHORT).show()
                    Log.d("ReferralsSalesRepAdap", error)
                }
            }
        )

    }

    /**
     * Mirrors saveFollowUp but takes the row object directly. It passes the lead id converted
     * through toFloat and toInt to the web call, so a non-numeric lead_id throws before any
     * request is made.
     */
    private fun removeFollowUp(
        mfollowUp: ReferralDetails,
        holder: ReferralView
    ) {
        val request: WebApi? =
            WebRetroFitHelper.getRetrofitV2Instance()?.create(WebApi::class.java)

        val webCalls = WebCalls()
        webCalls.removeFollowUp(
            request!!,
            object : IWebResponse {
                override fun onSuccessResponse(response: Any, source: Int) {
                    // Only the icon is set here, with no notifyItemChanged; this is enough because
                    // the local store is already updated for any later rebind.
                    AppConstants.removeFollowFromJSON(mfollowUp.lead_id)
                    holder.itemView.findViewById<ImageView>(R.id.iv_referral_sales_rep_favorite)
                        ?.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                mParent.resources,
                                R.drawable.ic_follow_up,
                                mParent.resources.newTheme()
                            )
                        )
                    var msg =
                        mfollowUp.firstname + " " + mfollowUp.lastname + " removed from Follow-Up list"
                    Toast.makeText(mParent.context, msg, Toast.LENGTH_SHORT).show()
                    // Unlike onFollowUp, the raw lead_id string is passed unchanged.
                    mReferralHistoryView?.onUnFollowUp(mfollowUp.lead_id)

                }

                // Failures only show a toast; the icon and the local store stay as they were.
                override fun onFailureResponse(error: String) {
                    var msg = "Error occurred on removal: $error"
                    Toast.makeText(mParent.context, msg, Toast.LENGTH_SHORT).show()
                }
            },
            mfollowUp.lead_id.toFloat().toInt(),
            5
        )
    }

    /**
     * Treats the device as a tablet only when the resource flag is true and WebKeys.disableTablet
     * is false; it needs mParent, so it is valid only after onCreateViewHolder.
     */
    private fun isTablet(): Boolean {
        return mParent.resources.getBoolean(R.bool.isTablet) && !WebKeys.disableTablet
    }
}
