/*
 * Renders one About My Baby article inside the nested ParentingArticleBinding, reacting to the
 * screen states that viewModel publishes on its article route live data. A CurrentArticleState
 * starts a second request through buildAboutMyBabyState, and its result goes back into
 * renderState. An ArticleScreenState binds the header, image, texts, up to three web views and the
 * related-topic footer. Each web view's page-finished callback shows the footer again and binds
 * the discovery banner, which may rewire the constraint layout. The shimmer runs from
 * onBindingReady until onExit, and the scroll position is restored on resume and 200 ms after each
 * article state.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3

import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.pgapplication.databinding.ParentingHubArticleHeaderBinding
import com.evriren.pgapp.pgapplication.databinding.BabyMilestoneActivityBinding
import com.evriren.pgapp.pgapplication.databinding.BabyMilestoneBinding
import com.evriren.pgapp.pgapplication.databinding.ErrorScreenBinding
import com.evriren.pgapp.pgapplication.databinding.ParentingArticleBinding
import com.evriren.pgapp.pgapplication.databinding.ParentingV3AboutMyBabyDetailsScreenBinding
import com.evriren.pgapp.pgapplication.ui.parentinghub.milestonearticlev1.ParentingHubContentHeader
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.details.AboutMyBabyDetailsScreenData
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.details.CurrentArticleData
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.details.hasBabySteps
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.details.hasDescription
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.details.hasMainContent
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.details.hasNextArticle
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.details.hasNoContentSections
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.details.hasNoDescriptionOrSteps
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.details.hasQaBanner
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.details.hasWhatsInside
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.aboutmybaby.AboutMyBabyScreenState
import com.evriren.pgapp.pgapplication.utilities.extensions.coalesceNullable
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.joinTopicTags
import com.evriren.pgapp.pgapplication.utilities.extensions.loadHtml
import com.evriren.pgapp.pgapplication.utilities.extensions.loadHtmlContent
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImage
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImageOrResource
import com.evriren.pgapp.pgapplication.utilities.extensions.observeState
import com.evriren.pgapp.pgapplication.utilities.extensions.observeLiveData
import com.evriren.pgapp.pgapplication.utilities.extensions.resetScrollPosition
import com.evriren.pgapp.pgapplication.utilities.extensions.setImageDescriptionFromUrl
import com.evriren.pgapp.pgapplication.utilities.extensions.setScrollTouchListener
import com.evriren.pgapp.pgapplication.utilities.extensions.setTextOrHide
import com.evriren.pgapp.pgapplication.utilities.extensions.setVisibilityFlags
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows one About My Baby article, driven by the AboutMyBabyScreenState values that
 * viewModel publishes on its article route live data.
 */
