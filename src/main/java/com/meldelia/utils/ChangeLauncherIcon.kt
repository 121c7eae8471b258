/*
 * Switches the app's launcher icon by enabling one component name through AppIconNameChanger and
 * disabling all the others, then relaunches the app. The constructor rebuilds the shared
 * WebKeys.appIconList from AppConstants.referProCompanies: the default launcher first, then one
 * companycode_ name per company key. changeLogo and changeToDefaultIcon first save preference
 * flags, then post the switch to the main looper 2000 ms later. changeLogo picks the stored
 * company's icon if its code is known and the default otherwise. updateNewIcon applies the change
 * and, 1000 ms later, starts the launch activity in a new task and exits the process.
 */
package com.meldelia.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import com.meldelia.constants.AdvocatePreference
import com.meldelia.web.WebKeys
import `in`.myinnos.library.AppIconNameChanger

@SuppressLint("LogNotTimber")
class ChangeLauncherIcon(var mContext: Context, var mActivity: Activity) {
    /**
     * Set only on the changeLogo or changeToDefaultIcon path; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activeName: String
    /**
     * Starts as a full copy of appIconList with the active name removed, so it holds every name to
     * disable.
     */
    private val testDisableNames: ArrayList<String> = ArrayList()
    private lateinit var launcherMap: HashMap<String, String>

    /**
     * Order matters: setCompanies fills referProCompanies before addIconList and
     * initLauncherHashMap iterate it.
     */
    init {
        AppConstants.setCompanies()
        addIconList()
        initLauncherHashMap()
    }

    /**
     * True only when the stored company code, with the companycode_ prefix added, is one of the
     * names built by addIconList.
     */
    fun companyHasLogo(): Boolean {
        val companyCode =
            AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.COMPANY_CODE.key, "")
        val iconName = "com.referusnow.companycode_$companyCode"
        val strings = WebKeys.appIconList
        return strings.contains(iconName)
    }

    fun changeLogo() {
        // The try covers only saving flags and posting; progressToChangeIcon runs 2000 ms later,
        // outside this catch.
        try {
            AdvocatePreference.saveBooleanValue(
                "ischange_icon_final_screen_done", true
            )
            AdvocatePreference.saveBooleanValue("reset_company_code", false)
            AdvocatePreference.saveBooleanValue("is_change_app_icon", true)
            Handler(Looper.getMainLooper()).postDelayed({
                progressToChangeIcon()
            }, 2000)
        } catch (e: Throwable) {
            Log.d("ChangeLauncherIcon", e.message.toString())
            Log.d("ChangeLauncherIconTrace", e.stackTraceToString())
        }
    }

    fun changeToDefaultIcon() {
        testDisableNames.clear()
        testDisableNames.addAll(WebKeys.appIconList)
        // Removing the default name leaves every company name in the disable list.
        activeName = WebKeys.DEFAULT_LAUNCHER
        this.removeActiveCompany(activeName)
        AdvocatePreference.saveBooleanValue("ischange_icon_final_screen_done", true)
        AdvocatePreference.saveBooleanValue("reset_company_code", false)
        AdvocatePreference.saveBooleanValue("is_change_app_icon", false)

        Handler(Looper.getMainLooper()).postDelayed({
            updateNewIcon(activeName, testDisableNames)
        }, 2000)
    }

    private fun updateNewIcon(activeName: String, testDisableNames: ArrayList<String>) {
        // The package name is fixed here rather than taken from mContext.
        AppIconNameChanger.Builder(mActivity)
            .activeName(activeName)
            .disableNames(testDisableNames)
            .packageName("com.TheBathAuthority.thebathauthority")
            .build()
            .setNow()

        // A Throwable from the restart shows a toast asking the user to reopen the app.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                restartApp()
            } catch (e: Throwable) {
                Toast.makeText(
                    mContext,
                    "I was not able to restart app, please open app manually",
                    Toast.LENGTH_LONG
                ).show()
            }
        }, 1000)
    }

    private fun restartApp() {
        try {
            val pm: PackageManager = mContext.packageManager
            val intent = pm.getLaunchIntentForPackage(mContext.packageName)
            // The !! throws if the package has no launch intent; the catch below shows that error
            // as a toast.
            val mainIntent = Intent.makeRestartActivityTask(intent!!.component)
            mContext.startActivity(mainIntent)
            // Exits the process after starting the new task, so the app comes back up in a fresh
            // process.
            Runtime.getRuntime().exit(0)
        } catch (e: Throwable) {
            Toast.makeText(this.mContext, e.message.toString(), Toast.LENGTH_LONG).show()
        }
    }

    private fun progressToChangeIcon() {
        testDisableNames.clear()
        testDisableNames.addAll(WebKeys.appIconList)
        val companyCode =
            AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.COMPANY_CODE.key, "")
        // Example: if the stored code "X1" is a key in referProCompanies, the icon becomes the
        // companycode_X1 name; an unknown or empty code falls back to the default launcher.
        if (AppConstants.referProCompanies.containsKey(companyCode)) {
            activeName = "com.referusnow.companycode_$companyCode"
            this.removeActiveCompany(activeName)
        } else {
            activeName = WebKeys.DEFAULT_LAUNCHER
            this.removeActiveCompany(activeName)
        }
        updateNewIcon(activeName, testDisableNames)
    }

    /**
     * Walks the indices of appIconList and removes the same index from testDisableNames. This
     * works only because both callers refill testDisableNames as a copy of appIconList, in the
     * same order, right before calling it.
     */
    private fun removeActiveCompany(activeName: String) {
        val size: Int = WebKeys.appIconList.size
        for (i in 0 until size) {
            if (WebKeys.appIconList[i] == activeName) {
                testDisableNames.removeAt(i)
            }
        }
    }

    private fun addIconList() {
        // Clearing first stops a second construction from adding duplicate entries; the default
        // launcher stays at index 0.
        WebKeys.appIconList.clear()
        WebKeys.appIconList.add(WebKeys.DEFAULT_LAUNCHER)
        for (key in AppConstants.referProCompanies.entries) {
            WebKeys.appIconList.add("com.referusnow.companycode_${key.key}")
        }
    }

    private fun initLauncherHashMap() {
        // Maps each company key to its launcher component name.
        launcherMap = object : HashMap<String, String>() {}
        for (key in AppConstants.referProCompanies.entries) {
            launcherMap[key.key] = "com.referusnow.companycode_${key.key}"
        }
    }
}
