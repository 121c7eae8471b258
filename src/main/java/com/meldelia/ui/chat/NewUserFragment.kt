package com.meldelia.ui.chat

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.meldelia.R
import com.meldelia.baseclass.BaseFragment
import com.meldelia.constants.AdvocatePreference
import com.meldelia.database.DBHelper
import com.meldelia.model.UserListResult
import com.meldelia.ui.chat.chatrooms.ChatRoomActivity
import com.meldelia.utils.AppConstants
import com.meldelia.utils.ComponentColor
import com.meldelia.web.WebKeys
import com.meldelia.web.WebKeys.GetDesignAPIKeys
import kotlinx.android.synthetic.main.activity_new_user.*

class NewUserFragment : BaseFragment(), OnUserGroupView, OnUserSelection {

    // Create members variables of UserAndGroupPresenter.
    lateinit var mUserAndGroupPresenter: UserAndGroupPresenter

    var idsList = ArrayList<String>()

    // Assigned in applyScreenTheme. init calls that before setListeners, which attaches listeners
    // to both animations, so swapping those two calls fails on uninitialized lateinit access.
    lateinit var slideUpAnimation: Animation

    lateinit var slideDownAnimation: Animation

    lateinit var selectUserDetails: UserListResult

    /**
     * The override method initialized the xml layout into the fragment class.
     *
     * @param container - Parent container where  fragment xml layout is being add .
     *
     * @param inflater - The LayoutInflater object that can be used to inflate any views in the fragment
     *
     * @param savedInstanceState - this fragment's previously saved state, or null.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.activity_new_user, container, false)
    }

    // Takes no arguments. Callers must still supply "isGroupView" and "conversionId", because init
    // dereferences both with !!.
    companion object {
        @JvmStatic
        fun newInstance() =
            NewUserFragment()
    }

    /**
     * The method called when user initialize the all the widgets on screen.
     */
    override fun init() {
        mUserAndGroupPresenter = UserAndGroupPresenter(this, mCustomDialog)

        // Set the screen theme using app api data collected on splash screen.
        applyScreenTheme()

        // Set the listeners of all screen widgets.
        setListeners()

        // Set the layout manager to recycler view.
        rv_contact_list?.layoutManager = LinearLayoutManager(mContext)

        // Show the group name form only for a new group (group view with conversion id "0").
        if (arguments?.getBoolean("isGroupView", false)!! && arguments?.getString("conversionId") == "0") {
            // If the group view show then fetch the getTitleName method using key "scr_title_create_new_group".
            nl_new_user.findViewById<TextView>(R.id.textTitle)?.text = DBHelper.getTitleName(
                "scr_title_create_new_group",
                mCompanyCode,
                "Create Group"
            )

            // If conditional check is true then show the cl_group_name_create view and hide the top_search_layout view.
            cl_group_name_create.visibility = View.VISIBLE
            // The search bar and list stay hidden until the group is created and the slide
            // animations bring them back.
            top_search_layout.visibility = View.GONE
            rv_contact_list.visibility = View.GONE
        } else {

            // Otherwise fetch the contacts title using key "scr_title_contacts".
            nl_new_user.findViewById<TextView>(R.id.textTitle)?.text = DBHelper.getTitleName(
                "scr_title_contacts", mCompanyCode,
                "Contact"
            )

            // If conditional check is false then hide the cl_group_name_create view and show the top_search_layout view.
            cl_group_name_create.visibility = View.GONE
            top_search_layout.visibility = View.VISIBLE
            rv_contact_list.visibility = View.VISIBLE
        }

        // Check if the conversion id is equals to  "0" then pass the empty value into getUserList method.
        val conversion_id =
            if (arguments?.getString("conversionId") == "0") "" else arguments?.getString("conversionId")!!

        mUserAndGroupPresenter.getUserList(conversion_id, true)
    }

