package com.meldelia.web

import android.net.Uri
import com.meldelia.constants.AdvocatePreference
import com.meldelia.interfaces.IWebResponse
import com.meldelia.utils.LoadingDialog
import okhttp3.MultipartBody

/**
 * Calls to the chat script (WebServices.CHAT_URL on the chat Retrofit instance). Each call shows
 * the dialog it is given and hides it when the answer comes.
 */
class ChatWebCalls {

    private val api = WebRetroFitHelper.getRetrofitChatInstance().create(WebApi::class.java)
    private val auth get() = AdvocatePreference.getStringValue(WebKeys.AUTHORIZATION_KEY, "")
    private val userId get() = AdvocatePreference.getStringValue(WebKeys.USER_ID, "")

    /**
     * The users the logged-in user can chat with, as a List<UserListResult>; the members of
     * conversation conversionId come marked as selected.
     */
    fun getUserList(
        type: Int, cb: IWebResponse, dialog: LoadingDialog, isLoader: Boolean, loaderTitle: String,
        conversionId: String
    ) {
        if (isLoader) show(dialog, loaderTitle)
        api.getUserList("${WebServices.CHAT_URL}?action=getUserList&user_id=$userId&c_id=$conversionId", auth)
            .send(cb, type, dialog) { it.result }
    }

    /**
     * Creates a group of the logged-in user and hands back its CreateGroupResult.
     */
    fun createNewGroup(type: Int, cb: IWebResponse, dialog: LoadingDialog, groupName: String) {
        show(dialog)
        api.createNewGroup(
            "${WebServices.CHAT_URL}${WebServices.CREATE_GROUP}&user_id=$userId&grp_name=${Uri.encode(groupName)}", auth
        ).send(cb, type, dialog) { it.result }
    }

    /**
     * params such as "user_id=4,7&c_id=9".
     */
    fun addUsersInGroup(type: Int, cb: IWebResponse, dialog: LoadingDialog, params: String) {
        show(dialog)
        api.addUserInGroup("${WebServices.CHAT_URL}${WebServices.ADD_USER_IN_GROUP}&$params", auth).send(cb, type, dialog)
    }

    /**
     * The logged-in user's conversations, last message first, as an ArrayList<ChatInboxList>.
     */
    fun getMessageInbox(type: Int, cb: IWebResponse, dialog: LoadingDialog, isLoader: Boolean) {
        if (isLoader) show(dialog)
        api.getMessageInbox("${WebServices.CHAT_URL}?${WebServices.GET_USER_MESSAGES}&user_id=$userId", auth)
            .send(cb, type, dialog) { it.result }
    }

    /**
     * The groups the logged-in user belongs to, as a List<GroupList>.
     */
    fun getGroupInbox(type: Int, cb: IWebResponse, dialog: LoadingDialog) {
        show(dialog)
        api.getGroupInbox("${WebServices.CHAT_URL}?action=getGroups&user_id=$userId", auth).send(cb, type, dialog) { it.result }
    }

    fun newCreationConversion(url: String, dialog: LoadingDialog, cb: IWebResponse, type: Int) {
        show(dialog)
        api.createNewConversionId(url, auth).send(cb, type, dialog)
    }

    fun getChatMessages(url: String, dialog: LoadingDialog, isLoading: Boolean, type: Int, cb: IWebResponse) {
        if (isLoading) show(dialog)
        api.getUserMessage(url, auth).send(cb, type, dialog)
    }

    fun uploadChatImage(url: String, part: MultipartBody.Part, dialog: LoadingDialog, type: Int, cb: IWebResponse) {
        show(dialog)
        api.uploadChatImage(url, part, auth).send(cb, type, dialog)
    }

    private fun show(dialog: LoadingDialog, title: String = WebKeys.LOADER_DEFUALT) {
        dialog.setDialogTitle(title)
        dialog.show()
    }
}
