/*
 * Runs one form screen in two modes chosen by the "accountType" argument: "create" registers a new
 * account (or, for a logged-in sales rep, adds an advocate), and any other value edits the stored
 * profile. init wires the listeners and asks CreateAccountPresenter for the server field config,
 * or instead for a user-data refresh when a profile email change was saved, and onFieldConfig then
 * stores that config while setMandatoryStar reveals, labels and prefills the fields. Field checks
 * on focus loss and in showList record pass or fail in AppConstants.viewValidationAll, and
 * showList submits through the presenter only when no entry there is false. Images go from a
 * chooser through the photo picker or camera into the crop screen, after which onActivityResult
 * writes the crop to a fixed file and rebuilds the multipart part that requestCodeType selects.
 * Phone numbers can also pass through a one-time code loop: sendCode, the OTP dialog, then the
 * verify, resend and close callbacks back into this class.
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
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.meldelia.R
import com.meldelia.application.AdvocateApp
import com.meldelia.baseclass.BaseFragment
import com.meldelia.constants.AdvocatePreference
import com.meldelia.database.DBHelper
import com.meldelia.interfaces.IDialogInterface
import com.meldelia.interfaces.IPhoneNumberVerification
import com.meldelia.interfaces.InternetConnection
import com.meldelia.model.MandatoryFieldSetting
import com.meldelia.ui.PrivacyPolicyActivity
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
import com.hbb20.CountryCodePicker

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale

import kotlin.jvm.JvmStatic

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Acts as the presenter's view (CreateAccountView) and as the listener for focus changes, retries,
 * confirmation dialogs, upload progress, phone verification and clicks, so all of those callbacks
 * land in this one object and share its fields.
 */
