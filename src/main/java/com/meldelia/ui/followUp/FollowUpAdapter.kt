package com.meldelia.ui.followUp

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meldelia.R
import com.meldelia.databinding.ItemListFollowUpBinding
import com.meldelia.model.FollowUps
import com.meldelia.model.LeadHistory
import com.meldelia.utils.AppConstants
import com.meldelia.web.WebKeys

/**
 * One row a follow-up: the lead's name, who referred it and when (from the lead history once it is
 * loaded), call and remove buttons. A tap on the names or dates opens the lead.
 */
class FollowUpAdapter(
    private val followUps: MutableList<FollowUps>,
    private val view: FollowUpView,
    private val leads: LeadHistory?
) : RecyclerView.Adapter<FollowUpAdapter.FollowUpHolder>() {

    class FollowUpHolder(val binding: ItemListFollowUpBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowUpHolder =
        FollowUpHolder(ItemListFollowUpBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = followUps.size

    override fun onBindViewHolder(holder: FollowUpHolder, position: Int) {
        val followUp = followUps[position]
        val lead = leads?.result?.let { listOf(it.unverified, it.working, it.verified, it.sold, it.closed).flatten() }
            ?.firstOrNull { AppConstants.cleanFloat(it.lead_id) == followUp.lead_id.toString() }
        val name = followUp.firstname + " " + followUp.lastname
        val binding = holder.binding
        binding.tvFollowUpMainName.text = name
        binding.tvFollowUpPreName.text = "By: "
        binding.tvFollowUpReferralName.text = lead?.adv_full_name ?: followUp.adv_full_name.orEmpty()
        binding.tvReferralFollowUpDateLabel.text = holder.itemView.context.getString(R.string.date_referred)
        binding.tvReferralFollowUpDateData.text = AppConstants.getFormattedDate(lead?.added_on.orEmpty())
        binding.ivReferralFollowUpCall.setOnClickListener {
            // The screens' onTriggerCall is empty: the dialer opens here, as the other call buttons open it.
            val phone = lead?.phone.orEmpty()
            if (phone.isNotEmpty() && AppConstants.canContactReferrals()) {
                it.context.startActivity(Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:$phone")))
            }
        }
        binding.ivReferralFollowUpRemove.setOnClickListener { view.onRemoveFollowUp(followUp.lead_id, name) }
        binding.clFollowUpNames.setOnClickListener {
            // The lead is known once the lead history has come.
            if (lead != null) {
                WebKeys.selectedLead = lead
                WebKeys.ACTION = "EDIT_LEAD"
                view.navigateToLead()
            }
        }
        binding.clReferralFollowUpDates.setOnClickListener { binding.clFollowUpNames.performClick() }
    }
}
