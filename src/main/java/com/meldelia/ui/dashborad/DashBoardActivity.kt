package com.meldelia.ui.dashborad

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.meldelia.application.AdvocateApp
import com.meldelia.constants.AdvocatePreference
import com.meldelia.web.WebKeys

/**
 * The preference under the given key must hold a color string that Color.parseColor accepts, such
 * as "#RRGGBB". The empty default, or a value that does not parse, makes it throw.
 */
fun View.setCustomBackGroundColor(appToolbarColor: String) {
    this.setBackgroundColor(Color.parseColor(AdvocatePreference.getStringValue(appToolbarColor, "")))
}

fun TextView.setFontFamilyValue() {
    this.typeface = AdvocateApp.getFontAwesome()
}

fun ConstraintLayout.setBackgroundStrokeColor() {
    val shape = GradientDrawable()
    // The outline uses the app text color, 3 px wide with 10 px rounded corners. A missing value
    // throws at the !!.
    val color = AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key, "")!!
    shape.setStroke(3, Color.parseColor(color))
    shape.cornerRadius = 10f
    background = shape
}

/**
 * This fills the background with the color stored under colorKey, using 30 px rounded corners. It
 * sets no stroke.
 */
fun TextView.setBackgroundStrokeColor(colorKey: String) {
    val shape = GradientDrawable()
    val color = AdvocatePreference.getStringValue(colorKey, "")!!
    shape.setColor(Color.parseColor(color))
    shape.cornerRadius = 30f
    background = shape
}

fun View.setLineBackgroundColorValue() {
    this.setBackgroundColor(
        Color.parseColor(
            AdvocatePreference.getStringValue(
                "dashboard_text_color",
                ""
            )
        )
    )
}

fun ConstraintLayout.setBackgroundColorValue(key: String) {
    this.setBackgroundColor(Color.parseColor(AdvocatePreference.getStringValue(key, "")))
}

/**
 * The key defaults to the dashboard text color.
 */
fun TextView.setTextColorValue(key: String = "dashboard_text_color") {
    this.setTextColor(Color.parseColor(AdvocatePreference.getStringValue(key, "")))
}

class DashBoardActivity : AppCompatActivity()
