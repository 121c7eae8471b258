package com.meldelia.ui.dashborad

import android.app.DatePickerDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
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
import com.meldelia.databinding.AppBarMainSalesRepBinding
import com.meldelia.databinding.LayoutOldMeldeliaDashboardBinding
import com.meldelia.databinding.LayoutReferralBonusBinding
import com.meldelia.interfaces.onMenuClickListener
import com.meldelia.model.BonusModel
import com.meldelia.model.DashboardSalesRepResult
import com.meldelia.model.LeftMenuResult
import com.meldelia.ui.PrivacyPolicyActivity
import com.meldelia.ui.chat.InboxActivity
import com.meldelia.ui.createaccount.CreateAccountActivity
import com.meldelia.ui.notifications.NotificationAdapter
import com.meldelia.ui.qrcode.QRCodeActivity
import com.meldelia.ui.wallet.AdvocateWalletActivity
import com.meldelia.utils.AppConstants
import com.meldelia.utils.ComponentColor
import com.meldelia.utils.StaticConstants
import com.meldelia.web.WebKeys

import me.leolin.shortcutbadger.ShortcutBadger
import org.json.JSONObject

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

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
    val dataSet = PieDataSet(labels.indices.map { PieEntry(values[it], labels[it]) }, "")
    dataSet.colors = colors
    data = PieData(dataSet)
    centerText = values.sum().toInt().toString()
    legend.layoutManager = LinearLayoutManager(context)
    legend.adapter = LegendAdapter(
        ArrayList(labels.indices.map { "${labels[it]} (${values[it].toInt()})" }), ArrayList(colors)
    )
}

/**
 * The advocate chart from the chart answer: {"result": {"unverified": "1", "verified": "0", ...}}.
 */
fun PieChart.setChartValues(legend: RecyclerView, chartValue: String) {
    val result = JSONObject(chartValue).optJSONObject("result") ?: return
    setChartValues(
        legend,
        chartStatuses.map { (status, _) -> status.replaceFirstChar { it.uppercase() } },
        chartStatuses.map { (status, _) -> result.optString(status, "0").toFloatOrNull() ?: 0f },
        chartStatuses.map { (_, colorKey) -> Color.parseColor(AdvocatePreference.getStringValue(colorKey, "")) }
    )
}

fun LayoutReferralBonusBinding.setReferralInfo(referalInfo: Map<String, String>) {
    tvOverView.text = AdvocatePreference.getStringValue(WebKeys.DASHBOARD_OVERVIEW_TITLE, "Overview")
    tvUnverifiedTitle.text = "Unverified"
    tvVerifiedTitle.text = "Verified"
    tvWorkingTitle.text = "Working"
    tvSoldTitle.text = "Sold"
    tvCloseTitle.text = "Closed"
    tvDashboardUnverifiedReferralCount.text = referalInfo["unverified"] ?: "0"
    tvDashboardVerifiedReferralCount.text = referalInfo["verified"] ?: "0"
    tvDashboardWorkingReferralCount.text = referalInfo["working"] ?: "0"
    tvDashboardSoldReferralCount.text = referalInfo["sold"] ?: "0"
    tvDashboardCloseReferralCount.text = referalInfo["closed"] ?: "0"
    listOf(tvOverView, tvUnverifiedTitle, tvVerifiedTitle, tvWorkingTitle, tvSoldTitle, tvCloseTitle,
        tvDashboardUnverifiedReferralCount, tvDashboardVerifiedReferralCount, tvDashboardWorkingReferralCount,
        tvDashboardSoldReferralCount, tvDashboardCloseReferralCount).forEach { it.setTextColorValue() }
}

/**
 * The rewards: what is earned and not paid yet, and what has been paid.
 */
fun LayoutOldMeldeliaDashboardBinding.setRewards() {
    tvRewardEarnedMessage.text = AdvocatePreference.getStringValue(WebKeys.BONUS_QUOTE, "Rewards Earned")
    tvRewardEarnedAmount.text = getAmount(WebKeys.AMOUNTTOBEPAID)
    tvRewardPaidMessage.text = "Rewards Paid"
    tvRewardPaidAmount.text = getAmount(WebKeys.TOTALPAIDAMOUNT)
    clOldDashboardEarnedAmount.setBackgroundColorValue(WebKeys.GetDesignAPIKeys.APP_REWARDS_BACKGROUND_COLOR.key)
    clOldDashboardPaidAmount.setBackgroundColorValue(WebKeys.GetDesignAPIKeys.APP_REWARDS_BACKGROUND_COLOR.key)
    listOf(tvRewardEarnedMessage, tvRewardEarnedAmount, tvRewardPaidMessage, tvRewardPaidAmount)
        .forEach { it.setTextColorValue(WebKeys.GetDesignAPIKeys.APP_REWARDS_TEXT_COLOR.key) }
}

