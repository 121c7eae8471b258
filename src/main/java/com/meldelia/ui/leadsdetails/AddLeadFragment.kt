/*
 * Builds and submits the add or edit referral form, with AddLeadPresenter making the requests and
 * answering through the AddReferralView callbacks. init first themes the screen and fills the form
 * from the lead when editing. It then wires the buttons and asks the presenter for the field
 * settings. FieldConfig later shows, hides and labels each field and may request the state list,
 * which setStates and chooseState use. submitReferral checks the fields, reads the results from
 * the shared AppConstants.viewValidationAll, builds one params map and picks one of three
 * presenter calls. State shared with other screens lives in WebKeys: the action, the selected
 * product or lead, the tablet's local navigation stack and the notes list.
 */
package com.meldelia.ui.leadsdetails

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.meldelia.R
import com.meldelia.baseclass.BaseFragment
import com.meldelia.constants.AdvocatePreference
import com.meldelia.databinding.ActivityAddLeadBinding
import com.meldelia.databinding.ItemSalesRepReferralMenuLayoutBinding
import com.meldelia.model.MandatoryFieldSetting
import com.meldelia.model.NoteElement
import com.meldelia.model.ReferralDetails
import com.meldelia.model.State
import com.meldelia.utils.AppConstants
import com.meldelia.utils.ComponentColor
import com.meldelia.utils.VaildationManager
import com.meldelia.viewmodel.ItemViewModel
import com.meldelia.web.WebKeys
import com.meldelia.web.WebKeys.GetFormFieldCodes
import com.meldelia.web.WebKeys.GetFormReferralFieldCodes
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject
import java.io.File
import java.util.Locale

/**
 * The referral form: a new referral of WebKeys.selectedProduct (WebKeys.ACTION "ADD_LEAD") or
 * WebKeys.selectedLead to edit ("EDIT_LEAD"). The tablet shows it at addLeadFragment, the phone in
 * AddLeadActivity. Which fields show, and which must be filled, is the company's form 2.
 */
class AddLeadFragment : BaseFragment(), AddReferralView {

