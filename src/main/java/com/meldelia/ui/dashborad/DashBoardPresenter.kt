/*
 * Drives the dashboard screen by starting web requests through WebCalls, each tagged with a type
 * number, and routing the asynchronous replies in onSuccessResponse back to the OnDashboardView.
 * Bonus (type 4) and sales-rep dashboard (type 7) replies are flattened key by key into
 * AdvocatePreference before the view is notified, so the view and later code read those values
 * from preferences. The request methods show the shared LoadingDialog, and replies or failures
 * hide it, with firstLoad deciding when a success reply may hide it. refreshCompanyDetails
 * compares the stored sales_rep_app_enabled value with a freshly fetched one and asks the view to
 * log out when they differ.
 */
package com.meldelia.ui.dashborad

import com.meldelia.constants.AdvocatePreference
import com.meldelia.interfaces.DashboardInterface
import com.meldelia.interfaces.IWebResponseCode
import com.meldelia.interfaces.IWebserviceResponse
import com.meldelia.model.BonusModel
import com.meldelia.model.CommonResponse
import com.meldelia.model.DashboardSalesRepResult
import com.meldelia.model.LeftMenuModel
import com.meldelia.model.NotificationModel
import com.meldelia.model.Result
import com.meldelia.model.TrialModel
import com.meldelia.ui.notifications.NotificationAdapter
import com.meldelia.utils.AppConstants
import com.meldelia.utils.LoadingDialog
import com.meldelia.web.WebApi
import com.meldelia.web.WebCalls
import com.meldelia.web.WebKeys
import com.meldelia.web.WebRetroFitHelper
import com.google.gson.Gson
import org.json.JSONObject

/**
 * Passing this presenter to WebCalls makes it the receiver of every reply, and the same view and
 * dialog instances serve all requests.
 */
