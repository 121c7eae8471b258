/*
 * Shows one category of a user's referral history in a list with a search box, and shows an earned
 * total for flows "2" and "3". The category comes from the "flow" argument. getLeadHistory fetches
 * all categories in one request, stores them in the shared WebKeys lists and the totals in
 * AdvocatePreference, then draws the chosen list through setAdapter. Sales-rep users also get a
 * follow-up fetch, whose result is saved as JSON. The search watcher is bound once and re-reads
 * the shared list on each keystroke to filter it by name, while follow actions from the sales-rep
 * adapter reach an activity-scoped ItemViewModel.
 */
package com.meldelia.ui.fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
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
import com.meldelia.viewmodel.ItemViewModel
import com.meldelia.web.WebApi
import com.meldelia.web.WebCalls
import com.meldelia.web.WebKeys
import com.meldelia.web.WebRetroFitHelper
import com.google.gson.Gson
import java.util.Locale

/**
 * Implements InternetConnection so the connectivity check in getLeadHistory can call Retry, and
 * ReferralHistoryView, which setAdapter hands to ReferralsSalesRepAdapter.
 */
class UnverifiedReferralFragment : Fragment(), InternetConnection,
    ReferralHistoryView {
    /**
     * Root view inflated on the first onCreateView and returned again by later calls; lookups go
     * through it or requireView().
     */
    lateinit var llLayoutView: View
    /**
     * Created on the first onCreateView; getLeadHistory shows it, and the success, follow-up or
     * error path hides it.
     */
    lateinit var mCustomLoadingDialog: LoadingDialog
    /**
     * Guards the one-time setup in onCreateView, so a recreated view hierarchy reuses the same
     * inflated view, arguments and bindings instead of refetching.
     */
    private var initiated = false
    /**
     * False until the first onResume, which follows the fetch already started in onCreateView, so
     * only later resumes refetch.
     */
    private var started = false
    private var isSalesRepUser = false
    /**
     * Compared with "1" in showEarnedTotal to force a zero total.
     */
    private var advocateSalesRep = ""
    /**
     * Flow argument: by the list each value selects, "1" is unverified, "2" verified, "3" sold,
     * "4" closed and "5" working. A missing argument becomes the string "null", which matches no
     * flow, so no list is drawn and search falls back to the unverified list.
     */
    var flagValue = ""
    /**
     * Passed to ReferralsSalesRepAdapter on every redraw.
     */
    private var isSalesRepSharing = false
    /**
     * Keeps bindSearch from adding a second TextWatcher when getLeadHistory runs again on resume.
     */
    private var searchBound = false
    /**
     * Set on every onCreateView from the activity's ViewModelProvider, so it is the same
     * ItemViewModel instance the activity hands to anything else asking for it.
     */
    private lateinit var actionMutable: ItemViewModel

    /**
     * Connectivity callback; 0 is the code getLeadHistory passes to isInternetConnected, so a
     * retry reruns the fetch.
     */
    override fun Retry(pos: Int) {
        if (pos == 0) {
            getLeadHistory()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // Runs once per fragment instance: preferences, dialog, view, arguments, colors, the first
        // fetch and the clear-icon binding.
        if (!initiated) {
            initiated = true
            isSalesRepUser = AdvocatePreference.getBooleanValue("isSalesRepUser", false)
            advocateSalesRep = AdvocatePreference.getStringValue("advocate_salesrep", "")!!
            mCustomLoadingDialog = LoadingDialog(requireActivity())
            llLayoutView = inflater.inflate(R.layout.fragment_unverified_referral,
                container,
                false)
            // requireArguments() throws if no arguments were set, and toString on a missing "flow"
            // gives "null".
            flagValue = requireArguments().getString("flow").toString()
            isSalesRepSharing = requireArguments().getBoolean("isShareReferralHistory", false)
            Log.e("value: ", flagValue)


            // Shows the totals saved by an earlier fetch right away, before the new request
            // returns.
            showEarnedTotal()

            //region AppColor
            ComponentColor.setBackgroundColor(llLayoutView.findViewById(R.id.tv_unverified_earned_title),
                AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_TAB_COLOR.key, "")!!)
            ComponentColor.setBackgroundColor(llLayoutView.findViewById(R.id.tv_unverified_earned_amount),
                AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_TOOLBAR_COLOR.key,
                    "")!!)
            ComponentColor.setTextColor(llLayoutView.findViewById(R.id.tv_unverified_earned_amount),
                AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key,
                    "")!!)
            ComponentColor.setTextColor(llLayoutView.findViewById(R.id.tv_unverified_earned_title),
                AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.key,
                    "")!!)
            //endregion AppColor

            getLeadHistory()
            initBindings()
        }

        // Outside the guard; the provider returns the same instance for this activity each time.
        actionMutable = ViewModelProvider(requireActivity()).get(ItemViewModel::class.java)

        return llLayoutView
    }

    /** The earned total of the verified or sold flow, from the saved totals. */
    private fun showEarnedTotal() {
        // Sales-rep users never get the total bar changed here, and neither do flows other than
        // "2" and "3"; the bar keeps whatever the layout sets.
        if (!(AppConstants.isSalesRepUserLogged(true))) {
            when (flagValue) {
                "2" -> {

                    // The total saved by the last successful fetch, until getLeadHistory's
                    // fetch saves the new totals and shows them again.
                    llLayoutView.findViewById<LinearLayout>(R.id.ll_bottom_verified_sold_amount).visibility =
                        View.VISIBLE
                    llLayoutView.findViewById<TextView>(R.id.tv_unverified_earned_amount)
                        .text =
                        if (advocateSalesRep == "1" && (AppConstants.isIonSolarApp())) {
                            "$0.00"
                        } else {
                            "$" + String.format("%.2f",
                                AdvocatePreference.getStringValue("verifiedTotal", "0")!!
                                    .toDouble())
                        }
                }
                "3" -> {
                    // Same as flow "2", but with the sold total.
                    llLayoutView.findViewById<LinearLayout>(R.id.ll_bottom_verified_sold_amount).visibility =
                        View.VISIBLE
                    llLayoutView.findViewById<TextView>(R.id.tv_unverified_earned_amount)
                        .text =
                        if (advocateSalesRep == "1" && (AppConstants.isIonSolarApp())) {
                            "$0.00"
                        } else {
                            "$" + String.format("%.2f",
                                AdvocatePreference.getStringValue("soldTotal", "0")!!
                                    .toDouble())
                        }
                }
            }
        }
    }

    private fun initBindings() {
        // Clearing the text fires the search watcher once it is bound, which redraws the full list
        // and hides this icon.
        llLayoutView.findViewById<ImageView>(R.id.iv_referral_list_search_icon)?.apply {
            setOnClickListener {
                requireView().findViewById<EditText>(R.id.ed_referrals_list_search).text.clear()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume only marks started, since onCreateView has just fetched; later resumes
        // refetch on phones, while tablets keep the lists they have.
        if (started && !isTablet()) {
            getLeadHistory()
        } else started = true
        // Clearing fires the watcher, if bound, so each resume shows the unfiltered list with the
        // search bar hidden.
        llLayoutView.findViewById<EditText>(R.id.ed_referrals_list_search)?.text?.clear()
        llLayoutView.findViewById<RelativeLayout>(R.id.rl_top_search_layout_referral_list)?.visibility =
            View.GONE
    }

    private fun setAdapter(referralDetailsList: List<ReferralDetails>, isShowPrice: Boolean) {
        // Fetch callbacks can arrive after the view is destroyed; they then draw nothing.
        if (view == null) return
        // Empty includes a filter with no matches: the list is hidden and the no-leads message
        // shown.
        if (referralDetailsList.isEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.rv_unverified_referral_list)?.visibility =
                View.GONE
            if (requireView().findViewById<View>(R.id.il_no_referral_error_message) != null)
                AppConstants.setErrorLayoutVisible(requireView().findViewById<View>(R.id.il_no_referral_error_message),
                    resources.getString(R.string.no_leads))
        } else {
            requireView().findViewById<RecyclerView>(R.id.rv_unverified_referral_list)?.visibility =
                View.VISIBLE
            requireView().findViewById<View?>(R.id.il_no_referral_error_message)?.visibility =
                View.GONE
            // A fresh layout manager and adapter are built on each call, so every search keystroke
            // rebuilds the whole list.
            requireView().findViewById<RecyclerView>(R.id.rv_unverified_referral_list)?.layoutManager =
                LinearLayoutManager(context)
            // Sales-rep users get the adapter that takes this fragment as its ReferralHistoryView,
            // together with the sharing flag.
            if (isSalesRepUser) {
                requireView().findViewById<RecyclerView>(R.id.rv_unverified_referral_list)?.adapter =
                    ReferralsSalesRepAdapter(referralDetailsList, isSalesRepSharing, this)
                if (requireView().findViewById<RecyclerView>(R.id.rv_unverified_referral_list).adapter!=null) (requireView().findViewById<RecyclerView>(R.id.rv_unverified_referral_list).adapter as ReferralsSalesRepAdapter).setPriceFlag(
                    isShowPrice)
            } else {
                requireView().findViewById<RecyclerView>(R.id.rv_unverified_referral_list)?.adapter =
                    ReferralHistoryAdapter(referralDetailsList)
                (requireView().findViewById<RecyclerView>(R.id.rv_unverified_referral_list).adapter as ReferralHistoryAdapter).setPriceFlag(
                    isShowPrice)
            }
        }
    }

    /**
     * Fetches every category in one request carrying mlm "0" and the saved user_id. If
     * isInternetConnected returns false, nothing is sent and Retry(0) is the way back in.
     */
    private fun getLeadHistory() {
        val calls: WebCalls
        if (AppConstants.isInternetConnected(requireActivity(),
                this,
                requireActivity().findViewById(android.R.id.content),
                0)) {
            mCustomLoadingDialog.setDialogTitle("Getting Referral History...")
            mCustomLoadingDialog.show()
            val api = WebRetroFitHelper.getRetrofitInstance().create(
                WebApi::class.java)
            val params = HashMap<String, String>()
            params["mlm"] = "0"
            params["user_id"] = AdvocatePreference.getStringValue("user_id", "")!!
            calls = WebCalls()
            calls.getReferralHistory(api, params, object : IWebResponse {
                override fun onSuccessResponse(body: Any, type: Int) {
                    // The body is cast straight to LeadHistory; any other type throws here.
                    val leadHistory = body as LeadHistory
                    // Only a success of "1" replaces the lists and totals; otherwise the old
                    // shared lists stay, but the code after this block still runs.
                    if (leadHistory.success == "1") {
                        WebKeys.unverifiedReferralList = emptyList()
                        WebKeys.verifiedReferralList = emptyList()
                        WebKeys.soldReferralList = emptyList()
                        WebKeys.closedReferralList = emptyList()
                        WebKeys.workingReferralList = emptyList()
                        // These lists are shared through WebKeys, so getCurrentList and any other
                        // reader see the new data from here on.
                        WebKeys.unverifiedReferralList = leadHistory.result.unverified
                        WebKeys.verifiedReferralList = leadHistory.result.verified
                        WebKeys.soldReferralList = leadHistory.result.sold
                        WebKeys.closedReferralList = leadHistory.result.closed
                        WebKeys.workingReferralList = leadHistory.result.working
                        AdvocatePreference.saveStringValue("verifiedTotal",
                            leadHistory.result.verifiedTotal)
                        AdvocatePreference.saveStringValue("soldTotal", leadHistory.result.soldTotal)
                        // Redraws the total bar with the totals just saved.
                        showEarnedTotal()
                        // Prices show for closed always, and for verified and sold only for
                        // non-sales-rep users outside the app-specific check. They never show for
                        // unverified or working, and an unknown flow draws nothing.
                        when (flagValue) {
                            "1" -> {
                                setAdapter(WebKeys.unverifiedReferralList, false)
                            }
                            "2" -> if (!(AppConstants.isSalesRepUserLogged(true)) && !AppConstants.isIonSolarApp()) setAdapter(
                                WebKeys.verifiedReferralList, true) else setAdapter(WebKeys.verifiedReferralList,
                                false)
                            "3" -> if (!(AppConstants.isSalesRepUserLogged(true)) && !AppConstants.isIonSolarApp()) setAdapter(
                                WebKeys.soldReferralList, true) else setAdapter(WebKeys.soldReferralList,
                                false)
                            "4" -> setAdapter(WebKeys.closedReferralList, true)
                            "5" -> setAdapter(WebKeys.workingReferralList, false)
                        }
                    }

                    // For sales reps the dialog stays up until the follow-up request ends;
                    // bindSearch runs meanwhile so search works on the lists just stored.
                    if (AppConstants.isSalesRepUserLogged(true)) {
                        updateFollowersList()
                        bindSearch()
                    } else {
                        bindSearch()
                        mCustomLoadingDialog.hide()
                    }
                }

                override fun onFailureResponse(errorMessage: String) {
                    showErrorMessage(errorMessage)
                }
            })
        }
    }


    private fun updateFollowersList() {
        val api = WebRetroFitHelper.getRetrofitV2Instance()?.create(
            WebApi::class.java)
        val calls: WebCalls
        calls = WebCalls()
        // If getRetrofitV2Instance returns null, the !! throws before any request is made.
        calls.getFollowUps(api!!, object : IWebResponse {
            override fun onSuccessResponse(body: Any, type: Int) {
                // The whole response is stored as a JSON string under "follow_up_list".
                val response: String = (Gson()).toJson(body)
                AdvocatePreference.saveStringValue("follow_up_list", response)
                mCustomLoadingDialog.hide()
            }

            override fun onFailureResponse(errorMessage: String) {
                showErrorMessage(errorMessage)
            }
        })
    }

    /**
     * Also the failure path of both requests, so it must hide the dialog they opened.
     */
    fun showErrorMessage(errorMessage: String) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
        mCustomLoadingDialog.hide()
        // Only on tablets with a sales rep logged in does a message such as "401 Unauthorized",
        // matched case-insensitively, log the user out.
        if (isTablet() && AppConstants.isSalesRepUserLogged(true)) {
            if (errorMessage.lowercase(Locale.ROOT).contains("unauthorized")) {
                AppConstants.userLogOut(requireContext(), mCustomLoadingDialog)
            }
        }
    }

    /**
     * Flips the search bar between shown with focus and keyboard, and hidden with its text cleared
     * and the keyboard dismissed.
     */
    fun toggleSearchBox() {
        val imm: InputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // If the bar is missing from the layout, null is not GONE and the hide branch runs.
        if (llLayoutView.findViewById<RelativeLayout?>(R.id.rl_top_search_layout_referral_list)?.visibility == View.GONE) {
            llLayoutView.findViewById<RelativeLayout>(R.id.rl_top_search_layout_referral_list)?.visibility =
                View.VISIBLE
            llLayoutView.findViewById<EditText>(R.id.ed_referrals_list_search)?.requestFocus()
            imm.showSoftInput(llLayoutView.findViewById<EditText>(R.id.ed_referrals_list_search),
                InputMethodManager.SHOW_IMPLICIT)
        } else {
            // Clearing only non-empty text avoids a needless redraw from the watcher.
            if (llLayoutView.findViewById<EditText>(R.id.ed_referrals_list_search)?.text?.toString() != "") {
                llLayoutView.findViewById<EditText>(R.id.ed_referrals_list_search)?.text?.clear()
            }
            llLayoutView.findViewById<RelativeLayout>(R.id.rl_top_search_layout_referral_list)?.visibility =
                View.GONE
            imm.hideSoftInputFromWindow(
                llLayoutView.findViewById<EditText>(R.id.ed_referrals_list_search)?.windowToken,
                0)
        }
    }

    /**
     * Called after each fetch, but attaches its watcher only once.
     */
    private fun bindSearch() {
        if (searchBound) return
        searchBound = true
        llLayoutView.findViewById<EditText?>(R.id.ed_referrals_list_search)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // Read on each keystroke, so filtering always uses the lists from the latest
                    // successful fetch.
                    val currentList = getCurrentList()
                    // Blank text, even spaces only, redraws the full list with prices hidden and
                    // hides the clear icon; any other text filters.
                    if (s.isNullOrBlank() || s.length == 0) {
                        resetListDraw(currentList)
                        llLayoutView.findViewById<ImageView>(R.id.iv_referral_list_search_icon)?.visibility =
                            View.GONE
                    } else {
                        if (s.isNotEmpty()) {
                            drawFiltered(s, currentList)
                            llLayoutView.findViewById<ImageView>(R.id.iv_referral_list_search_icon)?.visibility =
                                View.VISIBLE
                        } else {
                            resetListDraw(currentList)
                            llLayoutView.findViewById<ImageView>(R.id.iv_referral_list_search_icon)?.visibility =
                                View.GONE
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
    }

    /**
     * Maps the flow to its shared list; any other flow, such as "null", falls back to the
     * unverified list.
     */
    private fun getCurrentList() = when (flagValue) {
        "1" -> WebKeys.unverifiedReferralList
        "2" -> WebKeys.verifiedReferralList
        "3" -> WebKeys.soldReferralList
        "4" -> WebKeys.closedReferralList
        "5" -> WebKeys.workingReferralList
        else -> WebKeys.unverifiedReferralList
    }

    private fun resetListDraw(list: List<ReferralDetails>) {
        setAdapter(list, false)
    }

    /**
     * Substring match on "first last" in lowercase, after trimming the query. Example: "  A Sm "
     * becomes "a sm", which matches "Anna Smith" as "anna smith" across the space. Filtered
     * results are always drawn with prices hidden.
     */
    private fun drawFiltered(s: CharSequence?, list: List<ReferralDetails>) {
        val query = s.toString().trim().lowercase(Locale.ROOT)
        setAdapter(list.filter {
            "${it.firstname.lowercase(Locale.ROOT)} ${
                it.lastname.lowercase(Locale.ROOT)
            }".contains(query)
        }, false)
    }

    /**
     * True only when the isTablet resource is true and WebKeys.disableTablet is false; the string
     * round trip gives the same boolean.
     */
    private fun isTablet() = "${requireContext().resources.getBoolean(R.bool.isTablet) && !WebKeys.disableTablet}".toBoolean()

    /**
     * Follow and unfollow both forward the lead id to the same updateFollowUp call on the shared
     * ItemViewModel.
     */
    override fun onFollowUp(leadId: String) {
        actionMutable.updateFollowUp(leadId)
    }

    override fun onUnFollowUp(leadId: String) {
        actionMutable.updateFollowUp(leadId)
    }

    companion object {
        /**
         * Sets no arguments; the caller must add "flow" and the others before the view is created,
         * or requireArguments() throws.
         */
        fun newInstance(): UnverifiedReferralFragment {
            return UnverifiedReferralFragment()
        }
    }
}
