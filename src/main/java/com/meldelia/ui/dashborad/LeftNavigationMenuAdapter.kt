package com.meldelia.ui.dashborad

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.meldelia.R
import com.meldelia.constants.AdvocatePreference
import com.meldelia.interfaces.onMenuClickListener
import com.meldelia.model.LeftMenuResult
import com.meldelia.utils.AppConstants
import com.meldelia.utils.ComponentColor
import com.meldelia.web.WebKeys

class LeftNavigationMenuAdapter(
    var listItem: List<LeftMenuResult>,
    var onMenuClickListener: onMenuClickListener,
    var isTablet: Boolean = false,
    val isSalesRepView: Boolean = false
) :
    RecyclerView.Adapter<LeftMenuView>(), SidebarActions {

    /**
     * Holds every item view that has been bound, each added only once, so that cleanSelected can
     * reset all of them.
     */
    var viewList = ArrayList<View>()
    private lateinit var mContext: Context
    /**
     * Stays 1 for the sales rep view. There the share item always keeps its server label.
     */
    private var tcpaSelected = 1
    private lateinit var typefaceBold: Typeface
    private lateinit var typefaceMedium: Typeface

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeftMenuView {
        mContext = parent.context;
        var layout = R.layout.item_left_navigration_menu_layout
        if (isTablet) {
            layout = R.layout.item_left_navigration_menu_layout_tablet
        }
        if (!isSalesRepView) {
            // Read again each time a holder is created, not on each bind.
            tcpaSelected = AppConstants.getTCPASelected()
        }

        // Both typefaces are set only here. cleanSelected and the tablet click handler need at
        // least one holder to exist first, or lateinit throws.
        typefaceBold = Typeface.createFromAsset(parent.resources.assets, "fonts/montserrat_bold.ttf")
        typefaceMedium =
            Typeface.createFromAsset(parent.resources.assets, "fonts/montserrat_medium.ttf")

        return LeftMenuView(
            LayoutInflater.from(parent.context)
                .inflate(layout, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return listItem.size
    }

    override fun onBindViewHolder(holder: LeftMenuView, position: Int) {
        if (!viewList.contains(holder.itemView)) {
            viewList.add(holder.itemView)
        }
        // On tablet a fixed dark color replaces the stored left menu text color. cleanSelected
        // follows the same rule so the two stay consistent.
        var color = AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.APP_LEFT_MENU_TEXT_COLOR.key, "")!!
        if (isTablet) {
            color = "#152035"
        }
        ComponentColor.setTextColor(
            holder.itemView.findViewById(R.id.tv_left_navigration_menu_title),
            color
        )

        // The badge is shown only for the messaging item, and only when the stored unread count is
        // not "0".
        if (listItem[position].key == "messaging" && AdvocatePreference.getStringValue(
                "unreadMessage",
                "0"
            ) != "0"
        ) {
            holder.itemView.findViewById<TextView>(R.id.tv_counter).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_counter).text =
                AdvocatePreference.getStringValue(
                    "unreadMessage",
                    ""
                )
        }

        ComponentColor.setLeftMenuTintColor(holder.itemView.findViewById(R.id.iv_left_navigration_menu_arrow))

        // When the TCPA value is 2, the share item shows the invite string instead of its server
        // label.
        if (listItem[position].key == "share" && tcpaSelected == 2) {
            holder.itemView.findViewById<TextView>(R.id.tv_left_navigration_menu_title).text =
                mContext.resources.getString(R.string.invite_advocates)
        } else {
            holder.itemView.findViewById<TextView>(R.id.tv_left_navigration_menu_title).text =
                listItem[position].label
        }

        // On tablet, every tracked title is first reset to medium, then this one is bolded, so
        // only one looks selected. The position is captured when the item is bound.
        holder.itemView.setOnClickListener {
            if (isTablet) {
                cleanSelected()
                holder.itemView.findViewById<TextView>(R.id.tv_left_navigration_menu_title).typeface =
                    typefaceBold
            }
            onMenuClickListener.onMenuSelection(position, listItem[position])
        }

        // The "downtiers" entry is hidden and collapsed to zero size
        if ((listItem[position].key == "downtiers")) {
            holder.itemView.findViewById<LinearLayout>(R.id.rel_main)?.visibility =
                View.GONE
            holder.itemView.findViewById<LinearLayout>(R.id.rel_main)?.layoutParams =
                RecyclerView.LayoutParams(0, 0)

        }
    }


    /**
     * Resets each tracked title to the menu text color and the medium typeface. Bold comes back
     * only through a click.
     */
    override fun cleanSelected() {
        var color = AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.APP_LEFT_MENU_TEXT_COLOR.key, "")!!
        if (isTablet) {
            color = "#152035"
        }
        for (view in viewList) {
            ComponentColor.setTextColor(
                view.findViewById(R.id.tv_left_navigration_menu_title),
                color
            )
            view.findViewById<TextView>(R.id.tv_left_navigration_menu_title).typeface =
                typefaceMedium
        }
    }

    /**
     * selectCard and selectFirst do nothing in this adapter.
     */
    override fun selectCard(position: Int) {

    }

    override fun selectFirst() {

    }
}