    /**
     * This method is used to set listeners of all widgets.
     */
    private fun setListeners() {
        // Click listener of the create group button.
        btn_create_group_name.setOnClickListener { view ->

            // Check the text which is enter by user in the group name  is not empty.
            if (ed_create_group_name.text.toString().isNotEmpty()) {

                // The slideUpAnimation hides cl_group_name_create once the group is created
                // (onHideCreateGroupView).

                // Reset the input field colours.
                ComponentColor.setDefaultColor(ed_create_group_name, til_create_new_group, "Group Name")

                // Create the new group with the entered name.
                mUserAndGroupPresenter.newGroupCreation(ed_create_group_name, til_create_new_group)
            } else { // The else part of the code called when the group name field is empty and show the error message "Enter Group Name" on the screen.
                ComponentColor.setErrorMessages(
                    ed_create_group_name, til_create_new_group, "Enter Group Name", "#ff0000"
                )
            }
        }

        // listener event is called when user refresh the list
        srl_contact_list.setOnRefreshListener { srl_contact_list.isRefreshing = false }

        /** This code is used when the SlideUpAnimation is finish.
         */
        slideUpAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            // The listener detaches itself, so only the first completed slide-up swaps the group
            // form for the search bar. A later start of slideUpAnimation only animates.
            override fun onAnimationEnd(animation: Animation?) {

                /** The method is used to remove the animation listener from the slideUpAnimation.
                 */
                slideUpAnimation.setAnimationListener(null)
                Log.e("NewUserActivity", "Create Group View")

                /** Hide the cl_group_name_create view from screen.*/
                cl_group_name_create.visibility = View.GONE
                // Cleared after hiding so the view does not keep the finished slide-up applied.
                cl_group_name_create.clearAnimation()

                /** Start animation on the top_search_layout view.
                 * Show the top_search_layout view on the screen.*/
                top_search_layout.startAnimation(slideDownAnimation)
                // Made visible before the slide-down ends so the bar shows while it plays. The
                // contact list is revealed only when it ends.
                top_search_layout.visibility = View.VISIBLE


            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })

        /** This code is used when the SlideDownAnimation is finish.
         */
        slideDownAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                /** Remove the animation listener from slideDownAnimation. */
                slideDownAnimation.setAnimationListener(null)
                Log.e("NewUserActivity", "Search View")

