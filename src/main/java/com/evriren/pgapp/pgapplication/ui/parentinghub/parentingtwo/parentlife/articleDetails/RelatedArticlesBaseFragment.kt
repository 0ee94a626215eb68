/*
 * Base fragment that lists related articles in a snapping RecyclerView with a dot indicator.
 * Subclasses supply the articles and handle clicks. On onViewCreated, setUpViews wires the list,
 * installs the click handler and then loads getRelatedArticlesList, mapping each TopicArticle to a
 * PARENT_LIFE_RELATED wrapper. Scrolling reports the last visible position to the onWindowChanged
 * hook and to setCurrentVersion. The whole root layout is hidden when there are no articles. API
 * failures close the host screen before being reported under getTitle3.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articleDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.evriren.pgapp.api.responses.TopicArticle
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.pgapplication.databinding.FragmentRelatedArticleBinding
import com.evriren.pgapp.pgapplication.ui.common.BaseFragment
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articles.ArticleItemWrapper
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articles.ParentLifeArticleStyle
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articles.ParentLifeArticlesAdapter
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articles.fromTopicArticle
import com.evriren.pgapp.pgapplication.utilities.extensions.attachSnapHelper
import com.evriren.pgapp.pgapplication.utilities.extensions.getDimensionPixelSize
import com.evriren.pgapp.pgapplication.utilities.extensions.getFragmentDimension
import com.evriren.pgapp.pgapplication.utilities.extensions.getLastVisiblePosition
import com.evriren.pgapp.pgapplication.utilities.extensions.inflateView
import com.evriren.pgapp.pgapplication.utilities.extensions.intOrZero
import com.evriren.pgapp.pgapplication.utilities.extensions.setCurrentVersion
import com.evriren.pgapp.pgapplication.utilities.extensions.setOnScrolledListener
import com.evriren.pgapp.pgapplication.utilities.extensions.setMargins
import com.evriren.pgapp.pgapplication.utilities.extensions.setVisibilityFlags
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

abstract class RelatedArticlesBaseFragment : BaseFragment() {

    /**
     * The binding is created through ViewBindingFunction, so it is only usable while the
     * fragment's view exists.
     */
    protected val binding: FragmentRelatedArticleBinding
            by viewBinding(ViewBindingFunction)

    @Inject
    lateinit var relatedArticleItemsAdapter: ParentLifeArticlesAdapter

    lateinit var itemClick: (ArticleItemWrapper, Int) -> Unit

    private fun setUpItemClickListener() {
        // The adapter gives the wrapper first and the index second; they are passed to
        // onArticleItemClicked in the opposite order.
        relatedArticleItemsAdapter.itemClickHandler = { type, index ->
            onArticleItemClicked(index, type)
        }
    }

    abstract fun onArticleItemClicked(position: Int, articleItemWrapper: ArticleItemWrapper)

    private fun setUpRecyclerView() {
        with(binding.recyclerViewRelatedArticles) {
            adapter = relatedArticleItemsAdapter
            val smallestSpace = getDimensionPixelSize(R.dimen.smallest_space)
            val largeSpace = getDimensionPixelSize(R.dimen.large_space)
            val generalSpace = getDimensionPixelSize(R.dimen.general_space)
            val zeroSpace = getDimensionPixelSize(R.dimen.zero_space)
            val activeColor = ContextCompat
                .getColor(context, R.color.pale_turquoise)

            val inActiveColor = ContextCompat
                .getColor(context, R.color.cyan)

            // The arguments map in order: smallest_space is the dot radius, large_space the dot
            // spacing, general_space the item bottom offset and zero_space the indicator bottom
            // margin.
            addItemDecoration(
                CircleIndicatorItemDecoration(
                    smallestSpace,
                    largeSpace,
                    generalSpace,
                    zeroSpace,
                    activeColor,
                    inActiveColor
                )
            )
            attachSnapHelper()
            // This fires on every scroll callback, so onWindowChanged may receive the same
            // position many times in a row.
            setOnScrolledListener {
                updateCurrentWindow()
            }
        }
    }

    /**
     * Default is empty; subclasses override it to react when the visible article changes.
     */
    protected open fun onWindowChanged(position: Int) {

    }

    private fun updateCurrentWindow() {
        val position = binding.recyclerViewRelatedArticles.getLastVisiblePosition().intOrZero()
        // Only non-negative positions go on to the hook and to setCurrentVersion.
        if (position > -1) {
            onWindowChanged(position)
            setCurrentVersion(position)
        }
    }

    private fun setUpViews() {
        // The recycler view and its adapter must be set up before items are assigned in
        // setRelatedArticles.
        setUpRecyclerView()
        setUpItemClickListener()
        setRelatedArticles(getRelatedArticlesList())
    }

    abstract fun getRelatedArticlesList(): List<TopicArticle>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflateView(R.layout.fragment_related_article, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
    }

    override fun getTitle3(): String = "parenting_explore_category"

    protected fun handleResponse(response: ApiResponse<*>) {
        // The host screen is closed before the error is handled, and the error is reported with
        // this fragment's title3.
        closeHostScreen()
        handleApiError(getTitle3(), response)
    }

    protected fun setRootLayoutVisible(isVisible: Boolean) {
        binding.rootLayout.setVisibilityFlags(isVisible)
    }

    protected fun setRelatedArticles(relatedArticlesList: List<TopicArticle>) {
        val feedArticle =
            relatedArticlesList.map { it.fromTopicArticle(ParentLifeArticleStyle.PARENT_LIFE_RELATED) }
        // An empty list hides the entire root layout, title included, rather than showing an empty
        // carousel.
        setRootLayoutVisible(feedArticle.isNotEmpty())
        relatedArticleItemsAdapter.items = feedArticle
    }

    protected fun setUpTitleMargin() {
        // Only the top margin is passed, using a dimension resolved through the fragment.
        binding.translationTextView.setMargins(top = getFragmentDimension(R.dimen.parenting_related_article_container_title_margin_top)
        )
    }
}
