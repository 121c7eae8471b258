/*
 * Builds the dashboard menu rows for a RecyclerView and restyles them when a row becomes the
 * selected one. Each row shows either a font glyph or a drawable icon picked by the item's key, an
 * optional count badge, and a label. Colors come from fixed sales-rep constants or from each menu
 * item, and a selected row swaps its text and background colors. Every bound row view is kept in
 * cardViewList, so cleanSelected, selectFirst and selectCard can later recolor rows without
 * rebinding them. onCreateViewHolder must run before any bind because it sets mContext and the
 * sales-rep colors.
 */
package com.meldelia.ui.dashborad

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.meldelia.R
import com.meldelia.application.AdvocateApp
import com.meldelia.constants.AdvocatePreference
import com.meldelia.interfaces.onMenuClickListener
import com.meldelia.model.LeftMenuResult
import com.meldelia.utils.AppConstants
import com.meldelia.utils.ComponentColor
import com.meldelia.web.WebKeys

/**
 * Adapter over listItem that reports taps through onMenuClickListener. isTablet picks the tablet
 * layout and turns on highlighting on tap and by navigation state. isSalesRepView switches to
 * fixed colors and to the nav-stack checks in validateNavStack.
 */
class MainDashBoardAdapter(var listItem: List<LeftMenuResult>,
                           var onMenuClickListener: onMenuClickListener,
                           var isTablet:Boolean = false,
                           val isSalesRepView: Boolean=false) :
    RecyclerView.Adapter<MainDashBoard>(), SidebarActions {

    /**
     * Default text color, replaced on view creation in sales-rep mode or on every bind otherwise,
     * so outside sales-rep mode it holds the colors of the row bound most recently.
     */
    private var btnTextColor = "#ffffff"
    private var btnBgColor = "#000000"
    /**
     * Set from the parent in onCreateViewHolder; used for getColor and getString while binding, so
     * binding before any view is created would throw UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context
    /**
     * Every distinct row view that has been bound, kept for later restyling; views are added and
     * never removed, so the list grows to the number of views the RecyclerView creates.
     */
    private val cardViewList: ArrayList<View> = ArrayList()
    /**
     * Starts at 1 and is refreshed from AppConstants only outside sales-rep mode; a value of 2
     * swaps the share row's label for the invite-advocates string.
     */
    private var tcpaSelected = 1

    /**
     * Picks the tablet or phone row layout and loads the mode-dependent settings before inflating
     * the view without attaching it to the parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainDashBoard {
        val layout = if (isTablet) R.layout.item_main_dashboard_layout_tablet
        else R.layout.item_main_dashboard_layout

        mContext = parent.context
        // Sales-rep rows all share one color pair, read here once per created view rather than per
        // bind.
        if(isSalesRepView){
            btnTextColor = AppConstants.salesRepBtnTextColor
            btnBgColor = AppConstants.salesRepBtnColor
        }else{
            tcpaSelected = AppConstants.TCPASelected
        }
        return MainDashBoard(
            LayoutInflater.from(parent.context).inflate(
                layout,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = listItem.size

    /**
     * Resets the row, applies colors, chooses the icon and badge by key, sets the glyph and label,
     * wires the tap handler and finally highlights the home row if needed; later steps override
     * colors set by earlier ones, so this order decides what the row shows.
     */
    override fun onBindViewHolder(holder: MainDashBoard, position: Int) {

        // The same view object is recorded only once, even though a recycled view is bound many
        // times.
        if(!cardViewList.contains(holder.itemView)) {
            cardViewList.add(holder.itemView)
        }
        // cleanSelected reads this tag back to recolor the view with the item it currently shows.
        holder.itemView.tag = listItem[position]
        //not sales rep view: colors come from each menu item
        if(!isSalesRepView) {
            btnTextColor = listItem[position].text_color
            btnBgColor = listItem[position].bg_color
        }

        // The glyph text set further down is a code point that only renders with this icon font.
        holder.itemView.findViewById<TextView>(R.id.tv_main_dashboard_menu_icon)
            .setTypeface(AdvocateApp.fontAwesome)
        // A recycled view may come from another row: it starts with the glyph and no drawable or
        // badge, and the rows below change what they need.
        holder.itemView.findViewById<TextView>(R.id.tv_main_dashboard_menu_icon).visibility = View.VISIBLE
        holder.itemView.findViewById<ImageView>(R.id.iv_ContactUs_icon).visibility = View.GONE
        holder.itemView.findViewById<TextView>(R.id.tv_dashboardMessage_count).visibility = View.GONE
        // Normal, unselected colors for glyph and title; the selected state uses the background
        // color for text instead.
        ComponentColor.setTextColor(
            holder.itemView.findViewById<TextView>(R.id.tv_main_dashboard_menu_icon),
            btnTextColor
        )
        ComponentColor.setTextColor(
            holder.itemView.findViewById<TextView>(R.id.tv_main_dashboard_menu_title),
            btnTextColor
        )
        // Normal state passes background then text color; every selected state in this class
        // passes the same two colors in the reverse order.
        if (isTablet)ComponentColor.setTabletBgActive(
            holder.itemView.findViewById(R.id.cv_main_menu_background),
            btnBgColor,
            btnTextColor
        )
        // Rows with these keys show a drawable instead of the glyph, tinted with the text color
        // through SRC_IN so the drawable's own colors are replaced by the tint.
        if(listItem[position].key.equals("contact_us")){
            holder.itemView.findViewById<TextView>(R.id.tv_main_dashboard_menu_icon).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.iv_ContactUs_icon).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.iv_ContactUs_icon).setColorFilter(
                Color.parseColor(btnTextColor), android.graphics.PorterDuff.Mode.SRC_IN
            )
            holder.itemView.findViewById<ImageView>(R.id.iv_ContactUs_icon).setImageResource(R.drawable.ic_telephone)
        }else {
            if (listItem[position].key.equals("advocates")) {
                holder.itemView.findViewById<TextView>(R.id.tv_main_dashboard_menu_icon)
                    .visibility = View.GONE
                holder.itemView.findViewById<ImageView>(R.id.iv_ContactUs_icon).visibility =
                    View.VISIBLE
                holder.itemView.findViewById<ImageView>(R.id.iv_ContactUs_icon).setColorFilter(
                    Color.parseColor(btnTextColor),
                    android.graphics.PorterDuff.Mode.SRC_IN
                )
                holder.itemView.findViewById<ImageView>(R.id.iv_ContactUs_icon)
                    .setImageResource(R.drawable.ic_advocates)

                // On tablets the row is highlighted when its screen is on the navigation stack;
                // validateNavStack does nothing outside sales-rep mode.
                if(isTablet) validateNavStack(holder.itemView, "activity_advocates_tree")
            } else {
                if (listItem[position].key.equals("my_app_code")) {
                    holder.itemView.findViewById<TextView>(R.id.tv_main_dashboard_menu_icon)
                        .visibility = View.GONE
                    holder.itemView.findViewById<ImageView>(R.id.iv_ContactUs_icon).visibility =
                        View.VISIBLE
                    holder.itemView.findViewById<ImageView>(R.id.iv_ContactUs_icon).setColorFilter(
                        Color.parseColor(btnTextColor),
                        android.graphics.PorterDuff.Mode.SRC_IN
                    )
                    holder.itemView.findViewById<ImageView>(R.id.iv_ContactUs_icon)
                        .setImageResource(R.drawable.ic_my_app_qr_code)

                    if(isTablet) validateNavStack(holder.itemView, "activity_qr_code_sales_rep")
                } else {
                    // Keys not caught above; only the else branch and the icon rows here change
                    // glyph visibility, the badge rows keep the reset state.
                    when (listItem[position].key) {
                        "follow_ups" -> {
                            // Shows the number of follow-ups held in WebKeys, for example three
                            // entries show "3"; with none the badge stays hidden.
                            if (WebKeys.addedFollowUps.size > 0) {
                                holder.itemView.findViewById<TextView>(R.id.tv_dashboardMessage_count)
                                    .visibility = View.VISIBLE
                                holder.itemView.findViewById<TextView>(R.id.tv_dashboardMessage_count).text =
                                    WebKeys.addedFollowUps.size.toString()

                                // Context.getColor needs API 23, so on older devices the badge
                                // shows with the layout's own tint and text color.
                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                                    holder.itemView.findViewById<TextView>(R.id.tv_dashboardMessage_count)
                                        .backgroundTintList = ColorStateList.valueOf(
                                            mContext.getColor(
                                                R.color.sales_rep_count_orange
                                            )
                                        )
                                    holder.itemView.findViewById<TextView>(R.id.tv_dashboardMessage_count)
                                        .setTextColor(mContext.getColor(R.color.black))
                                }
                            }else{
                                holder.itemView.findViewById<TextView>(R.id.tv_dashboardMessage_count)
                                    .visibility = View.GONE
                            }



                            // Follow-up highlighting on tablets also checks the live navigation
                            // destination, not only the local nav stack.
                            if (isTablet) {
                                val navHostFragment =
                                    (holder.itemView.context as Activity).findNavController(R.id.fcvMainFrameLayout)

                                // With no current destination the label is null and toString gives
                                // "null", which fails the equality test and takes the normal-color
                                // branch.
                                val currDestination = navHostFragment.currentDestination?.label
                                if (currDestination.toString().isNotEmpty() && currDestination.toString()
                                        .equals("activity_follow_up")
                                ) {
                                    // The single-argument setColorFilter blends with SRC_ATOP,
                                    // unlike the SRC_IN tint used when the icon is first set.
                                    holder.itemView.findViewById<ImageView>(R.id.iv_ContactUs_icon)
                                        .setColorFilter(
                                            Color.parseColor(btnBgColor)
                                        )
                                    holder.itemView.findViewById<TextView>(R.id.tv_main_dashboard_menu_icon).setTextColor(
                                        ColorStateList.valueOf(Color.parseColor(btnBgColor))
                                    )
                                    holder.itemView.findViewById<TextView>(R.id.tv_main_dashboard_menu_title).setTextColor(
                                        ColorStateList.valueOf(Color.parseColor(btnBgColor))
                                    )
                                    // Selected look: text and background colors passed in swapped
                                    // order.
                                    ComponentColor.setTabletBgActive(
                                        holder.itemView.findViewById(R.id.cv_main_menu_background),
                                        btnTextColor,
                                        btnBgColor
                                    )
                                } else {
                                    holder.itemView.findViewById<ImageView>(R.id.iv_ContactUs_icon)
                                        .setColorFilter(
                                            Color.parseColor(btnTextColor)
                                        )
                                    holder.itemView.findViewById<TextView>(R.id.tv_main_dashboard_menu_icon).setTextColor(
                                        ColorStateList.valueOf(Color.parseColor(btnTextColor))
                                    )
                                    holder.itemView.findViewById<TextView>(R.id.tv_main_dashboard_menu_title).setTextColor(
                                        ColorStateList.valueOf(Color.parseColor(btnTextColor))
                                    )
                                    ComponentColor.setTabletBgActive(
                                        holder.itemView.findViewById(R.id.cv_main_menu_background),
                                        btnBgColor,
                                        btnTextColor
                                    )
                                }
                            }
                            // Runs after the branch above, so in sales-rep mode a follow-up screen
                            // on the nav stack highlights the row even when it is not the current
                            // destination.
                            if(isTablet) validateNavStack(holder.itemView, "activity_follow_up")
                        }
                        "referral_history" -> {
                            // The leads badge is shown only in sales-rep view; in any other view
                            // it stays hidden whatever the count.
                            if (isSalesRepView&&
                                (WebKeys.addedLeads.size) > 0) {
                                holder.itemView.findViewById<TextView>(R.id.tv_dashboardMessage_count)
                                    .visibility = View.VISIBLE
                                holder.itemView.findViewById<TextView>(R.id.tv_dashboardMessage_count).text =
                                    (WebKeys.addedLeads.size).toString()

                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                                    holder.itemView.findViewById<TextView>(R.id.tv_dashboardMessage_count)
                                        .backgroundTintList = ColorStateList.valueOf(
                                        mContext.getColor(
                                            R.color.sales_rep_count_orange
                                        )
                                    )
                                    holder.itemView.findViewById<TextView>(R.id.tv_dashboardMessage_count)
                                        .setTextColor(mContext.getColor(R.color.black))
                                }
                            }else{
                                holder.itemView.findViewById<TextView>(R.id.tv_dashboardMessage_count)
                                    .visibility = View.GONE
                            }

                            if(isTablet) validateNavStack(holder.itemView, "activity_referral_history")
                        }
                        "chat" -> {
                            holder.itemView.findViewById<TextView>(R.id.tv_main_dashboard_menu_icon)
                                .visibility = View.GONE
                            holder.itemView.findViewById<ImageView>(R.id.iv_ContactUs_icon).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<ImageView>(R.id.iv_ContactUs_icon).setColorFilter(
                                Color.parseColor(btnTextColor),
                                android.graphics.PorterDuff.Mode.SRC_IN
                            )
                            holder.itemView.findViewById<ImageView>(R.id.iv_ContactUs_icon)
                                .setImageResource(R.drawable.ic_chat_sales_rep_dashboard)

                            // The chat row counts as active for either of two destinations;
                            // validateNavStack only adds highlighting, so either match selects it.
                            if(isTablet) {
                                validateNavStack(holder.itemView, "activity_chat_room")
                                validateNavStack(holder.itemView, "activity_referral_history_chat")
                            }
                        }
                        "share" ->{
                            if(isTablet) validateNavStack(holder.itemView, "activity_share_advocate_divided")
                        }else -> {
                        holder.itemView.findViewById<ImageView>(R.id.iv_ContactUs_icon).visibility =
                            View.GONE
                        holder.itemView.findViewById<TextView>(R.id.tv_main_dashboard_menu_icon).visibility =
                            View.VISIBLE
                    }
                    }
                }
            }
        }
        // The card background is set to the row's background color after all the branches above.
        holder.itemView.findViewById<CardView>(R.id.cv_main_menu_background).setCardBackgroundColor(ColorStateList.valueOf(Color.parseColor(btnBgColor)))

        // The item's icon is a hexadecimal code point turned into its characters; for example
        // "f015" parses to 61461 and gives one character. A value that is not hex throws
        // NumberFormatException, and a number outside the Unicode range makes toChars throw.
        holder.itemView.findViewById<TextView>(R.id.tv_main_dashboard_menu_icon).text =
            String(
                Character.toChars(
                    listItem[position].icon.toInt(
                        16
                    )
                )
            )
        //Load Message Count
        if (listItem[position].key.equals("messaging")
            && AdvocatePreference.getStringValue("unreadMessage", "0") != "0"
        ) {

            // The stored unread count is shown as saved; when the preference is missing or "0" the
            // badge keeps the hidden state from the reset above.
            holder.itemView.findViewById<TextView>(R.id.tv_dashboardMessage_count).visibility =
                View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_dashboardMessage_count).text =
                AdvocatePreference.getStringValue("unreadMessage", "")
        }

        // Only the displayed title changes; the item's label is kept, and cleanSelected and
        // selectCard compare against the displayed title.
        if (listItem[position].key.equals("share") && tcpaSelected == 2) {
            holder.itemView.findViewById<TextView>(R.id.tv_main_dashboard_menu_title).text =
                mContext.resources.getString(R.string.invite_advocates)
        } else {
            holder.itemView.findViewById<TextView>(R.id.tv_main_dashboard_menu_title).text =
                listItem[position].label
        }


        // position and this row's colors are captured when the row is bound.
        val rowTextColor = btnTextColor
        // Read by the tap handler instead of the fields, which later binds overwrite.
        val rowBgColor = btnBgColor
        // Tapping on a tablet clears every recorded row first, then gives this row the selected
        // look; on phones only the listener is notified.
        holder.itemView.setOnClickListener {
            if (isTablet) {
                cleanSelected()
                holder.itemView.findViewById<ImageView>(R.id.iv_ContactUs_icon).setColorFilter(
                    Color.parseColor(rowBgColor)
                )
                holder.itemView.findViewById<TextView>(R.id.tv_main_dashboard_menu_icon).setTextColor(
                    ColorStateList.valueOf(Color.parseColor(rowBgColor))
                )
                holder.itemView.findViewById<TextView>(R.id.tv_main_dashboard_menu_title).setTextColor(
                    ColorStateList.valueOf(Color.parseColor(rowBgColor))
                )
                ComponentColor.setTabletBgActive(
                    holder.itemView.findViewById(R.id.cv_main_menu_background),
                    rowTextColor,
                    rowBgColor
                )
            }

            // Sends the position captured when this row was bound together with the item at that
            // position.
            onMenuClickListener.onMenuSelection(position, listItem[position])

        }
        // Home is highlighted only when the dashboard is the single entry on the local nav stack;
        // for example a stack of just "activity_dash_board" selects it, while any second entry
        // leaves it normal. This check is not limited to tablets or sales-rep view.
        if((listItem[position].key.equals("home") &&
                    WebKeys.localNavStack.contains("activity_dash_board") &&
                    WebKeys.localNavStack.size == 1)) {
            holder.itemView.findViewById<TextView>(R.id.tv_main_dashboard_menu_icon).setTextColor(
                ColorStateList.valueOf(Color.parseColor(btnBgColor))
            )
            holder.itemView.findViewById<TextView>(R.id.tv_main_dashboard_menu_title).setTextColor(
                ColorStateList.valueOf(Color.parseColor(btnBgColor))
            )
            holder.itemView.findViewById<ImageView>(R.id.iv_ContactUs_icon).setColorFilter(
                Color.parseColor(btnBgColor)
            )
            ComponentColor.setTabletBgActive(
                holder.itemView.findViewById(R.id.cv_main_menu_background),
                btnTextColor,
                btnBgColor
            )
        }
    }

    /**
     * Gives a row the selected look when the sales-rep view is active and the named destination is
     * on WebKeys.localNavStack; it uses the field colors, which in this mode are the fixed
     * sales-rep pair.
     */
    private fun validateNavStack(
        itemView: View,
        currDestination: String
    ) {
        if (isSalesRepView&&
            WebKeys.localNavStack.contains(currDestination)
        ) {
                itemView.findViewById<TextView>(R.id.tv_main_dashboard_menu_icon).setTextColor(
                    ColorStateList.valueOf(Color.parseColor(btnBgColor))
                )
                itemView.findViewById<TextView>(R.id.tv_main_dashboard_menu_title).setTextColor(
                    ColorStateList.valueOf(Color.parseColor(btnBgColor))
                )
                itemView.findViewById<ImageView>(R.id.iv_ContactUs_icon).setColorFilter(
                    Color.parseColor(btnBgColor)
                )
            ComponentColor.setTabletBgActive(
                itemView.findViewById(R.id.cv_main_menu_background),
                btnTextColor,
                btnBgColor
            )
        }
    }

    /**
     * Puts recorded rows back into the normal look before a new row is selected. Sales-rep rows
     * use the shared fixed colors; other rows use the colors of the item in their tag.
     */
    override fun cleanSelected() {
        if(isSalesRepView){
            for (itemView in cardViewList) {
                val tempList = ArrayList<LeftMenuResult>()
               for (item in listItem){
                   if(item.label == "Home"){
                       tempList.add(item)
                   }
               }

                // Matching is by the row's displayed title, lowercased with the default locale,
                // against each item's lowercased label.
                var title = itemView.findViewById<TextView>(R.id.tv_main_dashboard_menu_title).text.toString().toLowerCase()
                tempList.clear()

                for(item in listItem){
                    if(item.label.toLowerCase() == title){
                        tempList.add(item)
                    }
                }

                // Only rows whose title equals some label are reset; a share row showing the
                // invite-advocates string is reset only if that text equals a label.
                if(tempList.isNotEmpty()){
                    ComponentColor.setTabletBgActive(itemView.findViewById(R.id.cv_main_menu_background), btnBgColor, btnTextColor)
                    itemView.findViewById<ImageView>(R.id.iv_ContactUs_icon).setColorFilter(Color.parseColor(btnTextColor))
                    itemView.findViewById<TextView>(R.id.tv_main_dashboard_menu_icon).setTextColor(ColorStateList.valueOf(Color.parseColor(btnTextColor)))
                    itemView.findViewById<TextView>(R.id.tv_main_dashboard_menu_title).setTextColor(ColorStateList.valueOf(Color.parseColor(btnTextColor)))
                }
            }
        }else{
            // Each recorded view takes the colors of the menu item it was last bound to.
            for (itemView in cardViewList) {
                // Safe to cast because each recorded view gets its tag in the same bind that adds
                // it to the list.
                val item = itemView.tag as LeftMenuResult
                ComponentColor.setTabletBgActive(itemView.findViewById(R.id.cv_main_menu_background), item.bg_color, item.text_color)
                itemView.findViewById<ImageView>(R.id.iv_ContactUs_icon).setColorFilter(Color.parseColor(item.text_color))
                itemView.findViewById<TextView>(R.id.tv_main_dashboard_menu_icon).setTextColor(ColorStateList.valueOf(Color.parseColor(item.text_color)))
                itemView.findViewById<TextView>(R.id.tv_main_dashboard_menu_title).setTextColor(ColorStateList.valueOf(Color.parseColor(item.text_color)))
            }
        }

    }

    /**
     * Selects the first view ever recorded, which shows whatever row it was last bound to; with no
     * bound views nothing happens.
     */
    override fun selectFirst() {
        if (cardViewList.size > 0) {
            cardViewList[0].findViewById<ImageView>(R.id.iv_ContactUs_icon)
                .setColorFilter(Color.parseColor(btnBgColor))
            ComponentColor.setTextColor(
                cardViewList[0].findViewById<TextView>(R.id.tv_main_dashboard_menu_icon),
                btnBgColor
            )
            ComponentColor.setTextColor(
                cardViewList[0].findViewById<TextView>(R.id.tv_main_dashboard_menu_title),
                btnBgColor
            )
            // Sets the card background to the text color, and the next call applies the selected
            // style to the same card.
            cardViewList[0].findViewById<CardView>(R.id.cv_main_menu_background)
                .setCardBackgroundColor(ColorStateList.valueOf(Color.parseColor(btnTextColor)))
            ComponentColor.setTabletBgActive(
                cardViewList[0].findViewById(R.id.cv_main_menu_background),
                btnTextColor,
                btnBgColor
            )
        }

    }

    /**
     * Selects rows by a fixed mapping from index to title: 1 picks "referrals", 2 picks
     * "advocates", and any other index picks "home". Other rows are not cleared here.
     */
    override fun selectCard(index: Int) {
        for (itemView in cardViewList) {
            var menuKey = "home"
            // Worked through for index 2: this line gives "home" because the index is not 1, and
            // the next line replaces it with "advocates".
            menuKey = if(index == 1) "referrals" else "home"
            menuKey = if(index == 2) "advocates" else menuKey

            var title = itemView.findViewById<TextView>(R.id.tv_main_dashboard_menu_title).text.toString().toLowerCase()

            // Compared with the lowercased displayed title, so a label "Home" matches key "home";
            // a row whose title has been replaced does not match.
            if(menuKey.equals(title)){
                itemView.findViewById<ImageView>(R.id.iv_ContactUs_icon).setColorFilter(Color.parseColor(btnBgColor))
                ComponentColor.setTextColor(itemView.findViewById(R.id.tv_main_dashboard_menu_icon), btnBgColor)
                ComponentColor.setTextColor(itemView.findViewById(R.id.tv_main_dashboard_menu_title), btnBgColor)
                itemView.findViewById<CardView>(R.id.cv_main_menu_background).setCardBackgroundColor(ColorStateList.valueOf(Color.parseColor(btnTextColor)))
                ComponentColor.setTabletBgActive(
                    itemView.findViewById(R.id.cv_main_menu_background),
                    btnTextColor,
                    btnBgColor
                )
            }
        }
    }


}
