/*
 * The settings screen. init fills the navigation bar and the user card from AdvocatePreference,
 * then wires the action rows. Profile, password and deletion go through open, which uses the
 * navigation graph on a tablet and an activity on a phone, with the same arguments. The update row
 * asks the Play in-app update manager for a flexible update. Logout is left to
 * AppConstants.userLogOut, which ends the session and restarts the app.
 */
package com.meldelia.ui.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.meldelia.R
import com.meldelia.application.AdvocateApp
import com.meldelia.baseclass.BaseFragment
import com.meldelia.constants.AdvocatePreference
import com.meldelia.database.DBHelper
import com.meldelia.databinding.ActivitySettingBinding
import com.meldelia.ui.changepassword.ChangePasswordActivity
import com.meldelia.ui.createaccount.CreateAccountActivity
import com.meldelia.ui.updateprofile.AccountDeletionActivity
import com.meldelia.utils.AppConstants
import com.meldelia.utils.ComponentColor
import com.meldelia.web.WebKeys

/**
 * Settings: the signed-in user's card and the account actions. The tablet opens them in its graph,
 * the phone (SettingActivity) in their screens.
 */
class SettingFragment : BaseFragment() {

    private lateinit var binding: ActivitySettingBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivitySettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun init() {
        ComponentColor.setNavigationBarTheme(binding.ilSettingNavigationBar.root, 1, mContext, binding.ivSettingMain)
        ComponentColor.setNavigationRightSideView(binding.ilSettingNavigationBar.root)
        binding.ilSettingNavigationBar.textTitle.text = DBHelper.getTitleName("left_settings", mCompanyCode, "Setting")
        binding.ilSettingNavigationBar.imgBack.setOnClickListener { mActivity.onBackPressedDispatcher.onBackPressed() }

        // First and last name joined by one space; with both missing the card shows a single
        // space.
        binding.tvSettingUserName.text = AdvocatePreference.getStringValue("firstname", "") + " " +
                AdvocatePreference.getStringValue("lastname", "")
        binding.tvSettingUserEmail.text = AdvocatePreference.getStringValue("email", "")
        // Empty parts are dropped before joining, e.g. street1 "1 Main St" and city "Springfield"
        // with the rest empty give "1 Main St, Springfield".
        binding.tvSettingUserAddress.text = listOf("street1", "street2", "city", "state", "zip")
            .map { AdvocatePreference.getStringValue(it, "") }.filter { it.isNotEmpty() }.joinToString(", ")
        val image = AdvocatePreference.getStringValue("image", "")
        // With no stored image the layout's own icon stays.
        if (image.isNotEmpty()) Glide.with(this).load(image).into(binding.ivUserProfileIcon)

        // All five action icons are drawn with the icon font.
        for (icon in listOf(binding.tvFaChangeProfile, binding.tvFaChangePassword, binding.tvFaCheckUpdate,
            binding.tvFaDelete, binding.tvFaLogout)) {
            icon.typeface = AdvocateApp.fontAwesome
        }

        // One listener for both the card and the profile row; it opens the account form with
        // accountType "update" on either device.
        val profile = View.OnClickListener {
            open(R.id.createAccountFragment, CreateAccountActivity::class.java, Bundle().apply { putString("accountType", "update") })
        }
        binding.cvSettingUserProfile.setOnClickListener(profile)
        binding.llSettingUpdateProfile.setOnClickListener(profile)
        binding.llSettingChangePassword.setOnClickListener {
            open(R.id.action_global_changePasswordFragment, ChangePasswordActivity::class.java)
        }
        binding.llSettingDelete.setOnClickListener {
            open(R.id.accountDeletionFragment, AccountDeletionActivity::class.java)
        }
        binding.llSettingCheckUpdate.setOnClickListener { checkUpdate() }
        binding.llSettingUserLogOut.setOnClickListener {
            AppConstants.userLogOut(mActivity, mCustomDialog)
        }
    }

    /**
     * The tablet's destination, or on the phone its screen, with the same arguments.
     */
    private fun open(destination: Int, screen: Class<out Activity>, args: Bundle = Bundle()) {
        // Tablet: navigate to the destination with args. Phone: start the activity with the same
        // args as extras, so both hosts read the same keys.
        if (isTablet()) {
            findNavController().navigate(destination, args)
        } else {
            startActivity(Intent(mActivity, screen).putExtras(args))
        }
    }

    /**
     * The resource marks large layouts; WebKeys.disableTablet forces the phone path even there.
     */
    private fun isTablet(): Boolean = resources.getBoolean(R.bool.isTablet) && !WebKeys.disableTablet

    private fun checkUpdate() {
        // Without an update manager the tap does nothing, not even the toast.
        val manager = AdvocateApp.appUpdateManager ?: return
        manager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                // The flow runs on top of the host activity with default flexible options.
                manager.startUpdateFlow(info, mActivity, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))
            } else {
                showToast("No Update available")
            }
        }.addOnFailureListener { showToast(it.message.toString()) }
    }
}
