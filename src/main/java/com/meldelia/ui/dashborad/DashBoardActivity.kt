/*
 * Builds the dashboard home for either an advocate or a sales rep and keeps it filled. The
 * extension functions bind server results and colors stored in AdvocatePreference into the
 * generated view bindings. DashBoardActivity calls them from init to wire the screen, then
 * loadDashboard asks DashBoardPresenter for data. The presenter's answers come back through the
 * OnDashboardView overrides, each handing its result to the matching binder. AdvocatePreference is
 * the shared state, read again on every draw: design colors, the unread counter, the month filter
 * and the trial flags. For a sales rep, useSalesRepHome must run before initToolbar and the rest
 * of the setup, because every later step picks the sales rep views when that binding is not null.
 */
package com.meldelia.ui.dashborad

import android.app.DatePickerDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.meldelia.R
import com.meldelia.application.AdvocateApp
import com.meldelia.baseclass.BaseActivity
import com.meldelia.constants.AdvocatePreference
import com.meldelia.databinding.ActivityDashBoardBinding
import com.meldelia.databinding.AppBarMainBinding
import com.meldelia.databinding.AppBarMainSalesRepBinding
import com.meldelia.databinding.LayoutOldMeldeliaDashboardBinding
import com.meldelia.databinding.LayoutReferralBonusBinding
import com.meldelia.interfaces.onMenuClickListener
import com.meldelia.model.BonusModel
import com.meldelia.model.DashboardSalesRepResult
import com.meldelia.model.LeftMenuResult
import com.meldelia.ui.LoadInAppContentActivity
import com.meldelia.ui.PrivacyPolicyActivity
import com.meldelia.ui.chat.InboxActivity
import com.meldelia.ui.contactus.ContactUsActivity
import com.meldelia.ui.createaccount.CreateAccountActivity
import com.meldelia.ui.downtier.DownTierActivity
import com.meldelia.ui.downtier.MyNetworkActivity
import com.meldelia.ui.followUp.FollowUpActivity
import com.meldelia.ui.leadsdetails.ReferralHistoryActivity
import com.meldelia.ui.login.LoginActivity
import com.meldelia.ui.monitoring.MonitoringActivity
import com.meldelia.ui.monitoring.RatingViewActivity
import com.meldelia.ui.notifications.NotificationAdapter
import com.meldelia.ui.qrcode.QRCodeActivity
import com.meldelia.ui.salesRep.AdvocatesTreeActivity
import com.meldelia.ui.setting.SettingActivity
import com.meldelia.ui.share.ShareAdvocateActivity
import com.meldelia.utils.AppConstants
import com.meldelia.utils.ComponentColor
import com.meldelia.utils.LoadingDialog
import com.meldelia.utils.StaticConstants
import com.meldelia.web.WebKeys

import me.leolin.shortcutbadger.ShortcutBadger
import org.json.JSONObject

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The argument names an AdvocatePreference entry, not a color. The stored text goes through
 * Color.parseColor, so it must be a form that accepts, such as #RRGGBB or #AARRGGBB, or parseColor
 * throws IllegalArgumentException. The other color helpers below follow the same rule.
 */
fun View.setCustomBackGroundColor(appToolbarColor: String) {
    this.setBackgroundColor(Color.parseColor(AdvocatePreference.getStringValue(appToolbarColor, "")))
}

fun TextView.setFontFamilyValue() {
    this.typeface = AdvocateApp.getFontAwesome()
}

/**
 * Draws a 3-pixel outline in the stored APP_TEXT_COLOR with 10-pixel rounded corners. No fill
 * color is set, so the inside stays clear. It replaces any background the layout had; the date
 * fields of the advocate home use it.
 */
fun ConstraintLayout.setBackgroundStrokeColor() {
    val shape = GradientDrawable()
    val color = AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key, "")!!
    shape.setStroke(3, Color.parseColor(color))
    shape.cornerRadius = 10f
    background = shape
}

/**
 * Fills rather than outlines: setColor paints the whole shape in the color stored under colorKey,
 * rounded by 30 pixels, and no stroke is drawn. The Add Referral button gets its color this way.
 */
fun TextView.setBackgroundStrokeColor(colorKey: String) {
    val shape = GradientDrawable()
    val color = AdvocatePreference.getStringValue(colorKey, "")!!
    shape.setColor(Color.parseColor(color))
    shape.cornerRadius = 30f
    background = shape
}

/**
 * Uses the same dashboard_text_color entry that setTextColorValue takes by default, so a divider
 * matches the labels around it.
 */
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
 * Without a key the text takes dashboard_text_color, which is how most labels of both homes get
 * their color.
 */
fun TextView.setTextColorValue(key: String = "dashboard_text_color") {
    this.setTextColor(Color.parseColor(AdvocatePreference.getStringValue(key, "")))
}

/**
 * The extension above compiles to a static method with the same JVM signature,
 * setTextColorValue(TextView, String). This top-level twin therefore needs its own JVM name to
 * avoid a declaration clash; from Kotlin both read the same, and this one just forwards.
 */
@JvmName("setTextColorValueOf") fun setTextColorValue(view: TextView, key: String) = view.setTextColorValue(key)


