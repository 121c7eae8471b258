/*
 * Runs the tablet shell. init binds the sidebar, fills the profile labels and builds the menu.
 * Sales reps get a fixed list; other users get a list fetched through DashBoardPresenter.
 * onSetLeftMenu splits the list into tiles and a plain list, and onMenuSelection turns a tapped
 * entry into a navigation destination, always keeping the dashboard at the root of the back stack.
 * Three sources redraw the menu badges: follow-up changes, arriving through the activity-scoped
 * ItemViewModel, and lead and message broadcasts. switchCompanyModal and switchCompany sign out
 * and restart at the splash under another company code.
 */
package com.meldelia.ui.fragmentedviews

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meldelia.R
import com.meldelia.application.AdvocateApp
import com.meldelia.baseclass.BaseActivity
import com.meldelia.constants.AdvocatePreference
import com.meldelia.databinding.SidebarLayoutBinding
import com.meldelia.interfaces.IWebserviceResponse
import com.meldelia.interfaces.onMenuClickListener
import com.meldelia.model.BonusModel
import com.meldelia.model.DashboardSalesRepResult
import com.meldelia.model.LeftMenuResult
import com.meldelia.ui.dashborad.DashBoardPresenter
import com.meldelia.ui.dashborad.LeftNavigationMenuAdapter
import com.meldelia.ui.dashborad.MainDashBoardAdapter
import com.meldelia.ui.dashborad.OnDashboardView
import com.meldelia.ui.login.LoginFragment
import com.meldelia.ui.notifications.NotificationAdapter
import com.meldelia.ui.sidebar.BottomSheetFragment
import com.meldelia.ui.sidebar.BottomSheetView
import com.meldelia.ui.splashscreen.SplashScreenActivity
import com.meldelia.ui.switchaccount.SwitchAdapter
import com.meldelia.utils.AppConstants
import com.meldelia.utils.StaticConstants
import com.meldelia.viewmodel.ItemViewModel
import com.meldelia.web.WebKeys

/**
 * Tablet host: the sidebar menus beside the navigation host of the tablet screens.
 */
class FragmentViewActivity : BaseActivity(), OnDashboardView, onMenuClickListener, BottomSheetView {

    /**
     * Bound in init from the included sidebar layout; every sidebar view is reached through it.
     */
    private lateinit var sidebar: SidebarLayoutBinding
    private lateinit var navController: NavController
    private lateinit var mDashBoardPresenter: DashBoardPresenter
    /**
     * Null until onSetLeftMenu runs. Badge refreshes and the highlight handling use safe calls, so
     * they do nothing before the menu has arrived.
     */
    private var mainMenuAdapter: MainDashBoardAdapter? = null
    private var leftMenuAdapter: LeftNavigationMenuAdapter? = null
    /**
     * A getter, read again on every use, so it follows the stored flag after a switch between
     * sales-rep and advocate views.
     */
    private val isSalesRepView get() = AppConstants.isSalesRepUserLogged()

    override fun getLayout(): Int = R.layout.activity_fragment_view

    override fun init() {
        // The container must hold a NavHostFragment; its controller carries every navigate and
        // popBackStack below.
        navController = (supportFragmentManager.findFragmentById(R.id.fcvMainFrameLayout) as NavHostFragment).navController
        sidebar = SidebarLayoutBinding.bind(findViewById(R.id.il_sidebar))
        // WebKeys keeps the stack outside the activity. Seeding it only when empty avoids a second
        // dashboard entry when the activity is recreated.
        if (WebKeys.localNavStack.isEmpty()) WebKeys.localNavStack.add("activity_dash_board")

        // Full name as first and last name joined by a space. With neither stored, the label shows
        // a single space.
        sidebar.tvProfileUsername.text = AdvocatePreference.getStringValue("firstname", "") + " " +
                AdvocatePreference.getStringValue("lastname", "")
        sidebar.tvProfileUseremail.text = AdvocatePreference.getStringValue("email", "")
        sidebar.tvChangeAccount.text = AdvocatePreference.getStringValue("name_in_app", "")
        AppConstants.setCompanyImage(sidebar.ivSidebarIcon)
        sidebar.llChangeAccountTest.setOnClickListener {
            // The sheet receives this activity as its callback.
            BottomSheetFragment(this).show(supportFragmentManager, "BottomSheetFragment")
        }
        sidebar.ivSettingsSidebar.setOnClickListener { startSettingsFragment() }
        sidebar.ivLogoutSidebar.setOnClickListener { signOut() }

        sidebar.rvMainMenuSidebar.layoutManager = LinearLayoutManager(this)
        sidebar.rvLeftMenuSidebar.layoutManager = LinearLayoutManager(this)
        mDashBoardPresenter = DashBoardPresenter(this, mCustomDialog)
        if (isSalesRepView) {
            // A sales rep has the fixed sales-rep menu, with a way home.
            onSetLeftMenu(listOf(LeftMenuResult(AppConstants.salesRepBtnColor, "f015", WebKeys.HOME_KEY, "Home", 0, 1,
                AppConstants.salesRepBtnTextColor, 1)) +
                    StaticConstants.getStaticDashboardMainMenu(AppConstants.salesRepBtnColor, AppConstants.salesRepBtnTextColor, true))
        } else {
            // The request carries the user id and company id taken from preferences, both passed
            // through cleanFloat. onSetLeftMenu is the callback that builds the sidebar from the
            // menu list.
            val params = HashMap<String, String>()
            params["user_id"] = AppConstants.cleanFloat(AdvocatePreference.getStringValue("user_id", ""))
            params[WebKeys.DesignAPIKeys.COMPANY_ID.key] =
                AppConstants.cleanFloat(AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.COMPANY_ID.key, ""))
            mDashBoardPresenter.getLeftMenuList(params, WebKeys.LODDER_MENUITEMS)
        }

