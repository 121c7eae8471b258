/*
 * Gathers the app's server addresses and endpoint names in one singleton. The base URLs are read
 * from Firebase Remote Config when the object is first used, so they hold whatever values the
 * config has at that moment. The constants are relative path segments or query fragments that
 * callers append to those bases. The page URLs built from MOBILE_APP_PATH are computed once,
 * during that same initialization.
 */
package com.meldelia.web

import android.net.Uri
import com.meldelia.application.AdvocateApp.Companion.mFireBaseRemoteConfig

object WebServices {
    val BASE_URL = mFireBaseRemoteConfig.getString("basepath")
    val PRIVACY_POLICY = mFireBaseRemoteConfig.getString("privacy_policy")
    val WEBSOCKET_URL = mFireBaseRemoteConfig.getString("websocket_url")
    val CSV_PATH = mFireBaseRemoteConfig.getString("csv_path")
    val XTRM_SIGNUP = mFireBaseRemoteConfig.getString("xtrm_signup")
    val XTRM_BASEPATH = mFireBaseRemoteConfig.getString("xtrm_basepath")
    val MOBILE_APP_PATH = mFireBaseRemoteConfig.getString("mobilepath")

    private val uri = Uri.parse(mFireBaseRemoteConfig.getString("chatbasepath_url"))
    private val tokenString = uri.lastPathSegment
    // Chat base URL without its last path segment and without the query marker
    val BASE_URL_CHAT = uri.toString().replace(tokenString!!, "").replace("?", "")
    val BASE_URL_V2 = mFireBaseRemoteConfig.getString("basepath_v2")
    /**
     * Holds only the final segment, not a full address, so it is used relative to BASE_URL_CHAT.
     */
    val CHAT_URL = tokenString
    /**
     * Both SMS fragments end in "?", so query parameters can be appended directly after them.
     */
    const val SMS_SEND_CODE = "start?"
    const val SMS_RE_SEND_CODE = "check?"
    const val ION_SOLAR_My_SYS = "https://partner.example/GTR/"
    const val REF_PAGE_PRODUCT_APP = "refPageProductsAppPost"

    /**
     * These are vars fixed at initialization; reassigning MOBILE_APP_PATH-derived entries later
     * does not recompute the others.
     */
    var LOAD_DOCUMENT_PAGE = MOBILE_APP_PATH + "listDocuments.php"
    var LOAD_ADVOCATRSTAGRS_PAGE = MOBILE_APP_PATH + "advocateStage.php"
    /**
     * Ends in "token=", so the caller must append the token value itself.
     */
    var LOAD_MELDELIA_WALLET_WEB = MOBILE_APP_PATH + "transactionHistory.php?token="
    var LOAD_TIER_PAGE = MOBILE_APP_PATH + "tiersList.php"
    /**
     * Produces, for example, "api.php?action=uploadImage", a relative address like CHAT_URL.
     */
    var CHAT_IMAGE_UPLOAD = CHAT_URL + "?action=uploadImage"
    var SMS_HISTORY_PAGE = MOBILE_APP_PATH + "chatscreen/index.php?"

    const val CONTACT_US = "contactUs"

    const val COMPANIES = "companies"

    const val UPDATE_PROFILE = "updateInfo"

    const val USER_LOGOUT = "logout"
    const val SAVE_COMPANY_RATING = "saveCompanyReview"
    const val UPDATE_COMPANY_RATING = "updateCompanyReview"
    const val COMPANY_RATING_SETTINGS = "companyReviewSettings"
    const val DELETE_NOTIFICATION = "deleteNotification"
    const val READ_NOTIFICATION = "readNotification"
    const val STATES = "states"
    const val LANGUAGE = "reslangdata"

    const val USER_DETAIL = "userDetail"

    const val REGISTER = "register"
    const val CHANGE_PASSWORD = "changePassword"

    const val ADVOCATES = "advocates"
    /**
     * Unlike the chat fragments near the end, this has no leading "?", so the caller supplies the
     * separator.
     */
    const val GET_USER_MESSAGES = "action=getInbox"

    const val LEADS = "leads"

    const val LEAD_NOTES = "notes"
    const val LEAD_HISTORY = "lead"
    const val GET_CONTACT_PHONE = "getContactPhone"
    const val CLICK_TO_REVIEW_SITE = "clickToReviewSite"
    const val SHARE_PERMISSION = "getSharingPermission"
    const val ADD_LEAD = "addLead"
    const val EDIT_LEAD = "editLead"

    const val GET_CONTACT_SUBJECTS = "getContactSubjects"
    const val GETDOWN_TIERS = "getDownTierMembers"

    /**
     * The trailing slash lets a further path segment be appended directly.
     */
    const val EXTRA_PAY = "affiliatebonus/"

    const val GET_TIER_PRODUCT = "getProductsApp"
    const val GET_PRODUCTS = "getProducts"
    const val GET_AMOUNT_DETAILS = "getAmountDetails"
    const val GET_RESELLER_COMPANY_DETAILS = "getResellerCompanies"
    const val GET_ADVOCATE_DELETION_DETAILS = "getAdvocateDeletionDetails"

    const val UPLOAD_UTILITY_IMAGE_MELDELIA = "uploadUtilityImageAdv"
    const val UPLOAD_UTILITY_IMAGE_REFERRAL = "uploadUtilityImageRef"
    const val ALL_MLM_LEAD = "getAllMLMLeads"

    const val ADVOCATE_DELETION_REQUEST = "advocateDeletionRequest"
    const val CHART_DATA = "chart"

    const val GET_QR_CODE = "appQRCode"
    const val GET_ACCESS_TOKEN = "twilio/accessToken"


    const val CREATE_NEW_CONVERSION = "action=createUserConv"

    /**
     * These include the leading "?", so they attach directly to a script name such as CHAT_URL.
     */
    const val GET_CHAT_MESSAGE_SERVICES = "?action=getMessages"
    const val PIC_UPLOAD = "?action=uploadImage"

    const val CREATE_GROUP = "?action=createGroup"
    const val ADD_USER_IN_GROUP = "?action=addUserInGroup"

    const val BONUS = "bonus"


}
