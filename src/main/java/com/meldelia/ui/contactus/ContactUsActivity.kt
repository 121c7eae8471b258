/*
 * Screen that lets a user send a contact message and dial or pick a support phone number. `init`
 * themes the toolbar, creates the presenter, fetches phone numbers and subjects when online, then
 * wires listeners. The presenter answers through the `ContactUsView` callbacks:
 * `readContactSuccess` fills `phoneNoList`, `populateContactSubjects` swaps the subject text field
 * for a spinner, and `showErrorLayout` hides the form. The phone popup position comes from
 * `onWindowFocusChanged`, which must have run before a tap with several numbers.
 */
package com.meldelia.ui.contactus

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.meldelia.R
import com.meldelia.application.AdvocateApp
import com.meldelia.baseclass.BaseActivity
import com.meldelia.constants.AdvocatePreference
import com.meldelia.database.DBHelper
import com.meldelia.interfaces.InternetConnection
import com.meldelia.utils.AppConstants
import com.meldelia.utils.ComponentColor
import com.meldelia.utils.CustomArrayAdapter
import com.meldelia.web.WebKeys
import kotlinx.android.synthetic.main.activity_contact_us.*
import kotlinx.android.synthetic.main.pop_phone_layout.view.*

class ContactUsActivity : BaseActivity(), View.OnFocusChangeListener,
    ContactUsView, InternetConnection {

    lateinit var mContactUsPresenter: ContactUsPresenter
    // Set true only by `populateContactSubjects`; it decides whether the subject comes from the
    // spinner or the text field.
    var hasSubjectList = false
    // Number of real subjects. It is also the spinner index of the trailing empty placeholder,
    // e.g. 3 subjects puts the placeholder at index 3.
    var subjectListSize = 0

    lateinit var point: Point
    // Replaced in `init` by the theme's action bar height in pixels; used as the vertical offset
    // of the phone popup.
    var actionBarSize = 30
    // Empty until `readContactSuccess` runs; its size picks direct dial versus popup.
    var phoneNoList = listOf<String>()

    override fun init() {
        // The typed array is read once for the dimension, then recycled.
        val array = theme.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
        actionBarSize = array.getDimension(0, 0.0f).toInt()
        array.recycle()

        ComponentColor.setNavigationBarTheme(
            il_contact_bar, 1, this,
            iv_contact_us_main
        )

        il_contact_bar.findViewById<TextView>(R.id.textTitle).text =
            DBHelper.getTitleName("left_contact_us", mCompanyCode, "Contact Us")
        // The toolbar's `ivAddReferral` view becomes the phone button: made visible and given the
        // `fa_phone` glyph in the `fontAwesome` typeface.
        il_contact_bar.findViewById<TextView>(R.id.ivAddReferral).visibility = View.VISIBLE
        il_contact_bar.findViewById<TextView>(R.id.ivAddReferral).typeface = AdvocateApp.fontAwesome
        il_contact_bar.findViewById<TextView>(R.id.ivAddReferral).text = resources.getString(R.string.fa_phone)
        il_contact_bar.findViewById<ImageView>(R.id.imgBack).setOnClickListener { finish() }

        // Created before the fetch calls below, which go through it.
        mContactUsPresenter = ContactUsPresenter(this, mCustomDialog)
        getContactNumberFromServer()
        setScreenTheme()

        mContactUsPresenter.applyDefaultValidation()

        getContactSubjectsFromServer()

        setListener()
    }

    private fun setScreenTheme() {
        ComponentColor.setButtonBorderDrawable(btn_contact_via_mail)
        ComponentColor.setTextColor(
            btn_contact_via_mail,
            AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.key, "")!!
        )

        ComponentColor.setInputTextLayoutAndInputEditLayout(
            ed_contact_subject,
            til_contact_subject
        )

        ComponentColor.setInputTextLayoutAndInputEditLayout(
            ed_contact_message,
            til_contact_message
        )
    }

    private fun setScreenMultipleSubjectTheme() {
        ComponentColor.setSpinnerLayout(sp_select_contact_subject)

        ComponentColor.setTextColor(
            tv_spinner_hint_text,
            AdvocatePreference.getStringValue(
                WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key,
                ""
            )!!
        )
    }

    private fun getContactNumberFromServer() {
        // Code 0 ties this request to `Retry(0)` if the connectivity check fails.
        if (AppConstants.isInternetConnected(this, this, cl_contact_us_main, 0)) {
            mContactUsPresenter.getContactPhone()
        }
    }

    private fun getContactSubjectsFromServer() {
        if (AppConstants.isInternetConnected(this, this, cl_contact_us_main, 0)) {
            mContactUsPresenter.getContactSubjects()
        }
    }

    private fun setListener() {
        ed_contact_message.onFocusChangeListener = this
        ed_contact_subject.onFocusChangeListener = this

        btn_contact_via_mail.setOnClickListener { sendMailToUser() }

        il_contact_bar.findViewById<TextView>(R.id.ivAddReferral).setOnClickListener {

            // One number opens the dialer prefilled via ACTION_DIAL, which does not place the
            // call; any other count, including zero, opens the list popup.
            if (phoneNoList.size == 1) {
                val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNoList[0], null))
                startActivity(intent)
            } else {
                // `point` is lateinit and only set in `onWindowFocusChanged`.
                showPopup(this@ContactUsActivity, point)
            }

        }
    }

    private fun sendMailToUser() {
        // Code 1 makes `Retry(1)` resend the mail.
        if (AppConstants.isInternetConnected(this, this, cl_contact_us_main, 1)) {
            // The field checks run first, but their results are not read here; the map is built
            // and passed to `sendMailValidation` either way.
            if (hasSubjectList) {
                mContactUsPresenter.fieldSpinnerValidationForm(
                    tv_spinner_hint_text, sp_select_contact_subject.selectedItem,
                    sp_select_contact_subject
                )
            } else {
                mContactUsPresenter.fieldValidationFrom(ed_contact_subject, 0, til_contact_subject, "Subject")
            }

            mContactUsPresenter.fieldValidationFrom(ed_contact_message, 1, til_contact_message, "Message")

            val param = hashMapOf<String, String>()
            // With a spinner, the placeholder selection yields an empty subject string; otherwise
            // the typed subject is trimmed.
            param["subject"] = if (hasSubjectList) {
                sp_select_contact_subject.selectedItem.toString()
            } else {
                ed_contact_subject.text.toString().trim()
            }
            param["comment"] = ed_contact_message.text.toString().trim()
            // Preference lookups default to "" and are forced non-null for the map.
            param["user_id"] = AdvocatePreference.getStringValue("user_id", "")!!
            param[WebKeys.DesignAPIKeys.COMPANY_ID.key] =
                AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.COMPANY_ID.key, "")!!

            mContactUsPresenter.sendMailValidation(param)
        }
    }

    // Runs on both gaining and losing focus, refreshing the phone icon's screen coordinates each
    // time.
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        val tv = IntArray(2)
        il_contact_bar.findViewById<TextView>(R.id.ivAddReferral).getLocationOnScreen(tv)
        point = Point()
        point.x = tv[0]
        point.y = tv[1]
    }

    private fun showPopup(context: Activity, p: Point) {
        var popupWindow: PopupWindow? = null
        val inflater = LayoutInflater.from(context)
        var layout: View? = null

        // Inflated with no parent, so the popup's fixed size below governs the layout.
        layout = inflater.inflate(R.layout.pop_phone_layout, null, false)
        popupWindow = PopupWindow(context)
        popupWindow.contentView = layout

        // Set content width and height
        popupWindow.width = 500
        // Size is in raw pixels, not scaled by density.
        popupWindow.height = 650

        // Closes the pop up window when touch outside of it - when looses focus
        popupWindow.isFocusable = true

        popupWindow.animationStyle = R.style.popup_window_animation_phone

        layout.rv_phone_listing.layoutManager = LinearLayoutManager(context)
        layout.rv_phone_listing.adapter = ContactUsAdpater(phoneNoList)

        // Placed at the icon's x and its y plus the action bar height. For example, an icon at
        // (900, 60) with a 168 px bar shows the popup at (900, 228).
        popupWindow.showAtLocation(context.window.decorView, Gravity.NO_GRAVITY, p.x, p.y + actionBarSize)
    }

    // Each field is validated only when it loses focus, not while typing.
    override fun onFocusChange(viewItem: View?, hasValue: Boolean) {
        when (viewItem?.id) {
            R.id.ed_contact_subject -> {
                if (!hasValue) {
                    mContactUsPresenter.fieldValidationFrom(
                        ed_contact_subject,
                        0,
                        til_contact_subject,
                        "Subject"
                    )
                }
            }

            R.id.ed_contact_message -> {
                if (!hasValue) {
                    mContactUsPresenter.fieldValidationFrom(
                        ed_contact_message,
                        1,
                        til_contact_message,
                        "Message"
                    )
                }
            }
        }
    }

    // pos matches the code passed to isInternetConnected: 0 retries the phone fetch, 1 resends the
    // mail. The subjects fetch also uses 0, so a retry refetches it too.
    override fun Retry(pos: Int) {
        when (pos) {
            0 -> {
                getContactNumberFromServer()
                getContactSubjectsFromServer()
            }

            1 -> {
                sendMailToUser()
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_contact_us
    }

    override fun errorMessage(message: String) {
        showToast(message)
    }

    // Brackets are stripped and the text is split on commas. "[111,222]" gives ["111", "222"],
    // spaces after commas stay in the entries, and an empty string gives one empty entry.
    override fun readContactSuccess(contactNumbers: String) {
        phoneNoList = listOf()
        phoneNoList = contactNumbers.replace("[", "").replace("]", "").split(",")
    }

    // A send response shows its message and closes the screen.
    override fun sendMailResponseMessage(message: String) {
        showToast(message)
        finish()
    }

    // Both types hide the form and the mail button; any type other than 0 also hides the phone
    // icon.
    override fun showErrorLayout(errorMessage: String, type: Int) {
        when (type) {
            0 -> {
                cl_contact_mail_layout.visibility = View.GONE
                btn_contact_via_mail.visibility = View.GONE
            }
            else -> {
                cl_contact_mail_layout.visibility = View.GONE
                btn_contact_via_mail.visibility = View.GONE
                il_contact_bar.findViewById<TextView>(R.id.ivAddReferral).visibility = View.GONE
            }
        }
        // The message is passed to `il_contact_empty_message` through
        // `AppConstants.setErrorLayoutVisible`.
        AppConstants.setErrorLayoutVisible(il_contact_empty_message, errorMessage)
    }

    // Keeps the free-text subject field; `hasSubjectList` is left as is.
    override fun showSubjectField() {
        til_contact_subject.visibility = View.VISIBLE
        til_contact_subject_dropdown.visibility = View.GONE
    }

    override fun populateContactSubjects(options: List<String>) {
        hasSubjectList = true
        til_contact_subject_dropdown.visibility = View.VISIBLE
        til_contact_subject.visibility = View.GONE
        // The spinner theme is applied only once subjects exist, since the spinner is hidden
        // otherwise.
        setScreenMultipleSubjectTheme()

        val optionsToDisplay = ArrayList<String>()

        subjectListSize = options.size
        optionsToDisplay.clear()
        for (option in options) {
            optionsToDisplay.add(option)
        }
        // Trailing empty entry acts as the "no subject selected" placeholder
        optionsToDisplay.add("")

        val textColor = AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key, "")!!
        val mColor = Color.parseColor(textColor)
        val dataAdapter = CustomArrayAdapter(this, R.layout.spinner_item, optionsToDisplay, mColor)

        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item)

        // Copies the spinner's width as it is at this moment.
        sp_select_contact_subject.dropDownWidth = sp_select_contact_subject.width

        sp_select_contact_subject.adapter = dataAdapter

        sp_select_contact_subject.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                tv_spinner_hint_text.text = getString(R.string.select_subject)
                tv_spinner_hint_text.visibility = View.INVISIBLE
            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                selectedView: View?,
                pos: Int,
                id: Long
            ) {
                // The placeholder is reported as "select subject" with the hint hidden. The
                // `subjectListSize > 0` guard means an empty list treats index 0 as a real choice.
                if (subjectListSize > 0 && pos == subjectListSize) {
                    tv_spinner_hint_text.text = getString(R.string.select_subject)
                    tv_spinner_hint_text.visibility = View.INVISIBLE
                } else {
                    tv_spinner_hint_text.text = getString(R.string.subject)
                    tv_spinner_hint_text.visibility = View.VISIBLE
                    // This passes the selected position, whereas `sendMailToUser` passes the
                    // selected item.
                    mContactUsPresenter.fieldSpinnerValidationForm(
                        tv_spinner_hint_text, sp_select_contact_subject.selectedItemPosition,
                        sp_select_contact_subject
                    )
                    // Removing focus from the message field fires its focus-loss validation in
                    // `onFocusChange`.
                    ed_contact_message.clearFocus()
                }
            }
        }

        // The spinner starts on the trailing empty placeholder, so no subject is preselected.
        sp_select_contact_subject.setSelection(optionsToDisplay.size - 1)
    }
}
