/*
 * Binds a list of UserListResult into recent-chat rows: alternating row backgrounds, a circular
 * profile picture loaded by Glide, name and role text, and a tick for selected users. A click does
 * one of two things, chosen by isGroupShow. In group mode it flips the user's is_selected flag on
 * the shared list item, redraws all rows and tells OnUserSelection. Otherwise it asks
 * OnUserSelection to start a chat with that user. Because the flag is changed on the list's own
 * objects, the selection outlives rebinding and is seen by anyone holding the same list.
 */
package com.meldelia.ui.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.meldelia.R
import com.meldelia.model.UserListResult
import com.meldelia.ui.AdvocateViewHolder
import com.meldelia.utils.ComponentColor
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * isGroupShow defaults to false, which means chat-start mode.
 */
class UserListAdapter(
    val list: List<UserListResult>,
    val onUserSelection: OnUserSelection,
    val isGroupShow: Boolean = false
) :

    RecyclerView.Adapter<AdvocateViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdvocateViewHolder {
        return AdvocateViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_list_recent_chat_inbox, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: AdvocateViewHolder, position: Int) {
        // Index 0 is the first row, so rows 0, 2, 4 get light_odd_item_color and rows 1, 3, 5 get
        // light_even_item_color.
        if (position % 2 == 0) {
            holder.itemView.findViewById<ConstraintLayout>(R.id.cl_recent_chat_background)
                .setBackgroundColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.light_odd_item_color
                    )
                )
        } else {
            holder.itemView.findViewById<ConstraintLayout>(R.id.cl_recent_chat_background)
                .setBackgroundColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.light_even_item_color
                    )
                )
        }
        // Corners are rounded by the _40sdp dimension after a centre crop. The later
        // circleCropTransform also applies, so the picture ends up circular.
        val requestOptions = RequestOptions()
        requestOptions.centerCrop().transform(
            RoundedCorners(
                holder.itemView.context.resources.getDimensionPixelOffset(
                    R.dimen._40sdp
                )
            )
        )
        // The placeholder and the error image are the same profile icon, so a null or failing icon
        // URL still shows the default picture.
        Glide.with(holder.itemView.context)
            .load(list[position].icon)
            .apply(requestOptions)
            .placeholder(
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.ic_profile_icon
                )
            )
            .error(
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.ic_profile_icon
                )
            )
            .apply(RequestOptions.circleCropTransform()).into(
                holder.itemView.findViewById<ImageView>(
                    R.id.iv_chat_profile_icon
                )
            )
        // The border is sized with the same _40sdp dimension used for the picture.
        ComponentColor.setProfileImageBorderDrawable(
            holder.itemView.findViewById<ImageView>(R.id.iv_chat_profile_icon),
            holder.itemView.findViewById<ImageView>(R.id.iv_chat_profile_icon).context.resources.getDimensionPixelOffset(
                R.dimen._40sdp
            )
        )
        // Only the value 1 shows the tick; every other value hides it.
        if (list[position].is_selected == 1) {
            holder.itemView.findViewById<ImageView>(R.id.iv_group_user_selected).visibility =
                View.VISIBLE
        } else {
            holder.itemView.findViewById<ImageView>(R.id.iv_group_user_selected).visibility =
                View.GONE
        }
        holder.itemView.findViewById<TextView>(R.id.tv_chat_user_name).text =
            list[position].firstname + " " + list[position].lastname
        holder.itemView.findViewById<TextView>(R.id.tv_recent_message).text =
            list[position].role_name
        // The listener keeps the position it was bound with, and the rebind below attaches a fresh
        // listener.
        holder.itemView.setOnClickListener {
            if (isGroupShow) {
                // if 0 that means not selected and 1 means selected
                list[position].is_selected = if (list[position].is_selected == 0) 1 else 0
                // All rows are rebound so the tick refreshes before the callback sees the updated
                // flag.
                notifyDataSetChanged()
                onUserSelection.onUserSelected(list[position], position)
            } else {
                // Chat-start mode leaves is_selected unchanged.
                onUserSelection.onUserStartChat(list[position])
            }
        }
    }

}
