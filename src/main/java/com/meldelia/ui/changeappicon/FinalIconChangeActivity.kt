/*
 * Confirms a switch of the launcher icon and then restarts the app. init wires the navigation bar,
 * title and image, and builds a ChangeAppIconPresenter around this activity, which serves as its
 * ChangeIconView. The yes button hands the change to the presenter. updateNewIcon applies the
 * chosen launcher name through AppIconNameChanger, then relaunches the app on the main thread
 * three seconds later and ends the process. Back navigation returns to ChangeAppIconActivity.
 */
package com.meldelia.ui.changeappicon

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.meldelia.R
import com.meldelia.baseclass.BaseActivity
import com.meldelia.utils.AppConstants
import com.meldelia.utils.ComponentColor

import `in`.myinnos.library.AppIconNameChanger

class FinalIconChangeActivity : BaseActivity(), ChangeIconView {

    /**
     * Assigned only in init. Because the property is lateinit, a yes tap handled before init would
     * throw.
     */
    lateinit var chanageAppIconPresenter : ChangeAppIconPresenter

    /**
     * Makes activeName the active name and disables each name in testDisableNames for this
     * package. It then schedules restartApp 3000 ms later on the main looper. If the restart
     * throws anything, a long toast asks the user to open the app manually.
     */
    override fun updateNewIcon(activeName: String, testDisableNames: ArrayList<String>) {
        AppIconNameChanger.Builder(this)
            .activeName(activeName) // String
            .disableNames(testDisableNames) // ArrayList<String>
            .packageName(packageName) // String
            .build()
            .setNow()

        val activityReference = this
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            try {
                activityReference.restartApp()
            } catch (t: Throwable) {
                Toast.makeText(
                    activityReference.applicationContext,
                    "I was not able to restart app, please open app manually",
                    Toast.LENGTH_LONG
                ).show()
            }
        }, 3000)
    }

    private fun restartApp() {
        val context = applicationContext
        val packageManager = context.packageManager
        val intent = packageManager.getLaunchIntentForPackage(context.packageName)
        // If the package has no launch intent, !! throws, and the Throwable catch in updateNewIcon
        // turns that into the toast. Otherwise the restart intent starts the launch activity in a
        // cleared task, and exit(0) ends this process.
        val mainIntent = Intent.makeRestartActivityTask(intent!!.component)
        context.startActivity(mainIntent)
        Runtime.getRuntime().exit(0)
    }

    override fun getLayout(): Int {
        return R.layout.activity_final_icon_change
    }

    override fun init() {

        chanageAppIconPresenter = ChangeAppIconPresenter(this)

        ComponentColor.setNavigationBarTheme(
            findViewById<View>(R.id.navigationLayout),
            0,
            this,
            null
        )
        AppConstants.setCompanyImage(findViewById(R.id.img_final_icon_setIcon))
        findViewById<View>(R.id.navigationLayout).findViewById<TextView>(R.id.textTitle).text =
            getString(R.string.str_change_app_icon_title)
        setOnListeners()
    }

    private fun setOnListeners() {

        findViewById<View>(R.id.navigationLayout).findViewById<ImageView>(R.id.imgBack)
            .setOnClickListener { onBackPressed() }
    }

    override fun showDialog() {
        showDialogCustom()
    }

    override fun hideDialog() {
        hideDialogCustom()

    }

    override fun useOldIcon() {

    }

    fun onIconChangeListener(view: View) {
        when (view.getId()) {
            R.id.btn_final_iconChange_back -> {
                onBackPressed()
            }

            R.id.btn_final_iconChange_yes -> {
                chanageAppIconPresenter.changeNewLogo()
            }

        }

    }

    /**
     * super finishes this screen, and the explicit start then opens ChangeAppIconActivity in its
     * place.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(
            Intent(
                this@FinalIconChangeActivity,
                ChangeAppIconActivity::class.java
            )
        )
        finish()
    }

}
