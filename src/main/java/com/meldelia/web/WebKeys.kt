/*
 * Holds the string keys, field names, share labels and loader messages that the app's screens and
 * requests share. It also holds mutable process-wide state: cached product, referral, note and
 * chat lists, plus the currently selected lead, advocate, product and sales rep. Constants come in
 * two forms: top-level const strings, and enums whose key property carries the field-name text.
 * Several enums reuse each other's values, so one change spreads to them. The var fields live in
 * one object, so each assignment replaces what every later reader sees; nothing here resets them,
 * and nullable ones stay null until a caller assigns them.
 */
package com.meldelia.web

import com.meldelia.model.AdvocateTreeNode
import com.meldelia.model.ChatInboxList
import com.meldelia.model.DashboardSalesRepGraphics
import com.meldelia.model.MandatoryFieldSetting
import com.meldelia.model.MonRatlinkData
import com.meldelia.model.NoteElement
import com.meldelia.model.ProductResult
import com.meldelia.model.ProductTierResult
import com.meldelia.model.ReferralDetails
import com.meldelia.model.ResultSaleReps
import com.meldelia.model.SharingList
import com.meldelia.model.UserListResult
import com.meldelia.model.UserMessageList

/**
 * A Kotlin object is a single instance, created on first access. Every var below is therefore
 * shared by all callers in the process and keeps its value until it is reassigned or the process
 * ends.
 */
object WebKeys {

    const val BASE_PATH_KEY = "basepath"

    /**
     * Declared val rather than const, so it is read through a getter instead of being inlined into
     * callers at compile time.
     */
    val NAME_IN_APP = "name_in_app"
    /**
     * Starts as an empty string, so a reader must treat "" as "no action set". Any writer
     * overwrites the value for every other reader.
     */
    var ACTION: String = ""
    /**
     * The single entry's name equals the EDIT_LEAD constant below: ACTION_NAME.EDIT_LEAD.name is
     * "EDIT_LEAD". Either form therefore compares equal to a string holding that text.
     */
    enum class ACTION_NAME { EDIT_LEAD }
    const val BASE_PATH_V2_KEY = "basepath_v2"
    const val CHAT_BASEPATH = "chatbasepath_url"

    const val MOBILE_APP = "mobilepath"
    /**
     * Plain shared flag, false until some caller sets it.
     */
    var disableTablet = false
    const val XTRM_BASEPATH_KEY = "xtrm_basepath"

    /**
     * The number is a plain constructor parameter, not a val, so it is not kept as a property.
     * Only each entry's name and ordinal can be read back, with DENSITY_LOW at ordinal 0 through
     * DENSITY_XXXHIGH at 8.
     */
    enum class  DISPLAYDINSITY (dinsityValue: Int){
        DENSITY_LOW(120),
        DENSITY_MEDIUM(160),
        DENSITY_TV(213),
        DENSITY_HIGH(240),
        DENSITY_XHIGH(320),
        DENSITY_400(400),
        DENSITY_XXHIGH(480),
        DENSITY_560(560),
        DENSITY_XXXHIGH(640);
    }


    const val FIRST_NAME = "first_name"
    const val LAST_NAME = "last_name"

    const val LOADER_DEFUALT = "Loading..."

    const val APIKEY_KEY = "apiKey"
    const val COMPANY_CODE = "companyCode"
    const val COMPANY_SALES_REP_ACTIVE = "company_sales_rep_active"

    const val DOCUMENTS_KEY = "documents"
    const val HOME_KEY = "home"
    const val MONITORING_KEY = "monitoring"
    const val MY_NETWORK_KEY = "my_network"
    const val ADD_REFERRAL_KEY = "add_referral"
    const val ADD_REFERRALS_KEY = "add_referrals"
    const val ADVOCATES_TREE = "advocates-tree"
    /**
     * These three keys use their own constant name as the value, so TRIAL_BANNER_KEY holds
     * "TRIAL_BANNER_KEY".
     */
    const val TRIAL_BANNER_KEY = "TRIAL_BANNER_KEY"
    const val TRIAL_ACTIVE_KEY = "TRIAL_ACTIVE_KEY"
    const val TRIAL_HIDE_KEY = "TRIAL_HIDE_KEY"
    const val WRITE_REVIEW_KEY = "write_review"
    const val OUR_WEBSITE_KEY = "our-website"
    const val OUR_WEBSITE_URL = "company_url"
    const val MESSAGING_KEY = "messaging"
    const val SHARE_KEY = "share"
    const val MONTH_KEY = "month"
    const val YEAR_KEY = "year"
    const val REFERRAL_HISTORY_KEY = "referral_history"
    const val FOLLOW_UPS = "follow-ups"
    const val SMS_HISTORY_KEY = "sms_history"
    const val PRIVACY_POLICY_KEY = "privacy_policy"
    const val MENU_PRIVACY_POLICY = "privacy_policy"
    const val HOW_APP_WORKS_KEY = "how_app_works"
    const val COMPANIES_KEY = "companies"
    const val SWITCHERS_KEY = "switchers"
    const val DOWNTIERS_KEY = "downtiers"
    const val SALES_REPS = "salesreps"

