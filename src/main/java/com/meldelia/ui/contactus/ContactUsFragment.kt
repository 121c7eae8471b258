/*
 * Runs a contact screen where the user can either dial a contact number or send a subject and
 * message through ContactUsPresenter. During init the fragment reads the action bar height, themes
 * the toolbar and fields, creates the presenter, and asks it for phone numbers and subjects. The
 * presenter answers through the ContactUsView callbacks: readContactSuccess fills phoneNoList, and
 * populateContactSubjects swaps the free-text subject field for a spinner and sets hasSubjectList.
 * Sending reads either the spinner or the typed subject depending on that flag. The same codes
 * given to isInternetConnected, 0 for fetching and 1 for mail, are handled in Retry and
 * showErrorLayout.
 */
package com.meldelia.ui.contactus

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.meldelia.R
import com.meldelia.application.AdvocateApp
import com.meldelia.baseclass.BaseFragment
import com.meldelia.constants.AdvocatePreference
import com.meldelia.database.DBHelper
import com.meldelia.interfaces.InternetConnection
import com.meldelia.utils.AppConstants
import com.meldelia.utils.ComponentColor
import com.meldelia.utils.CustomArrayAdapter
import com.meldelia.web.WebKeys
import kotlinx.android.synthetic.main.activity_contact_us.*

import java.util.ArrayList
import java.util.HashMap

/**
 * Implements ContactUsView so the presenter can report results, and View.OnFocusChangeListener so
 * the subject and message fields are validated when they lose focus.
 */
class ContactUsFragment : BaseFragment(), View.OnFocusChangeListener, ContactUsView, InternetConnection {

