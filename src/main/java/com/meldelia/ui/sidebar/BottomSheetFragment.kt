/*
 * Shows a bottom sheet with three sidebar options: switch company, settings and sign out. Each
 * click dismisses the sheet and then calls the matching method on the BottomSheetView passed to
 * the constructor. onCreate applies the custom dialog theme before the view is built. onCreateView
 * inflates the option list, wires the clicks and then decides whether the switch option is shown.
 */
package com.meldelia.ui.sidebar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.meldelia.R
import com.meldelia.utils.AppConstants
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetFragment(private val sidebarView: BottomSheetView) : BottomSheetDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view =
            layoutInflater.inflate(R.layout.item_list_sidebar_settings, container, false)

        view?.findViewById<TextView>(R.id.tv_sidebar_switch_opt)?.setOnClickListener {
            // The sheet is dismissed before the action starts, so it is not left open over
            // whatever the view opens next.
            dismiss()
            sidebarView.switchCompanyModal()
        }

        view?.findViewById<TextView>(R.id.tv_sidebar_settings_opt)?.setOnClickListener {
            dismiss()
            sidebarView.startSettingsFragment()
        }

        view?.findViewById<TextView>(R.id.tv_sidebar_logout_opt)?.setOnClickListener {
            dismiss()
            sidebarView.signOut()
        }

        checkDisplayChangeAccountBtn(view)

        return view
    }

    /**
     * The switch option stays visible only when getCompanies returns two or more entries. With
     * zero or one company it is set to GONE, so it takes no space in the sheet.
     */
    private fun checkDisplayChangeAccountBtn(view: View) {
        if (AppConstants.getCompanies("BottomSheetFragment").size > 1) {
            view.findViewById<TextView>(R.id.tv_sidebar_switch_opt)?.visibility = View.VISIBLE
        } else {
            view.findViewById<TextView>(R.id.tv_sidebar_switch_opt)?.visibility = View.GONE
        }
    }
}
