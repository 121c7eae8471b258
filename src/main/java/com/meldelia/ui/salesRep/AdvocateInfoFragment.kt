/*
 * Shows the advocate held in WebKeys.selectedAdvocate. init themes the bar, titles it with the
 * advocate's name and requests the details as type 1. The notes button requests the notes as type
 * 2. Both answers come back through onSuccessResponse or onFailureResponse, which hide the loading
 * dialog shown before each request, so only one request at a time keeps the dialog meaningful.
 * Details fill the form fields; notes are handed to the notes screen through
 * WebKeys.advocateNotesList.
 */
package com.meldelia.ui.salesRep

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.meldelia.R
import com.meldelia.baseclass.BaseFragment
import com.meldelia.databinding.ActivityAdvocateInfoBinding
import com.meldelia.interfaces.IWebResponse
import com.meldelia.model.NoteModelV2
import com.meldelia.ui.leadsdetails.ShowNotesActivity
import com.meldelia.utils.AppConstants
import com.meldelia.utils.ComponentColor
import com.meldelia.web.WebApi
import com.meldelia.web.WebCalls
import com.meldelia.web.WebKeys
import com.meldelia.web.WebRetroFitHelper
import org.json.JSONObject

/**
 * The sales rep's advocate picked in the advocates tree (WebKeys.selectedAdvocate): its details from
 * the server, and its notes. The tablet shows it at advocateInfoFragment, the phone in
 * AdvocateInfoActivity.
 */
class AdvocateInfoFragment : BaseFragment(), IWebResponse {

    private lateinit var binding: ActivityAdvocateInfoBinding
    /**
     * A getter, so each access asks WebRetroFitHelper again and builds a new service; it is null
     * when the helper returns no instance.
     */
    private val webApi get() = WebRetroFitHelper.getRetrofitV2Instance()?.create(WebApi::class.java)
    /**
     * Read on each use from the current selectedAdvocate; cleanFloat turns an id such as "12.0"
     * into "12", and a missing advocate or id gives "".
     */
    private val advocateId get() = AppConstants.cleanFloat(WebKeys.selectedAdvocate?.id.orEmpty())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityAdvocateInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun init() {
        ComponentColor.setNavigationBarTheme(binding.nlAdvocateInfo.root, 1, mContext, binding.ivAdvocateInfoMain)
        ComponentColor.setNavigationRightSideView(binding.nlAdvocateInfo.root)
        binding.nlAdvocateInfo.textTitle.text = WebKeys.selectedAdvocate?.fullName
        binding.nlAdvocateInfo.imgBack.setOnClickListener { mActivity.onBackPressedDispatcher.onBackPressed() }
        binding.btnViewAdvocateNotes.setOnClickListener {
            // The title is set before show so the dialog names the notes request; the details
            // request below reuses whatever title the dialog already has.
            mCustomDialog.dialogTitle = "Getting Notes..."
            mCustomDialog.show()
            WebCalls().getAdvocateNotes(webApi, advocateId, this, 2)
        }
        // The details request starts as soon as the screen is set up, with the dialog covering the
        // form until onSuccessResponse or onFailureResponse hides it.
        mCustomDialog.show()
        WebCalls().getAdvocateDetails(webApi!!, this, advocateId, 1)
    }

    /**
     * Type 1 is the advocate (advocates[0].attributes) shown in the form; type 2 its notes, which
     * the notes screen lists from WebKeys.advocateNotesList.
     */
    override fun onSuccessResponse(body: Any, type: Int) {
        // Hidden first for both request types, so an error while handling the body still leaves no
        // dialog up.
        mCustomDialog.hide()
        if (type == 1) {
            // The body goes through Gson to JSON text and into org.json, and the first advocate's
            // attributes object is taken.
            val attributes = JSONObject(Gson().toJson(body)).getJSONArray("advocates").getJSONObject(0)
                .getJSONObject("attributes")
            // Each attribute key fills its form field; optString gives "" for a missing key, so
            // that field is emptied rather than keeping older text.
            for ((key, field) in mapOf(
                "firstname" to binding.edAdvocateReferralFirstName, "lastname" to binding.edAdvocateReferralLastName,
                "email" to binding.edAdvocateReferralEmailAddress, "phone" to binding.edAdvocateReferralPhone,
                "street1" to binding.edAdvocateReferralStreetTop, "street2" to binding.edAdvocateReferralStreetBottom,
                "city" to binding.edAdvocateReferralCity, "state" to binding.edAdvocateReferralState,
                "zip" to binding.edAdvocateReferralPostalCode
            )) field.setText(attributes.optString(key))
        } else {
            // The list must be in WebKeys before the notes screen opens, since that screen reads
            // it from there and not from the intent or arguments.
            WebKeys.advocateNotesList = Gson().fromJson(Gson().toJson(body), NoteModelV2::class.java).notes.toMutableList()
            // The phone host is AdvocateInfoActivity, which opens ShowNotesActivity; any other
            // host uses the navigation graph. isAdvocate is true on both paths.
            if (mActivity is AdvocateInfoActivity) {
                startActivity(Intent(mActivity, ShowNotesActivity::class.java).putExtra("isAdvocate", true))
            } else {
                findNavController().navigate(R.id.showNotesFragment, Bundle().apply { putBoolean("isAdvocate", true) })
            }
        }
    }

    /**
     * Any failed request, details or notes, only hides the dialog and shows the message.
     */
    override fun onFailureResponse(errorMessage: String) {
        mCustomDialog.hide()
        showToast(errorMessage)
    }
}
