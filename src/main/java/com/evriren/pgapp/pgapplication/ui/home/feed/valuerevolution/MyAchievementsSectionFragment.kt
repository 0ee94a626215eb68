/*
 * Feed section that opens the badges list when its root layout is tapped, and records that tap
 * through the feed view model. onViewCreated wires the throttled click stream first. It then sets
 * content descriptions and passes four views to focusViews with a delay of 3000.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import com.evriren.pgapp.pgapplication.databinding.FragmentMyAchievementsSectionBinding
import com.evriren.pgapp.pgapplication.ui.badges.BadgesAchievementsActivity
import com.evriren.pgapp.pgapplication.ui.home.feed.FeedBaseFragment
import com.evriren.pgapp.pgapplication.utilities.extensions.CallbackConsumer
import com.evriren.pgapp.pgapplication.utilities.extensions.focusViews
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

class MyAchievementsSectionFragment : FeedBaseFragment() {

    private val binding: FragmentMyAchievementsSectionBinding by viewBinding(
        FragmentMyAchievementsSectionBinding::bind
    )

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_achievements_section
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // throttleFirst keeps the first tap and drops any others within the next 500 ms, so a
        // quick double tap launches the activity only once.
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.rootLayout).throttleFirst(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackConsumer {
                // With no attached activity the launch is skipped, but the tap is still tracked
                // below.
                activity?.also {
                    BadgesAchievementsActivity.launch(it, "OPEN_BADGES_LIST")
                }
                feedViewModel.trackAchievementsCta()
            })
         setupAnimations()
    }

    private fun setupAnimations() {
        val viewList = mutableListOf<View>()
        binding.myBadgesHfImage.contentDescription = getTranslatedText("axe_my_achievements_main_image")
        binding.forwardArrow.contentDescription = getTranslatedText("axe_my_achievements_forward_btn")
        viewList.add(binding.myBadgesHfImage)
        viewList.add(binding.myBadgesHeading)
        viewList.add(binding.myBadgesDesc)
        viewList.add(binding.forwardArrow)
        // The order of the adds sets the order handed to focusViews: image, heading, description,
        // then arrow.
        viewList.focusViews(delay = 3000)
    }

    companion object {
        fun newInstance(): MyAchievementsSectionFragment{
            return MyAchievementsSectionFragment()
        }
    }
}
