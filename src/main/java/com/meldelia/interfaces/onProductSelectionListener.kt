/*
 * Called with the chosen ProductTierResult.
 */
package com.meldelia.interfaces

import com.meldelia.model.ProductTierResult

interface onProductSelectionListener {
    fun onProductSelection(productInfo: ProductTierResult)
}
