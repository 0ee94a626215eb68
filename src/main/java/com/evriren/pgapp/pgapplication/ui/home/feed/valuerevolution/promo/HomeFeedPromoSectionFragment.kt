/*
 * Shows the promo cards in a horizontal list, with its title and subtitle taken from the shared
 * feed view model. Each promoCardsEvent emission asks the view model for the cards' stories. The
 * stories are merged into the cards, and the merged list goes both to the adapter and to the
 * highlighted story promo. Taps come back through onCardClicked, which either shows the quiz intro
 * sheet or opens the story player. Both of these receive openStory and refreshPromo as callbacks.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evriren.pgapp.api.responses.InAppMediaStories
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.pgapplication.databinding.PromoSectionBinding
import com.evriren.pgapp.pgapplication.ui.home.feed.FeedBaseFragment
import com.evriren.pgapp.pgapplication.ui.quiz.presentation.fragment.QuizIntroBottomSheet
import com.evriren.pgapp.pgapplication.ui.story.analytics.StoryAnalyticsEvent
import com.evriren.pgapp.pgapplication.ui.story.presentation.StoryPlayerFragment
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

/**
 * The promo carousel in HomeFeedPromoSectionContainerFragment's fragment container: the feed's
 * promo cards with the in-app media stories of their story cards attached (homeFeedInAppMedia).
 * The highlighted story among them goes to the highlighted story section. A story card opens its
 * story in the player; one with a quiz opens the quiz's intro first.
 */
class HomeFeedPromoSectionFragment : FeedBaseFragment() {

    private val binding by viewBinding(PromoSectionBinding::bind)

    private lateinit var adapter: ValueRevolutionPromoAdapter

    override fun getLayoutId(): Int = R.layout.promo_section

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.promoSectionTitle.text = feedViewModel.promoTitle
        binding.promoSectionSubTitle.text = feedViewModel.promoSubtitle
        // The adapter asks the view model which cards may show, whether story filtering is on and
        // whether a story was viewed, and it reports taps through onCardClicked.
        adapter = ValueRevolutionPromoAdapter(feedViewModel::canShowCard, ::onCardClicked,
            feedViewModel::isStoryFilterEnabled, feedViewModel::isStoryViewed)
        binding.promoRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.promoRecyclerView.adapter = adapter
        // Each emission is cast to a list of unknown element type, and the cast throws if the
        // event carries anything other than a List.
        feedViewModel.promoCardsEvent.observe(viewLifecycleOwner) { showCards(it as List<*>) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun showCards(cards: List<*>) {
        // When the response data is null, it reaches mergeStories unchanged.
        feedViewModel.getCardStories(cards).observe(viewLifecycleOwner) { response ->
            val stories = (response as ApiResponse<*>).data as InAppMediaStories?
            val shown = feedViewModel.mergeStories(cards, stories) as List<FeedPromoCard>
            adapter.updateData(shown, false)
            // The highlighted story section is fed the same merged list the carousel shows.
            feedViewModel.updateHighlightedStoryPromo(shown)
        }
    }

    private fun onCardClicked(card: FeedPromoCard, hasQuiz: Boolean) {
        // The quiz intro sheet is shown on the activity's fragment manager, not on this fragment's
        // child manager.
        if (hasQuiz) {
            QuizIntroBottomSheet.newInstance(::openStory, card, feedViewModel::refreshPromo)
                .show(requireActivity().supportFragmentManager, QuizIntroBottomSheet::class.java.simpleName)
        } else if (card.inAppMediaStory != null) {
            // Without a quiz, a tap opens the player only when the card has a story attached;
            // otherwise the tap does nothing.
            openStory(card, StoryAnalyticsEvent.HOMEFEED_STORY_PREVIEW_EXTENDED.analyticsValue)
        }
    }

    private fun openStory(card: FeedPromoCard, source: String) {
        val data = feedViewModel.mapPromoCard(card, card.mediaSessionId, source, 0, 0, false)
        // The player receives openStory and refreshPromo, the same callbacks the quiz intro sheet
        // gets.
        pushFragment(StoryPlayerFragment.createWithCallbacks(data, card, ::openStory, feedViewModel::refreshPromo))
    }
}
