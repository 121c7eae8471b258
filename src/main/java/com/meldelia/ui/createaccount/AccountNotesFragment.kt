/*
 * Fragment version of the notes screen that reuses the activity's layout and the same shared
 * WebKeys.advocateNotesList. init themes the navigation bar and then shows either the empty-state
 * view or the notes list. Every view is found through requireView(), so init and applyScreenTheme
 * only work once onCreateView has returned the inflated view. Back goes to a fixed global
 * destination instead of popping the back stack.
 */
package com.meldelia.ui.createaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meldelia.R
import com.meldelia.baseclass.BaseFragment
import com.meldelia.database.DBHelper
import com.meldelia.utils.AppConstants
import com.meldelia.utils.ComponentColor
import com.meldelia.web.WebKeys
import kotlin.jvm.JvmStatic

class AccountNotesFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Reusing activity_account_notes means every view id used below must exist in that layout.
        return inflater.inflate(R.layout.activity_account_notes, container, false)
    }

    companion object {
        /**
         * The fragment takes no arguments, so the factory only creates an instance.
         */
        @JvmStatic
        fun newInstance() = AccountNotesFragment()
    }

    override fun init() {
        applyScreenTheme()

        // Like the activity, the list is read once here, and the adapter receives that shared
        // list.
        if (WebKeys.advocateNotesList.isEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.rv_account_notes_list).visibility =
                View.GONE
            AppConstants.setErrorLayoutVisible(
                requireView().findViewById(R.id.il_account_note_empty_view), "No note added yet"
            )
        } else {
            requireView().findViewById<View>(R.id.il_account_note_empty_view).visibility =
                View.GONE
            requireView().findViewById<RecyclerView>(R.id.rv_account_notes_list).visibility =
                View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rv_account_notes_list).layoutManager =
                LinearLayoutManager(mContext)
            requireView().findViewById<RecyclerView>(R.id.rv_account_notes_list).adapter =
                AccountNotesAdapter(WebKeys.advocateNotesList)
        }
    }

    private fun applyScreenTheme() {
        ComponentColor.setNavigationBarTheme(
            requireView().findViewById(R.id.il_account_note_navigation),
            1,
            mContext,
            requireView().findViewById<ImageView>(R.id.iv_account_note_background_image)
        )
        requireView().findViewById<View>(R.id.il_account_note_navigation)
            .findViewById<TextView>(R.id.textRight).visibility = View.GONE
        // The back icon is made visible here, unlike in the activity, which leaves its visibility
        // unchanged.
        requireView().findViewById<View>(R.id.il_account_note_navigation)
            .findViewById<ImageView>(R.id.imgBack).visibility = View.VISIBLE

        requireView().findViewById<View>(R.id.il_account_note_navigation)
            .findViewById<ImageView>(R.id.imgBack).setOnClickListener {
                // Back always navigates to action_global_advocateInfoFragment, whatever screen
                // opened the notes.
                findNavController().navigate(R.id.action_global_advocateInfoFragment)
            }
        // The title comes from DBHelper using the screen key, the company code and "Notes".
        requireView().findViewById<View>(R.id.il_account_note_navigation)
            .findViewById<TextView>(R.id.textTitle).text =
            DBHelper.getTitleName("scr_title_notes", mCompanyCode, "Notes")
    }
}
