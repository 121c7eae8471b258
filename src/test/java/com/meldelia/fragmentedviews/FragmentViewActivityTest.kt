package com.meldelia.fragmentedviews

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.meldelia.R
import com.meldelia.constants.AdvocatePreference
import com.meldelia.stubserver.CompanyServer
import com.meldelia.stubserver.routes.company
import com.meldelia.stubserver.routes.design
import com.meldelia.testing.CompanyServerRule
import com.meldelia.testing.waitUntil
import com.meldelia.ui.fragmentedviews.FragmentViewActivity
import com.meldelia.ui.sidebar.BottomSheetFragment
import com.meldelia.web.WebKeys
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "sw600dp")
class FragmentViewActivityTest {

    @get:Rule
    val server = CompanyServerRule()

    private fun signedIn() {
        AdvocatePreference.saveStringValue(WebKeys.AUTHORIZATION_KEY, CompanyServer.authorization)
        mapOf("user_id" to "11", "company_id" to "1", "company_code" to "1001", "firstname" to "Ann",
            "lastname" to "Advocate", "email" to "ann@advocate.test", "street1" to "11 Oak Street", "city" to "Austin",
            "sales_rep_app_enabled" to "1")
            .forEach { (k, v) -> AdvocatePreference.saveStringValue(k, v) }
        server.server.store.design(server.server.store.company("1001")!!).entrySet()
            .forEach { (k, v) -> AdvocatePreference.saveStringValue(k, v.asString) }
    }

    private fun row(list: RecyclerView, label: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(label) }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun sidebarEntriesOpenTheirScreens() {
        signedIn()
        val activity = Robolectric.buildActivity(FragmentViewActivity::class.java).setup().get()
        val nav = activity.findNavController(R.id.fcvMainFrameLayout)
        val main = activity.findViewById<RecyclerView>(R.id.rv_main_menu_sidebar)
        val left = activity.findViewById<RecyclerView>(R.id.rv_left_menu_sidebar)
        waitUntil { left.childCount > 0 }
        assertEquals(R.id.dashBoardFragment, nav.currentDestination?.id)
        assertEquals("Ann Advocate", activity.findViewById<TextView>(R.id.tv_profile_username).text.toString())

        row(left, "Settings").performClick()
        waitUntil { nav.currentDestination?.id == R.id.settingFragment }
        waitUntil { activity.findViewById<TextView>(R.id.tv_setting_userEmail)?.text.toString() == "ann@advocate.test" }
        assertEquals("11 Oak Street, Austin", activity.findViewById<TextView>(R.id.tv_setting_userAddress).text.toString())

        row(main, "Home").performClick()
        waitUntil { nav.currentDestination?.id == R.id.dashBoardFragment }
        assertEquals(listOf("activity_dash_board"), WebKeys.localNavStack)
    }

    @Test
    fun sheetSignsOut() {
        signedIn()
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(FragmentViewActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.ll_change_account_test).performClick()
        waitUntil { activity.supportFragmentManager.findFragmentByTag("BottomSheetFragment")?.view != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("BottomSheetFragment") as BottomSheetFragment
        sheet.requireView().findViewById<View>(R.id.tv_sidebar_logout_opt).performClick()
        var next: Intent? = null
        waitUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        assertEquals("", AdvocatePreference.getStringValue("user_id", ""))
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, next!!.component)
    }
}
