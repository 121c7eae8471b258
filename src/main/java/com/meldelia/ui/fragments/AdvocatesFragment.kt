/*
 * Shows one category of a user's referral history and fills a list with it. Which category is
 * chosen comes from the "flow" argument: "1" is unverified, "2" verified, "3" sold, "4" closed and
 * "5" working. onCreateView reads the flags it needs from preferences and arguments, sets the
 * earned-amount footer and starts getLeadHistory. The network callback stores the totals, fills
 * the shared WebKeys lists and passes the chosen list to setAdapter. InternetConnection lets a
 * failed connectivity check call back into Retry, and ReferralHistoryView sends follow-up actions
 * to the shared ItemViewModel.
 */
package com.meldelia.ui.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meldelia.R
import com.meldelia.constants.AdvocatePreference
import com.meldelia.interfaces.IWebResponse
import com.meldelia.interfaces.InternetConnection
import com.meldelia.model.LeadHistory
import com.meldelia.model.ReferralDetails
import com.meldelia.ui.leadsdetails.ReferralHistoryAdapter
import com.meldelia.ui.leadsdetails.ReferralHistoryView
import com.meldelia.ui.leadsdetails.ReferralsSalesRepAdapter
import com.meldelia.utils.AppConstants
import com.meldelia.utils.ComponentColor
import com.meldelia.utils.LoadingDialog
import com.meldelia.utils.StaticConstants
import com.meldelia.viewmodel.ItemViewModel
import com.meldelia.web.WebApi
import com.meldelia.web.WebCalls
import com.meldelia.web.WebKeys
import com.meldelia.web.WebRetroFitHelper

class AdvocatesFragment : Fragment(), InternetConnection, ReferralHistoryView {

    lateinit var llLayoutView: View
    /**
     * Holds the "flow" argument copied in onCreateView; the response callback reads it later to
     * pick which list to show.
     */
    var flagValue = ""
    var isSalesRepSharing: Boolean = false
    lateinit var mCustomLoadingDialog: LoadingDialog
    private lateinit var actionMutable: ItemViewModel