    const val APP_CODE = "YOUR_APP_CODE"
    /**
     * Fixed device-type text, separate from the DEVICETYPE field names in the enums below, which
     * name the field rather than give its value.
     */
    const val DEVICE_TYPE = "Android"

    const val USER_ID = "user_id"
    const val QR_CODE = "qr_code"
    const val QR_CODE_IMAGE = "qrCodeImage"
    const val QR_CODE_URL = "qrCodeUrl"
    const val QR_CODE_LINK = "qr_code_link"
    const val QR_CODE_SHARE_TEXT = "qrCodeShareTex"
    const val ADVOCATE_ID = "advocate_id"

    const val ADVOCATE_ID_CHAT = "advocate_id_chat"
    const val APP_ICON_ENABLED = "is_app_icon_change_enabled"
    const val SHARE_ENABLE = "shareenable"
    const val ADVOCATE_REGISTRATION_ENABLED = "advocate_registration_enabled"
    const val REFERRALS_STATE_DROPDOWN_ENABLED = "referrals_state_dropdown_enabled"
    const val ADVOCATE_COUNT = "advocate_count"
    const val REFERRAL_FLOW = "referral_flow"
    const val ADVOCATE_SHARE = "advocate_share"
    const val REFERRAL_SHARE = "referral_share"
    const val SALES_REP_APP_ENABLED = "sales_rep_app_enabled"
    const val SALES_REP_APP_FREE_TRIAL = "sales_rep_app_free_trial"
    const val SALES_REP_APP_LABELS_TEXT_COLOR = "sales_rep_app_labels_text_color"
    const val DEFAULT_SALES_REP = "default_sales_rep"

    const val SALES_REP_REFERRAL_CONTACT = "sales_rep_referral_contact"
    const val SMS_LINK = "sms_link"
    const val WHATS_APP_LINK = "whatsapp_link"
    const val EMAIL_LINK = "email_link"
    const val FACEBOOK_LINK = "facebook_link"
    const val NEXTDOOR_LINK = "nextdoor_link"
    const val TWITTER_LINK = "twitter_link"
    const val CALENDAR_LINK_TEMP = "CALENDAR_LINK_TEMP"
    const val SUGGESTED_CALENDAR_LINK_TEXT = "suggested_calendar_link_text"


    const val FIRST_SMS_TEXT = "first_sms_text"
    const val SMS = "sms"
    const val WHATSAPP = "whatsapp"
    const val EMAIL = "email"
    const val PHONE = "phone"
    const val PASSWORD = "password"
    const val CONFIRM_PASSWORD = "confirm_password"
    /**
     * The value is "phone_validate", not a country code text, so lookups must use this exact
     * string.
     */
    const val COUNTRY_CODE_KEY = "phone_validate"
    const val SHAREMAIL = "share_email"
    const val FACEBOOK = "facebook"
    const val NEXTDOOR = "nextdoor"
    const val TWITTER = "twitter"
    /**
     * Channel identifiers; each pairs by name with a SHARE_LABEL_ entry below, e.g. SHAREX "x"
     * with SHARE_LABEL_X "Share on X".
     */
    const val SHAREX = "x"


    /**
     * User-visible button texts, unlike the lowercase keys above; editing them changes what the
     * user reads, not any key.
     */
    const val SHARE_LABEL_SMS = "Send a Text Message"
    const val SHARE_LABEL_WHATSAPP = "Share on WhatsApp"
    const val SHARE_LABEL_QR_CODE = "Share with QR code"
    const val SHARE_LABEL_EMAIL = "Share with Email"
    const val SHARE_LABEL_FACEBOOK = "Share on Facebook"
    const val SHARE_LABEL_NEXTDOOR = "Share on Nextdoor"
    const val SHARE_LABEL_TWITTER = "Share on Twitter"
    const val SHARE_LABEL_X = "Share on X"
    const val SHARE_LABEL_CLIPBOARD = "Copy Link to Clipboard"

