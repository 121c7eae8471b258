/*
 * Declares the app's REST calls as a Retrofit service interface. Each method maps to one HTTP
 * request, and its arguments supply the path segments, form fields, query parameters, multipart
 * file and headers. A Retrofit instance turns the interface into an implementation, and each
 * method returns a Call that sends nothing until it is executed or enqueued. Most methods take the
 * Authorization header value as an argument, so the caller passes it on every request. With the
 * Gson converter, responses typed Any come back as generic maps, lists and Double numbers, while
 * the other response types bind to model classes.
 */
package com.meldelia.web

import com.meldelia.model.AdvocateDeletionDetailsResponse
import com.meldelia.model.ChatInboxListModel
import com.meldelia.model.ClickToReviewSiteResponse
import com.meldelia.model.CommonResponse
import com.meldelia.model.ContactSubjects
import com.meldelia.model.ContactUsModel
import com.meldelia.model.CreateGroupModel
import com.meldelia.model.DeletionResponse
import com.meldelia.model.DownTiersModel
import com.meldelia.model.ExtraPayModel
import com.meldelia.model.FieldConfiguration
import com.meldelia.model.GroupListModel
import com.meldelia.model.ImageUploadModel
import com.meldelia.model.LanguageModel
import com.meldelia.model.LeadHistory
import com.meldelia.model.LeftMenuModel
import com.meldelia.model.MyNetworkUserModel
import com.meldelia.model.NoteModel
import com.meldelia.model.NotificationModel
import com.meldelia.model.ProductDetails
import com.meldelia.model.ReSellerCompanyModel
import com.meldelia.model.ReferralProductModel
import com.meldelia.model.ReviewSettingsResponse
import com.meldelia.model.SalesRepModel
import com.meldelia.model.SaveCompanyReviewResponse
import com.meldelia.model.SharePermissionModel
import com.meldelia.model.SuccessModel
import com.meldelia.model.TwilioAccessTokenModel
import com.meldelia.model.UserListModel
import com.meldelia.model.UserMessageModel
import com.meldelia.model.UtilityImageModel
import com.meldelia.model.VerificationResponse
import com.google.gson.JsonElement

import java.util.HashMap

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * For parameters such as Map<String, Any>, Kotlin would put a wildcard type (Map<String, ? extends
 * Object>) in the bytecode. Retrofit rejects wildcard parameter types when it parses a method, so
 * this annotation keeps those types exact.
 */
@JvmSuppressWildcards
interface WebApi {
    /**
     * Retrofit parses the headers string as a media type and uses it in place of the form body's
     * own Content-Type. A malformed value makes the request throw.
     */
    @FormUrlEncoded
    @POST("login")
    fun getUserLogin(
        @FieldMap params: Map<String, String>,
        @Header("Content-Type") headers: String,
        @Header("Authorization") auth: String

    ): Call<Any>

    /**
     * The four getUserLoginV2 overloads differ in whether they send a salesrep query and an
     * Authorization header. A null salesRep or header value is simply left off the request. Values
     * of type Any are sent as text through toString(), so a Double 5.0 goes out as "5.0".
     */
    @FormUrlEncoded
    @POST("login")
    fun getUserLoginV2(
        @Query("salesrep") salesRep: String?,
        @FieldMap params: Map<String, Any>,
        @Header("Content-Type") headers: String?,
        @Header("Authorization") auth: String?
    ): Call<Any>

    /**
     * Same form login without the salesrep query. Passing null for auth omits the header.
     */
    @FormUrlEncoded
    @POST("login")
    fun getUserLoginV2(
        @FieldMap params: Map<String, Any>,
        @Header("Content-Type") headers: String?,
        @Header("Authorization") auth: String?
    ): Call<Any>

    /**
     * Never sends Authorization. A null salesRep drops the query parameter.
     */
    @FormUrlEncoded
    @POST("login")
    fun getUserLoginV2(
        @Query("salesrep") salesRep: String?,
        @FieldMap params: Map<String, Any>,
        @Header("Content-Type") headers: String?
    ): Call<Any>

    /**
     * Sends only the form fields and the Content-Type override.
     */
    @FormUrlEncoded
    @POST("login")
    fun getUserLoginV2(
        @FieldMap params: Map<String, Any>,
        @Header("Content-Type") headers: String?
    ): Call<Any>

