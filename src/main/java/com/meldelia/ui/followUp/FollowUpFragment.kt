/*
 * Shows the user's follow-ups in a RecyclerView, with a toolbar search that filters them by name
 * on the device. init creates a presenter and an activity-scoped ItemViewModel, sets up the
 * toolbar, wires the search box, then asks the presenter for data. Results come back through
 * onSuccess, onSuccessLeads and showErrorMessage. Every redraw builds a fresh FollowUpAdapter,
 * either from followUps or from JSON stored under "follow_up_list" in AdvocatePreference and
 * parsed with Gson. A removal starts in onRemoveFollowUp and ends in onSuccess type 2, which
 * redraws the list and passes the removed id to the view model.
 */
package com.meldelia.ui.followUp

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.meldelia.R
import com.meldelia.baseclass.BaseFragment
import com.meldelia.constants.AdvocatePreference
import com.meldelia.model.FollowUps
import com.meldelia.model.LeadHistory
import com.meldelia.utils.AppConstants
import com.meldelia.utils.ComponentColor
import com.meldelia.viewmodel.ItemViewModel
import com.meldelia.web.WebKeys
import com.google.gson.Gson

class FollowUpFragment : BaseFragment(), FollowUpView {

    private lateinit var followUpPresenter: FollowUpPresenter
    private lateinit var followUpMutable: ItemViewModel
    /**
     * Holds the list shown by onSuccess and onSuccessLeads. Every search keystroke sets it to an
     * empty list, so onSuccessLeads draws nothing until a type 1 result fills it again.
     */
    lateinit var followUps: MutableList<FollowUps>
    /**
     * Makes only the second and later onResume calls run loadData; the first load is left to init.
     */
    var started = false
    /**
     * removedName and mLeadId carry the removed item's name and id from onRemoveFollowUp to the
     * type 2 onSuccess callback.
     */
    var removedName = ""
    var mLeadId = ""
    var leads: LeadHistory? = null

