/*
 * Lists share options in a RecyclerView, one row per SharingList, showing its logo and, in the
 * divided layout, its label. Constructor flags fix the layout for the whole list: isGridViewShow
 * picks the grid, and otherwise isShowNames picks between two list layouts. In grid mode a click
 * builds the share text itself, either an affiliate invite or a referral form link chosen by
 * isAffiliateCode, and passes it to OnShareOption with the item. In list mode only the item is
 * passed on. Preference values are read again on every bind and every click, so later preference
 * changes show up without rebuilding the adapter.
 */
package com.meldelia.ui.share

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meldelia.R
import com.meldelia.constants.AdvocatePreference
import com.meldelia.interfaces.OnShareOption
import com.meldelia.model.SharingList
import com.meldelia.ui.AdvocateViewHolder
import com.meldelia.utils.ComponentColor
import com.meldelia.utils.ShareFeature
import com.meldelia.web.WebKeys
import java.util.Locale

class ShareAdapter(
    val list: ArrayList<SharingList>,
    private val onShareOption: OnShareOption,
    val isShowNames: Int,
    val isGridViewShow: Int = 0,
    val isAffiliateCode: Boolean = false
) : RecyclerView.Adapter<AdvocateViewHolder>() {

    lateinit var typeface: Typeface
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdvocateViewHolder {
        // Loaded each time a holder is created. RecyclerView always creates a holder before
        // binding one, so the lateinit is set by the time onBindViewHolder uses it.
        typeface = Typeface.createFromAsset(parent.resources.assets, "fonts/opensans_bold.ttf")
        var holder: AdvocateViewHolder
        // viewType 1 only comes from getItemViewType when isGridViewShow is 1. Any other value
        // falls to the list layouts.
        if (viewType == 1) { // grid view
            holder = AdvocateViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_list_grid_view_share_referral, parent, false)
            )

        } else {
            if (isShowNames == 1) {
                holder =
                    AdvocateViewHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_list_share_layout, parent, false)
                    )
            } else {
                holder =
                    AdvocateViewHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_list_share_layout_divided, parent, false)
                    )
            }

        }
        return holder
    }

    /**
     * Every position returns the same type, so one adapter never mixes grid and list rows.
     */
    override fun getItemViewType(position: Int): Int {
        if (isGridViewShow == 1) {
            return 1
        }
        return 0
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: AdvocateViewHolder, position: Int) {
        // Looked up in every layout, so all three layouts must contain iv_share_logo.
        val ivShareLogo = holder.itemView.findViewById(R.id.iv_share_logo) as ImageView
        ivShareLogo.setImageResource(list[position].shareLogo)

        // The grid layout must contain these three text views, because they are hidden on each
        // grid bind.
        if(isGridViewShow==1){
            holder.itemView.findViewById<TextView>(R.id.tv_share_affiliate_code).setVisibility(View.GONE)
            holder.itemView.findViewById<TextView>(R.id.tv_share_become_advocate).setVisibility(View.GONE)
            holder.itemView.findViewById<TextView>(R.id.tv_share_referral_form).setVisibility(View.GONE)
        }else{

            // In the named layout, the affiliate code view is made visible only when a non-empty
            // refer_your_code is stored.
            if(isShowNames==1){
                val affiliateCode = AdvocatePreference.getStringValue(
                    "refer_your_code",
                    ""
                )!!
                if (affiliateCode.isNotEmpty()) {
                    holder.itemView.findViewById<TextView>(R.id.tv_share_affiliate_code)
                        .setVisibility(View.VISIBLE)
                }
            }else{
                // The divided layout shows the item's label in bold with a fixed text color.
                holder.itemView.findViewById<TextView>(R.id.tv_share_multiple).setText(list[position].sharingLabel)
                val textColor =
                    AdvocatePreference.getStringValue(
                        WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key,
                        ""
                    )!!
                if (textColor.toLowerCase(Locale.ROOT) != "#ffffff" || textColor.toLowerCase(
                        Locale.ROOT
                    ) == "#fff"
                ) {
                    ComponentColor.setTextColor(holder.itemView.findViewById<TextView>(R.id.tv_share_multiple), "#284CAC")
                } else {
                    ComponentColor.setTextColor(holder.itemView.findViewById<TextView>(R.id.tv_share_multiple), "#284CAC")
                }
                if (typeface != null) {
                    (holder.itemView.findViewById<TextView>(R.id.tv_share_multiple)).setTypeface(
                        typeface,
                        Typeface.BOLD
                    )
                }
                if(AdvocatePreference.getStringValue(WebKeys.IS_ALLOW_SHARE_REFEERAL, "false")=="true"){

                }
                val affiliateCode = AdvocatePreference.getStringValue(
                    "refer_your_code",
                    ""
                )!!

                if (affiliateCode.isNotEmpty()) {

                } else if (AdvocatePreference.getStringValue(
                        WebKeys.IS_ALLOW_SHARE_ADVOCATE,
                        "false"
                    ) == "true"
                ) {

                }
            }
        }

        // The click uses the position captured at bind time. In grid mode with isAffiliateCode,
        // nothing happens when no affiliate code is stored. Grid mode without the flag shares the
        // referral form link. List mode leaves building the message to the listener.
        holder.itemView.setOnClickListener {
            if (isGridViewShow == 1) {
                // share affiliate code or referral form link
                if (isAffiliateCode) {
                    val affiliateCode = AdvocatePreference.getStringValue(
                        "refer_your_code",
                        ""
                    )!!
                    if (affiliateCode.isNotEmpty()) {
                        shareAffiliateCodeToUser(list[position])
                    }
                } else {
                    shareReferralFormLink(list[position])
                }
            } else {
                onShareOption.onShareClick(list[position])
            }

        }
    }

    /**
     * If the stored message is empty or the literal "null", the text is just the link. Otherwise
     * it is message + " " + WebKeys.twoSplitLine + " " + link. For example, message "Join" and
     * link L give "Join", the separator, then L.
     */
    private fun shareReferralFormLink(sharingList: SharingList) {
        val shareReferralMsg = AdvocatePreference.getStringValue(
            WebKeys.SHARE_REFERRAL_MESSAGE,
            ""
        )!!
        var msg: String = ""

        if (shareReferralMsg.isEmpty() || shareReferralMsg == "null") {
            msg += sharingList.sharingLink
        } else {
            msg =
                shareReferralMsg + " " + WebKeys.twoSplitLine + " " + sharingList.sharingLink
        }
        onShareOption.onShareClick(sharingList,msg)
    }

    /**
     * Builds the invite URL from the stored code, then adds AFFILIATE_MESSAGE in front in the same
     * way as shareReferralFormLink. It is only called after a non-empty code was checked. The !!
     * on the message throws if the preference returns null.
     */
    private fun shareAffiliateCodeToUser(sharingList: SharingList) {
        val shareReferralMsg = AdvocatePreference.getStringValue(
            WebKeys.AFFILIATE_MESSAGE,
            ""
        )
        var msg: String = ""
        msg += ShareFeature.getInviteUrl(
            AdvocatePreference.getStringValue(
                "refer_your_code",
                ""
            ).toString()
        )
        if (shareReferralMsg!!.isNotEmpty() && shareReferralMsg != "null") {
            msg = shareReferralMsg + " " + WebKeys.twoSplitLine + " " + msg
        }
        onShareOption.onShareClick(sharingList,msg)
    }
}
