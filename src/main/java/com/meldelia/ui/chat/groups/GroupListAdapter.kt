/*
 * Shows a list of chat groups, one row per GroupList entry, and opens a group's chat room when its
 * row is tapped. Each bind hides the recent message and time, colours the row by position, and
 * loads the group icon with Glide. The ViewGroup saved in onCreateViewHolder is used later by
 * isTablet and for navigation. A tap first writes the group's details into shared WebKeys fields.
 * On tablets it then tries the navigation graph, falling back to ChatRoomActivity; on phones it
 * always starts ChatRoomActivity.
 */
package com.meldelia.ui.chat.groups

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.meldelia.R
import com.meldelia.model.GroupList
import com.meldelia.ui.AdvocateViewHolder
import com.meldelia.ui.chat.chatrooms.ChatRoomActivity
import com.meldelia.utils.ComponentColor
import com.meldelia.web.WebKeys
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class GroupListAdapter(
    val recentChatList: List<GroupList>,
) : RecyclerView.Adapter<AdvocateViewHolder>() {

    /**
     * Set on every onCreateViewHolder call; RecyclerView creates a holder before binding, so
     * clicks never reach this lateinit field before it is set.
     */
    private lateinit var mParent: ViewGroup

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdvocateViewHolder {
        mParent = parent
        return AdvocateViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_list_recent_chat_inbox, parent, false)
        )
    }

    override fun onBindViewHolder(holder: AdvocateViewHolder, position: Int) {
        // These views are hidden on every bind, so a recycled row never shows them.
        holder.itemView.findViewById<TextView>(R.id.tv_recent_message).visibility = View.GONE
        holder.itemView.findViewById<TextView>(R.id.tv_chat_time).visibility = View.GONE

        // Even positions get the odd colour resource: position 0 gets light_odd_item_color, and
        // position 1 gets light_even_item_color.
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

        // The corner radius comes from the same _50sdp dimension that sizes the profile border
        // below.
        val requestOptions = RequestOptions()
        requestOptions.apply {
            this.centerCrop()
            this.transform(
                RoundedCorners(
                    holder.itemView.context.resources.getDimensionPixelOffset(
                        R.dimen._50sdp
                    )
                )
            )
        }

        // The placeholder and the error drawable are the same, so a row shows the default user
        // icon while loading or when the icon cannot be loaded.
        Glide.with(holder.itemView.context)
            .load(recentChatList[position].icon)
            .apply(requestOptions)
            .placeholder(ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_newuser_new))
            .error(ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_newuser_new))
            .apply(RequestOptions.circleCropTransform())
            .into(holder.itemView.findViewById(R.id.iv_chat_profile_icon))

        ComponentColor.setProfileImageBorderDrawable(
            holder.itemView.findViewById(R.id.iv_chat_profile_icon),
            holder.itemView.findViewById<ImageView>(R.id.iv_chat_profile_icon).context.resources.getDimensionPixelOffset(
                R.dimen._50sdp
            )
        )

        holder.itemView.findViewById<TextView>(R.id.tv_chat_user_name).text =
            recentChatList[position].grp_name

        // The click handler reads recentChatList at the position captured at bind time.
        holder.itemView.setOnClickListener {
            // For groups, selectedUserDetails holds the group id; all three WebKeys fields are
            // written before either navigation path starts.
            WebKeys.selectedUserDetails = recentChatList[position].grp_id

            WebKeys.hideAdminForChat = false

            WebKeys.groupNameShow = recentChatList[position].grp_name

            if (isTablet()) {
                // The bundle keys and values match the Intent extras below, so both paths receive
                // the same userName, conversionId and chatType 1.
                try {
                    val bundle = Bundle()
                    bundle.putString("userName", recentChatList[position].grp_name)
                    bundle.putString("conversionId", recentChatList[position].c_id)
                    bundle.putInt("chatType", 1)
                    mParent.findNavController().navigate(R.id.action_global_chatRoomFragment,bundle)
                } catch (e: Throwable) {
                    // No usable navigation host: open the chat room as its own activity
                    (holder.itemView.context as Activity).startActivity(
                        Intent(holder.itemView.context, ChatRoomActivity::class.java)
                            .putExtra("userName", recentChatList[position].grp_name)
                            .putExtra("conversionId", recentChatList[position].c_id)
                            .putExtra("chatType", 1)
                    )
                }
            } else {
                (holder.itemView.context as Activity).startActivity(
                    Intent(holder.itemView.context, ChatRoomActivity::class.java)
                        .putExtra("userName", recentChatList[position].grp_name)
                        .putExtra("conversionId", recentChatList[position].c_id)
                        .putExtra("chatType", 1)
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return recentChatList.size
    }

    /**
     * The tablet path needs the isTablet resource to be true and WebKeys.disableTablet to be
     * false; either one alone sends taps to the phone path.
     */
    private fun isTablet(): Boolean {
        return (mParent.resources.getBoolean(R.bool.isTablet) && !WebKeys.disableTablet)
    }
}
