/*
 * Uses the adapter on rvChatInboxList as its mode: a GroupListAdapter means groups are shown,
 * anything else means chats. Inbox data arrives as type 1 and is cached in WebKeys.chatInboxList,
 * which showInbox filters by the search text; groups arrive as type 2 and replace the adapter
 * directly. onResume fetches the inbox every time the screen returns.
 */
package com.meldelia.ui.chat

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.meldelia.R
import com.meldelia.baseclass.BaseFragment
import com.meldelia.constants.AdvocatePreference
import com.meldelia.databinding.FrgmentRecentChatBinding
import com.meldelia.databinding.NavigationLayoutBinding
import com.meldelia.interfaces.IWebResponse
import com.meldelia.model.ChatInboxList
import com.meldelia.model.GroupList
import com.meldelia.ui.chat.groups.GroupListAdapter
import com.meldelia.ui.chat.recents.RecentChatAdapter
import com.meldelia.utils.ComponentColor
import com.meldelia.web.ChatWebCalls
import com.meldelia.web.WebKeys
import com.meldelia.web.WebKeys.GetDesignAPIKeys

/**
 * The recent chats (1: inbox) with search and pull to refresh, or the user's groups (2) while the
 * toolbar's "Groups" is on; the button below starts a new chat or group. The tablet shows it at
 * inboxFragment, the phone in InboxActivity.
 */
class InboxFragment : BaseFragment(), IWebResponse {

    private lateinit var binding: FrgmentRecentChatBinding
    private lateinit var navigation: NavigationLayoutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.activity_inbox, container, false)

    override fun init() {
        // The guard adds the marker once even if init runs again; the toolbar back removes it
        // before handing back to the activity.
        if (!WebKeys.localNavStack.contains("activity_referral_history_chat")) {
            WebKeys.localNavStack.add("activity_referral_history_chat")
        }
        binding = FrgmentRecentChatBinding.bind(requireView().findViewById(R.id.il_recent_chat))
        navigation = NavigationLayoutBinding.bind(requireView().findViewById(R.id.nl_inbox))
        ComponentColor.setNavigationBarTheme(navigation.root, 1, mContext, null, false)
        ComponentColor.setBackgroundColor(binding.topSearchLayout, AdvocatePreference.getStringValue(GetDesignAPIKeys.APP_TOOLBAR_COLOR.key, ""))
        ComponentColor.setSearchViewTextColor(mContext, binding.edtSearch, AdvocatePreference.getStringValue(GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key, ""))
        navigation.textTitle.text = "Messages"
        navigation.imgBack.setOnClickListener {
            WebKeys.localNavStack.remove("activity_referral_history_chat")
            mActivity.onBackPressedDispatcher.onBackPressed()
        }
        navigation.textRight.text = "Groups"
        navigation.textRight.setOnClickListener {
            // With groups showing it returns to chats from the cache without a request; otherwise
            // it requests groups, which come back as type 2.
            if (binding.rvChatInboxList.adapter is GroupListAdapter) showInbox() else ChatWebCalls().getGroupInbox(2, this, mCustomDialog)
        }
        binding.rvChatInboxList.layoutManager = LinearLayoutManager(mContext)
        // Pull to refresh re-requests the inbox; either response, success or failure, stops the
        // spinner.
        binding.srlChatRefresh.setOnRefreshListener { ChatWebCalls().getMessageInbox(1, this, mCustomDialog, false) }
        // Every text change rebuilds the chat adapter, so typing while groups are shown also
        // switches back to chats.
        binding.edtSearch.doAfterTextChanged { showInbox() }
        binding.fabCreateNewChatOrGroup.setOnClickListener { newChatOrGroup(it) }
        // Opening the inbox resets the stored unread count to "0".
        AdvocatePreference.saveStringValue(WebKeys.UNREADMESSAGE, "0")
    }

    override fun onResume() {
        super.onResume()
        ChatWebCalls().getMessageInbox(1, this, mCustomDialog, true)
    }

    /** The contacts (or a new group's form): NewUserActivity on the phone, newUserFragment in the tablet's host. */
    private fun newChatOrGroup(anchor: View) {
        val menu = PopupMenu(mContext, anchor)
        // Item ids are 0 and 1; id 1 means a group, so the IsGroupChat value is true only for New
        // Group.
        menu.menu.add(0, 0, 0, "New Chat")
        menu.menu.add(0, 1, 1, "New Group")
        menu.setOnMenuItemClickListener {
            // Hosted by InboxActivity it starts an activity; in any other host it navigates within
            // that host's graph.
            if (mActivity is InboxActivity) {
                startActivity(
                    Intent(mContext, NewUserActivity::class.java).putExtra(WebKeys.IsGroupChat, it.itemId == 1)
                        .putExtra("conversionId", "0")
                )
            } else {
                findNavController().navigate(R.id.newUserFragment, bundleOf(WebKeys.IsGroupChat to (it.itemId == 1), "conversionId" to "0"))
            }
            // Returning true consumes the click.
            true
        }
        menu.show()
    }

    private fun showInbox() {
        // The trimmed text matches grp_name ignoring case, so "TEAM" finds "Sales team".
        val search = binding.edtSearch.text.toString().trim()
        // The label goes back to "Groups" because chats are showing again; the list comes from the
        // last type 1 response.
        navigation.textRight.text = "Groups"
        binding.rvChatInboxList.adapter =
            RecentChatAdapter(WebKeys.chatInboxList!!.filter { it.grp_name.contains(search, ignoreCase = true) })
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccessResponse(body: Any, type: Int) {
        binding.srlChatRefresh.isRefreshing = false
        // Type 1 is the inbox list; any other type is taken as groups.
        if (type == 1) {
            WebKeys.chatInboxList = body as ArrayList<ChatInboxList>
            // New inbox data is cached even while groups are shown, but the screen stays on groups
            // until the user switches back.
            if (binding.rvChatInboxList.adapter !is GroupListAdapter) showInbox()
        } else {
            navigation.textRight.text = "Chats"
            binding.rvChatInboxList.adapter = GroupListAdapter(body as List<GroupList>)
        }
    }

    /**
     * A failed request only stops the spinner and shows the message; the current list stays.
     */
    override fun onFailureResponse(errorMessage: String) {
        binding.srlChatRefresh.isRefreshing = false
        showToast(errorMessage)
    }
}
