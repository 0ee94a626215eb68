/*
 * Gives ViewPager2 one OnboardingFragment per DynamicOnBoardingSequence in a fixed list, built
 * through the fragment factory. getItem returns null for positions outside the list instead of
 * throwing.
 */
package com.evriren.pgapp.pgapplication.ui.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evriren.pgapp.pgapplication.ui.splashpreselector.DynamicOnBoardingSequence

class OnboardingPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val items: List<DynamicOnBoardingSequence>
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment {
        return OnboardingFragment.newInstance(items[position])
    }
    fun getItem(position: Int): DynamicOnBoardingSequence? {
        return items.getOrNull(position)
    }
}
