/*
 * Shows a list of hug cards with optional call-to-action buttons, using one of two layouts chosen
 * by viewModel.isVariantEnabled(). Almost every method branches on that same flag, because
 * onCreateView inflates only the binding for the chosen layout. After the view is created,
 * loadHugs observes viewModel.hugContentResult; a successful result goes to bindContent, which
 * fills the headline, the cards and the buttons and shows the content root. The onBindingReady and
 * onExit hooks switch between the loading shimmer and the content. They also zero the container
 * padding and later restore it, while a true collapseEvent removes the top margin.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.api.responses.ParentingHugContent
import com.evriren.pgapp.api.responses.isPrimaryCTAValid
import com.evriren.pgapp.api.responses.isSecondaryCTAValid
import com.evriren.pgapp.pgapplication.databinding.ParentingHubArticleHeaderBinding
import com.evriren.pgapp.pgapplication.databinding.BabyMilestoneBinding
import com.evriren.pgapp.pgapplication.databinding.ErrorScreenBinding
import com.evriren.pgapp.pgapplication.databinding.FragmentParentingV3HugsBinding
import com.evriren.pgapp.pgapplication.databinding.FragmentParentingV3HugsVariantABinding
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.inflateView
import com.evriren.pgapp.pgapplication.utilities.extensions.getFragmentDimension
import com.evriren.pgapp.pgapplication.utilities.extensions.observeApiResult
import com.evriren.pgapp.pgapplication.utilities.extensions.orEmptyList
import com.evriren.pgapp.pgapplication.utilities.extensions.setMargins
import com.evriren.pgapp.pgapplication.utilities.extensions.setOutlineShadowColor
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.ConfigUtils
import com.pg.clubpampers.android.pl.R

/*********************************************************************************
 **
 ** Description: Fragment to show Hug cards for the user
 **
 *********************************************************************************/

class ParentingHugsFragment : BaseParentingFragment(R.layout.fragment_parenting_v3_hugs) {

    /**
     * This fragment supplies no milestone, article header or error screen binding; each of these
     * getters returns null on every access.
     */
    override val babyMilestoneBinding: BabyMilestoneBinding? get() = null
    override val articleHeaderBinding: ParentingHubArticleHeaderBinding? get() = null

    override val errorScreenBinding: ErrorScreenBinding? get() = null
    fun getLayoutId(): Int = viewModel.layoutId()

    /**
     * Runs the same loadHugs path that onViewCreated takes, so whether anything is observed again
     * depends on viewModel.isLoadRequired().
     */
    override fun loadData() {
        loadHugs()
    }

    /**
     * The order is: show the shimmer, hide the content root, clear the padding. onExit
     * does not show the root again; bindContent does.
     */
    override fun onBindingReady() {
        if (isVariantEnabled()) {
            bindingVariantA.shimmerViewContainer.show()
            bindingVariantA.root.hide()
            bindingVariantA.shimmerViewContainer.startShimmer()
        } else {
            binding.shimmerViewContainer.show()
            binding.rootLayout.hide()
            binding.shimmerViewContainer.startShimmer()
        }
        // Runs after either branch, so the padding is zero while the shimmer is shown;
        // applyContainerPadding in onExit sets it again.
        resetPadding()
    }

    /**
     * Stops and hides the shimmer, then restores the container padding. Only the variant branch
     * also removes the shimmer's child views, so a later onBindingReady in that layout shows the
     * container without them.
     */
    override fun onExit() {
        if (isVariantEnabled()) {
            bindingVariantA.shimmerViewContainer.stopShimmer()
            bindingVariantA.shimmerViewContainer.hide()
            bindingVariantA.shimmerViewContainer.removeAllViews()
        } else {
            binding.shimmerViewContainer.stopShimmer()
            binding.shimmerViewContainer.hide()
        }
        applyContainerPadding()
    }

