/*
 * Called with a selected ResultSaleReps entry.
 */
package com.meldelia.interfaces

import com.meldelia.model.ResultSaleReps

interface onSaleRepSelection {
    fun onSaleRel(resultSaleReps: ResultSaleReps)
}
