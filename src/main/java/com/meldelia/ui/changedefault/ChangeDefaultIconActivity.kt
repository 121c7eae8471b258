/*
 * Offers to put the app back on its default launcher icon, or to leave without changing it. The
 * exits depend on the isFromFirstDialog extra. Without it, they return to ChangeAppIconActivity.
 * With it, preference flags are reset and the user goes to CompanyCodeActivity or
 * SplashScreenActivity. Confirming builds a disable list of WebKeys.appIconList minus
 * WebKeys.DEFAULT_LAUNCHER, stores flags and applies the switch through AppIconNameChanger. It
 * then restarts the app three seconds later.
 */
package com.meldelia.ui.changedefault

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.meldelia.R
import com.meldelia.baseclass.BaseActivity
import com.meldelia.constants.AdvocatePreference
import com.meldelia.ui.changeappicon.ChangeAppIconActivity
import com.meldelia.ui.companycode.CompanyCodeActivity
import com.meldelia.ui.splashscreen.SplashScreenActivity
import com.meldelia.web.WebKeys

import `in`.myinnos.library.AppIconNameChanger

import io.github.inflationx.viewpump.ViewPumpContextWrapper

class ChangeDefaultIconActivity : BaseActivity() {
    val TAG: String = "ChangeDefaultIconActivity"
    /**
     * Rebuilt on each confirm tap. It is cleared, filled from WebKeys.appIconList, then stripped
     * of the active name, so repeated taps never stack copies.
     */
    private val testDisableNames: ArrayList<String> = ArrayList()
    lateinit var activeName: String

    override fun getLayout(): Int {
        return R.layout.activity_change_default_icon
    }

    override fun init() {

        Log.e(TAG, "Change names for value")

        findViewById<View>(R.id.changeDefaultNavigationLayout).findViewById<TextView>(R.id.textRight)
            .visibility = View.GONE
        findViewById<View>(R.id.changeDefaultNavigationLayout).findViewById<TextView>(R.id.textTitle)
            .text = " " + getString(R.string.str_change_app_icon_title)
        findViewById<View>(R.id.changeDefaultNavigationLayout).findViewById<ImageView>(R.id.imgBack)
            .setOnClickListener {
                val iconChangeFirstTime: Boolean
                // A missing extra reads as false and takes the path back to ChangeAppIconActivity.
                iconChangeFirstTime = intent.getBooleanExtra("isFromFirstDialog", false)
                if (!iconChangeFirstTime) {
                    startActivity(
                        Intent(
                            this@ChangeDefaultIconActivity,
                            ChangeAppIconActivity::class.java
                        )
                    )
                } else {
                    // First-dialog path from the arrow. It clears reset_company_code and opens
                    // CompanyCodeActivity. Unlike bt_back, it leaves
                    // ischange_icon_final_screen_done untouched.
                    AdvocatePreference.saveBooleanValue(
                        "reset_company_code",
                        false
                    )
                    startActivity(
                        Intent(
                            this@ChangeDefaultIconActivity,
                            CompanyCodeActivity::class.java
                        )
                    )
                }
                finish()
            }
        setListener()
    }

    private fun setListener() {

        findViewById<Button>(R.id.bt_back).setOnClickListener {
            val iconChangeFirstTime: Boolean
            iconChangeFirstTime = intent.getBooleanExtra("isFromFirstDialog", false)
            if (!iconChangeFirstTime) {
                startActivity(
                    Intent(
                        this@ChangeDefaultIconActivity,
                        ChangeAppIconActivity::class.java
                    )
                )
                finish()
            } else {
                // First-dialog path from the button. It marks the final screen as done and clears
                // reset_company_code before restarting the flow at SplashScreenActivity.
                AdvocatePreference.saveBooleanValue(
                    "ischange_icon_final_screen_done",
                    true
                )
                AdvocatePreference.saveBooleanValue(
                    "reset_company_code",
                    false
                )
                startActivity(
                    Intent(
                        this,
                        SplashScreenActivity::class.java
                    )
                )
                finish()
            }


        }


        findViewById<Button>(R.id.bt_yes).setOnClickListener {

            mCustomDialog.show()
            testDisableNames.clear()

            testDisableNames.addAll(WebKeys.appIconList)

            activeName = WebKeys.DEFAULT_LAUNCHER
            // Example: with appIconList [iconA, default, iconB] and DEFAULT_LAUNCHER equal to
            // default, testDisableNames ends as [iconA, iconB].
            removeActiveCompany(activeName)
            AdvocatePreference.saveBooleanValue(
                "ischange_icon_final_screen_done",
                true
            )
            AdvocatePreference.saveBooleanValue(
                "reset_company_code", false
            )
            AdvocatePreference.saveBooleanValue("is_change_app_icon", false)
            // DEFAULT_LAUNCHER becomes the active name and every other listed name is disabled.
            AppIconNameChanger.Builder(this@ChangeDefaultIconActivity)
                .activeName(activeName) // String
                .disableNames(testDisableNames) // ArrayList<String>
                .packageName(packageName) // String
                .build()
                .setNow()

            val activityReference = this
            // The restart runs 3000 ms later on the main looper. A Throwable from restartApp, such
            // as one from a missing launch intent, is caught and shown as a long toast.
            Handler(Looper.getMainLooper()).postDelayed({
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
    }

    private fun restartApp() {
        val context = applicationContext
        val packageManager = context.packageManager
        val intent = packageManager.getLaunchIntentForPackage(context.packageName)
        // A null launch intent makes !! throw into the caller's catch. Otherwise the launch
        // activity starts in a cleared task, and exit(0) ends the current process.
        val mainIntent = Intent.makeRestartActivityTask(intent!!.component)
        context.startActivity(mainIntent)
        Runtime.getRuntime().exit(0)
    }

    private fun removeActiveCompany(activeName: String) {
        // Walks appIconList by index and removes the same index from testDisableNames. This lines
        // up only because that list was just copied from appIconList in the same order. If
        // activeName is absent, nothing is removed.
        for (i in WebKeys.appIconList.indices) {

            if (WebKeys.appIconList.get(i)
                    .equals(activeName)
            ) testDisableNames.removeAt(i)

        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // Wraps the base context so ViewPump can intercept view inflation in this activity. A null
        // newBase throws on !!.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase!!))
    }

}
