/*
 * Runs the startup sequence. init builds a CompanyCodePresenter and then either checks the Play
 * Store for a flexible update or goes straight to fetchData. fetchData asks the presenter for
 * settings by the stored company code. The presenter's setCompanyCodeData or onPassSkipCompanyCode
 * callback leads to loadingBackgroundImage, which loads the logo and background and then calls
 * initSplash. initSplash animates the logo and, after five seconds, opens login, the tablet view
 * or the dashboard. Each network step passes its own index (0, 1 or 2) to the connectivity check
 * so Retry can rerun it, and isBackPressed is shared between the UI thread and the waiting thread.
 */
package com.meldelia.ui.splashscreen

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.meldelia.R
import com.meldelia.application.AdvocateApp
import com.meldelia.baseclass.BaseActivity
import com.meldelia.constants.AdvocatePreference
import com.meldelia.interfaces.IDialogInterface
import com.meldelia.interfaces.InternetConnection
import com.meldelia.model.ReSellerCompany
import com.meldelia.model.ReSellerDesign
import com.meldelia.ui.companycode.CompanyCodeActivity
import com.meldelia.ui.companycode.CompanyCodePresenter
import com.meldelia.ui.companycode.CompanyCodeView
import com.meldelia.ui.dashborad.DashBoardActivity
import com.meldelia.ui.fragmentedviews.FragmentViewActivity
import com.meldelia.ui.login.LoginActivity
import com.meldelia.utils.AppConstants
import com.meldelia.utils.ConfirmationDialog
import com.meldelia.utils.LoadingDialog
import com.meldelia.web.WebKeys
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

