/*
 * What SalesRepActivity shows or does for the presenter: the picked rep, the list, an error.
 */
package com.meldelia.ui.salesRep

import com.meldelia.model.ResultSaleReps

interface SalesRepView {
    fun onSaleRepsSelection(resultSaleReps: ResultSaleReps)
    fun showSalesRep(salesRepAdapter: SalesRepAdapter)
    fun showErrorMessage(message: String)
}
