/*
 * Shows a daily "did you know" card from the shared view model: after the activity is created, it
 * sets the bottom frame margin and starts observing the fetch state. Each fetch state whose data
 * is a DailyHighFive or null is bound into the headline, icon, title and content views, and any
 * other payload is only logged as a warning. The content text is shortened through the view model,
 * and when it counts as long it gets a suffix string before the whole text is trimmed.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3

import android.os.Bundle
import com.evriren.pgapp.api.FetchState
import com.evriren.pgapp.api.responses.DailyHighFive
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.pgapplication.databinding.ParentingHubArticleHeaderBinding
import com.evriren.pgapp.pgapplication.databinding.BabyMilestoneBinding
import com.evriren.pgapp.pgapplication.databinding.ErrorScreenBinding
import com.evriren.pgapp.pgapplication.databinding.FragmentParentingV3DidYouKnowBinding
import com.evriren.pgapp.pgapplication.utilities.extensions.getFragmentDimension
import com.evriren.pgapp.pgapplication.utilities.extensions.getFragmentString
import com.evriren.pgapp.pgapplication.utilities.extensions.setMargins
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class DidYouKnowFragment : BaseParentingFragment(R.layout.fragment_parenting_v3_did_you_know) {
    private val binding by viewBinding(FragmentParentingV3DidYouKnowBinding::bind)
    override fun onBindingReady() {

    }

    override fun onExit() {

    }

    override fun loadData() {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupFrameMargin()
        observeFetchState()
    }

    /**
     * This screen passes no milestone, article header or error screen bindings to
     * BaseParentingFragment, so all three overrides are null.
     */
    override val babyMilestoneBinding: BabyMilestoneBinding? = null
    override val articleHeaderBinding: ParentingHubArticleHeaderBinding? = null
    override val errorScreenBinding: ErrorScreenBinding? = null

    private fun observeFetchState() {
        // Observing with viewLifecycleOwner ties the observer to the view, so updates stop once
        // the view is destroyed.
        viewModel.fetchStateLiveData.observe(viewLifecycleOwner) { state ->
            handleFetchState(state)
        }
    }

    private fun handleFetchState(state: FetchState<*>) {
        // A null data value also reaches bindDailyHighFive, which then leaves every view
        // unchanged.
        when (state.data) {
            is DailyHighFive?, null -> bindDailyHighFive(state.data as DailyHighFive?)
            else -> Logger.warn("NETWORK", "state.data i.e: Api Response cannot be parsed as DailyHighFive in DidYouKnowFragment")
        }
    }

    companion object {

        fun newInstance(): DidYouKnowFragment {
            return DidYouKnowFragment()
        }
    }

    private fun bindDailyHighFive(dailyHighFive: DailyHighFive?) {
        dailyHighFive?.let {
            with(binding) {
                headlineText.text = it.headline
                // Only the first card is shown. With an empty card list only the
                // headline is shown.
                val item = it.dailyHighFiveCards.firstOrNull() ?: return@with
                ViewUtils.loadImage(item.imageUrl, didYouKnowIcon, 0, 0)
                didYouKnowTitle.text = item.title
                bindContent(item.doYouKnowContent)
            }
        }
    }

    private fun setupFrameMargin() {
        binding.bottomViewForFrame.setMargins(bottom = getFragmentDimension(R.dimen.parenting_did_you_know_container_frame_margin_bottom))
    }


    private fun bindContent(khowContent: String?) {
        with(viewModel) {
            with(binding) {
                // Long content is cut by truncateSupportContent and followed by the truncate
                // string, while short content goes through the same call without the suffix.
                if (isSupportContentLong(khowContent)) {
                    didYouKnowContent.text =
                        truncateSupportContent(khowContent) + getFragmentString(R.string.parenting_v3_daily_high_five_truncate_text)
                } else {
                    didYouKnowContent.text = truncateSupportContent(khowContent)
                }
                // The trim runs after the suffix is appended, so whitespace at both ends of the
                // final text is removed, including any at the end of the suffix.
                didYouKnowContent.text = didYouKnowContent.text?.toString()?.trim()
            }
        }
    }

}