    private lateinit var binding: ActivityAddLeadBinding
    private lateinit var presenter: AddLeadPresenter
    /**
     * Empty until FieldConfig stores the company's settings; submitReferral passes it to every
     * field check.
     */
    private var hashMapFieldValidation = HashMap<String, MandatoryFieldSetting>()
    /**
     * Empty until setStates runs, so tapping the state field before then opens a dialog with no
     * items.
     */
    private var states: List<State> = ArrayList()
    /**
     * Holds the lead's state when editing and the picked state's code after a choice; it is sent
     * as the state only while the dropdown is on.
     */
    private var stateCode = ""
    /**
     * Becomes true only after a picked image has been copied into mpUploadDocument; a lead's saved
     * image never sets it, so an edit without a new pick sends no new document.
     */
    private var isDocumentSelected = false
    /**
     * Placeholder part until setDocument builds one from a picked file; every send passes it to
     * the presenter together with isDocumentSelected.
     */
    private var mpUploadDocument: MultipartBody.Part = MultipartBody.Part.createFormData("utility_image", "")
    /**
     * Read from WebKeys on every access, so a null result means add mode, and a change to
     * WebKeys.ACTION changes the mode of later reads.
     */
    private val lead: ReferralDetails? get() = if (WebKeys.ACTION == "EDIT_LEAD") WebKeys.selectedLead else null

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is started; a cancelled pick gives null and changes nothing.
     */
    private val pickDocumentLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
            if (uri != null) setDocument(uri)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityAddLeadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun init() {
        applyScreenTheme()
        // The presenter must exist before showLead, which may call getAdvocateDetails.
        presenter = AddLeadPresenter(this, mCustomDialog)
        // Edit mode fills every field from the lead; add mode fills only the product name, from
        // the selected product.
        lead?.let { showLead(it) }
            ?: binding.edAddReferralProductName.setText(WebKeys.selectedProduct?.product_name)
        binding.btnSendReferral.setOnClickListener { submitReferral() }
        binding.btnSaveEditReferrals.setOnClickListener { submitReferral() }
        // This button is visible only for a sales rep's edit, as set in applyScreenTheme, so lead
        // is set whenever it can be tapped.
        binding.btnViewReferralNotes.setOnClickListener { presenter.getLeadNotes(lead!!.lead_id) }
        binding.tvAddReferralAddAttachment.setOnClickListener {
            pickDocumentLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
        binding.edAddReferralStateSelect.setOnClickListener { chooseState() }
        // Requested last; the answer arrives in FieldConfig, which sets field visibility and
        // hints.
        presenter.getFieldValidation()
    }

    private fun applyScreenTheme() {
        val navigation = binding.nlAddReferral.root
        ComponentColor.setNavigationBarTheme(navigation, 1, mActivity, binding.ivAddReferralMain)
        ComponentColor.setNavigationRightSideView(navigation)
        binding.nlAddReferral.textTitle.text =
            lead?.let { it.firstname + " " + it.lastname } ?: getString(R.string.add_a_referral)
        binding.nlAddReferral.imgBack.setOnClickListener { close() }
        // The tablet records this screen on the shared stack, and close removes the same entry.
        if (!isPhone()) WebKeys.localNavStack.add("activity_add_lead")

        // Both buttons call submitReferral, which checks lead again to choose between an edit and
        // a new referral.
        val isEdit = lead != null
        binding.btnSendReferral.visibility = if (isEdit) View.GONE else View.VISIBLE
        binding.btnSaveEditReferrals.visibility = if (isEdit) View.VISIBLE else View.GONE
        // Notes and the added note go to the lead's notes of the sales reps' api
        val isSalesRepLead = isEdit && AppConstants.isSalesRepUserLogged(true)
        binding.btnViewReferralNotes.visibility = if (isSalesRepLead) View.VISIBLE else View.GONE
        binding.tilAddReferralNotesSec?.visibility = if (isSalesRepLead) View.VISIBLE else View.GONE
        // The product is fixed by the lead or the selected product, so its field is never
        // editable.
        binding.edAddReferralProductName.isEnabled = false
        // These views stay hidden on this screen. One exception is tilAddReferralStateSelect:
        // FieldConfig can show it again, because with the dropdown on it is the STATE entry in
        // fields.
        for (view in listOf(
            binding.btnGoShareScreen, binding.btnMySys, binding.relAllowTermsConditionsAddReferral,
            binding.llNoSmsMsg, binding.ivTabletNoSms, binding.tvTcpaReferralNote, binding.llReferralByBlock,
            binding.rvTimeslot, binding.tilReferralStatus, binding.tilAddReferralStateSelect
        )) view.visibility = View.GONE
        binding.clFooterNavSalesRep.visibility = if (isSalesRepLead) View.VISIBLE else View.GONE
        if (isSalesRepLead) setSalesRepMenu(lead!!)
    }

    /**
     * The lead's values in the form; a sales rep also sees who referred it.
     */
    private fun showLead(lead: ReferralDetails) {
        WebKeys.addedLeads.remove(lead.lead_id)
        binding.edAddReferralFirstName.setText(lead.firstname)
        binding.edAddReferralLastName.setText(lead.lastname)
        binding.edAddReferralEmailAddress.setText(lead.email)
        binding.edAddReferralPhone.setText(lead.phone)
        binding.edAddReferralStreetTop.setText(lead.street1)
        binding.edAddReferralStreetBottom.setText(lead.street2)
        binding.edAddReferralCity.setText(lead.city)
        binding.edAddReferralState.setText(lead.state)
        binding.edAddReferralPostalCode.setText(lead.zip)
        binding.edAddReferralProductName.setText(lead.product_name)
        binding.edAddReferralTimeToContact.setText(lead.time_to_contact)
        // Seeded with the lead's state so setStates can later show the name of the state whose
        // code matches it.
        stateCode = lead.state
        // A saved image is only displayed: it is not a Uri, so setDocument returns before copying
        // it and isDocumentSelected stays false.
        if (lead.utility_image.isNotEmpty()) setDocument(lead.utility_image)
        // The referrer's name comes back through updateAdvocateInfo.
        if (lead.affiliate_id.isNotEmpty() && AppConstants.isSalesRepUserLogged(true)) {
            presenter.getAdvocateDetails(lead.affiliate_id)
        }
    }

    /**
     * Rebuilt on every read. STATE maps to the dropdown pair or the free-text pair, depending on
     * the preference at that moment. The utility image and the country are handled separately.
     */
    private val fields: Map<String, Pair<TextInputEditText, TextInputLayout>>
        get() = mapOf(
            GetFormFieldCodes.FIRST_NAME.key to (binding.edAddReferralFirstName to binding.tilAddReferralFirstName),
            GetFormFieldCodes.LAST_NAME.key to (binding.edAddReferralLastName to binding.tilAddReferralLastName),
            GetFormFieldCodes.EMAIL.key to (binding.edAddReferralEmailAddress to binding.tilAddReferralEmailAddress),
            GetFormFieldCodes.PHONE.key to (binding.edAddReferralPhone to binding.tilAddReferralPhone),
            GetFormFieldCodes.STREET1.key to (binding.edAddReferralStreetTop to binding.tilAddReferralStreetTop),
            GetFormFieldCodes.STREET2.key to (binding.edAddReferralStreetBottom to binding.tilAddReferralStreetBottom),
            GetFormFieldCodes.CITY.key to (binding.edAddReferralCity to binding.tilAddReferralCity),
            GetFormFieldCodes.STATE.key to if (isStateDropdown()) binding.edAddReferralStateSelect to binding.tilAddReferralStateSelect
            else binding.edAddReferralState to binding.tilAddReferralState,
            GetFormFieldCodes.ZIP.key to (binding.edAddReferralPostalCode to binding.tilAddReferralPostalCode),
            GetFormFieldCodes.PRODUCTNAME.key to (binding.edAddReferralProductName to binding.tilAddReferralProductName),
            GetFormFieldCodes.TIME.key to (binding.edAddReferralTimeToContact to binding.tilAddReferralTimeToContact),
            GetFormFieldCodes.NOTE.key to (binding.edAddReferralNote to binding.tilAddReferralNote)
        )

    /**
     * The preference is read on every call; only "1" turns the dropdown on, and the default is
     * "0".
     */
    private fun isStateDropdown() = AdvocatePreference.getStringValue("referrals_state_dropdown_enabled", "0") == "1"

    override fun FieldConfig(hashMapFieldConfig: HashMap<String, MandatoryFieldSetting>) {
        // Also stored in WebKeys so other screens can read the same settings.
        hashMapFieldValidation = hashMapFieldConfig
        WebKeys.FieldHashMapValidation = hashMapFieldConfig
        VaildationManager.applyValidationField(hashMapFieldConfig, "referral")
        // With the dropdown on, the free-text state layout is hidden and the state list is
        // requested; it arrives in setStates.
        if (isStateDropdown()) {
            binding.tilAddReferralState.visibility = View.GONE
            presenter.requestStates()
        }
        // Each field's layout is shown or hidden, and its hint is set, from the settings entry
        // under the same key.
        for ((key, field) in fields) {
            field.second.visibility = if (VaildationManager.isVisible(key, hashMapFieldConfig)) View.VISIBLE else View.GONE
            field.second.hint = VaildationManager.loadFieldNameDynamic(hashMapFieldConfig, key)
        }
        // All four attachment views follow the utility image setting together.
        val isDocument = VaildationManager.isVisible(GetFormFieldCodes.UTILITY_IMAGE.key, hashMapFieldConfig)
        for (view in listOf(
            binding.tvAddReferralAddAttachment, binding.tvAddReferralAttachmentMessage,
            binding.tvAddReferralAttachmentBottomLine, binding.clDocumentUploading
        )) view.visibility = if (isDocument) View.VISIBLE else View.GONE
        binding.tvAddReferralAddAttachment.text =
            VaildationManager.loadFieldNameDynamic(hashMapFieldConfig, GetFormFieldCodes.UTILITY_IMAGE.key)

        val isCountry = VaildationManager.isVisible(GetFormFieldCodes.COUNTRY.key, hashMapFieldConfig)
        binding.tilAddReferralCountry.visibility = if (isCountry) View.VISIBLE else View.GONE
        binding.spAddReferralCountry.visibility = binding.tilAddReferralCountry.visibility
        binding.tvAddReferralCountry.visibility = binding.tilAddReferralCountry.visibility
        if (isCountry) {
            binding.tvAddReferralCountry.text =
                VaildationManager.loadFieldNameDynamic(hashMapFieldConfig, GetFormFieldCodes.COUNTRY.key)
            // Country names are built in the device's language and sorted by plain string order,
            // not by locale collation.
            binding.spAddReferralCountry.adapter = ArrayAdapter(
                mContext, android.R.layout.simple_spinner_dropdown_item,
                Locale.getISOCountries().map { Locale("", it).displayCountry }.sorted()
            )
            // The selection starts on the United States, whose name is built the same way as the
            // list entries, so getPosition finds it.
            binding.spAddReferralCountry.setSelection(
                (binding.spAddReferralCountry.adapter as ArrayAdapter<String>).getPosition(Locale.US.displayCountry)
            )
        }
    }

    override fun setStates(states: ArrayList<State>) {
        this.states = states
        // Shows the state whose code equals stateCode; with no match, setText receives null and
        // the field shows empty.
        binding.edAddReferralStateSelect.setText(states.firstOrNull { it.code == stateCode }?.name)
    }

    /**
     * The dialog lists the names in the same order as states, so which indexes both lists alike.
     */
    private fun chooseState() {
        AlertDialog.Builder(mContext)
            .setItems(states.map { it.name }.toTypedArray()) { _, which ->
                stateCode = states[which].code
                binding.edAddReferralStateSelect.setText(states[which].name)
            }
            .show()
    }

    /**
     * Takes Any because Glide loads both the lead's saved image string and a picked Uri.
     */
    private fun setDocument(photo: Any) {
        binding.ivAddReferralShowAttachDocument.visibility = View.VISIBLE
        Glide.with(this).load(photo).into(binding.ivAddReferralShowAttachDocument)
        if (photo !is Uri) return
        // The picked image is copied to one fixed cache file, so each new pick overwrites the
        // previous copy before the part is rebuilt.
        val document = File(mContext.cacheDir, "utility_image.jpg")
        mContext.contentResolver.openInputStream(photo)!!.use { input ->
            document.outputStream().use { AppConstants.copyStream(input, it) }
        }
        mpUploadDocument = MultipartBody.Part.createFormData(
            GetFormFieldCodes.UTILITY_IMAGE.key, document.name, RequestBody.create(MediaType.parse("image/*"), document)
        )
        isDocumentSelected = true
    }

    /**
     * Checks each field the company requires, marking the empty or wrong ones with their message,
     * then sends the form: a new referral to the sales reps' api for a sales rep, else to addLead;
     * an edit likewise, with the chosen document uploaded beside it.
     */
    private fun submitReferral() {
        // Walks a snapshot of the keys so the checks can change the shared map without breaking
        // the loop; keys with no entry in fields are skipped.
        for (key in AppConstants.viewValidationAll.keys.toList()) {
            val (editText, textInputLayout) = fields[key] ?: continue
            // Names and email have their own checks; every other field uses the general check.
            when (key) {
                GetFormFieldCodes.FIRST_NAME.key, GetFormFieldCodes.LAST_NAME.key ->
                    AppConstants.checkFirstLastNameValidation(mContext, key, editText, textInputLayout, hashMapFieldValidation)
                GetFormFieldCodes.EMAIL.key ->
                    AppConstants.checkEmailAddressFieldValidation(mContext, key, editText, textInputLayout, hashMapFieldValidation)
                else -> AppConstants.checkAllOtherFieldValidation(mContext, key, editText, textInputLayout, hashMapFieldValidation)
            }
        }
        // The document counts as given when an image was picked now or the lead already has one.
        AppConstants.checkUploadDocumentValidation(
            GetFormFieldCodes.UTILITY_IMAGE.key, binding.tvAddReferralAttachmentBottomLine,
            binding.tvAddReferralAddAttachment, binding.tvAddReferralAttachmentMessage,
            isDocumentSelected || lead?.utility_image.orEmpty().isNotEmpty(), hashMapFieldValidation
        )
        // The checks have already marked the failing fields; any false result stops the send here.
        if (AppConstants.viewValidationAll.containsValue(false)) return

        // The sales reps' api uses different keys for first name, last name, phone and product id.
        val isSalesRep = AppConstants.isSalesRepUserLogged(true)
        val params = HashMap<String, String>()
        params[GetFormReferralFieldCodes.USER_ID.key] = AppConstants.cleanFloat(AdvocatePreference.getStringValue("user_id", ""))
        params[GetFormReferralFieldCodes.COMPANY_ID.key] =
            AppConstants.cleanFloat(AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.COMPANY_ID.key, ""))
        params[(if (isSalesRep) GetFormReferralFieldCodes.UN_FIRSTNAME else GetFormReferralFieldCodes.FIRSTNAME).key] =
            text(binding.edAddReferralFirstName)
        params[(if (isSalesRep) GetFormReferralFieldCodes.UN_LASTNAME else GetFormReferralFieldCodes.LASTNAME).key] =
            text(binding.edAddReferralLastName)
        params[(if (isSalesRep) GetFormReferralFieldCodes.PHONE else GetFormReferralFieldCodes.PHONENUMBER).key] =
            text(binding.edAddReferralPhone)
        // Edit mode uses the lead's product, add mode the selected product, and an empty string
        // when neither is set.
        params[(if (isSalesRep) GetFormReferralFieldCodes.PRODUCT_ID else GetFormReferralFieldCodes.PRODUCTID).key] =
            lead?.product_id ?: WebKeys.selectedProduct?.product_id.orEmpty()
        params[GetFormReferralFieldCodes.EMAIL.key] = text(binding.edAddReferralEmailAddress)
        params[GetFormReferralFieldCodes.STREET1.key] = text(binding.edAddReferralStreetTop)
        params[GetFormReferralFieldCodes.STREET2.key] = text(binding.edAddReferralStreetBottom)
        params[GetFormReferralFieldCodes.CITY.key] = text(binding.edAddReferralCity)
        // The dropdown sends the picked state's code; otherwise the typed text is sent.
        params[GetFormReferralFieldCodes.STATE.key] = if (isStateDropdown()) stateCode else text(binding.edAddReferralState)
        params[GetFormReferralFieldCodes.ZIP.key] = text(binding.edAddReferralPostalCode)
        params[GetFormReferralFieldCodes.TIME_TO_CONTACT.key] = text(binding.edAddReferralTimeToContact)
        params[GetFormReferralFieldCodes.NOTE.key] = text(binding.edAddReferralNote)
        params[GetFormReferralFieldCodes.DEVICETYPE.key] = WebKeys.DEVICE_TYPE
        // The country is sent only while its spinner is visible, and it is sent as the display
        // name, not an ISO code.
        if (binding.spAddReferralCountry.visibility == View.VISIBLE) {
            params[GetFormReferralFieldCodes.COUNTRY.key] = binding.spAddReferralCountry.selectedItem.toString()
        }

        // A local copy reads lead once, so the branches below see one value and Kotlin can
        // smart-cast it.
        val lead = lead
        when {
            lead != null -> {
                params[GetFormReferralFieldCodes.LEAD_ID.key] = lead.lead_id
                // The extra note field is nullable in the binding, so a layout without it gives an
                // empty note.
                val note = binding.edAddReferralNotesSec?.text?.toString().orEmpty().trim()
                // A sales rep's new note is sent as its own request, apart from the edit.
                if (isSalesRep && note.isNotEmpty()) presenter.sendNewNoteForLead(note, lead.lead_id)
                // The edit sends the full params plus a second map holding only the lead id.
                presenter.sendEditLeadReferral(
                    params, hashMapOf(GetFormReferralFieldCodes.LEAD_ID.key to lead.lead_id),
                    isDocumentSelected, mpUploadDocument
                )
            }
            isSalesRep -> presenter.sendReferralV2(params, isDocumentSelected, mpUploadDocument)
            else -> presenter.sendReferral(params, isDocumentSelected, mpUploadDocument)
        }
    }