    private var isSalesRepUser = false
    private lateinit var advocateSalesRep: String
    /**
     * The 0 checked here is the code that getLeadHistory hands to isInternetConnected, so a retry
     * from that check fetches the history again.
     */
    override fun Retry(pos: Int) {
        if (pos == 0) {
            getLeadHistory()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // These two preference values decide the adapter type in setAdapter and whether prices are
        // hidden for flows "2" and "3".
        isSalesRepUser =
            AdvocatePreference.getBooleanValue("isSalesRepUser", false)
        advocateSalesRep = AdvocatePreference.getStringValue("advocate_salesrep", "")!!
        // Must be created before getLeadHistory runs, because that method shows and hides this
        // dialog.
        mCustomLoadingDialog = LoadingDialog(activity!!)
        val view = inflater.inflate(R.layout.fragment_unverified_referral, container, false)
        // The arguments must hold a "flow" string; without one the !! throws while the view is
        // being built.
        flagValue = arguments?.getString("flow")!!
        isSalesRepSharing = requireArguments().getBoolean("isShareReferralHistory", false)
        Log.e("value: ", flagValue)
        // Only flows "2" and "3" show the footer, and each shows a different stored total.
        if (flagValue == "2") {
            view.findViewById<LinearLayout>(R.id.ll_bottom_verified_sold_amount).visibility =
                View.VISIBLE
            view.findViewById<TextView>(R.id.tv_unverified_earned_amount).text =
                if (advocateSalesRep == "1" && AppConstants.isIonSolarApp()) {
                    "$0.00"
                } else {
                    "$" + String.format("%.2f", AdvocatePreference.getStringValue("verifiedTotal", "0")!!.toDouble())
                }
        } else if (flagValue == "3") {
            view.findViewById<LinearLayout>(R.id.ll_bottom_verified_sold_amount).visibility =
                View.VISIBLE
            view.findViewById<TextView>(R.id.tv_unverified_earned_amount).text =
                if (advocateSalesRep == "1" && AppConstants.isIonSolarApp()) {
                    "$0.00"
                } else {
                    "$" + String.format("%.2f", AdvocatePreference.getStringValue("soldTotal", "0")!!.toDouble())
                }
        }
        // Applies the design colors kept in preferences: tab colors go on the title and toolbar
        // colors go on the amount.
        ComponentColor.setBackgroundColor(
            view.findViewById(R.id.tv_unverified_earned_title),
            AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_TAB_COLOR.key, "")!!
        )
        ComponentColor.setBackgroundColor(
            view.findViewById(R.id.tv_unverified_earned_amount),
            AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_TOOLBAR_COLOR.key, "")!!
        )
        ComponentColor.setTextColor(
            view.findViewById(R.id.tv_unverified_earned_amount),
            AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key, "")!!
        )
        ComponentColor.setTextColor(
            view.findViewById(R.id.tv_unverified_earned_title),
            AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.key, "")!!
        )

        // Starts the fetch while the view is still being returned, so the view is not attached
        // yet. setAdapter therefore checks view before it touches anything.
        getLeadHistory()
        // Scoped to the activity, so fragments of the same activity share this ItemViewModel.
        actionMutable =
            ViewModelProvider(requireActivity()).get(ItemViewModel::class.java)
        return view
    }

    private fun getLeadHistory() {
        // Passes this fragment and code 0, so a failed check can lead back to Retry(0). When there
        // is no connection, no request is sent and no dialog is shown.
        if (AppConstants.isInternetConnected(
                activity!!,
                this,
                activity!!.findViewById(android.R.id.content),
                0
            )
        ) {
            mCustomLoadingDialog.setDialogTitle("Getting Referral History...")
            mCustomLoadingDialog.show()
            val mApiInterface = WebRetroFitHelper.getRetrofitInstance().create(
                WebApi::class.java
            )
            val map = HashMap<String, String>()
            // The request sends "mlm" fixed to "0" and the stored user_id. If no user_id is
            // stored, the empty default is sent.
            map.put("mlm", "0")
            map.put(
                "user_id",
                AdvocatePreference.getStringValue(
                    "user_id",
                    ""
                )!!
            )
            WebCalls().getReferralHistory(mApiInterface, map, object : IWebResponse {
                override fun onSuccessResponse(
                    body: Any,
                    type: Int
                ) {
                    var leadHistory = body as LeadHistory
                    // Any success value other than "1" leaves the lists and the adapter unchanged.
                    // The dialog is still hidden below.
                    if (leadHistory.success == "1") {
                        // The shared lists are emptied first and then replaced. If a later
                        // assignment throws, the lists not yet reached stay empty.
                        WebKeys.unverifiedReferralList = emptyList()
                        WebKeys.verifiedReferralList = listOf()
                        WebKeys.soldReferralList = listOf()
                        WebKeys.closedReferralList = listOf()
                        WebKeys.workingReferralList = listOf()

                        // The list contents come from StaticConstants.getStaticReferralsByType,
                        // not from the response body. The response supplies only the totals stored
                        // below.
                        WebKeys.unverifiedReferralList = (
                            StaticConstants.getStaticReferralsByType("unverified")
                        )
                        WebKeys.verifiedReferralList = (
                            StaticConstants.getStaticReferralsByType("verified")
                        )
                        WebKeys.soldReferralList = (
                            StaticConstants.getStaticReferralsByType("sold")
                        )
                        WebKeys.closedReferralList = (
                            StaticConstants.getStaticReferralsByType("closed")
                        )
                        WebKeys.workingReferralList = (
                            StaticConstants.getStaticReferralsByType("working")
                        )

                        // Saves the totals that onCreateView reads when it builds the footer. They
                        // appear the next time the view is created.
                        AdvocatePreference.saveStringValue(
                            "verifiedTotal",
                            leadHistory.result.verifiedTotal
                        )
                        AdvocatePreference.saveStringValue(
                            "soldTotal",
                            leadHistory.result.soldTotal
                        )
                        // The second argument to setAdapter controls prices. Closed shows prices,
                        // unverified and working hide them, and verified and sold hide them only
                        // for the sales-rep-"1" case with isIonSolarApp(). Any flow value outside
                        // "1" to "5" leaves the list untouched.
                        when (flagValue) {
                            // UNVERIFIED
                            "1" -> setAdapter(WebKeys.unverifiedReferralList, false)

                            // VERIFIED
                            "2" -> if (advocateSalesRep == "1" && AppConstants.isIonSolarApp()) {
                                setAdapter(WebKeys.verifiedReferralList, false)
                            } else {
                                setAdapter(WebKeys.verifiedReferralList, true)
                            }

                            // SOLD
                            "3" -> if (advocateSalesRep == "1" && AppConstants.isIonSolarApp()) {
                                setAdapter(WebKeys.soldReferralList, false)
                            } else {
                                setAdapter(WebKeys.soldReferralList, true)
                            }

                            // CLOSED
                            "4" -> setAdapter(WebKeys.closedReferralList, true)

                            // WORKING
                            "5" -> setAdapter(WebKeys.workingReferralList, false)
                        }
                    }
                    // Runs for both success values, so the dialog never stays open after a
                    // response arrives.
                    mCustomLoadingDialog.hide()
                }

                override fun onFailureResponse(errorMessage: String) {
                    // Uses context?. because the callback can arrive after the fragment is
                    // detached. In that case no toast is shown, but the dialog is still hidden.
                    context?.let { Toast.makeText(it, errorMessage, Toast.LENGTH_LONG).show() }
                    mCustomLoadingDialog.hide()
                }

            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetches again on every resume, so the list and the stored totals are renewed each time
        // the fragment returns to the foreground.
        getLeadHistory()
    }

    private fun setAdapter(
        referralDetailsList: List<ReferralDetails>,
        isShowPrice: Boolean
    ) {
        // Returns early when the network callback arrives after the view is gone, since
        // requireView() would throw.
        if (view == null) return
        // An empty list hides the recycler and fills the error layout with the no_leads text,
        // provided that layout is in the view.
        if (referralDetailsList.isEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.rv_unverified_referral_list)
                ?.visibility = View.GONE
            if (requireView().findViewById<View>(R.id.il_no_referral_error_message) != null) {
                AppConstants.setErrorLayoutVisible(
                    requireView().findViewById(R.id.il_no_referral_error_message),
                    resources.getString(R.string.no_leads)
                )
            }
        } else {
            requireView().findViewById<RecyclerView>(R.id.rv_unverified_referral_list)
                ?.visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.il_no_referral_error_message)?.visibility =
                View.GONE
            // Each call sets a new layout manager and a new adapter, so the previous list is
            // replaced instead of updated.
            requireView().findViewById<RecyclerView>(R.id.rv_unverified_referral_list)?.layoutManager =
                LinearLayoutManager(context)
            // Sales-rep users get ReferralsSalesRepAdapter, which also takes isSalesRepSharing.
            // The price flag is set on the new adapter after it is attached.
            if (isSalesRepUser) {
                requireView().findViewById<RecyclerView>(R.id.rv_unverified_referral_list)
                    ?.adapter = ReferralsSalesRepAdapter(referralDetailsList, isSalesRepSharing)
                (requireView().findViewById<RecyclerView>(R.id.rv_unverified_referral_list)?.adapter as ReferralsSalesRepAdapter).setPriceFlag(
                    isShowPrice
                )
            } else {
                requireView().findViewById<RecyclerView>(R.id.rv_unverified_referral_list)
                    ?.adapter = ReferralHistoryAdapter(referralDetailsList)
                (requireView().findViewById<RecyclerView>(R.id.rv_unverified_referral_list)?.adapter as ReferralHistoryAdapter).setPriceFlag(
                    isShowPrice
                )
            }
        }

    }

    /**
     * Both the follow and unfollow callbacks pass the lead id to the same updateFollowUp call on
     * the shared view model.
     */
    override fun onFollowUp(leadId: String) {
        actionMutable.updateFollowUp(leadId)
    }

    override fun onUnFollowUp(leadId: String) {
        actionMutable.updateFollowUp(leadId)
    }

    companion object {
        /**
         * The returned fragment has no arguments. onCreateView needs a "flow" string there, so
         * callers must set arguments before the fragment is shown.
         */
        fun newInstance(): AdvocatesFragment {
            return AdvocatesFragment()
        }
    }
}