/**
 * The lead statuses of the advocate chart, with the design key of each slice's color.
 */
private val chartStatuses = listOf(
    "unverified" to WebKeys.GetDesignAPIKeys.APP_GRAPH_UNVERI_COLOR.key,
    "verified" to WebKeys.GetDesignAPIKeys.APP_GRAPH_VERI_COLOR.key,
    "working" to WebKeys.GetDesignAPIKeys.APP_GRAPH_WORKING_COLOR.key,
    "sold" to WebKeys.GetDesignAPIKeys.APP_GRAPH_SOLD_COLOR.key,
    "closed" to WebKeys.GetDesignAPIKeys.APP_GRAPH_CLOSED_COLOR.key
)

/**
 * Draws one slice a label and lists the labels with their counts and colors in the legend.
 */
fun PieChart.setChartValues(legend: RecyclerView, labels: List<String>, values: List<Float>, colors: List<Int>) {
    // One PieEntry per label index, taking its count from values at the same index, so values
    // needs at least as many items as labels; colors go to the slices in the same order. Example:
    // labels Sold and Closed with values 2 and 1 give two slices, two thirds and one third of the
    // circle.
    val dataSet = PieDataSet(labels.indices.map { PieEntry(values[it], labels[it]) }, "")
    dataSet.colors = colors
    data = PieData(dataSet)
    // The center shows the total cut to a whole number: counts 3, 1 and 0.5 sum to 4.5 and show as
    // 4.
    centerText = values.sum().toInt().toString()
    // A fresh layout manager and adapter are set on every call, so each reload rebuilds the legend
    // rather than updating it.
    legend.layoutManager = LinearLayoutManager(context)
    // Each legend row reads as the label and its whole count, e.g. Sold (2). The lists are copied
    // into ArrayLists because LegendAdapter takes that type.
    legend.adapter = LegendAdapter(
        ArrayList(labels.indices.map { "${labels[it]} (${values[it].toInt()})" }), ArrayList(colors)
    )
}

/**
 * The advocate chart from the chart answer: {"result": {"unverified": "1", "verified": "0", ...}}.
 */
fun PieChart.setChartValues(legend: RecyclerView, chartValue: String) {
    // A string that is not JSON makes the JSONObject constructor throw JSONException. Valid JSON
    // without a result object returns here and leaves the previous chart in place.
    val result = JSONObject(chartValue).optJSONObject("result") ?: return
    // Labels are the status names with a capital first letter, so unverified becomes Unverified.
    // optString also turns a JSON number into text, so 3 and "3" both give 3f. A missing status
    // reads as "0", and text that is not a number, such as n/a, becomes 0f. Slice colors come from
    // the design key paired with each status.
    setChartValues(
        legend,
        chartStatuses.map { (status, _) -> status.replaceFirstChar { it.uppercase() } },
        chartStatuses.map { (status, _) -> result.optString(status, "0").toFloatOrNull() ?: 0f },
        chartStatuses.map { (_, colorKey) -> Color.parseColor(AdvocatePreference.getStringValue(colorKey, "")) }
    )
}

fun LayoutReferralBonusBinding.setReferralInfo(referalInfo: Map<String, String>) {
    // Only the overview title comes from the stored settings, falling back to Overview; the five
    // status titles are fixed English text.
    tvOverView.text = AdvocatePreference.getStringValue(WebKeys.DASHBOARD_OVERVIEW_TITLE, "Overview")
    tvUnverifiedTitle.text = "Unverified"
    tvVerifiedTitle.text = "Verified"
    tvWorkingTitle.text = "Working"
    tvSoldTitle.text = "Sold"
    tvCloseTitle.text = "Closed"
    // A status missing from referalInfo shows 0; the closed count is read under the key closed.
    tvDashboardUnverifiedReferralCount.text = referalInfo["unverified"] ?: "0"
    tvDashboardVerifiedReferralCount.text = referalInfo["verified"] ?: "0"
    tvDashboardWorkingReferralCount.text = referalInfo["working"] ?: "0"
    tvDashboardSoldReferralCount.text = referalInfo["sold"] ?: "0"
    tvDashboardCloseReferralCount.text = referalInfo["closed"] ?: "0"
    // All eleven labels, titles and counts alike, take the default dashboard text color.
    listOf(tvOverView, tvUnverifiedTitle, tvVerifiedTitle, tvWorkingTitle, tvSoldTitle, tvCloseTitle,
        tvDashboardUnverifiedReferralCount, tvDashboardVerifiedReferralCount, tvDashboardWorkingReferralCount,
        tvDashboardSoldReferralCount, tvDashboardCloseReferralCount).forEach { it.setTextColorValue() }
}

/**
 * The rewards: what is earned and not paid yet, and what has been paid.
 */