class CreateAccountFragment : BaseFragment(), CreateAccountView,
    View.OnFocusChangeListener, InternetConnection, IDialogInterface,
    ImageProgressUpdate.UpdateProgress, IPhoneNumberVerification, View.OnClickListener {
    /**
     * Activity-scoped ItemViewModel fetched in onCreateView, so it is the same instance other
     * fragments of the host activity get from ViewModelProvider(requireActivity()); here it is
     * only written through updateProfileEmail.
     */
    private lateinit var actionMutable: ItemViewModel
    /**
     * Log tag used by most Log calls in this class; a few calls pass their own literal tag
     * instead.
     */
    private val tag = "CreateAccountActivity"
    /**
     * Saved logo URL read in init; tapping the profile picture opens the full-size view only when
     * this string does not contain "default-user-image".
     */
    lateinit var advocateLogo: String
    /**
     * Company code from preferences, defaulting to "0" when none is saved; setMandatoryStar passes
     * it to isEmailValidationCompany. It is assigned in init after the field-config request has
     * been issued, so the presenter's onFieldConfig callback must arrive after init returns.
     */
    private lateinit var companyCode: String
    /**
     * Set to the OTP dialog in onVerifyCode and dismissed in onPhoneNoValidationSuccessfull, so a
     * success callback has to follow a verify attempt; reading this lateinit earlier throws.
     */
    lateinit var verificationDialog: Dialog
    /**
     * True while the phone field holds non-blank text (set by its TextWatcher) and cleared after a
     * successful verification; it decides whether an optional phone number gets checked at all.
     */
    var isMobileNumberChanges: Boolean = false
    /**
     * Raised by sendDataToUpdateProfile when the email differs from the saved one;
     * onNewUserCreation turns it into the saved "profile_email_changed" flag and lowers it again.
     */
    var emailDidChange = false
    /**
     * Copy of the saved "profile_email_changed" flag read in init; when true, init refreshes user
     * data instead of loading the field config.
     */
    var profileEmailChanged = false
    /**
     * Content Uri from FileProvider for the camera's output file; the camera writes the full image
     * there, so the take-photo callback crops this Uri rather than anything in the result Intent.
     */
    private var photoURI: Uri? = null
    /**
     * Which slot the next crop fills: the upload-photo tap sets requestCodeUploadProfile and the
     * attachment tap sets requestCodeUploadDocument. In the 203 result branch only
     * requestCodeUploadProfile selects the profile image; any other value, including the initial
     * 0, selects the document.
     */
    var requestCodeType : Int = 0
    /**
     * Activity Result launchers registered from onCreate through setImageListener;
     * registerForActivityResult must be called before the fragment is started, so registration has
     * to stay in an early lifecycle call such as onCreate.
     */
    private lateinit var pickImageLauncher: ActivityResultLauncher<PickVisualMediaRequest>
    private lateinit var takePhotoLauncher: ActivityResultLauncher<Intent>
    private lateinit var cropImage: ActivityResultLauncher<Intent>
    /**
     * True while the calendar-link text differs from the link saved under CALENDAR_LINK; the share
     * end icon does nothing while it is true.
     */
    var disabledButton: Boolean = false
    /**
     * Upload progress dialog created in init; the upload callbacks show, update and hide it, and
     * onNewUserCreation and onValidation hide it when the presenter reports back.
     */
    lateinit var mImageUploadProgressDialog: ImageUploadProgressDialog
    /**
     * Starts true, so the phone check passes without a code. onClose sets it false; while false in
     * create mode a valid phone triggers sendCode instead of passing, until
     * onPhoneNoValidationSuccessfull sets it true again.
     */
    private var isPhoneNumberValidate: Boolean = true

    /**
     * Factory returning a fragment with no arguments; with no "accountType" argument every
     * comparison against "create" in this class takes the profile path.
     */
    companion object {
        @JvmStatic
        fun newInstance() =
            CreateAccountFragment()
    }


    /**
     * Device token from the "token" preference, read in init and sent as DEVICETOKEN only when
     * creating an account.
     */
    private lateinit var refreshedToken: String
    /**
     * Whether showList runs the document-upload check. setMandatoryStar sets it false when a
     * utility image path is already saved and true when not; a newly cropped document sets it true
     * again.
     */
    var isUploadPhotoValidation: Boolean = false
    /**
     * Profile-image part sent on profile update under the form name "image"; updateProfileSetting
     * gives it a first value and a profile crop replaces it with the cropped file.
     */
    private lateinit var multiPart: MultipartBody.Part
    private var multiPartUploadDocument: MultipartBody.Part? = null
    /**
     * Document part sent under the form name "utility_image" on both create and update; first
     * built in updateProfileSetting and replaced after a document crop.
     */
    private lateinit var mpUploadDocument: MultipartBody.Part
    /**
     * Set once a cropped profile image has been written to mFileTemp; passed to
     * updateAdvocateProfile beside multiPart.
     */
    var isPhotoUpdated: Boolean = false
    /**
     * Set when a cropped document has been written; passed with mpUploadDocument to every submit
     * call and to the document check in showList.
     */
    var isDocumentPhotoSelected = false
    /**
     * Created in init with this fragment as its view and the base class's custom dialog; every
     * server call in this class goes through it.
     */
    private lateinit var createAccountPresenter: CreateAccountPresenter
    /**
     * Field config from the server, keyed by field code such as "phone" or "zip". It is lateinit
     * and only assigned in onFieldConfig, so the focus checks, the phone TextWatcher and showList
     * throw if they read it before the config has arrived.
     */
    private lateinit var hashMapFieldValidation: HashMap<String, MandatoryFieldSetting>
    /**
     * Permission names collected by VaildationManager.addPermission in getAllPermission and handed
     * to requestPermissions either there or from onYesClick.
     */
    var permissionsList: ArrayList<String> = ArrayList()
    /**
     * Request code for the runtime-permission request; both requestPermissions calls use it.
     */
    private val requestCodeAskMultiplePermissions = 124
    /**
     * This and requestCodeUploadProfile are only compared against requestCodeType; no activity is
     * launched with either of them.
     */
    private val requestCodeUploadDocument: Int = 1234
    private val requestCodeUploadProfile: Int = 4567
    /**
     * Target file for the cropped profile image, my_dp.jpg, chosen in updateProfileSetting; each
     * new profile crop overwrites it.
     */
    private lateinit var mFileTemp: File
    /**
     * Request code whose branch in onActivityResult sends the returned image Uri into the crop
     * screen.
     */
    private val REQUEST_CODE_TAKE_PICTURE = 9665
    /**
     * Target file for the cropped document image, my_dp_update.jpg, kept apart from mFileTemp so a
     * document crop does not overwrite the profile crop.
     */
    private lateinit var mFileUploadPhoto: File


    /**
     * Registers the three result launchers before any view exists, as the Activity Result API
     * requires.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setImageListener()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only the submit button's click is wired here; everything else that needs the view is set
        // up in init through requireView().
        val view: View = inflater.inflate(R.layout.activity_create_account, container, false)
        view.findViewById<Button>(R.id.create_account_button).setOnClickListener(this)
        actionMutable = ViewModelProvider(requireActivity()).get(ItemViewModel::class.java)
        return view
    }



    /**
     * Submit button clicks run the full validation and submission in showList.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.create_account_button -> {
                showList()
            }
        }
    }
    /**
     * passType 1 comes from the ConfirmationDialog built in getAllPermission; Yes then asks the
     * system for the permissions gathered in permissionsList. The dialog is dismissed for every
     * type.
     */
    override fun onYesClick(mDialog: Dialog, passType: Int) {
        if (passType == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(getMActivity(),permissionsList.toTypedArray(), requestCodeAskMultiplePermissions)
            }
        }
        mDialog.dismiss()
    }

    override fun onNoClick(mDialog: Dialog, passType: Int) {
        mDialog.dismiss()
    }

    /**
     * The position matches the last argument given to isInternetConnected: 0 retries the
     * field-config request, 1 retries submission and 2 retries the user data refresh. Keep the
     * two in step.
     */
    override fun Retry(pos: Int) {
        when (pos) {
            0 -> {
                requestToGetFieldValidation()
            }
            1 -> {
                showList()
            }
            2 -> {
                requestToGetUserDetails()
            }
        }
    }

    /**
     * The final 0 is the Retry position, so a retry after a connection failure calls this method
     * again; the presenter is only asked when isInternetConnected returns true.
     */
    private fun requestToGetFieldValidation() {
        val context: Context = getMContext()
        val view = requireView().findViewById<RelativeLayout>(R.id.rel_main_create_account)
        if (AppConstants.isInternetConnected(context, this, view, 0))
            createAccountPresenter.loadMandatoryField()
    }

    /**
     * Same pattern with Retry position 2; init uses it when a saved profile email change calls for
     * fresh user data.
     */
    private fun requestToGetUserDetails() {
        val context: Context = getMContext()
        val view = requireView().findViewById<RelativeLayout>(R.id.rel_main_create_account)
        if (AppConstants.isInternetConnected(context, this, view, 2))
            createAccountPresenter.refreshUserData()
    }

    /**
     * Called by the presenter after a successful create or update. It hides the upload dialog,
     * shows the server message, drops this screen's marker from WebKeys.localNavStack, then leaves
     * the screen: create mode goes to the dashboard and any other or missing mode to settings.
     */
    override fun onNewUserCreation(successMessage: String) {
        mImageUploadProgressDialog.hide()
        Toast.makeText(getMContext(), successMessage, Toast.LENGTH_LONG).show()
        if (WebKeys.localNavStack.contains("activity_create_account")) {
            WebKeys.localNavStack.remove("activity_create_account")
        }
        // Persisting the flag means the next init of this fragment starts with
        // requestToGetUserDetails instead of the field config.
        if (emailDidChange) {
            AdvocatePreference.saveBooleanValue("profile_email_changed", true)
            emailDidChange = false
        }
        if (arguments?.getString("accountType")== "create") {
            val navController = findNavController()
            navController.navigate(R.id.action_global_dashBoardFragment)
        } else {
            val navController = findNavController()
            navController.navigate(R.id.action_global_settingFragment)
        }
    }

    /**
     * Presenter callback that opens the one-time-password dialog for the trimmed phone number; the
     * dialog reports back through onVerifyCode, onReSendCode and onClose on this fragment.
     */
    override fun onPhoneNumberValidation() {
        OneTimePasswordDialog(getMContext()).openDialogView(
            requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_phone).text.toString()
                .trim(), this
        )
    }

    /**
     * After a verified code the phone field is disabled so the verified number cannot be edited,
     * and both flags are reset so later phone checks take the passing branch without another code.
     */
    override fun onPhoneNoValidationSuccessfull() {
        verificationDialog.dismiss()
        requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_phone).isEnabled =
            false
        isMobileNumberChanges = false
        isPhoneNumberValidate = true
    }

    /**
     * actionMutable is only set in onCreateView, so a call that arrives before then is dropped
     * instead of throwing.
     */
    override fun updateProfileEmail(email: String) {
        if (::actionMutable.isInitialized) {
            actionMutable.updateProfileEmail(email)
        }
    }

    /**
     * Validates a field when it loses focus, never when it gains it. Each branch passes the config
     * key ("first_name", "zip" and so on), which must match the keys in hashMapFieldValidation and
     * AppConstants.viewValidationAll; the phone branch uses the local
     * checkPhoneNumberFieldValidation, which can also start the code-sending step.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (v?.id) {
            R.id.ed_createAccount_firstName -> {
                if (!hasFocus) {
                    AppConstants.checkFirstLastNameValidation(
                        getMContext(),
                        "first_name",
                        requireView().findViewById(R.id.ed_createAccount_firstName),
                        requireView().findViewById(R.id.til_createAccount_firstName),
                        hashMapFieldValidation
                    )
                }
            }
            R.id.ed_createAccount_lastName -> {
                if (!hasFocus) {
                    AppConstants.checkFirstLastNameValidation(
                        getMContext(),
                        "last_name",
                        requireView().findViewById(R.id.ed_createAccount_lastName),
                        requireView().findViewById(R.id.til_createAccount_lastName),
                        hashMapFieldValidation
                    )
                }
            }
            R.id.ed_createAccount_emailAddress -> {
                if (!hasFocus) {
                    AppConstants.checkEmailAddressFieldValidation(
                        getMContext(),
                        "email",
                        requireView().findViewById(R.id.ed_createAccount_emailAddress),
                        requireView().findViewById(R.id.til_createAccount_emailAddress),
                        hashMapFieldValidation
                    )
                }
            }
            R.id.ed_createAccount_password -> {
                if (!hasFocus) {
                    AppConstants.checkPasswordValidation(
                        "password",
                        requireView().findViewById(R.id.ed_createAccount_password),
                        requireView().findViewById(R.id.til_createAccount_userPassword),
                        hashMapFieldValidation
                    )
                }
            }
            R.id.ed_createAccount_confirmPassword -> {
                if (!hasFocus) {
                    // The confirm check gets the password field as well as its own field and
                    // layout.
                    AppConstants.checkConfirmPasswordValidation(
                        "confirm_password",
                        requireView().findViewById(R.id.ed_createAccount_confirmPassword),
                        requireView().findViewById(R.id.ed_createAccount_password),
                        requireView().findViewById(R.id.til_createAccount_confirmPassword),
                        hashMapFieldValidation
                    )
                }
            }
            R.id.ed_createAccount_street_top -> {
                if (!hasFocus) {
                    AppConstants.checkAllOtherFieldValidation(
                        getMContext(),
                        "street1",
                        requireView().findViewById(R.id.ed_createAccount_street_top),
                        requireView().findViewById(R.id.til_createAccount_street_top),
                        hashMapFieldValidation
                    )
                }
            }
            R.id.ed_createAccount_street_bottom -> {
                if (!hasFocus) {
                    AppConstants.checkAllOtherFieldValidation(
                        getMContext(),
                        "street2",
                        requireView().findViewById(R.id.ed_createAccount_street_bottom),
                        requireView().findViewById(R.id.til_createAccount_street_bottom),
                        hashMapFieldValidation
                    )
                }
            }
            R.id.ed_createAccount_city -> {
                if (!hasFocus) {
                    AppConstants.checkAllOtherFieldValidation(
                        getMContext(),
                        "city",
                        requireView().findViewById(R.id.ed_createAccount_city),
                        requireView().findViewById(R.id.til_createAccount_city),
                        hashMapFieldValidation
                    )
                }
            }
            R.id.ed_createAccount_phone -> {
                if (!hasFocus)
                    checkPhoneNumberFieldValidation(
                        getMContext(),
                        "phone",
                        requireView().findViewById(R.id.ed_createAccount_phone),
                        requireView().findViewById(R.id.til_createAccount_phone),
                        hashMapFieldValidation
                    )
            }

            R.id.ed_createAccount_state -> {
                if (!hasFocus) {
                    AppConstants.checkAllOtherFieldValidation(
                        getMContext(),
                        "state",
                        requireView().findViewById(R.id.ed_createAccount_state),
                        requireView().findViewById(R.id.til_createAccount_state),
                        hashMapFieldValidation
                    )
                }
            }

            R.id.ed_createAccount_postalCode -> {
                if (!hasFocus) {
                    AppConstants.checkAllOtherFieldValidation(
                        getMContext(),
                        "zip",
                        requireView().findViewById(R.id.ed_createAccount_postalCode),
                        requireView().findViewById(R.id.til_createAccount_postalCode),
                        hashMapFieldValidation
                    )
                }
            }
        }

    }

    /**
     * Presenter error path: hides the upload dialog in case a submission was in progress and shows
     * the message as a toast.
     */
    override fun onValidation(errorMessage: String) {
        mImageUploadProgressDialog.hide()
        showToast(errorMessage)
    }


    /**
     * Presenter callback carrying the field config. countryCodeValidation is only logged here, and
     * the whole config replaces hashMapFieldValidation before setMandatoryStar lays out the form.
     */
    override fun onFieldConfig(
        hashMapFieldConfig: HashMap<String, MandatoryFieldSetting>,
        countryCodeValidation: Int
    ) {
        hashMapFieldValidation = HashMap()
        hashMapFieldValidation = hashMapFieldConfig
        Log.e("CreateAccountActivity", "Phone Number Validation: $countryCodeValidation")
        Log.e("CreateAccountActivity", "PhoneNumber: $isPhoneNumberValidate")
        setMandatoryStar(hashMapFieldConfig)
    }


    /**
     * Shows and labels fields from the config; hashMapFieldConfig and hashMapFieldValidation are
     * the same map here because onFieldConfig has just assigned one to the other. Fields only ever
     * become VISIBLE in this method, none is hidden. Email-validation companies get just the email
     * field; other companies get every visible field with a config-driven hint plus the
     * create-mode controls or the prefilled profile, and in either case a saved document image is
     * shown at the end.
     */
    private fun setMandatoryStar(hashMapFieldConfig: HashMap<String, MandatoryFieldSetting>) {
        // A missing argument becomes an empty string, so applyValidationField receives "" rather
        // than null.
        val accountType = arguments?.getString("accountType")?:""
        VaildationManager.applyValidationField(hashMapFieldValidation, accountType)
        // For email-validation companies only the email field is revealed; names, address, phone
        // and password keep their layout visibility, and the create or profile controls further
        // down are not touched.
        if (AppConstants.isEmailValidationCompany(companyCode) ) {
            if (VaildationManager.isVisible(WebKeys.GetFormFieldCodes.EMAIL.key, hashMapFieldConfig)) {
                requireView().findViewById<TextInputLayout>(R.id.til_createAccount_emailAddress)
                    .visibility = View.VISIBLE
                requireView().findViewById<TextInputLayout>(R.id.til_createAccount_emailAddress)
                    .hint = VaildationManager.loadFieldNameDynamic(
                    hashMapFieldConfig,
                    WebKeys.GetFormFieldCodes.EMAIL.key
                )
            }
        } else {
            if (VaildationManager.isVisible(WebKeys.GetFormFieldCodes.FIRST_NAME.key, hashMapFieldConfig)) {
                requireView().findViewById<TextInputLayout>(R.id.til_createAccount_firstName).visibility =
                    View.VISIBLE
                requireView().findViewById<TextInputLayout>(R.id.til_createAccount_firstName).hint =
                    VaildationManager.loadFieldNameDynamic(
                        hashMapFieldConfig,
                        WebKeys.GetFormFieldCodes.FIRST_NAME.key
                    )
            }
            if (VaildationManager.isVisible(WebKeys.GetFormFieldCodes.LAST_NAME.key, hashMapFieldConfig)) {
                requireView().findViewById<TextInputLayout>(R.id.til_createAccount_lastName).visibility =
                    View.VISIBLE
                requireView().findViewById<TextInputLayout>(R.id.til_createAccount_lastName).hint =
                    VaildationManager.loadFieldNameDynamic(
                        hashMapFieldConfig,
                        WebKeys.GetFormFieldCodes.LAST_NAME.key
                    )
            }
            if (VaildationManager.isVisible(WebKeys.GetFormFieldCodes.EMAIL.key, hashMapFieldConfig)) {
                requireView().findViewById<TextInputLayout>(R.id.til_createAccount_emailAddress).visibility =
                    View.VISIBLE
                requireView().findViewById<TextInputLayout>(R.id.til_createAccount_emailAddress).hint =
                    VaildationManager.loadFieldNameDynamic(
                        hashMapFieldConfig,
                        WebKeys.GetFormFieldCodes.EMAIL.key
                    )
            }
            // Password fields are revealed only in create mode. Both hints come from the password
            // field's config name: if loadFieldNameDynamic returns "Password", the layouts read
            // "Enter Password" and "Confirm Password".
            if (arguments?.getString("accountType")== "create") {
                if (VaildationManager.isVisible(WebKeys.GetFormFieldCodes.PASSWORD.key, hashMapFieldConfig)) {
                    requireView().findViewById<TextInputLayout>(R.id.til_createAccount_userPassword).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextInputLayout>(R.id.til_createAccount_userPassword).hint =
                        "Enter " + VaildationManager.loadFieldNameDynamic(
                            hashMapFieldConfig,
                            WebKeys.GetFormFieldCodes.PASSWORD.key
                        )
                }
                if (VaildationManager.isVisible(WebKeys.GetFormFieldCodes.PASSWORD.key, hashMapFieldConfig)) {
                    requireView().findViewById<TextInputLayout>(R.id.til_createAccount_confirmPassword).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextInputLayout>(R.id.til_createAccount_confirmPassword).hint =
                        "Confirm " + VaildationManager.loadFieldNameDynamic(
                            hashMapFieldConfig,
                            WebKeys.GetFormFieldCodes.PASSWORD.key
                        )
                }


            }
            // The attachment block, its message TextView and the message text are all driven by
            // the utility-image config entry.
            if (VaildationManager.isVisible(
                    WebKeys.GetFormFieldCodes.UTILITY_IMAGE.key,
                    hashMapFieldValidation
                )
            ) {

                requireView().findViewById<ConstraintLayout>(R.id.cl_createAccount_document_uploading).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_createAccount_attachment_message).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_createAccount_attachment_message).text =
                    VaildationManager.loadFieldNameDynamic(
                        hashMapFieldValidation,
                        WebKeys.GetFormFieldCodes.UTILITY_IMAGE.key
                    )
            }

            // The phone layout is revealed only when the config marks the phone visible;
            // checkPhoneNumberFieldValidation applies the same visibility test before validating.
            if (VaildationManager.isVisible(WebKeys.GetFormFieldCodes.PHONE.key, hashMapFieldConfig)
            ) {
                requireView().findViewById<TextInputLayout>(R.id.til_createAccount_phone).visibility =
                    View.VISIBLE
                requireView().findViewById<TextInputLayout>(R.id.til_createAccount_phone).hint =
                    VaildationManager.loadFieldNameDynamic(
                        hashMapFieldConfig,
                        WebKeys.GetFormFieldCodes.PHONE.key
                    )
            }
            if (VaildationManager.isVisible(WebKeys.GetFormFieldCodes.STREET1.key, hashMapFieldConfig)) {
                requireView().findViewById<TextInputLayout>(R.id.til_createAccount_street_top).visibility =
                    View.VISIBLE
                requireView().findViewById<TextInputLayout>(R.id.til_createAccount_street_top).hint =
                    VaildationManager.loadFieldNameDynamic(
                        hashMapFieldConfig,
                        WebKeys.GetFormFieldCodes.STREET1.key
                    )
            }
            if (VaildationManager.isVisible(WebKeys.GetFormFieldCodes.STREET2.key, hashMapFieldConfig)) {
                requireView().findViewById<TextInputLayout>(R.id.til_createAccount_street_bottom).visibility =
                    View.VISIBLE
                requireView().findViewById<TextInputLayout>(R.id.til_createAccount_street_bottom).hint =
                    VaildationManager.loadFieldNameDynamic(
                        hashMapFieldConfig,
                        WebKeys.GetFormFieldCodes.STREET2.key
                    )
            }
            if (VaildationManager.isVisible(WebKeys.GetFormFieldCodes.CITY.key, hashMapFieldConfig)) {
                requireView().findViewById<TextInputLayout>(R.id.til_createAccount_city).visibility =
                    View.VISIBLE
                requireView().findViewById<TextInputLayout>(R.id.til_createAccount_city).hint =
                    VaildationManager.loadFieldNameDynamic(
                        hashMapFieldConfig,
                        WebKeys.GetFormFieldCodes.CITY.key
                    )
            }
            if (VaildationManager.isVisible(WebKeys.GetFormFieldCodes.STATE.key, hashMapFieldConfig)) {
                requireView().findViewById<TextInputLayout>(R.id.til_createAccount_state).visibility =
                    View.VISIBLE
                requireView().findViewById<TextInputLayout>(R.id.til_createAccount_state).hint =
                    VaildationManager.loadFieldNameDynamic(
                        hashMapFieldConfig,
                        WebKeys.GetFormFieldCodes.STATE.key
                    )
            }

            if (VaildationManager.isVisible(WebKeys.GetFormFieldCodes.ZIP.key, hashMapFieldConfig)) {
                requireView().findViewById<TextInputLayout>(R.id.til_createAccount_postalCode).visibility =
                    View.VISIBLE
                requireView().findViewById<TextInputLayout>(R.id.til_createAccount_postalCode).hint =
                    VaildationManager.loadFieldNameDynamic(
                        hashMapFieldConfig,
                        WebKeys.GetFormFieldCodes.ZIP.key
                    )
            }
            // Create mode: for non-sales-rep users the terms row is shown and the submit button
            // appears, unless isEmailValidationCompany holds, in which case the email message and
            // send-code button are shown instead.
            if (arguments?.getString("accountType")== "create") {
                if (AppConstants.isEmailValidationCompany(companyCode)) {
                    requireView().findViewById<TextView>(R.id.tvEmailMessage).visibility = View.VISIBLE
                    requireView().findViewById<Button>(R.id.btnSendOtp).visibility = View.VISIBLE
                } else {
                    if (!AppConstants.isSalesRepUserLogged())
                    {
                        requireView().findViewById<RelativeLayout>(R.id.rel_allow_treams_conditions).visibility =
                            View.VISIBLE
                    }
                    requireView().findViewById<Button>(R.id.create_account_button).visibility =
                        View.VISIBLE
                }
                // This runs after applyScreenTheme, so for users where isSalesRepUserLogged() is
                // true the button text set there is replaced with create_advocate.
                if (AppConstants.isSalesRepUserLogged())
                {
                    requireView().findViewById<Button>(R.id.create_account_button).text =
                        getString(R.string.create_advocate)
                }
            } else {
                // Profile mode prefills from preferences before locking the email field; unless
                // the user is a normal advocate, the email is read-only.
                setUserData()
                if(!AppConstants.isNormalAdvocateLogged()) {
                    requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_emailAddress).isEnabled = false
                }
                requireView().findViewById<Button>(R.id.create_account_button).visibility =
                    View.VISIBLE
                requireView().findViewById<Button>(R.id.create_account_button).text =
                    getString(R.string.update_profile)
            }
        }
        // A saved utility image counts as a passed document check: its entry in viewValidationAll
        // is set true, showList skips the document check, and the image is shown from the saved
        // path.
        val path: String = AdvocatePreference.getStringValue("utility_image", "")!!
        if (path.isNotEmpty()) {
            AppConstants.viewValidationAll["utility_image"] = true
            isUploadPhotoValidation = false
            requireView().findViewById<ImageView>(R.id.iv_createAccount_show_attach_document).visibility =
                View.VISIBLE
            val documentPath = AdvocatePreference.getStringValue("utility_image", "")!!
            setDocumentPhoto(documentPath)
        } else {
            isUploadPhotoValidation = true
        }

    }
    /**
     * Compares the saved email with the field text after lower-casing and trimming both, so a
     * saved "ABC" against a typed " abc " counts as unchanged.
     */
    private fun emailFieldDidChange(): Boolean {
        return (AdvocatePreference.getStringValue("email", "").toString().lowercase()
            .trim() != requireView().findViewById<TextInputEditText>(
                R.id.ed_createAccount_emailAddress
            ).text.toString().lowercase().trim()
        )

    }
    /**
     * Fills the profile fields from preferences, each defaulting to an empty string.
     */
    private fun setUserData() {
        requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_firstName)
            .setText(AdvocatePreference.getStringValue("firstname", "")!!)
        requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_lastName)
            .setText(AdvocatePreference.getStringValue("lastname", "")!!)
        requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_emailAddress)
            .setText(AdvocatePreference.getStringValue("email", "")!!)

        requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_city)
            .setText(AdvocatePreference.getStringValue("city", "")!!)

        requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_phone)
            .setText(AdvocatePreference.getStringValue("phone", "")!!)
        val countryCode: String? = AdvocatePreference.getStringValue(
            WebKeys.GetCreateAccountAPIKeys.COUNTRY_CODE.key,""
        )
        // An empty saved code leaves the picker on its default country. toInt accepts an optional
        // leading sign, so "+44" and "44" both select 44; any other non-digit text throws
        // NumberFormatException.
        if (countryCode!!.isNotEmpty()) {
            requireView().findViewById<CountryCodePicker>(R.id.ccp_countryCode)
                .setCountryForPhoneCode(countryCode.toInt())
        }

        requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_street_top)
            .setText(
                AdvocatePreference.getStringValue("street1", "")!!
            )
        requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_street_bottom)
            .setText(
                AdvocatePreference.getStringValue("street2", "")!!
            )

        requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_state)
            .setText(AdvocatePreference.getStringValue("state", "")!!)
        requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_postalCode)
            .setText(AdvocatePreference.getStringValue("zip", "")!!)
        // Found as nullable, so a layout without the calendar-link field is skipped rather than
        // failing.
        requireView().findViewById<TextInputEditText?>(R.id.ed_createAccount_calendar_link)?.setText(
            AdvocatePreference.getStringValue("calendar_link", "")
        )

    }

    /**
     * Sets up the screen in a fixed order: marks it in WebKeys.localNavStack, builds the upload
     * dialog, reads the token, applies the theme and (for non-sales-rep users) the terms text,
     * creates the presenter and issues the first request. Field config arrives later through
     * onFieldConfig, so setMandatoryStar, not this method, decides which fields show.
     * updateProfileSetting must run here before any crop result, because onActivityResult writes
     * into the files it picks.
     */
    override fun init() {
        // The contains check keeps the marker unique if init runs again for the same screen.
        if (!WebKeys.localNavStack.contains("activity_create_account")) {
            WebKeys.localNavStack.add("activity_create_account")
        }
        mImageUploadProgressDialog = ImageUploadProgressDialog(getMContext())
        refreshedToken = AdvocatePreference.getStringValue("token", "")!!
        applyScreenTheme()
        // Terms text is only built when the isSalesRepUserLogged(true) check fails.
        if (!AppConstants.isSalesRepUserLogged(true))
            setTermsTextView()
        createAccountPresenter = CreateAccountPresenter(this, getMCustomDialog())
        profileEmailChanged =
            AdvocatePreference.getBooleanValue("profile_email_changed", false)
        if (profileEmailChanged) {
            requestToGetUserDetails()
        }
        else {
            requestToGetFieldValidation()
        }
        companyCode =
            AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.COMPANY_CODE.key, "0")!!
        advocateLogo = AdvocatePreference.getStringValue("logo", "")!!
        requireView().findViewById<ImageView>(R.id.iv_update_profile_user_pic).setOnClickListener {
            // The default-image test uses advocateLogo as read at init, while the pop-up reads
            // "logo" again, so it shows whatever is saved at tap time.
            if (!advocateLogo.contains("default-user-image")) {
                val screen = ImagePopScreen(getMContext())
                screen.openDialogImageShow(AdvocatePreference.getStringValue("logo","")!!)
            }
        }
        requireView().findViewById<ImageView>(R.id.iv_createAccount_show_attach_document).setOnClickListener {
            // The document pop-up opens only when a utility image path is saved in preferences; a
            // freshly cropped document that is not saved there does not open it.
            if (AdvocatePreference.getStringValue("utility_image","")!!.isNotEmpty()) {
                val screen = ImagePopScreen(getMContext())
                screen.openDialogImageShow(AdvocatePreference.getStringValue("utility_image","")!!)
            }
        }


        // Focus listeners feed onFocusChange; the calendar-link and note fields get none, so they
        // are never checked on focus loss.
        requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_firstName)
            .onFocusChangeListener = this
        requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_lastName)
            .onFocusChangeListener = this
        requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_emailAddress)
            .onFocusChangeListener = this
        requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_password)
            .onFocusChangeListener = this
        requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_confirmPassword)
            .onFocusChangeListener = this
        requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_phone)
            .onFocusChangeListener = this

        requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_street_top)
            .onFocusChangeListener = this
        requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_street_bottom)
            .onFocusChangeListener = this
        requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_state)
            .onFocusChangeListener = this
        requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_city)
            .onFocusChangeListener = this
        requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_postalCode)
            .onFocusChangeListener = this
        // Both upload taps set requestCodeType before opening the chooser; the crop result later
        // reads it to choose between profile image and document.
        requireView().findViewById<TextView>(R.id.tv_upload_profile_pic).setOnClickListener {
            requestCodeType = requestCodeUploadProfile
            showChooserDialog()
        }
        // Chooses the target files and first multipart parts; it must run before the submit path
        // reads multiPart and mpUploadDocument, which are lateinit.
        updateProfileSetting()
        requireView().findViewById<TextView>(R.id.tv_createAccount_add_attachment).setOnClickListener {
            requestCodeType = requestCodeUploadDocument
            showChooserDialog()
        }
        requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_phone)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    stringMessage: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(
                    stringMessage: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Any non-blank text marks the number as changed. Clearing the field resets
                    // its colours and hint so an earlier error does not stay on an empty field;
                    // that reset reads hashMapFieldValidation, which must already be set.
                    isMobileNumberChanges = stringMessage.toString().trim().isNotEmpty()
                    if (!isMobileNumberChanges) {
                        ComponentColor.setDefaultColor(
                            requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_phone),
                            requireView().findViewById<TextInputLayout>(R.id.til_createAccount_phone),
                            VaildationManager.loadFieldNameDynamic(
                                hashMapFieldValidation,
                                "phone"
                            )
                        )
                    }

                }

                override fun afterTextChanged(p0: Editable?) {
                }

            })
        // When letters are allowed in postal codes the field gets a text filter; otherwise the
        // keyboard is numeric with the signed flag.
        if (AppConstants.isAllowLetterInZipCode()){
            val editText = requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_postalCode)
            AppConstants.addEditTextFiltering(editText)
        }
        else{
            requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_postalCode).inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
        }
        // Sales reps get one extra field: the calendar link for accountType "update", the note for
        // any other value.
        if (AppConstants.isSalesRepUserLogged(true)) setSalesRepFields()
    }

    /**
     * Registers the three image launchers. Picked and captured images both go to startDialog for
     * cropping; a cancelled pick shows an error dialog, while a capture ending with anything other
     * than RESULT_OK does nothing.
     */
    private fun setImageListener() {
        pickImageLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                startDialog(uri)
            } else {
                showErrorDialog("No image selected.")
            }
        }

        takePhotoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                photoURI?.let {
                    startDialog(it)
                } ?: showErrorDialog("No photo taken.")
            }
        }

        // Crop result: on success the cropped image is copied into mFileTemp and multiPart is
        // rebuilt under "utility_image"; a crop error shows its message as a toast.
        cropImage = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    val resultUri = CropImage.getActivityResult(result.data)!!.uriContent
                    // OkHttp's file body reads the file when the request is written, not here, so
                    // building it before the copy below still uploads the copied image.
                    val body = RequestBody.create(MediaType.parse("image/*"), mFileTemp)
                    multiPart = MultipartBody.Part.createFormData("utility_image", mFileTemp.name, body)
                    // The crop's content is copied byte for byte into the fixed file with
                    // AppConstants.copyStream, and both streams are closed afterwards.
                    val inputStream = getMActivity().contentResolver.openInputStream(resultUri!!)
                    val fos = FileOutputStream(mFileTemp)
                    AppConstants.copyStream(inputStream!!, fos)
                    fos.close()
                    inputStream.close()
                    isDocumentPhotoSelected = true
                    Log.e("Image Url: ", "Profile Picture: $resultUri")
                    setProfileImage(resultUri)
                }

                CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> {
                    val error = CropImage.getActivityResult(result.data)?.error
                    Toast.makeText(getMContext(), error!!.localizedMessage!!, Toast.LENGTH_LONG)
                        .show()
                }
            }
        }
    }

    /**
     * One-button alert used when the picker returns nothing, the camera gives no photo or the
     * photo file cannot be created.
     */
    private fun showErrorDialog(message: String) {
        AlertDialog.Builder(getMContext())
            .setTitle("Error")
            .setMessage(message)
            .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Creates a temp JPEG, exposes it through FileProvider and launches the camera with it as
     * EXTRA_OUTPUT. The authority packageName + ".provider" must match a FileProvider declared in
     * the manifest, or getUriForFile throws IllegalArgumentException. An IOException from file
     * creation becomes an error dialog.
     */
    private fun startPhotoCapture() {
        try {
            val photoFile: File? = createImageFile()
            photoFile?.also {
                photoURI =
                    FileProvider.getUriForFile(getMContext(), getMContext().packageName + ".provider", it)
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                takePhotoLauncher.launch(takePictureIntent)
            }
        } catch (ex: IOException) {
            showErrorDialog("Error creating file for photo.")
        }
    }

    /**
     * Creates a uniquely named JPEG in the app's external pictures folder. The prefix holds a
     * yyyyMMdd_HHmmss timestamp formatted with Locale.US so its digits stay ASCII whatever the
     * device language, and createTempFile adds a random part before ".jpg". If getExternalFilesDir
     * returns null, createTempFile falls back to the default temp directory.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        val storageDir: File? = getMActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        return File.createTempFile(
            "JPEG_${timeStamp}_",
            ".jpg",
            storageDir
        )
    }

    /**
     * The crop is locked to a fixed aspect ratio with guidelines shown, for both gallery and
     * camera images. Its result comes to onActivityResult under 203, which fills the slot that
     * requestCodeType names.
     */
    private fun startDialog(uri: Uri) {
        val options = CropImage.activity(uri)
            .setGuidelines(CropImageView.Guidelines.ON)
            .setFixAspectRatio(true)
            .getIntent(requireContext())
        startActivityForResult(options, 203)
    }

    /**
     * Item indexes follow the options array: 0 opens the photo picker, 1 the camera.
     */
    private fun showChooserDialog() {
        val options = arrayOf<CharSequence>("Pick from Gallery", "Take a Photo")
        AlertDialog.Builder(getMContext())
            .setTitle("Choose Source")
            .setItems(options) { _, which ->
                when (which) {
                    0 -> openPhotoPicker()
                    1 -> openCamera()
                }
            }
            .show()
    }

    private fun openPhotoPicker() {
        val request = PickVisualMediaRequest.Builder()
            .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly) // Adjust to Video or ImageAndVideo if needed
            .build()
        pickImageLauncher.launch(request)
    }

    /**
     * On API 23 to 29 the camera path needs WRITE_EXTERNAL_STORAGE as well as CAMERA; from API 30
     * only CAMERA is checked. When a check fails getAllPermission asks for what is missing and no
     * photo is started in this call; below API 23 capture starts directly.
     */
    private fun openCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(
                    getMContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                getAllPermission()
            } else if (ContextCompat.checkSelfPermission(
                    getMContext(),
                    Manifest.permission.CAMERA
                )
                != PackageManager.PERMISSION_GRANTED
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
     * Picks the two target files, in the app's external pictures folder when external storage is
     * mounted and in internal files otherwise. Both names are fixed, so each new crop of a kind
     * overwrites the last.
     */
    private fun updateProfileSetting() {
        val state = Environment.getExternalStorageState()
        mFileTemp = if (Environment.MEDIA_MOUNTED == state) {
            File(getMActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath, "my_dp.jpg")
        } else {
            File(getMActivity().filesDir, "my_dp.jpg")
        }
        mFileUploadPhoto = if (Environment.MEDIA_MOUNTED == state) {
            File(getMActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath, "my_dp_update.jpg")
        } else {
            File(getMActivity().filesDir, "my_dp_update.jpg")
        }
        // Until a crop replaces them, both parts are made from the saved logo path: the path text
        // is the part body and also its file name, while isPhotoUpdated and
        // isDocumentPhotoSelected stay false beside them.
        val path = AdvocatePreference.getStringValue("logo", "")!!
        val body1 = RequestBody.create(MediaType.parse("image/*"), path)
        multiPart = MultipartBody.Part.createFormData("image", path, body1)
        mpUploadDocument = MultipartBody.Part.createFormData("utility_image", path, body1)
    }



    /**
     * Applies the mode-dependent header and the stored design colours. Create mode hides the
     * profile-picture block and sets a create title; other modes show the profile block, a profile
     * title, the add-referral action and the back arrow, and hide the terms row. It also loads the
     * saved logo and wires the calendar-link share action.
     */
    private fun applyScreenTheme() {


        ComponentColor.setNavigationBarTheme(
            requireView().findViewById<View>(R.id.nl_create_account),
            1,
            getMContext(),
            requireView().findViewById<ImageView>(R.id.img_create_acc_main)
        )

        ComponentColor.setNavigationRightSideView(
            requireView().findViewById<View>(R.id.nl_create_account),
            true
        )
        if (arguments?.getString("accountType")== "create") {

            requireView().findViewById<FrameLayout>(R.id.fl_user_profile_view).visibility =
                View.GONE
            // Sales reps see create_advocate; everyone else gets the DBHelper title for
            // "scr_title_create_new_account", with the create_new_account string passed as the
            // default.
            requireView().findViewById<View>(R.id.nl_create_account)
                .findViewById<TextView>(R.id.textTitle).text =
                if (AppConstants.isSalesRepUserLogged(true))
                    getString(R.string.create_advocate)
                else
                    DBHelper.getTitleName(
                        "scr_title_create_new_account",
                        getMCompanyCode(),
                        getString(R.string.create_new_account)
                    )

        } else {
            requireView().findViewById<FrameLayout>(R.id.fl_user_profile_view).visibility =
                View.VISIBLE

            requireView().findViewById<View>(R.id.nl_create_account)
                .findViewById<TextView>(R.id.textTitle).text =
                DBHelper.getTitleName("scr_title_profile", getMCompanyCode(), "User Profile")
            AppConstants.addReferralFromAllScreen(requireView().findViewById<View>(R.id.nl_create_account)
                .findViewById<TextView>(R.id.ivAddReferral),getMContext(),getMCustomDialog())

            requireView().findViewById<RelativeLayout>(R.id.rel_allow_treams_conditions).visibility =
                View.GONE
            requireView().findViewById<View>(R.id.nl_create_account)
                .findViewById<ImageView?>(R.id.imgBack)?.visibility = View.VISIBLE
        }
        // The back arrow only navigates outside create mode; in create mode a tap just hides the
        // keyboard. Before going to settings it removes this screen's marker from localNavStack,
        // as onNewUserCreation does.
        requireView().findViewById<View>(R.id.nl_create_account)
            .findViewById<ImageView>(R.id.imgBack).setOnClickListener {
                AppConstants.hideSoftKeyboard(getMContext(), getMActivity().currentFocus)

                if (arguments?.getString("accountType")!= "create") {
                    if (WebKeys.localNavStack.contains("activity_create_account")) {
                        WebKeys.localNavStack.remove("activity_create_account")
                    }
                    val navController = findNavController()
                    navController.navigate(R.id.action_global_settingFragment)

                }
            }

        // For sales reps in create mode both the button and the header say add_advocate;
        // setMandatoryStar runs later and may replace the button text with create_advocate.
        if (AppConstants.isSalesRepUserLogged(true))
        {
            if (arguments?.getString("accountType")== "create")
            {
                requireView().findViewById<Button>(R.id.create_account_button).setText(
                    getString(R.string.add_advocate)
                )
                requireView().findViewById<View>(R.id.nl_create_account)
                    .findViewById<TextView>(R.id.textTitle).text = getString(R.string.add_advocate)
            }
        }
        ComponentColor.setButtonBorderDrawable(requireView().findViewById<Button>(R.id.btnSendOtp))
        ComponentColor.setButtonBorderDrawable(requireView().findViewById<Button>(R.id.create_account_button))
        ComponentColor.setTextColor(
            requireView().findViewById<TextView>(R.id.create_account_button),
            AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.key, "")!!
        )
        ComponentColor.setTextColor(
            requireView().findViewById<TextView>(R.id.terms_textview),
            AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key, "")!!
        )
        ComponentColor.setTextColor(
            requireView().findViewById<TextView>(R.id.tvEmailMessage),
            AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key, "")!!
        )
        ComponentColor.setTextColor(
            requireView().findViewById<TextView>(R.id.btnSendOtp),
            AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.key , "")!!
        )
        ComponentColor.setInputTextLayoutAndInputEditLayout(
            requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_firstName),
            requireView().findViewById<TextInputLayout>(R.id.til_createAccount_firstName)
        )
        ComponentColor.setInputTextLayoutAndInputEditLayout(
            requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_lastName),
            requireView().findViewById<TextInputLayout>(R.id.til_createAccount_lastName)
        )
        ComponentColor.setInputTextLayoutAndInputEditLayout(
            requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_emailAddress),
            requireView().findViewById<TextInputLayout>(R.id.til_createAccount_emailAddress)
        )
        ComponentColor.setInputTextLayoutAndInputEditLayout(
            requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_password),
            requireView().findViewById<TextInputLayout>(R.id.til_createAccount_userPassword)
        )
        ComponentColor.setInputTextLayoutAndInputEditLayout(
            requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_confirmPassword),
            requireView().findViewById<TextInputLayout>(R.id.til_createAccount_confirmPassword)
        )
        ComponentColor.setInputTextLayoutAndInputEditLayout(
            requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_phone),
            requireView().findViewById<TextInputLayout>(R.id.til_createAccount_phone)
        )
        ComponentColor.setInputTextLayoutAndInputEditLayout(
            requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_street_top),
            requireView().findViewById<TextInputLayout>(R.id.til_createAccount_street_top)
        )
        ComponentColor.setInputTextLayoutAndInputEditLayout(
            requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_street_bottom),
            requireView().findViewById<TextInputLayout>(R.id.til_createAccount_street_bottom)
        )
        ComponentColor.setInputTextLayoutAndInputEditLayout(
            requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_city),
            requireView().findViewById<TextInputLayout>(R.id.til_createAccount_city)
        )
        ComponentColor.setInputTextLayoutAndInputEditLayout(
            requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_state),
            requireView().findViewById<TextInputLayout>(R.id.til_createAccount_state)
        )
        ComponentColor.setInputTextLayoutAndInputEditLayout(
            requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_postalCode),
            requireView().findViewById<TextInputLayout>(R.id.til_createAccount_postalCode)
        )
        ComponentColor.setInputTextLayoutAndInputEditLayout(
            requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_calendar_link),
            requireView().findViewById<TextInputLayout>(R.id.til_createAccount_calendar_link)
        )
        ComponentColor.setInputTextLayoutAndInputEditLayout(
            requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_note),
            requireView().findViewById<TextInputLayout>(R.id.til_createAccount_note)
        )
        requireView().findViewById<TextView>(R.id.tv_upload_profile_pic).typeface =
            AdvocateApp.fontAwesome
        ComponentColor.setTextColor(
            requireView().findViewById<TextView>(R.id.tv_upload_profile_pic),
            AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_BUTTON_COLOR.key, "")!!
        )

        // The saved logo URL is shown as the current profile picture.
        val url = AdvocatePreference.getStringValue("logo", "")!!
        setProfileImage(url)

        val clickColor: String =
            AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.APP_CHECKBOX_COLOR.key, "")!!
        // Without a saved checkbox colour the terms checkbox gets the fixed fallback tint;
        // otherwise Color.parseColor uses the saved value, which must be in a form it accepts or
        // it throws IllegalArgumentException.
        if (clickColor.isEmpty()) {
            val colorCode = "#ffffff"
            requireView().findViewById<AppCompatCheckBox>(R.id.chk_terms).buttonTintList =
                ColorStateList.valueOf(Color.parseColor(colorCode))
        } else {
            requireView().findViewById<AppCompatCheckBox>(R.id.chk_terms).buttonTintList =
                ColorStateList.valueOf(Color.parseColor(clickColor))
        }
        requireView().findViewById<TextView>(R.id.tv_createAccount_add_attachment).typeface =
            AdvocateApp.fontAwesome
        ComponentColor.setUploadDocumentColor(
            requireView().findViewById<TextView>(R.id.tv_createAccount_add_attachment),
            requireView().findViewById<TextView>(R.id.tv_createAccount_attachment_message),
            requireView().findViewById<TextView>(R.id.tv_createAccount_attachment_bottom_line),
            1
        )
        AppConstants.setCountryCodeDialogDesign(
            requireView().findViewById<CountryCodePicker>(R.id.ccp_countryCode)
        )
        AppConstants.setCountryCodeDesign(
            requireView().findViewById<CountryCodePicker>(R.id.ccp_countryCode),
            requireView().findViewById<TextView>(R.id.tv_country_code_title),
            requireView().findViewById<View>(R.id.view_country_code_line)
        )
        // The calendar-link end icon shares the link, but only when the field matches the saved
        // link (disabledButton false) and is not blank; a blank field shows a toast instead.
        requireView().findViewById<TextInputLayout?>(R.id.til_createAccount_calendar_link)?.setEndIconOnClickListener {
            if(!disabledButton) {
                val textI = AdvocatePreference.getStringValue("suggested_calendar_link_text","").toString()
                val pinCode = requireView().findViewById<TextInputEditText?>(R.id.ed_createAccount_calendar_link)?.text.toString().trim()
                // Subject is the suggested text up to the first "http", a space, then the link:
                // for suggested text "Book here: http" followed by more, and link "abc", it
                // becomes "Book here:  abc", with two spaces since the kept part already ends in
                // one. Text with no "http" is kept whole.
                val subject = textI.substringBefore("http")+" "+pinCode
                if(pinCode.isEmpty()) Toast.makeText(getMContext(),resources.getString(R.string.toast_error_no_calendar_link), Toast.LENGTH_SHORT).show()
                else {
                    val text = AppConstants.getHtmlMessage(pinCode, subject)
                    // Share source and link are saved in preferences under these keys before the
                    // bottom dialog opens.
                    AdvocatePreference.saveStringValue("SHARE_SOURCE_REFERRAL", "profile")
                    AdvocatePreference.saveStringValue("CALENDAR_LINK_TEMP",pinCode)
                    AppConstants.showBottomDialog(
                        getMContext(),
                        layoutInflater,
                        subject,
                        text,
                        true,
                        findNavController(),
                        true
                    )
                }
            }
        }
        requireView().findViewById<TextInputEditText?>(R.id.ed_createAccount_calendar_link)?.addTextChangedListener(
            object : TextWatcher {
                // The saved link is read once when the watcher is created, so every edit is
                // compared against the value stored at that moment.
                val originalCalendarLink = AdvocatePreference.getStringValue(
                    WebKeys.GetCreateAccountAPIKeys.CALENDAR_LINK.key, "").toString()
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Typing anything other than the saved link switches the end icon to a
                    // different tint and blocks sharing; typing the saved link back restores the
                    // other tint and allows sharing.
                    disabledButton = if (s.toString() != originalCalendarLink){
                        requireView().findViewById<TextInputLayout>(R.id.til_createAccount_calendar_link).setEndIconTintList(
                            ColorStateList.valueOf(Color.parseColor("#808080")))
                        true
                    } else {
                        requireView().findViewById<TextInputLayout>(R.id.til_createAccount_calendar_link).setEndIconTintList(
                            ColorStateList.valueOf(Color.parseColor("#000000"))
                        )
                        false
                    }
                }
                override fun afterTextChanged(s: Editable?) {

                }
            }
        )
    }

    /**
     * Loads a URL string or a Uri (hence Any) into the round profile ImageView through Glide, with
     * the profile icon as placeholder and error image, then passes the ImageView and the same
     * _70sdp size to setProfileImageBorderDrawable.
     */
    private fun setProfileImage(profilePath: Any) {
        val options: RequestOptions = RequestOptions()
            .centerCrop()
            .transform(RoundedCorners(resources.getDimensionPixelOffset(R.dimen._70sdp)))

        Glide.with(this)
            .load(profilePath)
            .apply(options)
            .placeholder(ContextCompat.getDrawable(getMContext(), R.drawable.ic_profile_icon))
            .error(ContextCompat.getDrawable(getMContext(), R.drawable.ic_profile_icon))
            .apply(RequestOptions.circleCropTransform())
            .into(requireView().findViewById(R.id.iv_update_profile_user_pic))
        ComponentColor.setProfileImageBorderDrawable(
            requireView().findViewById<ImageView>(R.id.iv_update_profile_user_pic),
            resources.getDimensionPixelOffset(R.dimen._70sdp)
        )
    }

    /**
     * Shows the attachment ImageView and loads the document into it; accepts both the saved path
     * string and a crop Uri.
     */
    private fun setDocumentPhoto(profilePath: Any) {
        requireView().findViewById<ImageView>(R.id.iv_createAccount_show_attach_document).visibility =
            View.VISIBLE
        Glide.with(this)
            .load(profilePath)
            .placeholder(ContextCompat.getDrawable(getMContext(), R.drawable.manage_profile))
            .error(ContextCompat.getDrawable(getMContext(), R.drawable.manage_profile))
            .into(requireView().findViewById(R.id.iv_createAccount_show_attach_document))
    }

    /**
     * Builds "<terms_pre_text> <clickable_link_text> of <app name>" and makes only the clickable
     * part open the terms screen. The TextView is looked up through the activity rather than
     * requireView().
     */
    private fun setTermsTextView() {
        val termsStartPortion = getString(R.string.terms_pre_text)
        val clickbleText = getString(R.string.clickable_link_text)
        val endportion = "of ${AdvocatePreference.getStringValue(WebKeys.NAME_IN_APP, "")}"
        val message = "$termsStartPortion $clickbleText $endportion"
        val textmsg = VaildationManager.getClickableSpannableString(message, clickbleText) {
            openTermsActivity()
        }
        val textView = getMActivity().findViewById<TextView>(R.id.terms_textview)
        textView.text = textmsg
        // LinkMovementMethod is what lets the clickable span receive taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun openTermsActivity() {
        // Opens the privacy-policy activity in its terms pop-up form, with request code 4 and
        // FLAG_ACTIVITY_NEW_TASK.
        startActivityForResult(
            Intent(
                getMContext(),
                PrivacyPolicyActivity::class.java
            ).putExtra("is_privacy_policy_value", "no")
                .putExtra("is_terms_and_condition_pop", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            4
        )

    }

    /**
     * Same action as onClick, for callers that pass the clicked view directly.
     */
    fun onCreateAccountClicked(view: View) {
        when (view.id) {
            R.id.create_account_button -> {
                showList()
            }
        }
    }


    /**
     * Validates everything and submits. Only keys present in AppConstants.viewValidationAll are
     * checked, each with the same validator as on focus loss, and a typed optional phone is
     * checked afterwards. Submission needs a connection and no false value in the map, so an empty
     * map lets it through. Create mode also needs the terms box unless the user is a sales rep and
     * then runs sendDataToServer; other modes run sendDataToUpdateProfile.
     */
    private fun showList() {
        val view = requireView().findViewById<RelativeLayout>(R.id.rel_main_create_account)
        // Position 1 makes a retry call this method again.
        if (AppConstants.isInternetConnected(getMContext(), this, view, 1)) {
            // Destructuring takes only each entry's key; the validators called below are what set
            // entries to true or false.
            for ((key) in AppConstants.viewValidationAll) {

                if ("first_name" == key) {
                    AppConstants.checkFirstLastNameValidation(
                        getMContext(),
                        "first_name",
                        requireView().findViewById(R.id.ed_createAccount_firstName),
                        requireView().findViewById(R.id.til_createAccount_firstName),
                        hashMapFieldValidation
                    )
                }

                if ("last_name" == key) {
                    AppConstants.checkFirstLastNameValidation(
                        getMContext(),
                        "last_name",
                        requireView().findViewById(R.id.ed_createAccount_lastName),
                        requireView().findViewById(R.id.til_createAccount_lastName),
                        hashMapFieldValidation
                    )
                }
                if ("email" == key) {

                    AppConstants.checkEmailAddressFieldValidation(
                        getMContext(),
                        "email",
                        requireView().findViewById(R.id.ed_createAccount_emailAddress),
                        requireView().findViewById(R.id.til_createAccount_emailAddress),
                        hashMapFieldValidation
                    )

                }
                // Password checks apply only in create mode; other modes mark "password" as passed
                // on each pass of the loop, since setMandatoryStar only reveals the password
                // fields in create mode.
                if (arguments?.getString("accountType")== "create") {
                    if ("password" == key) {
                        AppConstants.checkPasswordValidation(
                            "password",
                            requireView().findViewById(R.id.ed_createAccount_password),
                            requireView().findViewById(R.id.til_createAccount_userPassword),
                            hashMapFieldValidation
                        )
                    }
                    if ("confirm_password" == key) {
                        AppConstants.checkConfirmPasswordValidation(
                            "confirm_password",
                            requireView().findViewById(R.id.ed_createAccount_confirmPassword),
                            requireView().findViewById(R.id.ed_createAccount_password),
                            requireView().findViewById(R.id.til_createAccount_confirmPassword),
                            hashMapFieldValidation
                        )
                    }
                } else {
                    AppConstants.viewValidationAll["password"] = true
                }
                if ("city" == key) {
                    AppConstants.checkAllOtherFieldValidation(
                        getMContext(),
                        "city",
                        requireView().findViewById(R.id.ed_createAccount_city),
                        requireView().findViewById(R.id.til_createAccount_city),
                        hashMapFieldValidation
                    )
                }
                // The document check runs only when isUploadPhotoValidation is set, and is given
                // isDocumentPhotoSelected to tell whether a new document was cropped.
                if (isUploadPhotoValidation) {
                    if ("utility_image" == key) {
                        AppConstants.checkUploadDocumentValidation(
                            "utility_image",
                            requireView().findViewById<TextView>(R.id.tv_createAccount_attachment_bottom_line),
                            requireView().findViewById<TextView>(R.id.tv_createAccount_add_attachment),
                            requireView().findViewById<TextView>(R.id.tv_createAccount_attachment_message),
                            isDocumentPhotoSelected,
                            hashMapFieldValidation
                        )
                    }
                }

                if ("phone" == key) {
                    Log.e(tag, "Is Mandatory")
                    checkPhoneNumberFieldValidation(
                        getMContext(),
                        "phone",
                        requireView().findViewById(R.id.ed_createAccount_phone),
                        requireView().findViewById(R.id.til_createAccount_phone),
                        hashMapFieldValidation
                    )

                }

                if ("street1" == key) {
                    AppConstants.checkAllOtherFieldValidation(
                        getMContext(),
                        "street1",
                        requireView().findViewById(R.id.ed_createAccount_street_top),
                        requireView().findViewById(R.id.til_createAccount_street_top),
                        hashMapFieldValidation
                    )
                }
                if ("street2" == key) {
                    AppConstants.checkAllOtherFieldValidation(
                        getMContext(),
                        "street2",
                        requireView().findViewById(R.id.ed_createAccount_street_bottom),
                        requireView().findViewById(R.id.til_createAccount_street_bottom),
                        hashMapFieldValidation
                    )
                }
                if ("state" == key) {
                    AppConstants.checkAllOtherFieldValidation(
                        getMContext(),
                        "state",
                        requireView().findViewById(R.id.ed_createAccount_state),
                        requireView().findViewById(R.id.til_createAccount_state),
                        hashMapFieldValidation
                    )
                }
                if ("zip" == key) {
                    AppConstants.checkAllOtherFieldValidation(
                        getMContext(),
                        "zip",
                        requireView().findViewById(R.id.ed_createAccount_postalCode),
                        requireView().findViewById(R.id.til_createAccount_postalCode),
                        hashMapFieldValidation
                    )
                }
            }

            // A phone with no entry in the validation map is optional, but if the user typed one
            // it is still checked for format and, in create mode, verification.
            if (isMobileNumberChanges && !AppConstants.viewValidationAll.containsKey("phone")) {
                Log.e(tag, "Is Phone number not mandatory")
                checkPhoneNumberFieldValidation(
                    getMContext(),
                    "phone",
                    requireView().findViewById(R.id.ed_createAccount_phone),
                    requireView().findViewById(R.id.til_createAccount_phone),
                    hashMapFieldValidation
                )
            }
            // Any false entry stops submission; the failing fields already show their errors from
            // the validators.
            if (!AppConstants.viewValidationAll.containsValue(false)) {
                if (arguments?.getString("accountType")== "create") {
                    // Sales reps may submit without ticking the terms box.
                    if (!requireView().findViewById<AppCompatCheckBox>(R.id.chk_terms).isChecked && !AppConstants.isSalesRepUserLogged())
                        showToast(resources.getString(R.string.terms_conditions_alert))
                    else
                        sendDataToServer()
                } else {
                    sendDataToUpdateProfile()
                }

            }
        }
    }

    /**
     * Builds the update form from trimmed field text plus user_id, sends user_id and the company
     * id as headers, and passes both image parts with their flags to updateAdvocateProfile.
     */
    private fun sendDataToUpdateProfile() {
        val data = HashMap<String, String>()
        data["user_id"] = AdvocatePreference.getStringValue("user_id", "")!!
        data[WebKeys.GetCreateAccountAPIKeys.FIRSTNAME.key] = requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_firstName).text.toString().trim()
        data[WebKeys.GetCreateAccountAPIKeys.LASTNAME.key] = requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_lastName).text.toString().trim()
        data[WebKeys.GetCreateAccountAPIKeys.EMAIL.key] = requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_emailAddress).text.toString().trim()
        data[WebKeys.GetCreateAccountAPIKeys.PASSWORD.key] = requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_password).text.toString().trim()
        data[WebKeys.GetCreateAccountAPIKeys.PHONENUMBER.key] = requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_phone).text.toString().trim()
        data[WebKeys.GetCreateAccountAPIKeys.STREET1.key] = requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_street_top).text.toString().trim()
        data[WebKeys.GetCreateAccountAPIKeys.STREET2.key] = requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_street_bottom).text.toString().trim()
        data[WebKeys.GetCreateAccountAPIKeys.CITY.key] = requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_city).text.toString().trim()
        // Country code is sent with a leading plus: a picker code of "44" goes out as "+44".
        data[WebKeys.GetCreateAccountAPIKeys.COUNTRY_CODE.key] = "+" + requireView().findViewById<CountryCodePicker>(R.id.ccp_countryCode).selectedCountryCode
        data[WebKeys.GetCreateAccountAPIKeys.ZIP.key] = requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_postalCode).text.toString().trim()
        data[WebKeys.GetCreateAccountAPIKeys.STATE.key] = requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_state).text.toString().trim()
        // The logged copy leaves out the password; the calendar link is added after logging, so it
        // is not in the log either.
        Log.e(tag, "Update Params: ${data.filterKeys { it != WebKeys.GetCreateAccountAPIKeys.PASSWORD.key }}")
        if(AppConstants.isSalesRepUserLogged()) {
            data[WebKeys.GetCreateAccountAPIKeys.CALENDAR_LINK.key] = requireView().findViewById<TextInputEditText?>(R.id.ed_createAccount_calendar_link)?.text.toString().trim()
        }
        // When the email differs from the saved one it is stored again without trimming and
        // emailDidChange is raised, which onNewUserCreation persists after success.
        if (emailFieldDidChange()) {
            data[WebKeys.GetCreateAccountAPIKeys.EMAIL.key] =
                requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_emailAddress).text.toString()
            emailDidChange = true
        }

        val headers = HashMap<String, String>()
        // Headers repeat the user id from preferences beside the saved company id.
        headers["user_id"] = AdvocatePreference.getStringValue("user_id", "")!!
        headers[WebKeys.DesignAPIKeys.COMPANY_ID.key] =
            AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.COMPANY_ID.key, "")!!
        createAccountPresenter.updateAdvocateProfile(
            data,
            multiPart,
            isPhotoUpdated,
            isDocumentPhotoSelected,
            mpUploadDocument,
            headers
        )
    }

    /**
     * Builds the registration form from trimmed fields, provider values and referral code from
     * WebKeys, the device token and device type, then calls createAdvocate for sales reps or
     * registerMeldelia for everyone else, each with the document part and its flag.
     */
    private fun sendDataToServer() {
        val data = HashMap<String, String>()
        data[WebKeys.GetCreateAccountAPIKeys.FIRSTNAME.key] = requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_firstName).text.toString().trim()
        data[WebKeys.GetCreateAccountAPIKeys.LASTNAME.key] = requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_lastName).text.toString().trim()
        data[WebKeys.GetCreateAccountAPIKeys.EMAIL.key] = requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_emailAddress).text.toString().trim()
        data[WebKeys.GetCreateAccountAPIKeys.PASSWORD.key] = requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_password).text.toString().trim()
        data[WebKeys.GetCreateAccountAPIKeys.PHONENUMBER.key] = requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_phone).text.toString().trim()
        data[WebKeys.GetCreateAccountAPIKeys.STREET1.key] = requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_street_top).text.toString().trim()
        data[WebKeys.GetCreateAccountAPIKeys.STREET2.key] = requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_street_bottom).text.toString().trim()
        data[WebKeys.GetCreateAccountAPIKeys.CITY.key] = requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_city).text.toString().trim()
        data[WebKeys.GetCreateAccountAPIKeys.ZIP.key] = requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_postalCode).text.toString().trim()
        data[WebKeys.GetCreateAccountAPIKeys.STATE.key] = requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_state).text.toString().trim()
        data[WebKeys.GetCreateAccountAPIKeys.COUNTRY_CODE.key] = "+" + requireView().findViewById<CountryCodePicker>(R.id.ccp_countryCode).selectedCountryCode
        data[WebKeys.GetCreateAccountAPIKeys.PROVIDER.key] = WebKeys.provider
        data[WebKeys.GetCreateAccountAPIKeys.PROVIDE_ID.key] = WebKeys.provider_id

        // Sales reps add the advocate's name under the U_ keys, the phone under PHONE, their own
        // user_id as SALESREPID, and the calendar link and note. Others take SALESREPID from
        // WebKeys.selectedSales, which must be set before submission because of the !!.
        if (AppConstants.isSalesRepUserLogged(true)) {
            data[WebKeys.GetCreateAccountAPIKeys.U_FIRSTNAME.key] = requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_firstName).text.toString().trim()
            data[WebKeys.GetCreateAccountAPIKeys.U_LASTNAME.key] = requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_lastName).text.toString().trim()
            data[WebKeys.GetCreateAccountAPIKeys.PHONE.key] = requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_phone).text.toString().trim()
            data[WebKeys.GetCreateAccountAPIKeys.SALESREPID.key] = AdvocatePreference.getStringValue("user_id", "")!!
            data[WebKeys.GetCreateAccountAPIKeys.CALENDAR_LINK.key] = requireView().findViewById<TextInputEditText?>(R.id.ed_createAccount_calendar_link)?.text.toString().trim()
            data[WebKeys.GetCreateAccountAPIKeys.NOTE.key] = requireView().findViewById<TextInputEditText?>(R.id.ed_createAccount_note)?.text.toString().trim()
        }
        else {
            data[WebKeys.GetCreateAccountAPIKeys.FIRSTNAME.key] = requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_firstName).text.toString().trim()
            data[WebKeys.GetCreateAccountAPIKeys.LASTNAME.key] = requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_lastName).text.toString().trim()
            data[WebKeys.GetCreateAccountAPIKeys.SALESREPID.key] = WebKeys.selectedSales!!.user_id
        }

        // Referral code and provider values are read from WebKeys fields that this class never
        // assigns.
        data[WebKeys.GetCreateAccountAPIKeys.REF_CODE.key] = WebKeys.refer_code

        data[WebKeys.GetCreateAccountAPIKeys.DEVICETOKEN.key] = refreshedToken
        data[WebKeys.GetCreateAccountAPIKeys.DEVICETYPE.key] = "Android"

        // The logged copy leaves out the password and the device token.
        Log.e(tag, "Params: ${data.filterKeys { it != WebKeys.GetCreateAccountAPIKeys.PASSWORD.key && it != WebKeys.GetCreateAccountAPIKeys.DEVICETOKEN.key }}")
        if (AppConstants.isSalesRepUserLogged(true))
        createAccountPresenter.createAdvocate(data, mpUploadDocument, isDocumentPhotoSelected)
        else
            createAccountPresenter.registerMeldelia(data, mpUploadDocument, isDocumentPhotoSelected)
    }

    /**
     * Handles the crop result under 203 and the picture result under REQUEST_CODE_TAKE_PICTURE. A
     * successful crop is copied into a fixed file and turned into a new multipart part for the
     * slot chosen by requestCodeType; a crop error shows its message.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            203 -> {
                val result = CropImage.getActivityResult(data)
                if (resultCode == Activity.RESULT_OK) {
                    val resultUri = result!!.uriContent
                    Log.e(tag, "OnActivity Result")

                    if (requestCodeType == requestCodeUploadProfile) {
                        // The file body is read at upload time, so creating it before the copy
                        // below still sends the new crop.
                        val body =
                            RequestBody.create(MediaType.parse("image/*"), mFileTemp)
                        Log.e(tag, "Upload Profile")
                        multiPart = MultipartBody.Part.createFormData(
                            "image",
                            mFileTemp.name,
                            body
                        )
                        // The crop is copied from its Uri into mFileTemp, while the preview is
                        // loaded straight from the Uri.
                        val inputStream =
                            getMActivity().contentResolver.openInputStream(resultUri!!)
                        val fos = FileOutputStream(mFileTemp)

                        AppConstants.copyStream(inputStream!!, fos)
                        setProfileImage(resultUri)
                        fos.close()
                        inputStream.close()
                        // Marks the profile image as replaced so the update call is told a new
                        // part is attached.
                        isPhotoUpdated = true

                    }
                    else {
                        // Every other requestCodeType value lands here, including 0 when no upload
                        // tap set it.
                        val body =
                            RequestBody.create(MediaType.parse("image/*"), mFileUploadPhoto)
                        Log.e(tag, "Upload Document")
                        mpUploadDocument =
                            MultipartBody.Part.createFormData(
                                "utility_image",
                                mFileUploadPhoto.name,
                                body
                            )
                        val inputStream =
                            getMActivity().contentResolver.openInputStream(resultUri!!)
                        val fos = FileOutputStream(mFileUploadPhoto)
                        AppConstants.copyStream(inputStream!!, fos)
                        fos.close()
                        inputStream.close()
                        setDocumentPhoto(resultUri)
                        // Both flags are set so showList runs the document check and that check
                        // sees a selected document.
                        isUploadPhotoValidation = true
                        isDocumentPhotoSelected = true
                    }

                }
                else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    val error: Exception = result!!.error!!
                    Log.e(tag, "Error for camera " + error.localizedMessage)
                    Toast.makeText(getMContext(), error.localizedMessage!!, Toast.LENGTH_SHORT).show()
                }
            }
            REQUEST_CODE_TAKE_PICTURE -> {
                var selectedImage: Uri? = null
                if (data != null) {
                    selectedImage = data.data
                }
                Log.e(tag, "Take Picture:")
                // Sends the returned image Uri into the same crop screen under 203; when no Intent
                // came back, selectedImage stays null.
                val intent = CropImage.activity(selectedImage)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setFixAspectRatio(true)
                    .getIntent(getMContext())

                startActivityForResult(intent, 203)
            }
        }
    }


    /**
     * Collects permissions through VaildationManager.addPermission: CAMERA always,
     * READ_EXTERNAL_STORAGE up to API 32 and WRITE_EXTERNAL_STORAGE up to API 29. When
     * addPermission returns false for any of them, a confirmation dialog of type 1 names them and
     * its Yes button requests the list; otherwise a non-empty list is requested at once. Below API
     * 23 it does nothing.
     */
    fun getAllPermission(){
        val notGrantedPermission = ArrayList<String>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!VaildationManager.addPermission(
                    permissionsList,
                    Manifest.permission.CAMERA,
                    getMContext()
                )
            ) notGrantedPermission.add("Camera")
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                if (!VaildationManager.addPermission(
                        permissionsList,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        getMContext()
                    )
                ) notGrantedPermission.add("Read External Storage")
            }
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                if (!VaildationManager.addPermission(
                        permissionsList,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        getMContext()
                    )
                ) notGrantedPermission.add("Write External Storage")
            }
            // Permissions are requested only when the list is non-empty; with nothing collected
            // the method returns without asking.
            if (permissionsList.size > 0) {
                if (notGrantedPermission.size > 0) {
                    // Names are joined with commas: for "Camera" and "Write External Storage" the
                    // message is "You need to grant access to Camera, Write External Storage".
                    var message = "You need to grant access to " + notGrantedPermission[0]
                    for (i in 1 until notGrantedPermission.size)
                        message += ", " + notGrantedPermission[i]
                    val mDialog = ConfirmationDialog(getMContext(),1, this)
                    mDialog.openDialogForConfirmation(message, "Ok", "Cancel")
                    return
                }
                ActivityCompat.requestPermissions(getMActivity(),permissionsList.toTypedArray(), requestCodeAskMultiplePermissions)
                return
            }
        }
    }

    /**
     * Upload progress callbacks: this one shows the dialog, progressUpdate updates its count, and
     * uploadingError and onFinish hide it.
     */
    override fun startUploading() {
        Log.e(tag, "File Uploading Start")
        mImageUploadProgressDialog.show()
    }

    override fun uploadingError() {
        Log.e(tag, "File Uploading error")
        mImageUploadProgressDialog.hide()
    }

    override fun progressUpdate(count: Int) {
        Log.e(tag, "File Uploading $count")
        mImageUploadProgressDialog.showCount(count)
    }

    override fun onFinish() {
        Log.e(tag, "File Uploading finish")
        mImageUploadProgressDialog.hide()
    }

    /**
     * Checks the phone field only when the config marks it visible. Mandatory: blank gives the
     * required error, a bad format the invalid error, an unverified number in create mode starts
     * sendCode, and otherwise the field is reset and its map entry set true. Optional: nothing is
     * checked unless the user typed a number; then the same format and verification steps apply,
     * but passing does not touch the map.
     */
    private fun checkPhoneNumberFieldValidation(
        mContext: Context,
        key: String,
        ed_edit: TextInputEditText,
        textInputEditText: TextInputLayout,
        hashMapFieldValidation: HashMap<String, MandatoryFieldSetting>
    ) {

        // An invisible phone field is never validated, so its map entry, if any, keeps its earlier
        // value.
        if (VaildationManager.isVisible(key, hashMapFieldValidation)) {
            if (VaildationManager.isMandatory(key, hashMapFieldValidation)) {
                if (ed_edit.text.toString().trim().isBlank()) {
                    // Error text is the userRequiredValue format string filled with the field's
                    // config name.
                    val errorText = String.format(
                        mContext.resources.getString(R.string.userRequiredValue),
                        VaildationManager.getFieldNameDynamic(
                            hashMapFieldValidation,
                            key
                        )
                    )
                    setPhoneNumberErrorMessage(key, ed_edit, textInputEditText, errorText)

                } else if (!VaildationManager.isValidPhoneNumber(ed_edit.text.toString())) {
                    val errorText = String.format(
                        mContext.resources.getString(R.string.stringInvalid),
                        VaildationManager.getFieldNameDynamic(
                            hashMapFieldValidation,
                            key
                        )
                    )
                    setPhoneNumberErrorMessage(key, ed_edit, textInputEditText, errorText)

                } else if (!isPhoneNumberValidate && arguments?.getString("accountType")== "create") {
                    // isPhoneNumberValidate is false here only after onClose; a new code is
                    // requested for the trimmed number and the picker's country code, and the map
                    // entry is left as it was until verification.
                    val phoneNumber =
                        requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_phone).text.toString()
                            .trim()
                    val countryCode =
                        requireView().findViewById<CountryCodePicker>(R.id.ccp_countryCode).selectedCountryCode
                    createAccountPresenter.sendCode(phoneNumber, countryCode)
                } else {
                    ComponentColor.setDefaultColor(
                        ed_edit,
                        textInputEditText,
                        VaildationManager.loadFieldNameDynamic(
                            hashMapFieldValidation,
                            key
                        )
                    )
                    // Only an existing key is set; this method never adds a phone entry to the
                    // map.
                    if (AppConstants.viewValidationAll.containsKey(key))
                        AppConstants.viewValidationAll[key] = true
                }
            } else {
                if (isMobileNumberChanges) {
                    if (!VaildationManager.isValidPhoneNumber(ed_edit.text.toString())) {
                        val errorText = String.format(
                            mContext.resources.getString(R.string.stringInvalid),
                            VaildationManager.getFieldNameDynamic(
                                hashMapFieldValidation,
                                key
                            )
                        )
                        setPhoneNumberErrorMessage(key, ed_edit, textInputEditText, errorText)

                    } else if (!isPhoneNumberValidate && arguments?.getString("accountType")== "create") {
                        // Optional numbers also go through verification in create mode once the
                        // OTP dialog has been closed.
                        val phoneNumber =
                            requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_phone).text.toString()
                                .trim()
                        val countryCode =
                            requireView().findViewById<CountryCodePicker>(R.id.ccp_countryCode).selectedCountryCode
                        createAccountPresenter.sendCode(phoneNumber, countryCode)
                    } else {
                        ComponentColor.setDefaultColor(
                            ed_edit,
                            textInputEditText,
                            VaildationManager.getFieldNameDynamic(
                                hashMapFieldValidation,
                                key
                            )
                        )
                    }
                } else {
                    // Untouched optional field: it is only reset to its default colours and hint.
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
     * Shows the error with the fixed error colour and marks the field failed, but only when its
     * key is already in viewValidationAll.
     */
    private fun setPhoneNumberErrorMessage(
        key: String,
        ed_edit: TextInputEditText,
        textInputEditText: TextInputLayout,
        errorText: String
    ) {
        ComponentColor.setErrorMessages(
            ed_edit,
            textInputEditText,
            errorText, "#ff0000"
        )
        if (AppConstants.viewValidationAll.containsKey(key))
            AppConstants.viewValidationAll[key] = false
    }

    /**
     * Resend closes the current dialog and requests a new code for the phone text as typed and the
     * picker's country code.
     */
    override fun onReSendCode(oTPDialog: Dialog) {
        oTPDialog.dismiss()
        Log.e("CreateAccountActivity:", "is resend OTP Yes")
        val phoneNumber =
            requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_phone).text.toString()
        val countryCode =
            requireView().findViewById<CountryCodePicker>(R.id.ccp_countryCode).selectedCountryCode
        createAccountPresenter.sendCode(phoneNumber, countryCode)
    }

    /**
     * Keeps the dialog so onPhoneNoValidationSuccessfull can dismiss it, then asks the presenter
     * to check the entered code against the number and country code.
     */
    override fun onVerifyCode(code: String, oTPDialog: Dialog) {
        verificationDialog = oTPDialog
        val phoneNumber =
            requireView().findViewById<TextInputEditText>(R.id.ed_createAccount_phone).text.toString()
        val countryCode =
            requireView().findViewById<CountryCodePicker>(R.id.ccp_countryCode).selectedCountryCode
        createAccountPresenter.verifyPhoneNumberWithPhone(code, phoneNumber, countryCode)
    }

    /**
     * Closing without verifying marks the number unverified, so in create mode the next phone
     * check requests a code again.
     */
    override fun onClose(oTPDialog: Dialog) {
        isPhoneNumberValidate = false
        oTPDialog.dismiss()
    }

    /**
     * Logs the mode, then shows the calendar-link field for accountType "update" and the note
     * field for any other value; both lookups tolerate a layout without the field.
     */
    private fun setSalesRepFields() {
        Log.d("CreateAccountFragment", "accountType: " + arguments?.getString("accountType"))
        if (arguments?.getString("accountType") == "update") {
            requireView().findViewById<TextInputLayout?>(R.id.til_createAccount_calendar_link)?.visibility = View.VISIBLE
        }
        else{
            requireView().findViewById<TextInputLayout?>(R.id.til_createAccount_note)?.visibility = View.VISIBLE
        }
    }
}
