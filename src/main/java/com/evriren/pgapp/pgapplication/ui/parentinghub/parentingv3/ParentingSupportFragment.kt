/*
 * Shows the daily high five's headline and the support content of its first card. After the
 * activity is created, it sets the bottom spacer's top margin and then observes
 * fetchStateLiveData. Long support content is shortened by the view model and followed by the
 * truncation text, and the final text is trimmed. The three inherited bindings are overridden to
 * null, and the inherited hooks onBindingReady, loadData and onExit do nothing here.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3

import android.os.Bundle
import com.evriren.pgapp.api.responses.DailyHighFive
import com.evriren.pgapp.pgapplication.databinding.ParentingHubArticleHeaderBinding
import com.evriren.pgapp.pgapplication.databinding.BabyMilestoneBinding
import com.evriren.pgapp.pgapplication.databinding.ErrorScreenBinding
import com.evriren.pgapp.pgapplication.utilities.extensions.getFragmentDimension
import com.evriren.pgapp.pgapplication.utilities.extensions.getFragmentString
import com.evriren.pgapp.pgapplication.utilities.extensions.observe
import com.evriren.pgapp.pgapplication.utilities.extensions.setMargins
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class ParentingSupportFragment : BaseParentingFragment(R.layout.fragment_parenting_v3_support) {
    companion object {
        fun newInstance() = ParentingSupportFragment()
    }

    override val articleHeaderBinding: ParentingHubArticleHeaderBinding? = null

    override val babyMilestoneBinding: BabyMilestoneBinding? = null

    override val errorScreenBinding: ErrorScreenBinding? = null

    private val binding by viewBinding(SupportBindingFunction)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The margin is applied before observation starts, so it is in place before any content is
        // shown.
        applyBottomMargin()
        observeViewModel()
    }

    override fun onBindingReady() {
    }

    override fun loadData() {
    }

    override fun onExit() {
    }

    private fun observeViewModel() {
        // This assumes every emitted fetch state carries a DailyHighFive as its data. Each
        // emission rewrites the headline and the support text.
        viewModel.fetchStateLiveData.observe(viewLifecycleOwner) { fetchState ->
            showDailyHighFive(fetchState.data as DailyHighFive)
        }
    }

    private fun showDailyHighFive(dailyHighFive: DailyHighFive) = with(binding) {
        headlineText.text = dailyHighFive.headline
        // Only the first card's support content is shown. With an empty card list only the
        // headline is shown.
        dailyHighFive.dailyHighFiveCards.firstOrNull()?.let { showSupportContent(it.supportContent) }
    }

    private fun applyBottomMargin() = with(binding) {
        bottomViewForFrame.setMargins(top = getFragmentDimension(R.dimen.parenting_support_container_frame_margin_bottom))
    }

    private fun showSupportContent(supportContent: String) = with(binding) {
        // The view model decides whether the truncation text is appended. Content goes through
        // truncateSupportContent in both branches.
        if (viewModel.isSupportContentLong(supportContent)) {
            supportContentText.text = viewModel.truncateSupportContent(supportContent) +
                getFragmentString(
                    R.string.parenting_v3_daily_high_five_truncate_text
                )
        } else {
            supportContentText.text = viewModel.truncateSupportContent(supportContent)
        }
        // Trimming runs after the suffix is added, so it removes leading and trailing whitespace
        // from the combined text, not just from the content.
        supportContentText.text = supportContentText.text?.toString()?.trim()
    }
}
