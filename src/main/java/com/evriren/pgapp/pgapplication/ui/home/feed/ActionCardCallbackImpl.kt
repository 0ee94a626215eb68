/*
 * Handles action card callbacks for the feed by tracking the selection and opening its deep link.
 * On success it also clears the current card and refreshes the cards. On success or error it hides
 * the action cards section.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed

import com.evriren.pgapp.api.responses.ActionCard
import com.evriren.pgapp.pgapplication.databinding.UsValueRevolutionFeedFragmentBinding
import com.evriren.pgapp.pgapplication.ui.actioncards.ActionCardListener
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.nullToEmpty

class ActionCardCallbackImpl(
    private val viewModel: HomeFeedViewModel,
    private val binding: UsValueRevolutionFeedFragmentBinding,
    private val fragment: ValueRevolutionHomeFeedFragment
) : ActionCardListener {
    override fun onActionCardSelected(actionCard: ActionCard) {
        // Null card variation and deep link values are turned into strings by nullToEmpty before
        // they are used.
        viewModel.trackCardVariation(actionCard.cardVariation.nullToEmpty())
        fragment.showHomeMessage(actionCard.deepLinkUrl.nullToEmpty(), true)
    }

    /**
     * The current card is cleared before the refresh is requested, and the section is hidden after
     * both.
     */
    override fun onSuccess() {
        viewModel.clearActionCard()
        viewModel.refreshActionCards()
        binding.actionCardsSection.hide()
    }

    override fun onError() {
        binding.actionCardsSection.hide()
    }
}