class DashBoardPresenter(var mDasboardView: OnDashboardView, var mLoadingDialog: LoadingDialog) :
    IWebResponseCode, DashboardInterface {

    /**
     * webAp comes from the default Retrofit instance and serves most calls; webApp2 comes from the
     * V2 instance, is nullable through ?., and is used only by getSalesRepDashboard.
     */
    val webAp = WebRetroFitHelper.getRetrofitInstance().create(WebApi::class.java)
    val webApp2 = WebRetroFitHelper.getRetrofitV2Instance()?.create(WebApi::class.java)

    /**
     * Starts true and is cleared by the first type 4 or type 7 reply; until then, replies of types
     * 1, 2, 3 and 6 leave the dialog showing.
     */
    var firstLoad = true
    /**
     * Type numbers match the tags the request methods pass to WebCalls: 1 notifications, 2 left
     * menu, 3 read notification, 4 bonus, 6 chart, 7 sales-rep dashboard; a type without a branch
     * only reaches the final hide check.
     */
    override fun onSuccessResponse(body: Any, type: Int) {
        when (type) {
            1 -> {
                val response: NotificationModel = body as NotificationModel
                if (response.success == "1") {
                    // The second argument tells the view whether the list is empty (0) or has
                    // items (1); the adapter also receives this presenter.
                    if (response.result.isEmpty())
                        mDasboardView.onNotificationView(
                            NotificationAdapter(
                                response.result as ArrayList<Result>,
                                this
                            ), 0
                        )
                    else
                        mDasboardView.onNotificationView(
                            NotificationAdapter(
                                response.result as ArrayList<Result>,
                                this
                            ), 1
                        )
                } else {
                    mDasboardView.onErrorMessage(response.message)
                }
            }
            2 -> {
                val response: LeftMenuModel = body as LeftMenuModel
                if (response.success == "1") {
                    mDasboardView.onSetLeftMenu(response.result)
                } else {
                    mDasboardView.onErrorMessage(response.message)
                }
            }
            3 -> {
                val response: CommonResponse = body as CommonResponse
                if (response.success == "1") {
                    mDasboardView.onReadNotification(response.message)
                } else {
                    mDasboardView.onErrorMessage(response.message)
                }
            }
            4 -> {
                // Round-tripping the body through Gson into a JSONObject lets fields be read by
                // name whatever class the body has.
                val serverResponse =
                    JSONObject(Gson().toJson(body).toString())
                val statusCode = serverResponse.getString("success")
                var isUserActive = 0
                if (statusCode == "1") {

                    val jsonResult = serverResponse.getJSONObject("result")

                    isUserActive = jsonResult.getInt("user_is_active")
                    val isDeletesUser = jsonResult.getInt("user_is_deleted")

                    // An inactive (0) or deleted (1) user goes to onUserInActive with the server
                    // message, and no preferences are written for that reply.
                    if (isUserActive == 0 || isDeletesUser == 1) {
                        mDasboardView.onUserInActive(jsonResult.getString("user_message"))
                    } else {
                        responseValidator(serverResponse)
                    }
                } else {
                    mDasboardView.onErrorMessage(serverResponse.getString("message"))
                }

                // On the first load this hides the dialog and clears the flag, so the check at the
                // end of the method hides it a second time.
                if (firstLoad) {
                    firstLoad = false
                    mLoadingDialog.hide()
                }

            }
            6 -> {
                // The chart body is handed on as its toString form without parsing.
                mDasboardView.onChartData(body.toString())
            }

            7 -> {
                val serverResponse = JSONObject(Gson().toJson(body).toString())
                responseSalesRepValidator(serverResponse)
                if (firstLoad) {
                    firstLoad = false
                }
                // Unlike type 4, a type 7 reply hides the dialog whether or not this is the first
                // load.
                mLoadingDialog.hide()
            }
        }
        // Once firstLoad is false, every success reply, including notifications and chart data,
        // hides the dialog here.
        if (!firstLoad)
            mLoadingDialog.hide()
    }


    /**
     * Any exception, such as a missing "user", "company" or "notifications" object, skips all
     * later steps, including the permission check and the view callbacks, and only the exception
     * message is shown.
     */
    private fun responseSalesRepValidator(serverResponse: JSONObject) {
        try {
            val response =
                Gson().fromJson(serverResponse.toString(), DashboardSalesRepResult::class.java)
            var string = ""
            // Render user data to singleton
            val jsonResult = serverResponse.getJSONObject("user")
            // Each user key is saved under its own name, with its value converted by toString, so
            // numbers and nested objects are stored as text.
            for (i in 0 until jsonResult.length()) {
                AdvocatePreference.saveStringValue(
                    jsonResult.names()!!.getString(i),
                    jsonResult.get(jsonResult.names()!!.getString(i)).toString()
                )

            }

            //  Render  Company data to singleton
            val company = serverResponse.getJSONObject("company")
            for (companyResponse in 0 until company.length()) {
                var value: String

                // A numeric company_code read as a double loses its ".0", so 1234.0 is stored as
                // "1234".
                if (company.names()!!.get(companyResponse) == "company_code") {
                    value =
                        company.get(company.names()!!.getString(companyResponse)).toString()
                            .replace(".0", "")
                } else {
                    value = company.get(company.names()!!.getString(companyResponse)).toString()
                }

                // Keeps sales_rep_app_enabled without its ".0", so 1.0 becomes "1" for the check
                // below; if the key is absent, string stays empty.
                if (company.names()!!.get(companyResponse) == "sales_rep_app_enabled") {
                    string = company.get(company.names()!!.getString(companyResponse)).toString()
                        .replace(".0", "")
                }

                AdvocatePreference.saveStringValue(
                    company.names()!!.getString(companyResponse),
                    value.toString()
                )
            }


            //  Render notification data to singleton
            val response1 = serverResponse.getJSONObject("notifications")
            for (companyResponse in 0 until response1.length()) {
                var value: String

                value = response1.get(response1.names()!!.getString(companyResponse)).toString()
                // Counts arrive as doubles: "0.0" becomes "0", and any other value with a dot goes
                // through Float to Int, so "3.0" becomes "3" and "2.7" becomes "2" by truncation.
                if (value.toString().equals("0.0")) {
                    value = "0"
                } else if (value.contains(".")) {
                    value = value.toFloat().toInt().toString()
                }
                AdvocatePreference.saveStringValue(
                    response1.names()!!.getString(companyResponse),
                    value.toString()
                )
            }
            // Render the remaining top-level data to singleton
            for (i in 0 until serverResponse.length()) {
                // sharing_permission is not stored at all; notifications, company and user were
                // saved above; graphic_data and sales_rep_app_free_trial are saved by the branches
                // below.
                if (
                    serverResponse.names()!!
                        .getString(i) != "sharing_permission" && serverResponse.names()!!
                        .getString(i) != "notifications" && serverResponse.names()!!
                        .getString(i) != "company" && serverResponse.names()!!
                        .getString(i) != "user" && serverResponse.names()!!
                        .getString(i) != "graphic_data" && serverResponse.names()!!
                        .getString(i) != "sales_rep_app_free_trial"
                ) {

                    AdvocatePreference.saveStringValue(
                        serverResponse.names()!!.getString(i),
                        serverResponse.get(serverResponse.names()!!.getString(i)).toString()
                    )
                } else if (serverResponse.names()!!.getString(i) == "graphic_data") {
                    // Gson serializes the string form of graphic_data, so the stored value is a
                    // quoted, escaped JSON string rather than a raw object.
                    AdvocatePreference.saveStringValue(
                        serverResponse.names()!!.getString(i),
                        Gson().toJson(serverResponse.get(serverResponse.names()!!.getString(i)).toString())
                    )
                } else if (serverResponse.names()!!
                        .getString(i) == "sales_rep_app_free_trial"
                ) {
                    // Gson serializes an org.json JSONObject through its internal map, so the
                    // stored text is wrapped in a "nameValuePairs" object, which validateFreeTrial
                    // unwraps.
                    AdvocatePreference.saveStringValue(
                        serverResponse.names()!!.getString(i),
                        JSONObject(
                            Gson().toJson(
                                serverResponse.get(
                                    serverResponse.names()!!
                                        .getString(i)
                                )
                            )
                        ).toString()
                    )
                }
            }

            // Any value other than "1", including an empty string when the key was missing, logs
            // out a logged-in sales rep; the view callbacks below still run.
            if (!(string == "1")) {

                if (AppConstants.isSalesRepUserLogged(true) || AppConstants.isAdvocateSalesRepLogged()) {
                    mDasboardView.triggerLogout("Sales rep permission did change ...")
                }
            }

            // Summary band UI
            mDasboardView.onSalesRepDashboardResult(response)

            // Chart load
            mDasboardView.onSalesRepChartLoad(response)

            // validateFreeTrial writes the trial keys before freeTrialValidation, so the view
            // reads the values from this reply.
            validateFreeTrial()
            mDasboardView.freeTrialValidation()

        } catch (exp: Throwable) {
            mDasboardView.onErrorMessage(exp.message.toString())
        }
    }

    /**
     * Reads the stored trial JSON, unwraps "nameValuePairs", maps it to TrialModel, and stores the
     * banner text and visibility; a missing preference (the "" default makes JSONObject throw), a
     * missing wrapper or bad JSON all reset the banner to "" and the active flag to false.
     */
    private fun validateFreeTrial() {
        try {
            var trialInfo = AdvocatePreference.getStringValue("sales_rep_app_free_trial", "")
            trialInfo = JSONObject(trialInfo!!).get("nameValuePairs").toString()
            val trialModel = Gson().fromJson(trialInfo.toString(), TrialModel::class.java)

            if (trialModel != null) {
                val bannerMessage = getBannerMessage(trialModel.banner_message)

                AdvocatePreference.saveStringValue("TRIAL_BANNER_KEY", bannerMessage)
                AdvocatePreference.saveBooleanValue(
                    "TRIAL_ACTIVE_KEY",
                    trialModel.banner_visibility
                )
            } else {
                AdvocatePreference.saveStringValue("TRIAL_BANNER_KEY", "")

                AdvocatePreference.saveBooleanValue(
                    "TRIAL_ACTIVE_KEY",
                    false
                )
            }
        } catch (exp: Throwable) {

            AdvocatePreference.saveStringValue("TRIAL_BANNER_KEY", "")

            AdvocatePreference.saveBooleanValue(
                "TRIAL_ACTIVE_KEY",
                false
            )

        }
    }

    /**
     * Ensures a trailing dot: "Trial ends soon" becomes "Trial ends soon.", while an empty message
     * gives "null" from lastOrNull().toString(), which is not ".", so the result is ".".
     */
    private fun getBannerMessage(bannerMessage: String): String {
        val lastItemIsDot = bannerMessage.lastOrNull().toString()
        if (lastItemIsDot != ".") {
            return "$bannerMessage."
        }
        return bannerMessage
    }

    /**
     * Maps the reply to BonusModel, saves the result's plain keys to preferences, and refreshes
     * the review and monitoring links and sharing permissions from the parsed model.
     */
    private fun responseValidator(serverResponse: JSONObject) {

        val response =
            Gson().fromJson(serverResponse.toString(), BonusModel::class.java)

        if (serverResponse.getString("success") == "1") {
            val jsonResult = serverResponse.getJSONObject("result")
            for (i in 0 until jsonResult.length()) {
                // These empty branches skip keys that the code below takes from the parsed
                // BonusModel instead of storing as strings.
                if (jsonResult.names()!!
                        .getString(i) == "sharing_permission"
                ) {
                } else if (jsonResult.names()!!
                        .getString(i) == "payment_options"
                ) {
                } else if (jsonResult.names()!!
                        .getString(i) == "display_settings_app"
                ) {
                } else if (jsonResult.names()!!
                        .getString(i) == "bonus"
                ) {
                } else if (jsonResult.names()!!
                        .getString(i) == "Monlink_data"
                ) {
                } else if (jsonResult.names()!!
                        .getString(i) == "Ratlink_data"
                ) {
                } else if (jsonResult.names()!!
                        .getString(i) == "referalInfo"
                ) {
                } else {
                    AdvocatePreference.saveStringValue(
                        jsonResult.names()!!.getString(i),
                        jsonResult.get(jsonResult.names()!!.getString(i)).toString()
                    )

                    // Runs once for every saved key, so the view receives the same BonusModel
                    // several times for one reply.
                    mDasboardView.onBonusResponse(response)
                }

                // These lines run inside the loop, once per result key, and each pass writes the
                // same data again; a result with no keys leaves the links and permissions
                // unchanged.
                WebKeys.writeReviewItem = listOf()
                WebKeys.monitoringItem = listOf()
                WebKeys.monitoringItem = response.result.monlink_data
                WebKeys.writeReviewItem = response.result.ratlink_data
                AppConstants.saveLinksAndPermissions(
                    null,
                    response.result.sharing_permission
                )
                AppConstants.saveOrderedLinks(response.result.sharing_permission_ordered)
            }
        } else {
            mDasboardView.onErrorMessage(serverResponse.getString("message"))
        }
    }

    /**
     * Both failure overloads hide the dialog regardless of firstLoad.
     */
    override fun onFailureResponse(errorMessage: String, type: Int, httpCode: Int) {
        mLoadingDialog.hide()
        mDasboardView.onErrorMessage(errorMessage, type, httpCode)

    }

    override fun onFailureResponse(errorMessage: String) {
        mLoadingDialog.hide()
        mDasboardView.onErrorMessage(errorMessage)
    }

    /**
     * Builds a fresh WebApi instead of using webAp and shows no dialog.
     */
    fun getUserNotification() {
        WebCalls().getUserNotification(
            WebRetroFitHelper.getRetrofitInstance().create(WebApi::class.java),
            1, this
        )
    }

    /**
     * The dialog shown here is hidden on a failure reply, or on a success reply only once
     * firstLoad is false.
     */
    fun getLeftMenuList(leftMenuParams: HashMap<String, String>, title: String) {
        mLoadingDialog.setDialogTitle(title)
        mLoadingDialog.show()
        WebCalls().getLeftSideMenu(webAp, leftMenuParams, 2, this)
    }

    /**
     * No dialog is shown; the reply comes back as type 3.
     */
    fun readNotification(params: HashMap<String, String>) {
        WebCalls().sendReadNotification(webAp, params, this, 3)
    }

    fun getBonus(
        dialogTitle: String = "Loading..."
    ) {
        // Stored ids may look like "42.0", and toFloat().toInt() turns them into "42"; a missing
        // id leaves "", which makes toFloat throw before the dialog is shown or the request is
        // sent.
        val params = HashMap<String, String>()
        val userId = AdvocatePreference.getStringValue("user_id", "")!!
        params["user_id"] = userId.toFloat().toInt().toString()
        params[WebKeys.DesignAPIKeys.COMPANY_ID.key] =
            AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.COMPANY_ID.key, "")!!
                .toFloat().toInt().toString()

        mLoadingDialog.setDialogTitle(dialogTitle)
        mLoadingDialog.show()

        WebCalls().getUserBonus(webAp, params, this, 4)
    }

    /**
     * Sends the company code, month, year, device type and stored token, and passes the
     * unconverted user id to WebCalls separately.
     */
    fun getSalesRepDashboard(
        month: String = "12",
        year: String = "2023",
        dialogTitle: String = "Loading..."
    ) {
        val params = HashMap<String, String>()
        val userId = AdvocatePreference.getStringValue("user_id", "")!!
        params[WebKeys.DesignAPIKeys.COMPANY_CODE.key] =
            AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.COMPANY_CODE.key, "")!!
        params["month"] = month
        params["year"] = year

        params[WebKeys.LoginAPIKeys.DEVICETYPE.key] = "Android"
        params[WebKeys.LoginAPIKeys.DEVICETOKEN.key] =
            AdvocatePreference.getStringValue("token", "")!!
        mLoadingDialog.setDialogTitle(dialogTitle)
        mLoadingDialog.show()

        WebCalls().getSalesRepDashboard(webApp2, params, this, 7, userId)
    }

    fun getChartData(
        startDate: String = "",
        endDate: String = "",
        isLoaderActive: Boolean = false
    ) {
        val params = HashMap<String, String>()
        val userId = AdvocatePreference.getStringValue("user_id", "")!!

        // Unlike getBonus, user_id is sent exactly as stored, while the company id still has its
        // decimal part removed.
        params["user_id"] = userId
        params[WebKeys.DesignAPIKeys.COMPANY_ID.key] =
            AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.COMPANY_ID.key, "")!!
                .toFloat().toInt().toString()
        params["start_date"] = startDate
        params["end_date"] = endDate


        // The loader appears only on request, and the type 6 reply hides it only after firstLoad
        // has been cleared.
        if (isLoaderActive) {
            mLoadingDialog.setDialogTitle("Loading...")
            mLoadingDialog.show()
        }

        WebCalls().getChartData(webAp, params, this, 6)
    }

    /**
     * Lets callers show the dialog with a title or hide it without starting a request.
     */
    fun showDialog(show: Boolean, title: String = "") {
        if (show) {
            mLoadingDialog.setDialogTitle(title)
            mLoadingDialog.show()
        } else {
            mLoadingDialog.hide()
        }
    }

    /**
     * These DashboardInterface callbacks come from the NotificationAdapter created above; they
     * only forward to the view or drive the shared dialog.
     */
    override fun onTriggerRefresh() {
        mDasboardView.triggerRefresh()
    }

    override fun onTriggerUpdateFollowUps(leadId: String) {
        mDasboardView.onTriggerUpdateFollowUps(leadId)
    }

    override fun showDialogManual(msg: String) {
        mLoadingDialog.setDialogTitle(msg)
        mLoadingDialog.show()
    }

    override fun hideDialogManual() {
        mLoadingDialog.hide()
    }

    /**
     * The stored value is captured before the request, so the comparison below is old against new;
     * the reply arrives through this anonymous callback, not onSuccessResponse, and no dialog is
     * involved.
     */
    fun refreshCompanyDetails() {
        val salesRepEnabled = AdvocatePreference.getStringValue("sales_rep_app_enabled", "").toString()
        val companyCode =
            AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.COMPANY_CODE.key, "")


        WebCalls().getCompanyDesign(
            webAp,
            companyCode.toString(),
            "Cheetah",
            object : IWebserviceResponse {
                override fun onSuccessResponse(body: Any?) {
                    val serverResponse =
                        JSONObject(Gson().toJson(body).toString())
                    // A "0" reply whose message AppConstants recognises as inactive sets
                    // show_inactive_company and logs out; any other message is just shown.
                    if (serverResponse.getString("success") == "0") {
                        val message = serverResponse.getString("message")
                        if (AppConstants.isInactiveMessage(message)) {
                            AdvocatePreference.saveBooleanValue(
                                "show_inactive_company",
                                true
                            )
                            mDasboardView.triggerLogout()
                        } else {
                            mDasboardView.onErrorMessage(message)
                        }
                    } else {
                        AdvocatePreference.saveBooleanValue(
                            "show_inactive_company",
                            false
                        )
                        val jsonResult = serverResponse.getJSONObject("result")
                        val data: JSONObject = jsonResult.getJSONObject("companyData")

                        var tempSalesRepValue = ""
                        for (item in 0 until data.length()) {
                            val key: String =
                                data.names()!!.get(item).toString()
                            // Only sales_rep_app_enabled is copied from companyData; every other
                            // key is ignored.
                            if (key == "sales_rep_app_enabled") {

                                tempSalesRepValue = data.get(
                                    data.names()!!.get(item).toString()
                                ).toString()

                                AdvocatePreference.saveStringValue(
                                    key,
                                    tempSalesRepValue
                                )

                            }
                        }

                        // Compares both values through cleanFloat; if companyData lacked the key,
                        // the empty tempSalesRepValue is compared against the stored value, and
                        // any difference logs the user out.
                        if (AppConstants.cleanFloat(salesRepEnabled) != AppConstants.cleanFloat(
                                tempSalesRepValue
                            )
                        ) {
                            mDasboardView.triggerLogout("Sales rep permission did change ...")
                        }
                    }
                }

                override fun onFailureResponse(errorMessage: String) {
                    mDasboardView.onErrorMessage(errorMessage)
                }
            })
    }
}
