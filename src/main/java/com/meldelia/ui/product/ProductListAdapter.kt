/*
 * Binds ProductTierResult entries to product cards and loads each image with Glide. listShow
 * decides the mode: "1" fills the verified and sold tier lists, while any other value hides the
 * amounts and reports a tapped card to onProductSelectionListener.
 */
package com.meldelia.ui.product

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.meldelia.databinding.ItemListProductTierLevelBinding
import com.meldelia.databinding.LayoutProductItemsBinding
import com.meldelia.interfaces.onProductSelectionListener
import com.meldelia.model.ProductTierLevel
import com.meldelia.model.ProductTierResult

/**
 * The company's products. listShow "1" (the product list) shows what each tier pays; "0" (choosing
 * the product of a new referral) hands a tapped product to the listener.
 */
class ProductListAdapter(
    private val productList: List<ProductTierResult>,
    private val listener: onProductSelectionListener,
    private val listShow: String
) : RecyclerView.Adapter<ProductListAdapter.ProductView>() {

    class ProductView(val binding: LayoutProductItemsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductView =
        ProductView(LayoutProductItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = productList.size

    override fun onBindViewHolder(holder: ProductView, position: Int) {
        val product = productList[position]
        val binding = holder.binding
        binding.tvProductName.text = product.product_name
        // A null description becomes empty text, which clears what a recycled card showed.
        binding.tvProductDescription.text = product.product_description.orEmpty()
        Glide.with(binding.imgProduct).load(product.product_image).into(binding.imgProduct)
        // Only "1" is compared, so "0" and any other value take the selection branch.
        if (listShow == "1") {
            binding.amountDetails.visibility = View.VISIBLE
            showTiers(binding.llShowVerifiedChild, product.verified_tiers)
            showTiers(binding.llShowSoldChild, product.sold_tiers)
        } else {
            binding.amountDetails.visibility = View.GONE
            binding.relMain.setOnClickListener { listener.onProductSelection(product) }
        }
    }

    private fun showTiers(tierLayout: LinearLayout, tiers: List<ProductTierLevel>?) {
        // The layout is cleared first because a recycled card still holds the tier rows of its
        // previous product, and without this they would pile up.
        tierLayout.removeAllViews()
        // A null tier list adds nothing and leaves the section empty.
        for (tier in tiers.orEmpty()) {
            // attachToParent true both inflates and appends each tier row, so the rows keep list
            // order.
            val tierView = ItemListProductTierLevelBinding.inflate(LayoutInflater.from(tierLayout.context), tierLayout, true)
            tierView.tvProductTierName.text = tier.tier_name
            // The amount is shown as its string form after "$", with no number formatting.
            tierView.tvProductTierSoldAmount.text = "$" + tier.amount
        }
    }
}
