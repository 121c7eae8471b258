/*
 * disableButton turns off click, focus and enabled state on the card and sets its elevation to
 * zero. It then recolors the card background and the item's button elements by passing the stored
 * app button color (default "#000") and the given text color through
 * ComponentColor.getGradientColor together with disabledBtnOpacity.
 */
package com.meldelia.utils

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.cardview.widget.CardView
import com.meldelia.constants.AdvocatePreference
import com.meldelia.web.WebKeys

object UIFunctions {
    const val disabledBtnOpacity = "65"

    fun disableButton(cardView: CardView, itemView: View, btnTextColor: String) {

        cardView.isClickable = false
        cardView.isFocusable = false
        cardView.isEnabled = false
        cardView.cardElevation = 0f
        // Color.parseColor throws IllegalArgumentException if the combined color string cannot be
        // parsed.
        cardView.setCardBackgroundColor(ColorStateList.valueOf(Color.parseColor(ComponentColor.getGradientColor(
            AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_BUTTON_COLOR.key, "#000").toString(),
            disabledBtnOpacity))))
        ComponentColor.setButtonElementsColor(ComponentColor.getGradientColor(btnTextColor, disabledBtnOpacity), itemView)

    }



}
