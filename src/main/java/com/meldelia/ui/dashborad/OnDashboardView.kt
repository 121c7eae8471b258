/*
 * Declares the callbacks DashBoardActivity implements and hands to DashBoardPresenter as itself:
 * the results of chart, dashboard, menu, bonus and notification loads, plus requests to log out,
 * refresh or redraw. Both onErrorMessage forms show only the text.
 */
package com.meldelia.ui.dashborad

import com.meldelia.model.BonusModel
import com.meldelia.model.DashboardSalesRepResult
import com.meldelia.model.LeftMenuResult
import com.meldelia.ui.notifications.NotificationAdapter

interface OnDashboardView {
    fun onChartData(chartValue: String)
    fun onSalesRepChartLoad(modellerJsonResponse: DashboardSalesRepResult)
    fun onSalesRepDashboardResult(modellerJsonResponse: DashboardSalesRepResult)
    fun onSetLeftMenu(leftNavigationModels: List<LeftMenuResult>)
    fun onNotificationView(mAdapter: NotificationAdapter, unreatCount: Int)
    /**
     * The null default lives here, since an override cannot restate it; a null message means
     * logging out without a toast.
     */
    fun triggerLogout(msg: String? = null)
    fun onTriggerUpdateFollowUps(followUpId: String)
    fun triggerRefresh()
    fun freeTrialValidation()
    fun onBonusResponse(serverResponse: BonusModel)
    fun onReadNotification(message: String)
    fun onUserInActive(userMessage: String)
    fun onErrorMessage(errorMessage: String)
    fun onErrorMessage(errorMessage: String, type: Int, httpCode: Int)
}
