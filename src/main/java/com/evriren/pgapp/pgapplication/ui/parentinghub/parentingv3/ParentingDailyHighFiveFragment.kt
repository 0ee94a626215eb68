/*
 * Shows the daily high five card on the parenting screen. The first card from the view model's
 * daily high five data decides what appears: a DidYouKnowFragment or ParentingSupportFragment
 * child in the content layout, or the content layout is hidden. onViewCreated and loadData both
 * start the observation. On success, showDailyHighFive routes the card. On error, the base class's
 * error handling runs and the view model is told the load failed. onBindingReady shows a shimmer
 * and hides the content. onExit reverses both.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3

import android.os.Bundle
import android.view.View
import com.evriren.pgapp.api.responses.DailyHighFive
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.pgapplication.databinding.ParentingHubArticleHeaderBinding
import com.evriren.pgapp.pgapplication.databinding.BabyMilestoneBinding
import com.evriren.pgapp.pgapplication.databinding.ErrorScreenBinding
import com.evriren.pgapp.pgapplication.databinding.FragmentParentingV3DailyHighFiveControlGroupBinding
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.observeLiveData
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.pg.clubpampers.android.pl.R

class ParentingDailyHighFiveFragment : BaseParentingFragment(R.layout.fragment_parenting_v3_daily_high_five_control_group) {

    companion object {
        fun newInstance() = ParentingDailyHighFiveFragment()
    }

    private val binding by viewBinding(FragmentParentingV3DailyHighFiveControlGroupBinding::bind)

    /**
     * The values are compared with the card's type string. GPS has no branch of its own, so a
     * "parentingGPS" card falls to the else branch and hides the layout.
     */
    enum class ParentingCardType(val value: String) {
        DO_YOU_KNOW("doYouKnow"),
        SUPPORT("support"),
        GPS("parentingGPS")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeDailyHighFive()
    }

    private fun observeDailyHighFive() {
        // The success value is cast to a nullable DailyHighFive, and a null value leaves the
        // screen unchanged. On error, handleApiError runs before dailyHighFiveFailed.
        observeLiveData(viewModel.dailyHighFive(), onSuccess = { showDailyHighFive(it as DailyHighFive?) }, onError = { error: ApiResponse<*>? ->
            handleApiError(title3, error)
            viewModel.dailyHighFiveFailed()
        })
    }

    private fun showDailyHighFive(dailyHighFive: DailyHighFive?) {
        dailyHighFive?.let {
            val parentingHubContents = it.dailyHighFiveCards
            // Only the first card is shown. With no card, or an empty type or title, nothing
            // changes: the layout is neither filled nor hidden.
            val contentData = parentingHubContents.firstOrNull() ?: return
            // Both type and title must be non-empty for the card to be routed, although the title
            // itself is not used here. For example, type "support" with title "" skips routing and
            // leaves the layout as it was.
            if (contentData.type.isNonEmpty() && contentData.title.isNonEmpty())
                when (contentData.type) {
                    // Only the emptiness of the content string is checked. The child fragment is
                    // created without arguments, so the string itself is not passed on.
                    ParentingCardType.SUPPORT.value -> openSupportFragment(contentData.supportContent)
                    ParentingCardType.DO_YOU_KNOW.value -> openDoYouKnowFragment(contentData.doYouKnowContent)
                    else -> hideContent()
                }
        }
    }

    private fun hideContent() {
        binding.dailyHighFiveFragmentLayout.root.hide()
    }

    private fun openDoYouKnowFragment(doYouKnowContent: String?) {
        if(doYouKnowContent.isNonEmpty()){
            val fragment = DidYouKnowFragment.Companion.newInstance()
            // The child fragment goes into the included content layout. A support card arriving
            // later takes the same container.
            replaceChildFragment(R.id.dailyHighFiveFragmentLayout, fragment)
        }else{
            hideContent()
        }
    }

    private fun openSupportFragment(supportContent: String?) {
        if(supportContent.isNonEmpty()) {
            val fragment = ParentingSupportFragment.Companion.newInstance()
            replaceChildFragment(R.id.dailyHighFiveFragmentLayout, fragment)
        }else{
            hideContent()
        }
    }

    override fun onBindingReady() {
        // This is the loading state. The shimmer runs and the content layout stays hidden until
        // onExit shows it again.
        binding.shimmerViewContainer.apply {
            show()
            binding.dailyHighFiveFragmentLayout.root.hide()
            startShimmer()
        }
        // This is set every time the binding becomes ready, not only when data arrives.
        sharedViewModel.deepLinkHandler.lastVisitedScreen = "parenting_homefeed"
    }

    override fun onExit() {
        binding.shimmerViewContainer.apply {
            stopShimmer()
            hide()
            binding.dailyHighFiveFragmentLayout.root.show()
        }
    }

    override fun loadData() {
        observeDailyHighFive()
    }

    /**
     * These three base-class bindings are all null here, because this fragment supplies no
     * milestone, article header or error screen binding.
     */
    override val babyMilestoneBinding: BabyMilestoneBinding?
        get() = null

    override val articleHeaderBinding: ParentingHubArticleHeaderBinding?
        get() = null

    override val errorScreenBinding: ErrorScreenBinding?
        get() = null
}
