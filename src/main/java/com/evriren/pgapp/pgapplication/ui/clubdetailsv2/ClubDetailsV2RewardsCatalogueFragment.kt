/*
 * Shows a list of rewards from valueAdvertisingViewModel in a RecyclerView, plus a button that
 * opens the full rewards catalogue. onViewCreated sets up the adapter, the catalogue click handler
 * and the button's content description, in that order. Tapping a reward or the catalogue button
 * asks the hosting HomeActivity to navigate, reports the action to the view model and dismisses
 * the parent ClubDetailsV2Fragment dialog. Scroll changes in the view tree trigger impression
 * tracking. seenRewardIds records reward ids that have already been reported, so each id is
 * tracked at most once for the life of this fragment instance.
 */
package com.evriren.pgapp.pgapplication.ui.clubdetailsv2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.evriren.pgapp.api.models.valueadvertise.ValueAdvertiseItem
import com.evriren.pgapp.pgapplication.databinding.ClubDetailsV2RewardsCatalogueLayoutBinding
import com.evriren.pgapp.pgapplication.ui.clubdetails.BaseClubDetailsFragment
import com.evriren.pgapp.pgapplication.ui.common.components.SpacingItemDecoration
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueConfigurationProvider
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ClubDetailsV2RewardsCatalogueFragment : BaseClubDetailsFragment() {

  companion object {
    fun newInstance(): ClubDetailsV2RewardsCatalogueFragment {
      return ClubDetailsV2RewardsCatalogueFragment()
    }
  }

  /**
   * The layout is inflated by hand in onCreateView and this delegate only binds that existing
   * view, so binding must not be read before onViewCreated or after the view is destroyed.
   */
  private val binding by viewBinding(ClubDetailsV2RewardsCatalogueLayoutBinding::bind)
  /**
   * Assigned in setupRecyclerView, so reading it before onViewCreated throws.
   */
  private lateinit var clubDetailsV2RewardCatalogueAdapter: ClubDetailsV2RewardCatalogueAdapter

  @Inject
  lateinit var catalogueConfigurationProvider: CatalogueConfigurationProvider

  /**
   * A new list is built on every read from the live binding, so it is only valid while the view
   * exists.
   */
  val trackableViews: List<View>
    get() {
      return mutableListOf<View>().also {
        it.add(binding.usePampersCashHeadingH2)
        it.add(binding.clubDetailsV2RewardsRV)
        it.add(binding.openRewardCatalogue)
      }
    }

  // Reward ids whose impression has already been tracked
  private val seenRewardIds = mutableSetOf<String>()

  /**
   * The adapter gets the same view model list that trackVisibleRewards reads, so adapter positions
   * match the indices used for impressions.
   */
  private fun setupRecyclerView() {
    val data = valueAdvertisingViewModel.getClubDetailsExplorePampersData()
    clubDetailsV2RewardCatalogueAdapter = ClubDetailsV2RewardCatalogueAdapter(
      data = data,
      onDetailsCtaClicked = { item, catalogIndex -> onRewardItemSelected(item, catalogIndex) },
      catalogueConfigurationProvider = catalogueConfigurationProvider,
      translationManager = translator
    )
    with(binding.clubDetailsV2RewardsRV) {
      addItemDecoration(
        SpacingItemDecoration(
          resources.getDimensionPixelSize(R.dimen.general_space),
          0
        )
      )
      adapter = clubDetailsV2RewardCatalogueAdapter
      // A ViewTreeObserver scroll listener fires when anything in the window's view tree scrolls,
      // not just this list. That is why trackVisibleRewards checks visibility first.
      viewTreeObserver.addOnScrollChangedListener {
        trackVisibleRewards()
      }
    }
  }

  /**
   * The zero-based adapter index is reported one-based, so the first card is tracked as position
   * 1. Navigation and tracking only run when the parent fragment is a ClubDetailsV2Fragment.
   */
  private fun onRewardItemSelected(item: ValueAdvertiseItem, catalogIndex: Int) {
    if (parentFragment is ClubDetailsV2Fragment) {
      (parentFragment as ClubDetailsV2Fragment).dismissDialog()
      (activity as? HomeActivity)?.let {
        // The pending section link is cleared before the reward detail opens.
        sharedViewModel.pendingSectionLink.value = null
        it.openRewardDetail(item.rewardId.orEmpty())
      }

      valueAdvertisingViewModel.trackRewardClick(
        item.rewardType,
        item.rewardName,
        item.rewardId,
        catalogIndex + 1
      )

      (parentFragment as? ClubDetailsV2Fragment)?.dismissDialog()
    }
  }

  private fun setupOpenCatalogueClick() {
    with(binding) {
      // throttleFirst passes the first tap and drops further taps for 500 ms, so a double tap
      // opens the catalogue once.
      RxView.clicks(openRewardCatalogue)
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
          // Tracking and navigation only run inside HomeActivity, but the parent dialog is
          // dismissed in any host.
          if (activity is HomeActivity) {
            valueAdvertisingViewModel.trackDetailsAction("rewards_catalog")
            (activity as? HomeActivity)?.openRewardsCatalog()
          }
          (parentFragment as? ClubDetailsV2Fragment)?.dismissDialog()
        }
    }
  }

  fun setCatalogueContentDescription() {
    with(binding) {
      openRewardCatalogue.contentDescription =
        translate("club_details_v2_reward_catalogue_section_cta_title")
    }
  }

  /**
   * Reports an impression for each visible, not-yet-seen reward. Example: with positions 2 to 4
   * visible in a list of 10, the rewards are reported as 3, 4 and 5 of 10.
   */
  private fun trackVisibleRewards() {
    // Skips tracking unless the helper reports the list visible within the root at the 50
    // threshold, because scroll callbacks also fire for unrelated scrolling.
    if (!ViewUtils.isViewVisiblePercent(binding.root, binding.clubDetailsV2RewardsRV, 50)) {
      return
    }

    val layoutManager =
      (binding.clubDetailsV2RewardsRV.layoutManager as? LinearLayoutManager) ?: return
    // On an empty list both calls return -1. The range is then -1..-1 and getOrNull(-1) is null,
    // so nothing is tracked.
    val first = layoutManager.findFirstVisibleItemPosition()
    val last = layoutManager.findLastVisibleItemPosition()

    (first..last).forEach { position ->
      val rewards = valueAdvertisingViewModel.getClubDetailsExplorePampersData()!!
      val reward = rewards.getOrNull(position)
      // Set.add returns false for an id already present, which is what prevents repeat
      // impressions.
      if (reward != null && seenRewardIds.add(reward.rewardId.orEmpty())) {
        valueAdvertisingViewModel.trackRewardImpression(
          position + 1,
          rewards.size,
          reward.rewardName,
          reward.rewardId,
          reward.rewardType
        )
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.club_details_v2_rewards_catalogue_layout, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupRecyclerView()
    setupOpenCatalogueClick()
    setCatalogueContentDescription()
  }

}
