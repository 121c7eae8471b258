/*
 * Shows one conversation and lets the user send a picture into it. init reads the room from the
 * fragment's arguments, or from the host activity's extras when there are none, and asks
 * ChatRoomPresenter for the messages. onChatMessage copies them into the shared
 * WebKeys.chattingMessageList and puts a MessageAdapter on that list. A picked image goes through
 * sendImage to the presenter's upload. onImageUploadSuccessfully then appends a local entry to the
 * same list and tells the adapter. The adapter holds that list object, so the append only shows
 * once onChatMessage has set an adapter.
 */
package com.meldelia.ui.chat.chatrooms

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.meldelia.R
import com.meldelia.baseclass.BaseFragment
import com.meldelia.constants.AdvocatePreference
import com.meldelia.databinding.ActivityChatRoomBinding
import com.meldelia.databinding.ItemListSenderMessageNewDesignBinding
import com.meldelia.databinding.ItemRightGroupChatBinding
import com.meldelia.model.UserMessageList
import com.meldelia.ui.AdvocateViewHolder
import com.meldelia.utils.ComponentColor
import com.meldelia.utils.ImagePopScreen
import com.meldelia.web.WebKeys
import com.meldelia.web.WebKeys.DesignAPIKeys
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A conversation (arguments userName, conversionId, chatType: 1 group, 2 one-to-one): its messages,
 * own ones on the right, pictures opening zoomable; a picked picture is uploaded and shown as sent.
 * The tablet shows it at chatRoomFragment, the phone in ChatRoomActivity. Text and location
 * messages go over the chat websocket, whose client the app does not have.
 */
class ChatRoomFragment : BaseFragment(), ChatRoomViewController {