                /** Show the top_search_layout view widget on the screen.
                show the rv_contact_list view on the screen. */
                top_search_layout.visibility = View.VISIBLE
                // The contact list hidden for group creation reappears here, after the slide-down
                // completes.
                rv_contact_list.visibility = View.VISIBLE
                top_search_layout.clearAnimation()
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })

        /** This code is used to apply listener on the edt_search when user enter any character in the editText the method or text is called .
         */
        edt_search.addTextChangedListener(object : TextWatcher {
            // Only onTextChanged acts. Blank text restores WebKeys.chatUserList in full, inserted
            // characters (count >= 1) filter through the presenter, and a deletion that leaves
            // non-blank text also refilters through the presenter.
            // WebKeys.chatUserList must be non-null here.
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            /**This method is used when user type the character in the Edit Text */
            override fun onTextChanged(chat: CharSequence?, start: Int, before: Int, count: Int) {
                /** Condition is checking of the trim() text is empty or  Not . */
                if (chat.toString().trim().isEmpty()) {
                    /** Called the userListAdapter method using the setAdapterUserList method. */
                    setAdapterUserList(WebKeys.chatUserList!!)
                } else if (count >= 1) {

                    /** Called the filterUserList method using the  UserAndGroupPresenter class.  */
                    mUserAndGroupPresenter.filterUserList(chat.toString())
                } else {
                    /** Called the filterUserList method using the  UserAndGroupPresenter class.  */
                    mUserAndGroupPresenter.filterUserList(chat.toString())
                }
            }

        })
        btn_add_group_users.setOnClickListener {
            // With no selection the button is already hidden by addRemoveButton. The toast covers
            // a tap before that update.
            if (idsList.isEmpty()) {
                showToast("Please select at least one user!!")
            } else {
                // joinToString uses ", " as its separator and the signed-in user's id is appended
                // after a bare comma, so ids ["4", "9"] with own id "2" give "4, 9,2". The
                // signed-in user is always included in the list sent.
                val user_ids = "${
                    idsList.joinToString().trim()
                },${AdvocatePreference.getStringValue("user_id", "")!!}"

                // The body is built by hand as "user_id=...&c_id=...", with c_id taken from
                // WebKeys.conversion_id. That value is assigned in setAdapterUserList for an
                // existing group.
                mUserAndGroupPresenter.addUserIdIntoGroup("user_id=${user_ids}&c_id=${WebKeys.conversion_id}")
            }
        }
    }

    /**
     * This method is used to apply screen theme.
     */
    private fun applyScreenTheme() {

        /**
         * Apply navigation bar theme
         */
        ComponentColor.setNavigationBarTheme(
            nl_new_user, 1, mContext, iv_new_user_main
        )

        /** Hide the right text of the navigation bar. */
        nl_new_user.findViewById<TextView>(R.id.textRight).visibility = View.GONE


        /** Load the animation from animation resources using  slide up animation id. */
        slideUpAnimation = AnimationUtils.loadAnimation(mContext, R.anim.anim_slide_up)

        /** Set the animation and animation is execute with no repeat. */
        slideUpAnimation.repeatCount = 0

        /** Load the animation from animation resources using  slide down animation id. */
        slideDownAnimation = AnimationUtils.loadAnimation(mContext, R.anim.anim_slide_down)

        /** Set the animation and animation is execute with no repeat. */
        slideDownAnimation.repeatCount = 0

        /** Set the top_search_layout view background color from the app api data. */
        ComponentColor.setBackgroundColor(
            top_search_layout,
            AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_TOOLBAR_COLOR.key, "")!!
        )

        /** Set the edt_search view text color from the app api data. */
        ComponentColor.setSearchViewTextColor(
            mContext,
            edt_search,
            AdvocatePreference.getStringValue(GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key, "")!!
        )

        /** Set the ed_create_group_name text color from the app api data. */
        ComponentColor.setInputTextLayoutAndInputEditLayout(ed_create_group_name, til_create_new_group)

        /** Set the btn_create_group_name border drawable from the app api data. */
        ComponentColor.setButtonBorderDrawable(btn_create_group_name)

        /** Set the btn_create_group_name text color from the app api data. */
        ComponentColor.setTextColor(
            btn_create_group_name,
            AdvocatePreference.getStringValue(GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.key, "")!!
        )
        /** Set the btn_add_group_users border drawable from the app api data. */
        ComponentColor.setButtonBorderDrawable(btn_add_group_users)

        /** Set the btn_add_group_users text color from the app api data. */
        ComponentColor.setTextColor(
            btn_add_group_users,
            AdvocatePreference.getStringValue(GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.key, "")!!
        )
    }

    /**
     * Called an method from UserAndGroupPresenter class that createNewConversionId method.
     * @param user This is an object of {@link UserListResult},Which is used to get the conversion Id of login user to selected user.
     */


    private fun createNewConversion(user: UserListResult) {
        mUserAndGroupPresenter.createNewConversionId(user)
    }

    /**
     * This method is called when New Group created.
     */
    override fun onHideCreateGroupView() {
        Log.e("NewUserActivity: ", "New Group Created")
        // The title switches from the create-group label to the name just typed.
        nl_new_user.findViewById<TextView>(R.id.textTitle).text = ed_create_group_name.text.toString()
        // The form slides away now that the group exists.
        cl_group_name_create.startAnimation(slideUpAnimation)
    }

    /**
     * This method is called when user taps a contact to start a chat.
     *
     * @param user This is an object of {@link UserListResult},Which is used to get the conversion Id of login user to selected user.
     *
     */

    override fun onUserStartChat(user: UserListResult) {
        // Kept so onConversionId can build the chat title once the presenter returns a new
        // conversation id. onConversionId before any tap would hit an uninitialized lateinit.
        selectUserDetails = user
        // chack is conversion is there already or not.
        if (WebKeys.chatInboxList!!.isEmpty()) {
            // If conversion is not there than create new conversion
            createNewConversion(user)
        } else {
            // If a conversion with this user already exists then open it
            if (WebKeys.chatInboxList!!.isNotEmpty()) {
                // Only the existence of a match in the inbox decides between opening a chat and
                // creating one.
                Log.e("NewUserActivity: ", "User Name: ${user.getFirstname()}")

                if (WebKeys.chatInboxList?.any {
                        it.getUser_id() == user.getUser_id()
                    }!!) {

                    // single throws unless exactly one inbox entry matches. The any check above
                    // compares getUser_id, while this lambda compares getUserId.
                    val conversionList = WebKeys.chatInboxList?.single {
                        it.getUserId() == user.getUser_id()
                    }
                    // Tablets open the chat room inside the navigation graph. Any throwable from
                    // navigate falls back to launching ChatRoomActivity, with the same extras.
                    if (isTablet()) {
                        try {
                            val conversionBundle = Bundle()
                            conversionBundle.putString("userName", "${user.getFirstname()} ${user.getLastname()}")
                            conversionBundle.putString("conversionId", conversionList!!.getC_id())
                            conversionBundle.putInt("chatType", 2)
                            findNavController().navigate(
                                R.id.action_global_chatRoomFragment,
                                conversionBundle
                            )
                        } catch (e: Throwable) {

                            val intent = Intent(mContext, ChatRoomActivity::class.java)
                                .setFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                                )
                                .putExtra("userName", "${user.getFirstname()} ${user.getLastname()}")
                            startActivity(
                                intent.putExtra("conversionId", conversionList!!.getC_id())
                                    .putExtra("chatType", 2)
                            ) // 2 for chat done with two person
                        }
                    } else {

                        val intent = Intent(mContext, ChatRoomActivity::class.java)
                            .setFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                            )
                            .putExtra("userName", "${user.getFirstname()} ${user.getLastname()}")
                        startActivity(
                            intent.putExtra("conversionId", conversionList!!.getC_id())
                                .putExtra("chatType", 2)
                        ) // 2 for chat done with two person
                    }

                } else {
                    createNewConversion(user)
                }
            } else {
                createNewConversion(user)
            }
        }
    }

    // Called after the presenter creates a one-to-one conversation. It opens it the same way
    // onUserStartChat opens an existing one.
    override fun onConversionId(conversion_id: String) {
        if (isTablet()) {
            try {
                val conversionBundle = Bundle()
                conversionBundle.putString(
                    "userName",
                    "${selectUserDetails.getFirstname()} ${selectUserDetails.getLastname()}"
                )
                conversionBundle.putString(
                    "conversionId",
                    conversion_id
                )
                conversionBundle.putInt("chatType", 2)
                findNavController().navigate(
                    R.id.action_global_chatRoomFragment,
                    conversionBundle
                )
            } catch (e: Throwable) {

                val intent = Intent(mContext, ChatRoomActivity::class.java)
                    .setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                    .putExtra("userName", "${selectUserDetails.getFirstname()} ${selectUserDetails.getLastname()}")
                startActivity(
                    intent.putExtra("conversionId", conversion_id)
                        .putExtra("chatType", 2)
                ) // 2 for chat done with two person
            }
        } else {
            val intent = Intent(mContext, ChatRoomActivity::class.java)
                .setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
                .putExtra("userName", "${selectUserDetails.getFirstname()} ${selectUserDetails.getLastname()}")
            startActivity(
                intent.putExtra("conversionId", conversion_id)
                    .putExtra("chatType", 2)
            ) // 2 for chat done with two person
        }
    }

    /**
     * The method calling when getUserList API under UserAndGroupPresenter.
     * and get response if success then this method is called.
     *
     * @param userList this is an list of {@link UserListResult} object  list of login user to all user.
     */

    override fun onUserList(userList: List<UserListResult>) {
        setAdapterUserList(userList)
    }

    /**
     * The method is used to move in a chat room Activity if  the chat room is created.
     */

    override fun onGroupList() {
        val groupName =
            if (ed_create_group_name.text.toString().trim().isEmpty()) {
                // Falls back to WebKeys.groupNameShow when the name field is blank, as when users
                // are added to an existing group whose name form was never shown.
                WebKeys.groupNameShow
            } else {
                ed_create_group_name.text.toString().trim()
            }
        Log.e("NewUserActivity", "Group Name $groupName")
        if (isTablet()) {
            try {
                val conversionBundle = Bundle()
                conversionBundle.putString("userName", groupName)
                conversionBundle.putString(
                    "conversionId",
                    WebKeys.conversion_id
                )
                conversionBundle.putInt("chatType", 1)
                // The form leaves the stack as the room opens, as NewUserActivity finishes.
                findNavController().navigate(
                    R.id.action_global_chatRoomFragment,
                    conversionBundle,
                    NavOptions.Builder().setPopUpTo(R.id.newUserFragment, true).build()
                )
            } catch (e: Throwable) {

                val intent = Intent(mContext, ChatRoomActivity::class.java)
                    .setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                    .putExtra("userName", groupName)
                startActivity(
                    intent.putExtra("conversionId", WebKeys.conversion_id)
                        .putExtra("chatType", 1)
                ) // 1 for group chat
            }
        } else {

            val intent = Intent(mContext, ChatRoomActivity::class.java)
                .setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
                .putExtra("userName", groupName)
            startActivity(
                intent.putExtra("conversionId", WebKeys.conversion_id)
                    .putExtra("chatType", 1)
            ) // 1 for group chat
        }

    }

    /**
     * This method is called when any error come on user list API
     * @param errorMessage Error message to show in the error layout.
     */
    override fun onErrorMessage(errorMessage: String) {
        // The error layout replaces the list. setAdapterUserList hides it again on the next
        // successful bind.
        rv_contact_list.visibility = View.GONE
        AppConstants.setErrorLayoutVisible(
            nl_error_message, errorMessage
        )
    }


    override fun onUserFilter(filterList: Any) {

        // The callback is typed Any. Anything other than a List is ignored, and non-UserListResult
        // elements are dropped before binding.
        if (filterList is List<*>) setAdapterUserList(filterList.filterIsInstance<UserListResult>())
    }

    /**
     * This Method Called when any position of user is select in the recyclerView.
     * @param user the user whose selection changed
     * @param position position of user in the list
     *
     */

    override fun onUserSelected(user: UserListResult, position: Int) {

        if (user.is_selected() == 1) {
            idsList.add(user.getUser_id())
        } else {
            // remove drops only the first matching id, so an id added twice stays listed after one
            // deselect.
            idsList.remove(user.getUser_id())
        }
        addRemoveButton()
    }

    private fun addRemoveButton() {
        // The add-users button is shown exactly when at least one id is selected.
        if (idsList.isEmpty())
            btn_add_group_users.visibility =
                View.GONE
        else
            btn_add_group_users.visibility =
                View.VISIBLE
    }

    /**
     * This method initialize the recyclerView adapter presenter.
     * @param list List of {@link UserListResult} , This is an object of UserListResult used to display the list of user on the screen.
     */

    private fun setAdapterUserList(list: List<UserListResult>) {
        // Any earlier error message is cleared whenever a list is bound.
        nl_error_message.visibility = View.GONE
        // Only a non-group view gets the plain adapter. Group view, or missing arguments, takes
        // the branch that builds the adapter with the true flag.
        if (arguments != null && !arguments?.getBoolean("isGroupView", false)!!) {
            rv_contact_list.visibility = View.VISIBLE
            rv_contact_list.adapter = UserListAdapter(list, this)
        } else {

            rv_contact_list.adapter = UserListAdapter(list, this, true)

            // For an existing group, "0" marks a new one. Users the list already marks as selected
            // are seeded into idsList, and the conversation id is published for the add-users
            // request. This runs on every adapter rebuild, including search results.
            if (arguments?.getString("conversionId") != "0") {
                for (user in list) {
                    if (user.is_selected() == 1 && !idsList.contains(user.getUser_id())) {
                        idsList.add(user.getUser_id())

                    }
                }
                WebKeys.conversion_id = arguments?.getString("conversionId")!!
                addRemoveButton()
            }
        }
    }

    private fun isTablet(): Boolean {
        // Tablet behaviour needs both the isTablet resource and WebKeys.disableTablet being false.
        return requireActivity().resources.getBoolean(R.bool.isTablet) && !WebKeys.disableTablet
    }


}
