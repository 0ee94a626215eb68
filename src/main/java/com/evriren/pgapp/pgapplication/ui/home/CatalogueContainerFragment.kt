/*
 * Hosts a two-page pager with tabs: page 0 is the reward catalogue and page 1 is My Rewards. The
 * current page index lives in cartSize on the activity-scoped RedemptionViewModel. Selecting a
 * page writes it, and onResume reads it back after a deep-link category may have overwritten it.
 * catalogueEvent can also move the pager directly. An order-count stream from the same view model
 * updates the badge on the My Rewards tab. The page fragments are built once per fragment instance
 * and are reused whenever the view is recreated.
 */
package com.evriren.pgapp.pgapplication.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.evriren.pgapp.pgapplication.databinding.CatalogueContainerFragmentBinding
import com.evriren.pgapp.pgapplication.ui.common.components.CatalogueTabView
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.MyRewardsContentfulFragment
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.RewardCatalogueFragment
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.RewardsContentfulFragment
import com.evriren.pgapp.pgapplication.utilities.extensions.firstNonNullInt
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.evriren.pgapp.pgapplication.viewmodels.RedemptionViewModel
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class CatalogueContainerFragment : HomeControllerFragment() {

  @Inject
  lateinit var redemptionViewModelFactory: RedemptionViewModel.RedemptionViewModelFactory
  /**
   * Obtained from the activity in onCreate, so its state is shared at activity scope. If activity
   * is null at that point, this stays uninitialised and any later access throws.
   */
  lateinit var redemptionViewModel: RedemptionViewModel
  private val pageFragments: MutableList<Fragment> = mutableListOf()
  /**
   * Null until setupTabs runs. Badge updates that come before then are skipped by the safe call.
   */
  private var myRewardsTabTitle: CatalogueTabView? = null

  private val binding: CatalogueContainerFragmentBinding by viewBinding(CatalogueContainerFragmentBinding::bind)

  override fun getTitle3(): String = getTranslatedText2("notification_screen_title_offers")

  override fun shouldShowTierProgress(): Boolean = true

  override fun isRewardPointEnabled(): Boolean = false

  override fun getHeaderTitleText(): String = ""

  override fun getHeaderScreenName(): String = getTranslatedText2("catalogue_top_header_navigation_title")

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    with(viewModel) {
      onScreenCreated()
    }

    activity?.let {
      redemptionViewModel = ViewModelProvider(it, redemptionViewModelFactory).get(
          RedemptionViewModel::class.java)
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.catalogue_container_fragment, container, false)
  }

  override fun onResume() {
    super.onResume()
    // The deep-link category is applied before the page is restored. This runs on every resume, so
    // the pager returns to cartSize each time the fragment comes back.
    applyDeepLinkTab()
    setCurrentPage(redemptionViewModel.cartSize)
  }

  private fun applyDeepLinkTab() {
    // This does nothing without deep-link params or a category. "rewards" maps to 0 and
    // "my_redeemed_reward" maps to 1. Any other category keeps cartSize.
    sharedViewModel.getDeepLink()?.category?.let { category ->
      redemptionViewModel.cartSize = when (category) {
        "rewards" -> 0
        "my_redeemed_reward" -> 1
        else -> redemptionViewModel.cartSize
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val binding = binding
    super.onViewCreated(view, savedInstanceState)
    // The adapter must be set before setupTabs, because setupWithViewPager builds the tabs from it
    // and getTabAt(0) and getTabAt(1) would otherwise return null. The tabs must also exist before
    // observeTabCount runs, so that the badge view is in place.
    setupPager(binding)
    setupTabs(binding)
    observeSelectedPage()
    observeTabCount()
  }

  // A tap on the header's coupon timer while the catalogue page is shown moves the pager to My
  // Rewards, where the timer's coupon is.
  fun refreshCatalogue() {
    setCurrentPage(1)
  }

  private fun setupPager(binding: CatalogueContainerFragmentBinding) {
    // The list is filled only once per fragment instance, so a view recreated from the back stack
    // reuses the same two fragments. For the same reason, the rewards-v2 flag is read only on the
    // first fill.
    if (pageFragments.isEmpty()) {
      pageFragments.add(
              if (isRewardsV2Enabled()) RewardCatalogueFragment.create()
              else RewardsContentfulFragment.newInstance()
      )
      pageFragments.add(MyRewardsContentfulFragment.newInstance())

    }
    binding.containerViewPager.adapter = TabPagerAdapter(childFragmentManager, pageFragments)
  }

  private fun observeTabCount() {
    with(redemptionViewModel) {
      orderCountLiveData.observe(viewLifecycleOwner) {
        updateMyRewardsBadge(it.firstNonNullInt())
      }
    }
  }

  private fun observeSelectedPage() {
    with(redemptionViewModel) {
      catalogueEvent.observe(viewLifecycleOwner) {
        // catalogueEvent must emit a page index, because the !! throws on null.
        setCurrentPage(it!! as Int)
      }
    }
  }

  private fun updateMyRewardsBadge(count: Int) {
    myRewardsTabTitle?.updateTitleText(key = getMyRewardsTabTitle(), tabItemCount = count)
  }

  private fun setCurrentPage(page: Int) {
    binding.containerViewPager.setCurrentItem(page, true)
  }

  private fun addPageChangeListener(binding: CatalogueContainerFragmentBinding) {
    binding.containerViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
      override fun onPageScrollStateChanged(state: Int) {

      }

      override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

      }

      // Stores the selected index in cartSize so the next onResume returns to this page, then
      // reports the tab change.
      override fun onPageSelected(pageSelected: Int) {
        redemptionViewModel.run {
          cartSize = pageSelected
          trackCatalogueTabCta(sectionNameForIndex(pageSelected), pageNameForIndex(pageSelected))
        }
      }
    })
  }

  private fun setupTabs(binding: CatalogueContainerFragmentBinding) {
    binding.containerTabLayout.run {
      // setupWithViewPager replaces the tabs with ones built from the adapter, so the custom views
      // must be assigned after this call.
      setupWithViewPager(binding.containerViewPager)
      // Catalogue tab
      getTabAt(0)?.customView = CatalogueTabView.create(
          context, getCatalogueTabTitle())

      // My rewards tab
      myRewardsTabTitle = CatalogueTabView.create(
          context, getMyRewardsTabTitle())
      getTabAt(1)?.customView = myRewardsTabTitle

      // The listener is registered on the newly bound pager each time the view is created.
      addPageChangeListener(binding)
    }
  }

  private fun isRewardsV2Enabled(): Boolean {
    return redemptionViewModel.getCatalogueConfiguration().showRewardsV2
  }

  /**
   * Returns a translation key, not display text. CatalogueTabView receives the key, and
   * updateTitleText passes it the same way.
   */
  private fun getCatalogueTabTitle(): String {
    return "catalogue_tab_catalogue_title"
  }

  private fun getMyRewardsTabTitle(): String {
    return "catalogue_tab_my_rewards_title"
  }

  private fun pageNameForIndex(index: Int): String = when (index) {
    0 -> "rewards_catalog"
    else -> "my_rewards"
  }

  private fun sectionNameForIndex(index: Int): String {
    return when (index) {
      1 -> "rewards_catalog"
      else -> "my_rewards"
    }
  }

  companion object {
    @JvmStatic
    fun newInstance() = CatalogueContainerFragment()
  }
}
