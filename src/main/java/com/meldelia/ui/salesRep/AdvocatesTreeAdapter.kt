package com.meldelia.ui.salesRep

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.meldelia.application.AdvocateApp
import com.meldelia.databinding.ItemListAdvocatesTreeChildBinding
import com.meldelia.databinding.ItemListAdvocatesTreeParentBinding
import com.meldelia.model.AdvocateTreeNode
import com.meldelia.model.ReferralDetails

/**
 * The sales rep's advocates, each with the number of its referrals; a tap on an advocate opens or
 * closes the list of its referrals (name and status) below it.
 */
class AdvocatesTreeAdapter(
    private val advocates: List<AdvocateTreeNode>,
    private val referrals: Map<String, List<Pair<ReferralDetails, String>>>
) : RecyclerView.Adapter<AdvocatesTreeAdapter.TreeHolder>() {

    private val expanded = HashSet<String?>()

    /** The rows shown: an advocate, or one referral of an open advocate. */
    private var rows = listOf<Any>()

    init {
        buildRows()
    }

    private fun buildRows() {
        rows = advocates.flatMap { advocate ->
            listOf<Any>(advocate) + (if (advocate.id in expanded) referrals[advocate.id].orEmpty() else emptyList())
        }
    }

    override fun getItemViewType(position: Int): Int = if (rows[position] is AdvocateTreeNode) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TreeHolder {
        val inflater = LayoutInflater.from(parent.context)
        return TreeHolder(
            if (viewType == 0) ItemListAdvocatesTreeParentBinding.inflate(inflater, parent, false)
            else ItemListAdvocatesTreeChildBinding.inflate(inflater, parent, false)
        )
    }

    override fun getItemCount(): Int = rows.size

    override fun onBindViewHolder(holder: TreeHolder, position: Int) {
        val binding = holder.binding
        if (binding is ItemListAdvocatesTreeParentBinding) {
            val advocate = rows[position] as AdvocateTreeNode
            binding.tvAdvocateParentName.text = advocate.fullName
            binding.tvAdvocateTreeReferralsCount.text = referrals[advocate.id].orEmpty().size.toString()
            binding.tvAdvocateTreeParentLeftIcon.typeface = AdvocateApp.fontAwesome
            // caret down when open, caret right when closed
            binding.tvAdvocateTreeParentLeftIcon.text = if (advocate.id in expanded) "\uf0d7" else "\uf0da"
            binding.root.setOnClickListener {
                if (!expanded.remove(advocate.id)) expanded.add(advocate.id)
                buildRows()
                notifyDataSetChanged()
            }
        } else if (binding is ItemListAdvocatesTreeChildBinding) {
            val (referral, status) = rows[position] as Pair<*, *>
            binding.tvAdvocateReferralName.text = (referral as ReferralDetails).let { "${it.firstname} ${it.lastname}" }
            binding.tvAdvocateReferralType.text = status as String
        }
    }

    class TreeHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
}
