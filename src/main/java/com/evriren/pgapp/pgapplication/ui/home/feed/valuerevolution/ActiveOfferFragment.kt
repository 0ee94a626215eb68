/*
 * Shows the active earn offer card in the feed: the title and description of the first unfinished
 * scan, a coin icon in the title, and up to five scan icons. The offer is read from
 * feedViewModel.activeOfferMyBalanceData on every getOffer call rather than held in the fragment.
 * onViewCreated fills itemImageViews before bindOfferContent, because the content step looks up
 * image views by scan index. Taps on the card and on the tell-me-more button are throttled and
 * tracked through feedViewModel, and then they close the host screen or open the explore section.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.evriren.pgapp.api.responses.Scan
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.home.feed.FeedBaseFragment
import com.evriren.pgapp.pgapplication.ui.uiutilities.TextGravity
import com.evriren.pgapp.pgapplication.utilities.TextHighlighter
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import com.evriren.pgapp.pgapplication.utilities.extensions.coalesceNullable
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ActiveOfferFragment : FeedBaseFragment() {

  companion object {
    fun newInstance(): ActiveOfferFragment {
      return ActiveOfferFragment()
    }
  }

  private val binding by viewBinding(ActiveOfferBinder)

  /**
   * Holds the five scan image views in scan order, so index i shows offer.scans[i].
   */
  private val itemImageViews = mutableListOf<AppCompatImageView>()

  @Inject lateinit var imageSpanHelper: TextHighlighter

  override fun getLayoutId(): Int {
    return R.layout.fragment_feed_active_offer_redesigned
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    bindItemImageViews()
    bindOfferContent()

    // throttleFirst passes only the first tap in each 500 ms window, so a double tap tracks the
    // promo code and closes the screen once.
    RxView.clicks(binding.rootLayout)
      .throttleFirst(500, TimeUnit.MILLISECONDS)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe {
        feedViewModel.trackBaseEarnCta(getOffer().earnMechanismOffer.promoCode)
        closeHostScreen()
      }

    // The offer's recurring value is copied into feedViewModel, and isFlag is set, only when the
    // welcome card is hidden; otherwise both keep whatever they held.
    if (!feedViewModel.isWelcomeCardVisible) {
      feedViewModel.recurring = getOffer().earnMechanismOffer.recurring
      feedViewModel.isFlag = true
    }

    RxView.clicks(binding.tellMeMoreCTA)
      .throttleFirst(500, TimeUnit.MILLISECONDS)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe {
        // Tracking runs for any host, but the explore section opens only when the host activity is
        // a HomeActivity.
        feedViewModel.trackActiveOfferViewed()
        (activity as? HomeActivity)?.openExplorePampers()
      }
  }

  private fun bindItemImageViews() {
    val binding = binding
    // The list is cleared first so that a re-created view does not leave old image views ahead of
    // the new ones.
    itemImageViews.clear()
    itemImageViews.add(binding.item1ImageView)
    itemImageViews.add(binding.item2ImageView)
    itemImageViews.add(binding.item3ImageView)
    itemImageViews.add(binding.item4ImageView)
    itemImageViews.add(binding.item5ImageView)
  }

  private fun bindOfferContent() {
    val offer = getOffer().earnMechanismOffer
    val binding = binding

    // Both texts come from the first scan whose completed is false; with no scans, or with all
    // scans completed, both are empty strings.
    val title = getFirstIncompleteTitle(offer.scans)
    val description = getFirstIncompleteDescription(offer.scans)

    binding.earnBonusTitle.text = title
    binding.earnBonusDescription.text = description

    // The title text is assigned before this call, and the spacing passed in depends on whether
    // the title contains a line break.
    imageSpanHelper.setAlignedBitmapSpan(
      binding.earnBonusTitle, title, "[COIN_ICON]",
      R.drawable.ic_loyalty_small, TextGravity.CENTER_MULTI_LINE,
      1, getTextSpacing(title), R.dimen.small_extra_large_text_size
    )

    // Scans past the fifth have no view and are skipped by getOrNull, and icon views without a
    // scan are not touched here. A completed scan gets the done drawable even if it has an icon
    // URL. Example: scans [done, open with URL, open without URL] show the done drawable, then the
    // loaded URL (the default drawable as placeholder and on error), then the default drawable.
    offer.scans.forEachIndexed { index, scan ->
      itemImageViews.getOrNull(index)?.run {
        when {
          scan.completed ->
            setImageResource(R.drawable.base_earn_scan_done)

          scan.iconUrl.isNonEmpty() ->
            ViewUtils.loadImage(
              scan.iconUrl, this,
              R.drawable.base_earn_scan_default, R.drawable.base_earn_scan_default
            )

          else ->
            setImageResource(R.drawable.base_earn_scan_default)
        }
        show()
      }
    }
  }

  private fun getFirstIncompleteTitle(scans: List<Scan>): String {
    val incompleteScan = scans.firstOrNull { it.completed.not() } ?: return ""
    return incompleteScan.title.coalesceNullable()
  }

  private fun getFirstIncompleteDescription(scans: List<Scan>): String {
    val incompleteScan = scans.firstOrNull { it.completed.not() } ?: return ""
    return incompleteScan.description.coalesceNullable()
  }

  /**
   * Returns pixels truncated to Int: general_space for a title holding a newline, otherwise
   * smallest_space.
   */
  private fun getTextSpacing(title: String) =
    if (title.contains("\n")) resources.getDimension(R.dimen.general_space).toInt()
    else resources.getDimension(R.dimen.smallest_space).toInt()

  private fun getOffer(): EarnMechanismOfferDataWrapper {
    return feedViewModel.activeOfferMyBalanceData
  }
}
