/*
 * Each note action uses isAdvocate to choose between the advocate and the lead endpoint. It sends
 * the selected owner's id and the stored authorization, and one shared callback sets response when
 * the answer arrives. Of these methods, only refreshNoteList writes WebKeys.advocateNotesList or
 * leadNotesList. Create, update and delete only report a message, so a caller that needs the new
 * list calls refreshNoteList after their answer arrives. When no Retrofit instance exists, each
 * action returns at once and response keeps its old value.
 */
package com.meldelia.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.meldelia.constants.AdvocatePreference
import com.meldelia.model.NoteModelV2
import com.meldelia.utils.AppConstants
import com.meldelia.web.WebApi
import com.meldelia.web.WebKeys
import com.meldelia.web.WebRetroFitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The notes of the selected lead (WebKeys.selectedLead) or advocate (WebKeys.selectedAdvocate):
 * creates, updates and deletes them on the server, then refills WebKeys' note list. response
 * tells what happened.
 */
class NotesViewModel : ViewModel() {

    /**
     * Set through value rather than postValue. This relies on Retrofit delivering callbacks on the
     * main thread, as it does by default on Android.
     */
    private val mutableResponse = MutableLiveData<String?>()
    val response: LiveData<String?> get() = mutableResponse

    /**
     * A new API proxy is created on each access; it is null when getRetrofitV2Instance gives none.
     */
    private val webApi: WebApi?
        get() = WebRetroFitHelper.getRetrofitV2Instance()?.create(WebApi::class.java)

    private val authorization: String
        get() = AdvocatePreference.getStringValue(WebKeys.AUTHORIZATION_KEY, "")

    /**
     * With no advocate or lead selected, the id is an empty string before it goes through
     * AppConstants.cleanFloat.
     */
    private fun ownerId(isAdvocate: Boolean): String = AppConstants.cleanFloat(
        (if (isAdvocate) WebKeys.selectedAdvocate?.id else WebKeys.selectedLead?.lead_id).orEmpty()
    )

    private fun noteParams(text: String): HashMap<String, String> {
        val params = HashMap<String, String>()
        // Create and update both send the note text under the single key "content".
        params["content"] = text
        return params
    }

    fun refreshNoteList(isAdvocate: Boolean) {
        val api = webApi ?: return
        val call = if (isAdvocate) api.getAdvocateNotes(ownerId(isAdvocate), authorization)
        else api.getLeadNotes(ownerId(isAdvocate), authorization)
        call.enqueue(callback { body ->
            val notes = Gson().fromJson(Gson().toJson(body), NoteModelV2::class.java).notes.orEmpty()
            if (isAdvocate) {
                WebKeys.advocateNotesList = notes.toMutableList()
            } else {
                WebKeys.leadNotesList = notes.toMutableList()
            }
            "Notes did refresh"
        })
    }

    fun createNote(text: String, isAdvocate: Boolean) {
        val api = webApi ?: return
        val call = if (isAdvocate) api.sendAdvocateNote(ownerId(isAdvocate), noteParams(text), authorization)
        else api.sendNewNote(ownerId(isAdvocate), noteParams(text), authorization)
        call.enqueue(callback { "Note was created correctly" })
    }

    fun updateNote(text: String, noteId: String, isAdvocate: Boolean) {
        val api = webApi ?: return
        val call = if (isAdvocate) api.updateAdvocateNote(ownerId(isAdvocate), noteId, noteParams(text), authorization)
        else api.updateLeadNote(ownerId(isAdvocate), noteId, noteParams(text), authorization)
        call.enqueue(callback { "Note was updated correctly" })
    }

    fun deleteNote(noteId: String, isAdvocate: Boolean) {
        val api = webApi ?: return
        val call = if (isAdvocate) api.removeAdvocateNote(ownerId(isAdvocate), noteId, authorization)
        else api.removeLeadNote(ownerId(isAdvocate), noteId, authorization)
        call.enqueue(callback { "Note was deleted" })
    }

    /**
     * A successful answer posts what onSuccess returns; a failed one posts the server's message.
     */
    private fun callback(onSuccess: (Any) -> String): Callback<Any> = object : Callback<Any> {
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            val body = response.body()
            // A 2xx answer with no body, such as a 204, posts the HTTP reason phrase instead of
            // the success text.
            mutableResponse.value = if (response.isSuccessful && body != null) {
                onSuccess(body)
            } else {
                response.message()
            }
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {
            // The throwable's message may be null, in which case observers receive null.
            mutableResponse.value = t.message
        }
    }
}
