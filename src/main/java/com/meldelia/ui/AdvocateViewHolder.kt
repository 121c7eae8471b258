/*
 * A RecyclerView holder that keeps only the item view and binds no fields.
 */
package com.meldelia.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AdvocateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