fun LayoutOldMeldeliaDashboardBinding.setRewards() {
    // BONUS_QUOTE supplies the earned-rewards heading, with Rewards Earned as the fallback.
    tvRewardEarnedMessage.text = AdvocatePreference.getStringValue(WebKeys.BONUS_QUOTE, "Rewards Earned")
    // The amounts come from AdvocatePreference, not from a bonus answer, so they show whatever was
    // stored last; getAmount formats them as dollars.
    tvRewardEarnedAmount.text = getAmount(WebKeys.AMOUNTTOBEPAID)
    tvRewardPaidMessage.text = "Rewards Paid"
    tvRewardPaidAmount.text = getAmount(WebKeys.TOTALPAIDAMOUNT)
    // Both reward cards share one background key, and the four texts below share one text color
    // key.
    clOldDashboardEarnedAmount.setBackgroundColorValue(WebKeys.GetDesignAPIKeys.APP_REWARDS_BACKGROUND_COLOR.key)
    clOldDashboardPaidAmount.setBackgroundColorValue(WebKeys.GetDesignAPIKeys.APP_REWARDS_BACKGROUND_COLOR.key)
    listOf(tvRewardEarnedMessage, tvRewardEarnedAmount, tvRewardPaidMessage, tvRewardPaidAmount)
        .forEach { it.setTextColorValue(WebKeys.GetDesignAPIKeys.APP_REWARDS_TEXT_COLOR.key) }
}

fun AppBarMainSalesRepBinding.setSalesRepStats(result: DashboardSalesRepResult) {
    // A missing count shows as 0, with three spaces between items, e.g. Advocates: 4   Referrals:
    // 12   Follow-Ups: 0.
    tvLabelSalesRepStats.text = "Advocates: ${result.advocate_count ?: "0"}   " +
            "Referrals: ${result.salesRepReferralCount ?: "0"}   " +
            "Follow-Ups: ${result.salesRepFollowUpCount ?: "0"}"
}

/**
 * The trial banner from what the sales rep dashboard stored, unless the user closed it.
 */
fun AppBarMainSalesRepBinding.setTrialBanner() {
    // On each call the stored trial flag and message are copied into WebKeys.trialActive and
    // WebKeys.trialMessage, keeping those globals in step with AdvocatePreference.
    WebKeys.trialActive = AdvocatePreference.getBooleanValue(WebKeys.TRIAL_ACTIVE_KEY, false)
    WebKeys.trialMessage = AdvocatePreference.getStringValue(WebKeys.TRIAL_BANNER_KEY, "")
    // Shown only while the trial is active and the user has not closed the banner; TRIAL_HIDE_KEY
    // stays set once ivBannerTrialClose stores it.
    val isShown = WebKeys.trialActive && !AdvocatePreference.getBooleanValue(WebKeys.TRIAL_HIDE_KEY, false)
    tvBannerTrialText.text = WebKeys.trialMessage
    // The card and the layout inside it are shown or hidden together; the text is set either way.
    for (view in listOf(cvBannerTrialExpiration, llBannerTrialExpiration)) {
        view.visibility = if (isShown) View.VISIBLE else View.GONE
    }
}

fun AppBarMainSalesRepBinding.setSalesRepChart(result: DashboardSalesRepResult) {
    // A null graphic_data gives an empty chart whose center reads 0; WebKeys.graphicData keeps the
    // list as an array.
    val graphics = result.graphic_data.orEmpty()
    WebKeys.graphicData = graphics.toTypedArray()
    // Unlike the advocate chart, labels and colors come from the answer itself. Each color string
    // goes straight to Color.parseColor, and a value that is not a number counts as 0.
    pieChartReferralSalesRep.setChartValues(
        rvLegendSalesRep,
        graphics.map { it.label },
        graphics.map { it.value.toFloatOrNull() ?: 0f },
        graphics.map { Color.parseColor(it.color) }
    )
}

fun AppBarMainBinding.setBonus(bonus: BonusModel) {
    // A null referalInfo shows every count as 0; the rewards are redrawn from stored values rather
    // than from bonus.
    ilReferralBonus.setReferralInfo(bonus.result.referalInfo.orEmpty())
    ilOldDesign.setRewards()
}

/**
 * unreadCount is 0 when there are no notifications.
 */
fun ActivityDashBoardBinding.setNotifications(adapter: NotificationAdapter, unreadCount: Int) {
    rvNotifications.adapter = adapter
    // The message shows only when unreadCount is 0; otherwise it is emptied and hidden, while the
    // list is set regardless.
    textNoNotification.text = if (unreadCount == 0) "No notifications" else ""
    textNoNotification.visibility = if (unreadCount == 0) View.VISIBLE else View.GONE
}

/**
 * Locale.US keeps the decimal point a dot: a stored 12.5 becomes $12.50, while a missing entry or
 * text that is not a number, such as abc, becomes $0.00.
 */
private fun getAmount(key: String): String =
    String.format(Locale.US, "$%.2f", AdvocatePreference.getStringValue(key, "0").toDoubleOrNull() ?: 0.0)

/**
 * Puts the sales rep's home in the drawer layout in place of the advocate's.
 */
fun ActivityDashBoardBinding.useSalesRepHome(inflater: LayoutInflater): AppBarMainSalesRepBinding {
    // Inflated with drawerLayout only for its layout params; attachToRoot is false so the view can
    // be added by hand.
    val salesRep = AppBarMainSalesRepBinding.inflate(inflater, drawerLayout, false)
    // The advocate's app bar leaves the layout, and the sales rep's takes index 0, because
    // DrawerLayout treats its first child as the content and the later ones as drawers.
    drawerLayout.removeView(appNavigation.root)
    drawerLayout.addView(salesRep.root, 0)
    return salesRep
}

