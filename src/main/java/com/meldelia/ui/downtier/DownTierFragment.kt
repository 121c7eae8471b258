/*
 * Fragment form of the down-tier screen: it inflates the same layout as DownTierActivity and
 * implements the same DownTiersView callbacks. Views are looked up by id through requireView each
 * time they are used. As a result, init, showDownTiers, errorMessage and loadDownList only work
 * while the fragment's view exists, and requireView throws otherwise. The presenter drives the
 * list as in the activity, but here the back arrow is given no click handler.
 */
package com.meldelia.ui.downtier

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.meldelia.R
import com.meldelia.baseclass.BaseFragment
import com.meldelia.constants.AdvocatePreference
import com.meldelia.database.DBHelper
import com.meldelia.interfaces.InternetConnection
import com.meldelia.utils.AppConstants
import com.meldelia.utils.ComponentColor
import com.meldelia.web.WebKeys

class DownTierFragment : BaseFragment(), DownTiersView, InternetConnection {

    /**
     * Set in init; the search watcher and loadDownList both depend on it.
     */
    lateinit var mDownTiersPresenter: DownTiersPresenter

    /**
     * Reuses the activity's layout. attachToRoot is false because the fragment manager adds the
     * returned view to container itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.activity_down_tier, container,
            false
        )
    }

    /**
     * newInstance takes no arguments and sets no Bundle, so every instance starts from the same
     * empty state.
     */
    companion object {
        @JvmStatic
        fun newInstance(): DownTierFragment {
            return DownTierFragment()
        }
    }

    /**
     * Position 0 matches the value passed to isInternetConnected in loadDownList, so a retry
     * reruns the load; other positions are ignored.
     */
    override fun Retry(pos: Int) {
        when (pos) {
            0 -> loadDownList()
        }
    }

    /**
     * Each lookup goes through requireView again. The list gets a new layout manager built from
     * mContext and the adapter the presenter passes in, replacing any earlier one.
     */
    override fun showDownTiers(adapter: DownTiersAdapter) {
        requireView().findViewById<View>(R.id.il_down_tier_empty).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.rv_down_tier_list).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.rv_down_tier_list).layoutManager = LinearLayoutManager(mContext)
        requireView().findViewById<RecyclerView>(R.id.rv_down_tier_list).adapter = adapter
    }

    /**
     * Hides the list and hands the empty-state view to AppConstants to display the message.
     */
    override fun errorMessage(message: String) {
        requireView().findViewById<RecyclerView>(R.id.rv_down_tier_list).visibility = View.GONE
        AppConstants.setErrorLayoutVisible(requireView().findViewById(R.id.il_down_tier_empty), message)
    }

    /**
     * Must run after onCreateView has produced the view, because every lookup below calls
     * requireView.
     */
    override fun init() {
        // Built before loadDownList and the text watcher, since both call it.
        mDownTiersPresenter = DownTiersPresenter(this, mCustomDialog)
        ComponentColor.setNavigationBarTheme(requireView().findViewById<View>(R.id.il_down_tier_bar), 1, mContext, requireView().findViewById(R.id.iv_down_tier_main))
        val mIvAddReferral = requireView().findViewById<View>(R.id.il_down_tier_bar).findViewById<TextView>(R.id.ivAddReferral)
        AppConstants.addReferralFromAllScreen(mIvAddReferral, mContext, mCustomDialog)
        requireView().findViewById<View>(R.id.il_down_tier_bar).findViewById<TextView>(R.id.textTitle)
            .setText(DBHelper.getTitleName("left_downtiers", mCompanyCode, "DownTier"))
        ComponentColor.setBackgroundColor(
            requireView().findViewById<RelativeLayout>(R.id.top_search_layout),
            AdvocatePreference.getStringValue(
                WebKeys.GetDesignAPIKeys.APP_TOOLBAR_COLOR.key, ""
            )!!
        )
        ComponentColor.setSearchViewTextColor(
            mContext, requireView().findViewById<EditText>(R.id.edt_search), AdvocatePreference.getStringValue(
                WebKeys.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key, ""
            )!!
        )
        // Loads before the watcher is attached, so the first list appears without any typing.
        loadDownList()
        requireView().findViewById<EditText>(R.id.edt_search).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Runs a search on every edit, so an emptied box brings back the full list.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mDownTiersPresenter.searchContent(s)
            }
        })
    }

    private fun loadDownList() {
        // The 0 given here is the position that Retry maps back to this method.
        if (AppConstants.isInternetConnected(mContext, this, requireView().findViewById(R.id.cl_down_tier_main), 0)) {
            mDownTiersPresenter.getUserDownTiers()
        }
    }
}