private fun getAmount(key: String): String =
    String.format(Locale.US, "$%.2f", AdvocatePreference.getStringValue(key, "0").toDoubleOrNull() ?: 0.0)

/**
 * The phone home. An advocate sees the rewards, the referral counts, the chart and the company's menu
 * tiles; a sales rep sees the stats band, the chart of the month, the trial banner and the sales rep
 * menu. The left drawer holds the menu and sign out, the right one the notifications.
 */
class DashBoardActivity : BaseActivity(), OnDashboardView, onMenuClickListener {

    private lateinit var binding: ActivityDashBoardBinding
    private var salesRepBinding: AppBarMainSalesRepBinding? = null
    private lateinit var mPresenter: DashBoardPresenter
    private var mNotificationAdapter: NotificationAdapter? = null
    private var isSalesRepView = false

    /**
     * Pushes: a new notification, a new lead or a chat message.
     */
    private val pushReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            setBadgeCount()
            mPresenter.getUserNotification()
            if (isSalesRepView) salesRepBinding?.rvMainDashboardMenuSalesRep?.adapter?.notifyDataSetChanged()
        }
    }

    override fun getLayout(): Int = R.layout.activity_dash_board

    override fun init() {
        binding = ActivityDashBoardBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        mPresenter = DashBoardPresenter(this, mCustomDialog)
        // The company turned its sales rep app on or off since this user logged in.
        if (AdvocatePreference.getBooleanValue(WebKeys.SALES_REP_TOGGLE_CHANGED, false)) {
            AdvocatePreference.saveBooleanValue(WebKeys.SALES_REP_TOGGLE_CHANGED, false)
            triggerLogout("Sales rep permission did change ...")
            return
        }
        isSalesRepView = AppConstants.isSalesRepUserLogged()
        if (isSalesRepView) {
            val salesRep = AppBarMainSalesRepBinding.inflate(layoutInflater, binding.drawerLayout, false)
            binding.drawerLayout.removeView(binding.appNavigation.root)
            binding.drawerLayout.addView(salesRep.root, 0)
            salesRepBinding = salesRep
        }
        initToolbar()
        initDrawers()
        if (isSalesRepView) initSalesRepView() else initAdvocateView()
        loadDashboard()
        mPresenter.getUserNotification()
        setBadgeCount()
        if (intent.getBooleanExtra("notification", false)) binding.drawerLayout.openDrawer(GravityCompat.END)

        val filter = IntentFilter("com.meldelia.app.pushnotification")
        filter.addAction("com.meldelia.app.leadNotification")
        filter.addAction("UPDATE_NOTIFICATION")
        if (Build.VERSION.SDK_INT >= 26) {
            registerReceiver(pushReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(pushReceiver, filter)
        }
    }

    override fun onDestroy() {
        if (::mPresenter.isInitialized && ::binding.isInitialized && !AdvocatePreference.getStringValue("user_id", "").isEmpty()) {
            try {
                unregisterReceiver(pushReceiver)
            } catch (e: IllegalArgumentException) {
            }
        }
        super.onDestroy()
    }

    private fun initToolbar() {
        val salesRep = salesRepBinding
        val toolbar = salesRep?.appbarHomeSalesRep ?: binding.appNavigation.appbarHome
        val appName = salesRep?.tvDashboardAppNameSalesRep ?: binding.appNavigation.tvDashboardAppName
        toolbar.setCustomBackGroundColor(WebKeys.GetDesignAPIKeys.APP_TOOLBAR_COLOR.key)
        appName.text = AdvocatePreference.getStringValue(WebKeys.NAME_IN_APP, "")
        appName.setTextColorValue(WebKeys.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key)
        if (salesRep != null) {
            ComponentColor.setToolBarLogo(this, salesRep.imgLogoSalesRep, salesRep.imgProgressSalesRep)
        } else {
            ComponentColor.setToolBarLogo(this, binding.appNavigation.imgLogo, binding.appNavigation.imgProgress)
        }
        (salesRep?.imgNavigationSalesRep ?: binding.appNavigation.imgNavigation).setOnClickListener {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }
        (salesRep?.imgAppNavigationRightSalesRep ?: binding.appNavigation.imgAppNavigationRight).setOnClickListener {
            binding.drawerLayout.openDrawer(GravityCompat.END)
        }
    }

    private fun initDrawers() {
        binding.navViewLeft.setCustomBackGroundColor(WebKeys.DesignAPIKeys.APP_LEFT_MENU_BG_COLOR.key)
        binding.relFooter.rvLeftMenu.layoutManager = LinearLayoutManager(this)
        binding.relFooter.srlMenuRefresh.setOnRefreshListener {
            binding.relFooter.srlMenuRefresh.isRefreshing = false
            loadMenu()
        }
        binding.relFooter.imgReferesh.setOnClickListener { loadDashboard() }
        binding.relFooter.imgSettings.setOnClickListener {
            startActivity(Intent(this, CreateAccountActivity::class.java).putExtra("accountType", "profile"))
        }
        binding.relFooter.imgLogOut.setOnClickListener {
            binding.drawerLayout.closeDrawers()
            AppConstants.userLogOut(this, mCustomDialog)
        }

        binding.textNotificationTitle.setTextColorValue()
        binding.rvNotifications.layoutManager = LinearLayoutManager(this)
        // A notification swiped away is deleted on the server.
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean = false

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                mNotificationAdapter?.removeNotification(viewHolder.adapterPosition, this@DashBoardActivity, mCustomDialog)
            }
        }).attachToRecyclerView(binding.rvNotifications)
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = false
            mPresenter.getUserNotification()
        }
        binding.imgNotificationRight.setOnClickListener { binding.drawerLayout.closeDrawer(GravityCompat.END) }
        // Opening the notifications marks them read.
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) {
                if (drawerView == binding.navViewRight &&
                    AppConstants.cleanFloat(AdvocatePreference.getStringValue(WebKeys.UNREADCOUNTER, "0")) != "0"
                ) {
                    val params = HashMap<String, String>()
                    params["user_id"] = AppConstants.cleanFloat(AdvocatePreference.getStringValue("user_id", ""))
                    mPresenter.readNotification(params)
                }
            }
        })
    }

    private fun initAdvocateView() {
        val appBar = binding.appNavigation
        AppConstants.addReferralFromAllScreen(appBar.tvAddReferralFromDashboard, this, mCustomDialog)
        appBar.tvAddReferralFromDashboard.text = "Add Referral"
        appBar.tvAddReferralFromDashboard.setBackgroundStrokeColor(WebKeys.GetDesignAPIKeys.APP_BUTTON_COLOR.key)
        appBar.tvAddReferralFromDashboard.setTextColorValue(WebKeys.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.key)
        appBar.rvMainDashboardMenu.layoutManager = GridLayoutManager(this, 2)
        appBar.srlDashboardMenu.setOnRefreshListener {
            appBar.srlDashboardMenu.isRefreshing = false
            loadDashboard()
        }
        appBar.tvRefreshDashboardButton.setOnClickListener { loadDashboard() }
        appBar.tvDashboardMenuDivider.setLineBackgroundColorValue()
        appBar.clFromDate.setBackgroundStrokeColor()
        appBar.clToDate.setBackgroundStrokeColor()
        // The chart covers the last day, week, month or year, or all time.
        appBar.tvFilterOneDay.setOnClickListener { loadChart(Calendar.DAY_OF_YEAR) }
        appBar.tvFilterOneWeek.setOnClickListener { loadChart(Calendar.WEEK_OF_YEAR) }
        appBar.tvFilterOneMonth.setOnClickListener { loadChart(Calendar.MONTH) }
        appBar.tvFilterOneYear.setOnClickListener { loadChart(Calendar.YEAR) }
        appBar.tvFilter.setOnClickListener { loadChart(null) }
        listOf(appBar.tvFilterOneDay, appBar.tvFilterOneWeek, appBar.tvFilterOneMonth, appBar.tvFilterOneYear,
            appBar.tvFilter, appBar.tvFromDateMessage, appBar.tvToDateMessage).forEach { it.setTextColorValue() }
        val isChartShown = AppConstants.cleanFloat(AdvocatePreference.getStringValue(WebKeys.PieChartShow, "1")) == "1"
        appBar.clPieChartLayout.visibility = if (isChartShown) View.VISIBLE else View.GONE
        appBar.pieChartReferral.visibility = appBar.clPieChartLayout.visibility
        appBar.rvLegend.visibility = appBar.clPieChartLayout.visibility
    }

    private fun initSalesRepView() {
        val salesRep = salesRepBinding!!
        AppConstants.addReferralFromAllScreen(salesRep.tvAddReferralFromDashboardSalesRep, this, mCustomDialog)
        salesRep.tvAddReferralFromDashboardSalesRep.text = "Add Referral"
        salesRep.rvMainDashboardMenuSalesRep.layoutManager = GridLayoutManager(this, 2)
        salesRep.srlDashboardMenuSalesRep.setOnRefreshListener {
            salesRep.srlDashboardMenuSalesRep.isRefreshing = false
            loadDashboard()
        }
        salesRep.tvRefreshDashboardButtonSalesRep.setOnClickListener { loadDashboard() }
        salesRep.tvLabelSalesRepStats.setTextColorValue()
        // The month and year of the chart.
        salesRep.calendarFilterDate.isFocusable = false
        salesRep.calendarFilterDate.setOnClickListener {
            val calendar = Calendar.getInstance()
            DatePickerDialog(this, { _, year, month, _ ->
                AdvocatePreference.saveStringValue(WebKeys.MONTH_FILTER, (month + 1).toString())
                AdvocatePreference.saveStringValue(WebKeys.YEAR_FILTER, year.toString())
                loadDashboard()
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1).show()
        }
        salesRep.ivBannerTrialClose.setOnClickListener {
            AdvocatePreference.saveBooleanValue(WebKeys.TRIAL_HIDE_KEY, true)
            freeTrialValidation()
        }
        salesRep.tvBannerTrialReadMore.text = "Read more"
        salesRep.tvBannerTrialReadMore.setOnClickListener {
            salesRep.tvBannerTrialText.maxLines = if (salesRep.tvBannerTrialText.maxLines == 2) Integer.MAX_VALUE else 2
        }
        salesRep.tvBannerTrialText.maxLines = 2
    }

    private fun loadDashboard() {
        if (isSalesRepView) {
            val calendar = Calendar.getInstance()
            val month = AdvocatePreference.getStringValue(WebKeys.MONTH_FILTER, (calendar.get(Calendar.MONTH) + 1).toString())
            val year = AdvocatePreference.getStringValue(WebKeys.YEAR_FILTER, calendar.get(Calendar.YEAR).toString())
            salesRepBinding!!.calendarFilterDate.setText("$month/$year")
            mPresenter.getSalesRepDashboard(month, year, WebKeys.LODDER_BONUS_INFO)
            onSetLeftMenu(
                StaticConstants.getStaticDashboardMainMenu(AppConstants.salesRepBtnColor, AppConstants.salesRepBtnTextColor)
            )
        } else {
            mPresenter.getBonus(WebKeys.LODDER_BONUS_INFO)
            if (binding.appNavigation.clPieChartLayout.visibility == View.VISIBLE) mPresenter.getChartData()
            loadMenu()
        }
        mPresenter.refreshCompanyDetails()
    }

    private fun loadMenu() {
        if (isSalesRepView) return
        val params = HashMap<String, String>()
        params["user_id"] = AppConstants.cleanFloat(AdvocatePreference.getStringValue("user_id", ""))
        params[WebKeys.DesignAPIKeys.COMPANY_ID.key] =
            AppConstants.cleanFloat(AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.COMPANY_ID.key, ""))
        mPresenter.getLeftMenuList(params, WebKeys.LODDER_MENUITEMS)
    }

    /**
     * field is a Calendar field counted back one from today; null is all time.
     */
    private fun loadChart(field: Int?) {
        val appBar = binding.appNavigation
        if (field == null) {
            appBar.tvFromDateMessage.text = ""
            appBar.tvToDateMessage.text = ""
            mPresenter.getChartData("", "", true)
            return
        }
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val end = Calendar.getInstance()
        val start = end.clone() as Calendar
        start.add(field, -1)
        appBar.tvFromDateMessage.text = format.format(start.time)
        appBar.tvToDateMessage.text = format.format(end.time)
        mPresenter.getChartData(format.format(start.time), format.format(end.time), true)
    }

    /**
     * The unread notifications, on the toolbar and in the notification drawer.
     */
    private fun setBadgeCount() {
        val count = AppConstants.cleanFloat(AdvocatePreference.getStringValue(WebKeys.UNREADCOUNTER, "0"))
        val visibility = if (count.isEmpty() || count == "0") View.GONE else View.VISIBLE
        for (badge in listOf(
            binding.textBadgeCount,
            salesRepBinding?.textAppBarBadgeCountSalesRep ?: binding.appNavigation.textAppBarBadgeCount
        )) {
            badge.text = count
            badge.visibility = visibility
        }
        ShortcutBadger.applyCount(this, AppConstants.getNotificationBadgeCount())
    }

    override fun onChartData(chartValue: String) {
        binding.appNavigation.pieChartReferral.setChartValues(binding.appNavigation.rvLegend, chartValue)
    }

    override fun onSalesRepChartLoad(modellerJsonResponse: DashboardSalesRepResult) {
        val salesRep = salesRepBinding ?: return
        val graphics = modellerJsonResponse.graphic_data.orEmpty()
        WebKeys.graphicData = graphics.toTypedArray()
        salesRep.pieChartReferralSalesRep.setChartValues(
            salesRep.rvLegendSalesRep,
            graphics.map { it.label },
            graphics.map { it.value.toFloatOrNull() ?: 0f },
            graphics.map { Color.parseColor(it.color) }
        )
    }

    override fun onSalesRepDashboardResult(modellerJsonResponse: DashboardSalesRepResult) {
        salesRepBinding?.tvLabelSalesRepStats?.text =
            "Advocates: ${modellerJsonResponse.advocate_count ?: "0"}   " +
                    "Referrals: ${modellerJsonResponse.salesRepReferralCount ?: "0"}   " +
                    "Follow-Ups: ${modellerJsonResponse.salesRepFollowUpCount ?: "0"}"
        setBadgeCount()
    }

    override fun onSetLeftMenu(leftNavigationModels: List<LeftMenuResult>) {
        binding.relFooter.rvLeftMenu.adapter = LeftNavigationMenuAdapter(leftNavigationModels, this, false, isSalesRepView)
        // The entries flagged for the dashboard are its tiles.
        (salesRepBinding?.rvMainDashboardMenuSalesRep ?: binding.appNavigation.rvMainDashboardMenu).adapter =
            MainDashBoardAdapter(leftNavigationModels.filter { it.dashboard == 1 }, this, false, isSalesRepView)
    }

    override fun onNotificationView(mAdapter: NotificationAdapter, unreatCount: Int) {
        mNotificationAdapter = mAdapter
        binding.rvNotifications.adapter = mAdapter
        binding.textNoNotification.text = if (unreatCount == 0) "No notifications" else ""
        binding.textNoNotification.visibility = if (unreatCount == 0) View.VISIBLE else View.GONE
    }

    override fun triggerLogout(msg: String?) {
        if (msg != null) showToast(msg)
        AppConstants.userLogOut(this, mCustomDialog)
    }

    override fun onTriggerUpdateFollowUps(followUpId: String) {
        if (!WebKeys.addedFollowUps.contains(followUpId)) WebKeys.addedFollowUps.add(followUpId)
        salesRepBinding?.rvMainDashboardMenuSalesRep?.adapter?.notifyDataSetChanged()
    }

    override fun triggerRefresh() {
        loadDashboard()
    }

    override fun freeTrialValidation() {
        val salesRep = salesRepBinding ?: return
        WebKeys.trialActive = AdvocatePreference.getBooleanValue(WebKeys.TRIAL_ACTIVE_KEY, false)
        WebKeys.trialMessage = AdvocatePreference.getStringValue(WebKeys.TRIAL_BANNER_KEY, "")
        val isShown = WebKeys.trialActive && !AdvocatePreference.getBooleanValue(WebKeys.TRIAL_HIDE_KEY, false)
        salesRep.tvBannerTrialText.text = WebKeys.trialMessage
        for (view in listOf(salesRep.cvBannerTrialExpiration, salesRep.llBannerTrialExpiration)) {
            view.visibility = if (isShown) View.VISIBLE else View.GONE
        }
    }

    override fun onBonusResponse(serverResponse: BonusModel) {
        binding.appNavigation.ilReferralBonus.setReferralInfo(serverResponse.result.referalInfo.orEmpty())
        binding.appNavigation.ilOldDesign.setRewards()
        setBadgeCount()
    }

    override fun onReadNotification(message: String) {
        AdvocatePreference.saveStringValue(WebKeys.UNREADCOUNTER, "0")
        setBadgeCount()
    }

    override fun onUserInActive(userMessage: String) {
        triggerLogout(userMessage)
    }

    override fun onErrorMessage(errorMessage: String) {
        showToast(errorMessage)
    }

    override fun onErrorMessage(errorMessage: String, type: Int, httpCode: Int) {
        showToast(errorMessage)
    }

    /**
     * Opens the screen of a menu entry or tile by its key.
     */
    override fun onMenuSelection(position: Int, item: LeftMenuResult) {
        binding.drawerLayout.closeDrawers()
        val screen: Intent? = when (item.key) {
            WebKeys.REFERRAL_HISTORY_KEY -> screen("com.meldelia.ui.leadsdetails.ReferralHistoryActivity")
            WebKeys.ADD_REFERRAL_KEY, WebKeys.ADD_REFERRALS_KEY -> {
                (salesRepBinding?.tvAddReferralFromDashboardSalesRep ?: binding.appNavigation.tvAddReferralFromDashboard)
                    .performClick()
                null
            }
            "product_list" -> {
                val productList = TextView(this)
                AppConstants.addReferralFromAllScreen(productList, this, mCustomDialog, 1)
                productList.performClick()
                null
            }
            WebKeys.SHARE_KEY -> screen("com.meldelia.ui.share.ShareAdvocateActivity")
            WebKeys.MESSAGING_KEY, "chat" -> Intent(this, InboxActivity::class.java)
            "follow_ups", WebKeys.FOLLOW_UPS -> screen("com.meldelia.ui.followUp.FollowUpActivity")
            WebKeys.MONITORING_KEY -> screen("com.meldelia.ui.monitoring.MonitoringActivity").putExtra("linkedType", "1")
            WebKeys.WRITE_REVIEW_KEY ->
                if (AppConstants.cleanFloat(AdvocatePreference.getStringValue(WebKeys.isRatingEnabled, "0")) == "1") {
                    screen("com.meldelia.ui.monitoring.RatingViewActivity")
                } else {
                    screen("com.meldelia.ui.monitoring.MonitoringActivity").putExtra("linkedType", "0")
                }
            WebKeys.CONTACT_US_KEY -> screen("com.meldelia.ui.contactus.ContactUsActivity")
            WebKeys.DOWNTIERS_KEY -> screen("com.meldelia.ui.downtier.DownTierActivity")
            WebKeys.PRIVACY_POLICY_KEY -> Intent(this, PrivacyPolicyActivity::class.java)
            WebKeys.OUR_WEBSITE_KEY -> webContent(item.label, WebKeys.OUR_WEBSITE_URL)
            WebKeys.HOW_APP_WORKS_KEY -> webContent(item.label, WebKeys.GetDesignAPIKeys.APP_HOW_WORK.key)
            WebKeys.DOCUMENTS_KEY -> webContent(item.label, WebKeys.DOCUMENTS_KEY)
            WebKeys.MELDELIA_WALLET_KEY -> Intent(this, AdvocateWalletActivity::class.java)
            WebKeys.MY_APP_CODE -> Intent(this, QRCodeActivity::class.java)
            "add_advocate" -> Intent(this, CreateAccountActivity::class.java).putExtra("accountType", "create")
            WebKeys.SWITCH_TO_ADVOCATE_VIEW, WebKeys.SWITCH_TO_SALES_REP_VIEW -> {
                AdvocatePreference.saveBooleanValue(
                    WebKeys.IS_SALES_REP_USER, item.key == WebKeys.SWITCH_TO_SALES_REP_VIEW
                )
                recreate()
                null
            }
            else -> null
        }
        screen?.let { startActivity(it) }
    }

    /**
     * A screen named by its class, for the screens this one only starts.
     */
    private fun screen(className: String): Intent = Intent().setClassName(this, className)

    /**
     * A web page whose address the company settings hold under urlKey.
     */
    private fun webContent(title: String, urlKey: String): Intent =
        screen("com.meldelia.ui.LoadInAppContentActivity")
            .putExtra("actionTitle", title)
            .putExtra("actionLink", AdvocatePreference.getStringValue(urlKey, ""))
            .putExtra("isMonitoringShow", "0")
}
