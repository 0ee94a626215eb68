/*
 * Shows a vertical list of parent-pick articles under a styled header, with a shimmer placeholder,
 * a shadow that appears on scroll, and reporting of which articles are on screen. Data comes from
 * viewModel.parentPicksListing() through observeLiveData. A success is cast to
 * ParentPickListingScreenData and used to fill both the header and the injected adapter, while an
 * error goes to handleApiError. The RecyclerView is given the adapter in onViewCreated, before any
 * data arrives, and every scroll checks each adapter position for visibility. Clicks are matched
 * back to the source item by id and reported with a 1-based position.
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
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articles.fromParentsPick
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentspick.ParentPickListingScreenData
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.evriren.pgapp.pgapplication.utilities.extensions.getFragmentDimension
import com.evriren.pgapp.pgapplication.utilities.extensions.getViewAtPosition
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.isRespectedTo
import com.evriren.pgapp.pgapplication.utilities.extensions.observeLiveData
import com.evriren.pgapp.pgapplication.utilities.extensions.orFalse
import com.evriren.pgapp.pgapplication.utilities.extensions.setOnScrolledListener
import com.evriren.pgapp.pgapplication.utilities.extensions.setMargins
import com.evriren.pgapp.pgapplication.utilities.extensions.setTextOrHide
import com.evriren.pgapp.pgapplication.utilities.extensions.setVisibilityFlags
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class ParentPickListingFragment : BaseParentingFragment(R.layout.fragment_parent_life_listing) {

    private val binding by viewBinding(FragmentParentLifeListingBinding::bind)

    @Inject
    lateinit var parentPickListItemsAdapter: ParentLifeArticlesAdapter

    /**
     * A null payload, which is what a failed cast in observeData produces, is skipped, so the
     * header and list keep their previous content.
     */
    private fun renderParentsPick(parentsPick: ParentPickListingScreenData?) {
        parentsPick?.let(block = {
            bindHeader(it)
            parentPickListItemsAdapter.run {
                // The adapter receives converted wrappers, but the click handler below searches
                // the original it.items, so lookups rely on ids surviving the conversion.
                val items: List<ArticleItemWrapper> = it.items.map { item ->
                    item.fromParentsPick(ParentLifeArticleStyle.PARENT_PICKS_VERTICAL)
                }
                this.items = items
                // Finds the clicked article's source item by id; if no item matches, the click is
                // dropped without reporting anything.
                itemClickHandler = { parentLifeArticle, position ->
                    val item = it.items.firstOrNull { item -> item.id == parentLifeArticle.id }
                    if (item != null) {
                        // Adapter positions start at 0 and reported positions start at 1, so the
                        // third row (position 2) is stored and reported as 3.
                        item.positionInList = position + 1
                        viewModel.onParentsPickClicked(item.positionInList, item)
                    }
                }
            }
        })
    }

    private fun bindHeader(parentsPick: ParentPickListingScreenData) = with(binding) {
        header.apply {
            setTitleAttributes(
                ParentingTextAttributes(
                    R.dimen.extra_large_text_size,
                    R.color.cyan,
                    R.string.semi_bold_font
                )
            )
            setTranslatedTitle(parentsPick.title)

            articleListHeaderItem.headerSubTitle.setTextOrHide(parentsPick.description)

            // An empty description means setTextOrHide has hidden the subtitle, so the list gets a
            // medium-large top margin in its place.
            if (parentsPick.description.isEmpty()) {
                articlesRecyclerView.setMargins(top = getFragmentDimension(R.dimen.medium_large_space))
            }
            // Runs on every successful emission, and each call replaces the previous scroll
            // listener on the view.
            attachScrollListener(nestedScrollView)
        }
    }

    override fun onBindingReady() {
        binding.shimmerViewContainer.run {
            show()
            startShimmer()
        }
        viewModel.trackScreenEnter(title3)
    }

    override fun onExit() = binding.shimmerViewContainer.run {
        stopShimmer()
        hide()
    }

    override fun loadData() = observeData()

    // The shadow shows once the content has scrolled past the header.
    private fun attachScrollListener(nestedScrollView: NestedScrollView?) {
        // When there is no scroll view, no listener is set and the shadow is hidden.
        nestedScrollView?.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                val isHeaderScrolled = scrollY > binding.header.height
                setShadowVisible(isHeaderScrolled)
            }
        ) ?: setShadowVisible(false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onListingResumed()
    }

    /**
     * This screen supplies none of these bindings to the base class.
     */
    override val babyMilestoneBinding: BabyMilestoneBinding? = null

    override val articleHeaderBinding: ParentingHubArticleHeaderBinding? = null

    override val errorScreenBinding: ErrorScreenBinding? = null

    /**
     * The safe cast turns a payload of any other type into null, which renderParentsPick ignores.
     */
    private fun observeData() = observeLiveData(
        viewModel.parentPicksListing(),
        onSuccess = { data -> renderParentsPick(data as? ParentPickListingScreenData) },
        onError = { data -> handleApiError(title3, data) }
    )

    private fun setShadowVisible(isVisible: Boolean) =
        binding.parentLifeListingShadow.setVisibilityFlags(isVisible)

    private fun setupRecyclerView() = with(binding.articlesRecyclerView) {
            adapter = parentPickListItemsAdapter
            // Only the bottom padding is cleared, and the layout's left, top and right padding are
            // kept.
            setPadding(paddingLeft, paddingTop, paddingRight, 0)
            // On each scroll every position still on screen is passed to onArticleVisible again,
            // and the number of checks grows with the list size.
            setOnScrolledListener {
                parentPickListItemsAdapter.items.forEachIndexed { index, _ ->
                    checkArticleVisibility(index)
                }
            }
            // Called from here, so the back button is wired in onViewCreated, before any data
            // arrives.
            setupHeaderClick()
    }

    private fun setupHeaderClick() = with(binding.header) {
        setBackButtonVisible(true)
        binding.articleHeaderBackButton.setOnClickListener { viewModel.navigateBack() }
    }

    // Reports the article at the position once its view lies within the root layout.
    private fun checkArticleVisibility(position: Int) = with(binding) {
        // A position with no laid-out view yields null through the chain, and orFalse treats that
        // as not visible.
        articlesRecyclerView.getViewAtPosition(position)
            ?.isRespectedTo(rootLayout)
            .orFalse()
            .let { isVisible ->
                if (isVisible)
                    viewModel.onArticleVisible(position)
            }
    }

    companion object ParentLifeListingFactory {

        /**
         * Takes no arguments, so the fragment carries no arguments bundle.
         */
        fun create(): ParentPickListingFragment = ParentPickListingFragment()
    }

}
