/*
 * Binds each BonusHistory entry of the given list to one row, in list order; missing text values
 * show as empty strings.
 */
package com.meldelia.ui.leadsdetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meldelia.databinding.ItemListBonusAmountLayoutBinding
import com.meldelia.model.BonusHistory
import com.meldelia.utils.AppConstants

/**
 * The Extra Pay payments: referral, comment, date and amount.
 */
class BonusAmountAdapter(private val bonusHistory: MutableList<BonusHistory>) :
    RecyclerView.Adapter<BonusAmountAdapter.BonusView>() {

    class BonusView(val binding: ItemListBonusAmountLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BonusView =
        BonusView(ItemListBonusAmountLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = bonusHistory.size

    override fun onBindViewHolder(holder: BonusView, position: Int) {
        val bonus = bonusHistory[position]
        holder.binding.tvBonusLeadName.text = bonus.lead_name.orEmpty()
        holder.binding.tvBonusLeadComment.text = bonus.comment.orEmpty()
        // A missing date is passed to the formatter as an empty string.
        holder.binding.tvBonusLeadDates.text = AppConstants.getFormattedDate(bonus.added_on.orEmpty())
        // %.2f uses the device locale, so 12.5 shows as $12.50, or as $12,50 where the decimal
        // mark is a comma.
        holder.binding.tvBonusLeadErned.text = "$" + String.format("%.2f", bonus.amount)
    }
}