    const val WEB_SOCKET_URL_KEY = "websocket_url"
    /**
     * A var holding a key string, so it can be reassigned at runtime, unlike the neighbouring
     * const keys.
     */
    var LITE_VERSION = "lite_version"

    const val SHARE_MESSAGE = "share_message"

    /**
     * Null until assigned, so every reader must handle null. It is shared across screens, and
     * replacing the array affects all readers at once.
     */
    var graphicData: Array<DashboardSalesRepGraphics>? = null
    const val GRAPHIC_DATA = "GRAPHIC_DATA"

    /**
     * Starts equal to the UNREADCOUNTER constant ("unreadCounter") but, being a var, can later
     * diverge from it.
     */
    var unreadCounterKey = "unreadCounter"
    const val UNREADCOUNTER = "unreadCounter"
    const val UNREADMESSAGE = "unreadMessage"

    /**
     * EMAIL and PASSWORD take their text from the top-level WebKeys constants.
     * LoginAPIKeys.EMAIL.key is "email", and changing WebKeys.EMAIL changes it too.
     */
    enum class LoginAPIKeys(val key: String) {
        EMAIL(WebKeys.EMAIL),
        PASSWORD(WebKeys.PASSWORD),
        PROVIDER("provider"),
        PROVIDE_ID("provide_id"),
        COMPANY_CODE("company_code"),
        DEVICETOKEN("deviceToken"),
        DEVICETYPE("deviceType"),
        TYPE("type")

    }

    /**
     * The first four entries copy LoginAPIKeys keys, so both enums stay in step. Camel and
     * lowercase pairs such as FIRSTNAME "firstName" and U_FIRSTNAME "firstname" are distinct
     * entries. Because string keys compare case-sensitively, picking the wrong one names a
     * different field. DEVICETOKEN and DEVICETYPE repeat LoginAPIKeys' text as literals, so they
     * only match it while both are edited together.
     */
    enum class GetCreateAccountAPIKeys(val key: String) {

        EMAIL(LoginAPIKeys.EMAIL.key),
        PASSWORD(LoginAPIKeys.PASSWORD.key),

        PROVIDER(LoginAPIKeys.PROVIDER.key),
        PROVIDE_ID(LoginAPIKeys.PROVIDE_ID.key),

        SALESREPID("salesRepId"),
        FIRSTNAME("firstName"),
        U_FIRSTNAME("firstname"),
        LASTNAME("lastName"),
        U_LASTNAME("lastname"),
        PHONENUMBER("phoneNumber"),
        STREET1("street1"),
        STREET2("street2"),
        CITY("city"),
        ZIP("zip"),
        STATE("state"),
        REF_CODE("ref_code"),
        REFER_CODE("refer_code"),

        DEVICETOKEN("deviceToken"),
        DEVICETYPE("deviceType"),
        COUNTRY_CODE("country_code"),
        CALENDAR_LINK("calendar_link"),
        ADVOCATE_SALES_REP("advocate_salesrep"),
        PARENT_ADVOCATE_ID("parent_advocate_id"),
        NOTE("note"),
        PHONE(WebKeys.PHONE)

    }

    /**
     * Each key is a full string of the form prefix plus "companycode_" plus digits, and is matched
     * as a whole string. The entry name is only a label for it.
     */
    enum class ChangeLogoCompanies(val key: String) {

        ANCHORMAN("com.referusnow.companycode_5332"),
        TEST_CO_522("com.referusnow.companycode_26617"),
        BLUEBIRD("com.referusnow.companycode_6911"),
        YOUR_BRAND_BY_GTR("com.referusnow.companycode_3915"),
        CHEETAH("com.referusnow.companycode_27413"),
        ANCHORMAN2("com.referusnow.companycode_1813")

    }

    /**
     * Kotlin's valueOf looks up by entry name, not by key. Finding an entry from a key such as
     * "note" needs a search over entries(). Here both NOTES and NOTE carry "note", so such a
     * search returns whichever is met first, NOTES.
     */
    enum class GetFormFieldCodes(val key: String) {


        EMAIL("email"),
        PHONE("phone"),
        TIME("time"),
        STREET1("street1"),
        STREET2("street2"),
        CITY("city"),
        STATE("state"),
        ZIP("zip"),
        NOTES("note"),
        FIRST_NAME("first_name"),
        LAST_NAME("last_name"),
        PASSWORD("password"),
        UTILITY_IMAGE("utility_image"),
        NOTE("note"),
        PRODUCTNAME("product_name"),
        ROLE_ID("role_id"),
        COUNTRY("country")
    }

