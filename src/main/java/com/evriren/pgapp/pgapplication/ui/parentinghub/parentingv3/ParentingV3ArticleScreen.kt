/*
 * Shows one parent-life article and its related articles. loadData takes the article from the view
 * model's parentLifeRouteLiveData, which resolveRouteFragment fills before it creates this
 * fragment, and then observes the article's fetch. On success it binds the title, heading, read
 * time, HTML body and related list; on failure it shows the error screen. A related article is not
 * shown here: it goes to the view model as a new route.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.api.FetchState
import com.evriren.pgapp.api.responses.TopicArticle
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.pgapplication.databinding.ParentingHubArticleHeaderBinding
import com.evriren.pgapp.pgapplication.databinding.BabyMilestoneBinding
import com.evriren.pgapp.pgapplication.databinding.ErrorScreenBinding
import com.evriren.pgapp.pgapplication.databinding.ParentingV3ParentLifeArticleDetailsFragmentBinding
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articles.ParentLifeArticleStyle
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articles.ParentLifeArticlesAdapter
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articles.fromTopicArticle
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.aboutmybaby.ContentState
import com.pg.analytics.parenting.ContentSection
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

/**
 * The parent-life article screen of the hub: the article the route opened, read from the backend,
 * with its related articles below it; a related article opens in its place.
 */
class ParentingV3Fragment : BaseParentingFragment(R.layout.parenting_v3_parent_life_article_details_fragment) {

    companion object {
        fun newInstance() = ParentingV3Fragment()
    }

    /**
     * Injected by ParentingV3FragmentInjector; each successful bind replaces its items and its
     * click handler.
     */
    @Inject
    lateinit var parentLifeArticlesAdapter: ParentLifeArticlesAdapter

    /**
     * Bound from the current view on each access, so it is null before the view exists and after
     * the view is destroyed.
     */
    private val binding: ParentingV3ParentLifeArticleDetailsFragmentBinding?
        get() = view?.let { ParentingV3ParentLifeArticleDetailsFragmentBinding.bind(it) }

    override val babyMilestoneBinding: BabyMilestoneBinding? = null
    override val articleHeaderBinding: ParentingHubArticleHeaderBinding? get() = binding?.plDetailLayout?.articleHeader?.binding
    override val errorScreenBinding: ErrorScreenBinding? get() = binding?.errorScreenLayout

    fun parentingViewModel(): ParentingV3ViewModel = viewModel

    fun screenName(): String = title3

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBindingReady()
        loadData()
    }

    override fun onBindingReady() {
        val header = binding?.plDetailLayout?.articleHeader ?: return
        header.binding.backButton.setOnClickListener(ParentingPageInteractions.SecondaryActionClickListener(header, this))
        header.binding.closeButton.setOnClickListener(ParentingPageInteractions.ActionClickListener(header, this))
        binding?.errorScreenLayout?.errorScreenTryAgainCTA?.setOnClickListener(ParentingPageInteractions.RefreshClickListener(header, this))
    }

    override fun loadData() {
        // Any other state, or no state, returns without loading; an existing ParentLife state
        // reloads with section NONE.
        val (article, section) = when (val state = viewModel.parentLifeRouteLiveData.value) {
            is ContentState.TopicArticleContentState -> state.topicArticle to state.articleSection
            // an article screen the hub already holds, e.g. a link's article, whose route is resolved twice
            is ContentState.ParentLifeContentState -> state.parentLifeArticleScreenData.article to ContentSection.NONE
            else -> return
        }
        // Each call, refreshData included, adds another observer, tied to the view's lifecycle.
        viewModel.loadParentLifeArticle(article, section).observe(viewLifecycleOwner) { fetch ->
            when (fetch.state) {
                // Only a ParentLifeContentState result is bound; any other data is ignored.
                FetchState.State.Success ->
                    (fetch.data as? ContentState.ParentLifeContentState)?.let { bindArticle(it.parentLifeArticleScreenData.article) }
                // The failure data is cast to ApiResponse and passed on together with the detail
                // layout's root.
                FetchState.State.Failure -> binding?.let { showFailureWithError(fetch.data as ApiResponse<*>?, it.plDetailLayout.root) }
                else -> Unit
            }
        }
    }

    fun refreshData() = loadData()

    /**
     * Pops the view model's parent-life screen first, then posts a back navigation.
     */
    override fun onExit() = viewModel.handleParentLifeRoute()

    public override fun openLink(publicUrl: String) {
        super.openLink(publicUrl)
    }

    /**
     * Routes through the view model with section RELATED_ARTICLES, so the article opens as a new
     * destination.
     */
    fun openArticle(article: TopicArticle) {
        viewModel.openParentLifeArticle(article, ContentSection.RELATED_ARTICLES)
    }

    /**
     * Returns early when no view or detail layout is bound.
     */
    private fun bindArticle(article: TopicArticle) {
        val details = binding?.plDetailLayout?.parentLifeDetails ?: return
        binding?.plDetailLayout?.articleHeader?.setTitle(article.title.orEmpty())
        details.title.text = article.title
        details.heading.text = article.heading
        details.readTime.text = article.readTime
        // A null body loads as an empty page; no base URL or history URL is given.
        details.mainContentWebView.loadDataWithBaseURL(null, article.content.orEmpty(), "text/html", "utf-8", null)
        val related = article.relatedArticles.orEmpty()
        parentLifeArticlesAdapter.items = related.map { it.fromTopicArticle(ParentLifeArticleStyle.PARENT_LIFE) }
        // Clicks map back to the source article by id: an item with no match does nothing, and
        // with duplicate ids the first one wins.
        parentLifeArticlesAdapter.itemClickHandler = { item, _ ->
            related.firstOrNull { it.id == item.id }?.let { openArticle(it) }
        }
        // Clearing first keeps a single list, because each bind adds a new RecyclerView that
        // reuses the one adapter.
        details.relatedArticleContainer.removeAllViews()
        details.relatedArticleContainer.addView(RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = parentLifeArticlesAdapter
        })
    }
}
