/*
 * Shows a scrollable list of parenting articles for one explore id, with a shimmer placeholder
 * until data arrives. The id travels in the argument bundle from newInstance, and
 * subscribeToArticles passes it to the view model. The success callback renders the header, intro
 * and list, then triggers one reload, and onResume repeats that reload once the first data has
 * arrived. Scrolling the list checks each item's on-screen position and reports those that
 * qualify, while scrolling the outer view toggles a shadow under the header. Item and back-button
 * clicks go to two nested classes that call back into the fragment and its view model.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3

import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import com.evriren.pgapp.pgapplication.databinding.ParentingHubArticleHeaderBinding
import com.evriren.pgapp.pgapplication.databinding.BabyMilestoneBinding
import com.evriren.pgapp.pgapplication.databinding.ErrorScreenBinding
import com.evriren.pgapp.pgapplication.databinding.FragmentParentLifeListingBinding
import com.evriren.pgapp.pgapplication.ui.parentinghub.milestonearticlev1.ParentingTextAttributes
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articles.ArticleItemWrapper
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articles.ParentLifeArticleStyle
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articles.ParentLifeArticlesAdapter
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articles.ParentLifeListingScreenData
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articles.fromTopicArticle
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.header.ParentingV3Header
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.route.ParentingResult
import com.pg.analytics.parenting.ContentSection
import com.evriren.pgapp.pgapplication.utilities.extensions.*
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class ParentLifeListingFragment : BaseParentingFragment(R.layout.fragment_parent_life_listing) {

    companion object {
        /**
         * The key written here must match the one read in subscribeToArticles, or the lookup gets
         * no id.
         */
        fun newInstance(exploreId: String): ParentLifeListingFragment =
            ParentLifeListingFragment().apply {
                arguments = Bundle().apply {
                    putString("KEY_EXPLORE_ID", exploreId)
                }
            }
    }

    // Set once the first screen data has arrived; from then on every resume requests the articles again.
    var hasRefreshed = false

    @Inject
    lateinit  var parentLifeItemsAdapter:ParentLifeArticlesAdapter
    private val binding by viewBinding(FragmentParentLifeListingBinding::bind)


    /**
     * Hides the content and starts the shimmer; renderArticles shows rootLayout again, and onExit
     * stops and hides the shimmer.
     */
    override fun onBindingReady() {
        binding.run {
            rootLayout.hide()
            shimmerViewContainer.show()
            shimmerViewContainer.startShimmer()
        }
        viewModel.trackScreenEnter(title3)
    }

    override val errorScreenBinding: ErrorScreenBinding? get() = null

    override val articleHeaderBinding: ParentingHubArticleHeaderBinding? get() = null

    override val babyMilestoneBinding: BabyMilestoneBinding? get() = null

    /**
     * Registers the same observer that onActivityCreated registers.
     */
    override fun loadData() {
        subscribeToArticles()
    }

    override fun onExit() {
        binding.run {
            shimmerViewContainer.stopShimmer()
            shimmerViewContainer.hide()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        subscribeToArticles()
    }

    override  fun onResume() {
        super.onResume()
        if (hasRefreshed) {
            requestArticles()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    /**
     * With a null scroll view no listener is set and the shadow is hidden. Otherwise the shadow
     * shows only while scrollY exceeds the header height: with a 200px header, scrollY 201 shows
     * it and 200 hides it.
     */
    private fun bindScrollListener(scrollView: NestedScrollView?) {
        scrollView?.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY: Int, _, _ ->
                setShadowVisible(scrollY > binding.header.height)
            }
        ) ?: setShadowVisible(false)
    }

    /**
     * Reports the position only when a view exists there and isRespectedTo rootLayout is true;
     * orFalse turns a missing view into false, so unbound positions are skipped.
     */
    private fun checkArticleVisibility(position: Int) {
        val view = binding.articlesRecyclerView.getViewAtPosition(position)
        if (view?.isRespectedTo(binding.rootLayout).orFalse()) {
            reportArticleViewed(position)
        }
    }


    /**
     * onSuccess casts the data, and a value of another type arrives as null, which renderArticles
     * ignores. Only the first success sets hasRefreshed and asks for a reload, so the data that
     * reload delivers is rendered without another request.
     */
    private fun subscribeToArticles() {
        observeLiveData(
            viewModel.getAboutMyBabyArticles(getArgumentString("KEY_EXPLORE_ID")),
            onSuccess = { data ->
                renderArticles(data as? ParentLifeListingScreenData)
                if (hasRefreshed.not()) {
                    hasRefreshed = true
                    requestArticles()
                }
            },
            onError = { data -> showFailureWithError(data, binding.mainRootLayout) },
        )
    }

    /**
     * Every explore article is wrapped with the PARENT_LIFE style, and a fresh click handler
     * captures this data so clicks are matched against the list just shown.
     */
    private fun renderArticles(data: ParentLifeListingScreenData?) = binding.run {
        if (data != null) {
            rootLayout.show()
            showContent(mainRootLayout)
            setupHeader(data)
            parentLifeItemsAdapter.run {
                items = data.exploreArticles.map {
                        it.fromTopicArticle(ParentLifeArticleStyle.PARENT_LIFE)
                    }
                itemClickHandler = ArticleClickHandler(data, this@ParentLifeListingFragment)
            }
           binding.articleListHeaderItem.headerSubTitle.setTextOrHide(data.exploreIntro)
            // When there is no intro the subtitle is hidden, so a top margin is added to keep the
            // list off the header.
            if (data.exploreIntro.isNullOrEmpty()) {
                articlesRecyclerView.setMargins(top = getFragmentDimension(R.dimen.medium_large_space))
            }
        }
    }

    /**
     * Each render scrolls back to the top before the header is set up again.
     */
    private fun setupHeader(data: ParentLifeListingScreenData?) = binding.run {
        nestedScrollView.scrollToTop()

        if (data != null) {
            val theHeader: ParentingV3Header = header
            theHeader.setTitleAttributes(
                attributes = ParentingTextAttributes(
                    R.dimen.extra_large_text_size,
                    R.color.cyan,
                    R.string.header_font_for_parenting_listing_screens
                )
            )
            theHeader.setTranslatedTitle(data.exploreTitle.coalesceNullable())
            bindScrollListener(binding.nestedScrollView)
        }
    }

    private fun setShadowVisible(isVisible: Boolean) {
        binding.parentLifeListingShadow.setVisibilityFlags(isVisible)
    }

    private fun setupRecyclerView() {
        binding.apply {
            articlesRecyclerView.adapter = parentLifeItemsAdapter
            // Keeps the left, top and right padding but forces the bottom padding to 0.
            articlesRecyclerView.setPadding(articlesRecyclerView.paddingLeft, articlesRecyclerView.paddingTop , articlesRecyclerView.paddingRight, 0)
            // Each scroll event checks every adapter position, not only visible ones, so the work
            // grows with the number of items.
            articlesRecyclerView.setOnScrolledListener(
                scrolled = {
                    parentLifeItemsAdapter.items.forEachIndexed { index, _ ->
                        checkArticleVisibility(index)
                    }
                }
            )
            setupHeaderClick()
        }
    }

    /**
     * Shows the back button and routes its clicks through HeaderClickListener.
     */
    private fun setupHeaderClick() = binding.header.let {
        it.setBackButtonVisible(true)
        it.binding.articleHeaderBackButton.setOnClickListener(HeaderClickListener(it, this@ParentLifeListingFragment))
    }

    private fun reportArticleViewed(position: Int) {
        viewModel.bindTopicArticleClick(position)
    }

    private fun requestArticles() {
        viewModel.reloadContent()
    }

    class HeaderClickListener(
        private val header: ParentingV3Header,
        private val fragment: ParentLifeListingFragment
    ) : View.OnClickListener {
        /**
         * A back click asks the view model to navigate to the root.
         */
        override fun onClick(view: View) {
            header.screen
            fragment.viewModel.navigateRoot()
        }
    }

    class ArticleClickHandler(
        private val screenData: ParentLifeListingScreenData,
        private val fragment: ParentLifeListingFragment
    ) : (ArticleItemWrapper, Int) -> Unit {
        /**
         * The article is matched by id against the captured screen data; if no article has that
         * id, nothing happens. A non-empty externalLink is opened as a link, otherwise the view
         * model opens the article with the ARTICLE_LIST section, and positionInList is set after
         * either call.
         */
        override fun invoke(article: ArticleItemWrapper, position: Int) {
            screenData.exploreArticles.firstOrNull { it.articleId == article.id }?.apply {
                if (externalLink.isNonEmpty()) {
                    fragment.openLink(externalLink)
                } else {
                    fragment.viewModel.openParentLifeArticle(this, ContentSection.ARTICLE_LIST)
                }
                positionInList = position
            }
        }
    }
}
