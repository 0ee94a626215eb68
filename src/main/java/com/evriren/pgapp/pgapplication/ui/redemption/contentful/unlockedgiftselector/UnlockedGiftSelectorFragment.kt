/*
 * Shows the screen where the user picks one unlocked gift from the list held in
 * redemptionViewModel and goes on to its details. onViewCreated builds the adapter with the view
 * model's stored index and list, and the continue button is enabled only while the adapter has a
 * selected reward, rechecked on each rewardSelection event. The index is written back to the view
 * model on pause and read again when the view is rebuilt, while onCreate resets it to -1. A
 * selection therefore lasts across view recreation on the same instance but not into a new
 * instance. Continue stores the chosen reward in the view model, then pushes the detail fragment.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful.unlockedgiftselector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.evriren.pgapp.pgapplication.databinding.UnlockedGiftSelectorFragmentBinding
import com.evriren.pgapp.api.models.reward.CatalogueReward
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueRewardDetailFragment
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.ContentfulRewardFragment
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class UnlockedGiftSelectorFragment : ContentfulRewardFragment() {

    private val binding: UnlockedGiftSelectorFragmentBinding by viewBinding(UnlockedGiftSelectorFragmentBinding::bind)

    lateinit var unlockedGiftSelectorAdapter: UnlockedGiftSelectorAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before any view is made, so a new fragment starts with no selection; a
        // rebuilt view on the same instance skips this and keeps the saved index.
        redemptionViewModel.selectedIndex = -1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.unlocked_gift_selector_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        configureToolbar()
        updateSeparatorVisibility()
        setupClickListeners()
        // Must run before updateContinueButton, which reads the lateinit adapter; the other order
        // throws UninitializedPropertyAccessException.
        setupRecyclerView()
        updateContinueButton()
        setSubmitContentDescription()
    }

    override fun onPause() {
        // Saved before leaving so setupRecyclerView can restore the row when the view is rebuilt.
        redemptionViewModel.selectedIndex = unlockedGiftSelectorAdapter.selectedPosition
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        redemptionViewModel.trackScreenView(this)
    }

    private fun setSubmitContentDescription() {
        val submitCTA = getTranslatedText("catalogue_free_gift_selection_cta")
        val submitCTARole = getTranslatedText("axe_button")
        binding.buttonSelect.contentDescription = "$submitCTA $submitCTARole"
    }

    private fun updateContinueButton() {
        // Called at setup and after each click, so a restored selection enables the button
        // straight away.
        binding.buttonSelect.isEnabled = unlockedGiftSelectorAdapter.selectedReward != null
    }

    private fun setupClickListeners() {
        binding.headerBinding.imgBack.setOnClickListener { onBackClicked(it) }
        binding.buttonSelect.setOnClickListener(::onContinueClicked)
    }

    private fun onBackClicked(view: View) {

        redemptionViewModel.trackCatalogueTabCta(
            "unlocked_gifts_list",
            "back"
        )

        // Back is handed to the activity only after the tap has been tracked.
        requireActivity().onBackPressed()
    }

    private fun onContinueClicked(view: View) {
        // With no selection nothing is tracked and nothing is pushed; a missing name or id is
        // tracked as an empty string.
        unlockedGiftSelectorAdapter.selectedReward?.let { reward ->
            redemptionViewModel.trackRewardCta(
                "view_gifts_details",
                "unlocked_gifts_list",
                reward.name ?: "",
                reward.id ?: ""
            )
            redemptionViewModel.setCatalogueReward(reward)
            pushFragment(CatalogueRewardDetailFragment.newInstance())
        }
    }

    private fun configureToolbar() {
        binding.headerBinding.notificationIcon.hide()
        binding.headerBinding.imgBack.show()
    }

    private fun setupRecyclerView() {
        unlockedGiftSelectorAdapter = UnlockedGiftSelectorAdapter()

        // Set before setItems so the first bind already marks the restored row.
        unlockedGiftSelectorAdapter.selectedPosition = redemptionViewModel.selectedIndex

        // The observer is tied to the view's lifecycle, so it goes away with the view; the emitted
        // reward is ignored and the button reads selectedReward instead.
        unlockedGiftSelectorAdapter.rewardSelection.observe(viewLifecycleOwner) { updateContinueButton() }

        unlockedGiftSelectorAdapter.setItems(redemptionViewModel.selectedItemList as List<CatalogueReward>)

        binding.recyclerUnlockedGiftSelector.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = unlockedGiftSelectorAdapter
        }
    }

    private fun updateSeparatorVisibility() {
        with(binding) {
            imageBgSelectorBannerSeparator.visibility =
                if (appLogger.isEnabled()) View.VISIBLE else View.GONE
        }
    }

    companion object {
        fun newInstance(): UnlockedGiftSelectorFragment {
            return UnlockedGiftSelectorFragment()
        }
    }
}