    /**
     * DEVICETYPE maps to "device" here, while LoginAPIKeys.DEVICETYPE maps to "deviceType".
     * Entries with the same name in different enums are not interchangeable. PASSWORD follows
     * WebKeys.PASSWORD, so it reads "password".
     */
    enum class GetFormReferralFieldCodes(val key: String) {

        LEAD_ID("lead_id"),
        USER_ID("user_id"),
        EMAIL("email"),
        FIRSTNAME("firstName"),
        LASTNAME("lastName"),
        PHONENUMBER("phoneNumber"),
        UN_FIRSTNAME("firstname"),
        UN_LASTNAME("lastname"),
        STREET1("street1"),
        STREET2("street2"),
        CITY("city"),
        ZIP("zip"),
        STATE("state"),
        PRODUCTID("productId"),
        PRODUCT_ID("product_id"),
        DEVICETYPE("device"),
        PASSWORD(WebKeys.PASSWORD),
        TIME("time"),
        COMPANY_ID("company_id"),

        TIME_TO_CONTACT("time_to_contact"),
        NOTE("note"),

        /**
         * The key text "xtrm_pat_user_id" is unrelated to the entry name; use the key, not the
         * name, when building a field.
         */
        PAT_NUMBER("xtrm_pat_user_id"),
        PHONE("phone"),
        COUNTRY("country")
    }

    const val SHARE_POST = "share_post"

    const val REFERENCE_LINK = "referenceRefink"

    /**
     * Progress texts shown while an operation runs. The LOADER_ and LODDER_ prefixes are only
     * naming; both kinds hold plain display strings.
     */
    const val LOADER_USER_PROFILE =  "Updating Profile..."
    const val LOADER_TWILIO_TOKEN = "Getting Verification Token..."
    const val LOADER_ADVOCATES = "Loading Advocates..."
    const val LODDER_SIGNUP = "Signing up..."
    const val LODDER_BONUS_INFO =  "Loading..."
    const val LODDER_LANGUAGE = "Updating Language..."
    const val LODDER_PRODUCT_LIST = "Getting Product List..."
    const val LODDER_NOTES = "Getting Notes..."
    const val LODDER_VERIFYING_TOKEN = "Verifying Token..."
    const val LODDER_ADD_REFERRAL = "Submitting Referral..."
    const val LODDER_SENDING_MESSAGE = "Sending Message..."
    const val LODDER_LOGIN = "Signing in..."
    const val LODDER_LOGOUT = "Logging out the user..."
    const val LODDER_EDIT_REFERRAL = "Updating Referral..."
    const val LODDER_MANDATORY_FIELD = "Setting Up Form Fields..."
    const val LODDER_REFERRAL_HISTORY = "Getting Referral History..."
    const val LODDER_SALESREP_INFO = "Getting Sales Rep Information..."
    const val LODDER_MENUITEMS = "Updating  Menu..."
    const val LODDER_DOWNTIERS = "Getting Downtiers Information..."
    const val LODDER_COMPANY_INFO = "Getting Company Information..."
    const val LODDER_PAYMENT_HISTORY = "Getting Payment History..."
    const val LODDER_NOTIFICATIONS = "Getting Notifications..."
    const val LODDER_NOTIFICATIONS_DELETE = "Deleting Notification..."
    const val LOADER_SWITCH = "Switching Companies"


    const val LOADER_DELETION_SUBMITTING = "Submitting Deletion Request..."
    const val LOADER_DELETION_DETAILS = "Getting Deletion Details..."

    /**
     * A longer form of LOADER_SWITCH that also states a restart is needed.
     */
    const val LOADER_SWITCH_RESTART = "Switching Companies, restart is needed"
    const val LOADER_CONTACT_INFO = "Getting Contact Information..."
    const val LOADER_SAVE_REVIEW = "Updating Review..."
    const val LOADER_RATING_SETTING = "Getting Rating Setting..."



    const val SHARE_SOURCE_REFERRAL = "SHARE_SOURCE_REFERRAL"
    /**
     * Shared caches that start as empty lists, never null, so callers can iterate without a null
     * check. Clearing or adding in place changes the list seen by every holder of the reference.
     */
    var productList: MutableList<ProductResult> = ArrayList()
    var productTierList: MutableList<ProductTierResult> = ArrayList()