    /**
     * A GET has no body, so the Content-Type value is sent as an ordinary header. companyId is
     * URL-encoded into the path, so a slash inside it becomes %2F rather than a new path segment.
     */
    @GET("companies/{companyId}/appQRCode")
    fun getQRCode(
        @Path("companyId") companyId: String,
        @QueryMap params: HashMap<String, String>,
        @Header("Content-Type") headers: String,
        @Header("Authorization") auth: String
    ): Call<Any>

    /**
     * In form POSTs like this one, every map entry becomes a field in an
     * application/x-www-form-urlencoded body. An empty map sends an empty form body.
     */
    @FormUrlEncoded
    @POST("userDetail")
    fun getUserDetail(
        @FieldMap param: HashMap<String, String>, @Header("Authorization") auth: String
    ): Call<Any>

    @FormUrlEncoded
    @POST("notes")
    fun leadNotes(
        @FieldMap param: HashMap<String, String>, @Header("Authorization") auth: String
    ): Call<NoteModel>

    @FormUrlEncoded
    @POST("bonus")
    fun getUserBonus(
        @FieldMap param: HashMap<String, String>, @Header("Authorization") auth: String
    ): Call<Any>

    /**
     * Uses the same LeadHistory model as getALLMLMLead, so changes to that model affect both
     * endpoints.
     */
    @FormUrlEncoded
    @POST("lead")
    fun leadHistory(
        @FieldMap param: HashMap<String, String>, @Header("Authorization") auth: String
    ): Call<LeadHistory>

    @FormUrlEncoded
    @POST("getAllMLMLeads")
    fun getALLMLMLead(
        @FieldMap param: HashMap<String, String>, @Header("Authorization") auth: String
    ): Call<LeadHistory>

    @FormUrlEncoded
    @POST("editLead")
    fun editLead(
        @FieldMap param: HashMap<String, String>, @Header("Authorization") auth: String
    ): Call<CommonResponse>

    /**
     * getProductTierListShow parses into the same ReferralProductModel from a different endpoint.
     */
    @FormUrlEncoded
    @POST("getProductsApp")
    fun getProductTierList(
        @FieldMap params: HashMap<String, String>, @Header("Authorization") auth: String
    ): Call<ReferralProductModel>

    @FormUrlEncoded
    @POST("refPageProductsAppPost")
    fun getProductTierListShow(
        @FieldMap params: HashMap<String, String>, @Header("Authorization") auth: String
    ): Call<ReferralProductModel>

    @FormUrlEncoded
    @POST("getProducts")
    fun getProducts(
        @FieldMap param: HashMap<String, String>, @Header("Authorization") auth: String
    ): Call<ProductDetails>

    @FormUrlEncoded
    @POST("logout")
    fun userLogout(
        @FieldMap param: HashMap<String, String>, @Header("Authorization") auth: String
    ): Call<Any>

    @FormUrlEncoded
    @POST("getSideBarSettings")
    fun getLeftNavigationMenu(
        @FieldMap param: HashMap<String, String>, @Header("Authorization") auth: String
    ): Call<LeftMenuModel>

    @FormUrlEncoded
    @POST("getSharingPermission")
    fun sharePermission(
        @FieldMap param: HashMap<String, String>, @Header("Authorization") auth: String
    ): Call<SharePermissionModel>

    /**
     * Posts to the same path as addLeadWithDocumentUpload, but sends the fields as a form body
     * instead of multipart parts.
     */
    @FormUrlEncoded
    @POST("addLead")
    fun addLead(
        @FieldMap param: HashMap<String, String>, @Header("Authorization") auth: String
    ): Call<Any>

    /**
     * This is the leads-path form of adding a lead. addLeadV2WithDocument is its multipart
     * counterpart.
     */
    @FormUrlEncoded
    @POST("leads")
    fun addLeadV2(
        @FieldMap param: HashMap<String, String>, @Header("Authorization") auth: String
    ): Call<Any>

    @Multipart
    @POST("addLead")
    fun addLeadWithDocumentUpload(
        @Part file: MultipartBody.Part,
        @QueryMap param: HashMap<String, String>,
        @Header("Authorization") auth: String
    ): Call<Any>

    /**
     * Multipart counterpart of addLeadV2, with the same split: the file goes in the body and the
     * fields go in the query string.
     */
    @Multipart
    @POST("leads")
    fun addLeadV2WithDocument(
        @Part file: MultipartBody.Part,
        @QueryMap param: HashMap<String, String>,
        @Header("Authorization") auth: String
    ): Call<Any>

    @FormUrlEncoded
    @POST("readNotification")
    fun readNotification(
        @FieldMap param: HashMap<String, String>, @Header("Authorization") auth: String
    ): Call<CommonResponse>

