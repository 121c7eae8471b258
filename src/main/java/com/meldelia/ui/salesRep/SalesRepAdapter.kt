/*
 * Lists sales reps by name; a tap on a row calls onSaleRel on the listener with that row's rep.
 */
package com.meldelia.ui.salesRep

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meldelia.R
import com.meldelia.interfaces.onSaleRepSelection
import com.meldelia.model.ResultSaleReps

/**
 * One row a sales rep, by name; a tap hands the rep to the listener.
 */
class SalesRepAdapter(
    private val salesReps: List<ResultSaleReps>,
    private val onSaleRepSelection: onSaleRepSelection
) : RecyclerView.Adapter<SalesRepAdapter.SalesRepHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SalesRepHolder =
        SalesRepHolder(LayoutInflater.from(parent.context).inflate(R.layout.sales_rep_item, parent, false))

    override fun getItemCount(): Int = salesReps.size

    override fun onBindViewHolder(holder: SalesRepHolder, position: Int) {
        val salesRep = salesReps[position]
        // Missing names count as empty and the result is trimmed, so a rep with only a first name
        // shows no stray space.
        holder.name.text = "${salesRep.firstname.orEmpty()} ${salesRep.lastname.orEmpty()}".trim()
        holder.itemView.setOnClickListener { onSaleRepSelection.onSaleRel(salesRep) }
    }

    class SalesRepHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The name view is looked up once per holder, not on every bind.
         */
        val name: TextView = view.findViewById(R.id.franchisee_name_textview)
    }
}