    /**
     * Typed as read-only List, so these are updated by assigning a whole new list, not by adding
     * items. extraReferralList is a MutableList and can also be changed in place.
     */
    var unverifiedReferralList: List<ReferralDetails> = ArrayList()
    var verifiedReferralList: List<ReferralDetails> = ArrayList()
    var soldReferralList: List<ReferralDetails> = ArrayList()
    var workingReferralList: List<ReferralDetails> = ArrayList()
    var closedReferralList: List<ReferralDetails> = ArrayList()
    var extraReferralList: MutableList<ReferralDetails> = ArrayList()

    /**
     * Null until a sales rep is chosen; it keeps the last choice until overwritten.
     */
    var selectedSales:  ResultSaleReps? = null

    /**
     * Mutable and shared: notes added by one screen remain visible to the next reader unless a
     * caller clears them.
     */
    var leadNotesList: MutableList<NoteElement> = ArrayList()
    var advocateNotesList: MutableList<NoteElement> = ArrayList()

    var writeReviewItem: List<MonRatlinkData> = ArrayList()
    var monitoringItem: List<MonRatlinkData> = ArrayList()

    /**
     * Each selection is null until a caller picks an item and stays set afterwards. A reader may
     * see a selection left from an earlier screen unless it is reset.
     */
    var selectedProduct: ProductTierResult? = null
    var selectedAdvocate: AdvocateTreeNode? = null
    var selectedLead: ReferralDetails? = null

    /**
     * Matches the standard HTTP Authorization header name.
     */
    const val AUTHORIZATION_KEY = "Authorization"
    const val TOKEN_KEY = "token"


    const val PASSWORD_KEY = "password"
    const val EMAIL_KEY = "email"
    const val CSV_PATH_KEY = "csv_path"
    const val MERGE_VARIABLES = "merge_variables"

    const val SHOW_INACTIVE_COMPANY = "show_inactive_company"
    const val LAST_CACHED_DATE = "last_cached_data"



    /**
     * Empty string until assigned; "" means no code has been stored.
     */
    var refer_code = ""

    /**
     * Same texts as the matching entries in GetFormFieldCodes and GetFormReferralFieldCodes, e.g.
     * NOTES is "note".
     */
    const val STREET1 = "street1"
    const val STREET2 = "street2"
    const val CITY = "city"
    const val ZIP = "zip"
    const val STATE = "state"
    const val NOTES = "note"
     const val TIME = "time"
     const val ACTIVE_CHAT = "active_chat"

    const val COMPANY_CODE_SCREEN_COMPLETE = "is_company_code_screen_done"
    const val PRODUCTNAME = "product_name"


    const val IS_TWILIO_SHOW = "is_set_twilio"
    const val IS_APP_FIRST_TIME_RUNNING = "is_app_first_time_running"

    const val ADD_LEAD_FROM_MENU = "add_lead_from_menu"
    const val PRODUCT_LIST = "product_list"
    const val FOLLOW_UP_LIST = "follow_up_list"
    const val EDIT_LEAD = "EDIT_LEAD"
    const val IS_SALES_REP_USER = "isSalesRepUser"

    const val ADD_LEAD = "ADD_LEAD"
    const val NOTIFICATION_LEAD_JSON = "notification_lead_json"
    const val NOTIFICATION_LEAD_ID = "notification_lead_id"

    const val ADD_ADVOCATE = "addadvocator"

    const val IS_APP_ICON_CHANGE = "is_change_app_icon"
    const val HAS_DEFAULT_ICON = "has_default_icon"
    const val CHECK_PUSH_NOTIFICATION_PERMISSION = "check_push_notification_permission"

    const val CHANGE_ICON_SCREEN_COMPLETE = "ischange_icon_screen_done"
    const val CHANGE_ICON_SCREEN_FINAL_COMPLETE = "ischange_icon_final_screen_done"

    const val RESET_COMPNAY_CODE = "reset_company_code"
    /**
     * Shared flag, false until set; it stays set for all readers until a caller resets it.
     */
    var forceLeadsUpdate = false


    var trialMessage = ""