    /**
     * The presenter and view model are created first because loadData and the callbacks use them.
     * initDesign and initFunctionality look up views through requireView, which throws if the
     * fragment has no view yet.
     */
    override fun init() {
        followUpPresenter = FollowUpPresenter(this, mCustomDialog)
        // Scoping to requireActivity gives every fragment in the same activity the same
        // ItemViewModel, so they all see the updateFollowUp calls made here.
        followUpMutable = ViewModelProvider(requireActivity()).get(ItemViewModel::class.java)
        initDesign()
        initFunctionality()
        loadData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.activity_follow_up, container, false)
        return view
    }

    override fun onResume() {
        super.onResume()
        if (!started){
            started = true
        } else{
            loadData()
        }
    }

    private fun initFunctionality() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Toggles the search bar. Opening it focuses the field and raises the keyboard; closing it
        // clears the text first, so the watcher redraws the full list.
        requireView().findViewById<View>(R.id.nl_follow_up).findViewById<ImageView>(R.id.imgFind)?.setOnClickListener {
            //open title search layout
            if (requireView().findViewById<RelativeLayout>(R.id.rl_top_search_layout_follow_up).visibility == View.GONE){
                //make search bar visible
                requireView().findViewById<RelativeLayout>(R.id.rl_top_search_layout_follow_up).visibility = View.VISIBLE
                requireView().findViewById<EditText>(R.id.ed_follow_up_list_search)?.requestFocus()
                imm.showSoftInput(requireView().findViewById<EditText>(R.id.ed_follow_up_list_search), InputMethodManager.SHOW_IMPLICIT)
            }
            else{
                //hide search bar
                requireView().findViewById<EditText>(R.id.ed_follow_up_list_search)?.text?.clear()
                requireView().findViewById<RelativeLayout>(R.id.rl_top_search_layout_follow_up).visibility = View.GONE
                imm.hideSoftInputFromWindow(requireView().findViewById<EditText>(R.id.ed_follow_up_list_search)?.windowToken,0)
            }
        }
        //set search filter
        requireView().findViewById<EditText>(R.id.ed_follow_up_list_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // A query of only spaces, such as "   ", counts as blank, so it redraws the whole
                // stored list instead of filtering.
                if (text.isNullOrEmpty() || text.isBlank()){
                    //reset list
                    followUps = arrayListOf()
                    resetListDraw()
                    requireView().findViewById<ImageView>(R.id.iv_follow_up_list_search_icon)?.visibility = View.GONE
                    return
                } else if (text.count() > 0){
                    //start filtering and drawing
                    followUps = arrayListOf()
                    // Each non-blank keystroke re-reads and re-filters the stored JSON instead of
                    // narrowing the previous result.
                    drawFiltered(text)
                    requireView().findViewById<ImageView>(R.id.iv_follow_up_list_search_icon)?.visibility = View.VISIBLE
                } else {
                    //reset list
                    followUps = arrayListOf()
                    resetListDraw()
                    requireView().findViewById<ImageView>(R.id.iv_follow_up_list_search_icon)?.visibility = View.GONE
                }
            }
            override fun afterTextChanged(s: Editable?) {
            }
        })
        //set search cross button
        requireView().findViewById<ImageView>(R.id.iv_follow_up_list_search_icon).setOnClickListener {
            //clear the text
            requireView().findViewById<EditText>(R.id.ed_follow_up_list_search)?.text?.clear()
        }
    }

    private fun drawFiltered(text : CharSequence) {
        val advocate = filterAdvocates(text)
        //fill the advocates
        requireView().findViewById<RecyclerView>(R.id.rv_follow_up_list)?.adapter = FollowUpAdapter(advocate as MutableList<FollowUps>, this, leads)
        // A new layout manager is attached on every redraw, together with the new adapter.
        requireView().findViewById<RecyclerView>(R.id.rv_follow_up_list)?.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    }

    private fun filterAdvocates(text: CharSequence): List<FollowUps>{
        val response = AdvocatePreference.getStringValue("follow_up_list", "")
        // If Gson yields null for the stored text, an empty list is returned and the list view is
        // left empty.
        val advocateListLocal = (Gson().fromJson(response, Array<FollowUps>::class.java) ?: return ArrayList()).asList()
        //local filter of advocate list
        val lrName= text.trim().toString().lowercase()
        val filteredNames = arrayListOf<FollowUps>()
        advocateListLocal.forEach {
            val fName = it.firstname.lowercase()
            val lName = it.lastname.lowercase()
            val fullName = "$fName $lName"
            if (fullName.contains(lrName)){
                filteredNames.add(it)
            }
        }
        return filteredNames
    }

    private fun resetListDraw() {
        val response = AdvocatePreference.getStringValue("follow_up_list", "")!!
        // When nothing is stored, the adapter from the previous draw stays in place.
        if (response != "") {
            val advocateList = Gson().fromJson(response, Array<FollowUps>::class.java).asList()
            //fill the advocates
            requireView().findViewById<RecyclerView>(R.id.rv_follow_up_list)?.adapter = FollowUpAdapter(advocateList as MutableList<FollowUps>, this, leads)
            requireView().findViewById<RecyclerView>(R.id.rv_follow_up_list)?.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }
    }

    private fun loadData() {
        followUpPresenter.loadFollowUps()
    }

    private fun initDesign() {
        //set local navigation
        if (!WebKeys.localNavStack.contains("activity_follow_up")) WebKeys.localNavStack.add("activity_follow_up")
        ComponentColor.setNavigationBarTheme(requireView().findViewById(R.id.nl_follow_up), 1, requireContext(), requireView().findViewById(R.id.iv_follow_up_main))
        requireView().findViewById<RecyclerView>(R.id.rv_follow_up_list)?.visibility = View.VISIBLE
        //assign title
        requireView().findViewById<View>(R.id.nl_follow_up)?.findViewById<TextView>(R.id.textTitle)?.text = getString(R.string.follow_ups)
        //disable logo
        requireView().findViewById<View>(R.id.nl_follow_up).findViewById<ImageView>(R.id.imgLogo)?.visibility = View.GONE
        //activate search
        requireView().findViewById<View>(R.id.nl_follow_up).findViewById<ImageView>(R.id.imgFind)?.visibility = View.VISIBLE
        //assign search color
        val color = AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key, "")
        // The stored toolbar text color must be a string that Color.parseColor accepts, such as
        // "#RRGGBB".
        requireView().findViewById<View>(R.id.nl_follow_up).findViewById<ImageView>(R.id.imgFind)?.setColorFilter(Color.parseColor(color!!))
        //disable back
        requireView().findViewById<View>(R.id.nl_follow_up).findViewById<ImageView>(R.id.imgBack)?.visibility = View.GONE
        //get the layout params of rel_right : -> layout_marginRight
        val layoutParams =  requireView().findViewById<View>(R.id.nl_follow_up).findViewById<ConstraintLayout>(R.id.rel_right).layoutParams
        val p = layoutParams as ConstraintLayout.LayoutParams
        // LayoutParams margins are in pixels, so this value is not scaled by screen density.
        p.rightMargin = 65
        // Setting layoutParams again makes the view request a new layout with the changed margin.
        requireView().findViewById<View>(R.id.nl_follow_up).findViewById<ConstraintLayout>(R.id.rel_right).layoutParams = p
        //back click
        requireView().findViewById<View>(R.id.nl_follow_up).findViewById<ImageView>(R.id.imgBack)?.setOnClickListener {
            //local keys removal
            if (WebKeys.localNavStack.contains("activity_follow_up")) WebKeys.localNavStack.remove("activity_follow_up")
            // The key is removed before navigating, so localNavStack no longer lists this screen
            // once the dashboard opens.
            findNavController().navigate(R.id.action_global_dashBoardFragment)
        }
    }

    override fun onRemoveFollowUp(leadId: Int, name: String) {
        // The item is removed from the locally stored JSON before the presenter is asked to remove
        // it. This lets the type 2 callback redraw from storage without the removed item.
        AppConstants.removeFollowFromJSON(leadId.toString())
        followUpPresenter.removeFollowUp(leadId = leadId)
        mLeadId = leadId.toString().replace(".0", "")
        removedName = name
    }

    override fun onSuccess(followUpResponse: List<FollowUps>?, type: Int) {
        // Type 1 stores the loaded list and signals the view model with "123" but draws nothing;
        // drawing waits for onSuccessLeads. Type 2 redraws from storage after a removal.
        when(type){
            1->{
                followUps = followUpResponse as MutableList<FollowUps>
                followUpMutable.updateFollowUp("123")
            }
            2->{
                val response = AdvocatePreference.getStringValue("follow_up_list", "")!!
                // If the stored list is empty, there is no toast and no redraw, but the view model
                // is still given the removed id.
                if (response != ""){
                    Toast.makeText(requireContext(), "$removedName removed from Follow-Up", Toast.LENGTH_LONG).show()
                    val advocateList = Gson().fromJson(response, Array<FollowUps>::class.java).asList()
                    //fill the advocates
                    followUps = advocateList as MutableList<FollowUps>
                    requireView().findViewById<RecyclerView>(R.id.rv_follow_up_list)?.adapter = FollowUpAdapter(followUps, this, leads)
                    requireView().findViewById<RecyclerView>(R.id.rv_follow_up_list)?.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                }
                // update lead
                if (mLeadId != ""){
                    // mLeadId is cleared after use, so a repeated type 2 callback does not send
                    // the same id twice.
                    followUpMutable.updateFollowUp(mLeadId)
                    mLeadId = ""
                }
            }
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_LONG).show()
        // The check ignores case, so a message such as "401 Unauthorized" logs the user out after
        // the toast.
        if (errorMessage.lowercase().contains("unauthorized")){
            AppConstants.userLogOut(mContext, mCustomDialog)
        }
    }

    override fun onSuccessLeads(serverResponse: LeadHistory, type: Int) {
        leads = serverResponse
        // followUps is lateinit and can be unset if leads arrive before the type 1 result, or
        // empty after a search; in either case nothing is drawn here.
        if (::followUps.isInitialized && followUps.count() > 0){
            requireView().findViewById<RecyclerView>(R.id.rv_follow_up_list)?.adapter = FollowUpAdapter(followUps, this, leads)
            requireView().findViewById<RecyclerView>(R.id.rv_follow_up_list)?.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }
    }

    override fun navigateToLead() {
        findNavController().navigate(R.id.action_global_addLeadFragment)
    }

    override fun onTriggerCall(phone: String) {
    }
}
