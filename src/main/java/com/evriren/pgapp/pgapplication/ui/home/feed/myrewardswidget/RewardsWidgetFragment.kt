/*
 * Shows a home-feed card with the user's reward count, taken from the shared feed view model, and
 * sends taps on the card to either the user's rewards or the rewards catalogue. When the view is
 * created, updateRewardCounter picks one of three displays for the count and setupCardClick
 * subscribes to card taps. Both read the count from feedViewModel at the moment they run, so a tap
 * acts on the value returned then rather than the one shown at creation.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.myrewardswidget

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import com.evriren.pgapp.pgapplication.databinding.MyRewardsWidgetFragmentBinding
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.home.feed.FeedBaseFragment
import com.evriren.pgapp.pgapplication.utilities.extensions.getFragmentString
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.setCustomFont
import com.evriren.pgapp.pgapplication.utilities.extensions.setSemiBoldSpans
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class RewardsWidgetFragment : FeedBaseFragment() {

    private val binding by viewBinding(MyRewardsWidgetFragmentBinding::bind)

    companion object {
        fun newInstance() = RewardsWidgetFragment()
    }

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.my_rewards_widget_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateRewardCounter()
        setupCardClick()
    }

    /**
     * Uses the plural key above one and the singular key otherwise, then swaps the [REWARDS_COUNT]
     * placeholder for the number; for example, 3 gives the plural text with "3", while 1 gives the
     * singular text with "1".
     */
    private fun formatRewardCount(rewardsCount: Int): String {
        val baseText = getTranslatedText(
            if (rewardsCount > 1)
                "catalogue_reward_home_widget_reward_count_plural"
            else
                "catalogue_reward_home_widget_reward_count_singular"
        )

        return baseText.replace("[REWARDS_COUNT]", "$rewardsCount")
    }

    private fun updateRewardCounter() {
        val rewardsCount = feedViewModel.getMyRewardsCount()

        // Cases are checked in order: the error marker, then a positive count that fills and shows
        // the counter, then everything else (zero or other negatives), which hides the counter and
        // shows the no-rewards description in the default font.
        when {
            // -9999 marks a failed rewards request
            rewardsCount == -9999 -> {
                binding.counterText.translate("catalogue_reward_home_widget_reward_count_api_error")
                binding.counterText.show()
                binding.descriptionText.translate("catalogue_reward_home_widget_description")
                binding.descriptionText.setCustomFont(getFragmentString(R.string.semi_bold_font))
            }
            rewardsCount > 0 -> {
                binding.counterText.text = formatRewardCount(rewardsCount)
                binding.counterText.show()
                binding.descriptionText.translate("catalogue_reward_home_widget_description")
                binding.descriptionText.setCustomFont(getFragmentString(R.string.semi_bold_font))
            }
            else -> {
                binding.counterText.hide()
                binding.descriptionText.setSemiBoldSpans(getTranslatedText("catalogue_reward_home_widget_description_no_rewards"))
                binding.descriptionText.setCustomFont(getFragmentString(R.string.default_font))
            }
        }
    }

    private fun setupCardClick() {
        // throttleFirst passes only the first tap in each 500 ms window, so a quick double tap
        // opens one screen, and results arrive on the main thread because the handler drives
        // activity navigation.
        RxView.clicks(binding.cardViewMyRewardsWidget)
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Taps do nothing unless the host is HomeActivity.
                if (activity is HomeActivity) {
                    val rewardsCount = feedViewModel.getMyRewardsCount()
                    // Any count other than -1 or 0 records hasRewards as true and opens My
                    // Rewards; otherwise it records false and opens the catalogue, setting the
                    // flag before navigating.
                    if (rewardsCount != -1 && rewardsCount != 0) {
                        feedViewModel.setHasRewards(true)
                        (activity as HomeActivity).openMyRewards()
                    } else {
                        feedViewModel.setHasRewards(false)
                        (activity as HomeActivity).openRewardsCatalog()
                    }
                }
            }
    }
}