    const val BECOME_ADVOCATE_MESSAGE = "becomeadvocate"
    const val SWITCH_TO_SALES_REP = "switch_to_sales_rep"
    const val SWITCH_TO_SALES_REP_VIEW = "switch_to_sales_rep_view"
    const val SWITCH_TO_ADVOCATE_VIEW = "switch_to_advocate_view"
    const val SWITCH_TO_ADVOCATE = "switch_to_advocate"
    const val SWITCH_DID_HAPPEN = "switch_did_happen"
    const val DASHBOARD = "dashboard"
    const val DASHBOARD_OVERVIEW_TITLE = "dashboard_title"
    const val DASHBOARD_TEXT_COLOR = "dashboard_text_color"
    const val DASHBOARD_BACKGROUND_COLOR = "dashboard_bg_color"
    const val FOLLOW_UPS_COUNTER = "follow_ups_counter"
    const val REFERRAL_COUNT = "referral_count"
    const val SALES_REP_FOLLOW_UP_COUNT = "salesRepFollowUpCount"
    const val SALES_REP_REFERRAL_COUNT = "salesRepReferralCount"
    const val ADVOCATE_TREE_JSON = "advocate_tree_json"

    const val VERIFIED_QUOTE = "verified_quote"
    const val SOLD_QUOTE = "sold_quote"
    const val BONUS_QUOTE = "bonus_quote"
    const val VERIFIED_TOTAL = "verifiedTotal"
    const val SOLD_TOTAL = "soldTotal"
    const val TOTALPAIDAMOUNT = "totalPaidAmount"
    const val AMOUNTTOBEPAID = "amountToBePaid"

    /**
     * Mutable string lists shared process-wide; duplicates are not prevented by the list type.
     */
    var addedLeads: MutableList<String> = ArrayList()
    var addedFollowUps: MutableList<String> = ArrayList()

    const val CONTACT_US_KEY = "contact_us"
    /**
     * Keys named in lowerCamel case hold the same kind of string key as the upper-case constants;
     * the values, such as "tnc_url", are what get matched.
     */
    const val privacyPolicyURL = "privacy_policy_url"
    const val privacyPolicyMessage = "franchisee_privacy_policy"
    const val isPrivacyPolicyDocument = "privacy_policy_type"
    const val TermAndConditionDocumentURL = "tnc_url"
    const val TermAndConditionMessage = "franchisee_terms_and_conditions1"
    const val isTermAndConditionDocument = "tos_type"
    const val termsAndCondition = "is_terms_and_condition_pop"
    const val isRatingEnabled = "is_rating_enabled"
    const val isAddReferralHideShow = "is_show_add_referral_hide_show"
    const val PREDEFINED_SMS_ENABLED = "predefined_sms_enabled"
    const val PREDEFINED_SMS_TEMPLATE = "predefined_sms_template"
    const val FIREBASE_SETTING = "firebase_setting"

    const val ADVOCATE_STAGES_KEY = "advocate_stages"
    const val MY_APP_CODE = "my_app_code"
    const val PROJECT_STAGES_KEY = "project_stages"
    const val SHARING_PERMISSION_ORDERED = "sharing_permission_ordered"

    const val SALES_REP_TOGGLE_CHANGED = "sales_rep_toggle_changed"
    const val SHARE_IS_ENABLED_MENU = "share_is_enabled_menu"
    const val PROFILE_EMAIL_CHANGED = "profile_email_changed"
    /**
     * A plain mutable list; any stack order comes only from how callers add and remove items.
     */
    var localNavStack: MutableList<String> = ArrayList()

    const val MELDELIA_WALLET_KEY = "meldelia_wallet"
    const val WALLET_TRANSCATION_TOKEN = "wallet_access_token"
    var trialActive = false
    /**
     * A missing field code returns null from the map, so a lookup must handle fields with no
     * setting.
     */
    var FieldHashMapValidation = hashMapOf<String, MandatoryFieldSetting>()

    /**
     * A nullable Boolean has three states, so null must be handled apart from true and false; it
     * starts as null.
     */
    var canExecuteCalls: Boolean? = null

    const val ADVOCATE_PROJECT_STAGE  = "advocate_project_stage"

    /**
     * Both start empty and are shared, so a value stored by one flow is read by any later flow
     * until overwritten.
     */
    var provider = ""
    var provider_id = ""
    const val exitToHomeScreen = "exitFromLoadingScreen"



    const val MONTH_FILTER = "month_filter"
    const val YEAR_FILTER = "year_filter"

    const val ADVOCATES_API = "advocates"


    const val  AdvocateSalesRep= "advocate_salesrep"
    const val  SALES_REP_DYNAMIC_KEY= "sales_rep_dynamic_id"
    const val XTRM_SIGNUP_KEY= "xtrm_signup"

