/*
 * View callbacks ChangeAppIconPresenter calls to switch or keep the launcher icon.
 */
package com.meldelia.ui.changeappicon

interface ChangeIconView {
    fun updateNewIcon(activeName: String, testDisableNames: ArrayList<String>)
    fun showDialog()
    fun hideDialog()
    fun useOldIcon()
}
