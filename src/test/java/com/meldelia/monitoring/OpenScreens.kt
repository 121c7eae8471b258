package com.meldelia.monitoring

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meldelia.R
import com.meldelia.testing.signIn
import com.meldelia.testing.waitForStart
import com.meldelia.testing.waitUntil
import com.meldelia.ui.dashborad.DashBoardActivity
import com.meldelia.ui.fragmentedviews.FragmentViewActivity
import com.meldelia.web.WebKeys
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Both wait for the home's bonus answer too, which holds the review sites.

/** Opens a tile of Ann's home (user 11, Acme Solar) and returns the Intent of the screen it starts. */
fun openFromHome(tile: String, screen: Class<out Activity>): Intent {
    val home = Robolectric.buildActivity(DashBoardActivity::class.java, signIn("ann@advocate.test", "advocate-pass")).setup().get()
    val tiles = home.findViewById<RecyclerView>(R.id.rv_main_dashboard_menu)
    waitUntil { (tiles.adapter?.itemCount ?: 0) > 0 && WebKeys.writeReviewItem.isNotEmpty() }
    for (position in 0 until tiles.adapter!!.itemCount) {
        tiles.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val row = tiles.findViewHolderForAdapterPosition(position)?.itemView ?: continue
        if (tile in texts(row)) {
            row.performClick()
            return waitForStart(screen)
        }
    }
    throw AssertionError("No tile $tile")
}

/** Ann's tablet host with the screen of a sidebar entry opened. */
fun openFromSidebar(entry: String): FragmentViewActivity {
    val host = Robolectric.buildActivity(FragmentViewActivity::class.java, signIn("ann@advocate.test", "advocate-pass")).setup().get()
    val lists = listOf(R.id.rv_main_menu_sidebar, R.id.rv_left_menu_sidebar).map { host.findViewById<RecyclerView>(it) }
    waitUntil { lists.any { list -> (0 until list.childCount).any { entry in texts(list.getChildAt(it)) } } && WebKeys.writeReviewItem.isNotEmpty() }
    lists.first { list -> (0 until list.childCount).any { entry in texts(list.getChildAt(it)) } }.row(entry).performClick()
    return host
}

/** The texts shown in the view and below it. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The list's row that shows text, once the list shows it. */
fun RecyclerView.row(text: String): View {
    waitUntil { (0 until childCount).any { text in texts(getChildAt(it)) } }
    return (0 until childCount).map { getChildAt(it) }.first { text in texts(it) }
}