    var selectedTreeAdvocate = ""
    const val companyCodeKey = "companyCode"
    const val salesRepIdKey = "salesRepId"


    const val   SALES_REP_EMAIL= "salesRepEmail"

    const val  COPY_TO_CLIPBOARD= "copy_to_clipboard"


    const val  COUNTRY = "country"


    /**
     * Note the value "isGroupView" differs from the constant's name.
     */
    const val  IsGroupChat = "isGroupView"
    var selectedUserDetails = ""
    var groupNameShow = ""


    var isNotificationShow = false


    const val YOUR_REFER_CODE = "refer_your_code"

    /**
     * Empty until assigned and shared by every reader.
     */
    var conversion_id    = ""

    var WALLET_LOGIN = ""
    /**
     * Defaults to true; a caller must set it to false for any other kind of login.
     */
    var isRegularLogin   = true

    var hideAdminForChat    = false


    /**
     * Start as empty lists but are nullable vars, so a caller can set them to null and every
     * reader must allow for that.
     */
    var   chatUserList: MutableList<UserListResult>? = ArrayList()
    var   chatUserContactList: MutableList<UserListResult>? = ArrayList()
    var chatInboxList: ArrayList<ChatInboxList>? = ArrayList()
    /**
     * Non-null, so it can be used directly, but it is shared: messages left from one chat remain
     * until cleared or replaced.
     */
    var chattingMessageList =  ArrayList<UserMessageList>()

    /**
     * Holds the same text as ADVOCATE_STAGES_KEY but, as a nullable var, can be changed or nulled
     * at runtime while the constant cannot.
     */
    var ADVOCATE_STAGES: String? = "advocate_stages"


    /**
     * Start equal to REFERRAL_SHARE and ADVOCATE_SHARE; being vars, they can diverge from those
     * constants.
     */
    var IS_ALLOW_SHARE_REFEERAL = "referral_share"
    var IS_ALLOW_SHARE_ADVOCATE = "advocate_share"

    var AFFILIATE_MESSAGE =  "aff_share_msg"
    var SHARE_REFERRAL_MESSAGE  = "ref_share_msg"

    /**
     * Separate from shareList below, though both hold SharingList items. A change to one list is
     * not seen through the other.
     */
    var shareArrayList = ArrayList<SharingList>()

    var PieChartShow = "show_chart"
    const val ADVOCATE_INVITE_URL = "advocate_invite_url"
    /**
     * A string, not a number, so it must be compared with "3", not 3.
     */
    var isOldDashboardShow = "3"

    // for constants keys
    enum class GetDesignAPIKeys(val key: String) {
        /**
         * Each key is matched letter for letter, including "app_spalsh_background_color" and
         * "appworklink". Changing any key string changes which field it reads.
         */
        APP_DESIGN_ID("app_design_id"),
        COMPANY_ID("company_id"),
        APP_CODE("app_code"),
        COMPANY_CODE("company_code"),
        BANNER_IMAGE("banner_image"),
        APP_TITLE("app_title"),
        APP_BACKGROUND_COLOR("app_background_color"),
        APP_BUTTON_COLOR("app_button_color"),
        APP_BUTTON_TEXT_COLOR("app_button_text_color"),
        APP_TEXT_BOX_BG_COLOR("app_textbox_background"),
        APP_TEXTBOX_COLOR("app_textbox_color"),
        APP_TEXTBOX_TEXT_COLOR("app_textbox_text_color"),
        APP_TOOLBAR_COLOR("app_toolbar_color"),
        APP_TOOLBAR_TEXT_COLOR("app_toolbar_text_color"),
        APP_TAB_COLOR("app_tab_color"),
        APP_TAB_TEXT_COLOR("app_tab_text_color"),
        APP_SPLASH_BACKGROUND_COLOR("app_spalsh_background_color"),
        APP_DRAWERS_BACKGROUND_COLOR("app_drawers_background_color"),
        APP_DRAWERS_TEXT_COLOR("app_drawers_text_color"),
        APP_REWARDS_BACKGROUND_COLOR("app_reward_bkg_color"),
        APP_REWARDS_TEXT_COLOR("app_reward_txt_color"),
        APP_GRAPH_VERI_COLOR("app_graph_veri_color"),
        APP_GRAPH_UNVERI_COLOR("app_graph_unveri_color"),
        APP_GRAPH_WORKING_COLOR("app_graph_working_color"),
        APP_GRAPH_SOLD_COLOR("app_graph_sold_color"),
        APP_GRAPH_CLOSED_COLOR("app_graph_closed_color"),
        APP_LOGO("app_logo"),
        SPLASH_BACKGROUND_IMAGE("app_splash_background_image"),
        APP_BACKGROUND_IMAGE("app_background_image"),
        APP_SPALSH_LOGO("app_spalsh_logo"),
        APP_HOW_WORK("appworklink")

    }