class SplashScreenActivity : BaseActivity(), CompanyCodeView, InternetConnection,
    IDialogInterface {
    /**
     * Created in init. fetchData uses it, so calling fetchData before init throws for an
     * uninitialized lateinit.
     */
    private lateinit var mCompanyCodePresenter: CompanyCodePresenter
    lateinit var mDialog: LoadingDialog
    /**
     * Written by onBackPressed on the main thread and read by the waiting thread in initSplash;
     * volatile makes the write visible there.
     */
    @Volatile
    var isBackPressed = false

    // Repeats the step whose internet check failed
    override fun Retry(pos: Int) {
        // Any pos other than 0, 1 or 2 does nothing.
        when (pos) {
            0 -> loadingBackgroundImage()
            1 -> initSplash()
            2 -> fetchData()
        }
    }

    private fun loadingBackgroundImage() {
        // Index 0 ties a failed check to Retry(0), which reruns this method. While offline,
        // nothing else happens here.
        if (AppConstants.isInternetConnected(
                this,
                this, findViewById<RelativeLayout>(R.id.splash_screen_layout) as View, 0
            )
        ) {
            val backgroundImage = AdvocatePreference.getStringValue(
                WebKeys.GetDesignAPIKeys.SPLASH_BACKGROUND_IMAGE.key,
                ""
            )

            // The logo is loaded on both background paths. DiskCacheStrategy.ALL keeps the
            // downloaded data on disk for later launches.
            Glide.with(this)
                .load(
                    AdvocatePreference.getStringValue(
                        WebKeys.GetDesignAPIKeys.APP_SPALSH_LOGO.key,
                        ""
                    )
                )
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(
                    findViewById<ImageView?>(R.id.img_Splash_Logo)
                )

            // A non-blank URL takes the image path; otherwise the screen is filled with the stored
            // background color.
            if (!backgroundImage.isNullOrBlank() && !backgroundImage.isNullOrEmpty()) {
                mCustomDialog.dialogTitle = "Loading Background image..."
                // For the MHI roofing app, when checkAppScreenSize is true, a bundled drawable
                // replaces the remote image and initSplash runs at once without a network load.
                if (AppConstants.isAppMHIRoofingCompany(this)) {
                    if (AppConstants.checkAppScreenSize()) {
                        findViewById<ImageView>(R.id.img_splash_screen).background =
                            ContextCompat.getDrawable(
                                this,
                                R.drawable.mhi_background
                            )
                        initSplash()
                    } else {
                        setSplashScreenImage(backgroundImage)
                    }

                } else {
                    setSplashScreenImage(backgroundImage)
                }

            } else {
                // The stored value must be a color string that Color.parseColor accepts, such as
                // "#RRGGBB"; any other string makes it throw IllegalArgumentException.
                findViewById<ImageView>(R.id.img_splash_screen).setBackgroundColor(
                    Color.parseColor(
                        AdvocatePreference.getStringValue(
                            WebKeys.GetDesignAPIKeys.APP_SPLASH_BACKGROUND_COLOR.key,
                            ""
                        )
                    )
                )

                initSplash()
            }


        }
    }

    private fun setSplashScreenImage(backgroundImage: String) {
        // No load is started for an activity that is already finishing, and then initSplash is not
        // reached.
        if (!isFinishing) {
            Glide.with(this).load(backgroundImage)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(object : RequestListener<Drawable?> {
                    // Returning false keeps Glide's default failure handling. A failed load still
                    // calls initSplash.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        initSplash()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable?>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // A successful load also continues to initSplash, so both outcomes move
                        // the splash forward. Returning false lets Glide put the drawable into the
                        // ImageView itself.
                        initSplash()
                        return false
                    }

                }).into(findViewById<ImageView?>(R.id.img_splash_screen))
        }
    }

    override fun getLayout(): Int =
        R.layout.activity_splash_screen

    override fun lookDefaultCompanyLogo() {}
    override fun setReSellerDesign(
        designValue: ReSellerDesign,
        companyNameAndLocation: List<ReSellerCompany>,
    ) {
    }

    /**
     * Presenter callback once settings are available; it continues to the background step.
     */
    override fun setCompanyCodeData() {
        loadingBackgroundImage()
    }

    /**
     * The inactive-company screen is opened with the flag set. The splash is not finished here, so
     * it stays on the back stack.
     */
    override fun showInactiveScreen() {
        var intent = Intent(this, CompanyCodeActivity::class.java)
        intent.putExtra("companyInactive", true)
        startActivity(intent)
    }

    val tAG = "SplashScreenActivity"
    private fun showNextScreen() {
        // An empty stored user_id is taken as signed out and leads to login. Otherwise isTablet
        // picks the destination. Both branches finish the splash so Back does not return to it.
        if (AdvocatePreference.getStringValue("user_id", "") == "") {
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
            finish()
        } else {
            var intent: Intent
            if (isTablet) {
                intent = Intent(this, FragmentViewActivity::class.java)
            } else {
                intent = Intent(this, DashBoardActivity::class.java)
            }
            startActivity(intent)
            finish()

        }
    }

    override fun onErrorMessage(errorMessage: String) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
    }

    override fun onPassSkipCompanyCode() {
        loadingBackgroundImage()
    }

    override fun init() {
        mDialog = LoadingDialog(this@SplashScreenActivity)
        mCompanyCodePresenter =
            CompanyCodePresenter(
                this@SplashScreenActivity,
                mDialog, true, true, AppConstants.selectAppType(this)
            )

        // The string resource "0" makes the update check run first. Any other value goes straight
        // to fetchData.
        if (resources.getString(R.string.isFirstTime) == "0") {
            checkAppUpdateVersion()
            return
        } else {
            fetchData()
        }
    }

    private fun checkAppUpdateVersion() {

        // Stays null when AdvocateApp has no appUpdateManager, which routes to the fallback below.
        var appUpdateInfoTask: Task<AppUpdateInfo?>? = null

        if (AdvocateApp.appUpdateManager != null) {
            appUpdateInfoTask = AdvocateApp.appUpdateManager?.appUpdateInfo as Task<AppUpdateInfo?>
        }

        Log.e(tAG, "Checking App Update Task")
        if (appUpdateInfoTask != null) {
            // The listeners are added unless the task has already ended without success. A task
            // still pending is waited for.
            if (!appUpdateInfoTask.isComplete || appUpdateInfoTask.isSuccessful) {
                // An update is offered only when one is available and the flexible type is
                // allowed. The dialog uses passType 1, and both of its buttons later call
                // fetchData.
                appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
                    if (appUpdateInfo?.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(
                            AppUpdateType.FLEXIBLE
                        )
                    ) {
                        ConfirmationDialog(
                            this,
                            1,
                            this
                        ).openDialogForConfirmation(
                            "An update to " + getString(R.string.app_name) + " is available. Would you like to update?.",
                            "Update",
                            "Not Now"
                        )
                        Log.e(tAG, "Update available")
                    } else {
                        startWithAppFlow("No Update available")
                    }
                }.addOnFailureListener { startWithAppFlow("Success Value False") }
            } else {
                startWithAppFlow("Success Value False")
            }
        } else {
            startWithAppFlow("Success Value False")
        }
    }

    /**
     * Every path that does not show the update dialog ends here and logs the reason before
     * fetching data.
     */
    private fun startWithAppFlow(message: String) {
        Log.e(tAG, message)
        fetchData()
    }

    private fun initSplash() {
        // Index 1 makes Retry(1) rerun this method when the check fails.
        if (AppConstants.isInternetConnected(
                this,
                this, findViewById<RelativeLayout>(R.id.splash_screen_layout) as View, 1
            )
        ) {
            val alphaAnim = AnimationUtils.loadAnimation(this, R.anim.alpha)
            alphaAnim.reset()
            findViewById<ImageView>(R.id.img_Splash_Logo).visibility = View.VISIBLE
            val topToDown = AnimationUtils.loadAnimation(this, R.anim.translate)
            topToDown.reset()
            findViewById<ImageView>(R.id.img_Splash_Logo).clearAnimation()
            findViewById<ImageView>(R.id.img_Splash_Logo).startAnimation(topToDown)
            // Waits 5000 ms on a separate thread so the logo animation plays before navigation.
            // isBackPressed is read once, after the wait.
            object : Thread() {
                override fun run() {
                    try {
                        sleep(5000)
                        // If Back was pressed or the activity is finishing when the wait ends, the
                        // splash closes instead of navigating.
                        if (isBackPressed || isFinishing) {
                            finish()
                        } else {
                            showNextScreen()
                        }
                    } catch (e: Exception) {
                        // An exception from the sleep or from navigation is only logged, so no
                        // next screen opens in that case.
                        Log.e("SplashScreen", "Exception occurred: ", e)
                    }
                }
            }.start()
        }
    }

    private fun fetchData() {
        // Index 2 makes Retry(2) rerun this fetch after a failed connectivity check.
        if (AppConstants.isInternetConnected(
                this,
                this, findViewById<RelativeLayout>(R.id.splash_screen_layout) as View, 2
            )
        ) {
            val company_code = AdvocatePreference
                .getStringValue(WebKeys.GetDesignAPIKeys.COMPANY_CODE.key, "")
            mCompanyCodePresenter.getFireBaseSetting(company_code!!, false)
        }
    }

    override fun onBackPressed() {
        // The flag is set before super runs, so a waiting thread that wakes afterwards finishes
        // instead of navigating.
        isBackPressed = true
        super.onBackPressed()
    }

    /**
     * passType is not read here. Only the update dialog (passType 1) leads here in this class.
     */
    override fun onYesClick(mDialog: Dialog, passType: Int) {
        Toast.makeText(this, "Redirect to Play Store", Toast.LENGTH_LONG).show()
        val appPackageName = packageName
        mDialog.dismiss()
        // Opens the store listing through the market scheme. If no app handles it,
        // ActivityNotFoundException is logged and the flow goes on.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + appPackageName)
                )
            )
        } catch (e: ActivityNotFoundException) {
            Log.e(tAG, "No store app found", e)
        }
        // Startup goes on even after the store is opened, so the splash keeps loading behind it.
        fetchData()
    }

    /**
     * "Not Now" skips the update and continues startup as usual.
     */
    override fun onNoClick(mDialog: Dialog, passType: Int) {
        mDialog.dismiss()
        fetchData()
    }

    /**
     * The tablet layout is used only when the isTablet resource is true and WebKeys.disableTablet
     * is false.
     */
    private val isTablet: Boolean
        get() = resources.getBoolean(R.bool.isTablet) && !WebKeys.disableTablet
}