class AboutMyBabyDetailsFragment :
    BaseParentingFragment(R.layout.parenting_v3_about_my_baby_details_screen) {

    /**
     * The delegate gets AboutMyBabyBindingFunction, so the binding comes from the generated bind
     * call on the fragment's view.
     */
    private val binding: ParentingV3AboutMyBabyDetailsScreenBinding by viewBinding(AboutMyBabyBindingFunction)
    /**
     * All three shared bindings are null here; this screen reaches its header and error views
     * through binding.newMilestoneDetail instead.
     */
    override val babyMilestoneBinding: BabyMilestoneBinding? = null
    override val articleHeaderBinding: ParentingHubArticleHeaderBinding? = null
    override val errorScreenBinding: ErrorScreenBinding? = null

    /**
     * Data comes only from the subscription to the article route state; no request is started
     * here.
     */
    override fun loadData() {
        observeViewState()
    }

    /**
     * The shimmer acts as a placeholder and is stopped again in onExit. The deep-link handler
     * records title3 as the last visited screen.
     */
    override fun onBindingReady() {
        with(binding) {
            shimmerViewContainer.show()
            shimmerViewContainer.startShimmer()
        }
        sharedViewModel.deepLinkHandler.lastVisitedScreen = title3
    }

    override fun onExit() {
        with(binding) {
            shimmerViewContainer.stopShimmer()
            shimmerViewContainer.hide()
        }
    }

    /**
     * These calls all read binding, so they must come after super has set up the view. The order
     * is state subscription, scroll-touch reporting, then the header buttons.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeViewState()
        setupScrollListener()
        setupHeaderActions()
    }

    private fun setupScrollListener() {
        with(binding.newMilestoneDetail.ambDetails.nestedScrollView) {
            // Each scroll touch passes the touched view to viewModel.bindAboutMyBabyCard.
            setScrollTouchListener { v ->
                viewModel.bindAboutMyBabyCard(v)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        restoreScrollPosition()
        // If the route has not published any state yet, the technical-error failure is shown in
        // rootLayout. Opening this fragment without a route value therefore ends on the error
        // screen.
        if (viewModel.getArticleRouteLiveData().value == null) {
            showFailureWithError(ApiResponse.technicalError<Any>(), binding.newMilestoneDetail.rootLayout)
        }
    }

    private fun renderState(state: AboutMyBabyScreenState) {
        val binding = this.binding.newMilestoneDetail

        // An ArticleScreenState carries finished data to bind. A CurrentArticleState first needs a
        // request, whose result comes back through this same method.
        when (state) {
            is AboutMyBabyScreenState.ArticleScreenState -> {
                handleArticleScreenState(
                    binding,
                    state.screenData
                )
            }

            is AboutMyBabyScreenState.CurrentArticleState -> {
                handleCurrentArticleState(binding, state)
            }
        }
    }

    private fun handleArticleScreenState(
        binding: ParentingArticleBinding,
        screenData: AboutMyBabyDetailsScreenData?
    ) {
        showContent(binding.rootLayout)
        // When screenData is null, the content area is still shown but no views are rebound, so
        // they keep what they showed before.
        screenData?.let { bindArticle(it) }
        // bindArticle has just reset the scroll to the top. After 200 ms the stored position is
        // applied again, and lifecycleScope cancels the wait if the fragment is destroyed.
        lifecycleScope.launch {
            delay(200)
            onDelayedRefresh()
        }
    }

    private fun handleCurrentArticleState(
        binding: ParentingArticleBinding,
        state: AboutMyBabyScreenState.CurrentArticleState
    ) {
        showContent(binding.rootLayout)
        // The request result arrives later through observeParentingContent, so only the content
        // container is shown for now.
        observeParentingContent(state.parentingAMBCurrentArticleData)
    }

    private fun restoreScrollPosition() {
        val binding = this.binding.newMilestoneDetail.ambDetails
        // viewModel decides which position to apply to the nested scroll view.
        viewModel.onNestedScrollRefresh(binding.nestedScrollView)
    }

    companion object Factory {
        /**
         * Takes no arguments; the article to show comes from viewModel state, not from fragment
         * arguments.
         */
        fun newInstance() = AboutMyBabyDetailsFragment()
    }

    private fun setupHeaderActions() {
        val header = binding.newMilestoneDetail.articleHeader

        with(header) {
            // Inside with(header), this is the header. Back goes to
            // ArticleHeaderScreenClickListener, which calls handleParentLifeRoute. Close goes to
            // ArticleHeaderActionClickListener, which calls closeScreen.
            setActionButtonsEnabled(true)
            binding.backButton.setOnClickListener(
                ArticleHeaderScreenClickListener(this, this@AboutMyBabyDetailsFragment)
            )
            binding.closeButton.setOnClickListener(
                ArticleHeaderActionClickListener(
                    this,
                    this@AboutMyBabyDetailsFragment
                )
            )
        }
    }

    private fun observeViewState() {
        // Tied to viewLifecycleOwner, so updates follow the view's lifecycle rather than the
        // fragment's.
        observeState(
            viewModel.getArticleRouteLiveData(),
            viewLifecycleOwner
        ) { state -> renderState(state) }
    }

    private fun observeParentingContent(currentArticleData: CurrentArticleData) {
        // The success value is cast to AboutMyBabyScreenState and rendered. A value of another
        // type makes the cast throw. An error shows the failure screen with the returned data in
        // rootLayout.
        observeLiveData(
            viewModel.buildAboutMyBabyState(currentArticleData),
            onSuccess = { state -> renderState(state as AboutMyBabyScreenState) },
            onError = { data ->
                val rootLayout = binding.newMilestoneDetail.rootLayout
                showFailureWithError(data, rootLayout)
            }
        )
    }

    private fun bindArticle(data: AboutMyBabyDetailsScreenData) {
        // Only an article whose isDetailScreenVisited is false is tracked, so returning to a
        // visited article sends no new view event.
        if (!data.isDetailScreenVisited) {
            trackArticleView(data)
        }
        bindHeader(data)
        with(binding.newMilestoneDetail.ambDetails) {
            // A newly bound article starts at the top; the delayed refresh in
            // handleArticleScreenState may move it afterwards.
            nestedScrollView.resetScrollPosition()
            articleImage.loadImageOrResource(data.headerImageUrl, R.color.pale_turquoise)
            data.headerImageUrl?.let {
                setImageDescriptionFromUrl(it, articleImage, context)
            }
            titleText.text = data.title
            subTitleText.text = data.subTitle
            readTime.setTextOrHide(data.minRead)

            // tempView is flagged visible only when the article has none of the content sections.
            tempView.setVisibilityFlags(hasNoContentSections(data))
            glanceLayout.isVisible = hasWhatsInside(data)
            // The heading and bullet list are filled only when the glance block is visible.
            if (hasWhatsInside(data)) {
                glanceHeading.setTextOrHide(data.whatsInHeading)
                glanceList.bulletItemsList = data.whatsInItems
            }
            // The footer first appears only with no description or steps and a next article. For
            // example, description plus next article gives false and hides it. The description's
            // onPageFinished then calls bindRelatedTopic with just hasNextArticle, which shows it.
            // The infix and always evaluates both sides.
            bindRelatedTopic(data, hasNoDescriptionOrSteps(data) and hasNextArticle(data))

            mainContentWebView.apply {
                isVisible = hasMainContent(data)
                if (hasMainContent(data)) {
                    // Main content is the only section whose HTML tags are stripped before
                    // styling, and the only one loaded with JavaScript enabled.
                    var mainContent = data.mainContent.coalesceNullable()
                    mainContent = viewModel.stripHtmlTags(mainContent)
                    val styledMainContent = viewModel.addAboutMyBabyStyles(mainContent)
                    loadHtmlContent(styledMainContent, isJsEnabled = true)
                    // Both overloads of shouldOverrideUrlLoading, the request-based one and the
                    // URL-string one, return true. The WebView never navigates by itself, and
                    // every link goes to onLinkClicked.
                    webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(
                            view: WebView?,
                            request: WebResourceRequest?
                        ): Boolean {
                            onLinkClicked(request?.url, data)
                            return true
                        }

                        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                            onLinkClicked(url as Any, data)
                            return true
                        }

                        // Once the page has loaded, the footer is shown again if a next article
                        // exists, and the discovery banner is bound.
                        override fun onPageFinished(view: WebView?, url: String?) {
                            super.onPageFinished(view, url)
                            bindRelatedTopic(data, hasNextArticle(data))
                            onWebContentLoaded(data)
                        }
                    }
                }
            }
            descriptionWebView.apply {
                isVisible = hasDescription(data)
                // Description HTML is styled without stripping and loaded through loadHtml. It
                // uses the same link and page-finished handling as the main content.
                if (hasDescription(data)) {
                    val styledDescText = viewModel.addAboutMyBabyStyles(
                        data.description.coalesceNullable()
                    )
                    loadHtml(styledDescText)
                    webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(
                            view: WebView?,
                            request: WebResourceRequest?
                        ): Boolean {
                            onLinkClicked(request?.url, data)
                            return true
                        }

                        override fun shouldOverrideUrlLoading(
                            view: WebView?,
                            url: String?
                        ): Boolean {
                            onLinkClicked(url as Any, data)
                            return true
                        }

                        override fun onPageFinished(view: WebView?, url: String?) {
                            super.onPageFinished(view, url)
                            bindRelatedTopic(data, hasNextArticle(data))
                            onWebContentLoaded(data)
                        }
                    }
                }
            }

            listContent.apply {
                // Visibility is set on the surrounding box, but the HTML loads into the
                // listContent WebView itself. It uses the baby-steps styles rather than the About
                // My Baby ones.
                babyStepsListContentBox.isVisible = hasBabySteps(data)
                if (hasBabySteps(data)) {
                    val styledText =
                        viewModel.addBabyStepsStyles(data.babySteps.coalesceNullable())
                    loadHtml(
                        styledText
                    )
                    webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(
                            view: WebView?,
                            request: WebResourceRequest?
                        ): Boolean {
                            onLinkClicked(request?.url, data)
                            return true
                        }

                        override fun shouldOverrideUrlLoading(
                            view: WebView?,
                            url: String?
                        ): Boolean {
                            onLinkClicked(url as Any, data)
                            return true
                        }

                        override fun onPageFinished(view: WebView?, url: String?) {
                            super.onPageFinished(view, url)
                            bindRelatedTopic(data, hasNextArticle(data))
                            onWebContentLoaded(data)
                        }
                    }
                }
            }
        }
    }

    // Places the related articles below the promotional banner and the discovery banner at the bottom
    private fun applyBannerConstraints(data: AboutMyBabyDetailsScreenData) {
        val binding = this.binding.newMilestoneDetail.ambDetails
        // Without a QA banner, nothing changes and the constraints from the layout file stay.
        if (hasQaBanner(data)) {
            val set = ConstraintSet()
            // clone copies the layout's current constraints, and applyTo writes the edited set
            // back. The old bottom of relatedArticleContainer is cleared first so it is not pinned
            // at both ends. Repeated calls from several page-finished callbacks produce the same
            // layout.
            set.clone(binding.constraintLayoutForAMB)
            set.clear(R.id.relatedArticleContainer, ConstraintSet.BOTTOM)
            set.connect(
                R.id.relatedArticleContainer,
                ConstraintSet.TOP,
                R.id.plPromotionalBannerContainer,
                ConstraintSet.BOTTOM,
                0
            )
            set.connect(
                R.id.plDiscoveryBannerContainer,
                ConstraintSet.TOP,
                R.id.relatedArticleContainer,
                ConstraintSet.BOTTOM,
                0
            )
            set.connect(
                R.id.plDiscoveryBannerContainer,
                ConstraintSet.BOTTOM,
                R.id.parent,
                ConstraintSet.BOTTOM,
                0
            )
            set.applyTo(binding.constraintLayoutForAMB)
        }
    }

    private fun bindRelatedTopic(data: AboutMyBabyDetailsScreenData, hasRelatedArticle: Boolean) {
        val footerBinding = binding.newMilestoneDetail.ambDetails.footer
        with(footerBinding) {
            // The visibility flag applies even when data.footer is null. In that case the footer
            // may show with whatever content it already held.
            root.isVisible = hasRelatedArticle
            if (hasRelatedArticle) {
                data.footer?.let {
                    nextTopicHardTitle.translate(it.nextButtonLabelKey)
                    nextTopicImage.loadImage(it.nextImage)
                    nextTopicTitle.text = it.nextTitle
                    // Horizontal padding is set to zero while the vertical padding is kept.
                    contentLayout.setPadding(0, contentLayout.paddingTop, 0, contentLayout.paddingBottom)
                    footerBottomDivider.hide()
                    root.setOnClickListener {
                        // The click passes the current article's milestoneId, articleIndex and
                        // articleId; viewModel picks what to open from them.
                        viewModel.openAmbDetails(
                            data.milestoneId,
                            data.articleIndex,
                            data.articleId
                        )
                    }
                }
            }
        }
    }

    private fun bindHeader(data: AboutMyBabyDetailsScreenData) {
        val header = binding.newMilestoneDetail.articleHeader
        header.setTitle(data.title.coalesceNullable())
        header.setSubtitle(data.subTitle.coalesceNullable())
        header.setParentLifeReady(viewModel.isParentLifeReady())
        // Links the collapsing header to the same nested scroll view that the scroll listener and
        // restore logic use.
        header.attachToScrollView(binding.newMilestoneDetail.ambDetails.nestedScrollView)
    }

    private fun bindDiscoveryBanner(data: AboutMyBabyDetailsScreenData) {
        val bannerBinding = binding.newMilestoneDetail.ambDetails.plDiscoveryBannerContainer
        // The banner is flagged visible only if viewModel has not disabled it and the article has
        // a QA banner.
        bannerBinding.root.setVisibilityFlags(
            !viewModel.isDiscoveryBannerDisabled() && hasQaBanner(data)
        )
        val bannerData = data.parentingDiscoveryBanner
        with(bannerBinding) {
            bannerData?.let {
                // orEmpty turns a null variant into an empty string, so it fails the check and
                // keeps the default button background.
                if (it.variant.orEmpty().contains("EDUCATIONAL_VARIANT")) {
                    articleDetailDiscoveryBannerButton.setBackgroundResource(
                        R.drawable.prominent_normal_button_background
                    )
                }
                // Constraints change only when banner data exists; a missing banner leaves the
                // layout untouched.
                applyBannerConstraints(data)
                // This method runs after each web view finishes loading, up to three times per
                // article. The check keeps the image from loading again once a drawable is set.
                if (articleDetailDiscoveryBannerImage.drawable == null) {
                    articleDetailDiscoveryBannerImage.loadImage(it.image)
                }
                articleDetailDiscoveryBannerTitle.setTextOrHide(it.headline)
                articleDetailDiscoveryBannerButton.setTextOrHide(it.ctaButtonText)
            }

            // The click listener is attached even when bannerData is null.
            articleDetailDiscoveryBannerButton.setOnClickListener {
                onDiscoveryBannerClicked(data, it)
            }
        }
    }

    private fun trackArticleView(data: AboutMyBabyDetailsScreenData) {
        // Sends the article index as text, the fixed section name about_my_baby and the article's
        // joined topic tags.
        viewModel.trackParentingDetailsVisited(
            data.articleIndex.toString(),
            "about_my_baby",
            data.topicTags.joinTopicTags()
        )
    }

    private fun onWebContentLoaded(
        data: AboutMyBabyDetailsScreenData
    ) {
        // Runs on each page-finished callback, so every loaded web section binds the discovery
        // banner again.
        bindDiscoveryBanner(data)
    }

    private fun onDiscoveryBannerClicked(data: AboutMyBabyDetailsScreenData, view: View) {
        // Leaves full screen and sets both analytics values to true before the title click is
        // tracked.
        resetNavigationState()
        viewModel.trackTitleClickSimple(data.screenName)
    }

    private fun onLinkClicked(link: Any?, data: AboutMyBabyDetailsScreenData) {
        openArticleLink(link, data)
    }

    private fun openArticleLink(link: Any?, data: AboutMyBabyDetailsScreenData) {
        // link.toString() gives the URI text for a request-based click and the plain URL for a
        // string-based one. The tracking lambda is handed to handleLinkClick together with that
        // text.
        handleLinkClick(link.toString()) {
            viewModel.trackLinkClick(
                data.screenName,
                link.toString(),
                data.subTitle,
                data.title
            )
        }
    }

    private fun onDelayedRefresh() {
        restoreScrollPosition()
    }

    private fun resetNavigationState() {
        viewModel.toggleFullScreen(false)
        sharedViewModel.setAnalyticsOptIn(true)
        sharedViewModel.setAnalyticsFlag(true)
    }
}
