package com.meldelia

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.meldelia.stubserver.CompanyServer
import com.meldelia.testing.retrofitAnswersOnMainThread
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app in its host: the stand-in server, then the app as Android does (AdvocateApp, then
 * the manifest's launcher intent), follows the screens it opens until it settles, and prints the
 * screens left open with their visible texts. Run: mvn -pl app test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {

    @Test
    fun start() {
        retrofitAnswersOnMainThread()
        CompanyServer.start()
        val app = RuntimeEnvironment.getApplication()
        // As on a device where the user has allowed notifications (the launcher asks on first start).
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(launch, 0).first().activityInfo
        launch.setClassName(app.packageName, info.name)
        val opened = mutableListOf(open(info.targetActivity ?: info.name, launch))
        var quiet = 0
        val deadline = System.currentTimeMillis() + 60_000
        while (quiet < 350 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(app).nextStartedActivity
            if (next?.component != null) {
                println("-> ${next.component!!.className}")
                opened += open(next.component!!.className, next)
                quiet = 0
            } else {
                quiet++
                Thread.sleep(20)
            }
        }
        // The screens left open, the one on top last (each class once, as a new task replaces the old).
        for (activity in opened.filter { !it.isFinishing }.associateBy { it.javaClass }.values) {
            println("Screen: ${activity.javaClass.name}")
            texts(activity.window.decorView).forEach { println("  $it") }
        }
        CompanyServer.stop()
    }

    private fun open(className: String, intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(className) as Class<out Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