    private lateinit var binding: ActivityChatRoomBinding
    private lateinit var presenter: ChatRoomPresenter
    /**
     * Read from preferences on every access, not cached. MessageAdapter compares each message's
     * user_id with it to tell own messages from everyone else's.
     */
    private val userId get() = AdvocatePreference.getStringValue(WebKeys.USER_ID, "")

    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires
     * before the fragment is created. The picker hands back null when the user closes it without
     * choosing, and then nothing is sent.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
            if (uri != null) sendImage(uri)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityChatRoomBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun init() {
        // On the tablet the navigation arguments are used. On the phone the fragment has none, and
        // userName and conversionId come from ChatRoomActivity's intent extras.
        val args = arguments ?: mActivity.intent.extras!!
        presenter = ChatRoomPresenter(mCustomDialog, this)
        ComponentColor.setNavigationBarTheme(binding.ilChatRoomNavigation.root, 1, mContext, binding.ivChatRoomImage)
        ComponentColor.setNavigationRightSideView(binding.ilChatRoomNavigation.root)
        binding.ilChatRoomNavigation.textTitle.text = args.getString("userName")
        binding.ilChatRoomNavigation.imgBack.setOnClickListener { mActivity.onBackPressedDispatcher.onBackPressed() }
        // stackFromEnd anchors the list to the bottom, so the newest messages sit just above the
        // input and a short conversation is not left at the top.
        binding.rvUserChatMessage.layoutManager = LinearLayoutManager(mContext).apply { stackFromEnd = true }
        // The attachment button toggles the attachment panel between visible and gone.
        binding.ivMultiAction.setOnClickListener {
            binding.clMessageAttachment.visibility =
                if (binding.clMessageAttachment.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.ivSendAttachment.setOnClickListener {
            // ImageOnly limits the system photo picker to pictures; the chosen URI arrives in
            // pickImageLauncher's callback.
            pickImageLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
        presenter.getChatMessage(args.getString("conversionId")!!, true)
    }

    private fun sendImage(uri: Uri) {
        // The attachment panel closes before the upload starts.
        binding.clMessageAttachment.visibility = View.GONE
        // The whole picture is read into memory through the content resolver; use closes the
        // stream even when reading throws.
        val bytes = mContext.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        presenter.uploadImageOnServer(
            MultipartBody.Part.createFormData(
                "file", uri.lastPathSegment ?: "image.jpg", RequestBody.create(MediaType.parse("image/*"), bytes)
            )
        )
    }

    override fun onChatMessage(list: List<UserMessageList>) {
        // A fresh copy is kept in the shared WebKeys list, so later appends from
        // onImageUploadSuccessfully land in the very list the new adapter reads.
        WebKeys.chattingMessageList = ArrayList(list)
        binding.rvUserChatMessage.adapter = MessageAdapter(WebKeys.chattingMessageList)
    }

    override fun onChatErrorMessage(message: String) {
        showToast(message)
    }

    override fun onImageUploadSuccessfully(result: String) {
        // The sender's name is the stored first and last name joined by a space.
        val name = AdvocatePreference.getStringValue("firstname", "") + " " + AdvocatePreference.getStringValue("lastname", "")
        // Precise to the minute on a 24-hour clock; the US locale keeps Western digits whatever
        // the device language.
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(Date())
        // Built from this user's id, name, the string the upload returned, the type img and the
        // current time, so the picture shows without reloading the room.
        WebKeys.chattingMessageList.add(UserMessageList("", userId, name, "", result, "img", time))
        // The adapter holds this same list object, so announcing the last index is enough. When no
        // adapter has been set yet, the safe call does nothing.
        binding.rvUserChatMessage.adapter?.notifyItemInserted(WebKeys.chattingMessageList.size - 1)
        // Scrolls to the new last row so the sent picture is in view.
        binding.rvUserChatMessage.scrollToPosition(WebKeys.chattingMessageList.size - 1)
    }

    /**
     * Own messages (item_right_group_chat) and the others' (item_list_sender_message_new_design),
     * which share their ids.
     */
    private inner class MessageAdapter(val list: List<UserMessageList>) : RecyclerView.Adapter<AdvocateViewHolder>() {

        /**
         * Type 1 marks the signed-in user's own messages and 0 everyone else's. onBindViewHolder
         * asks again to choose the bubble view and its colour key.
         */
        override fun getItemViewType(position: Int) = if (list[position].user_id == userId) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdvocateViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return AdvocateViewHolder(
                if (viewType == 1) ItemRightGroupChatBinding.inflate(inflater, parent, false).root
                else ItemListSenderMessageNewDesignBinding.inflate(inflater, parent, false).root
            )
        }

        override fun getItemCount() = list.size

        override fun onBindViewHolder(holder: AdvocateViewHolder, position: Int) {
            val message = list[position]
            val view = holder.itemView
            val isOwn = getItemViewType(position) == 1
            // Own bubbles take the stored right-chat colour and others the left-chat colour, both
            // read from the design values in preferences.
            ComponentColor.setBackgroundColor(
                view.findViewById(if (isOwn) R.id.cl_right_view else R.id.cl_left_view),
                AdvocatePreference.getStringValue(
                    if (isOwn) DesignAPIKeys.RIGHT_CHAT_COLOR.key else DesignAPIKeys.LEFT_CHAT_COLOR.key, ""
                )
            )
            // Only other people's rows show an avatar. A missing or failing icon falls back to
            // ic_profile_icon, and every avatar is cropped to a circle.
            if (!isOwn) {
                Glide.with(view).load(message.icon).placeholder(R.drawable.ic_profile_icon).error(R.drawable.ic_profile_icon)
                    .apply(RequestOptions.circleCropTransform()).into(view.findViewById<ImageView>(R.id.iv_user_profile_icon))
            }
            // Picture and text share the bubble: one is shown and the other set to gone, which
            // also clears whatever a recycled row showed before.
            val picture = view.findViewById<ImageView>(R.id.iv_display_map_image)
            val text = view.findViewById<TextView>(R.id.tv_chat_message)
            if (message.type == "img") {
                picture.visibility = View.VISIBLE
                text.visibility = View.GONE
                Glide.with(view).load(message.message).into(picture)
                // Tapping a picture opens the same address in the zoomable popup.
                picture.setOnClickListener { ImagePopScreen(mContext).openDialogImageShow(message.message) }
            } else {
                picture.visibility = View.GONE
                text.visibility = View.VISIBLE
                text.text = message.message
            }
            // Sender name and time are set for every row, whichever layout it uses.
            view.findViewById<TextView>(R.id.tv_chat_userName).text = message.username
            view.findViewById<TextView>(R.id.tv_message_date_time).text = message.time
        }
    }
}
