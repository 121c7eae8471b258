package com.meldelia.testing

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import com.meldelia.R
import com.meldelia.constants.AdvocatePreference
import com.meldelia.stubserver.CompanyServer
import com.meldelia.ui.companycode.CompanyCodeActivity
import com.meldelia.ui.dashborad.DashBoardActivity
import com.meldelia.ui.fragmentedviews.FragmentViewActivity
import com.meldelia.ui.login.LoginActivity
import com.meldelia.ui.splashscreen.SplashScreenActivity
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the company's stand-in server (once per JVM) and puts its seed data back before each test. */
class CompanyServerRule : ExternalResource() {
    lateinit var server: CompanyServer

    override fun before() {
        retrofitAnswersOnMainThread()
        server = CompanyServer.start()
        CompanyServer.reset()
    }

    /** The answers still on their way reach this test, not the next one (see settle). */
    override fun after() = settle()
}

/**
 * Runs the main looper until nothing has come for 300 ms: Retrofit posts its answers to the main looper,
 * which the next test would otherwise run against its own, empty preferences; and some answers change
 * nothing a test can see.
 */
fun settle() {
    val looper = shadowOf(Looper.getMainLooper())
    var quiet = 0
    repeat(150) {
        looper.idle()
        Thread.sleep(20)
        quiet = if (looper.isIdle) quiet + 1 else 0
        if (quiet == 15) return
    }
}

/**
 * Runs the main looper and waits until condition holds: network answers come on OkHttp's threads and
 * are posted to the main looper. Fails after timeoutMs.
 */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    repeat((timeoutMs / 20).toInt()) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
    check(condition()) { "Condition not met within $timeoutMs ms" }
}

/**
 * Retrofit hands its answers to the main looper only where it finds Android's VM ("Dalvik"), as on a
 * device; Robolectric's JVM is not, so Retrofit's platform is picked once here as Android's.
 */
fun retrofitAnswersOnMainThread() {
    val vm = System.getProperty("java.vm.name")
    System.setProperty("java.vm.name", "Dalvik")
    try {
        Class.forName("retrofit2.Platform")
    } finally {
        System.setProperty("java.vm.name", vm)
    }
}

/**
 * Starts the app as Android starts it (the launcher, CompanyCodeActivity, loads the bundled company
 * 1001 and starts the splash) and returns the login screen, opened as the splash opens it.
 */
fun openLogin(): LoginActivity {
    val app = RuntimeEnvironment.getApplication()
    // As on a device where the user has allowed notifications (the launcher asks on first start).
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    Robolectric.buildActivity(CompanyCodeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
    waitForStart(SplashScreenActivity::class.java)
    return Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java)).setup().get()
}

/**
 * Signs in through the app's login screen (see openLogin): types email and password, taps Sign In and
 * waits until the session is stored and the next screen started. Returns that screen's Intent
 * (DashBoardActivity; FragmentViewActivity on a tablet).
 */
fun signIn(email: String, password: String): Intent {
    val login = openLogin()
    login.findViewById<EditText>(R.id.ed_new_login_UserName).setText(email)
    login.findViewById<EditText>(R.id.ed_new_login_password).setText(password)
    login.findViewById<Button>(R.id.btn_sign_in).performClick()
    val next = waitForStart(DashBoardActivity::class.java, FragmentViewActivity::class.java)
    check(AdvocatePreference.getStringValue("user_id", "") != "") { "No session stored" }
    return next
}

/** Waits until the app starts one of these activities and returns its Intent; other starts are passed over. */
fun waitForStart(vararg types: Class<out Activity>): Intent {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    var started: Intent? = null
    waitUntil {
        while (started == null) {
            val next = app.nextStartedActivity ?: break
            if (types.any { it.name == next.component?.className }) started = next
        }
        started != null
    }
    return started!!
}
