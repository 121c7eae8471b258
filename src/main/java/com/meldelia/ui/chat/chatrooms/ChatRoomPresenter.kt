/*
 * Loads a chat's messages and uploads chat images, then passes each server result to the
 * ChatRoomViewController. Both request methods hand themselves to ChatWebCalls as the IWebResponse
 * callback, with an integer code that onSuccessResponse later uses to choose a branch. Each branch
 * first converts the body to JSON with Gson to check for an "error" key, and only then casts the
 * body to its model.
 */
package com.meldelia.ui.chat.chatrooms

import com.meldelia.constants.AdvocatePreference
import com.meldelia.interfaces.IWebResponse
import com.meldelia.model.ImageUploadModel
import com.meldelia.model.UserMessageModel
import com.meldelia.utils.LoadingDialog
import com.meldelia.web.ChatWebCalls
import com.meldelia.web.WebServices
import com.google.gson.Gson
import okhttp3.MultipartBody
import org.json.JSONObject

class ChatRoomPresenter(
    var mCustomLoadingDialog: LoadingDialog,
    var mViewModel: ChatRoomViewController
) : IWebResponse {


    /**
     * The body is serialised back to JSON only to test for an "error" field, so an error reply is
     * reported before the body is treated as a typed model.
     */
    override fun onSuccessResponse(body: Any, type: Int) {
        // 1: chat message list, 2: image upload
        when (type) {
            1 -> {

                val jObject = JSONObject(Gson().toJson(body))
                if (jObject.has("error")) {
                    mViewModel.onChatErrorMessage(jObject.getString("error"))
                } else {

                    // The type code is the only thing linking body to this model, so the cast
                    // throws ClassCastException if a code 1 call delivers another class.
                    val chatModel: UserMessageModel = body as UserMessageModel
                    if (chatModel.success.equals("success")) {
                        // An empty result is replaced by a fresh empty ArrayList, so the view
                        // always gets a list on success.
                        if (chatModel.result.isEmpty()) {
                            mViewModel.onChatMessage(ArrayList())
                        } else {
                            mViewModel.onChatMessage(chatModel.result)
                        }
                    } else {
                        mViewModel.onChatErrorMessage("Opp's Something Wrong")
                    }
                }
            }
            2 -> {

                val jObject = JSONObject(Gson().toJson(body))
                if (jObject.has("error")) {
                    // An error value that is empty or the literal text "null" is replaced by a
                    // fixed upload message.
                    if (jObject.getString("error").isNotEmpty() && jObject.getString("error") != null && jObject.getString(
                            "error"
                        ) != "null"
                    ) {
                        mViewModel.onChatErrorMessage(jObject.getString("error"))
                    } else {
                        mViewModel.onChatErrorMessage("Problem to upload image")
                    }
                } else {
                    val uploadedImage: ImageUploadModel = body as ImageUploadModel
                    mViewModel.onImageUploadSuccessfully(uploadedImage.result)
                }
            }
        }
    }

    override fun onFailureResponse(errorMessage: String) {
        mViewModel.onChatErrorMessage(errorMessage)

    }

    /**
     * The user id comes from the stored "user_id" preference, defaulting to empty, and isLoading
     * is passed unchanged with the dialog.
     */
    fun getChatMessage(conversionId: String, isLoading: Boolean = false) {
        val mUrl =
            WebServices.CHAT_URL + "?action=getMessages" + "&user_id=" + AdvocatePreference.getStringValue(
                "user_id",
                ""
            ) + "&c_id=" + conversionId
        val chatListWebCall = ChatWebCalls()
        chatListWebCall.getChatMessages(
            mUrl,
            mCustomLoadingDialog,
            isLoading,
            1,
            this
        )
    }

    /**
     * Code 2 sends the upload result to the image branch of onSuccessResponse.
     */
    fun uploadImageOnServer(multiPart: MultipartBody.Part) {
        val mUrl = WebServices.CHAT_URL + "?action=uploadImage"
        val chatListWebCall = ChatWebCalls()
        chatListWebCall.uploadChatImage(
            mUrl,
            multiPart,
            mCustomLoadingDialog,
            2,
            this
        )
    }
}