    /**
     * Assigned in init; any use before init runs throws because it is lateinit.
     */
    lateinit var mContactUsPresenter: ContactUsPresenter
    /**
     * Screen position of the phone icon, recaptured on each tap before the popup is shown.
     */
    lateinit var point: Point
    /**
     * Count of real subjects only; the spinner holds one extra blank placeholder at this index, so
     * 3 subjects occupy positions 0–2 and the placeholder is 3.
     */
    var subjectListSize: Int = 0
    /**
     * Pixel height of the action bar, replaced in init and added to the popup's vertical position.
     */
    var actionBarSize = 30
    /**
     * Empty until readContactSuccess runs; one entry means a tap dials directly, any other size
     * opens the popup list.
     */
    var phoneNoList: List<String> = emptyList()
    /**
     * Becomes true once subjects arrive; it decides whether a send validates and reads the spinner
     * or the text field, and whether Retry refetches subjects.
     */
    var hasSubjectList = false;

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activity_contact_us, container, false)
    }

    companion object {
        @JvmStatic
        fun newInstance(): ContactUsFragment {
            return ContactUsFragment()
        }
    }

    override fun init() {
        // To find the action bar size
        val actionBarValue = mActivity.theme.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
        // getDimension falls back to 0 if the theme lacks the attribute; the float is truncated to
        // whole pixels.
        actionBarSize = actionBarValue.getDimension(0, 0.toFloat()).toInt()
        // The TypedArray must be recycled once read.
        actionBarValue.recycle()

        ComponentColor.setNavigationBarTheme(il_contact_bar, 1, mContext, iv_contact_us_main)
        il_contact_bar.findViewById<TextView>(R.id.textTitle).text = DBHelper.getTitleName("left_contact_us", mCompanyCode, "Contact Us")
        // The toolbar's ivAddReferral view is reused as a phone icon, drawn as a FontAwesome
        // glyph.
        il_contact_bar.findViewById<TextView>(R.id.ivAddReferral).visibility = View.VISIBLE
        il_contact_bar.findViewById<TextView>(R.id.ivAddReferral).typeface = AdvocateApp.getFontAwesome()
        il_contact_bar.findViewById<TextView>(R.id.ivAddReferral).text = resources.getString(R.string.fa_phone)


        // Must run before the fetches and validation below, since each of them calls the
        // presenter.
        mContactUsPresenter = ContactUsPresenter(this, mCustomDialog)

        //To get Contact Number from Server
        getContactNumberFromServer()

        //Set up Screen theme
        setScreenTheme()

        //Apply Validation on Subject + Message

        mContactUsPresenter.applyDefaultValidation()

        // If subjects come back, populateContactSubjects replaces the text subject field with a
        // spinner.
        getContactSubjectsFromServer()

        //To set Listener for the views
        setListener()
    }

    /**
     * These codes match the ones passed to isInternetConnected: 0 for the phone and subject
     * fetches, 1 for mail. Code 0 refetches the contact number, and the subjects if none loaded.
     */
    override fun Retry(which: Int) {
        when (which) {
            0 -> {
                getContactNumberFromServer()
                if (!hasSubjectList) {
                    getContactSubjectsFromServer()
                }
            }
            1 -> {
                sendMailToUser()
            }
        }
    }

    override fun showErrorLayout(errorMessage: String, which: Int) {
        // Both branches hide the mail form; any code other than 0 also hides the phone icon, so a
        // failure with code 0 leaves dialling available.
        if (which == 0) {
            cl_contact_mail_layout.visibility = View.GONE
            btn_contact_via_mail.visibility = View.GONE
        } else {
            cl_contact_mail_layout.visibility = View.GONE
            btn_contact_via_mail.visibility = View.GONE
            il_contact_bar.findViewById<TextView>(R.id.ivAddReferral).visibility = View.GONE
        }
        AppConstants.setErrorLayoutVisible(il_contact_empty_message, errorMessage)
    }

    override fun errorMessage(message: String) {
        showToast(message)
    }

    override fun readContactSuccess(contactNumbers: String) {
        phoneNoList = emptyList()
        // Removes every square bracket and splits on commas, so "[111, 222]" gives "111" and "
        // 222" with the space kept; an empty string yields one empty entry.
        phoneNoList = contactNumbers.replace("[", "").replace("]", "")
                .split(",")
    }

    // Receive Success msg from Server
    override fun sendMailResponseMessage(message: String) {
        showToast(message)
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // Validation runs only when a field loses focus; 0 and 1 tell the presenter which field it
        // is checking.
        when (view?.id) {
            R.id.ed_contact_subject -> {
                if (!hasFocus) {
                    mContactUsPresenter.fieldValidationFrom(ed_contact_subject, 0, til_contact_subject, "Subject")
                }
            }
            R.id.ed_contact_message -> {
                if (!hasFocus) {
                    mContactUsPresenter.fieldValidationFrom(ed_contact_message, 1, til_contact_message, "Message")
                }
            }
        }
    }

    private fun setScreenTheme() {

        ComponentColor.setButtonBorderDrawable(btn_contact_via_mail)
        // The !! throws if the preference getter returns null.
        ComponentColor.setTextColor(btn_contact_via_mail, AdvocatePreference.getStringValue(WebKeys.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.key, "")!!)
        ComponentColor.setInputTextLayoutAndInputEditLayout(ed_contact_subject, til_contact_subject)
        ComponentColor.setInputTextLayoutAndInputEditLayout(ed_contact_message, til_contact_message)
    }

    /**
     * Called only from populateContactSubjects, once the spinner and its hint are shown.
     */
    private fun setScreenMultipleSubjectTheme() {
        ComponentColor.setSpinnerLayout(sp_select_contact_subject)
        ComponentColor.setTextColor(tv_spinner_hint_text, AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key, "")!!)
    }

    private fun getContactNumberFromServer() {
        // Code 0 here, so a Retry with 0 repeats this fetch.
        val isNetConnected = AppConstants.isInternetConnected(mContext, this, cl_contact_us_main, 0)
        if (isNetConnected) {
            mContactUsPresenter.getContactPhone()

        }
    }

    private fun getContactSubjectsFromServer() {
        val isNetConnected = AppConstants.isInternetConnected(mContext, this, cl_contact_us_main, 0)
        if (isNetConnected) {
            mContactUsPresenter.getContactSubjects()

        }
    }

    private fun setListener() {
        ed_contact_message.onFocusChangeListener = this
        ed_contact_subject.onFocusChangeListener = this
        btn_contact_via_mail.setOnClickListener {
            sendMailToUser()
        }
        il_contact_bar.findViewById<TextView>(R.id.ivAddReferral).setOnClickListener {
            // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
            if (phoneNoList.size == 1) {
                startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNoList[0].toString(), null)))
            } else {
                // Inside the click lambda, it is the tapped icon, so this records its top-left
                // corner in screen coordinates.
                point = IntArray(2).also { location -> it.getLocationOnScreen(location) }.let { Point(it[0], it[1]) }
                showPopup(mActivity, point)
            }
        }
    }

    private fun sendMailToUser() {
        // Code 1 here, so a Retry with 1 re-runs the whole send, validation included.
        val checkInternetConnectionForMail = AppConstants.isInternetConnected(mContext, this, cl_contact_us_main, 1)
        if (checkInternetConnectionForMail) {

            // The spinner is checked when subjects were loaded, otherwise the typed subject.
            if (hasSubjectList) {
                mContactUsPresenter.fieldSpinnerValidationForm(tv_spinner_hint_text, sp_select_contact_subject.selectedItem, sp_select_contact_subject)
            } else {
                mContactUsPresenter.fieldValidationFrom(ed_contact_subject, 0, til_contact_subject, "Subject")
            }
            // The return values of these validation calls are not used here; the form is always
            // built and handed to sendMailValidation.
            mContactUsPresenter.fieldValidationFrom(ed_contact_message, 1, til_contact_message, "Message")
            val mailFormMap = HashMap<String, String>()
            // With the placeholder selected, the subject sent is the empty string.
            mailFormMap["subject"] = if (hasSubjectList) sp_select_contact_subject.selectedItem.toString() else ed_contact_subject.text.toString().trim()
            mailFormMap["comment"] = ed_contact_message.text.toString().trim()
            // Both user_id and the company id are read from preferences on each send; !! throws if
            // a getter returns null.
            val accessToken = AdvocatePreference.getStringValue("user_id", "")
            mailFormMap["user_id"] = accessToken!!
            mailFormMap[WebKeys.DesignAPIKeys.COMPANY_ID.key] = AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.COMPANY_ID.key, "")!!
            mContactUsPresenter.sendMailValidation(mailFormMap)

        }
    }

    /**
     * Builds a fresh popup on each call, listing every number in phoneNoList.
     */
    private fun showPopup(context: Activity, p: Point) {
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.pop_phone_layout,
                null, false)


        // Creating the PopupWindow
        val popup = PopupWindow(context)
        popup.contentView = layout
        // Fixed pixel size, independent of screen density.
        popup.width = 500
        popup.height = 650
        // Focusable, so the popup receives key events such as back.
        popup.isFocusable = true

        // Setting animation style
        popup.animationStyle = R.style.popup_window_animation_phone
        val popupItemsRecycleView = layout.findViewById<View>(R.id.rv_phone_listing) as RecyclerView
        popupItemsRecycleView.layoutManager = LinearLayoutManager(context)
        popupItemsRecycleView.adapter = ContactUsAdpater(phoneNoList)
        // Anchored to the decor view with no gravity, so x and y are screen offsets; adding
        // actionBarSize moves it down by the action bar height.
        popup.showAtLocation(context.window.decorView, Gravity.NO_GRAVITY, p.x, p.y + actionBarSize)
    }

    /**
     * Shows the free-text subject field and hides the drop-down.
     */
    override fun showSubjectField() {
        til_contact_subject!!.visibility = View.VISIBLE
        til_contact_subject_dropdown!!.visibility = View.GONE
    }

    override fun populateContactSubjects(options: List<String>) {
        //To show view
        hasSubjectList = true
        til_contact_subject_dropdown!!.visibility = View.VISIBLE
        til_contact_subject!!.visibility = View.GONE
        setScreenMultipleSubjectTheme()

        val spinnerArray = ArrayList<String>()
        // Kept so the listener can tell the appended placeholder from a real subject.
        subjectListSize = options.size
        spinnerArray.clear()
        for (i in options) {
            spinnerArray.add(i)
        }
        // Empty last entry stands for "no subject selected yet"
        spinnerArray.add("")
        //To populate Subject in Spinner
        val themeColor = Color.parseColor(AdvocatePreference.getStringValue(WebKeys.DesignAPIKeys.APP_TEXT_COLOR.key, "")!!)
        val adapter = CustomArrayAdapter(mContext, R.layout.spinner_item, spinnerArray, themeColor)
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        // The drop-down takes the spinner's width at this moment.
        sp_select_contact_subject.dropDownWidth = sp_select_contact_subject.width
        sp_select_contact_subject.adapter = adapter
        sp_select_contact_subject.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Only the placeholder hides the hint; with 3 subjects, position 3 hides it and
                // 0–2 validate. If the list is empty, the guard sends the lone placeholder at 0 to
                // the else branch.
                if (subjectListSize > 0 && position == subjectListSize) {
                    tv_spinner_hint_text!!.text = getString(R.string.select_subject)
                    tv_spinner_hint_text!!.visibility = View.INVISIBLE
                } else {
                    tv_spinner_hint_text!!.text = getString(R.string.subject)
                    tv_spinner_hint_text!!.visibility = View.VISIBLE
                    // Passes the selected position, while sendMailToUser passes the selected item.
                    mContactUsPresenter.fieldSpinnerValidationForm(tv_spinner_hint_text, sp_select_contact_subject.selectedItemPosition, sp_select_contact_subject)
                    ed_contact_message.clearFocus()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                tv_spinner_hint_text!!.text = getString(R.string.select_subject)
                tv_spinner_hint_text!!.visibility = View.INVISIBLE
            }
        }
        // Starts the spinner on the blank placeholder, the last entry.
        sp_select_contact_subject.setSelection(spinnerArray.size - 1)

    }
}