/**
 * The toolbar in the company's colors with its name and logo; its icons open the menu and the
 * notifications.
 */
fun ActivityDashBoardBinding.initToolbar(salesRep: AppBarMainSalesRepBinding?) {
    // Each view comes from the sales rep bar when salesRep is not null, else from the advocate
    // bar. Passing null for a sales rep would style the removed layout.
    val toolbar = salesRep?.appbarHomeSalesRep ?: appNavigation.appbarHome
    val appName = salesRep?.tvDashboardAppNameSalesRep ?: appNavigation.tvDashboardAppName
    toolbar.setCustomBackGroundColor(WebKeys.GetDesignAPIKeys.APP_TOOLBAR_COLOR.key)
    appName.text = AdvocatePreference.getStringValue(WebKeys.NAME_IN_APP, "")
    appName.setTextColorValue(WebKeys.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key)
    ComponentColor.setToolBarLogo(
        root.context, salesRep?.imgLogoSalesRep ?: appNavigation.imgLogo, salesRep?.imgProgressSalesRep ?: appNavigation.imgProgress
    )
    (salesRep?.imgNavigationSalesRep ?: appNavigation.imgNavigation).setOnClickListener {
        // START is the left drawer holding the menu; END is the right one holding the
        // notifications.
        drawerLayout.openDrawer(GravityCompat.START)
    }
    (salesRep?.imgAppNavigationRightSalesRep ?: appNavigation.imgAppNavigationRight).setOnClickListener {
        drawerLayout.openDrawer(GravityCompat.END)
    }
}

/**
 * The notification drawer: a notification swiped away is deleted on the server, pulling reloads the
 * list and opening the drawer marks them read.
 */
fun ActivityDashBoardBinding.initNotifications(
    presenter: DashBoardPresenter,
    dialog: LoadingDialog,
    adapter: () -> NotificationAdapter?
) {
    textNotificationTitle.setTextColorValue()
    rvNotifications.layoutManager = LinearLayoutManager(root.context)
    // Swipe flags are left and right with no drag flags, and onMove returns false because nothing
    // can be dragged.
    ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean = false

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // The adapter is read through the lambda on each swipe, so it is the one
            // onNotificationView stored last. Before the first list arrives it is null and the
            // swipe calls nothing.
            adapter()?.removeNotification(viewHolder.adapterPosition, root.context, dialog)
        }
    }).attachToRecyclerView(rvNotifications)
    swipeRefreshLayout.setOnRefreshListener {
        // The spinner is turned off at once; the reloaded list comes back through
        // onNotificationView.
        swipeRefreshLayout.isRefreshing = false
        presenter.getUserNotification()
    }
    imgNotificationRight.setOnClickListener { drawerLayout.closeDrawer(GravityCompat.END) }
    drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
        override fun onDrawerOpened(drawerView: View) {
            // Only the right drawer sends the read request, and only while the stored unread
            // counter is not 0. onReadNotification then stores 0, so opening the drawer again
            // sends nothing.
            if (drawerView == navViewRight &&
                AppConstants.cleanFloat(AdvocatePreference.getStringValue(WebKeys.UNREADCOUNTER, "0")) != "0"
            ) {
                val params = HashMap<String, String>()
                params["user_id"] = AppConstants.cleanFloat(AdvocatePreference.getStringValue("user_id", ""))
                presenter.readNotification(params)
            }
        }
    })
}

/**
 * The unread notifications, on the toolbar and in the notification drawer.
 */
fun ActivityDashBoardBinding.setBadgeCount(salesRep: AppBarMainSalesRepBinding?) {
    val count = AppConstants.cleanFloat(AdvocatePreference.getStringValue(WebKeys.UNREADCOUNTER, "0"))
    // The count is shown as stored; an empty text or 0 hides the badges.
    val visibility = if (count.isEmpty() || count == "0") View.GONE else View.VISIBLE
    // There are two badges: textBadgeCount in the notification drawer and the toolbar badge of
    // whichever home is in place.
    for (badge in listOf(textBadgeCount, salesRep?.textAppBarBadgeCountSalesRep ?: appNavigation.textAppBarBadgeCount)) {
        badge.text = count
        badge.visibility = visibility
    }
    // The launcher icon badge takes its number from AppConstants.getNotificationBadgeCount, not
    // from count above.
    ShortcutBadger.applyCount(root.context, AppConstants.getNotificationBadgeCount())
}

/**
 * The advocate's home: pulling it or Refresh reloads it, the filters set the chart's period.
 */
