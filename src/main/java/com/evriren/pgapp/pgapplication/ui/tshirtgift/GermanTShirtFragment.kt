/*
 * Shows the German T-shirt action card in the feed. Once the view has been posted, it tells the
 * feed view model that the card was shown with the German T-shirt entry point. A tap on its button
 * tracks the click and opens the baby listing screen.
 */
package com.evriren.pgapp.pgapplication.ui.tshirtgift

import android.os.Bundle
import android.view.View
import com.evriren.pgapp.pgapplication.databinding.StubGermanTShirtActionCardBinding
import com.evriren.pgapp.pgapplication.ui.home.feed.FeedBaseFragment
import com.evriren.pgapp.pgapplication.ui.tshirtgift.babylisting.BabyListingFragment
import com.evriren.pgapp.pgapplication.ui.uiutilities.EntryPoint
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class GermanTShirtFragment : FeedBaseFragment() {

    companion object {
        fun newInstance() = GermanTShirtFragment()
    }

    override fun getLayoutId() = R.layout.stub_german_t_shirt_action_card

    private val binding by viewBinding(StubGermanTShirtActionCardBinding::bind)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting defers the report until the main thread handles the next queued message, so it
        // runs after view creation rather than inside it.
        view.post {
            feedViewModel.onNextActionCardShown(EntryPoint.GERMAN_T_SHIRT, true)
        }
        // When the binding holds no button, no click listener is set and the card cannot be
        // tapped.
        binding.tShirtButton?.setOnClickListener {
            feedViewModel.trackGermanTShirtCardClick()
            pushFragment(BabyListingFragment.newInstance())
        }
    }
}
