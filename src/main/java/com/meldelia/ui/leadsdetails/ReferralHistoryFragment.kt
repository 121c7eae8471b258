package com.meldelia.ui.leadsdetails

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager

import com.meldelia.R
import com.meldelia.baseclass.BaseFragment
import com.meldelia.constants.AdvocatePreference
import com.meldelia.database.DBHelper
import com.meldelia.ui.fragments.BonusReferralFragment
import com.meldelia.ui.fragments.UnverifiedReferralFragment
import com.meldelia.utils.AppConstants
import com.meldelia.utils.ComponentColor
import com.meldelia.web.WebKeys

import kotlinx.android.synthetic.main.activity_referral_history.*

import java.util.HashMap

/**
 * The referral history: the advocate's referrals by status with Extra Pay, or the sales rep's
 * referrals with their search. The tablet shows it at referralHistoryFragment (argument
 * isShareReferral), the phone in ReferralHistoryActivity (extra isShareReferral).
 */
class ReferralHistoryFragment : BaseFragment() {

    private lateinit var adapter: ReferralPagerAdapter
    private var isShareReferralHistory: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.activity_referral_history, container, false)

    /**
     * applyScreenTheme must run before setTabLayoutView, because it sets isShareReferralHistory,
     * which each pager adapter receives when the tabs are built.
     */
    override fun init() {
        if (!WebKeys.localNavStack.contains("activity_referral_history")) WebKeys.localNavStack.add("activity_referral_history")
        // Apply themes here
        applyScreenTheme()

        // set tab layout view...
        setTabLayoutView()
        // Search is offered to sales reps only
        if (AppConstants.isSalesRepUserLogged(true)) {
            val imgFind = nl_referral_history.findViewById<ImageView>(R.id.imgFind)
            imgFind?.visibility = View.VISIBLE
            // Set up the search icon
            initBinding()
        } else {
            val imgFind = nl_referral_history.findViewById<ImageView>(R.id.imgFind)
            imgFind?.visibility = View.GONE
        }
    }

    /**
     * Tints the search icon and sets its click listener, which toggles the search box of the current tab
     */
    private fun initBinding() {
        nl_referral_history.findViewById<ImageView>(R.id.imgFind)?.apply {
            // Set color for Find icon
            val toolbarTextColor = AdvocatePreference.getStringValue(
                WebKeys.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key, ""
            )
            // The stored colour must be a string Color.parseColor accepts, such as "#RRGGBB". The
            // empty default makes it throw.
            setColorFilter(
                Color.parseColor(
                    toolbarTextColor!!
                )
            )
        }
        // Set click listener for search action in Referral history
        nl_referral_history.findViewById<ImageView>(R.id.imgFind).setOnClickListener {
            // Search box exists only in UnverifiedReferralFragment tabs
            val fragment = adapter.getItem(AppConstants.currentTabSelectPosition)
            // The Extra Pay tab is a BonusReferralFragment with no search box, so the click does
            // nothing there.
            if (fragment is UnverifiedReferralFragment) {
                fragment.toggleSearchBox()
            }
        }
    }

    private fun setTabLayoutView() {

        // Back in the tablet's host the view is new, but its pages are still this screen's.
        if (::adapter.isInitialized) vp_referral_history.adapter = adapter else setupViewPager(vp_referral_history)
        // A limit of 1 keeps only the pages next to the current one alive. The other
        // UnverifiedReferralFragment pages lose their views when off screen.
        vp_referral_history.offscreenPageLimit = 1

        tb_referral_count.setupWithViewPager(vp_referral_history)

        // The shared AppConstants.currentTabSelectPosition picks the starting page. The listener
        // below keeps it equal to the shown page, so the search click in initBinding resolves the
        // fragment on screen.
        vp_referral_history.currentItem = AppConstants.currentTabSelectPosition
        vp_referral_history.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Remember the selected tab for the search action
                AppConstants.currentTabSelectPosition = position
            }
        })
        // The TabLayout's first child is the strip that holds the tab views, so dividers set on it
        // appear between tabs.
        val tabStrip: LinearLayout = tb_referral_count.getChildAt(0) as LinearLayout
        tabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE)
        val drawable = GradientDrawable()
        drawable.setColor(
            Color.parseColor(
                AdvocatePreference.getStringValue(
                    WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key, ""
                )
            )
        )
        // LinearLayout sizes its dividers from the drawable's intrinsic size, and a
        // GradientDrawable has none until setSize is called. The result is a 3 px divider inset 60
        // px at each end.
        drawable.setSize(3, 3)
        tabStrip.setDividerPadding(60)
        tabStrip.setDividerDrawable(drawable)
    }

    /**
     * Set theme UI defined here
     */
    private fun applyScreenTheme() {
        // When the extra is absent this is false, and the normal referral-history title is shown.
        isShareReferralHistory = arguments?.getBoolean("isShareReferral")
            ?: mActivity.intent.getBooleanExtra("isShareReferral", false)
        // Set background color and Image for Screen and navigation bar
        ComponentColor.setNavigationBarTheme(
            nl_referral_history,
            1,
            mContext,
            iv_referral_history_main
        )
        // Default hide third view
        nl_referral_history.findViewById<TextView>(R.id.textRight).visibility = View.GONE
        nl_referral_history.findViewById<ImageView>(R.id.imgLogo).visibility = View.VISIBLE

        val screenName = nl_referral_history.findViewById<TextView>(R.id.textTitle)
        // The share flag takes precedence over the sales-rep check. Only users who are neither get
        // the title from DBHelper.
        screenName.text = if (isShareReferralHistory) {
            resources.getString(R.string.select_referral)
        } else if (AppConstants.isSalesRepUserLogged()) {
            resources.getString(R.string.referrals)
        } else {
            DBHelper.getTitleName(
                "left_referral_history",
                mCompanyCode,
                resources.getString(R.string.referral_history)
            )
        }

        val rel_right =
            nl_referral_history.findViewById<ConstraintLayout>(R.id.rel_right).layoutParams as ConstraintLayout.LayoutParams
        // Layout param margins are in pixels. The params are set back on the view in the next step
        // so the new margin triggers a relayout.
        rel_right.rightMargin = 25
        nl_referral_history.findViewById<ConstraintLayout>(R.id.rel_right).layoutParams = rel_right

        // Show the add referral button
        nl_referral_history.findViewById<TextView>(R.id.ivAddReferral).visibility = View.VISIBLE

        AppConstants.addReferralFromAllScreen(
            nl_referral_history.findViewById<TextView>(R.id.ivAddReferral),
            mContext,
            mCustomDialog
        )

        // Apply Click on Back Button
        nl_referral_history.findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            WebKeys.localNavStack.remove("activity_referral_history")
            mActivity.onBackPressedDispatcher.onBackPressed()
        }

        // Setting Toolbar Color and TextColor for Tabs
        ComponentColor.setBackgroundColor(
            iv_tab_below_layout, AdvocatePreference.getStringValue(
                WebKeys.GetDesignAPIKeys.APP_TOOLBAR_COLOR.key, ""
            )!!
        )
        tb_referral_count.setSelectedTabIndicatorColor(
            Color.parseColor(
                AdvocatePreference.getStringValue(
                    WebKeys.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.key,
                    ""
                )
            )
        )
        ComponentColor.setBackgroundColor(
            tb_referral_count, AdvocatePreference.getStringValue(
                WebKeys.GetDesignAPIKeys.APP_TAB_COLOR.key, ""
            )!!
        )
        // The first colour is for unselected tabs and is derived from the tab text colour. The
        // second, used for the selected tab, is the raw tab text colour.
        tb_referral_count.setTabTextColors(
            Color.parseColor(
                ComponentColor.setTabNormalTextColor(
                    AdvocatePreference.getStringValue(
                        WebKeys.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.key,
                        ""
                    )!!
                )
            ), Color.parseColor(
                AdvocatePreference.getStringValue(
                    WebKeys.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.key, ""
                )
            )
        )
    }

    /**
     * Add Tab Name dynamically
     * We can set tab name from local data or coming from server
     * @param viewPager used to manage all UI detail which has fragment
     */
    private fun setupViewPager(viewPager: ViewPager) {
        // The stored company code has every ".0" removed, so "1234.0" becomes "1234". When no code
        // is stored, "0000" is used.
        var tabMenuMap: HashMap<String, String>? = DBHelper.getTabData(
            "en-us", AdvocatePreference.getStringValue(
                WebKeys.GetDesignAPIKeys.COMPANY_CODE.key, "0000"
            ).toString().replace(".0", "")
        )
        // A null map makes the !! throw. That, or any failure while building the database tabs,
        // falls back to the fixed local tab names.
        try {
            if (tabMenuMap!!.isEmpty()) {
                // If no tab names are stored then set dummy Tab name
                loadLocalValue(viewPager)
            } else {
                // Set Database tab name for ViewPager
                loadDBTabName(tabMenuMap, viewPager)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Incase of exception set dummy tab name
            loadLocalValue(viewPager)
        }
    }

    /**
     * Get all tab name which is coming from server and set value into in ViewPager
     */
    private fun loadDBTabName(tabMenuMap: HashMap<String, String>, viewPager: ViewPager) {
        adapter = ReferralPagerAdapter(childFragmentManager, isShareReferralHistory)
        // Both paths order keys 1, 5, 2, 3, 4. A pager position is therefore not a tab key; key 5
        // sits at position 1.
        adapter.addFragment(
            UnverifiedReferralFragment.newInstance(),
            AppConstants.getTabMenuText(tabMenuMap, 1), "1"
        )
        adapter.addFragment(
            UnverifiedReferralFragment.newInstance(),
            AppConstants.getTabMenuText(tabMenuMap, 5), "5"
        )
        adapter.addFragment(
            UnverifiedReferralFragment.newInstance(),
            AppConstants.getTabMenuText(tabMenuMap, 2),
            "2"
        )
        adapter.addFragment(
            UnverifiedReferralFragment.newInstance(),
            AppConstants.getTabMenuText(tabMenuMap, 3),
            "3"
        )
        adapter.addFragment(
            UnverifiedReferralFragment.newInstance(),
            AppConstants.getTabMenuText(tabMenuMap, 4),
            "4"
        )
        // The bonus tab is added only for users who are not sales reps, so sales reps get five
        // pages and everyone else gets six.
        if (!AppConstants.isSalesRepUserLogged(true)) {
            adapter.addFragment(
                BonusReferralFragment.newInstance(),
                AppConstants.getTabMenuText(tabMenuMap, 6), "6"
            )
        }
        viewPager.adapter = adapter
    }

    /**
     * Dummy value used if tab name is not found from server
     */
    private fun loadLocalValue(viewPager: ViewPager) {
        adapter = ReferralPagerAdapter(childFragmentManager, isShareReferralHistory)
        adapter.addFragment(UnverifiedReferralFragment.newInstance(), "Unverified Referrals", "1")
        adapter.addFragment(UnverifiedReferralFragment.newInstance(), "Working Referrals", "5")
        adapter.addFragment(UnverifiedReferralFragment.newInstance(), "Verified Referrals", "2")
        adapter.addFragment(UnverifiedReferralFragment.newInstance(), "Sold Referrals", "3")
        adapter.addFragment(UnverifiedReferralFragment.newInstance(), "Closed Referrals", "4")
        if (!AppConstants.isSalesRepUserLogged(true)) {
            adapter.addFragment(BonusReferralFragment.newInstance(), "Extra Pay", "6")
        }
        viewPager.adapter = adapter
    }
}