fun AppBarMainBinding.initAdvocateHome(presenter: DashBoardPresenter, reload: () -> Unit) {
    // The menu tiles sit in a two-column grid; onSetLeftMenu supplies their adapter.
    rvMainDashboardMenu.layoutManager = GridLayoutManager(root.context, 2)
    srlDashboardMenu.setOnRefreshListener {
        // The spinner stops at once; reload is loadDashboard when init calls this.
        srlDashboardMenu.isRefreshing = false
        reload()
    }
    tvRefreshDashboardButton.setOnClickListener { reload() }
    tvDashboardMenuDivider.setLineBackgroundColorValue()
    clFromDate.setBackgroundStrokeColor()
    clToDate.setBackgroundStrokeColor()
    // The chart covers the last day, week, month or year, or all time.
    tvFilterOneDay.setOnClickListener { loadChart(presenter, Calendar.DAY_OF_YEAR) }
    tvFilterOneWeek.setOnClickListener { loadChart(presenter, Calendar.WEEK_OF_YEAR) }
    tvFilterOneMonth.setOnClickListener { loadChart(presenter, Calendar.MONTH) }
    tvFilterOneYear.setOnClickListener { loadChart(presenter, Calendar.YEAR) }
    // tvFilter asks for all time, and loadChart clears both date labels for it.
    tvFilter.setOnClickListener { loadChart(presenter, null) }
    listOf(tvFilterOneDay, tvFilterOneWeek, tvFilterOneMonth, tvFilterOneYear, tvFilter, tvFromDateMessage, tvToDateMessage)
        .forEach { it.setTextColorValue() }
    // The chart shows when the stored PieChartShow reads 1, which is assumed when it is unset.
    // loadHome asks for chart data only while this layout is visible, so this must run before the
    // first load.
    val isChartShown = AppConstants.cleanFloat(AdvocatePreference.getStringValue(WebKeys.PieChartShow, "1")) == "1"
    clPieChartLayout.visibility = if (isChartShown) View.VISIBLE else View.GONE
}

/**
 * field is a Calendar field counted back one from today; null is all time.
 */
private fun AppBarMainBinding.loadChart(presenter: DashBoardPresenter, field: Int?) {
    if (field == null) {
        // For all time, both date labels are emptied and getChartData gets empty from and to
        // dates.
        tvFromDateMessage.text = ""
        tvToDateMessage.text = ""
        presenter.getChartData("", "", true)
        return
    }
    // Locale.US keeps the digits ASCII in the yyyy-MM-dd text passed to getChartData.
    val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    val end = Calendar.getInstance()
    // The clone gives start the same instant as end before start moves back one unit of field.
    // With MONTH, a day the previous month lacks is clamped to its last day, so the 31st gives the
    // 30th of a 30-day month. With WEEK_OF_YEAR, start is the same weekday a week earlier.
    val start = end.clone() as Calendar
    start.add(field, -1)
    tvFromDateMessage.text = format.format(start.time)
    tvToDateMessage.text = format.format(end.time)
    presenter.getChartData(format.format(start.time), format.format(end.time), true)
}

/**
 * The sales rep's home: pulling it or Refresh reloads it, the date field picks the chart's month, the
 * trial banner can be read in full or closed.
 */
