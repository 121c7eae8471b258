/*
 * Shows a contact list for starting one-to-one chats, and a form and picker for creating a group
 * or adding members to one. Network work goes to UserAndGroupPresenter, which answers through the
 * OnUserGroupView callbacks here. The intent extras "isGroupView" and "conversionId" choose the
 * mode. When onHideCreateGroupView is called, a slide-up animation hides the create form, and its
 * end handler starts a slide-down that reveals the search bar and list. State shared with other
 * screens lives in WebKeys: the cached user list, the inbox list and the current conversion_id.
 */
package com.meldelia.ui.chat

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.meldelia.R
import com.meldelia.baseclass.BaseActivity
import com.meldelia.constants.AdvocatePreference
import com.meldelia.database.DBHelper
import com.meldelia.model.UserListResult
import com.meldelia.ui.chat.chatrooms.ChatRoomActivity
import com.meldelia.utils.AppConstants
import com.meldelia.utils.ComponentColor
import com.meldelia.web.WebKeys
import com.meldelia.web.WebKeys.GetDesignAPIKeys
import kotlinx.android.synthetic.main.activity_new_user.*

class NewUserActivity : BaseActivity() ,OnUserGroupView, OnUserSelection {
    // User ids picked for the group. They come from preselected members in setAdapterUserList and
    // are toggled in onUserSelected, and whether the list is empty decides if the add button is
    // shown and usable.
    var idsList: ArrayList<String> = ArrayList()
    lateinit var mUserAndGroupPresenter: UserAndGroupPresenter
    lateinit var slideUpAnimation: Animation
    lateinit var slideDownAnimation: Animation
    // Set in onUserStartChat before the presenter is asked for a conversation, so onConversionId
    // must come after it or this lateinit read throws.
    lateinit var selectUserDetails: UserListResult

    override fun getLayout() = R.layout.activity_new_user

    // Order matters: the presenter must exist before getUserList, and applyScreenTheme loads the
    // animations that setListeners attaches listeners to, so swapping those two calls would throw
    // on the uninitialized lateinit fields.
    override fun init() {
        /* Presenter Class Initialization */
        mUserAndGroupPresenter= UserAndGroupPresenter(this, mCustomDialog)
        applyScreenTheme()
        setListeners()
        rv_contact_list.layoutManager = LinearLayoutManager(this)

        // The create form appears only for a group view with conversionId "0"; a group view with a
        // real id adds members to an existing group and takes the else branch, showing search and
        // list.
        if(intent.getBooleanExtra("isGroupView",false) && intent.getStringExtra("conversionId")=="0") {
            /* Group Create View */
            nl_new_user.findViewById<TextView>(R.id.textTitle).text = DBHelper.getTitleName("scr_title_create_new_group", mCompanyCode, "Create Group")
            cl_group_name_create.visibility = View.VISIBLE
            top_search_layout.visibility=View.GONE
            rv_contact_list.visibility=View.GONE
        } else {
            nl_new_user.findViewById<TextView>(R.id.textTitle).text = DBHelper.getTitleName("scr_title_contacts", mCompanyCode, "Contact")
            cl_group_name_create.visibility = View.GONE
            top_search_layout.visibility=View.VISIBLE
            rv_contact_list.visibility=View.VISIBLE
        }
        // "0" means no conversation yet and is sent to the presenter as an empty string; any other
        // id is passed unchanged.
        val conversionId = if(intent.getStringExtra("conversionId")=="0") "" else intent.getStringExtra("conversionId")!!
        mUserAndGroupPresenter.getUserList(conversionId, true)
    }

    private fun setListeners() {
        btn_create_group_name.setOnClickListener {
            // A blank name keeps the form open and paints the field's error text in red instead of
            // calling the presenter.
            if(ed_create_group_name.text.toString().isNotEmpty()){
                // The form slides away once the group is created (onHideCreateGroupView), and the
                // slide-up end handler then reveals the search bar.
                ComponentColor.setDefaultColor(ed_create_group_name,til_create_new_group,"Group Name")
                mUserAndGroupPresenter.newGroupCreation(ed_create_group_name,til_create_new_group)
            } else
                ComponentColor.setErrorMessages(ed_create_group_name,til_create_new_group,"Enter Group Name","#ff0000")
        }

        nl_new_user.findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            finish()
        }
        // Pull-to-refresh only stops the spinner; it does not reload the list.
        srl_contact_list.setOnRefreshListener {
            srl_contact_list.isRefreshing=false
        }

        slideUpAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                // Detaching the listener makes this a one-shot handler, so a later run of
                // slideUpAnimation would not hide the form or start the slide-down again.
                slideUpAnimation.setAnimationListener(null)
                Log.e("NewUserActivity","Create Group View")
                cl_group_name_create.visibility = View.GONE
                cl_group_name_create.clearAnimation()
                // Chains the second animation, so the search bar slides in only after the form has
                // gone.
                top_search_layout.startAnimation(slideDownAnimation)
                top_search_layout.visibility=View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

        })

        slideDownAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                // Also one-shot; it shows the list together with the search bar once the
                // slide-down ends.
                slideDownAnimation.setAnimationListener(null)
                Log.e("NewUserActivity","Search View")
                top_search_layout.visibility=View.VISIBLE
                rv_contact_list.visibility=View.VISIBLE
                top_search_layout.clearAnimation()
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

        })

        edt_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Blank text restores the full cached WebKeys.chatUserList. count >= 1 means
            // characters were inserted, which triggers a filter; a pure deletion also restores the
            // full list even when text remains, so typing "ab" and deleting "b" shows everyone,
            // not matches for "a".
            override fun onTextChanged(chat: CharSequence?, start: Int, before: Int, count: Int) {
                if (chat.toString().trim().isEmpty())
                    setAdapterUserList(WebKeys.chatUserList!!)
                else {
                    if (count >= 1)
                        mUserAndGroupPresenter.filterUserList(chat.toString())
                    else
                        setAdapterUserList(WebKeys.chatUserList!!)
                }
            }
        })

        btn_add_group_users.setOnClickListener {
            if (idsList.isEmpty())
                showToast("Please select at least one user!!")
            else {
                // joinToString uses ", " as its separator; ids ["12","34"], user 7 and conversion
                // 5 give "user_id=12, 34,7&c_id=5". The current user is always appended to the
                // picked ids.
                val unique_user_id: String = idsList.joinToString().trim()
                val user_id: String = AdvocatePreference.getStringValue(
                    "user_id", ""
                )!!
                val parameter = "user_id=${unique_user_id},${user_id}&c_id=${WebKeys.conversion_id}"
                mUserAndGroupPresenter.addUserIdIntoGroup(parameter)
            }
        }
    }


    // Hides the list and shows the error layout; the next setAdapterUserList hides the error
    // again.
    override fun onErrorMessage(errorMessage: String) {
        rv_contact_list.visibility = View.GONE
        AppConstants.setErrorLayoutVisible(nl_error_message,errorMessage)
    }

    // If the name field is empty, as when adding to an existing group, it falls back to
    // WebKeys.groupNameShow. It opens the room as chatType 1 and closes this screen.
    override fun onGroupList() {
        /* To open on click of create group */
        val group_name = if (ed_create_group_name.text.toString().trim().isEmpty()) WebKeys.groupNameShow else ed_create_group_name.text.toString().trim()
        Log.e("NewUserActivity" ,"Group Name ${group_name}")
        startActivity(
            Intent(this, ChatRoomActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("userName", group_name).putExtra("conversionId", WebKeys.conversion_id).putExtra("chatType",1)
        )
        finish()

    }

    // Opens a one-to-one room (chatType 2) for the user stored by onUserStartChat; this screen
    // stays open.
    override fun onConversionId(conversion_id: String) {
        startActivity(
            Intent(this, ChatRoomActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("userName", selectUserDetails.firstname + " " + selectUserDetails.lastname)
                .putExtra("conversionId", conversion_id).putExtra("chatType",2)
        )
    }

    override fun onUserList(userList: List<UserListResult>) {
        setAdapterUserList(userList)
    }

    // Anything that is not a List is ignored, and filterIsInstance drops any elements that are not
    // UserListResult.
    override fun onUserFilter(filterList: Any) {
        if (filterList is List<*>) {
            val chatUserList = filterList.filterIsInstance(UserListResult::class.java)
            setAdapterUserList(chatUserList)
        }
    }

    // Colours come from design keys in AdvocatePreference. Both animations are loaded here with
    // repeatCount 0, so each plays once per start.
    private fun applyScreenTheme() {
        ComponentColor.setNavigationBarTheme(nl_new_user,1,this@NewUserActivity,iv_new_user_main)
        nl_new_user.findViewById<TextView>(R.id.textRight).visibility=View.GONE
        slideUpAnimation = AnimationUtils.loadAnimation(this@NewUserActivity, R.anim.anim_slide_up)
        slideUpAnimation.repeatCount = 0
        slideDownAnimation = AnimationUtils.loadAnimation(this@NewUserActivity, R.anim.anim_slide_down)
        slideDownAnimation.repeatCount = 0
        ComponentColor.setBackgroundColor(top_search_layout,AdvocatePreference
            .getStringValue(GetDesignAPIKeys.APP_TOOLBAR_COLOR.key,"")!!)
        ComponentColor.setSearchViewTextColor(this@NewUserActivity,
            edt_search,AdvocatePreference
                .getStringValue(GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key,"")!!)
        ComponentColor.setInputTextLayoutAndInputEditLayout(ed_create_group_name,til_create_new_group)
        ComponentColor.setButtonBorderDrawable(btn_create_group_name)
        ComponentColor.setTextColor(btn_create_group_name,AdvocatePreference
            .getStringValue(GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.key,"")!!)
        ComponentColor.setButtonBorderDrawable(btn_add_group_users)
        ComponentColor.setTextColor(btn_add_group_users,AdvocatePreference
            .getStringValue(GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.key,"")!!)
    }

    private fun setAdapterUserList(list: List<UserListResult>) {
        nl_error_message.visibility=View.GONE
        // The contact mode gets a plain adapter; group mode gets the selectable adapter.
        if(!intent.getBooleanExtra("isGroupView",false)) {
            rv_contact_list.visibility=View.VISIBLE
            rv_contact_list.adapter=UserListAdapter(list,this)
        } else {
            rv_contact_list.adapter=UserListAdapter(list,this,true)
            // For an existing group, members already flagged is_selected()==1 are copied into
            // idsList, and the contains check stops duplicates when the list is rebuilt by a
            // filter or reload. WebKeys.conversion_id is set so the add button posts to this
            // conversation.
            if(intent.getStringExtra("conversionId")!="0") {
                list.forEach {
                    if(it.is_selected()==1 && !idsList.contains(it.user_id))
                        idsList.add(it.user_id)
                }
                WebKeys.conversion_id=intent.getStringExtra("conversionId")!!
                addRemoveButton()
            }
        }
    }

    // Reads is_selected() as the adapter reports it: 1 adds the id, any other value removes its
    // first occurrence.
    override fun onUserSelected(user: UserListResult, position: Int) {
        if(user.is_selected()==1)
            idsList.add(user.user_id)
        else
            idsList.remove(user.user_id)
        addRemoveButton()
    }

    /**
     * Shows the add button only while at least one user is selected.
     */
    private fun addRemoveButton(){
        if(idsList.isEmpty())
            btn_add_group_users.visibility=View.GONE
        else
            btn_add_group_users.visibility=View.VISIBLE
    }
    // Reuses an inbox conversation with this user when one exists, using its c_id. Otherwise the
    // presenter creates one, and onConversionId opens the room.
    override fun onUserStartChat(user: UserListResult) {
        selectUserDetails=user
        if (WebKeys.chatInboxList!!.isEmpty())
            createNewConversion(user)
        else {
            if (WebKeys.chatInboxList!!.isNotEmpty()){
                Log.e("NewUserActivity: ","User Name: "+user.firstname)
                if (WebKeys.chatInboxList?.any { it.user_id == user.user_id }!!) {
                    val getSelectedId = WebKeys.chatInboxList?.single { it.userId == user.user_id }
                    startActivity(
                        Intent(this, ChatRoomActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .putExtra("userName", user.firstname + " " + user.lastname)
                            .putExtra("conversionId", getSelectedId!!.c_id).putExtra("chatType",2)
                    )
                } else
                    createNewConversion(user)
            } else
                createNewConversion(user)
        }
    }

    private fun createNewConversion(user: UserListResult) {
        mUserAndGroupPresenter.createNewConversionId(user)
    }

    // The title takes the entered group name, and the slide-up starts the form-to-search
    // transition set up in setListeners.
    override fun onHideCreateGroupView() {
        Log.e("NewUserActivity: ","New Group Created")
        nl_new_user.findViewById<TextView>(R.id.textTitle).text=ed_create_group_name.text.toString()
        cl_group_name_create.startAnimation(slideUpAnimation)
    }
}