    /**
     * Returns the same CommonResponse as readNotification. Which notification is affected depends
     * only on the form fields.
     */
    @FormUrlEncoded
    @POST("deleteNotification")
    fun deleteUserNotification(
        @FieldMap param: HashMap<String, String>, @Header("Authorization") auth: String
    ): Call<CommonResponse>

    /**
     * userId fills the single path segment, and a GET sends no body.
     */
    @GET("notification/{user_id}")
    fun getUserNotification(
        @Path("user_id") userId: String, @Header("Authorization") auth: String
    ): Call<NotificationModel>

    /**
     * count is an Int written into the path with toString(). For example, company code ABC with
     * count 3 requests fieldsconfig/ABC/3.
     */
    @GET("fieldsconfig/{input}/{input2}")
    fun getFieldConfiguration(
        @Path("input") companyCode: String,
        @Path("input2") count: Int,
        @Header("Authorization") auth: String
    ): Call<FieldConfiguration>

    @GET("salesRepList/{input}")
    fun getCompanySalesRep(
        @Path("input") companyCode: String, @Header("Authorization") auth: String
    ): Call<SalesRepModel>

    /**
     * All four query values are non-null Strings, so each one is always sent, even when empty.
     */
    @GET("companyCode/{input}")
    fun getCompanyDesign(
        @Path("input") companyCode: String,
        @Query("app_type") type: String,
        @Query("deviceToken") device_token: String,
        @Query("user_id") user_id: String,
        @Query("deviceType") device_type: String,
        @Header("Authorization") auth: String
    ): Call<Any>

    /**
     * Multipart update: the file goes in the body and every other field goes in the query string.
     */
    @Multipart
    @POST("updateInfo")
    fun updateAdvocateProfile(
        @Part file: MultipartBody.Part,
        @QueryMap param: HashMap<String, String>,
        @Header("Authorization") auth: String
    ): Call<Any>

    @POST("updateInfo")
    fun updateAdvocateWithoutProfile(
        @QueryMap param: HashMap<String, String>,
        @Header("Authorization") auth: String
    ): Call<Any>

    /**
     * editLeadWithDocumentUpload below has the same shape and response model, but posts to the
     * lead image endpoint instead.
     */
    @Multipart
    @POST("uploadUtilityImageAdv")
    fun editProfileWithDocumentUpload(
        @Part file: MultipartBody.Part,
        @QueryMap param: HashMap<String, String>,
        @Header("Authorization") auth: String
    ): Call<UtilityImageModel>

    @Multipart
    @POST("uploadUtilityImageRef")
    fun editLeadWithDocumentUpload(
        @Part file: MultipartBody.Part,
        @QueryMap param: HashMap<String, String>,
        @Header("Authorization") auth: String
    ): Call<UtilityImageModel>


    /**
     * Shares the register path with createNewAdvocate. This variant is multipart, with the photo
     * in the body and the fields in the query string.
     */
    @Multipart
    @POST("register")
    fun createAccountWithUploadPhoto(
        @Part file: MultipartBody.Part,
        @QueryMap param: HashMap<String, String>,
        @Header("Authorization") auth: String
    ): Call<Any>


    /**
     * Form-encoded register without a photo.
     */
    @FormUrlEncoded
    @POST("register")
    fun createNewAdvocate(
        @FieldMap param: HashMap<String, String>,
        @Header("Authorization") auth: String
    ): Call<Any>

    /**
     * Form-encoded advocate creation. createAdvocateWithUploadPhoto covers the case with a photo.
     */
    @FormUrlEncoded
    @POST("advocates")
    fun createAdvocate(
        @FieldMap param: HashMap<String, String>,
        @Header("Authorization") auth: String
    ): Call<Any>

    /**
     * Multipart advocate creation: the photo goes in the body and the fields go in the query
     * string.
     */
    @Multipart
    @POST("advocates")
    fun createAdvocateWithUploadPhoto(
        @Part file: MultipartBody.Part,
        @QueryMap param: HashMap<String, String>,
        @Header("Authorization") auth: String
    ): Call<Any>

    @GET("advocates/{advocateId}")
    fun getAdvocate(
        @Path("advocateId") advocateId: String,
        @Header("Authorization") auth: String
    ): Call<Any>

    /**
     * Each map entry becomes a query parameter, and an empty map adds no query string.
     */
    @GET("salesreps/{salesRepId}/advocates-projects")
    fun getAdvocatesProjectsFiltered(
        @Path("salesRepId") salesRepId: String,
        @QueryMap params: HashMap<String, String>,
        @Header("Authorization") auth: String
    ): Call<Any>