fun AppBarMainSalesRepBinding.initSalesRepHome(reload: () -> Unit) {
    rvMainDashboardMenuSalesRep.layoutManager = GridLayoutManager(root.context, 2)
    srlDashboardMenuSalesRep.setOnRefreshListener {
        srlDashboardMenuSalesRep.isRefreshing = false
        reload()
    }
    tvRefreshDashboardButtonSalesRep.setOnClickListener { reload() }
    tvLabelSalesRepStats.setTextColorValue()
    // Not focusable, so a tap opens the date picker instead of the keyboard.
    calendarFilterDate.isFocusable = false
    calendarFilterDate.setOnClickListener {
        val calendar = Calendar.getInstance()
        // The picker opens on the current year and month at day 1, and only month and year are
        // kept. Its month is zero-based, so picking March gives 2 and stores 3, which loadHome
        // then reads back.
        DatePickerDialog(root.context, { _, year, month, _ ->
            AdvocatePreference.saveStringValue(WebKeys.MONTH_FILTER, (month + 1).toString())
            AdvocatePreference.saveStringValue(WebKeys.YEAR_FILTER, year.toString())
            reload()
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1).show()
    }
    ivBannerTrialClose.setOnClickListener {
        // The hide flag is stored, and setTrialBanner re-reads it, so the banner goes away at once
        // and stays gone on later loads.
        AdvocatePreference.saveBooleanValue(WebKeys.TRIAL_HIDE_KEY, true)
        setTrialBanner()
    }
    tvBannerTrialReadMore.text = "Read more"
    tvBannerTrialReadMore.setOnClickListener {
        // Toggles between two lines and no limit; the label stays Read more in both states.
        tvBannerTrialText.maxLines = if (tvBannerTrialText.maxLines == 2) Integer.MAX_VALUE else 2
    }
    // Starts collapsed, matching the two-line test above.
    tvBannerTrialText.maxLines = 2
}

/**
 * Loads the home's figures: the sales rep's dashboard of the chosen month, or the advocate's rewards
 * and chart; and checks the company's settings.
 */
fun DashBoardPresenter.loadHome(appBar: AppBarMainBinding, salesRep: AppBarMainSalesRepBinding?) {
    if (salesRep != null) {
        // Without a stored filter, the current month and year are used, with the month counted
        // from 1. The field shows them without padding, so March reads as 3, a slash and the year.
        val calendar = Calendar.getInstance()
        val month = AdvocatePreference.getStringValue(WebKeys.MONTH_FILTER, (calendar.get(Calendar.MONTH) + 1).toString())
        val year = AdvocatePreference.getStringValue(WebKeys.YEAR_FILTER, calendar.get(Calendar.YEAR).toString())
        salesRep.calendarFilterDate.setText("$month/$year")
        getSalesRepDashboard(month, year, WebKeys.LODDER_BONUS_INFO)
    } else {
        getBonus(WebKeys.LODDER_BONUS_INFO)
        // The chart is requested only while its layout is visible, which initAdvocateHome decides.
        if (appBar.clPieChartLayout.visibility == View.VISIBLE) getChartData()
    }
    // Both homes ask for the company settings after their own request.
    refreshCompanyDetails()
}

/**
 * The phone home. An advocate sees the rewards, the referral counts, the chart and the company's menu
 * tiles; a sales rep sees the stats band, the chart of the month, the trial banner and the sales rep
 * menu. The left drawer holds the menu and sign out, the right one the notifications.
 */
class DashBoardActivity : BaseActivity(), OnDashboardView, onMenuClickListener {

    private lateinit var binding: ActivityDashBoardBinding
    /**
     * Null for an advocate. Code that serves both homes picks the sales rep view with ?. and ?:
     * and falls back to appNavigation.
     */
    private var salesRepBinding: AppBarMainSalesRepBinding? = null
    private lateinit var mPresenter: DashBoardPresenter
    /**
     * Replaced by each onNotificationView; the swipe handler reads it through a lambda.
     */
    private var mNotificationAdapter: NotificationAdapter? = null
    /**
     * Set once in init; switching views recreates the activity rather than changing this.
     */
    private var isSalesRepView = false
    /**
     * init can return before registering, and unregisterReceiver throws IllegalArgumentException
     * for a receiver that was never registered, so onDestroy checks this first.
     */
    private var isReceiverRegistered = false
    /**
     * Lets triggerLogout act only once even when several answers ask for it.
     */
    private var isLoggingOut = false

    /**
     * Pushes: a new notification, a new lead or a chat message.
     */
    private val pushReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Each push redraws the badges from the stored counter, reloads the notification list
            // and redraws the sales rep tiles.
            binding.setBadgeCount(salesRepBinding)
            mPresenter.getUserNotification()
            if (isSalesRepView) salesRepBinding?.rvMainDashboardMenuSalesRep?.adapter?.notifyDataSetChanged()
        }
    }

    override fun getLayout(): Int = R.layout.activity_dash_board

    override fun init() {
        // Binds the first child of the content frame, so the layout from getLayout must already be
        // set when init runs.
        binding = ActivityDashBoardBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        mPresenter = DashBoardPresenter(this, mCustomDialog)
        // The company turned its sales rep app on or off since this user logged in.
        if (AdvocatePreference.getBooleanValue(WebKeys.SALES_REP_TOGGLE_CHANGED, false)) {
            // The flag is cleared before logging out, so the next start does not log out again.
            // Returning here skips all setup, the receiver included.
            AdvocatePreference.saveBooleanValue(WebKeys.SALES_REP_TOGGLE_CHANGED, false)
            triggerLogout("Sales rep permission did change ...")
            return
        }
        isSalesRepView = AppConstants.isSalesRepUserLogged()
        // The sales rep bar must replace the advocate's before initToolbar and the rest, which
        // choose views by whether salesRepBinding is null.
        if (isSalesRepView) salesRepBinding = binding.useSalesRepHome(layoutInflater)
        binding.initToolbar(salesRepBinding)
        initSideMenu()
        binding.initNotifications(mPresenter, mCustomDialog) { mNotificationAdapter }
        val addReferral = salesRepBinding?.tvAddReferralFromDashboardSalesRep ?: binding.appNavigation.tvAddReferralFromDashboard
        // AppConstants wires the Add Referral button; its text and colors are set afterwards.
        AppConstants.addReferralFromAllScreen(addReferral, this, mCustomDialog)
        addReferral.text = "Add Referral"
        addReferral.setBackgroundStrokeColor(WebKeys.GetDesignAPIKeys.APP_BUTTON_COLOR.key)
        addReferral.setTextColorValue(WebKeys.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.key)
        if (isSalesRepView) {
            salesRepBinding!!.initSalesRepHome { loadDashboard() }
        } else {
            binding.appNavigation.initAdvocateHome(mPresenter) { loadDashboard() }
        }
        // The first load comes after the home setup, since loadHome checks the chart visibility
        // that initAdvocateHome set.
        loadDashboard()
        mPresenter.getUserNotification()
        binding.setBadgeCount(salesRepBinding)
        // When opened from a notification tap, the home starts with the notification drawer open.
        if (intent.getBooleanExtra("notification", false)) binding.drawerLayout.openDrawer(GravityCompat.END)

        val filter = IntentFilter("com.meldelia.app.pushnotification")
        filter.addAction("com.meldelia.app.leadNotification")
        filter.addAction("UPDATE_NOTIFICATION")
        // The overload with flags needs API 26; RECEIVER_NOT_EXPORTED keeps broadcasts from other
        // apps out where the platform enforces it.
        if (Build.VERSION.SDK_INT >= 26) {
            registerReceiver(pushReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(pushReceiver, filter)
        }
        isReceiverRegistered = true
    }

    /**
     * A tapped push brings the home back to the front with its notifications open.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // isInitialized guards against an intent arriving before init has bound the views.
        if (intent.getBooleanExtra("notification", false) && ::binding.isInitialized) {
            mPresenter.getUserNotification()
            binding.drawerLayout.openDrawer(GravityCompat.END)
        }
    }

    override fun onDestroy() {
        if (isReceiverRegistered) unregisterReceiver(pushReceiver)
        super.onDestroy()
    }

    private fun initSideMenu() {
        binding.navViewLeft.setCustomBackGroundColor(WebKeys.DesignAPIKeys.APP_LEFT_MENU_BG_COLOR.key)
        binding.relFooter.rvLeftMenu.layoutManager = LinearLayoutManager(this)
        // Pulling the menu reloads only the menu, while the refresh icon reloads the whole
        // dashboard.
        binding.relFooter.srlMenuRefresh.setOnRefreshListener {
            binding.relFooter.srlMenuRefresh.isRefreshing = false
            loadMenu()
        }
        binding.relFooter.imgReferesh.setOnClickListener { loadDashboard() }
        binding.relFooter.imgSettings.setOnClickListener {
            startActivity(Intent(this, SettingActivity::class.java))
        }
        binding.relFooter.imgLogOut.setOnClickListener {
            binding.drawerLayout.closeDrawers()
            // Logs out through AppConstants directly, without triggerLogout's guard or a toast.
            AppConstants.userLogOut(this, mCustomDialog)
        }
    }

    private fun loadDashboard() {
        mPresenter.loadHome(binding.appNavigation, salesRepBinding)
        // A sales rep's menu is a fixed list from StaticConstants in the sales rep button colors;
        // an advocate's comes from the presenter through loadMenu.
        if (isSalesRepView) {
            onSetLeftMenu(
                StaticConstants.getStaticDashboardMainMenu(AppConstants.salesRepBtnColor, AppConstants.salesRepBtnTextColor)
            )
        } else {
            loadMenu()
        }
    }

    private fun loadMenu() {
        // A sales rep's menu is not fetched, so pulling the menu does nothing for them.
        if (isSalesRepView) return
        val params = HashMap<String, String>()
        // The request carries the stored user id and company id, each passed through cleanFloat.
        params["user_id"] = AppConstants.cleanFloat(AdvocatePreference.getStringValue("user_id", ""))
        params[WebKeys.DesignAPIKeys.COMPANY_ID.key] =
            AppConstants.cleanFloat(AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.COMPANY_ID.key, ""))
        mPresenter.getLeftMenuList(params, WebKeys.LODDER_MENUITEMS)
    }

    override fun onChartData(chartValue: String) {
        binding.appNavigation.pieChartReferral.setChartValues(binding.appNavigation.rvLegend, chartValue)
    }

    override fun onSalesRepChartLoad(modellerJsonResponse: DashboardSalesRepResult) {
        salesRepBinding?.setSalesRepChart(modellerJsonResponse)
    }

    override fun onSalesRepDashboardResult(modellerJsonResponse: DashboardSalesRepResult) {
        salesRepBinding?.setSalesRepStats(modellerJsonResponse)
        // The badges are redrawn after each dashboard answer as well.
        binding.setBadgeCount(salesRepBinding)
    }

    override fun onSetLeftMenu(leftNavigationModels: List<LeftMenuResult>) {
        // The left drawer lists every entry, and both adapters get this activity. The home tiles
        // get only the entries with dashboard set to 1, in the same order.
        binding.relFooter.rvLeftMenu.adapter = LeftNavigationMenuAdapter(leftNavigationModels, this, false, isSalesRepView)
        // The entries flagged for the dashboard are its tiles.
        (salesRepBinding?.rvMainDashboardMenuSalesRep ?: binding.appNavigation.rvMainDashboardMenu).adapter =
            MainDashBoardAdapter(leftNavigationModels.filter { it.dashboard == 1 }, this, false, isSalesRepView)
    }

    override fun onNotificationView(mAdapter: NotificationAdapter, unreatCount: Int) {
        // Kept so that swipes reach the newest adapter.
        mNotificationAdapter = mAdapter
        binding.setNotifications(mAdapter, unreatCount)
    }

    override fun triggerLogout(msg: String?) {
        // The dashboard answer and the company settings can both ask for it.
        if (isLoggingOut) return
        // Set before logging out, so a second call returns at once.
        isLoggingOut = true
        // A null msg logs out without a toast.
        if (msg != null) showToast(msg)
        AppConstants.userLogOut(this, mCustomDialog)
    }

    override fun onTriggerUpdateFollowUps(followUpId: String) {
        // The id is added only once; the sales rep tiles are redrawn either way.
        if (!WebKeys.addedFollowUps.contains(followUpId)) WebKeys.addedFollowUps.add(followUpId)
        salesRepBinding?.rvMainDashboardMenuSalesRep?.adapter?.notifyDataSetChanged()
    }

    override fun triggerRefresh() {
        loadDashboard()
    }

    override fun freeTrialValidation() {
        salesRepBinding?.setTrialBanner()
    }

    override fun onBonusResponse(serverResponse: BonusModel) {
        binding.appNavigation.setBonus(serverResponse)
        binding.setBadgeCount(salesRepBinding)
    }

    override fun onReadNotification(message: String) {
        // The stored counter goes to 0 first, so the badges hide and the right drawer stops
        // sending read requests.
        AdvocatePreference.saveStringValue(WebKeys.UNREADCOUNTER, "0")
        binding.setBadgeCount(salesRepBinding)
    }

    override fun onUserInActive(userMessage: String) {
        triggerLogout(userMessage)
    }

    override fun onErrorMessage(errorMessage: String) {
        showToast(errorMessage)
    }

    override fun onErrorMessage(errorMessage: String, type: Int, httpCode: Int) {
        // type and httpCode are ignored; only the text is shown.
        showToast(errorMessage)
    }

    /**
     * Opens the screen of a menu entry or tile by its key.
     */
    override fun onMenuSelection(position: Int, item: LeftMenuResult) {
        // The drawers close first. A branch that returns null handles the entry in place and
        // starts no screen.
        binding.drawerLayout.closeDrawers()
        val screen: Intent? = when (item.key) {
            WebKeys.REFERRAL_HISTORY_KEY -> Intent(this, ReferralHistoryActivity::class.java)
            WebKeys.ADD_REFERRAL_KEY, WebKeys.ADD_REFERRALS_KEY -> {
                (salesRepBinding?.tvAddReferralFromDashboardSalesRep ?: binding.appNavigation.tvAddReferralFromDashboard)
                    .performClick()
                null
            }
            "product_list" -> {
                // A TextView that is never shown gets the listener with the extra argument 1 and
                // is clicked at once.
                val productList = TextView(this)
                AppConstants.addReferralFromAllScreen(productList, this, mCustomDialog, 1)
                productList.performClick()
                null
            }
            WebKeys.SHARE_KEY -> Intent(this, ShareAdvocateActivity::class.java)
            WebKeys.MESSAGING_KEY, "chat" -> Intent(this, InboxActivity::class.java)
            "follow_ups", WebKeys.FOLLOW_UPS -> Intent(this, FollowUpActivity::class.java)
            WebKeys.MONITORING_KEY -> Intent(this, MonitoringActivity::class.java).putExtra("linkedType", "1")
            WebKeys.WRITE_REVIEW_KEY ->
                if (AppConstants.cleanFloat(AdvocatePreference.getStringValue(WebKeys.isRatingEnabled, "0")) == "1") {
                    Intent(this, RatingViewActivity::class.java)
                } else {
                    Intent(this, MonitoringActivity::class.java).putExtra("linkedType", "0")
                }
            WebKeys.CONTACT_US_KEY -> Intent(this, ContactUsActivity::class.java)
            WebKeys.MY_NETWORK_KEY -> Intent(this, MyNetworkActivity::class.java)
            WebKeys.DOWNTIERS_KEY -> Intent(this, DownTierActivity::class.java)
            WebKeys.PRIVACY_POLICY_KEY -> Intent(this, PrivacyPolicyActivity::class.java)
            // For each web entry, the second argument names the stored setting that holds the
            // address.
            WebKeys.OUR_WEBSITE_KEY -> webContent(item.label, WebKeys.OUR_WEBSITE_URL)
            WebKeys.HOW_APP_WORKS_KEY -> webContent(item.label, WebKeys.GetDesignAPIKeys.APP_HOW_WORK.key)
            WebKeys.DOCUMENTS_KEY -> webContent(item.label, WebKeys.DOCUMENTS_KEY)
            WebKeys.MELDELIA_WALLET_KEY -> {
                // The wallet asks for the password again before it opens.
                WebKeys.isRegularLogin = false
                // The login screen opens with WebKeys.isRegularLogin set to false.
                Intent(this, LoginActivity::class.java)
            }
            WebKeys.MY_APP_CODE -> Intent(this, QRCodeActivity::class.java)
            "advocates" -> Intent(this, AdvocatesTreeActivity::class.java)
            "add_advocate" -> Intent(this, CreateAccountActivity::class.java).putExtra("accountType", "create")
            WebKeys.SWITCH_TO_ADVOCATE_VIEW, WebKeys.SWITCH_TO_SALES_REP_VIEW -> {
                // Stores which view was picked and recreates the activity, so init runs again and
                // builds the chosen home.
                AdvocatePreference.saveBooleanValue(
                    WebKeys.IS_SALES_REP_USER, item.key == WebKeys.SWITCH_TO_SALES_REP_VIEW
                )
                recreate()
                null
            }
            else -> null
        }
        // Keys not listed above do nothing beyond closing the drawers.
        screen?.let { startActivity(it) }
    }

    /**
     * A web page whose address the company settings hold under urlKey.
     */
    private fun webContent(title: String, urlKey: String): Intent =
        Intent(this, LoadInAppContentActivity::class.java)
            .putExtra("actionTitle", title)
            .putExtra("actionLink", AdvocatePreference.getStringValue(urlKey, ""))
            .putExtra("isMonitoringShow", "0")
}
