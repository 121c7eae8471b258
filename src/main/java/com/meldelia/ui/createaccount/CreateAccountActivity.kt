/*
 * Runs one screen that either registers a new account or edits the signed-in user's profile,
 * depending on whether the accountType intent extra is "create". init styles the screen and asks
 * CreateAccountPresenter for the server field configuration, or for a user refresh. onFieldConfig
 * then shows each configured field with its server-supplied label and, when updating, fills the
 * form from AdvocatePreference. Fields are validated on focus loss and again on submit through the
 * shared AppConstants.viewValidationAll map, and showList sends a key/value map to the presenter
 * only when no entry in it is false. Profile and document images go from the photo picker or the
 * camera through the cropper into fixed local files wrapped as multipart parts, and the presenter
 * reports back through the view, upload-progress and phone-verification callbacks this class
 * implements.
 */
package com.meldelia.ui.createaccount

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.InputType
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.meldelia.R
import com.meldelia.application.AdvocateApp
import com.meldelia.baseclass.BaseActivity
import com.meldelia.constants.AdvocatePreference
import com.meldelia.database.DBHelper
import com.meldelia.interfaces.IDialogInterface
import com.meldelia.interfaces.IPhoneNumberVerification
import com.meldelia.interfaces.InternetConnection
import com.meldelia.model.MandatoryFieldSetting
import com.meldelia.ui.PrivacyPolicyActivity
import com.meldelia.ui.dashborad.DashBoardActivity
import com.meldelia.ui.fragmentedviews.FragmentViewActivity
import com.meldelia.utils.AppConstants
import com.meldelia.utils.ComponentColor
import com.meldelia.utils.ConfirmationDialog
import com.meldelia.utils.ImagePopScreen
import com.meldelia.utils.ImageProgressUpdate
import com.meldelia.utils.ImageUploadProgressDialog
import com.meldelia.utils.OneTimePasswordDialog
import com.meldelia.utils.VaildationManager
import com.meldelia.viewmodel.ItemViewModel
import com.meldelia.web.WebKeys
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.android.synthetic.main.activity_create_account.*
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class CreateAccountActivity : BaseActivity(), CreateAccountView, View.OnFocusChangeListener,
    InternetConnection, IDialogInterface, ImageProgressUpdate.UpdateProgress,
    IPhoneNumberVerification {
    private val tAG = "CreateAccountActivity"
    /**
     * Local file that each cropped profile picture is copied into. updateProfileSetting fixes its
     * path, and it backs the "image" multipart part built in onActivityResult.
     */
    private lateinit var mFileTemp: File
    /**
     * Local file that each cropped document image is copied into. It backs the "utility_image"
     * part, and every new crop overwrites it.
     */
    private lateinit var mFileUploadPhoto: File
    /**
     * Content URI given to the camera as its output target. startPhotoCapture sets it, and the
     * camera result callback checks isInitialized before cropping it.
     */
    private lateinit var photoURI: Uri
    /**
     * Read in init from preferences with "0" as the default. In setMandatoryStar it decides
     * whether the form is reduced to the email field alone.
     */
    private lateinit var companyCode: String
    /**
     * Stored logo URL. Tapping the profile picture opens a full view only when this value does not
     * contain "default-user-image".
     */
    lateinit var advocateLogo: String
    /**
     * Device token read from preferences in init. It is sent under the device-token key when
     * registering.
     */
    private lateinit var refreshedToken: String
    /**
     * The phone TextWatcher sets this to true while the field holds non-blank text. An optional
     * phone number is validated only while it is true, and a successful verification clears it.
     */
    var isMobileNumberChanges = false
    /**
     * Profile image part passed to updateAdvocateProfile. It starts from updateProfileSetting and
     * is replaced when a profile crop succeeds.
     */
    private lateinit var multiPart: MultipartBody.Part
    /**
     * Document part passed to every presenter submit call. It starts from updateProfileSetting and
     * is replaced when a document crop succeeds.
     */
    private lateinit var mpUploadDocument: MultipartBody.Part
    /**
     * Becomes true once a cropped profile image has been saved, and is passed to the presenter
     * together with multiPart.
     */
    var isPhotoUpdated = false
    /**
     * Becomes true once a cropped document has been saved, and is passed to the presenter with
     * mpUploadDocument on both create and update.
     */
    var isDocumentPhotoSelected = false
    /**
     * When this is true, showList runs the document check for "utility_image". setMandatoryStar
     * clears it if a document is already stored, and a new document crop sets it again.
     */
    var isUploadPhotoValidation = false
    /**
     * Tells which target the next crop result belongs to. requestCodeUploadProfile routes it to
     * the profile photo, and any other value routes it to the document.
     */
    var requestCodeType = 0
    var profileEmailChanged = false
    /**
     * True while the calendar link text differs from the stored link. While it is true, the share
     * icon on that field does nothing.
     */
    var disabledButton=false

    lateinit var mImageUploadProgressDialog: ImageUploadProgressDialog

    /**
     * OTP dialog saved by onVerifyCode so that onPhoneNoValidationSuccessfull can dismiss it. That
     * callback therefore depends on onVerifyCode having run first, because reading an unset
     * lateinit throws.
     */
    lateinit var verificationDialog: Dialog
    /**
     * getAllPermission fills this through VaildationManager.addPermission, and the whole list is
     * requested at once, either directly or from onYesClick. Nothing in this class clears it.
     */
    var permissionsList = ArrayList<String>()
    /**
     * Starts as true. onClose sets it to false, which makes the next create-mode phone check send
     * a verification code instead of passing. A successful verification sets it back to true.
     */
    private var isPhoneNumberValidate = true
    private lateinit var createAccountPresenter: CreateAccountPresenter
    /**
     * Server field settings keyed by field code, assigned in onFieldConfig. Every validator reads
     * it, so a validation that runs before that callback hits an uninitialized lateinit.
     */
    private lateinit var hashMapFieldValidation: HashMap<String, MandatoryFieldSetting>

    /**
     * Request codes for the permission batch and for the two image targets. The first is passed to
     * requestPermissions, and the other two are stored in requestCodeType.
     */
    private val requestCodeAskMultiplePermissions = 124
    private val requestCodeUploadDocument = 1234
    private val requestCodeUploadProfile = 4567
    /**
     * onActivityResult handles this code by passing the returned data URI straight to the cropper.
     */
    private val REQUEST_CODE_TAKE_PICTURE = 9665


    private lateinit var actionMutable: ItemViewModel
    /**
     * Result launchers for the system photo picker and for the camera. Both are registered in
     * setImageListener and used by openPhotoPicker and startPhotoCapture.
     */
    private lateinit var pickImageLauncher: ActivityResultLauncher<PickVisualMediaRequest>
    private lateinit var takePhotoLauncher: ActivityResultLauncher<Intent>


    override fun getLayout(): Int {
        return R.layout.activity_create_account
    }

    /**
     * Confirmation-dialog callback. Type 1 is the permission prompt, so accepting it requests
     * every permission collected in permissionsList, and only on API 23 and above. The dialog is
     * dismissed for every type.
     */
    override fun onYesClick(mDialog: Dialog, passType: Int) {
        if (passType == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(
                    this,
                    permissionsList.toTypedArray<String>(),
                    requestCodeAskMultiplePermissions
                )
            }
        }
        mDialog.dismiss()
    }

    /**
     * Declining any confirmation only closes the dialog, so no permission request is made.
     */
    override fun onNoClick(mDialog: Dialog, passType: Int) {
        mDialog.dismiss()
    }

    /**
     * Position 0 comes from the offline check in requestToGetFieldValidation and reloads the field
     * config. Position 1 comes from showList and re-runs submission. Position 2 comes from
     * requestToGetUserDetails and refreshes the user data.
     */
    override fun Retry(pos: Int) {
        // Positions other than 0, 1 and 2 fall through and do nothing.
        if (pos == 0)
            requestToGetFieldValidation()
        else if (pos == 1)
            showList()
        else if (pos == 2)
            requestToGetUserDetails()
    }

    /**
     * When the device is offline nothing is requested, so onFieldConfig never runs and the fields
     * stay unconfigured until a retry.
     */
    private fun requestToGetFieldValidation() {
        if (AppConstants.isInternetConnected(
                this,
                this,
                rel_main_create_account as RelativeLayout,
                0
            )
        )
            createAccountPresenter.loadMandatoryField()
    }

    /**
     * init takes this path instead of loading the field config when onNewUserCreation left the
     * profile_email_changed flag set to true.
     */
    private fun requestToGetUserDetails() {
        if (AppConstants.isInternetConnected(
                this,
                this,
                rel_main_create_account as RelativeLayout,
                2
            )
        )
            createAccountPresenter.refreshUserData()
    }

    /**
     * Success path for both create and update. It hides upload progress and shows the message. On
     * tablets it resets the add-lead flag and the local stack and opens FragmentViewActivity; on
     * other devices it opens DashBoardActivity.
     */
    override fun onNewUserCreation(successMessage: String) {
        mImageUploadProgressDialog.hide()
        Toast.makeText(this@CreateAccountActivity, successMessage, Toast.LENGTH_LONG).show()
        val mIntent: Intent
        if (isTablet()) {
            AdvocatePreference.saveBooleanValue("add_lead_from_menu", false)
            AppConstants.initializeLocalStack()
            mIntent = Intent(this@CreateAccountActivity, FragmentViewActivity::class.java)
        } else {
            mIntent = Intent(this@CreateAccountActivity, DashBoardActivity::class.java)
        }
        // sendDataToUpdateProfile set emailDidChange. Saving profile_email_changed makes the next
        // init refresh user data first, and resetting the field keeps a later success from
        // repeating this.
        if (emailDidChange) {
            AdvocatePreference.saveBooleanValue("profile_email_changed", true)
            emailDidChange = false
        }
        // CLEAR_TOP removes activities above an existing instance of the target, and finish()
        // closes this form so that Back does not return to it.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(mIntent)
        finish()
    }

    /**
     * Presenter error path. It hides the upload progress dialog and shows the server message as a
     * toast, leaving the form as it was so the user can correct it.
     */
    override fun onValidation(errorMessage: String) {
        mImageUploadProgressDialog.hide()
        showToast(errorMessage)
    }

    override fun onFieldConfig(
        hashMapFieldConfig: HashMap<String, MandatoryFieldSetting>,
        countryCodeValidation: Int
    ) {
        // The empty map is replaced right away, so afterwards hashMapFieldValidation and
        // hashMapFieldConfig refer to the same map, and setMandatoryStar reads it under both
        // names.
        hashMapFieldValidation = HashMap<String, MandatoryFieldSetting>()
        hashMapFieldValidation = hashMapFieldConfig
        setMandatoryStar(hashMapFieldConfig)
    }


    /**
     * Makes fields visible according to the server config and sets their hints from the configured
     * labels. Fields that the config does not mark visible keep the visibility the layout gives
     * them. The !! means the launching intent must carry accountType, or this throws before
     * anything is shown.
     */
    private fun setMandatoryStar(hashMapFieldConfig: HashMap<String, MandatoryFieldSetting>) {
        VaildationManager.applyValidationField(
            hashMapFieldValidation,
            intent.getStringExtra("accountType")!!
        )
        // For companies with email validation, only the email field is configured here. All the
        // other fields, the buttons, the filling of user data and the mode-specific setup below
        // are skipped in that case.
        if (AppConstants.isEmailValidationCompany(companyCode)) {
            if (VaildationManager.isVisible(
                    WebKeys.GetFormFieldCodes.EMAIL.key,
                    hashMapFieldConfig
                )
            ) {
                til_createAccount_emailAddress.visibility = View.VISIBLE
                til_createAccount_emailAddress.hint = VaildationManager.loadFieldNameDynamic(
                    hashMapFieldConfig,
                    WebKeys.GetFormFieldCodes.EMAIL.key
                )
            }

        } else {
            if (VaildationManager.isVisible(
                    WebKeys.GetFormFieldCodes.FIRST_NAME.key,
                    hashMapFieldConfig
                )
            ) {
                til_createAccount_firstName.visibility = View.VISIBLE
                til_createAccount_firstName.hint = VaildationManager.loadFieldNameDynamic(
                    hashMapFieldConfig,
                    WebKeys.GetFormFieldCodes.FIRST_NAME.key
                )
            }
            if (VaildationManager.isVisible(
                    WebKeys.GetFormFieldCodes.LAST_NAME.key,
                    hashMapFieldConfig
                )
            ) {
                til_createAccount_lastName.visibility = View.VISIBLE
                til_createAccount_lastName.hint = VaildationManager.loadFieldNameDynamic(
                    hashMapFieldConfig,
                    WebKeys.GetFormFieldCodes.LAST_NAME.key
                )
            }

            if (VaildationManager.isVisible(
                    WebKeys.GetFormFieldCodes.EMAIL.key,
                    hashMapFieldConfig
                )
            ) {
                til_createAccount_emailAddress.visibility = View.VISIBLE
                til_createAccount_emailAddress.hint = VaildationManager.loadFieldNameDynamic(
                    hashMapFieldConfig,
                    WebKeys.GetFormFieldCodes.EMAIL.key
                )
            }

            // Password and confirmation appear only when creating, and both follow the single
            // PASSWORD setting. With a configured label of "Password", the hints become "Enter
            // Password" and "Confirm Password".
            if (intent.getStringExtra("accountType") == "create") {
                if (VaildationManager.isVisible(
                        WebKeys.GetFormFieldCodes.PASSWORD.key,
                        hashMapFieldConfig
                    )
                ) {
                    til_createAccount_userPassword.visibility = View.VISIBLE
                    til_createAccount_userPassword.hint = "Enter " +VaildationManager.loadFieldNameDynamic(
                        hashMapFieldConfig,
                        WebKeys.GetFormFieldCodes.PASSWORD.key
                    )
                }
                if (VaildationManager.isVisible(
                        WebKeys.GetFormFieldCodes.PASSWORD.key,
                        hashMapFieldConfig
                    )
                ) {
                    til_createAccount_confirmPassword.visibility = View.VISIBLE
                    til_createAccount_confirmPassword.hint = "Confirm " +VaildationManager.loadFieldNameDynamic(
                        hashMapFieldConfig,
                        WebKeys.GetFormFieldCodes.PASSWORD.key
                    )
                }

            }
            // A visible document field shows its label as the attachment message instead of as an
            // input hint, next to the upload control.
            if (VaildationManager.isVisible(
                    WebKeys.GetFormFieldCodes.UTILITY_IMAGE.key,
                    hashMapFieldValidation
                )
            ) {
                cl_createAccount_document_uploading.visibility = View.VISIBLE
                tv_createAccount_attachment_message.visibility = View.VISIBLE
                tv_createAccount_attachment_message.text = VaildationManager.loadFieldNameDynamic(
                    hashMapFieldValidation,
                    WebKeys.GetFormFieldCodes.UTILITY_IMAGE.key
                )
            }

            if (VaildationManager.isVisible(
                    WebKeys.GetFormFieldCodes.PHONE.key,
                    hashMapFieldConfig
                )
            ) {
                til_createAccount_phone.visibility = View.VISIBLE
                til_createAccount_phone.hint = VaildationManager.loadFieldNameDynamic(
                    hashMapFieldConfig,
                    WebKeys.GetFormFieldCodes.PHONE.key
                )
            }
            if (VaildationManager.isVisible(
                    WebKeys.GetFormFieldCodes.STREET1.key,
                    hashMapFieldConfig
                )
            ) {
                til_createAccount_street_top.visibility = View.VISIBLE
                til_createAccount_street_top.hint = VaildationManager.loadFieldNameDynamic(
                    hashMapFieldConfig,
                    WebKeys.GetFormFieldCodes.STREET1.key
                )
            }

            if (VaildationManager.isVisible(
                    WebKeys.GetFormFieldCodes.STREET2.key,
                    hashMapFieldConfig
                )
            ) {
                til_createAccount_street_bottom.visibility = View.VISIBLE
                til_createAccount_street_bottom.hint = VaildationManager.loadFieldNameDynamic(
                    hashMapFieldConfig,
                    WebKeys.GetFormFieldCodes.STREET2.key
                )
            }

            if (VaildationManager.isVisible(
                    WebKeys.GetFormFieldCodes.CITY.key,
                    hashMapFieldConfig
                )
            ) {
                til_createAccount_city.visibility = View.VISIBLE
                til_createAccount_city.hint = VaildationManager.loadFieldNameDynamic(
                    hashMapFieldConfig,
                    WebKeys.GetFormFieldCodes.CITY.key
                )
            }

            if (VaildationManager.isVisible(
                    WebKeys.GetFormFieldCodes.STATE.key,
                    hashMapFieldConfig
                )
            ) {
                til_createAccount_state.visibility = View.VISIBLE
                til_createAccount_state.hint = VaildationManager.loadFieldNameDynamic(
                    hashMapFieldConfig,
                    WebKeys.GetFormFieldCodes.STATE.key
                )
            }

            if (VaildationManager.isVisible(
                    WebKeys.GetFormFieldCodes.ZIP.key,
                    hashMapFieldConfig
                )
            ) {
                til_createAccount_postalCode.visibility = View.VISIBLE
                til_createAccount_postalCode.hint = VaildationManager.loadFieldNameDynamic(
                    hashMapFieldConfig,
                    WebKeys.GetFormFieldCodes.ZIP.key
                )
            }

            // In create mode this shows the create button. The terms row appears only when no
            // sales rep is logged in, and for a sales rep the button is relabelled with the
            // create_advocate string.
            if (intent.getStringExtra("accountType") == "create") {

                if (AppConstants.isEmailValidationCompany(companyCode)) {
                    tvEmailMessage.visibility = View.VISIBLE
                    btnSendOtp.visibility = View.VISIBLE

                } else {
                    if (!AppConstants.isSalesRepUserLogged())
                        rel_allow_treams_conditions.visibility = View.VISIBLE
                    create_account_button.visibility = View.VISIBLE
                }

                if (AppConstants.isSalesRepUserLogged()) {
                    create_account_button.text = getString(R.string.create_advocate)
                }


            } else {
                // In update mode the form is pre-filled from stored profile values. The email
                // field is locked unless a normal advocate is logged in, and the button reads
                // "update profile".
                setUserData()
                if (!AppConstants.isNormalAdvocateLogged())
                    ed_createAccount_emailAddress.setEnabled(false)
                create_account_button.visibility = View.VISIBLE
                create_account_button.text = getString(R.string.update_profile)
            }
        }

        // A document already stored in preferences counts as satisfied. Its viewValidationAll
        // entry is set to true and isUploadPhotoValidation to false, so showList skips the
        // document check and the stored image is previewed. When no document is stored, the check
        // stays on.
        val mImagePath = AdvocatePreference.getStringValue("utility_image", "")!!
        if (mImagePath.length > 0) {
            AppConstants.viewValidationAll["utility_image"] =
                true
            isUploadPhotoValidation = false
            iv_createAccount_show_attach_document.visibility = View.VISIBLE
            setDocumentPhoto(AdvocatePreference.getStringValue("utility_image", "")!!)
        } else
            isUploadPhotoValidation = true
    }

    /**
     * sendDataToUpdateProfile sets this when the email has changed, and onNewUserCreation consumes
     * it.
     */
    var emailDidChange = false
    private fun emailFieldDidChange(): Boolean {
        val prevEmail = AdvocatePreference.getStringValue("email", "").toString().lowercase().trim()
        val newEmail = ed_createAccount_emailAddress.text.toString().lowercase().trim()
        return (prevEmail != newEmail)

    }

    private fun setUserData() {

        ed_createAccount_firstName.setText(
            AdvocatePreference.getStringValue("firstname", "")!!
        )
        ed_createAccount_lastName.setText(
            AdvocatePreference.getStringValue("lastname", "")!!
        )
        ed_createAccount_emailAddress.setText(
            AdvocatePreference.getStringValue("email", "")!!
        )
        ed_createAccount_city.setText(
            AdvocatePreference.getStringValue("city", "")!!
        )
        ed_createAccount_phone.setText(
            AdvocatePreference.getStringValue("phone", "")!!
        )
        // The country picker takes a numeric code, so the stored value must parse as an Int. toInt
        // throws NumberFormatException on anything else; a stored "+44" parses to 44, and an empty
        // value leaves the picker as it is.
        val countryCode = AdvocatePreference.getStringValue(WebKeys.GetCreateAccountAPIKeys.COUNTRY_CODE.key, "")!!
        if(countryCode.length>0)
            ccp_countryCode.setCountryForPhoneCode(countryCode.toInt())
        ed_createAccount_street_top.setText(
            AdvocatePreference.getStringValue("street1", "")!!
        )
        ed_createAccount_street_bottom.setText(
            AdvocatePreference.getStringValue("street2", "")!!
        )
        ed_createAccount_state.setText(
            AdvocatePreference.getStringValue("state", "")!!
        )
        ed_createAccount_postalCode.setText(
            AdvocatePreference.getStringValue("zip", "")!!
        )

        ed_createAccount_calendar_link?.setText(
            AdvocatePreference.getStringValue("calendar_link", "")
        )
    }


    /**
     * Setup order matters here. The presenter must exist before the field-config or user-data
     * request is made, and updateProfileSetting must run before any crop result arrives, because
     * onActivityResult writes into mFileTemp and mFileUploadPhoto.
     */
    override fun init() {
        mImageUploadProgressDialog = ImageUploadProgressDialog(this)
        refreshedToken = AdvocatePreference.getStringValue(
            "token",
            ""
        )!!
        applyScreenTheme()
        if (!AppConstants.isSalesRepUserLogged())
            setTermsTextView()
        createAccountPresenter = CreateAccountPresenter(this, getMCustomDialog())
        // onNewUserCreation sets profile_email_changed after an email change. When it is set, user
        // data is refreshed instead of loading the field config.
        profileEmailChanged = AdvocatePreference.getBooleanValue("profile_email_changed", false)
        if (profileEmailChanged) {
            requestToGetUserDetails()

        } else
            requestToGetFieldValidation()

        companyCode = AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.COMPANY_CODE.key, "0")!!
        advocateLogo = AdvocatePreference.getStringValue(
            "logo",
            ""
        )!!
        initBindings()

        // Every form field validates itself when it loses focus, through onFocusChange. The same
        // validators run again on submit in showList.
        ed_createAccount_firstName.onFocusChangeListener = this
        ed_createAccount_lastName.onFocusChangeListener = this
        ed_createAccount_emailAddress.onFocusChangeListener = this
        ed_createAccount_password.onFocusChangeListener = this
        ed_createAccount_confirmPassword.onFocusChangeListener = this
        ed_createAccount_phone.onFocusChangeListener = this
        ed_createAccount_street_top.onFocusChangeListener = this
        ed_createAccount_street_bottom.onFocusChangeListener = this
        ed_createAccount_state.onFocusChangeListener = this
        ed_createAccount_city.onFocusChangeListener = this
        ed_createAccount_postalCode.onFocusChangeListener = this

        // These replace the permission-checking listeners set in initBindings()
        tv_upload_profile_pic.setOnClickListener {
            requestCodeType = requestCodeUploadProfile
            showChooserDialog()
        }

        updateProfileSetting()

        tv_createAccount_add_attachment.setOnClickListener {
            requestCodeType = requestCodeUploadDocument
            showChooserDialog()
        }

        // Tracks whether the phone field holds any text. When the field is cleared, its error
        // styling returns to the default look with the configured phone label, so a stale error
        // does not stay on an empty optional field.
        ed_createAccount_phone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(stringMessage: CharSequence?, start: Int, before: Int, count: Int) {
                val stringValue = stringMessage.toString().trim()
                isMobileNumberChanges = stringValue.length > 0
                if (!isMobileNumberChanges)
                    ComponentColor.setDefaultColor(
                        ed_createAccount_phone,
                        til_createAccount_phone,
                        VaildationManager.loadFieldNameDynamic(hashMapFieldValidation, "phone")
                    )
            }
        })

        // If letters are allowed in postal codes, AppConstants applies its own filter to the
        // field. Otherwise the field gets a numeric keyboard with the caps flag added.
        if (AppConstants.isAllowLetterInZipCode()) {
            AppConstants.addEditTextFiltering(ed_createAccount_postalCode)
        } else {
            ed_createAccount_postalCode.inputType = InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS or
                    InputType.TYPE_CLASS_NUMBER

        }
        // For sales reps, setSalesRepFields shows the calendar link field when updating and the
        // note field when creating.
        if (AppConstants.isSalesRepUserLogged(true)) {
            setSalesRepFields()
        }

        actionMutable = ViewModelProvider(this).get(ItemViewModel::class.java)
        setImageListener()
    }

    /**
     * Wires the tap actions on the profile and document previews, the share icon on the calendar
     * link and the watcher that turns that icon on and off.
     */
    private fun initBindings() {
        iv_update_profile_user_pic.setOnClickListener {
            // When the logo is the default user image, the tap does nothing.
            if (!advocateLogo.contains("default-user-image")) {
                val mPopUpScreen = ImagePopScreen(this)
                mPopUpScreen.openDialogImageShow(
                    AdvocatePreference.getStringValue(
                        "logo",
                        ""
                    )!!
                )
            }
        }


        // Opens only the document stored in preferences. A document cropped in this session is not
        // written to preferences here, so tapping its preview opens nothing until it has been
        // saved elsewhere.
        iv_createAccount_show_attach_document.setOnClickListener {
            val mPhoto = AdvocatePreference.getStringValue("utility_image", "")!!
            if (mPhoto.length > 0) {
                val mPopUpScreen = ImagePopScreen(this)
                mPopUpScreen.openDialogImageShow(
                    AdvocatePreference.getStringValue(
                        "utility_image",
                        ""
                    )!!
                )
            }
        }


        tv_upload_profile_pic.setOnClickListener {
            requestCodeType = requestCodeUploadProfile
            checkAccessPermission()
        }

        tv_createAccount_add_attachment.setOnClickListener {
            requestCodeType = requestCodeUploadDocument
            checkAccessPermission()
        }

        // Shares only when disabledButton is false, which means the field still matches the stored
        // link. An empty link gives a toast instead of the share sheet.
        til_createAccount_calendar_link.setEndIconOnClickListener {
            if(!disabledButton) {
                val shareLinkMessage = AdvocatePreference.getStringValue("suggested_calendar_link_text", "").toString()
                val link = ed_createAccount_calendar_link?.text.toString().trim()

                val linkMessage = "${shareLinkMessage.substringBefore("http")} $link"
                if (link.isEmpty()) {
                    val message = resources.getString(R.string.toast_error_no_calendar_link)
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                } else {
                    val shareContent = AppConstants.getHtmlMessage(linkMessage)
                    // The share source and the link are saved under SHARE_SOURCE_REFERRAL and
                    // CALENDAR_LINK_TEMP before the bottom sheet opens.
                    AdvocatePreference.saveStringValue("SHARE_SOURCE_REFERRAL", "profile")
                    AdvocatePreference.saveStringValue("CALENDAR_LINK_TEMP", link)
                    AppConstants.showBottomDialog(
                        this,
                        layoutInflater,
                        linkMessage,
                        shareContent,
                        false,
                        null
                    )
                }

            }

        }


        ed_createAccount_calendar_link.addTextChangedListener(object : TextWatcher {
            // Captured once, when the watcher is created, so every edit is compared against the
            // link that was stored at that moment.
            val originalCalendarLink = AdvocatePreference.getStringValue(WebKeys.GetCreateAccountAPIKeys.CALENDAR_LINK.key, "").toString()
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Any difference from the stored link switches the share icon to the #808080 tint
                // and blocks sharing. Typing back the exact stored text restores the #000000 tint
                // and re-enables sharing.
                disabledButton =  if (p0.toString() != originalCalendarLink) {
                    til_createAccount_calendar_link.setEndIconTintList(
                        ColorStateList.valueOf(
                            Color.parseColor(
                                "#808080"
                            )
                        )
                    )
                    true
                } else {
                    til_createAccount_calendar_link.setEndIconTintList(
                        ColorStateList.valueOf(
                            Color.parseColor(
                                "#000000"
                            )
                        )
                    )
                    false
                }
            }

            override fun afterTextChanged(p0: Editable?) {

            }

        })
    }

    /**
     * Both launchers are registered here. registerForActivityResult must be called before the
     * activity reaches STARTED, so this call has to stay on the init path.
     */
    private fun setImageListener() {
        // Gallery picker
        pickImageLauncher =
            registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
                if (uri != null) {
                    // Handle the picked image
                    startDialog(uri)
                } else {
                    // A cancelled or empty pick returns null, which is reported in an error
                    // dialog.
                    showErrorDialog("No image selected.")
                }
            }

        // Camera picker
        takePhotoLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    if (::photoURI.isInitialized) {
                        // Handle taken photo
                        startDialog(photoURI)
                    } else {
                        showErrorDialog("No photo taken.")
                    }
                }
            }
    }

    private fun showErrorDialog(message: String) {
        AlertDialog.Builder(this).apply {
            setTitle("Error")
            setMessage(message)
            setPositiveButton("OK") { dialog, _ ->
                dialog.dismiss() // Close the dialog
            }
        }.show()
    }


    /**
     * Creates an empty file, exposes it through FileProvider and asks the camera app to write into
     * it. The camera callback then crops photoURI. The authority "<package>.provider" must match a
     * provider declared for this app, otherwise getUriForFile throws IllegalArgumentException.
     */
    private fun startPhotoCapture() {
        try {
            val photoFile = createImageFile()
            photoURI = FileProvider.getUriForFile(
                this,
                "${packageName}.provider",
                photoFile
            )
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            }
            takePhotoLauncher.launch(intent)
        } catch (ex: IOException) {
            showErrorDialog("Error creating file for photo.")
        }
    }

    /**
     * The name is JPEG_ plus a yyyyMMdd_HHmmss stamp and an underscore, then the random digits
     * createTempFile adds, then .jpg. createTempFile uses the default temp directory when
     * getExternalFilesDir returns null.
     */
    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            "JPEG_${timeStamp}_",
            ".jpg",
            storageDir
        )
    }

    /**
     * Starts the cropper with guidelines and a fixed aspect ratio. Its result comes back to
     * onActivityResult under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private fun startDialog(uri: Uri) {
        CropImage.activity(uri)
            .setGuidelines(CropImageView.Guidelines.ON)
            .setFixAspectRatio(true)
            .start(this)
    }

    /**
     * Index 0 opens the photo picker and index 1 takes the camera path. requestCodeType must
     * already be set, because the crop result is routed by it.
     */
    private fun showChooserDialog() {
        val options = arrayOf("Pick from Gallery", "Take a Photo")
        AlertDialog.Builder(this).apply {
            setTitle("Choose Source")
            setItems(options) { _, which ->
                when (which) {
                    0 -> openPhotoPicker()
                    1 -> openCamera()
                }
            }
        }.show()
    }


    /**
     * Asks the system picker for images only. No storage permission is checked on this path.
     */
    private fun openPhotoPicker() {
        val request = PickVisualMediaRequest.Builder()
            .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
            .build()
        pickImageLauncher.launch(request)
    }

    /**
     * On API 23 and above, capturing needs WRITE_EXTERNAL_STORAGE (up to API 29) and CAMERA, and a
     * missing one goes to getAllPermission instead of the capture. On API 30, for example, only
     * CAMERA is checked.
     */
    private fun openCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
            ) {
                getAllPermission()
            } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                getAllPermission()
            } else {
                startPhotoCapture()
            }

        } else {
            startPhotoCapture()
        }

    }

    private fun checkAccessPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
            ) {
                getAllPermission()
            } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                getAllPermission()
            } else if (!(Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2 &&
                        ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            ) {
                getAllPermission()
            } else {
                startPhotoCapture()
            }
        } else {
            startPhotoCapture()
        }
    }


    /**
     * Chooses where cropped images are written: the app's external pictures directory when storage
     * is mounted, otherwise the internal files directory. The names are my_dp.jpg for the profile
     * and my_dp_update.jpg for the document.
     */
    private fun updateProfileSetting() {
        val state = Environment.getExternalStorageState()

        mFileTemp = if (Environment.MEDIA_MOUNTED == state) {
            val getExternalPath = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            File(getExternalPath?.absolutePath, "my_dp.jpg")

        } else {
            File(filesDir, "my_dp.jpg")
        }
        mFileUploadPhoto = if (Environment.MEDIA_MOUNTED == state) {
            val getExternalPath = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            File(getExternalPath?.absolutePath, "my_dp_update.jpg")

        } else {
            File(filesDir, "my_dp_update.jpg")
        }
        val mFileName = AdvocatePreference.getStringValue(
            "logo",
            ""
        )!!
        // The initial parts are built from the stored logo string, which serves as both filename
        // and text body, so that both lateinit parts are set before any submission. Crop results
        // replace them with file-backed parts.
        val requestFile: RequestBody = RequestBody.create(MediaType.parse("image/*"), mFileName)
        multiPart = MultipartBody.Part.createFormData("image", mFileName, requestFile)
        mpUploadDocument = MultipartBody.Part.createFormData("utility_image", mFileName, requestFile)

    }

    /**
     * Styles the header, buttons and fields from stored design preferences and sets the title. In
     * create mode the profile area is hidden, and the title depends on whether a sales rep is
     * logged in. Otherwise the profile area, the referral action and the profile title appear, and
     * the terms row is hidden.
     */
    private fun applyScreenTheme() {

        ComponentColor.setNavigationBarTheme(nl_create_account, 1, this, img_create_acc_main)
        ComponentColor.setNavigationRightSideView(nl_create_account, true)
        val isNotProfile = intent.getStringExtra("accountType") == "create"
        if (isNotProfile) {
            fl_user_profile_view.visibility = View.GONE
            val screenTitle = if(AppConstants.isSalesRepUserLogged()) {
                getString(R.string.create_advocate)
            }
            else {
                DBHelper.getTitleName("scr_title_create_new_account", mCompanyCode, getString(R.string.create_new_account))
            }
            nl_create_account.findViewById<TextView>(R.id.textTitle)
                .setText(screenTitle)
        }
        else {

            fl_user_profile_view.visibility = View.VISIBLE
            nl_create_account.findViewById<TextView>(R.id.textTitle).text =
                DBHelper.getTitleName("scr_title_profile", mCompanyCode, "User Profile")
            val ivAddReferral =  nl_create_account.findViewById<TextView>(R.id.ivAddReferral)
            AppConstants.addReferralFromAllScreen(ivAddReferral, this, getMCustomDialog())

            rel_allow_treams_conditions.visibility = View.GONE
        }
        // Back hides the keyboard for the focused view before closing the screen.
        nl_create_account.findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            AppConstants.hideSoftKeyboard(this, currentFocus)
            finish()
        }



        ComponentColor.setButtonBorderDrawable(btnSendOtp)
        ComponentColor.setButtonBorderDrawable(create_account_button)
        ComponentColor.setTextColor(
            create_account_button,
            AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.key, "")!!
        )

        ComponentColor.setTextColor(
            terms_textview,
            AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key, "")!!
        )

        ComponentColor.setTextColor(
            tvEmailMessage,
            AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key, "")!!
        )

        ComponentColor.setTextColor(
            btnSendOtp,
            AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.key, "")!!
        )


        ComponentColor.setInputTextLayoutAndInputEditLayout(
            ed_createAccount_firstName,
            til_createAccount_firstName
        )
        ComponentColor.setInputTextLayoutAndInputEditLayout(
            ed_createAccount_lastName,
            til_createAccount_lastName
        )
        ComponentColor.setInputTextLayoutAndInputEditLayout(
            ed_createAccount_emailAddress,
            til_createAccount_emailAddress
        )
        ComponentColor.setInputTextLayoutAndInputEditLayout(
            ed_createAccount_password,
            til_createAccount_userPassword
        )
        ComponentColor.setInputTextLayoutAndInputEditLayout(
            ed_createAccount_confirmPassword,
            til_createAccount_confirmPassword
        )
        ComponentColor.setInputTextLayoutAndInputEditLayout(
            ed_createAccount_phone,
            til_createAccount_phone
        )
        ComponentColor.setInputTextLayoutAndInputEditLayout(
            ed_createAccount_street_top,
            til_createAccount_street_top
        )
        ComponentColor.setInputTextLayoutAndInputEditLayout(
            ed_createAccount_street_bottom,
            til_createAccount_street_bottom
        )
        ComponentColor.setInputTextLayoutAndInputEditLayout(
            ed_createAccount_city,
            til_createAccount_city
        )
        ComponentColor.setInputTextLayoutAndInputEditLayout(
            ed_createAccount_state,
            til_createAccount_state
        )
        ComponentColor.setInputTextLayoutAndInputEditLayout(
            ed_createAccount_postalCode,
            til_createAccount_postalCode
        )
        ComponentColor.setInputTextLayoutAndInputEditLayout(
            ed_createAccount_calendar_link,
            til_createAccount_calendar_link
        )
        ComponentColor.setInputTextLayoutAndInputEditLayout(
            ed_createAccount_note,
            til_createAccount_note
        )

        tv_upload_profile_pic.typeface = AdvocateApp.Companion.fontAwesome
        ComponentColor.setTextColor(
            tv_upload_profile_pic,
            AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_BUTTON_COLOR.key, "")!!
        )

        val mProfileUrl = AdvocatePreference.getStringValue(
            "logo",
            ""
        )!!
        setProfileImage(mProfileUrl)
        // An empty stored checkbox colour falls back to "#ffffff". A non-empty value that is not a
        // valid colour string makes parseColor throw IllegalArgumentException.
        val mColor = AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.APP_CHECKBOX_COLOR.key, "")!!
        if (mColor.length == 0)
            chk_terms.buttonTintList = ColorStateList.valueOf(Color.parseColor("#ffffff"))
        else
            chk_terms.buttonTintList = ColorStateList.valueOf(Color.parseColor(mColor))

        tv_createAccount_add_attachment.typeface = AdvocateApp.Companion.fontAwesome
        ComponentColor.setUploadDocumentColor(
            tv_createAccount_add_attachment,
            tv_createAccount_attachment_message,
            tv_createAccount_attachment_bottom_line,
            1
        )

        AppConstants.setCountryCodeDialogDesign(ccp_countryCode)
        AppConstants.setCountryCodeDesign(
            ccp_countryCode,tv_country_code_title,view_country_code_line
            )


    }

    /**
     * Accepts either a URL string or a Uri, because Glide.load takes Any?. The same profile icon
     * is shown while loading and on failure, and the circle crop is applied on top of the
     * rounded-corner options.
     */
    private fun setProfileImage(photoUri: Any?) {

        val requestOptions = RequestOptions()
        requestOptions.centerCrop().transform(RoundedCorners(resources.getDimensionPixelOffset(R.dimen._70sdp)))


        Glide.with(this)
            .load(photoUri)
            .apply(requestOptions)
            .placeholder(
                ContextCompat.getDrawable(
                    this@CreateAccountActivity,
                    R.drawable.ic_profile_icon
                )
            ).error(
                ContextCompat.getDrawable(
                    this@CreateAccountActivity,
                    R.drawable.ic_profile_icon
                )
            )
            .apply(
                RequestOptions.circleCropTransform()
            )
            .into(iv_update_profile_user_pic)
        ComponentColor.setProfileImageBorderDrawable(
            iv_update_profile_user_pic,
            resources.getDimensionPixelOffset(R.dimen._70sdp)
        )

    }

    /**
     * Makes the document preview visible and loads either the stored path or a crop URI into it,
     * showing the manage_profile drawable while loading and on failure.
     */
    private fun setDocumentPhoto(photoUri: Any?) {

        iv_createAccount_show_attach_document.visibility = View.VISIBLE
        Glide.with(this)
            .load(photoUri)
            .placeholder(
                ContextCompat.getDrawable(
                    this@CreateAccountActivity,
                    R.drawable.manage_profile
                )
            ).error(
                ContextCompat.getDrawable(
                    this@CreateAccountActivity,
                    R.drawable.manage_profile
                )
            )
            .into(iv_createAccount_show_attach_document)

    }

    /**
     * Builds "<pre text> <link text> of <app name>" and makes only the link words clickable.
     * LinkMovementMethod is needed for a ClickableSpan in a TextView to receive taps.
     */
    private fun setTermsTextView() {
        val mStringFirst = getString(R.string.terms_pre_text)
        val mStringSecond = getString(R.string.clickable_link_text)
        val mStringThird =
            "of " + AdvocatePreference.getStringValue(WebKeys.NAME_IN_APP, "")
        val wordToSpan = "$mStringFirst $mStringSecond $mStringThird"
        val ss2: SpannableString = VaildationManager.getClickableSpannableString(
            wordToSpan,
            mStringSecond
        ) {
            openTermsActivity()
        }

        val textView = findViewById(R.id.terms_textview) as TextView
        textView.text = ss2
        textView.movementMethod = LinkMovementMethod.getInstance()


    }

    private fun openTermsActivity() {
        startActivityForResult(
            Intent(this@CreateAccountActivity, PrivacyPolicyActivity::class.java)
                .putExtra("is_privacy_policy_value", "no")
                .putExtra("is_terms_and_condition_pop", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), 4
        )
    }


    /**
     * onClick listener for the create account button
     */
    fun onCreateAccountClicked(view: View) {
        // Only a view with the create_account_button id starts submission. Any other view passed
        // in does nothing.
        if (view.id == R.id.create_account_button) {
            showList()

        }
    }

    /**
     * Submit path, run only while online. For each key present in AppConstants.viewValidationAll
     * it runs the matching validator, and the validators write pass or fail back into that map. It
     * submits only when no entry is false.
     */
    private fun showList() {
        if (AppConstants.isInternetConnected(
                this@CreateAccountActivity,
                this,
                rel_main_create_account as RelativeLayout,
                1
            )
        ) {
            for (key in AppConstants.viewValidationAll) {
                if (key.key == "first_name") {
                    AppConstants.checkFirstLastNameValidation(
                        this@CreateAccountActivity,
                        "first_name",
                        ed_createAccount_firstName,
                        til_createAccount_firstName,
                        hashMapFieldValidation
                    )
                }
                if (key.key == "last_name") {
                    AppConstants.checkFirstLastNameValidation(
                        this@CreateAccountActivity,
                        "last_name",
                        ed_createAccount_lastName,
                        til_createAccount_lastName,
                        hashMapFieldValidation
                    )
                }

                if (key.key == "email") {
                    AppConstants.checkEmailAddressFieldValidation(
                        this@CreateAccountActivity,
                        "email",
                        ed_createAccount_emailAddress,
                        til_createAccount_emailAddress,
                        hashMapFieldValidation
                    )
                }

                // In update mode the password checks are skipped, and the password entry is forced
                // to true on every pass through the loop, so a leftover false cannot block a
                // profile update.
                if (intent.getStringExtra("accountType") == "create") {
                    if (key.key == "password") {
                        AppConstants.checkPasswordValidation(
                            "password",
                            ed_createAccount_password,
                            til_createAccount_userPassword,
                            hashMapFieldValidation
                        )
                    }
                    if (key.key == "confirm_password") {
                        AppConstants.checkConfirmPasswordValidation(
                            "confirm_password",
                            ed_createAccount_confirmPassword,
                            ed_createAccount_password,
                            til_createAccount_confirmPassword,
                            hashMapFieldValidation
                        )
                    }
                } else {
                    AppConstants.viewValidationAll["password"] = true
                }
                if (key.key == "city") {
                    AppConstants.checkAllOtherFieldValidation(
                        this@CreateAccountActivity,
                        "city",
                        ed_createAccount_city,
                        til_createAccount_city,
                        hashMapFieldValidation
                    )
                }
                // The document check runs only while isUploadPhotoValidation is true, meaning no
                // document is stored or a new one has been cropped.
                if (isUploadPhotoValidation) {
                    if (key.key == "utility_image") {
                        AppConstants.checkUploadDocumentValidation(
                            "utility_image",
                            tv_createAccount_attachment_bottom_line,
                            tv_createAccount_add_attachment,
                            tv_createAccount_attachment_message,
                            isDocumentPhotoSelected,
                            hashMapFieldValidation
                        )
                    }
                }


                if (key.key == "phone") {
                    Log.e("CreateAccountActivity", "Is Mandatory")
                    checkPhoneNumberFieldValidation(
                        this@CreateAccountActivity,
                        "phone",
                        ed_createAccount_phone,
                        til_createAccount_phone,
                        hashMapFieldValidation
                    )
                }
                if (key.key == "street1") {
                    AppConstants.checkAllOtherFieldValidation(
                        this@CreateAccountActivity,
                        "street1",
                        ed_createAccount_street_top,
                        til_createAccount_street_top,
                        hashMapFieldValidation
                    )
                }

                if (key.key == "street2") {
                    AppConstants.checkAllOtherFieldValidation(
                        this@CreateAccountActivity,
                        "street2",
                        ed_createAccount_street_bottom,
                        til_createAccount_street_bottom,
                        hashMapFieldValidation
                    )
                }
                if (key.key == "state") {
                    AppConstants.checkAllOtherFieldValidation(
                        this@CreateAccountActivity,
                        "state",
                        ed_createAccount_state,
                        til_createAccount_state,
                        hashMapFieldValidation
                    )
                }
                if (key.key == "zip") {
                    AppConstants.checkAllOtherFieldValidation(
                        this@CreateAccountActivity,
                        "zip",
                        ed_createAccount_postalCode,
                        til_createAccount_postalCode,
                        hashMapFieldValidation
                    )
                }
            }
            // A typed optional phone number is still checked. setPhoneNumberErrorMessage changes
            // viewValidationAll only for keys it already holds, so an invalid optional number
            // shows an error without blocking submission.
            if (isMobileNumberChanges) {
                if (!AppConstants.viewValidationAll.containsKey("phone")) {
                    Log.e("CreateAccountActivity", "Is Phone number not mandatory")
                    checkPhoneNumberFieldValidation(
                        this@CreateAccountActivity,
                        "phone",
                        ed_createAccount_phone,
                        til_createAccount_phone,
                        hashMapFieldValidation
                    )
                }
            }

            // For example, entries first_name=true and phone=false stop the send, while an empty
            // map sends at once. Create mode also requires the terms checkbox unless a sales rep
            // is logged in.
            if (!AppConstants.viewValidationAll.containsValue(false)) {
                //Send data to Server
                if (intent.getStringExtra("accountType") == "create") {
                    if (!chk_terms.isChecked && !AppConstants.isSalesRepUserLogged()) {
                        val message =
                            resources.getString(R.string.terms_conditions_alert)
                        showToast(message)
                    } else {
                        sendDataToServer()
                    }
                } else {
                    sendDataToUpdateProfile()
                }
            }
        }
    }

    /**
     * Send updated Advocate profile data
     */
    private fun sendDataToUpdateProfile() {
        // Update payload keyed by the create-account API keys, with user_id taken from
        // preferences. The password is sent as typed, even when it is blank.
        val mFirstName = HashMap<String, String>()
        mFirstName["user_id"] =
            AdvocatePreference.getStringValue("user_id", "")!!
        mFirstName[WebKeys.GetCreateAccountAPIKeys.FIRSTNAME.key] =
            ed_createAccount_firstName.text.toString().trim()

        mFirstName[WebKeys.GetCreateAccountAPIKeys.LASTNAME.key] =
            ed_createAccount_lastName.text.toString().trim()

        mFirstName[WebKeys.GetCreateAccountAPIKeys.EMAIL.key] =
            ed_createAccount_emailAddress.text.toString().trim()
        mFirstName[WebKeys.GetCreateAccountAPIKeys.PASSWORD.key] =
            ed_createAccount_password.text.toString().trim()
        mFirstName[WebKeys.GetCreateAccountAPIKeys.PHONENUMBER.key] =
            ed_createAccount_phone.text.toString().trim()
        mFirstName[WebKeys.GetCreateAccountAPIKeys.STREET1.key] =
            ed_createAccount_street_top.text.toString().trim()
        mFirstName[WebKeys.GetCreateAccountAPIKeys.STREET2.key] =
            ed_createAccount_street_bottom.text.toString().trim()
        mFirstName[WebKeys.GetCreateAccountAPIKeys.CITY.key] =
            ed_createAccount_city.text.toString().trim()
        mFirstName[WebKeys.GetCreateAccountAPIKeys.COUNTRY_CODE.key] =
            "+" + ccp_countryCode.selectedCountryCode
        mFirstName[WebKeys.GetCreateAccountAPIKeys.ZIP.key] =
            ed_createAccount_postalCode.text.toString().trim()
        mFirstName[WebKeys.GetCreateAccountAPIKeys.STATE.key] =
            ed_createAccount_state.text.toString().trim()

        Log.e(tAG, "Update Params: ${mFirstName.keys}")

        // Only sales reps send the calendar link in a profile update.
        if(AppConstants.isSalesRepUserLogged()) {
            mFirstName[WebKeys.GetCreateAccountAPIKeys.CALENDAR_LINK.key] = ed_createAccount_calendar_link?.text.toString().trim()
        }


        // When the email has changed (ignoring case), it is put again without trimming, and
        // emailDidChange is set for onNewUserCreation to persist.
        if (emailFieldDidChange()) {
            mFirstName[WebKeys.GetCreateAccountAPIKeys.EMAIL.key] =
                ed_createAccount_emailAddress.text.toString()
            emailDidChange = true
        }

        // mId carries the user and company ids separately from the form values.
        val mId: HashMap<String, String> = HashMap()
        mId["user_id"] = AdvocatePreference.getStringValue("user_id", "")!!
        mId[WebKeys.DesignAPIKeys.COMPANY_ID.key] =
            AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.COMPANY_ID.key, "")!!
        // multiPart and mpUploadDocument are always passed, together with the flags that say
        // whether they hold newly cropped files.
        createAccountPresenter.updateAdvocateProfile(
            mFirstName, multiPart, isPhotoUpdated, isDocumentPhotoSelected,
            mpUploadDocument,mId
        )
    }

    /**
     * Send Advocate data to server
     */
    private fun sendDataToServer() {
        // Registration payload shared by both account kinds: address, country code as "+" plus the
        // picker code, and provider and provider id from WebKeys.
        val mFirstName = HashMap<String, String>()
        mFirstName[WebKeys.GetCreateAccountAPIKeys.EMAIL.key] =
            ed_createAccount_emailAddress.text.toString().trim()
        mFirstName[WebKeys.GetCreateAccountAPIKeys.PASSWORD.key] =
            ed_createAccount_password.text.toString().trim()
        mFirstName[WebKeys.GetCreateAccountAPIKeys.STREET1.key] =
            ed_createAccount_street_top.text.toString().trim()
        mFirstName[WebKeys.GetCreateAccountAPIKeys.STREET2.key] =
            ed_createAccount_street_bottom.text.toString().trim()
        mFirstName[WebKeys.GetCreateAccountAPIKeys.CITY.key] =
            ed_createAccount_city.text.toString().trim()
        mFirstName[WebKeys.GetCreateAccountAPIKeys.ZIP.key] =
            ed_createAccount_postalCode.text.toString().trim()
        mFirstName[WebKeys.GetCreateAccountAPIKeys.STATE.key] =
            ed_createAccount_state.text.toString().trim()
        mFirstName[WebKeys.GetCreateAccountAPIKeys.COUNTRY_CODE.key] =
            "+" + ccp_countryCode.selectedCountryCode
        mFirstName[WebKeys.GetCreateAccountAPIKeys.PROVIDER.key] =
            WebKeys.provider
        mFirstName[WebKeys.GetCreateAccountAPIKeys.PROVIDE_ID.key] =
            WebKeys.provider_id

        val isSalesRepUser = AppConstants.isSalesRepUserLogged(true)
        // A sales rep creating an advocate sends the name and phone under the U_ and PHONE keys,
        // their own user_id as the sales rep id, the calendar link, the note, a fixed "false"
        // sales-rep flag and their advocate id as parent. For example, "42.0" becomes "42" once
        // ".0" is removed.
        if (isSalesRepUser) {
            mFirstName[WebKeys.GetCreateAccountAPIKeys.U_FIRSTNAME.key] =
                ed_createAccount_firstName.text.toString().trim()
            mFirstName[WebKeys.GetCreateAccountAPIKeys.U_LASTNAME.key] =
                ed_createAccount_lastName.text.toString().trim()
            mFirstName[WebKeys.GetCreateAccountAPIKeys.PHONE.key] =
                ed_createAccount_phone.text.toString().trim()
            mFirstName[WebKeys.GetCreateAccountAPIKeys.SALESREPID.key] =
                AppConstants.cleanFloat(AdvocatePreference.getStringValue("user_id", "")!!)
            mFirstName[WebKeys.GetCreateAccountAPIKeys.CALENDAR_LINK.key] = ed_createAccount_calendar_link?.text.toString().trim()
            mFirstName[WebKeys.GetCreateAccountAPIKeys.ADVOCATE_SALES_REP.key] = "false"
            mFirstName[WebKeys.GetCreateAccountAPIKeys.PARENT_ADVOCATE_ID.key] = AdvocatePreference.getStringValue("advocate_id", "").toString().replace(".0", "")
            mFirstName[WebKeys.GetCreateAccountAPIKeys.NOTE.key] = ed_createAccount_note?.text.toString().trim()

        } else {
            // Self-registration uses the plain name and phone keys and takes the sales rep id from
            // WebKeys.selectedSales. That must be set beforehand, or the !! throws.
            mFirstName[WebKeys.GetCreateAccountAPIKeys.FIRSTNAME.key] =
                ed_createAccount_firstName.text.toString().trim()

            mFirstName[WebKeys.GetCreateAccountAPIKeys.LASTNAME.key] =
                ed_createAccount_lastName.text.toString().trim()

            mFirstName[WebKeys.GetCreateAccountAPIKeys.PHONENUMBER.key] =
                ed_createAccount_phone.text.toString().trim()
            mFirstName[WebKeys.GetCreateAccountAPIKeys.SALESREPID.key] =
                AppConstants.cleanFloat(WebKeys.selectedSales!!.user_id)
        }
        // Refer code, device token and the fixed device type "Android" are added for both account
        // kinds, after the branch.
        mFirstName[WebKeys.GetCreateAccountAPIKeys.REFER_CODE.key] = WebKeys.refer_code

        mFirstName[WebKeys.GetCreateAccountAPIKeys.DEVICETOKEN.key] =
            refreshedToken
        mFirstName[WebKeys.GetCreateAccountAPIKeys.DEVICETYPE.key] =
            "Android"
        Log.e(tAG, "Params: ${mFirstName.keys}")
        //Need to send to server
        if (AppConstants.isSalesRepUserLogged(true)) {
            // Sales reps go through createAdvocate and everyone else through registerMeldelia.
            // Both calls receive the document part and whether a document was selected.
            createAccountPresenter.createAdvocate(
                mFirstName,
                mpUploadDocument,
                isDocumentPhotoSelected
            )

        } else {
            createAccountPresenter.registerMeldelia(
                mFirstName, mpUploadDocument, isDocumentPhotoSelected
            )
        }

    }

    /**
     * Handles crop results and the picture request code. On a successful crop, requestCodeType
     * chooses the target: the profile file and "image" part, or the document file and
     * "utility_image" part.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var result = data?.data

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                val resultUri = result!!.uriContent
                Log.e("CreateAccountActivity", "OnActivity Result")
                if (requestCodeType == requestCodeUploadProfile) {

                    // An OkHttp file-backed body reads the file only when the request is written,
                    // so creating the part before copying the cropped bytes in still uploads the
                    // new image.
                    val requestFile: RequestBody =
                        RequestBody.create(MediaType.parse("image/*"), mFileTemp)
                    Log.e("CreateAccountActivity", "Upload Profile")
                    multiPart = MultipartBody.Part.createFormData(
                        "image",
                        mFileTemp.name,
                        requestFile
                    )
                    // Copies the cropped content into the fixed local file, overwriting any
                    // earlier crop, while the preview loads directly from the crop URI.
                    val cr = contentResolver
                    val inputStream = cr.openInputStream(resultUri!!)
                    val fos = FileOutputStream(mFileTemp)
                    AppConstants.copyStream(inputStream!!, fos)
                    setProfileImage(resultUri)
                    fos.close()
                    inputStream.close()
                    isPhotoUpdated = true
                } else {
                    val requestFile: RequestBody =
                        RequestBody.create(MediaType.parse("image/*"), mFileUploadPhoto)
                    Log.e("CreateAccountActivity", "Upload Document")
                    mpUploadDocument = MultipartBody.Part.createFormData(
                        "utility_image",
                        mFileUploadPhoto.name,
                        requestFile
                    )
                    val cr = contentResolver
                    val inputStream = cr.openInputStream(resultUri!!)
                    val fos = FileOutputStream(mFileUploadPhoto)
                    AppConstants.copyStream(inputStream!!, fos)
                    fos.close()
                    inputStream.close()
                    setDocumentPhoto(resultUri)
                    // A new document turns the document check back on and marks the document as
                    // selected, so the next submission validates and sends it.
                    isUploadPhotoValidation = true
                    isDocumentPhotoSelected = true
                }

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // Crop errors are logged and shown as a toast. The !! calls expect the cropper to
                // supply both a result and its error.
                val error = result!!.error!!
                Log.e("CreateAccountActivity", "Error for camera " + error.localizedMessage)
                Toast.makeText(
                    this@CreateAccountActivity,
                    error.localizedMessage!!, Toast.LENGTH_SHORT
                ).show()
            }
        } else if (requestCode == REQUEST_CODE_TAKE_PICTURE) {
            // Sends the returned data URI straight to the cropper, whatever it is, including null.
            val bmp = data?.data
            result = bmp
            Log.e("CreateAccountActivity", "Take Picture:")
            CropImage.activity(result)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setFixAspectRatio(true)
                .start(this)
        }


    }

    /**
     * For each permission for which VaildationManager.addPermission returns false, keeps a
     * readable name. CAMERA is always checked, READ_EXTERNAL_STORAGE up to API 32 and
     * WRITE_EXTERNAL_STORAGE up to API 29. Below API 23 this does nothing.
     */
    fun getAllPermission() {
        val permissionsGlide = ArrayList<String>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (!VaildationManager.addPermission(
                    permissionsList,
                    Manifest.permission.CAMERA,
                    this
                )
            )
                permissionsGlide.add("Camera")
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2 &&
                !VaildationManager.addPermission(
                    permissionsList,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    this
                )
            )
                permissionsGlide.add("Read External Storage")
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q &&
                !VaildationManager.addPermission(
                    permissionsList,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    this
                )
            )
                permissionsGlide.add("Write External Storage")

            // When readable names exist, a confirmation dialog lists them first and onYesClick
            // requests the batch. Otherwise a non-empty permissionsList is requested at once. For
            // example, "Camera" and "Read External Storage" give "You need to grant access to
            // Camera, Read External Storage".
            if (permissionsList.size > 0) {
                if (permissionsGlide.size > 0) {
                    var message = "You need to grant access to " + permissionsGlide[0]
                    for (i in 1 until permissionsGlide.size)
                        message = message + ", " + permissionsGlide[i]

                    ConfirmationDialog(this,
                        1, this
                    )
                        .openDialogForConfirmation(message, "Ok", "Cancel")

                    return
                }

                ActivityCompat.requestPermissions(
                    this,
                    permissionsList.toTypedArray<String>(),
                    requestCodeAskMultiplePermissions
                )
                return
            }

        }


    }

    /**
     * These upload-progress callbacks all drive the single progress dialog created in init: show
     * on start, update its count, hide on error or finish.
     */
    override fun startUploading() {
        Log.e("CreateAccountActivity", "File Uploading Start")
        mImageUploadProgressDialog.show()
    }

    override fun uploadingError() {
        Log.e("CreateAccountActivity", "File Uploading error")
        mImageUploadProgressDialog.hide()
    }

    override fun progressUpdate(count: Int) {
        Log.e("CreateAccountActivity", "File Uploading $count")
        mImageUploadProgressDialog.showCount(count)
    }

    override fun onFinish() {
        Log.e("CreateAccountActivity", "File Uploading finish")
        mImageUploadProgressDialog.hide()
    }


    /**
     * Validates a field only when it loses focus. The password and confirmation checks run
     * whatever the account type, even though those fields are shown only when creating.
     */
    override fun onFocusChange(focusedView: View?, hasFocusChange: Boolean) {
        if (!hasFocusChange) {
            when (focusedView?.id) {
                R.id.ed_createAccount_firstName -> {
                    AppConstants.checkFirstLastNameValidation(
                        this@CreateAccountActivity,
                        "first_name",
                        ed_createAccount_firstName,
                        til_createAccount_firstName,
                        hashMapFieldValidation
                    )
                }

                R.id.ed_createAccount_lastName -> {
                    AppConstants.checkFirstLastNameValidation(
                        this@CreateAccountActivity,
                        "last_name",
                        ed_createAccount_lastName,
                        til_createAccount_lastName,
                        hashMapFieldValidation
                    )
                }

                R.id.ed_createAccount_emailAddress -> {
                    AppConstants.checkEmailAddressFieldValidation(
                        this@CreateAccountActivity,
                        "email",
                        ed_createAccount_emailAddress,
                        til_createAccount_emailAddress,
                        hashMapFieldValidation
                    )
                }

                R.id.ed_createAccount_password -> {
                    AppConstants.checkPasswordValidation(
                        "password",
                        ed_createAccount_password,
                        til_createAccount_userPassword,
                        hashMapFieldValidation
                    )
                }

                R.id.ed_createAccount_confirmPassword -> {
                    AppConstants.checkConfirmPasswordValidation(
                        "confirm_password",
                        ed_createAccount_confirmPassword,
                        ed_createAccount_password,
                        til_createAccount_confirmPassword,
                        hashMapFieldValidation
                    )
                }
                R.id.ed_createAccount_street_top -> {
                    AppConstants.checkAllOtherFieldValidation(
                        this@CreateAccountActivity,
                        "street1",
                        ed_createAccount_street_top,
                        til_createAccount_street_top,
                        hashMapFieldValidation
                    )
                }
                R.id.ed_createAccount_street_bottom -> {
                    AppConstants.checkAllOtherFieldValidation(
                        this@CreateAccountActivity,
                        "street2",
                        ed_createAccount_street_bottom,
                        til_createAccount_street_bottom,
                        hashMapFieldValidation
                    )
                }
                R.id.ed_createAccount_city -> {
                    AppConstants.checkAllOtherFieldValidation(
                        this@CreateAccountActivity,
                        "city",
                        ed_createAccount_city,
                        til_createAccount_city,
                        hashMapFieldValidation
                    )
                }

                R.id.ed_createAccount_phone -> {
                    checkPhoneNumberFieldValidation(
                        this@CreateAccountActivity,
                        "phone",
                        ed_createAccount_phone,
                        til_createAccount_phone,
                        hashMapFieldValidation
                    )
                }

                R.id.ed_createAccount_state -> {
                    AppConstants.checkAllOtherFieldValidation(
                        this@CreateAccountActivity,
                        "state",
                        ed_createAccount_state,
                        til_createAccount_state,
                        hashMapFieldValidation
                    )
                }
                R.id.ed_createAccount_postalCode -> {
                    AppConstants.checkAllOtherFieldValidation(
                        this@CreateAccountActivity,
                        "zip",
                        ed_createAccount_postalCode,
                        til_createAccount_postalCode,
                        hashMapFieldValidation
                    )
                }
            }

        }
    }

    /**
     * Runs only for a visible phone field. If it is mandatory: a blank value gives the required
     * message and an invalid one the invalid message; in create mode, after an OTP dialog was
     * closed, it sends a code instead; otherwise it resets the styling and marks the field valid.
     * If it is optional, it is checked only when text was entered, and its entry is never set to
     * true.
     */
    private fun checkPhoneNumberFieldValidation(
        mContext: Context, key: String, ed_edit: TextInputEditText, textInputEditText: TextInputLayout,
        hashMapFieldValidation: HashMap<String, MandatoryFieldSetting>
    ) {
        if (VaildationManager.isVisible(
                key,
                hashMapFieldValidation
            )
        ) {
            if (VaildationManager.isMandatory(
                    key,
                    hashMapFieldValidation
                )
            ) {
                if (ed_edit.text.toString().trim().isBlank()) {
                    val message =
                        String.format(
                            mContext.resources
                                .getString(R.string.userRequiredValue),
                            VaildationManager.getFieldNameDynamic(
                                hashMapFieldValidation,
                                key
                            )
                        )
                    setPhoneNumberErrorMessage(key, ed_edit, textInputEditText, message)
                } else if (!VaildationManager.isValidPhoneNumber(ed_edit.text.toString())) {
                    val message =
                        String.format(
                            mContext
                                .resources
                                .getString(R.string.stringInvalid),
                            VaildationManager.getFieldNameDynamic(
                                hashMapFieldValidation,
                                key
                            )
                        )
                    setPhoneNumberErrorMessage(key, ed_edit, textInputEditText, message)
                } else if ((!isPhoneNumberValidate && intent.getStringExtra("accountType") == "create")) {
                    // isPhoneNumberValidate is false only after onClose, so a code is sent for
                    // verification instead of the field passing. The map entry is left as it was.
                    val phoneNumber = ed_createAccount_phone.text.toString().trim()
                    val mCountryCode = ccp_countryCode.selectedCountryCode
                    createAccountPresenter.sendCode(
                        phoneNumber,
                        mCountryCode
                    )
                } else {
                    ComponentColor.setDefaultColor(
                        ed_edit,
                        textInputEditText,
                        VaildationManager.loadFieldNameDynamic(hashMapFieldValidation, key)
                    )
                    if (AppConstants.viewValidationAll.containsKey(key)) {
                        AppConstants.viewValidationAll[key] = true
                    }
                }
            } else {
                if (isMobileNumberChanges) {
                    if (!VaildationManager.isValidPhoneNumber(ed_edit.text.toString())) {
                        val message =
                            String.format(
                                mContext
                                    .resources
                                    .getString(R.string.stringInvalid),
                                VaildationManager.getFieldNameDynamic(
                                    hashMapFieldValidation,
                                    key
                                )
                            )
                        setPhoneNumberErrorMessage(key, ed_edit, textInputEditText, message)
                    } else if ((!isPhoneNumberValidate && intent.getStringExtra("accountType") == "create")) {
                        val phoneNumber = ed_createAccount_phone.text.toString().trim()
                        val mCountryCode = ccp_countryCode.selectedCountryCode
                        createAccountPresenter.sendCode(
                            phoneNumber,
                            mCountryCode
                        )
                    } else {
                        ComponentColor.setDefaultColor(
                            ed_edit,
                            textInputEditText,
                            VaildationManager.getFieldNameDynamic(hashMapFieldValidation, key)
                        )
                    }
                } else {
                    ComponentColor.setDefaultColor(
                        ed_edit,
                        textInputEditText,
                        VaildationManager.getFieldNameDynamic(hashMapFieldValidation, key)
                    )
                }
            }
        }
    }

    /**
     * Shows the message in the #ff0000 error style, and marks the key false only when
     * viewValidationAll already contains it.
     */
    private fun setPhoneNumberErrorMessage(
        key: String,
        ed_edit: TextInputEditText,
        textInputEditText: TextInputLayout, message: String
    ) {
        ComponentColor.setErrorMessages(
            ed_edit,
            textInputEditText, message, "#ff0000"
        )
        if (AppConstants.viewValidationAll.containsKey(key)) {
            AppConstants.viewValidationAll[key] = false
        }
    }

    /**
     * Resending dismisses the current OTP dialog before requesting a new code for the untrimmed
     * phone text and the selected country code.
     */
    override fun onReSendCode(oTPDialog: Dialog) {
        oTPDialog.dismiss()
        Log.e("CreateAccountActivity:", "is resend OTP Yes")
        val phoneNumber = ed_createAccount_phone.text.toString()
        val mCountryCode = ccp_countryCode.selectedCountryCode
        createAccountPresenter.sendCode(
            phoneNumber,
            mCountryCode
        )
    }

    /**
     * Keeps the dialog so the success callback can close it, and checks the code against the
     * current phone text and country code.
     */
    override fun onVerifyCode(code: String, oTPDialog: Dialog) {
        verificationDialog = oTPDialog
        val phoneNumber = ed_createAccount_phone.text.toString()
        val mCountryCode = ccp_countryCode.selectedCountryCode
        createAccountPresenter.verifyPhoneNumberWithPhone(
            code,
            phoneNumber,
            mCountryCode
        )


    }

    /**
     * Closing without verifying marks the number as unverified, so the next create-mode phone
     * check sends a code again.
     */
    override fun onClose(oTPDialog: Dialog) {
        isPhoneNumberValidate = false
        oTPDialog.dismiss()
    }

    /**
     * Opens the OTP entry dialog for the trimmed phone number. Resend, verify and close come back
     * to this activity.
     */
    override fun onPhoneNumberValidation() {
        val customOTP = OneTimePasswordDialog(this)
        val phoneNumber = ed_createAccount_phone.text.toString().trim()
        customOTP.openDialogView(phoneNumber, this)
    }

    /**
     * After verification the phone field is locked and no longer counted as changed, so later
     * checks pass without another code.
     */
    override fun onPhoneNoValidationSuccessfull() {
        verificationDialog.dismiss()
        ed_createAccount_phone.isEnabled = false
        isMobileNumberChanges = false
        isPhoneNumberValidate = true
    }

    override fun updateProfileEmail(email: String) {

    }

    /**
     * Only one extra field is shown for each mode: the calendar link when updating, the note
     * otherwise.
     */
    private fun setSalesRepFields() {

        if (intent.getStringExtra("accountType") == "update") {
            val calendarLink = til_createAccount_calendar_link
            calendarLink?.visibility = View.VISIBLE
        } else {
            val notesRemarks = til_createAccount_note
            notesRemarks?.visibility = View.VISIBLE
        }

    }

    /**
     * The tablet navigation is used only when the isTablet resource is true and
     * WebKeys.disableTablet is false.
     */
    private fun isTablet(): Boolean {
        return (resources.getBoolean(R.bool.isTablet) && !WebKeys.disableTablet)
    }


}
