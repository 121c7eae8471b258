/*
 * Shows the follow-up list screen with a toggleable name search, and lets items be removed from
 * follow-up. On init it builds the presenter, styles the header bar, wires the search controls and
 * asks the presenter to load data; later resumes load again. Presenter callbacks store the
 * follow-ups (onSuccess type 1) and the lead history (onSuccessLeads), and the RecyclerView gets a
 * new FollowUpAdapter built from both. Search, reset and post-removal redraws read the list cached
 * as JSON under the "follow_up_list" preference key rather than the followUps field.
 */
package com.meldelia.ui.followUp

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.meldelia.R
import com.meldelia.baseclass.BaseActivity
import com.meldelia.constants.AdvocatePreference
import com.meldelia.model.FollowUps
import com.meldelia.model.LeadHistory
import com.meldelia.ui.leadsdetails.AddLeadActivity
import com.meldelia.utils.AppConstants
import com.meldelia.utils.ComponentColor
import com.google.gson.Gson

import java.util.ArrayList
import java.util.Locale

class FollowUpActivity : BaseActivity(), FollowUpView {

    /**
     * Created in init from this view and mCustomDialog; every later load and removal goes through
     * it.
     */
    private lateinit var followUpPresenter: FollowUpPresenter
    /**
     * Lateinit; onSuccessLeads checks isInitialized because the leads callback can run before any
     * list is set. The search watcher replaces it with an empty list on each edit.
     */
    lateinit var followUps: MutableList<FollowUps>

    /**
     * Null until onSuccessLeads runs; it is passed to every adapter built here.
     */
    var leads: LeadHistory? = null
    /**
     * False until the first onResume. After that, onSuccessLeads also redraws when followUps is
     * empty.
     */
    var started: Boolean = false
    /**
     * Set by onRemoveFollowUp and used only in the removal toast.
     */
    var removedName: String = ""

    override fun init() {
        // Must come before loadData, which uses the presenter.
        followUpPresenter = FollowUpPresenter(this, mCustomDialog)
        initDesign()
        initFunctionality()
        loadData()
    }

    override fun onResume() {
        super.onResume()
        // The first resume only sets the flag, since init already loaded data. Each later resume,
        // such as returning from AddLeadActivity, loads again.
        if(!this.started) {
            this.started = true
        } else {
            loadData()
        }

    }

    private fun initFunctionality() {
        val imn =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // The header search icon toggles the search bar. Opening it focuses the field and shows
        // the keyboard. Closing it clears the text first, which fires the watcher and restores the
        // full cached list.
        this.findViewById<View>(R.id.nl_follow_up).findViewById<ImageView>(R.id.imgFind)?.setOnClickListener { view ->
            if (this.findViewById<RelativeLayout>(R.id.rl_top_search_layout_follow_up).visibility == View.GONE) {
                this.findViewById<RelativeLayout>(R.id.rl_top_search_layout_follow_up).visibility =
                    View.VISIBLE
                this.findViewById<EditText>(R.id.ed_follow_up_list_search)?.requestFocus()
                imn.showSoftInput(
                    this.findViewById<EditText>(R.id.ed_follow_up_list_search),
                    InputMethodManager.SHOW_IMPLICIT
                )
            } else {

                this.findViewById<EditText>(R.id.ed_follow_up_list_search)?.text?.clear()
                this.findViewById<RelativeLayout>(R.id.rl_top_search_layout_follow_up).visibility =
                    View.GONE
                imn.hideSoftInputFromWindow(
                    this.findViewById<EditText>(R.id.ed_follow_up_list_search)?.windowToken,
                    0
                )
            }
        }


        this.findViewById<EditText>(R.id.ed_follow_up_list_search).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int,
                count: Int
            ) {
                // Empty or whitespace-only text redraws the full cached list and hides the clear
                // icon.
                if (s.isNullOrEmpty() || s.isNullOrBlank()) {
                    this@FollowUpActivity.followUps = ArrayList()
                    this@FollowUpActivity.resetListDraw()
                    this@FollowUpActivity.findViewById<ImageView>(R.id.iv_follow_up_list_search_icon)?.visibility =
                        View.GONE

                } else if (s.isNotEmpty()) {
                    // The field is emptied here, but drawFiltered does not fill it. The filtered
                    // adapter gets its own list.
                    this@FollowUpActivity.followUps = ArrayList()

                    this@FollowUpActivity.drawFiltered(s)

                    this@FollowUpActivity.findViewById<ImageView>(R.id.iv_follow_up_list_search_icon)?.visibility =
                        View.VISIBLE
                }
                else {
                    this@FollowUpActivity.followUps = ArrayList()
                    this@FollowUpActivity.resetListDraw()
                    this@FollowUpActivity.findViewById<ImageView>(R.id.iv_follow_up_list_search_icon)?.visibility = View.GONE
                }


            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        // Clearing the field goes through the watcher, which resets the list and hides this icon.
        this.findViewById<ImageView>(R.id.iv_follow_up_list_search_icon).setOnClickListener {

            this.findViewById<EditText>(R.id.ed_follow_up_list_search)?.text?.clear()
        }
    }

