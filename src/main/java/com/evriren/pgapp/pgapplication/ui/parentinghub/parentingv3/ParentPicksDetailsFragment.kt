/*
 * Shows the detail page of one parents' pick by observing the view model's parents-pick route and
 * rendering each screen state it receives. A ParentsPickArticleState starts loadParentsPick, and
 * each state that load emits goes back through applyViewState, so a returned ParentsPickState
 * fills the products, details, quote and header. While the screen loads, onBindingReady starts a
 * shimmer that onExit stops and hides. Scroll position, resume and buy-now taps feed tracking
 * calls on the view model, and both the toolbar buttons and the hardware back key navigate to the
 * root.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.view.isVisible
import com.evriren.pgapp.api.models.parentinghub.ParentsPick
import com.evriren.pgapp.pgapplication.databinding.ParentingHubArticleHeaderBinding
import com.evriren.pgapp.pgapplication.databinding.BabyMilestoneBinding
import com.evriren.pgapp.pgapplication.databinding.ErrorScreenBinding
import com.evriren.pgapp.pgapplication.databinding.ParentingV3ParentPicksDetailsScreenBinding
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articles.ParentLifeArticleStyle
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articles.fromParentsPick
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.aboutmybaby.ParentsPickScreenState
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentspick.ParentPickCurrentArticleData
import com.evriren.pgapp.pgapplication.utilities.extensions.coalesceNullable
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImage
import com.evriren.pgapp.pgapplication.utilities.extensions.observeWithErrorHandling
import com.evriren.pgapp.pgapplication.utilities.extensions.setScrollTouchListener
import com.evriren.pgapp.pgapplication.utilities.extensions.setVisibilityFlags
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class ParentPicksDetailsFragment : BaseParentingFragment(R.layout.parenting_v3_parent_picks_details_screen){

    private val binding by viewBinding(ParentingV3ParentPicksDetailsScreenBinding::bind)

    override val babyMilestoneBinding: BabyMilestoneBinding? = null
    override val articleHeaderBinding: ParentingHubArticleHeaderBinding? = null
    override val errorScreenBinding: ErrorScreenBinding? = null

    companion object {

        fun newInstance(): ParentPicksDetailsFragment {
            return ParentPicksDetailsFragment()
        }
    }

    override fun loadData() {
        // loadData and onActivityCreated both call observeViewModel, and each call adds an
        // observer on parentsPickRouteLiveData.
        observeViewModel()
    }

    override fun onBindingReady() {
        with(binding) {
            shimmerViewContainer.show()
            shimmerViewContainer.startShimmer()
        }
        // Screen entry is tracked as soon as the binding is ready, before any pick has been bound.
        viewModel.trackScreenEnter(title3)
    }

    override fun onExit() {
        with(binding) {
            shimmerViewContainer.stopShimmer()
            shimmerViewContainer.hide()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Returning to the screen reports the current scroll position again through
        // onNestedScrollStop.
        trackImpression()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBuyNowClick()
        setupBackKey(view)
    }

    private fun setupBuyNowClick() {
        binding.parentingParentPickDetailScreen.parentPickDetails.productContainer.onClickOfItemBuyNowButton = { item ->
            viewModel.trackSupportClick(item.itemTitle)
            openLink(item.buttonAction)
        }
    }

    private fun applyViewState(state : ParentsPickScreenState) {
        val articleBinding =  binding.parentingParentPickDetailScreen
        // Both handled states show the root layout first, and any other ParentsPickScreenState
        // leaves the views as they are.
        when(state){
            is ParentsPickScreenState.ParentsPickState -> {
                articleBinding.rootLayout.show()
                bindPick(state.parentPick)
            }
            is ParentsPickScreenState.ParentsPickArticleState -> {
                articleBinding.rootLayout.show()
                loadProductsData(state.parentPickCurrentArticleData)
            }
            else -> {}
        }
    }

    private fun bindPick(pick: ParentsPick) {
        // Content and quote are bound before the header, and scroll tracking comes last so that
        // its first impression is taken after the products are populated.
        bindContent(pick)
        bindQuote(pick)
        bindHeader(pick)
        setupScrollTracking()
    }

    private fun bindHeader(pick: ParentsPick) {
        with(binding.parentingParentPickDetailScreen.articleHeader) {
            // coalesceNullable keeps a null heading or title from reaching the header.
            setTitle(pick.heading.coalesceNullable())
            setSubtitle(pick.title.coalesceNullable())
            // the header's screen is read on every click, whether or not it is used
            binding.backButton.setOnClickListener { screen; viewModel.navigateRoot() }
            binding.closeButton.setOnClickListener { screen; viewModel.navigateRoot() }
            // The label is needed because this block's receiver is the article header, and it
            // makes sure the fragment's binding supplies the scroll view the header is attached
            // to.
            attachToScrollView(this@ParentPicksDetailsFragment.binding.parentingParentPickDetailScreen.parentPickDetails.scrollView)
        }
    }

    private fun bindContent(pick : ParentsPick) {
        with(binding.parentingParentPickDetailScreen.parentPickDetails) {
            boxContainer.show()
            productContainer.apply {
                setParentingV2OrV3(true)
                populateProducts(pick.items)
            }
            pickDetails.apply {
                ageLabel.isVisible = true
                // The age label is filled from the pick after it is converted with the vertical
                // parent-picks style.
                ageLabel.setFromArticleItem(pick.fromParentsPick(ParentLifeArticleStyle.PARENT_PICKS_VERTICAL))
                fullWidthImageView.loadImage(pick.image)
                heading.text = pick.heading
                affiliateTitleTextView.text = pick.title
                affiliateSubTitleTextView.text = pick.subTitle
                affiliateDescription.text = pick.description
            }
            titleTextView.text = pick.topListTitle
            subTitleTextView.text = pick.topListSubTitle
            descriptionTextView.text = pick.topListDescription
        }
    }

    private fun bindQuote(pick : ParentsPick) {
        val affiliateQuoteBinding = binding.parentingParentPickDetailScreen.parentPickDetails.pickDetails
        // The quote box is shown only when the quote is neither null nor empty.
        affiliateQuoteBinding.quoteContainer.setVisibilityFlags(pick.quote.isNullOrEmpty().not())
        with(affiliateQuoteBinding) {
            // The icon is loaded even when the quote container is hidden, because let runs on a
            // null icon as well.
            pick.icon.let { affiliateHeartIcon.loadImage(it) }
            affiliateQuoteTitleTextView.text = pick.quote
            affiliateQuoteAuthorTextView.text = pick.quotedBy
        }
    }

    private fun setupScrollTracking() {
        trackImpression()
        with(binding.parentingParentPickDetailScreen.parentPickDetails) {
            scrollView.setScrollTouchListener { nestedScrollView ->
                viewModel.bindParentsPickCard(nestedScrollView, productContainer.getVisibleItemIndex(scrollView))
            }
        }
    }

    private fun trackImpression() {
        with(binding.parentingParentPickDetailScreen.parentPickDetails) {
            // trackImpression reports the current scroll position without waiting for a scroll,
            // which is why bindPick and onResume both call it.
            viewModel.onNestedScrollStop(scrollView)
        }
    }

    private fun observeViewModel() {
        viewModel.parentsPickRouteLiveData.observe(viewLifecycleOwner) { state ->
            applyViewState(state)
        }
    }

    private fun loadProductsData(currentArticleData: ParentPickCurrentArticleData) {
        val liveData = viewModel.loadParentsPick(currentArticleData)
        observeWithErrorHandling(liveData,
            onVintelligenceError = {
                showFailureWithError(it, binding.parentingParentPickDetailScreen.rootLayout)
            },
            onChange = { state ->
                applyViewState(state as ParentsPickScreenState)
            })
    }

    private fun setupBackKey(view: View) {
        with(view) {
            // Focus in touch mode lets this view receive the hardware back key.
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener { _ , keyCode, event ->
                if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    viewModel.navigateRoot()
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }
        }
    }
}
