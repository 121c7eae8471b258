/*
 * Shows the products held in WebKeys.productTierList in a RecyclerView, and narrows the list by
 * product name as the user types in the search field. init styles the toolbar and search bar,
 * chooses the title and the listShow flag from the "isProductListShow" extra, builds the first
 * adapter and then attaches the text watcher. Tapping a product stores it in
 * WebKeys.selectedProduct and opens a confirmation dialog. Confirming sets WebKeys.ACTION to
 * "ADD_LEAD" and opens AddLeadActivity, and a "FINISH_ACTIVITY" broadcast closes this screen.
 */
package com.meldelia.ui.product

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.meldelia.R
import com.meldelia.baseclass.BaseActivity
import com.meldelia.constants.AdvocatePreference
import com.meldelia.database.DBHelper
import com.meldelia.interfaces.IDialogInterface
import com.meldelia.interfaces.onProductSelectionListener
import com.meldelia.model.ProductTierResult
import com.meldelia.ui.leadsdetails.AddLeadActivity
import com.meldelia.utils.ComponentColor
import com.meldelia.utils.ConfirmationDialog
import com.meldelia.web.WebKeys
import kotlinx.android.synthetic.main.activity_product_list.*

class ProductListActivity : BaseActivity(),onProductSelectionListener,IDialogInterface {
    // Holds the result of the latest search; it is reset to empty before each new filter.
    var filterProductList:List<ProductTierResult>  = ArrayList()
    // Registered in init and unregistered in onDestroy under the same SDK check, so the register
    // and unregister calls always come in pairs.
    private val finishBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            finish()
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_product_list
    }

    override fun onNoClick(mDialog: Dialog, passType: Int) {
        mDialog.dismiss()
    }

    // passType is not checked here; onProductSelection opens the dialog with type 1, so confirming
    // always starts lead creation for WebKeys.selectedProduct.
    override fun onYesClick(mDialog: Dialog, passType: Int) {
        mDialog.dismiss()
        WebKeys.ACTION = "ADD_LEAD"
        startActivity(Intent(this@ProductListActivity, AddLeadActivity::class.java))
    }

    override fun onProductSelection(productInfo: ProductTierResult) {
        // Stored before the dialog opens so that it is already set if the user confirms;
        // cancelling leaves the value in place.
        WebKeys.selectedProduct = productInfo
        ConfirmationDialog(this, 1,this).openDialogForConfirmation("Are you sure, You want to continue with \n " + productInfo.product_name + "?", "Ok", "Cancel")

    }

    // This is lateinit, so it must be assigned before setProductAdapter first runs, and init does
    // this before it builds the first adapter.
    private lateinit var listShow : String

    override fun init() {
        ComponentColor.setNavigationBarTheme(navigationLayout = il_product_list,viewType = 1, mContext = this, ivBackgroundImage = findViewById<ImageView>(R.id.iv_sales_reps_main_background))

        il_product_list.let {  ComponentColor.setNavigationRightSideView(navigationLayout = it, isVisible = true) }

        // DBHelper.getTitleName takes a key, the company code and a fallback title, and a
        // different key is used for each value of the extra.
        il_product_list.findViewById<TextView>(R.id.textTitle).text =
            if(intent.getBooleanExtra("isProductListShow",false)) DBHelper.getTitleName("left_product_list", mCompanyCode,"Product List")
            else DBHelper.getTitleName("scr_title_select_product", mCompanyCode,"Products")

        il_product_list.findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            finish()
        }

        // This "1" or "0" is passed to every ProductListAdapter that this screen builds.
        listShow = if(intent.getBooleanExtra("isProductListShow", false)) "1" else "0"
        ComponentColor.setBackgroundColor(top_search_layout,AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_TOOLBAR_COLOR.key,"")!!)

        //apply the toolbar text color to the search field
        ComponentColor.setSearchViewTextColor(
            this,
            ed_product_list_search,
            AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key,"")!!)

        // The watcher is attached after the first adapter, so the screen opens with the unfiltered
        // list.
        setProductAdapter(WebKeys.productTierList)
        editTextListener()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(finishBroadcastReceiver, IntentFilter("FINISH_ACTIVITY"), Context.RECEIVER_NOT_EXPORTED)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            unregisterReceiver(finishBroadcastReceiver)
        }
    }

    private fun editTextListener() {
        ed_product_list_search.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                Toast.makeText(applicationContext, "CHAR: $sequence", Toast.LENGTH_SHORT).show()

                // Empty text, or text made only of spaces, brings back the full list.
                if (sequence == null || sequence.isEmpty() || sequence.isBlank()) {
                    setProductAdapter(WebKeys.productTierList)
                } else {
                    // With zero or one product nothing is filtered, and the full list stays on
                    // screen whatever is typed.
                    if(WebKeys.productTierList.size>1)
                    {
                        filterProductList = emptyList()
                        filterStringProductList(sequence)
                    }
                    else
                    {
                        setProductAdapter(WebKeys.productTierList)
                    }

                }
            }

            override fun afterTextChanged(editable: Editable?) {

            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

        })
    }

    // Each call replaces both the layout manager and the adapter instead of updating the adapter
    // already in place.
    private fun setProductAdapter(mList:List<ProductTierResult>){
        rv_product_list.layoutManager = LinearLayoutManager(this)
        rv_product_list.adapter = ProductListAdapter(mList,this,listShow)
    }

    private fun filterStringProductList(sequence: CharSequence?) {
        // The query is trimmed and both sides are lowercased, so "  TAB " matches products named
        // "Tablet" and "Stable".
        var search = sequence.toString().trim().toLowerCase()
        // If no name matches, an empty list is shown, not the full list.
        filterProductList  = WebKeys.productTierList.filter {
            it.product_name.toLowerCase().contains(search, ignoreCase = false)
        }
        setProductAdapter(filterProductList)
    }

}
