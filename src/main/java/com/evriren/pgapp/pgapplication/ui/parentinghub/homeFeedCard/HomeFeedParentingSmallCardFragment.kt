/*
 * Shows the parenting card as a tappable banner with an image, a button and an arrow animation
 * driven by the base class. The container and the button both pass taps to the base class's data
 * callback. Each is throttled so only the first tap in a 500 ms window counts: taps at 0, 200 and
 * 600 ms fire at 0 and 600.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.homeFeedCard

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.evriren.pgapp.pgapplication.databinding.HomeFeedParentingSmallBnaCardBinding
import com.evriren.pgapp.pgapplication.utilities.extensions.setMargins
import com.evriren.pgapp.pgapplication.utilities.extensions.getFragmentDimension
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImage
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class HomeFeedParentingSmallCardFragment : HomeFeedParentingCardFragment() {

    private val binding by viewBinding(HomeFeedParentingSmallBnaCardBinding::bind)

    /**
     * Never null, so the base class's animation stream always drives this arrow.
     */
    override val animationView: LottieAnimationView
        get() = binding.arrowAnimationView

    override fun renderCardData(homeFeedParentingCardData: HomeFeedParentingCardData) {
        with(binding) {
            itemContainer?.apply {
                visibility = View.VISIBLE

                setMargins(
                    left = getFragmentDimension(R.dimen.large_space),
                    right = getFragmentDimension(R.dimen.large_space)
                )

                // The callback is fetched when a tap arrives, not at subscription, because the
                // base class installs it only after renderCardData returns.
                RxView.clicks(this)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { getDataCallback().invoke(homeFeedParentingCardData) }
            }

            homeFeedParentingBannerImage?.loadImage(homeFeedParentingCardData.cardImage)

            parentingCardButton
                ?.apply {
                    setText(homeFeedParentingCardData.cardCTAText)
                    RxView.clicks(this)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { getDataCallback().invoke(homeFeedParentingCardData) }
                }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.home_feed_parenting_small_bna_card
    }

    /**
     * Empty, unlike the questions card; createCard in HomeFeedCardMapper never builds this card.
     */
    companion object
}
