/*
 * Shows two tabs and swaps a child fragment into the middle container to match the selected tab:
 * position 0 shows TopCashBackFragment and any other position shows CashBackFragment. The starting
 * tab is chosen from viewModel16's profile tab type when the view is created. Later selections
 * arrive through a tab listener that is attached only while the fragment is resumed. Both paths
 * finish by giving the selected tab's text a semi-bold asset font and every other tab the regular
 * one.
 */
package com.evriren.pgapp.pgapplication.ui.profile.navigation

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.evriren.pgapp.api.models.Profile
import com.evriren.pgapp.pgapplication.databinding.ProfileNavCbMiddleContainerFragmentBinding
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.google.android.material.tabs.TabLayout
import com.pg.clubpampers.android.pl.R

class ProfileNavCbMiddleContainerFragment : ProfileNavFragment2() {

    companion object {

        fun newInstance() = ProfileNavCbMiddleContainerFragment()
    }

    private val binding: ProfileNavCbMiddleContainerFragmentBinding by viewBinding(
        ProfileNavCbMiddleContainerFragmentBinding::bind
    )

    override fun getTitle3(): String =
            ProfileNavCbMiddleContainerFragment::class.java.simpleName

    /**
     * Only selection matters here; unselect and reselect do nothing, so tapping the current tab
     * does not reload its content.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            onTabChanged()
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.profile_nav_cb_middle_container_fragment, container, false)
    }

    override fun onPause() {
        super.onPause()

        // The listener is removed on pause and added on resume, so tab events reach onTabChanged
        // only while the fragment is resumed. The initial selection in onViewCreated happens
        // before the listener is attached, which is why selectTab swaps the content itself.
        binding.tabLayout.removeOnTabSelectedListener(tabSelectedListener)
    }

    override fun onResume() {
        super.onResume()

        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpTabs()
    }

    override fun onProfileReceived(profile: Profile) {
    }

    private fun setUpTabs() {
        binding.tabLayout.run {
            // Tab order fixes the positions used elsewhere: 0 is the profile tab and 1 is the
            // cashback tab.
            addTab(newTab().setText(getTranslatedText("profile_menu_profile_tab_title")))
            addTab(newTab().setText(getTranslatedText("profile_menu_cashback_tab_title")))
        }

        // A profile tab type of "CASH" opens on the cashback tab; any other value opens on the
        // profile tab.
        if (viewModel16.getProfileTabType() == "CASH") {
            selectTab(1)
        } else {
            selectTab(0)
        }
    }

    private fun updateTabTypefaces(selectedPosition: Int) {
        binding.tabLayout.apply {
            for (i in 0 until tabCount) {
                // Reaches into the tab's inner view layout. It expects a LinearLayout whose child
                // at index 1 is the TextView, and the casts throw if the layout differs.
                val tabView = (getTabAt(i)?.view as LinearLayout).getChildAt(1) as TextView
                // A new Typeface is created from assets for every tab on each call, using a font
                // path taken from string resources.
                tabView.typeface = Typeface.createFromAsset(
                    context.assets,
                    getString(
                        if (i == selectedPosition) R.string.harmonia_semi_bold
                        else R.string.harmonia_regular
                    )
                )
            }
        }
    }

    private fun onTabChanged() {
        // The position is read from the layout rather than the listener's tab argument, which is
        // nullable in the callback.
        val tabPosition = binding.tabLayout.selectedTabPosition

        if (tabPosition == 0) {
            showProfileContent()
        } else {
            showCashbackContent()
        }

        updateTabTypefaces(tabPosition)
    }

    private fun selectTab(position: Int) {
        // Throws if position has no tab; setUpTabs only passes 0 or 1, after adding two tabs.
        val tab = binding.tabLayout.getTabAt(position)!!

        tab.select()

        if (position == 0) {
            showProfileContent()
        } else {
            showCashbackContent()
        }

        updateTabTypefaces(position)
    }

    private fun showCashbackContent() {
        // replace removes whatever fragment is already in the container, and each call builds a
        // fresh instance, so the previous tab's fragment is not kept.
        childFragmentManager.beginTransaction()
            .replace(R.id.profileNavMiddleContainerLayout, CashBackFragment())
            .commit()
    }

    private fun showProfileContent() {
        childFragmentManager.beginTransaction()
            .replace(R.id.profileNavMiddleContainerLayout, TopCashBackFragment())
            .commit()
    }
}