    @GET("salesreps/{salesRepId}/advocates-tree")
    fun getSalesRepAdvocatesTree(
        @Path("salesRepId") salesRepId: String,
        @Header("Authorization") auth: String
    ): Call<Any>

    /**
     * Both ids are URL-encoded into their own path segments.
     */
    @GET("salesreps/{salesRepId}/advocates/{advocateId}/projects")
    fun getSalesRepAdvocateProjects(
        @Path("salesRepId") salesRepId: String,
        @Path("advocateId") advocateId: String,
        @Header("Authorization") auth: String
    ): Call<Any>

    /**
     * PATCH with a form body: only the fields in params are sent for the advocate in the path.
     */
    @FormUrlEncoded
    @PATCH("advocates/{advocateId}")
    fun updateAdvocate(
        @Path("advocateId") advocateId: String,
        @FieldMap params: HashMap<String, String>,
        @Header("Authorization") auth: String
    ): Call<Any>

    @GET("advocates/{advocateId}/notes")
    fun getAdvocateNotes(
        @Path("advocateId") advocateId: String,
        @Header("Authorization") auth: String
    ): Call<Any>

    /**
     * The advocate notes path supports GET, POST, PATCH and DELETE. The last two address one note
     * by noteId.
     */
    @FormUrlEncoded
    @POST("advocates/{advocateId}/notes")
    fun sendAdvocateNote(
        @Path("advocateId") advocateId: String,
        @FieldMap params: HashMap<String, String>,
        @Header("Authorization") auth: String
    ): Call<Any>

    @FormUrlEncoded
    @PATCH("advocates/{advocateId}/notes/{noteId}")
    fun updateAdvocateNote(
        @Path("advocateId") advocateId: String,
        @Path("noteId") noteId: String,
        @FieldMap params: HashMap<String, String>,
        @Header("Authorization") auth: String
    ): Call<Any>

    /**
     * DELETE carries no body, so the path alone identifies the note to remove.
     */
    @DELETE("advocates/{advocateId}/notes/{noteId}")
    fun removeAdvocateNote(
        @Path("advocateId") advocateId: String,
        @Path("noteId") noteId: String,
        @Header("Authorization") auth: String
    ): Call<Any>

    @GET("states")
    fun getStates(
        @Header("Authorization") auth: String
    ): Call<Any>

    /**
     * This method and reSendVerificationCode send no Authorization header, so the field map is the
     * entire request.
     */
    @FormUrlEncoded
    @POST("start?")
    fun sendVerificationCode(
        @FieldMap params: HashMap<String, String>
    ): Call<VerificationResponse>

    @FormUrlEncoded
    @POST("check?")
    fun reSendVerificationCode(
        @FieldMap params: HashMap<String, String>
    ): Call<VerificationResponse>

    /**
     * Returns a TwilioAccessTokenModel parsed from the form POST below.
     */
    @FormUrlEncoded
    @POST("twilio/accessToken")
    fun getTwilioAccess(
        @FieldMap param: HashMap<String, String>,
        @Header("Authorization") auth: String
    ): Call<TwilioAccessTokenModel>

    @GET
    fun createNewConversionId(
        @Url inboxURL: String,
        @Header("Authorization") auth: String
    ): Call<Any>

    @GET
    fun getUserList(
        @Url inboxURL: String,
        @Header("Authorization") auth: String
    ): Call<UserListModel>


    /**
     * Like the other inbox GETs, the caller builds the full URL, so the paging or filter
     * parameters live inside inboxURL.
     */
    @GET
    fun getGroupInbox(
        @Url inboxURL: String,
        @Header("Authorization") auth: String
    ): Call<GroupListModel>


    @GET
    fun getMessageInbox(
        @Url inboxURL: String,
        @Header("Authorization") auth: String
    ): Call<ChatInboxListModel>

    @GET
    fun getUserMessage(
        @Url inboxURL: String,
        @Header("Authorization") auth: String
    ): Call<UserMessageModel>

    @GET
    fun getUserMessages(
        @Url inboxURL: String,
        @Header("Authorization") auth: String
    ): Call<Any>

    @Multipart
    @POST
    fun uploadChatImage(
        @Url uploadImageUrl: String,
        @Part file: MultipartBody.Part,
        @Header("Authorization") auth: String

    ): Call<ImageUploadModel>

