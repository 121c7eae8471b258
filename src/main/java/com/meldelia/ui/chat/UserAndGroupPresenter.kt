/*
 * Fetches chat users, filters them, creates groups, adds members and opens one-to-one
 * conversations, then routes every server reply to OnUserGroupView. Each request method hands
 * ChatWebCalls this presenter as the IWebResponse together with a type code, and onSuccessResponse
 * branches on that code to decide how to read the body. The user list from code 1 is cached in
 * WebKeys.chatUserList, which filterUserList then reads. So getUserList must have succeeded before
 * any filtering.
 */
package com.meldelia.ui.chat

import android.util.Log

import com.meldelia.constants.AdvocatePreference
import com.meldelia.interfaces.IWebResponse
import com.meldelia.model.CreateGroupResult
import com.meldelia.model.NewConversionModel
import com.meldelia.model.UserListResult
import com.meldelia.utils.ComponentColor
import com.meldelia.utils.LoadingDialog
import com.meldelia.web.ChatWebCalls
import com.meldelia.web.WebApi
import com.meldelia.web.WebKeys
import com.meldelia.web.WebRetroFitHelper
import com.meldelia.web.WebServices
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson

import org.json.JSONObject

class UserAndGroupPresenter(
    val onUserGroupView: OnUserGroupView,
    val mCustomDialog: LoadingDialog
) :
    IWebResponse {

    val webApi = WebRetroFitHelper.getRetrofitChatInstance().create(WebApi::class.java)

    /**
     * Codes match the request methods: 1 getUserList, 2 newGroupCreation, 3 addUserIdIntoGroup, 4
     * createNewConversionId. Any other code is ignored.
     */
    override fun onSuccessResponse(body: Any, type: Int) {
        when (type) {
            1 -> {
                // A body that is not a List is dropped without telling the view. Elements that are
                // not UserListResult (such as nulls) are skipped, so a 3-item list with one null
                // yields 2 users.
                if (body is List<*>) {
                    val mainList = ArrayList<UserListResult>()
                    body.forEach {
                        if (it is UserListResult) {
                            mainList.add(it)
                        }
                    }
                    // This cache is what filterUserList searches.
                    WebKeys.chatUserList = mainList
                    Log.e(
                        "UserAndGroupPresenter",
                        "onSuccessResponse: ${WebKeys.chatUserList!!.size}"
                    )
                    onUserGroupView.onUserList(mainList)
                }
            }
            2 -> {
                // A body of any other type throws ClassCastException here.
                body as CreateGroupResult
                WebKeys.conversion_id = body.c_id.toString()

                onUserGroupView.onHideCreateGroupView()
            }
            3 -> {
                onUserGroupView.onGroupList()
            }
            4 -> {
                //Get conversion id
                val serverResponse = JSONObject(Gson().toJson(body))
                if (serverResponse.has("error")) {
                    val errorString = serverResponse.getString("error")
                    onUserGroupView.onErrorMessage(errorString)
                } else {
                    // A String body is parsed as it stands; any other body is first turned back
                    // into JSON.
                    val printConversion: NewConversionModel =
                        Gson().fromJson(
                            if (body is String) body else Gson().toJson(body),
                            NewConversionModel::class.java
                        )
                    onUserGroupView.onConversionId(printConversion.result.conv_id.toString())
                }

            }
        }

    }

    override fun onFailureResponse(errorMessage: String) {
        onUserGroupView.onErrorMessage(errorMessage)
    }

    fun getUserList(conversionId: String, isLoader: Boolean) {
        ChatWebCalls().getUserList(
            1,
            this,
            mCustomDialog,
            isLoader,
            "Get User List...",
            conversionId
        )
    }

    /**
     * Matches case-insensitively against the joined "first last role" text, so "smith adm" can
     * match lastname Smith with role Admin, and an empty search matches everyone. The !! needs the
     * cached list to be set first.
     */
    fun filterUserList(searchString: String) {
        Log.e("UserAndGroupPresenter", "filterUserList: ${WebKeys.chatUserList!!.size}")
        val filteredList = WebKeys.chatUserList!!.filter {
            "${it.firstname.lowercase()} ${it.lastname.lowercase()} ${it.role_name.lowercase()}".contains(
                searchString.lowercase()
            )
        }
        // On no match only an error is reported; the view keeps its current list.
        if (filteredList.isEmpty()) {
            onUserGroupView.onErrorMessage("User is not available")
            return
        }
        val mainList = ArrayList<UserListResult>()
        mainList.addAll(filteredList)
        onUserGroupView.onUserFilter(mainList)
    }

    /**
     * A blank or whitespace-only name shows a red error and sends nothing. Otherwise the hint is
     * reset and the trimmed name is sent under code 2.
     */
    fun newGroupCreation(
        editText: TextInputEditText,
        til_group_create: TextInputLayout
    ) {
        //check validation
        if (editText.text!!.trim().isEmpty()) {
            ComponentColor.setErrorMessages(
                editText,
                til_group_create,
                "Enter Group Name",
                "#ff0000"
            )
            return
        }
        ComponentColor.setDefaultColor(editText, til_group_create, "Group Name")
        ChatWebCalls().createNewGroup(
            2,
            this,
            mCustomDialog,
            editText.text.toString().trim()
        )
    }

    /**
     * params is passed through unchanged to the add-users request.
     */
    fun addUserIdIntoGroup(params: String) {
        ChatWebCalls().addUsersInGroup(3, this, mCustomDialog, params)
    }

    /**
     * The query is built by concatenation. The logged-in id comes from preference "user_id" and
     * defaults to "" when it is unset.
     */
    fun createNewConversionId(user: UserListResult) {
        val url =
            WebServices.CHAT_URL + "?action=createUserConv&log_user_id=" + AdvocatePreference.getStringValue(
                "user_id", ""
            ) + "&user_id=" + user.user_id
        ChatWebCalls().newCreationConversion(url, mCustomDialog, this, 4)
    }
}
