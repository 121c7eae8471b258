/*
 * What the advocates tree screen receives: a typed success body, or an error text.
 */
package com.meldelia.ui.salesRep

interface AdvocatesTreeView {
    fun onSuccess(body: Any, type: Int)
    fun showErrorMessage(message: String)
}
