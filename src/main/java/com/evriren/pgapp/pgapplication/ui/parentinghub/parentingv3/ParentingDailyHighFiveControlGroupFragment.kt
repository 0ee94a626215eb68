package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3

import android.os.Bundle
import android.view.View
import com.evriren.pgapp.pgapplication.databinding.ParentingHubArticleHeaderBinding
import com.evriren.pgapp.pgapplication.databinding.BabyMilestoneBinding
import com.evriren.pgapp.pgapplication.databinding.ErrorScreenBinding
import com.evriren.pgapp.pgapplication.databinding.FragmentParentingV3DailyHighFiveControlGroupBinding
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

/**
 * Every binding hook returns null, so header margins and the error screen do nothing here. This
 * fragment only hosts a child.
 */
open class ParentingDailyHighFiveControlGroupFragment :
    BaseParentingFragment(
        layoutRes = R.layout.fragment_parenting_v3_daily_high_five_control_group
    ) {
    companion object {
        fun newInstance() = ParentingDailyHighFiveControlGroupFragment()
    }

    private val binding by viewBinding(FragmentParentingV3DailyHighFiveControlGroupBinding::bind)

    /**
     * The child is chosen once, in onCreate; the V3 flag is checked only when feature B is enabled.
     * Without feature B the layout is hidden once the view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (viewModel.isFeatureBEnabled()) {
            if (viewModel.isFeatureV3Enabled()) {
                showDailyHighFiveVariantAFragment()
            } else {
                showDailyHighFiveFragment()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!viewModel.isFeatureBEnabled()) {
            hideDailyHighFiveLayout()
        }
    }

    private fun hideDailyHighFiveLayout() {
        binding.dailyHighFiveFragmentLayout.root.hide()
    }

    private fun showDailyHighFiveFragment() {
        replaceChildFragment(R.id.dailyHighFiveFragmentLayout, ParentingDailyHighFiveFragment.newInstance())
    }

    private fun showDailyHighFiveVariantAFragment() {
        replaceChildFragment(R.id.dailyHighFiveFragmentLayout, ParentingDailyHighFiveVariantAFragment.create())
    }

    /**
     * These hooks are required by the base class but have no role in this container.
     */
    override fun onBindingReady() {
        // Not used
    }

    override fun loadData() {
        // Not used
    }

    override fun onExit() {
        // Not used
    }

    override val babyMilestoneBinding: BabyMilestoneBinding?
        get() = null

    override val articleHeaderBinding: ParentingHubArticleHeaderBinding?
        get() = null

    override val errorScreenBinding: ErrorScreenBinding?
        get() = null
}
