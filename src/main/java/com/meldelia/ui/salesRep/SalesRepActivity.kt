/*
 * Lets a new account pick its sales rep. init asks SalesRepPresenter for the list, and
 * showSalesRep sets whatever adapter it is given, hides the dialog and shows the empty text when
 * there are no rows. Typing in the search field filters AppConstants.companySaleRepsList by full
 * name and shows a new adapter, with the presenter as its tap listener. onSaleRepsSelection stores
 * the picked rep in WebKeys.selectedSales, opens account creation in "create" mode and closes this
 * picker.
 */
package com.meldelia.ui.salesRep

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.doOnTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.meldelia.R
import com.meldelia.baseclass.BaseActivity
import com.meldelia.database.DBHelper
import com.meldelia.model.ResultSaleReps
import com.meldelia.ui.createaccount.CreateAccountActivity
import com.meldelia.utils.AppConstants
import com.meldelia.utils.ComponentColor
import com.meldelia.web.WebKeys
import kotlinx.android.synthetic.main.activity_sales_rep.*

/**
 * Sign-up's sales-rep picker: the company's reps, searchable by name; the rep picked is the one the
 * new account is created under.
 */
class SalesRepActivity : BaseActivity(), SalesRepView {

    private lateinit var salesRepPresenter: SalesRepPresenter

    override fun getLayout(): Int = R.layout.activity_sales_rep

    override fun init() {
        ComponentColor.setNavigationBarTheme(il_sales_rep_navigation_layout, 1, this, iv_sales_reps_main_background)
        ComponentColor.setNavigationRightSideView(il_sales_rep_navigation_layout)
        il_sales_rep_navigation_layout.findViewById<TextView>(R.id.textTitle).text =
            DBHelper.getTitleName("scr_title_select_sales_rep", mCompanyCode, "Select Sales Rep")
        il_sales_rep_navigation_layout.findViewById<ImageView>(R.id.imgBack).setOnClickListener { finish() }
        rv_sales_rep_list.layoutManager = LinearLayoutManager(this)
        // The presenter gets the view and the dialog, and is also the listener each adapter hands
        // taps to.
        salesRepPresenter = SalesRepPresenter(this, mCustomDialog)
        salesRepPresenter.loadSaleRepList()
        // Case-insensitive substring on "first last", with missing names taken as empty; for
        // example "ann" matches "Joanne Smith".
        edt_search.doOnTextChanged { text, _, _, _ ->
            val search = text.toString().trim()
            showSalesRep(SalesRepAdapter(AppConstants.companySaleRepsList.filter {
                "${it.firstname.orEmpty()} ${it.lastname.orEmpty()}".contains(search, ignoreCase = true)
            }, salesRepPresenter))
        }
    }

    override fun onSaleRepsSelection(resultSaleReps: ResultSaleReps) {
        WebKeys.selectedSales = resultSaleReps
        startActivity(Intent(this, CreateAccountActivity::class.java).putExtra("accountType", "create"))
        // Closed so that Back from account creation does not return to the picker.
        finish()
    }

    override fun showSalesRep(salesRepAdapter: SalesRepAdapter) {
        mCustomDialog.hide()
        rv_sales_rep_list.adapter = salesRepAdapter
        // The empty text shows for an empty company list as well as for a search with no match.
        tv_no_content.visibility = if (salesRepAdapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    override fun showErrorMessage(message: String) {
        mCustomDialog.hide()
        showToast(message)
    }
}
