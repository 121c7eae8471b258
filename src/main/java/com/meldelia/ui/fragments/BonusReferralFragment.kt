/*
 * Shows the logged-in user's referral bonus history and the total earned. The fragment fetches the
 * history from a web service when the view is created and again on each resume, showing a loading
 * dialog while the request runs. On success, the callback either fills the RecyclerView through
 * BonusAmountAdapter and shows the summed total, or shows a zero total and an error layout. On
 * failure, it shows a toast. The header colours come from stored design preferences. mCustomDialog
 * is created in onCreateView and must exist before getBonusApiCall runs from onResume or Retry.
 */
package com.meldelia.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.meldelia.R
import com.meldelia.constants.AdvocatePreference
import com.meldelia.interfaces.IWebserviceResponse
import com.meldelia.interfaces.InternetConnection
import com.meldelia.model.BonusHistory
import com.meldelia.model.ExtraPayModel
import com.meldelia.ui.leadsdetails.BonusAmountAdapter
import com.meldelia.utils.AppConstants
import com.meldelia.utils.ComponentColor
import com.meldelia.utils.LoadingDialog
import com.meldelia.web.WebApi
import com.meldelia.web.WebCalls
import com.meldelia.web.WebKeys
import com.meldelia.web.WebRetroFitHelper

/**
 * Implements InternetConnection so that the connectivity check can call back into Retry with the
 * request code it was given.
 */
class BonusReferralFragment : Fragment(), InternetConnection {
    /**
     * Recreated on every onCreateView; every path through the response callback hides it again.
     */
    lateinit var mCustomDialog: LoadingDialog

    companion object {
        fun newInstance() = BonusReferralFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Requires an attached activity; the double-bang throws otherwise.
        mCustomDialog = LoadingDialog(activity!!)

        // This runs before the view is inflated. The callback skips the widget updates if no view
        // exists when the response arrives.
        getBonusApiCall()
        val view = inflater.inflate(R.layout.fragment_bonus_referral, container, false)

        ComponentColor.setBackgroundColor(
            view.findViewById(R.id.tv_bonus_earned_title), AdvocatePreference.getStringValue(
                WebKeys.GetDesignAPIKeys.APP_TAB_COLOR.key, ""
            )!!)

        ComponentColor.setBackgroundColor(
            view.findViewById(R.id.tv_bonus_earned_amount), AdvocatePreference.getStringValue(
                WebKeys.GetDesignAPIKeys.APP_TOOLBAR_COLOR.key, ""
            )!!
        )

        ComponentColor.setTextColor(
            view.findViewById(R.id.tv_bonus_earned_amount), AdvocatePreference.getStringValue(
                WebKeys.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key, ""
            )!!
        )

        ComponentColor.setTextColor(
            view.findViewById(R.id.tv_bonus_earned_title), AdvocatePreference.getStringValue(
                WebKeys.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.key, ""
            )!!
        )

        // The bottom bonus-amount row is hidden when isSalesRepUserLogged(true) is true and shown
        // in every other case.
        if (AppConstants.isSalesRepUserLogged(
                true
            )
        ) view.findViewById<LinearLayout>(
            R.id.ll_bottom_bonus_amount
        )?.visibility = View.GONE else view.findViewById<LinearLayout>(R.id.ll_bottom_bonus_amount)?.visibility =
            View.VISIBLE
        return view
    }

    private fun getBonusApiCall() {

        // Passes the activity's content root and request code 0; Retry only refetches when it
        // receives that same 0. Nothing is requested, and the dialog is not shown, when this check
        // is false.
        if (AppConstants.isInternetConnected(activity!!, this, activity!!.findViewById(android.R.id.content), 0)) {
            mCustomDialog.setDialogTitle("Getting Payment History...")

            mCustomDialog.show()
            // The user id is read from preferences at call time, so each fetch uses the currently
            // stored value.
            WebCalls().getBonusdetails(
                WebRetroFitHelper.getRetrofitInstance().create(
                    WebApi::class.java
                ),
                AdvocatePreference.getStringValue(
                    "user_id", ""
                )!!,
                object : IWebserviceResponse {
                    override fun onSuccessResponse(t: Any?) {
                        val extraPayModel: ExtraPayModel

                        extraPayModel = t as ExtraPayModel

                        // The response can arrive after the view is destroyed; requireView below
                        // would throw, so only the dialog is closed.
                        if (view == null) {
                            mCustomDialog.hide()
                            return
                        }

                        // An empty history shows a zero total with two decimals, hides the list,
                        // and shows the "No transaction found" message.
                        if (extraPayModel.bonusHistory.isEmpty()) {
                            requireView().findViewById<TextView>(R.id.tv_bonus_earned_amount).text =
                                "$" + (String.format("%.2f", "00".toDouble()))
                            requireView().findViewById<RecyclerView>(R.id.rv_bonus_referral_list).visibility =
                                View.GONE
                            AppConstants.setErrorLayoutVisible(
                                requireView().findViewById(R.id.il_no_bonus_referral_error_message),
                                "No transaction found"
                            )
                        } else {
                            // The layout manager and adapter are replaced on every successful
                            // fetch, so a refetch from onResume rebuilds the list.
                            requireView().findViewById<RecyclerView>(R.id.rv_bonus_referral_list).layoutManager =
                                LinearLayoutManager(
                                    context
                                )
                            requireView().findViewById<RecyclerView>(R.id.rv_bonus_referral_list).adapter =
                                BonusAmountAdapter(
                                    extraPayModel.bonusHistory
                                )
                            requireView().findViewById<TextView>(R.id.tv_bonus_earned_amount).text =
                                ("$" + getBonusAmount(extraPayModel.bonusHistory))
                        }
                        mCustomDialog.hide()
                    }

                    override fun onFailureResponse(errorMessage: String) {
                        // The toast is skipped when the fragment is no longer attached, but the
                        // dialog is still hidden.
                        context?.let { Toast.makeText(it, errorMessage, Toast.LENGTH_LONG).show() }
                        mCustomDialog.hide()
                    }
                }
            )
        }
    }

    /**
     * Sums every entry's amount, converts the sum to Double, and formats it with two decimals
     * using the default locale. For example, amounts of 10.5 and 4.25 give "14.75", which the
     * caller prefixes with "$".
     */
    private fun getBonusAmount(bonusHistory: MutableList<BonusHistory>): String {
        return String.format(
            "%.2f",
            bonusHistory.map { it.amount }.sum().toDouble()
        )
    }

    /**
     * Reloads the history each time the fragment resumes, in addition to the call made in
     * onCreateView.
     */
    override fun onResume() {
        super.onResume()
        getBonusApiCall()
    }

    /**
     * Only request code 0, the code getBonusApiCall passes to the connectivity check, triggers a
     * new fetch.
     */
    override fun Retry(pos: Int) {
        if (pos == 0) {
            getBonusApiCall()
        }
    }
}
