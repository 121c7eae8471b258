package com.meldelia.ui.dashborad

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meldelia.R
import com.meldelia.baseclass.BaseFragment
import com.meldelia.utils.AppConstants

/**
 * Tablet home: the dashboard of the signed-in advocate or sales rep.
 */
class DashBoardFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(
            if (AppConstants.isSalesRepUserLogged(true)) R.layout.app_bar_main_sales_rep else R.layout.app_bar_main,
            container, false
        )

    override fun init() {
    }
}
