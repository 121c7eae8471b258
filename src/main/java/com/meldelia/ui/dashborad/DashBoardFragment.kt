/*
 * Builds the tablet home. onCreateView inflates the dashboard and, for a sales-rep login, the
 * sales-rep home inside it. init hides the navigation controls the sidebar already provides, wires
 * the notifications and the home for the account type, and asks DashBoardPresenter for the home
 * and the notifications. The presenter's OnDashboardView callbacks then fill the chart, the
 * sales-rep stats, the bonus and the notification list. Each result that can change a counter
 * redraws the badges. A non-null salesRepBinding marks sales-rep mode for every later call.
 */
package com.meldelia.ui.dashborad

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import com.meldelia.baseclass.BaseFragment
import com.meldelia.constants.AdvocatePreference
import com.meldelia.databinding.ActivityDashBoardBinding
import com.meldelia.databinding.AppBarMainSalesRepBinding
import com.meldelia.model.BonusModel
import com.meldelia.model.DashboardSalesRepResult
import com.meldelia.model.LeftMenuResult
import com.meldelia.ui.notifications.NotificationAdapter
import com.meldelia.utils.AppConstants
import com.meldelia.viewmodel.ItemViewModel
import com.meldelia.web.WebKeys

/**
 * Tablet home: the dashboard of the signed-in advocate or sales rep, as on the phone, with its
 * notifications. The host's sidebar holds the menu and the tiles.
 */
class DashBoardFragment : BaseFragment(), OnDashboardView {

    private lateinit var binding: ActivityDashBoardBinding
    /**
     * Stays null for an advocate. It is set only in onCreateView, so init and every callback
     * branch on it.
     */
    private var salesRepBinding: AppBarMainSalesRepBinding? = null
    private lateinit var mPresenter: DashBoardPresenter
    private var mNotificationAdapter: NotificationAdapter? = null
    /**
     * Guards triggerLogout, so several logout or inactive-user reports start only one sign-out per
     * fragment instance.
     */
    private var isLoggingOut = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityDashBoardBinding.inflate(inflater, container, false)
        if (AppConstants.isSalesRepUserLogged(true)) salesRepBinding = binding.useSalesRepHome(inflater)
        return binding.root
    }

    override fun init() {
        mPresenter = DashBoardPresenter(this, mCustomDialog)
        // Copied to a local value so the null checks below smart-cast.
        val salesRep = salesRepBinding
        binding.initToolbar(salesRep)
        // The start drawer stays closed and cannot be swiped open. The end drawer is not locked,
        // so init can still open it for notifications.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.START)
        // Hides the menu icon, menu list and add-referral link, from whichever variant is on
        // screen.
        for (view in listOf(
            salesRep?.imgNavigationSalesRep ?: binding.appNavigation.imgNavigation,
            salesRep?.rvMainDashboardMenuSalesRep ?: binding.appNavigation.rvMainDashboardMenu,
            salesRep?.tvAddReferralFromDashboardSalesRep ?: binding.appNavigation.tvAddReferralFromDashboard
        )) {
            view.visibility = View.GONE
        }
        // The adapter is passed as a lambda because it only exists after onNotificationView stores
        // it.
        binding.initNotifications(mPresenter, mCustomDialog) { mNotificationAdapter }
        if (salesRep != null) {
            salesRep.initSalesRepHome { mPresenter.loadHome(binding.appNavigation, salesRepBinding) }
        } else {
            binding.appNavigation.initAdvocateHome(mPresenter) { mPresenter.loadHome(binding.appNavigation, salesRepBinding) }
        }
        mPresenter.loadHome(binding.appNavigation, salesRep)
        mPresenter.getUserNotification()
        binding.setBadgeCount(salesRep)
        // When the activity was opened from a notification, the end drawer opens straight away.
        if (mActivity.intent.getBooleanExtra("notification", false)) binding.drawerLayout.openDrawer(GravityCompat.END)
    }

    override fun onChartData(chartValue: String) {
        binding.appNavigation.pieChartReferral.setChartValues(binding.appNavigation.rvLegend, chartValue)
    }

    override fun onSalesRepChartLoad(modellerJsonResponse: DashboardSalesRepResult) {
        salesRepBinding?.setSalesRepChart(modellerJsonResponse)
    }

    override fun onSalesRepDashboardResult(modellerJsonResponse: DashboardSalesRepResult) {
        salesRepBinding?.setSalesRepStats(modellerJsonResponse)
        // Badges are redrawn after sales-rep stats, the bonus and read notifications, since each
        // of these can change a count.
        binding.setBadgeCount(salesRepBinding)
    }

    /**
     * Left empty because the menu lives in the host's sidebar.
     */
    override fun onSetLeftMenu(leftNavigationModels: List<LeftMenuResult>) {}

    override fun onNotificationView(mAdapter: NotificationAdapter, unreatCount: Int) {
        mNotificationAdapter = mAdapter
        binding.setNotifications(mAdapter, unreatCount)
    }

    override fun triggerLogout(msg: String?) {
        if (isLoggingOut) return
        isLoggingOut = true
        if (msg != null) showToast(msg)
        AppConstants.userLogOut(mContext, mCustomDialog)
    }

    /**
     * The host counts the followed leads.
     */
    override fun onTriggerUpdateFollowUps(followUpId: String) {
        // Scoped to the activity, so this is the same ItemViewModel whose followUpUpdate
        // FragmentViewActivity observes.
        ViewModelProvider(mActivity).get(ItemViewModel::class.java).updateFollowUp(followUpId)
    }

    override fun triggerRefresh() {
        mPresenter.loadHome(binding.appNavigation, salesRepBinding)
    }

    override fun freeTrialValidation() {
        salesRepBinding?.setTrialBanner()
    }

    override fun onBonusResponse(serverResponse: BonusModel) {
        binding.appNavigation.setBonus(serverResponse)
        binding.setBadgeCount(salesRepBinding)
    }

    override fun onReadNotification(message: String) {
        // The stored unread counter is set to zero before the badge is redrawn.
        AdvocatePreference.saveStringValue(WebKeys.UNREADCOUNTER, "0")
        binding.setBadgeCount(salesRepBinding)
    }

    override fun onUserInActive(userMessage: String) {
        triggerLogout(userMessage)
    }

    override fun onErrorMessage(errorMessage: String) {
        showToast(errorMessage)
    }

    /**
     * The error type and HTTP code are ignored; only the message is shown.
     */
    override fun onErrorMessage(errorMessage: String, type: Int, httpCode: Int) {
        showToast(errorMessage)
    }
}
