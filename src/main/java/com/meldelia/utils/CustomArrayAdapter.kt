/*
 * Spinner adapter that lets ArrayAdapter build each row and then recolours its text, so the closed
 * spinner and its open list both use textColor.
 */
package com.meldelia.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/**
 * A spinner adapter whose items are drawn in the company's text colour.
 */
class CustomArrayAdapter(
    context: Context,
    resource: Int,
    items: ArrayList<String>,
    private val textColor: Int
) : ArrayAdapter<String>(context, resource, items) {

    /**
     * resource must be a layout whose root is a TextView, or the cast throws ClassCastException;
     * recycled convertView rows are recoloured on every call.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        (view as TextView).setTextColor(textColor)
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent)
        (view as TextView).setTextColor(textColor)
        return view
    }
}
