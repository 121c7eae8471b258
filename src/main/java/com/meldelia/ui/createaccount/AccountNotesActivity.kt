/*
 * Shows the notes held in the shared WebKeys.advocateNotesList as a vertical list, or an
 * empty-state message when there are none. init first themes the navigation bar, then checks the
 * list once and picks which view to show. The adapter gets the same list object that was checked.
 */
package com.meldelia.ui.createaccount

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meldelia.R
import com.meldelia.baseclass.BaseActivity
import com.meldelia.database.DBHelper
import com.meldelia.utils.AppConstants
import com.meldelia.utils.ComponentColor
import com.meldelia.web.WebKeys

class AccountNotesActivity : BaseActivity() {

    override fun getLayout(): Int {
        return R.layout.activity_account_notes
    }

    override fun init() {
        applyScreenTheme()

        // With no notes, the list is hidden and the empty layout shows "No note added yet".
        if (WebKeys.advocateNotesList.isEmpty()) {
            findViewById<RecyclerView>(R.id.rv_account_notes_list).visibility = View.GONE
            AppConstants.setErrorLayoutVisible(
                findViewById(R.id.il_account_note_empty_view), "No note added yet"
            )
        } else {
            // The empty view is hidden here as well, so it does not stay on screen next to the
            // list.
            findViewById<View>(R.id.il_account_note_empty_view).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rv_account_notes_list).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rv_account_notes_list).layoutManager =
                LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.rv_account_notes_list).adapter =
                AccountNotesAdapter(WebKeys.advocateNotesList)
        }
    }

    private fun applyScreenTheme() {
        ComponentColor.setNavigationBarTheme(
            findViewById(R.id.il_account_note_navigation),
            1,
            this,
            findViewById<ImageView>(R.id.iv_account_note_background_image)
        )
        // The right-hand text is hidden, and the back icon simply calls onBackPressed.
        findViewById<View>(R.id.il_account_note_navigation).findViewById<TextView>(R.id.textRight).visibility =
            View.GONE
        findViewById<View>(R.id.il_account_note_navigation).findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            onBackPressed()
        }

        // The title comes from DBHelper using the screen key, the company code and "Notes".
        findViewById<View>(R.id.il_account_note_navigation).findViewById<TextView>(R.id.textTitle).text =
            DBHelper.getTitleName("scr_title_notes", mCompanyCode, "Notes")
    }
}
