/*
 * Binds ReferralDetails to rows of item_list_lead_details, showing name, date and, once
 * setPriceFlag enables it, the earned amount, plus an optional "Referred by" label. Tapping a row
 * stores the lead in shared WebKeys fields with ACTION set to EDIT_LEAD, then opens the add-lead
 * screen. Tablets open it through the navigation graph, and other devices use AddLeadActivity. The
 * click handler navigates from the parent captured in onCreateViewHolder.
 */
package com.meldelia.ui.leadsdetails

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.meldelia.R
import com.meldelia.constants.AdvocatePreference
import com.meldelia.model.ReferralDetails
import com.meldelia.utils.AppConstants
import com.meldelia.web.WebKeys

class ReferralHistoryAdapter() : RecyclerView.Adapter<ReferralHistoryAdapter.ReferralView>() {
    /**
     * Set in onCreateViewHolder, and the click handler reads its resources and NavController, so
     * it is usable only after a holder exists.
     */
    private lateinit var mParent: ViewGroup
    private lateinit var leadHistoryList: List<ReferralDetails>
    private var isAmountBoolean: Boolean = false
    private var isShowReferredByAdvocate: String = ""

    constructor(list: List<ReferralDetails>) : this() {
        this.leadHistoryList = list
        // Read once here, so this adapter does not see later changes to advocate_salesrep; the !!
        // throws if the call returns null.
        isShowReferredByAdvocate = AdvocatePreference.getStringValue("advocate_salesrep", "")!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReferralView {
        mParent = parent
        val inflatedView: View = LayoutInflater.from(parent.context).inflate(
            R.layout.item_list_lead_details, parent, false
        )
        return ReferralView(inflatedView)

    }

    override fun getItemCount(): Int {
        return leadHistoryList.size
    }

    override fun onBindViewHolder(holder: ReferralView, position: Int) {
        val referralView = holder.itemView
        // Zero-based parity: rows 0, 2, 4 get odd_item_color and rows 1, 3 get even_item_color.
        if (position % 2 == 0) {
            referralView.findViewById<ConstraintLayout>(R.id.ll_referral_details).setBackgroundColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.odd_item_color
                )
            )
        } else {
            referralView.findViewById<ConstraintLayout>(R.id.ll_referral_details).setBackgroundColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.even_item_color
                )
            )
        }

        // Visibility is set on every bind because a recycled row keeps whatever its previous item
        // left.
        if (isAmountBoolean) {
            referralView.findViewById<TextView>(R.id.tv_lead_earned_amount).visibility =
                View.VISIBLE
        } else {
            referralView.findViewById<TextView>(R.id.tv_lead_earned_amount).visibility =
                View.GONE
        }

        referralView.findViewById<TextView>(R.id.tv_lead_earned_amount).text =
            leadHistoryList[position].amt
        referralView.findViewById<TextView>(R.id.tv_lead_name).text =
            leadHistoryList[position].firstname + " " + leadHistoryList[position].lastname
        referralView.findViewById<TextView>(R.id.tv_lead_date).text =
            leadHistoryList[position].date

        referralView.setOnClickListener {
            // Both shared fields are written before navigating, so they hold the edit action and
            // the tapped lead when the add-lead screen opens.
            WebKeys.ACTION = WebKeys.ACTION_NAME.EDIT_LEAD.name
            WebKeys.selectedLead = leadHistoryList[position]

            // Tablets open the lead form inside the nav host; otherwise fall back to the activity
            if (mParent.resources.getBoolean(R.bool.isTablet)) {
                // findNavController throws IllegalStateException when no NavController is attached
                // above the parent; the catch then opens AddLeadActivity as on phones.
                try {
                    val navController: NavController = mParent.findNavController()
                    navController.navigate(R.id.action_global_addLeadFragment)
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
        // The label shows only when advocate_salesrep is "1" and the AppConstants app check
        // passes; otherwise it is hidden so recycled rows drop an old label.
        if (isShowReferredByAdvocate == "1" && AppConstants.isIonSolarApp()) {
            holder.itemView.findViewById<TextView>(R.id.tv_lead_referred_by).visibility  = View.VISIBLE
            if (leadHistoryList[position].adv_full_name.isNotBlank() || isShowReferredByAdvocate == "1") {
                holder.itemView.findViewById<TextView>(R.id.tv_lead_referred_by).text = "Referred by: "+ checkReferralAddedBySelf(leadHistoryList[position])
            }
        } else {
            holder.itemView.findViewById<TextView>(R.id.tv_lead_referred_by).visibility = View.GONE
        }
    }

    /**
     * Returns "Self" when the stored user_id equals the lead's affiliate_id, e.g. both "42"; any
     * other pair returns adv_full_name.
     */
    private fun checkReferralAddedBySelf(referralDetailData: ReferralDetails): String? {
        return if (AdvocatePreference.getStringValue("user_id", "") == referralDetailData.affiliate_id) {
            "Self"
        } else referralDetailData.adv_full_name
    }

    class ReferralView(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Only rows bound after this call pick up the new flag, since nothing here triggers a rebind.
     */
    fun setPriceFlag(isAllowed: Boolean) {
        this.isAmountBoolean = isAllowed
    }

}