    /**
     * Every sent value is trimmed, so a field holding only spaces is sent as empty.
     */
    private fun text(editText: TextInputEditText) = editText.text.toString().trim()

    override fun ReferralAdded(message: String) {
        showToast(message)
        // The product list that led here closes too
        mActivity.sendBroadcast(Intent("FINISH_ACTIVITY").setPackage(mActivity.packageName))
        // Leaves the screen in the way that suits the host: finishing the activity on a phone,
        // popping back on a tablet.
        close()
    }

    override fun ErrorMessage(message: String) {
        showToast(message)
    }

    override fun successMessage(message: String, type: Int) {
        showToast(message)
        // Other types, such as 0 after a follow-up change, keep the screen open.
        if (type == 7) close()
    }

    override fun updateReferrals(leadId: String) {
        // The view model is scoped to the activity, so other screens in the same activity see the
        // changed follow-up.
        ViewModelProvider(mActivity).get(ItemViewModel::class.java).updateFollowUp(leadId)
        // Rebuilt because each button's title and action were fixed when the menu was built.
        setSalesRepMenu(lead!!)
    }

    /**
     * The sales rep's buttons under the lead: follow or unfollow it, and call it.
     */
    private fun setSalesRepMenu(lead: ReferralDetails) {
        // Read once per build: Follow becomes Unfollow only after updateReferrals rebuilds the
        // menu.
        val isFollowed = AppConstants.isBeingFollowed(lead.lead_id)
        val buttons = listOf(
            Triple(if (isFollowed) "Unfollow" else "Follow", if (isFollowed) R.drawable.remove_follow else R.drawable.ic_follow_up) {
                // removeFollowUp takes the id as an Int and the display name, so the id is parsed
                // here; addFollowUp takes the id string.
                if (isFollowed) presenter.removeFollowUp(lead.lead_id.toInt(), lead.firstname + " " + lead.lastname)
                else presenter.addFollowUp(lead.lead_id)
            },
            Triple("Call", R.drawable.ic_telephone) {
                // Without a phone number or contact permission the tap does nothing; ACTION_DIAL
                // only fills the dialer and places no call.
                if (lead.phone.isNotEmpty() && AppConstants.canContactReferrals()) {
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + lead.phone)))
                }
            }
        )
        // One column per button, so the two buttons sit side by side in a single row.
        binding.rvSalesRepBottomMenu.layoutManager = GridLayoutManager(mContext, buttons.size)
        binding.rvSalesRepBottomMenu.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                ItemSalesRepReferralMenuLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            ) {}

            override fun getItemCount() = buttons.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // The item binding is recreated from the view on every bind, because the holder
                // keeps no reference to it.
                val button = ItemSalesRepReferralMenuLayoutBinding.bind(holder.itemView)
                val (title, icon, action) = buttons[position]
                button.tvReferralSalesRepBtnTitle.text = title
                button.ivReferralSalesRepBtnIcon.setImageResource(icon)
                ComponentColor.setBackgroundColor(button.llReferralSalesRepBtn, AppConstants.salesRepBtnColor)
                ComponentColor.setTextColor(button.tvReferralSalesRepBtnTitle, AppConstants.salesRepBtnTextColor)
                button.root.setOnClickListener { action() }
            }
        }
    }

    override fun updateAdvocateInfo(fullName: String) {
        // Shows the block that applyScreenTheme hid.
        binding.llReferralByBlock.visibility = View.VISIBLE
        binding.tvReferralByName.text = fullName
    }

    override fun leadNoteDetails(notes: List<NoteElement>) {
        // The notes travel through WebKeys.leadNotesList; only the isAdvocate flag goes in the
        // intent or bundle.
        WebKeys.leadNotesList = notes.toMutableList()
        if (isPhone()) {
            startActivity(
                Intent(mActivity, ShowNotesActivity::class.java)
                    .putExtra("isAdvocate", false)
            )
        } else {
            findNavController().navigate(R.id.showNotesFragment, Bundle().apply { putBoolean("isAdvocate", false) })
        }
    }

    override fun tcpaSelfConsentFlow(result: JSONObject, phone: String) {
        // optString gives an empty string when the server sent no message, so the SMS then opens
        // with an empty body.
        tcpaSelfConsentFlow(result.optString("self_consent_message"), phone)
    }

    /**
     * Opens the messages app with the consent request addressed to the referral.
     */
    override fun tcpaSelfConsentFlow(message: String, phone: String) {
        // smsto opens a messaging app with the recipient and body filled in; the user still sends
        // it.
        startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$phone")).putExtra("sms_body", message))
        // The referral is treated as created once the app opens: toast, broadcast and close.
        ReferralAdded("Referral was created")
    }

    /**
     * A phone is recognised by the host activity: only AddLeadActivity hosts this fragment there.
     */
    private fun isPhone() = mActivity is AddLeadActivity

    private fun close() {
        if (isPhone()) {
            mActivity.finish()
        } else {
            // Removes the entry that applyScreenTheme added on the tablet, before leaving.
            WebKeys.localNavStack.remove("activity_add_lead")
            findNavController().popBackStack()
        }
    }
}
