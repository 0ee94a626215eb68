/*
 * Shows related parenting articles for a ParentingResult section passed in the arguments, using a
 * ParentingV3ViewModel shared with the host activity. The section picks both the data source and
 * the click path. Completed reads the current article's related articles and opens items through
 * itemClick. Dismissed reads aboutMyBabyList, loads more by window index and navigates through the
 * view model.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.evriren.pgapp.api.responses.TopicArticle
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articleDetails.RelatedArticlesBaseFragment
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articles.ArticleItemWrapper
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articles.ParentLifeArticleStyle
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articles.fromTopicArticle
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.route.ParentingResult
import com.evriren.pgapp.pgapplication.utilities.extensions.getViewModelFactory
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.observeLiveData
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.pg.analytics.parenting.ContentSection

class RelatedArticlesFragment : RelatedArticlesBaseFragment() {

  companion object {
    private const val SECTION_KEY = "SECTION_KEY"

    /**
     * The section is stored as Serializable under SECTION_KEY and read back lazily by the section
     * property.
     */
    fun newInstance(section: ParentingResult): RelatedArticlesFragment {
      val fragment = RelatedArticlesFragment()
      val bundle = Bundle()
      bundle.putSerializable(SECTION_KEY, section)
      fragment.arguments = bundle
      return fragment
    }
  }

  private val viewModel: ParentingV3ViewModel by activityViewModels {
    getViewModelFactory()
  }

  // Section the screen is shown for, as passed in the arguments
  private val section: ParentingResult? by lazy {
    // From API 33 the typed overload is used; below it, the as? cast yields null for a missing or
    // other-typed value.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      requireArguments().getSerializable(SECTION_KEY, ParentingResult::class.java)
    } else {
      requireArguments().getSerializable(SECTION_KEY) as? ParentingResult
    }
  }

  override fun onArticleItemClicked(
    articleItemIndex: Int,
    articleItemWrapper: ArticleItemWrapper
  ) {
    // Find the clicked article in the current list
    val article = getRelatedArticlesList().getOrNull(articleItemIndex)
    // getOrNull returns null for an index past the list end, so such a click does nothing.
    article?.let {
      openArticle(it, articleItemIndex)
    }
  }

  private fun openArticle(article: TopicArticle, articleItemIndex: Int) {
    // A null section or any other subtype reaches the else branch and only logs.
    when (section) {
      is ParentingResult.Completed -> {
        article.positionInList = articleItemIndex
        itemClick(article.fromTopicArticle(ParentLifeArticleStyle.PARENT_LIFE_RELATED), article.positionInList)
      }
      is ParentingResult.Dismissed -> {
        viewModel.navigateToArticle(
          parentingResult = ParentingResult.Dismissed,
          article = article,
          currentIndex = articleItemIndex,
          contentSection = ContentSection.RELATED_ARTICLES,
          trackScreenName = "parenting_homefeed"
        )
        article.positionInList = articleItemIndex
        article.isViewed = true
      }
      else -> {
        Logger.debug("AppLog", "left empty on purpose")
      }
    }
  }

  /**
   * Completed maps to the current article's related list, or an empty list if there is none; any
   * other non-null section uses aboutMyBabyList, and a null section gives an empty list.
   */
  override fun getRelatedArticlesList(): List<TopicArticle> =
    section?.let {
      when (it) {
        is ParentingResult.Completed -> viewModel.currentArticle?.relatedArticles.orEmpty()
        else -> viewModel.aboutMyBabyList
      }
    } ?: arrayListOf()

  /**
   * Only Dismissed requests data for the window index; other sections ignore window changes.
   */
  override fun onWindowChanged(currentApiCallIndex: Int) {
    if (ParentingResult.Dismissed == section) {
      viewModel.loadTopicArticles(currentApiCallIndex)
    }
  }

  /**
   * Hides and stops the shimmer; it runs once the live data reports success or error.
   */
  private fun showShimmer() {
    val shimmer = binding.shimmer
    shimmer.hide()
    shimmer.stopShimmer()
  }

  /**
   * On loading, the root layout is hidden and the shimmer starts. On success, the payload is cast
   * to the article list before the shimmer stops. On error, any non-null response goes to
   * handleResponse and spacingDimenLiveData is set to true.
   */
  private fun observeViewModel() {
    observeLiveData(
      viewModel.aboutMyBabyLiveData,
      onLoading = { hideShimmer() },
      onSuccess = {
        @Suppress("UNCHECKED_CAST")
        setRelatedArticles(it as List<TopicArticle>)
        showShimmer()
      },
      onError = {
        it?.let { response -> handleResponse(response) }
        showShimmer()
        viewModel.spacingDimenLiveData.value = true
      }
    )
  }

  private fun hideShimmer() {
    val shimmer = binding.shimmer
    setRootLayoutVisible(false)
    shimmer.show()
    shimmer.startShimmer()
  }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    // Only a Dismissed section with the feature check passing subscribes, so Completed sections
    // never get aboutMyBabyLiveData updates here.
    if (ParentingResult.Dismissed == section &&
      viewModel.isFeatureIEnabled()) {
      observeViewModel()
      setUpTitleMargin()
            }
    }
}