    /**
     * Builds a new adapter and layout manager on each keystroke instead of updating the existing
     * adapter.
     */
    private fun drawFiltered(s: CharSequence) {
        val newList = this.filterAdvocates(s);

        this.findViewById<RecyclerView>(R.id.rv_follow_up_list)?.adapter =
            FollowUpAdapter(newList as MutableList<FollowUps>, this, this.leads)
        this.findViewById<RecyclerView>(R.id.rv_follow_up_list)?.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)


    }

    /**
     * Matches the trimmed, lower-cased query against "firstname lastname". For example, "  Ann "
     * becomes "ann" and matches "Joanne Smith". A query such as "e s" can also match across the
     * space.
     */
    private fun filterAdvocates(s: CharSequence): List<FollowUps> {
        val json = AdvocatePreference.getStringValue("follow_up_list", "")
        val gson = Gson()
        // An absent or empty cache gives Gson a null array, so no rows are shown.
        val array = gson.fromJson(json, Array<FollowUps>::class.java) ?: return ArrayList()
        val followUps = array.asList()
        val search = s.toString().trim().toLowerCase(java.util.Locale.ROOT)

        return followUps.filter {
            (it.firstname.toLowerCase(java.util.Locale.ROOT) + " " + it.lastname.toLowerCase(
                java.util.Locale.ROOT
            )).contains(
                search
            )
        }
    }

    /**
     * Restores the unfiltered list from the cache. When the stored string is empty, the current
     * adapter is left as it is.
     */
    private fun resetListDraw() {
        val json = AdvocatePreference.getStringValue("follow_up_list", "")

        if (json!! != "") {
            val gson = Gson()
            val array = gson.fromJson(json, Array<FollowUps>::class.java)
            val followUps = array.asList()
            this.findViewById<RecyclerView>(R.id.rv_follow_up_list)?.adapter =
                FollowUpAdapter(followUps as MutableList<FollowUps>, this, this.leads)
            this.findViewById<RecyclerView>(R.id.rv_follow_up_list)?.layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        }



    }

    override fun getLayout(): Int {
        return R.layout.activity_follow_up
    }

    private fun loadData() {

        this.followUpPresenter.loadFollowUps()
    }

    private fun initDesign() {
        // The meaning of the 1 argument depends on ComponentColor, so it is not described here.
        ComponentColor.setNavigationBarTheme(this.findViewById<View>(R.id.nl_follow_up), 1, this, this.findViewById<ImageView>(R.id.iv_follow_up_main))
        this.findViewById<RecyclerView>(R.id.rv_follow_up_list)?.visibility = View.VISIBLE

        this.findViewById<View>(R.id.nl_follow_up)?.findViewById<TextView>(R.id.textTitle)?.text =
            getString(R.string.follow_ups)
        this.findViewById<View>(R.id.nl_follow_up).findViewById<ImageView>(R.id.imgLogo)?.visibility =
            View.VISIBLE
        this.findViewById<View>(R.id.nl_follow_up).findViewById<ImageView>(R.id.imgFind)?.visibility =
            View.VISIBLE
        this.findViewById<View>(R.id.nl_follow_up).findViewById<ImageView>(R.id.imgBack)?.visibility =
            View.VISIBLE

        val ivp =
            this.findViewById<View>(R.id.nl_follow_up).findViewById<ConstraintLayout>(R.id.rel_right).layoutParams as ConstraintLayout.LayoutParams
        // Margins in LayoutParams are in pixels, not dp. Assigning the params back makes the view
        // apply the change.
        ivp.rightMargin = 65
        (this.findViewById<View>(R.id.nl_follow_up)
            .findViewById<ConstraintLayout>(R.id.rel_right).layoutParams) = ivp

        this.findViewById<View>(R.id.nl_follow_up).findViewById<ImageView>(R.id.imgBack)
            ?.setOnClickListener { this.finish() }

    }

    override fun showErrorMessage(errorMessage: String) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show()
    }

    /**
     * Draws only when a list has been stored and it is either non-empty or the screen has already
     * resumed once. Otherwise only the lead history is stored, for the next adapter built.
     */
    override fun onSuccessLeads(serverResponse: LeadHistory, type: Int) {
        this.leads = serverResponse
        if (this::followUps.isInitialized && (this.followUps.isNotEmpty() || this.started)) {

            this.findViewById<RecyclerView>(R.id.rv_follow_up_list)?.adapter =
                FollowUpAdapter(followUps, this, this.leads)
            this.findViewById<RecyclerView>(R.id.rv_follow_up_list)?.layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        }

    }

    override fun onTriggerCall(phone: String) {

    }

    override fun navigateToLead() {
        startActivity(Intent(this, AddLeadActivity::class.java))
    }

    /**
     * Type 1 stores the fetched list without drawing it; drawing happens in onSuccessLeads. Type 2
     * follows a removal and redraws from the cached JSON.
     */
    override fun onSuccess(followUpResponse: List<FollowUps>?, type: Int) {
        if (type == 1) {
            this.followUps = followUpResponse as MutableList<FollowUps>
        } else if (type == 2) {
            val previous = AdvocatePreference.getStringValue("follow_up_list", "")
            // With an empty cache neither the toast nor a redraw happens.
            if(previous!! != "") {
                Toast.makeText(this, "$removedName removed from Follow-Up", Toast.LENGTH_LONG).show()
                val gson = Gson()
                val array = gson.fromJson(previous, Array<FollowUps>::class.java)
                this.followUps = array.asList() as MutableList<FollowUps>
                this.findViewById<RecyclerView>(R.id.rv_follow_up_list)?.adapter =
                    FollowUpAdapter(followUps, this, this.leads)
                this.findViewById<RecyclerView>(R.id.rv_follow_up_list)?.layoutManager =
                    LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)


            }
        }
    }

    /**
     * Updates the cached JSON through AppConstants before the presenter call, so the type 2 redraw
     * in onSuccess reads that edited cache.
     */
    override fun onRemoveFollowUp(leadId: Int, name: String) {
        AppConstants.removeFollowFromJSON(leadId.toString())
        this.followUpPresenter.removeFollowUp(leadId)
        this.removedName = name;
    }

}