    companion object {
        fun newInstance() = ParentingHugsFragment()
    }
    /**
     * Only one of these two lateinit bindings is assigned, depending on isVariantEnabled() at
     * inflation time. Reading the other throws UninitializedPropertyAccessException, so every
     * access is guarded by the same flag, and the flag must give the same answer for the life of
     * the view.
     */
    private lateinit var binding: FragmentParentingV3HugsBinding
    private lateinit var bindingVariantA: FragmentParentingV3HugsVariantABinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (isVariantEnabled()) {
            bindingVariantA = FragmentParentingV3HugsVariantABinding.inflate(inflater, container, false)
        } else {
            binding = FragmentParentingV3HugsBinding.inflate(inflater, container, false)
        }
        // getRoot(): the variant binding's field root is its inner layout, not the inflated view.
        return if (isVariantEnabled()) bindingVariantA.getRoot() else binding.root
    }

    /**
     * After the base class handles the view's destruction, the child views of whichever binding
     * was inflated are removed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (isVariantEnabled()) {
            bindingVariantA.root.removeAllViews()
        } else {
            binding.root.removeAllViews()
        }
    }

    /**
     * Starts loading first, then ties the collapse observer to viewLifecycleOwner so it stops with
     * this view, and finally tints the variant card.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadHugs()
        observeCollapse()
        applyCardColor()
    }

    /*********************************************************************************
     * Private functions
     *********************************************************************************/

    private fun resetPadding() {
        // Zeroes only rootPaddingView and leaves margins alone. It is called from onBindingReady,
        // after a load error, and when no load is required.
        if (isVariantEnabled()) {
            // Clear the padding, e.g. while the shimmer is shown
            bindingVariantA.rootPaddingView.setPadding(0, 0, 0, 0)
        } else {
            binding.rootPaddingView.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Removes the root's top margin and zeroes the inner padding in the active layout. Nothing
     * here restores the margin, although onExit restores the padding.
     */
    private fun collapseMargins() {
        if (isVariantEnabled()) {
            bindingVariantA.root.setMargins(
                top = .0f
            )
            bindingVariantA.rootPaddingView.setPadding(0, 0, 0, 0)
        } else {
            binding.root.setMargins(
                top = .0f
            )
            binding.rootPaddingView.setPadding(0, 0, 0, 0)
        }
    }

    private fun isVariantEnabled(): Boolean {
        return viewModel.isVariantEnabled()
    }

    private fun observeCollapse() {
        viewModel.collapseEvent.observe(viewLifecycleOwner) {
            // Only a true value collapses; a false value leaves the margins as they are.
            if (it!!) collapseMargins()
        }
    }

    private fun loadHugs() {
        // When no load is required, no result is observed and bindContent is not reached from
        // here; only the padding is cleared. On error, handleApiError gets title3 and the padding
        // is cleared as well.
        if (viewModel.isLoadRequired()) {
            observeApiResult(
                this,
                viewModel.hugContentResult,
                onSuccess = { data -> bindContent(data) },
                onError = { data ->
                    handleApiError(title3, data)
                    resetPadding()
                }
            )
        } else {
            resetPadding()
        }
    }

    @Suppress("LongMethod")
    private fun bindContent(content: ParentingHugContent?) {
        // A null content binds nothing, so the content root keeps whatever visibility it had, for
        // example hidden by onBindingReady. The variant branch has no secondary button; only the
        // default branch binds one.
        content?.let {
            if (isVariantEnabled()) {
                bindingVariantA.showOptionalBadge()
                bindingVariantA.headlineView.text = content.headline
                bindingVariantA.root.show()

                // altHugCardLayout receives isVariantEnabled(), which is true in this branch and
                // false in the default branch. isOddArraySize receives isBadgeEnabled(), and a
                // null card list is passed as an empty list.
                bindingVariantA.hugCardsContainer.bindHugCards(
                    parentingHugCards = content.hugCards.orEmptyList(),
                    altHugCardLayout = viewModel.isVariantEnabled(),
                    isOddArraySize = viewModel.isBadgeEnabled()
                )
                // Each card tap does three things in order: it records the index and card, opens
                // the card's deep link (an empty string when null), and sets analytics opt-in to
                // true.
                bindingVariantA.hugCardsContainer.onHugCardClickListener =
                    { index, card ->
                        viewModel.onHugCardSelected(index, card)
                        handleLinkClick(card.deepLinkUrl.orEmpty()) {}
                        sharedViewModel.setAnalyticsOptIn(true)
                    }

                bindingVariantA.primaryButton.run {
                    // The visibility follows isPrimaryCTAValid(). For example, an invalid CTA
                    // gives View.GONE, and the text and click listener are then not set in this
                    // call.
                    visibility = if (content.isPrimaryCTAValid()) View.VISIBLE else View.GONE
                    if (content.isPrimaryCTAValid()) {
                        bindingVariantA.primaryButton.text = content.primaryCTAText
                        setOnClickListener {
                            // The primary button stores the current selection, while the secondary
                            // button at the bottom of the default branch always stores false.
                            viewModel.setCardSelected(isSelected = viewModel.currentSelection())
                            handleLinkClick(content.primaryCTADeepLink.orEmpty()) {}
                            sharedViewModel.setAnalyticsOptIn(true)
                        }
                    }
                }
            } else {
                binding.rootLayout.show()
                binding.headlineView.text = content.headline

                binding.hugCardsContainer.bindHugCards(
                    parentingHugCards = content.hugCards.orEmptyList(),
                    altHugCardLayout = viewModel.isVariantEnabled(),
                    isOddArraySize = viewModel.isBadgeEnabled()
                )
                binding.hugCardsContainer.onHugCardClickListener =
                    { index, card ->
                        viewModel.onHugCardSelected(index, card)
                        handleLinkClick(card.deepLinkUrl.orEmpty()) {}
                        sharedViewModel.setAnalyticsOptIn(true)
                    }

                binding.primaryButton.run {
                    visibility = if (content.isPrimaryCTAValid()) View.VISIBLE else View.GONE
                    if (content.isPrimaryCTAValid()) {
                        binding.primaryButton.text = content.primaryCTAText
                        setOnClickListener {
                            viewModel.setCardSelected(isSelected = viewModel.currentSelection())
                            handleLinkClick(content.primaryCTADeepLink.orEmpty()) {}
                            sharedViewModel.setAnalyticsOptIn(true)
                        }
                    }
                }

                // This is the same pattern as the primary button, but it uses the secondary CTA
                // text and deep link.
                binding.secondaryButton.run {
                    visibility = if (content.isSecondaryCTAValid()) View.VISIBLE else View.GONE
                    if (content.isSecondaryCTAValid()) {
                        binding.secondaryButton.text = content.secondaryCTAText
                        setOnClickListener {
                            viewModel.setCardSelected(isSelected = false)
                            handleLinkClick(content.secondaryCTADeepLink.orEmpty()) {}
                            sharedViewModel.setAnalyticsOptIn(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * The wave image is only ever made visible here, never hidden, so with the badge disabled it
     * keeps the visibility set by the layout.
     */
    private fun FragmentParentingV3HugsVariantABinding.showOptionalBadge() {
        if (viewModel.isBadgeEnabled()) waveImage.visibility = View.VISIBLE
    }

    @SuppressLint("ResourceAsColor")
    private fun applyCardColor() {
        // The outline shadow colour is applied only for the variant layout on non-tablet devices.
        // It runs once from onViewCreated.
        if (isVariantEnabled() && !ConfigUtils.isTablet()) {
            bindingVariantA.hugsCardView.setOutlineShadowColor(R.color.colorPrimary)
        }
    }

    /**
     * Both layouts get medium_large_space as top padding. The bottom padding is
     * root_bottom_padding in the variant layout and medium_large_space in the default one.
     */
    private fun applyContainerPadding() {
        if (isVariantEnabled()) {
            bindingVariantA.rootPaddingView.setPadding(
                0,
                getFragmentDimension(R.dimen.medium_large_space).toInt(),
                0,
                getFragmentDimension(R.dimen.root_bottom_padding).toInt()
            )
        } else {
            binding.rootPaddingView.setPadding(
                0,
                getFragmentDimension(R.dimen.medium_large_space).toInt(),
                0,
                getFragmentDimension(R.dimen.medium_large_space).toInt()
            )
        }
    }
}
