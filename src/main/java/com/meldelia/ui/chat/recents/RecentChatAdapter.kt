/*
 * Binds a list of recent chat inbox entries to rows that show a striped background, an avatar, the
 * time, a name, an unread badge and a last-message preview. RecyclerView calls onCreateViewHolder,
 * which stores the parent view, and then onBindViewHolder for each visible position. Tapping a row
 * writes the selected chat into shared WebKeys fields and then opens the chat room. On tablets it
 * opens the room through the navigation graph and falls back to an activity; on other devices it
 * always starts ChatRoomActivity.
 */
package com.meldelia.ui.chat.recents

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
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
import com.meldelia.model.ChatInboxList
import com.meldelia.ui.AdvocateViewHolder
import com.meldelia.ui.chat.chatrooms.ChatRoomActivity
import com.meldelia.utils.ComponentColor
import com.meldelia.web.WebKeys
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * recentChatList is a public var, so replacing it changes what getItemCount and binding read.
 */
class RecentChatAdapter(
        var recentChatList: List<ChatInboxList>
) : RecyclerView.Adapter<AdvocateViewHolder>() {

    /**
     * Set on every onCreateViewHolder call and read by isTablet and tablet navigation. A holder is
     * always created before any bind or click, so the lateinit is initialised by then.
     */
    private lateinit var mParent: ViewGroup

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdvocateViewHolder {
        mParent = parent
        return AdvocateViewHolder(
                LayoutInflater.from(parent.context).inflate(
                        R.layout.item_list_recent_chat_inbox,
                        parent,
                        false
                )
        )
    }

    override fun getItemCount(): Int {
        return recentChatList.size
    }

    override fun onBindViewHolder(holder: AdvocateViewHolder, position: Int) {
        // Even positions (0, 2, 4…) get light_odd_item_color and odd positions get
        // light_even_item_color, which stripes the rows. Both branches set a colour so a recycled
        // row never keeps its old stripe.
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
        // Size-based rounded-corner crop options, later combined with a circle crop on the same
        // request.
        val options = RequestOptions()
        options.centerCrop()
                .transform(
                        RoundedCorners(
                                holder.itemView.context.resources.getDimensionPixelOffset(
                                        R.dimen._40sdp
                                )
                        )
                )
        // Loads the entry's icon into the profile image and shows ic_profile_icon both while
        // loading and when the load fails.
        Glide.with(holder.itemView.context)
                .load(recentChatList[position].icon)
                .apply(options)
                .placeholder(ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_profile_icon))
                .error(
                        ContextCompat.getDrawable(
                                holder.itemView.context,
                        R.drawable.ic_profile_icon
                    )
                )
                .apply(RequestOptions.circleCropTransform())
                .into(holder.itemView.findViewById<ImageView>(R.id.iv_chat_profile_icon))
        // Draws a border around the same profile image, sized with the same _40sdp dimension as
        // the corner radius.
        ComponentColor.setProfileImageBorderDrawable(
                holder.itemView.findViewById<ImageView>(R.id.iv_chat_profile_icon),
                holder.itemView.findViewById<ImageView>(R.id.iv_chat_profile_icon).context.resources.getDimensionPixelOffset(
                        R.dimen._40sdp
                )
        )
        holder.itemView.findViewById<TextView>(R.id.tv_chat_time).text =
                recentChatList[position].time
        holder.itemView.findViewById<TextView>(R.id.tv_chat_user_name).text =
                recentChatList[position].grp_name
        // The counter is a String, so only the exact text "0" hides the badge; for example "3"
        // shows a badge reading 3. Both branches set visibility because recycled rows may carry a
        // previous badge state.
        if (recentChatList[position].unreadCounter != "0") {
            holder.itemView.findViewById<TextView>(R.id.tv_chat_unread_count).visibility =
                    View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_chat_unread_count).text =
                    recentChatList[position].unreadCounter
        } else holder.itemView.findViewById<TextView>(R.id.tv_chat_unread_count).visibility = View.GONE
        // Image and location messages show a fixed label instead of their message text. Any other
        // type shows message as-is.
        when (recentChatList[position].type) {
            "img" -> {
                holder.itemView.findViewById<TextView>(R.id.tv_recent_message).text = "Photo"
            }
            "location" -> {
                holder.itemView.findViewById<TextView>(R.id.tv_recent_message).text = "Location"
            }
            else -> {
                holder.itemView.findViewById<TextView>(R.id.tv_recent_message).text =
                        recentChatList[position].message
            }
        }

        holder.itemView.setOnClickListener {
            Log.e("recentChatList", "val " + recentChatList)
            // Direct chats (chat_type 2) select the other user's user_id, and every other chat
            // type selects grp_id.
            WebKeys.selectedUserDetails = if (recentChatList[position].chat_type == 2)
                recentChatList[position].user_id
            else
                recentChatList[position].grp_id
            // hideAdminForChat becomes true only when hidefromchat is exactly "0".
            WebKeys.hideAdminForChat = recentChatList[position].hidefromchat == "0"
            WebKeys.groupNameShow = recentChatList[position].grp_name
            // The same three values go out in each path: grp_name as userName, c_id as
            // conversionId and chat_type as chatType. Tablets pass them in a Bundle, and the
            // activity paths pass them as Intent extras.
            if (isTablet()) {
                try {
                    val bundle = Bundle()
                    bundle.putString("userName", recentChatList[position].grp_name)
                    bundle.putString("conversionId", recentChatList[position].c_id)
                    bundle.putInt("chatType", recentChatList[position].chat_type)
                    // Uses the NavController that owns the RecyclerView's parent. If no controller
                    // or destination is found, the catch below handles it.
                    mParent.findNavController().navigate(R.id.action_global_chatRoomFragment, bundle)
                } catch (e: Throwable) {
                    // Navigation unavailable: open the chat room as its own activity
                    (holder.itemView.context as Activity).startActivity(
                            Intent(
                                    holder.itemView.context,
                                    ChatRoomActivity::class.java
                            ).putExtra(
                                    "userName",
                                    recentChatList[position].grp_name
                            ).putExtra("conversionId", recentChatList[position].c_id).putExtra(
                                    "chatType",
                                    recentChatList[position].chat_type
                            )
                    )
                }
            } else {
                (holder.itemView.context as Activity).startActivity(
                        Intent(holder.itemView.context, ChatRoomActivity::class.java).putExtra(
                                "userName",
                                recentChatList[position].grp_name
                        ).putExtra("conversionId", recentChatList[position].c_id).putExtra(
                                "chatType",
                                recentChatList[position].chat_type
                        )
                )
            }
        }
    }

    /**
     * Tablet layout applies only when the isTablet resource is true and WebKeys.disableTablet is
     * false. This lets shared state force phone behaviour on tablet hardware.
     */
    private fun isTablet(): Boolean {
        return mParent.resources.getBoolean(R.bool.isTablet) && !WebKeys.disableTablet
    }
}