        // Screens report follow-up and profile changes through the activity's ItemViewModel.
        val itemViewModel = ViewModelProvider(this).get(ItemViewModel::class.java)
        // DashBoardFragment posts here when a lead is followed or unfollowed, and the activity
        // recounts the follow-ups badge.
        itemViewModel.followUpUpdate.observe(this) { onTriggerUpdateFollowUps(it) }
        // Keeps the sidebar's e-mail label in step with a profile change made on another screen.
        itemViewModel.profileEmailUpdate.observe(this) { sidebar.tvProfileUseremail.text = it }

        // Pushes of new leads and messages change the sidebar's badges.
        ContextCompat.registerReceiver(this, badgeReceiver, IntentFilter().apply {
            // Lead and push-message broadcasts only trigger a redraw; the receiver reads nothing
            // from the intent.
            addAction("com.meldelia.app.leadNotification")
            addAction("com.meldelia.app.pushnotification")
        }, ContextCompat.RECEIVER_NOT_EXPORTED)

        // Lets a launch intent open straight on the add-lead screen.
        if (intent.getStringExtra("fragmentId") == "addLeadFragment") {
            navController.navigate(R.id.action_global_addLeadFragment)
        }
    }

    /**
     * Created together with the activity object, so it already exists when init registers it and
     * onDestroy removes it.
     */
    private val badgeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Rebinds every row of both lists, so any counts the rows display are drawn again.
            mainMenuAdapter?.notifyDataSetChanged()
            leftMenuAdapter?.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        // Pairs with the registration in init, and runs before the base class tears down.
        unregisterReceiver(badgeReceiver)
        super.onDestroy()
    }

    override fun onSetLeftMenu(leftNavigationModels: List<LeftMenuResult>) {
        // Dismisses the loader that was shown while the menu was being fetched.
        mCustomDialog.hide()
        // The entries flagged for the dashboard are the sidebar's tiles, the others the list below them.
        mainMenuAdapter = MainDashBoardAdapter(leftNavigationModels.filter { it.dashboard == 1 }, this, true, isSalesRepView)
        // Every entry lands in exactly one list: dashboard == 1 entries become tiles, and any
        // other value goes to the list.
        leftMenuAdapter = LeftNavigationMenuAdapter(leftNavigationModels.filter { it.dashboard != 1 }, this, true, isSalesRepView)
        sidebar.rvMainMenuSidebar.adapter = mainMenuAdapter
        sidebar.rvLeftMenuSidebar.adapter = leftMenuAdapter
    }

    /**
     * Opens the section of a sidebar entry; only one entry of both lists stays highlighted.
     */
    override fun onMenuSelection(position: Int, item: LeftMenuResult) {
        // Add Referral does not navigate. A throwaway TextView gets the shared add-referral click
        // handler, and performClick runs it at once; the highlight is left unchanged.
        if (item.key == WebKeys.ADD_REFERRAL_KEY || item.key == WebKeys.ADD_REFERRALS_KEY) {
            // The product is chosen first, as from every other Add Referral.
            val addReferral = TextView(this)
            AppConstants.addReferralFromAllScreen(addReferral, this, mCustomDialog)
            addReferral.performClick()
            return
        }
        // Tapping a tile clears the highlight in the list, if the list has drawn rows; tapping a
        // list entry clears the tile highlight.
        if (mainMenuAdapter?.listItem?.contains(item) == true) {
            if (leftMenuAdapter?.viewList?.isNotEmpty() == true) leftMenuAdapter?.cleanSelected()
        } else {
            mainMenuAdapter?.cleanSelected()
        }
        // Resets the local stack so it holds only the dashboard beneath the section about to open.
        AppConstants.initializeLocalStack()
        WebKeys.localNavStack.add("activity_dash_board")
        val args = Bundle()
        // Yields a destination id. The view-switch keys and any unknown key return early without
        // navigating.
        val destination = when (item.key) {
            WebKeys.HOME_KEY -> R.id.dashBoardFragment
            WebKeys.REFERRAL_HISTORY_KEY -> R.id.referralHistoryFragment
            WebKeys.SHARE_KEY -> R.id.shareAdvocateFragment
            WebKeys.MESSAGING_KEY, "chat" -> R.id.inboxFragment
            "follow_ups", WebKeys.FOLLOW_UPS -> R.id.followUpFragment
            // linkedType tells the monitoring screen which mode to show: 1 here, and 0 when Write
            // Review falls back to it because rating is off.
            WebKeys.MONITORING_KEY -> {
                args.putString("linkedType", "1")
                R.id.monitoringFragment
            }
            WebKeys.WRITE_REVIEW_KEY ->
                if (AppConstants.cleanFloat(AdvocatePreference.getStringValue(WebKeys.isRatingEnabled, "0")) == "1") {
                    R.id.ratingViewFragment
                } else {
                    args.putString("linkedType", "0")
                    R.id.monitoringFragment
                }
            WebKeys.CONTACT_US_KEY -> R.id.contactUsFragment
            WebKeys.MY_NETWORK_KEY -> R.id.myNetworkFragment
            WebKeys.DOWNTIERS_KEY -> R.id.downTierFragment
            WebKeys.PRIVACY_POLICY_KEY -> {
                // The web content screen gets the privacy-policy flag in addition to the title.
                args.putBoolean("isPrivacyPolicyValue", true)
                webContent(args, item.label, "")
            }
            // webContent fills args with the title and the stored address and returns the in-app
            // content destination.
            WebKeys.OUR_WEBSITE_KEY -> webContent(args, item.label, WebKeys.OUR_WEBSITE_URL)
            WebKeys.HOW_APP_WORKS_KEY -> webContent(args, item.label, WebKeys.GetDesignAPIKeys.APP_HOW_WORK.key)
            WebKeys.DOCUMENTS_KEY -> webContent(args, item.label, WebKeys.DOCUMENTS_KEY)
            WebKeys.MELDELIA_WALLET_KEY -> {
                // The wallet asks for the password again before it opens.
                WebKeys.isRegularLogin = false
                R.id.loginFragment
            }
            WebKeys.MY_APP_CODE -> R.id.qRCodeFragment
            "advocates" -> R.id.advocatesTreeFragment
            "add_advocate" -> {
                args.putString("accountType", "create")
                R.id.createAccountFragment
            }
            "settings" -> R.id.settingFragment
            // The chosen view is saved and the activity recreated. init then runs again, and
            // isSalesRepView picks the matching menu.
            WebKeys.SWITCH_TO_ADVOCATE_VIEW, WebKeys.SWITCH_TO_SALES_REP_VIEW -> {
                AdvocatePreference.saveBooleanValue(WebKeys.IS_SALES_REP_USER, item.key == WebKeys.SWITCH_TO_SALES_REP_VIEW)
                recreate()
                return
            }
            else -> return
        }
        // Home pops back to the existing dashboard instead of stacking a second one.
        if (destination == R.id.dashBoardFragment) {
            navController.popBackStack(R.id.dashBoardFragment, false)
        } else {
            // popUpTo keeps the dashboard and drops anything above it, so the back stack is the
            // dashboard plus at most one section. For example, dashboard, then follow-ups, then
            // Contact Us leaves dashboard and Contact Us, and Back returns home.
            navController.navigate(destination, args, NavOptions.Builder().setPopUpTo(R.id.dashBoardFragment, false).build())
        }
    }

    /**
     * A web page whose address the company settings hold under urlKey, in the web content screen.
     */
    private fun webContent(args: Bundle, title: String, urlKey: String): Int {
        // actionTitle, actionLink and isMonitoringShow are the keys the content screen reads; a
        // missing stored address becomes an empty link.
        args.putString("actionTitle", title)
        args.putString("actionLink", AdvocatePreference.getStringValue(urlKey, ""))
        args.putString("isMonitoringShow", "0")
        return R.id.loadInAppContentFragment
    }

    /**
     * android:onClick of the login layout's links, which LoginFragment does not wire.
     */
    fun onCompanyCodeClicked(view: View) {
        (currentFragment() as? LoginFragment)?.onCompanyCodeClicked(view)
    }

    /**
     * android:onClick handler from the login layout, dispatched by view id; any other id is
     * ignored.
     */
    fun onClickServerCall(view: View) {
        when (view.id) {
            // The fragment's retry 1 is its sales rep lookup, the first step of creating an account.
            R.id.btn_Login_CreateAccount, R.id.tv_Login_CreateAccount -> (currentFragment() as? LoginFragment)?.Retry(1)
            R.id.tv_forget_password -> navController.navigate(R.id.forgotPasswordFragment)
        }
    }

    /**
     * The NavHostFragment's primary navigation fragment is the screen currently shown. When there
     * is none the result is null, and the safe casts above do nothing.
     */
    private fun currentFragment() =
        supportFragmentManager.findFragmentById(R.id.fcvMainFrameLayout)?.childFragmentManager?.primaryNavigationFragment

    /**
     * Lists the stored companies in a plain dialog. Choosing the company already in use only
     * closes it; any other choice starts switchCompany.
     */
    override fun switchCompanyModal() {
        val dialog = Dialog(this)
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = SwitchAdapter(AppConstants.getCompanies("FragmentViewActivity"), AdvocateApp.fontAwesome) {
            dialog.dismiss()
            if (it.nameValuePairs.company_code != mCompanyCode) switchCompany(it.nameValuePairs.company_code)
        }
        dialog.setContentView(list)
        dialog.show()
    }

    /**
     * Signs out of this company and starts again at the splash with the other one's code: the splash
     * loads that company's design through CompanyCodePresenter, as the company code does, then its login.
     */
    private fun switchCompany(companyCode: String) {
        // The switch loader stays up until restart dismisses it.
        mCustomDialog.setDialogTitle(WebKeys.LOADER_SWITCH)
        mCustomDialog.show()
        // Saves the new company code, then starts the splash in a fresh task, clearing this
        // activity and everything under it.
        val restart = {
            mCustomDialog.dismiss()
            AdvocatePreference.saveStringValue(WebKeys.GetDesignAPIKeys.COMPANY_CODE.key, companyCode)
            startActivity(Intent(this, SplashScreenActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
        // restart runs on both success and failure, so the switch goes ahead even when the server
        // logout fails.
        AppConstants.logOutUser(object : IWebserviceResponse {
            override fun onSuccessResponse(body: Any?) = restart()
            override fun onFailureResponse(errorMessage: String) = restart()
        }, this)
    }

    /**
     * Also reached from the sidebar's settings icon.
     */
    override fun startSettingsFragment() {
        navController.navigate(R.id.action_global_settingFragment)
    }

    /**
     * Also reached from the sidebar's logout icon.
     */
    override fun signOut() {
        AppConstants.userLogOut(this, mCustomDialog)
    }

    /**
     * A follow or unfollow of a lead: the follow-ups badge counts the leads followed here.
     */
    override fun onTriggerUpdateFollowUps(followUpId: String) {
        // The id is normalised with cleanFloat before being compared or stored. Following lead 12
        // adds it once, however often it is reported, and unfollowing removes it.
        val leadId = AppConstants.cleanFloat(followUpId)
        if (AppConstants.isBeingFollowed(leadId)) {
            if (!WebKeys.addedFollowUps.contains(leadId)) WebKeys.addedFollowUps.add(leadId)
        } else {
            WebKeys.addedFollowUps.remove(leadId)
        }
        // Only the tiles are redrawn, because the follow-ups count sits on a tile.
        mainMenuAdapter?.notifyDataSetChanged()
    }

    /**
     * Shows the message when there is one, then signs out.
     */
    override fun triggerLogout(msg: String?) {
        msg?.let { showToast(it) }
        AppConstants.userLogOut(this, mCustomDialog)
    }

    /**
     * An inactive user is signed out, with the server's message shown first.
     */
    override fun onUserInActive(userMessage: String) = triggerLogout(userMessage)

    override fun onErrorMessage(errorMessage: String) {
        showToast(errorMessage)
    }

    /**
     * Type and HTTP code are ignored; only the message is shown.
     */
    override fun onErrorMessage(errorMessage: String, type: Int, httpCode: Int) {
        showToast(errorMessage)
    }

    // The dashboard itself (bonus, chart, notifications) is the start destination's.
    override fun onChartData(chartValue: String) {}
    override fun onSalesRepChartLoad(modellerJsonResponse: DashboardSalesRepResult) {}
    override fun onSalesRepDashboardResult(modellerJsonResponse: DashboardSalesRepResult) {}
    override fun onNotificationView(mAdapter: NotificationAdapter, unreatCount: Int) {}
    override fun triggerRefresh() {}
    override fun freeTrialValidation() {}
    override fun onBonusResponse(serverResponse: BonusModel) {}
    override fun onReadNotification(message: String) {}
}
