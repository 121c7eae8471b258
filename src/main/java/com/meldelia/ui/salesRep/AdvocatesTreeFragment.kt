package com.meldelia.ui.salesRep

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doOnTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.meldelia.baseclass.BaseFragment
import com.meldelia.database.DBHelper
import com.meldelia.databinding.ActivityAdvocatesTreeBinding
import com.meldelia.model.AdvocateTreeNode
import com.meldelia.model.ReferralDetails
import com.meldelia.utils.ComponentColor
import com.meldelia.web.WebKeys

/**
 * A sales rep's advocates tree: the rep's advocates, searchable by name, each opening onto its
 * referrals and their status. The tablet shows it at advocatesTreeFragment, the phone in
 * AdvocatesTreeActivity.
 */
class AdvocatesTreeFragment : BaseFragment(), AdvocatesTreeView {

    private lateinit var binding: ActivityAdvocatesTreeBinding
    private lateinit var presenter: AdvocatesTreePresenter
    private var advocates = listOf<AdvocateTreeNode>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityAdvocatesTreeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun init() {
        if (!WebKeys.localNavStack.contains("activity_advocates_tree")) WebKeys.localNavStack.add("activity_advocates_tree")
        ComponentColor.setNavigationBarTheme(binding.nlAdvocatesTree.root, 1, mContext, binding.ivAdvocatesTreeMain)
        ComponentColor.setNavigationRightSideView(binding.nlAdvocatesTree.root)
        binding.nlAdvocatesTree.textTitle.text = DBHelper.getTitleName("left_advocates", mCompanyCode, "Advocates")
        binding.nlAdvocatesTree.imgBack.setOnClickListener {
            WebKeys.localNavStack.remove("activity_advocates_tree")
            mActivity.onBackPressedDispatcher.onBackPressed()
        }
        binding.rvAdvocatesTree.layoutManager = LinearLayoutManager(mContext)
        binding.edAdvocateListSearch.doOnTextChanged { _, _, _, _ -> showTree() }
        presenter = AdvocatesTreePresenter(this, mCustomDialog)
        presenter.loadAdvocatesTree()
    }

    /**
     * Type 1 is the tree (the rep's advocates), which then loads the referrals; type 2 the referrals,
     * now in WebKeys' lists.
     */
    override fun onSuccess(body: Any, type: Int) {
        if (type == 1) {
            advocates = Gson().fromJson(Gson().toJson(body), Array<AdvocateTreeNode>::class.java).toList()
            presenter.loadLeads()
        } else {
            showTree()
        }
    }

    override fun showErrorMessage(message: String) {
        showToast(message)
    }

    private fun showTree() {
        val referrals = HashMap<String, MutableList<Pair<ReferralDetails, String>>>()
        for ((status, list) in listOf(
            "Unverified" to WebKeys.unverifiedReferralList, "Working" to WebKeys.workingReferralList,
            "Verified" to WebKeys.verifiedReferralList, "Sold" to WebKeys.soldReferralList,
            "Closed" to WebKeys.closedReferralList
        )) {
            list.forEach { referrals.getOrPut(it.affiliate_id) { ArrayList() }.add(it to status) }
        }
        val search = binding.edAdvocateListSearch.text.toString().trim()
        binding.rvAdvocatesTree.adapter =
            AdvocatesTreeAdapter(advocates.filter { it.fullName.orEmpty().contains(search, ignoreCase = true) }, referrals)
    }
}
