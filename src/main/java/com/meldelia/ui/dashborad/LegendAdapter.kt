/*
 * Fills the chart legend: one row per label, its title colored by
 * ComponentColor.getSalesRepTextColor(true) and its swatch filled with the color at the same
 * index. setChartValues builds it with one color per label, so a position indexes both lists.
 */
package com.meldelia.ui.dashborad

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.meldelia.R
import com.meldelia.ui.AdvocateViewHolder
import com.meldelia.utils.ComponentColor

class LegendAdapter(
    val labels: ArrayList<String>,
    val colorfulColors: ArrayList<Int>
) : RecyclerView.Adapter<AdvocateViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdvocateViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_list_legend_view, parent, false)
        return AdvocateViewHolder(view)
    }

    override fun getItemCount(): Int {
        return labels.size
    }

    override fun onBindViewHolder(holder: AdvocateViewHolder, position: Int) {
        ComponentColor.setTextColor(
            holder.itemView.findViewById(R.id.tv_legend_title),
            ComponentColor.getSalesRepTextColor(true)
        )
        // Title and swatch are each set only when their list has items; the row count comes from
        // labels.
        if (labels.size > 0)
            holder.itemView.findViewById<TextView>(R.id.tv_legend_title).text = labels[position]
        if (colorfulColors.size > 0)
            holder.itemView.findViewById<ImageView>(R.id.iv_legend_color)
                .setBackgroundColor(colorfulColors[position])
    }
}
