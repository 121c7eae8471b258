/*
 * Fills one row per down-line member from the given list. An absent date, level or status is shown
 * as empty text.
 */
package com.meldelia.ui.downtier

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meldelia.databinding.ItemListDowntiersLayoutBinding
import com.meldelia.model.DownTiesResultList

/**
 * One row a member of the user's down line: name, e-mail, the date they joined, their tier level
 * and status.
 */
class DownTiersAdapter(private val downTiers: List<DownTiesResultList>) :
    RecyclerView.Adapter<DownTiersAdapter.DownTierHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownTierHolder =
        DownTierHolder(ItemListDowntiersLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = downTiers.size

    override fun onBindViewHolder(holder: DownTierHolder, position: Int) {
        val member = downTiers[position]
        // The name is first and last name joined by a space.
        holder.binding.tvLeadName.text = "${member.firstname} ${member.lastname}"
        holder.binding.tvLeadEmail.text = member.email
        holder.binding.tvLeadDate.text = member.date.orEmpty()
        // Prefixed with Level: a level of 3 shows as Level 3, and a missing level as Level
        // followed by a space.
        holder.binding.tvDownTierLevel.text = "Level ${member.level.orEmpty()}"
        holder.binding.tvUserStatus1.text = member.status.orEmpty()
    }

    class DownTierHolder(val binding: ItemListDowntiersLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