    /**
     * This GET and addUserInGroup take all their inputs inside the URL, because a GET has no body.
     */
    @GET
    fun createNewGroup(
        @Url inboxURL: String,
        @Header("Authorization") auth: String
    ): Call<CreateGroupModel>


    @GET
    fun addUserInGroup(
        @Url inboxURL: String,
        @Header("Authorization") auth: String
    ): Call<SuccessModel>

    /**
     * Typed as JsonElement, so Gson returns the raw JSON tree for the caller to walk instead of
     * binding a model.
     */
    @FormUrlEncoded
    @POST("chart")
    fun getChart(
        @FieldMap param: HashMap<String, String>,
        @Header("Authorization") auth: String
    ): Call<JsonElement>

    /**
     * Form POST whose response is bound to MyNetworkUserModel.
     */
    @FormUrlEncoded
    @POST("getAmountDetails")
    fun getUserAmount(
        @FieldMap param: HashMap<String, String>,
        @Header("Authorization") auth: String
    ): Call<MyNetworkUserModel>

    /**
     * The three password calls below share the same form-in, CommonResponse-out shape and differ
     * only in path.
     */
    @FormUrlEncoded
    @POST("forgetPass")
    fun sendForgotPassword(
        @FieldMap param: HashMap<String, String>, @Header("Authorization") auth: String
    ): Call<CommonResponse>

    @FormUrlEncoded
    @POST("changePassword")
    fun sendChangePassword(
        @FieldMap param: HashMap<String, String>, @Header("Authorization") auth: String
    ): Call<CommonResponse>

    @FormUrlEncoded
    @POST("resetPassword")
    fun sendResetPassword(
        @FieldMap param: HashMap<String, String>, @Header("Authorization") auth: String
    ): Call<CommonResponse>

    @FormUrlEncoded
    @POST("contactUs")
    fun sendMailContact(
        @FieldMap param: HashMap<String, String>, @Header("Authorization") auth: String
    ): Call<CommonResponse>

    /**
     * The deletion request goes out as form fields. getAdvocateDeletionDetails reads the result
     * through a GET query.
     */
    @FormUrlEncoded
    @POST("advocateDeletionRequest")
    fun advocateDeletionRequest(
        @FieldMap params: HashMap<String, String>, @Header("Authorization") auth: String
    ): Call<DeletionResponse>

    /**
     * Same endpoint as getContactDetails, but with a Content-Type header (a plain header on this
     * body-less GET) and an untyped response.
     */
    @GET("getContactPhone/{input}")
    fun getContactUS(
        @Path("input") companyCode: String, @Header("Content-Type") headers: String,
        @Header("Authorization") auth: String
    ): Call<Any>

    /**
     * company_code and lang_code are the only two fields in the form body.
     */
    @FormUrlEncoded
    @POST("reslangdata")
    fun getLanguageData(
        @Field("company_code") companyCode: String,
        @Field("lang_code") langCode: String,
        @Header("Authorization") auth: String
    ): Call<LanguageModel>

    /**
     * userId fills the path, and the Content-Type value is sent as an ordinary header because a
     * GET has no body.
     */
    @GET("getDownTierMembers/{input}")
    fun getDownTierList(
        @Path("input") userId: String, @Header("Content-Type") headers: String,
        @Header("Authorization") auth: String
    ): Call<DownTiersModel>

    @GET("affiliatebonus/{user_id}")
    fun getExtraPay(
        @Path("user_id") userId: String,
        @Header("Authorization") auth: String
    ): Call<ExtraPayModel>

    @FormUrlEncoded
    @POST("getResellerCompanies")
    fun getReSellerCompanyDetails(
        @FieldMap params: HashMap<String, String>, @Header("Authorization") auth: String
    ): Call<ReSellerCompanyModel>

    /**
     * On a GET, the map entries become the query string.
     */
    @GET("getAdvocateDeletionDetails")
    fun getAdvocateDeletionDetails(
        @QueryMap params: HashMap<String, String>,
        @Header("Authorization") auth: String
    ): Call<AdvocateDeletionDetailsResponse>


    /**
     * saveCompanyReview and updatedCompanyReview both parse into SaveCompanyReviewResponse. They
     * differ only in endpoint.
     */
    @FormUrlEncoded
    @POST("saveCompanyReview")
    fun saveCompanyReview(
        @FieldMap params: HashMap<String, String>,
        @Header("Authorization") auth: String
    ): Call<SaveCompanyReviewResponse>


