/*
 * Shows MonRatlinkData entries in one of two row layouts, picked once per adapter by
 * isRatingReview, and sends each row tap back to MonitoringView.onMultiplePassLink.
 */
package com.meldelia.ui.monitoring

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.meldelia.databinding.ItemListMonitoringWriteReviewBinding
import com.meldelia.databinding.ItemListRatingReviewNewLayoutBinding
import com.meldelia.model.MonRatlinkData

/**
 * One row a link: review sites as list rows, monitoring links as grid cells. A tap opens the link.
 */
class MonitoringAdapter(
    private val links: List<MonRatlinkData>,
    private val mMonitoringView: MonitoringView,
    private val isRatingReview: Boolean
) : RecyclerView.Adapter<MonitoringAdapter.LinkHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is ignored: the flag is fixed at construction, so every row of one adapter uses
        // the same layout.
        return if (isRatingReview) {
            ItemListRatingReviewNewLayoutBinding.inflate(inflater, parent, false)
                .let { LinkHolder(it, it.tvLinkTitle, it.pbPreIconLoader) }
        } else {
            ItemListMonitoringWriteReviewBinding.inflate(inflater, parent, false)
                .let { LinkHolder(it, it.tvLinkTitle, it.pbPreIconLoader) }
        }
    }

    override fun getItemCount(): Int = links.size

    override fun onBindViewHolder(holder: LinkHolder, position: Int) {
        val link = links[position]
        holder.title.text = link.title
        // The loader is hidden on every bind, so recycled rows never show a spinner.
        holder.loader.visibility = View.GONE
        holder.itemView.setOnClickListener { mMonitoringView.onMultiplePassLink(link) }
    }

    /**
     * Holds only the title and loader views that both layouts have, so binding works without
     * knowing which layout was inflated.
     */
    class LinkHolder(binding: ViewBinding, val title: TextView, val loader: ProgressBar) :
        RecyclerView.ViewHolder(binding.root)
}
