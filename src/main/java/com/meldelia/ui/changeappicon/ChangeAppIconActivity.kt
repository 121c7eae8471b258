/*
 * Shows the launcher's original icon next to the company image and sends the user to one of two
 * follow-up screens from its two buttons, closing itself either way.
 */
package com.meldelia.ui.changeappicon

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.meldelia.R
import com.meldelia.baseclass.BaseActivity
import com.meldelia.ui.changedefault.ChangeDefaultIconActivity
import com.meldelia.utils.AppConstants
import com.meldelia.utils.ComponentColor

/**
 * Asks whether the launcher shows the company's icon (FinalIconChangeActivity) or the original
 * one (ChangeDefaultIconActivity).
 */
class ChangeAppIconActivity : BaseActivity() {

    override fun getLayout(): Int {
        return R.layout.activity_change_app_icon
    }

    override fun init() {
        ComponentColor.setNavigationBarTheme(findViewById<View>(R.id.navigationLayout), 0, this, null)
        findViewById<View>(R.id.navigationLayout).findViewById<TextView>(R.id.textTitle).text =
            getString(R.string.str_change_app_icon_title)
        findViewById<View>(R.id.navigationLayout).findViewById<ImageView>(R.id.imgBack)
            .setOnClickListener { finish() }
        // The left preview is the bundled ic_launcher drawable; the right one is filled by
        // AppConstants.setCompanyImage.
        findViewById<ImageView>(R.id.img_original_icon).setImageResource(R.drawable.ic_launcher)
        AppConstants.setCompanyImage(findViewById(R.id.img_new_icon))
        findViewById<Button>(R.id.btn_yes_i_want).setOnClickListener {
            startActivity(Intent(this, FinalIconChangeActivity::class.java))
            // Finishing after each start removes this question from the back stack, so back from
            // either follow-up screen skips it.
            finish()
        }
        findViewById<Button>(R.id.btn_no_i_want).setOnClickListener {
            startActivity(Intent(this, ChangeDefaultIconActivity::class.java))
            finish()
        }
    }
}
