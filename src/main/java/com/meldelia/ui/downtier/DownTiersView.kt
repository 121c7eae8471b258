/*
 * Callbacks that give the down-tier screen a ready adapter or an error message.
 */
package com.meldelia.ui.downtier

interface DownTiersView {
    fun showDownTiers(adapter: DownTiersAdapter)
    fun errorMessage(message: String)
}