    // for constants keys
    enum class DesignAPIKeys(val key: String) {
        /**
         * Shares many entry names with GetDesignAPIKeys, but not all keys agree.
         * APP_DRAWERS_BACKGROUND_COLOR here is "app_drower_background_color", whereas in
         * GetDesignAPIKeys it is "app_drawers_background_color". Pick the enum that matches the
         * data being read.
         */
        APP_DESIGN_ID("app_design_id"),
        COMPANY_ID("company_id"),
        APP_CODE("app_code"),
        COMPANY_CODE("company_code"),

        APP_BACKGROUND_COLOR("app_background_color"),
        APP_BUTTON_COLOR("app_button_color"),
        APP_CHECKBOX_COLOR("app_checkbox_color"),
        APP_LINK_TEXT_COLOR("app_link_text_color"),
        APP_TEXT_BOX_BG_COLOR("app_textbox_background"),
        /**
         * APP_TEXT_COLOR carries "app_textbox_color", and both APP_TEXT_BOX_BG_COLOR and
         * APP_TEXTBOX_COLOR carry "app_textbox_background".
         */
        APP_TEXT_COLOR("app_textbox_color"),
        APP_TEXTBOX_COLOR("app_textbox_background"),

        APP_TOOLBAR_COLOR("app_toolbar_color"),
        APP_TAB_COLOR("app_tab_color"),
        APP_SPLASH_BACKGROUND_COLOR("app_spalsh_background_color"),
        APP_DRAWERS_BACKGROUND_COLOR("app_drower_background_color"),
        APP_LOGO("app_logo"),
        RIGHT_CHAT_COLOR("right_chat_color"),
        LEFT_CHAT_COLOR("left_chat_color"),


        APP_LEFT_MENU_TEXT_COLOR("app_left_menu_text_color"),
        APP_LEFT_MENU_BG_COLOR("app_left_menu_bkgrnd_color"),


        APP_GRAPH_VERI_COLOR("app_graph_veri_color"),
        APP_GRAPH_UNVERI_COLOR("app_graph_unveri_color"),
        APP_GRAPH_SOLD_COLOR("app_graph_sold_color"),
        APP_GRAPH_CLOSED_COLOR("app_graph_closed_color"),
        APP_BACKGROUND_IMAGE("app_background_image")

    }


    /**
     * The reference is val, but the list itself is mutable and starts empty; callers fill it.
     */
    val appIconList = ArrayList<String>()
    /**
     * A var, so the launcher identifier can be replaced at runtime, unlike the const keys.
     */
    var DEFAULT_LAUNCHER = "ecotech.nileshsalunkhe.companycode_default"

    // Two consecutive platform line separators
    internal var twoSplitLine = System.getProperty("line.separator")!! + System.getProperty("line.separator")!!


    const val UTILITY_IMAGE = "utility_image"

    /**
     * Independent of shareArrayList; items must be added to whichever list the reader uses.
     */
    var shareList = ArrayList<SharingList>()

    //Reseller setting
    const val reSeller_ArvoSolar = "arvoreseller"
    /**
     * Reseller identifiers are plain strings matched exactly; the constant names are labels only.
     */
    const val reSeller_SolaTrue = "southernsolarreseller"
    const val reSeller_SouthernSolar = "southernsolarreseller"

    const val reSeller_Blingle = "blinglereseller"
    const val reSeller_EnergyServicePartners = "energyservicereseller"
    const val reSeller_Renuity = "renuityreseller"
    const val reSeller_StormGuard = "stormguardreseller"
    const val reSeller_MightyDogRoofing = "mdogreseller"
    const val reSeller_Nissan = "nissanreseller"
    const val reSeller_Culligan = "culliganreseller"


    //Trial message constants
    const val TRIAL_HIDE_LIST = "trial_hide_list"


    /**
     * Empty until assigned, so a reader should treat "" as no title set.
     */
    var referralsTitle = ""

    /**
     * Null until a map is assigned. Null is different from an empty map, and lookups need a null
     * check first.
     */
    var tabMenuMap: HashMap<String, String>? = null

}
