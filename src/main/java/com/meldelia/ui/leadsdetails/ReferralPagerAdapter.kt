package com.meldelia.ui.leadsdetails

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The referral history tabs. Each page gets its status key as argument "flow" and whether the
 * screen picks a referral to share as "isShareReferralHistory".
 */
class ReferralPagerAdapter(fm: FragmentManager, private val isShareReferralHistory: Boolean) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    fun addFragment(fragment: Fragment, title: String, flow: String) {
        fragment.arguments = Bundle().apply {
            putString("flow", flow)
            putBoolean("isShareReferralHistory", isShareReferralHistory)
        }
        fragments.add(fragment)
        titles.add(title)
    }

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
