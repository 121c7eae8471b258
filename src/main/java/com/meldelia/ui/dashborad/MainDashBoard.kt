/*
 * A bare RecyclerView holder around a dashboard tile view, with no binding of its own.
 */
package com.meldelia.ui.dashborad

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MainDashBoard(itemView: View) : RecyclerView.ViewHolder(itemView)