    @FormUrlEncoded
    @POST("updateCompanyReview")
    fun updatedCompanyReview(
        @FieldMap params: HashMap<String, String>,
        @Header("Authorization") auth: String
    ): Call<SaveCompanyReviewResponse>


    @GET("companyReviewSettings/{companyId}")
    fun getCompanyRatingSettings(
        @Path("companyId") companyId: String,
        @Header("Authorization") auth: String
    ): Call<ReviewSettingsResponse>


    @FormUrlEncoded
    @POST("clickToReviewSite")
    fun clickToReviewSite(
        @FieldMap params: HashMap<String, String>,
        @Header("Authorization") auth: String
    ): Call<ClickToReviewSiteResponse>


    /**
     * Same path as getContactUS, but the result is bound to ContactUsModel instead of being left
     * untyped.
     */
    @GET("getContactPhone/{input}")
    fun getContactDetails(
        @Path("input") companyId: String,
        @Header("Authorization") auth: String
    ): Call<ContactUsModel>

    @GET("getContactSubjects/{companyId}")
    fun getContactSubjects(
        @Path("companyId") companyId: String,
        @Header("Authorization") auth: String
    ): Call<ContactSubjects>

    /**
     * The follow-ups collection of a sales rep is read with GET, added to with POST and pruned
     * with DELETE.
     */
    @GET("salesreps/{salesRepId}/follow-ups")
    fun getFollowUps(
        @Path("salesRepId") salesRepId: String,
        @Header("Authorization") auth: String
    ): Call<Any>


    @FormUrlEncoded
    @POST("salesreps/{salesRepId}/follow-ups")
    fun saveFollowUp(
        @Path("salesRepId") salesRepId: String,
        @FieldMap params: HashMap<String, String>,
        @Header("Authorization") auth: String
    ): Call<Any>

    /**
     * The entry to remove is addressed by leadId under the sales rep's follow-ups.
     */
    @DELETE("salesreps/{salesRepId}/follow-ups/{leadId}")
    fun removeFollowUp(
        @Path("salesRepId") salesRepId: String,
        @Path("leadId") leadId: String,
        @Header("Authorization") auth: String
    ): Call<Any>

    /**
     * The path takes the user id, and the dashboard filters travel as form fields.
     */
    @FormUrlEncoded
    @POST("salesreps/{input}/dashboard")
    fun getSalesRepDashboard(
        @Path("input") userId: String,
        @FieldMap param: HashMap<String, String>,
        @Header("Authorization") auth: String
    ): Call<Any>

    @GET("leads/{leadId}/self-consent-reminder")
    fun getSelfConsentReminderData(
        @Path("leadId") leadId: String, @Header("Authorization") auth: String
    ): Call<Any>

    /**
     * The lead notes path supports GET, POST, PATCH and DELETE in the methods that follow.
     */
    @GET("leads/{leadId}/notes")
    fun getLeadNotes(
        @Path("leadId") leadId: String, @Header("Authorization") auth: String
    ): Call<Any>

    /**
     * sendNewNote and sendLeadNote declare the same request, so either one produces an identical
     * POST.
     */
    @FormUrlEncoded
    @POST("leads/{leadId}/notes")
    fun sendNewNote(
        @Path("leadId") leadId: String,
        @FieldMap params: HashMap<String, String>,
        @Header("Authorization") auth: String
    ): Call<Any>

    @FormUrlEncoded
    @PATCH("leads/{leadId}/notes/{noteId}")
    fun updateLeadNote(
        @Path("leadId") leadId: String,
        @Path("noteId") noteId: String,
        @FieldMap params: HashMap<String, String>,
        @Header("Authorization") auth: String
    ): Call<Any>

    @DELETE("leads/{leadId}/notes/{noteId}")
    fun removeLeadNote(
        @Path("leadId") leadId: String,
        @Path("noteId") noteId: String,
        @Header("Authorization") auth: String
    ): Call<Any>


    @FormUrlEncoded
    @POST("leads/{leadId}/notes")
    fun sendLeadNote(
        @Path("leadId") leadId: String,
        @FieldMap params: HashMap<String, String>,
        @Header("Authorization") auth: String
    ): Call<Any>

    /**
     * PATCH with a form body that carries only the fields to change on the lead named in the path.
     */
    @FormUrlEncoded
    @PATCH("leads/{leadId}")
    fun updateLeadV2(
        @Path("leadId") leadId: String,
        @FieldMap param: HashMap<String, String>,
        @Header("Authorization") auth: String
    ): Call<Any>

}
