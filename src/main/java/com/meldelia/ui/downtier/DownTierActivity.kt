/*
 * Shows the current user's down tiers in a searchable list inside an activity. init builds a
 * DownTiersPresenter, themes the toolbar and search bar, starts the first load and wires up the
 * search box. The presenter then reports back through the DownTiersView methods: showDownTiers
 * swaps in a new adapter, and errorMessage replaces the list with the error layout.
 */
package com.meldelia.ui.downtier

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.meldelia.R
import com.meldelia.baseclass.BaseActivity
import com.meldelia.constants.AdvocatePreference
import com.meldelia.database.DBHelper
import com.meldelia.interfaces.InternetConnection
import com.meldelia.utils.AppConstants
import com.meldelia.utils.ComponentColor
import com.meldelia.web.WebKeys

import kotlinx.android.synthetic.main.activity_down_tier.*

class DownTierActivity : BaseActivity(), DownTiersView, InternetConnection {

    // Assigned in init, and every other method here assumes init has already run.
    lateinit var mDownTiersPresenter: DownTiersPresenter

    override fun getLayout(): Int {
        return R.layout.activity_down_tier
    }

    // Position 0 is the only handled value. It matches the 0 that loadDownList passes to
    // isInternetConnected, so it reruns the load; any other position does nothing.
    override fun Retry(pos: Int) {
        when (pos) {
            0 -> loadDownList()
        }
    }

    override fun showDownTiers(adapter: DownTiersAdapter) {
        this.il_down_tier_empty.visibility = View.GONE
        this.rv_down_tier_list.visibility = View.VISIBLE
        // Each call sets a fresh layout manager and adapter, so every search keystroke rebuilds
        // the whole list.
        this.rv_down_tier_list.layoutManager = LinearLayoutManager(this)
        this.rv_down_tier_list.adapter = adapter
    }

    override fun errorMessage(message: String) {
        this.rv_down_tier_list.visibility = View.GONE
        AppConstants.setErrorLayoutVisible(this.il_down_tier_empty, message)
    }

    override fun init() {
        // Created first because loadDownList and the search watcher below both call into it.
        mDownTiersPresenter = DownTiersPresenter(this, mCustomDialog)
        ComponentColor.setNavigationBarTheme(il_down_tier_bar, 1, this, this.iv_down_tier_main)
        val mIvAddReferral = this.il_down_tier_bar.findViewById<TextView>(R.id.ivAddReferral)
        AppConstants.addReferralFromAllScreen(mIvAddReferral, this, mCustomDialog)
        this.il_down_tier_bar.findViewById<ImageView>(R.id.imgBack).setOnClickListener { finish() }
        il_down_tier_bar.findViewById<TextView>(R.id.textTitle)
            .setText(DBHelper.getTitleName("left_downtiers", mCompanyCode, "DownTier"))
        ComponentColor.setBackgroundColor(
            top_search_layout,
            AdvocatePreference.getStringValue(
                WebKeys.GetDesignAPIKeys.APP_TOOLBAR_COLOR.key, ""
            )!!
        )
        ComponentColor.setSearchViewTextColor(
            this, edt_search, AdvocatePreference.getStringValue(
                WebKeys.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key, ""
            )!!
        )
        // The first load runs before the watcher is attached, so no text change is needed to fill
        // the list.
        loadDownList()
        edt_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Filters on every change, deletions included; clearing the box makes the presenter
            // show the full loaded list again.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mDownTiersPresenter.searchContent(s)
            }
        })
    }

    private fun loadDownList() {
        // Asks the presenter for data only when isInternetConnected returns true; otherwise this
        // method does nothing more.
        if (AppConstants.isInternetConnected(this, this, this.cl_down_tier_main, 0)) {
            mDownTiersPresenter.getUserDownTiers()
        }
    }
}
