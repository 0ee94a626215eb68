/*
 * Base fragment for the home feed's parenting cards: it connects the feed view model's card
 * streams to the view and leaves the drawing to subclasses. Once the view exists it registers its
 * observers first, then queues a cache load. A loaded card goes to renderCardData and then becomes
 * the data callback that subclasses call on taps. Errors become a titled message, and the
 * animation stream plays or pauses the subclass's optional Lottie view.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.homeFeedCard

import android.os.Bundle
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.common.utilities.StringUtils
import com.evriren.pgapp.pgapplication.ui.home.feed.FeedBaseFragment
import com.evriren.pgapp.pgapplication.utilities.extensions.setMargins
import com.evriren.pgapp.pgapplication.utilities.extensions.getFragmentDimension
import com.evriren.pgapp.pgapplication.utilities.extensions.setVisibilityFlags
import com.pg.clubpampers.android.pl.R

abstract class HomeFeedParentingCardFragment : FeedBaseFragment() {

    // Invoked on card taps; replaced once card data has been loaded.
    private var dataCallback: (HomeFeedParentingCardData) -> Unit = {}

    /**
     * Returns the callback current at call time, so subclasses should read it inside their tap
     * handlers: during renderCardData it is still the previous, or empty, callback.
     */
    fun getDataCallback() = dataCallback

    abstract fun renderCardData(homeFeedParentingCardData: HomeFeedParentingCardData)

    abstract val animationView: LottieAnimationView?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeCardLiveData()
        applyCardPadding(view)
    }

    private fun observeCardLiveData() {
        feedViewModel.apply {

            // The card's fetch runs while it is observed; its states come back as the events below.
            parentingCardIfEnabled.observe(viewLifecycleOwner) { }

            // clearParentingEvent is called only after this card has been rendered and its
            // callback swapped in.
            parentingCardEvent.observe(viewLifecycleOwner) { data ->
                onCardDataLoaded(data)
                clearParentingEvent()
            }

            // The type falls back to "parenting_general_error" unless the response has a first
            // error with a non-empty type. For example, a null errorResponse or errors = [] give
            // the fallback, and a first type of "x" gives "x".
            parentingCardErrorEvent.observe(viewLifecycleOwner) { error ->
                val failure = error as ApiResponse<*>?
                val errorType = failure?.errorResponse
                    ?.takeIf { it.hasRecoverableError() }
                    ?.extractErrorType()
                    .orEmpty()
                    .ifEmpty { "parenting_general_error" }

                handleErrorWithMessage(
                    getTitle3(),
                    failure,
                    errorType
                )
            }

            // Plays only when visible and the composition has loaded; otherwise it pauses. Cards
            // whose animationView is null ignore this stream.
            animationViewVisible.observe(viewLifecycleOwner) { visible ->
                animationView?.run {
                    if (visible && composition != null) playAnimation()
                    else pauseAnimation()
                    setVisibilityFlags(visible)
                }
            }
        }
    }

    private fun onCardDataLoaded(data: HomeFeedParentingCardData) {
        renderCardData(data)
        // Set after rendering, so taps act on the most recently loaded card.
        dataCallback = { onCardRefreshed(data) }
    }

    /**
     * Opens the deep link that the view model builds for this card, then resets the shared promo
     * flags.
     */
    private fun onCardRefreshed(data: HomeFeedParentingCardData) {
        showHomeMessage(
            feedViewModel.getParentingDeepLink(data),
            false
        )
        sharedViewModel.resetPromoFlags()
    }

    private fun applyCardPadding(view: View) {
        // Posting runs the load after onViewCreated returns, when the observers above are already
        // attached to receive its results.
        view.post {
            feedViewModel.loadParentingCardCache()
        }
        view.setMargins(bottom = getFragmentDimension(R.dimen.extra_large_space))
    }

    /**
     * The receiver is asserted non-null, so this relies on hasRecoverableError having passed
     * first.
     */
    private fun ApiResponse.ErrorResponse?.extractErrorType(): String {
        val errors = this!!.errors
        return if (errors.isEmpty()) "" else errors[0].type
    }

    /**
     * True only when the response is non-null and its first error has a non-empty type.
     */
    private fun ApiResponse.ErrorResponse?.hasRecoverableError(): Boolean {
        return this != null && errors != null && errors.isNotEmpty() &&
            !StringUtils.isEmpty(errors[0].type)
    }
}
