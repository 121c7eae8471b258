package com.meldelia.ui.setting

import com.meldelia.R
import com.meldelia.baseclass.BaseActivity

/**
 * The phone's settings, opened by the home's settings icon: SettingFragment, the tablet's
 * settingFragment, fills the screen.
 */
class SettingActivity : BaseActivity() {

    override fun getLayout(): Int = R.layout.activity_setting_host

    override fun init() {
    }
}
