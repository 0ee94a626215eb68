/*
 * Builds a products-and-points screen under a parenting header by filling four child containers
 * through replaceChildFragment and reacting to view-model and dependent events. The view model is
 * taken from the host activity in onCreate, so onViewCreated and the header callbacks rely on
 * onCreate having run first. When the header binds a baby, products are reloaded for it, the
 * dependent is pushed into the view model's event flow, and welcome visibility is recomputed. A
 * non-null product wrapper opens the details fragment, and onStop clears that selection. Swipe
 * refresh and the back key route through onRefreshComplete and onBackClick.
 */
package com.evriren.pgapp.pgapplication.ui.productsandpoints

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.evriren.pgapp.api.models.Dependent
import com.evriren.pgapp.api.models.ProductWrapper
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.pgapplication.databinding.ProductsAndPointsFragmentBinding
import com.evriren.pgapp.pgapplication.ui.common.BaseActivity
import com.evriren.pgapp.pgapplication.ui.common.parentingheader.ParentingDependent
import com.evriren.pgapp.pgapplication.ui.common.parentingheader.ParentingHeaderFragment
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.productsandpoints.details.ProductsAndPointsDetailsFragment
import com.evriren.pgapp.pgapplication.ui.productsandpoints.recommendedproduct.BabyRecommendedProductFragment
import com.evriren.pgapp.pgapplication.utilities.extensions.hasDependents
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.resetCardElevation
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import com.pg.daos.ApiResultStateWithData
import javax.inject.Inject

class ProductsAndPointsFragment : ParentingHeaderFragment() {

    /**
     * Must be injected before onCreate, which reads it to build the view model.
     */
    @Inject
    lateinit var productsAndPointsViewModelFactory: ProductsAndPointsViewModel.ProductsAndPointsViewModelFactory

    /**
     * Shared by all fragments of the host activity; if the activity is null in onCreate it stays
     * unset and any later read throws UninitializedPropertyAccessException.
     */
    private lateinit var productsAndPointsViewModel: ProductsAndPointsViewModel

    private val bindingDelegate =
        viewBinding(ProductsAndPointsFragmentBinding::bind)
    private val binding: ProductsAndPointsFragmentBinding by bindingDelegate

    /**
     * Replaced with a new instance by addRecommendedProductSection on each view creation.
     */
    lateinit var recommendedProductForBabyFragment: BabyRecommendedProductFragment

    override fun getHeaderTitleText(): String =
        getTranslatedText("products_and_points_top_bar_title")

    /**
     * Reads the view model, so it throws if called before onCreate has set it.
     */
    override fun getScreenName(): String {
        return productsAndPointsViewModel.getPersonalizationLabel()
    }

    override fun getHeaderScreenName() = getHeaderTitleText()

    /**
     * Also passed as the label when handleProductsResult reports an API failure.
     */
    override fun getTitle3() =
        productsAndPointsViewModel.getBuyNowEventName(this)

    /**
     * The picker is dismissed before the reload; a null baby still triggers a product load but
     * emits nothing into the event flow.
     */
    override fun bindHeaderState(baby: ParentingDependent?) {
        dismissBabyPicker()
        observeProductsForDependent(baby)
        collectDependentSelection(baby)
        updateWelcomeVisibilityForDependent()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The emitted state is passed to ignoreResult and discarded.
        headerViewModel.getDependentStateLiveData().observe(viewLifecycleOwner) {
            ignoreResult(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.products_and_points_fragment, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            productsAndPointsViewModel = ViewModelProvider(it, productsAndPointsViewModelFactory).get(ProductsAndPointsViewModel::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupKeyListener(view)
        observeViewModelState()
        setupDividerAndTopBar()
        addNbaSection()
        addPersonalizedWelcomeSection()
        addRecommendedProductSection()
        addExplorePampersSection()
        setupRefreshListener()
        observeProductWrapper()
    }

    override fun onBackClick(view: View?) {
        // With more than one fragment on the back stack it pops one; otherwise it switches to the
        // home tab, which needs the host to be a HomeActivity or the cast throws
        // ClassCastException.
        if ((activity as BaseActivity).fragmentCount > 1) {
            goBack()
        } else {
            (activity as HomeActivity).openHomeTab()
        }
    }

    override fun onRefreshComplete() {
        super.onRefreshComplete()
        // Reloads for the provider stored in the view model rather than for the baby last passed
        // to bindHeaderState.
        observeProductsForDependent(productsAndPointsViewModel.parentingHeaderProvider)
    }

    override fun onStop() {
        // Clears the selection before stopping; handleProductWrapper opens details only for a
        // non-null wrapper.
        productsAndPointsViewModel.clearProductWrapperSelection()
        super.onStop()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun ignoreResult(result: ApiResultStateWithData) {
    }

    private fun addNbaSection() {
        this.replaceChildFragment(R.id.productsAndPointsNBAContainer, DueBabyNbaFragment.newInstance())
    }
    private fun addExplorePampersSection() {
        this.replaceChildFragment(
            R.id.explorePampersProductSection,
            ProductsAndPointsListFragment.create()
        )
    }

    private fun addRecommendedProductSection() {
        recommendedProductForBabyFragment = BabyRecommendedProductFragment.newInstance()
        this.replaceChildFragment(R.id.recommendedProductSection, recommendedProductForBabyFragment)
    }

    private fun addPersonalizedWelcomeSection() {
        this.replaceChildFragment(
            R.id.personalizedWelcomeSection,
            ProductsAndPointsWelcomeFragment.newInstance()
        )
        // Welcome visibility is checked once now and rechecked after a dependent is added or the
        // dependent dialog is dismissed.
        observeWelcomeSection()
        observeDependentChanges()
        observeDependentListChanges()
    }

    private fun updatePersonalizedWelcomeVisibility(dependentsList: List<Dependent>) {
        // This path only hides the section; updateWelcomeVisibilityForDependent is where it is
        // shown again.
        if (!dependentsList.hasDependents()) {
            binding.personalizedWelcomeSection.hide()
        }
    }

    private fun updateWelcomeVisibilityForDependent() {
        // Shown first so each bind resets visibility before the age check may hide it again.
        binding.personalizedWelcomeSection.show()
        productsAndPointsViewModel.parentingHeaderProvider?.dependent?.let { dependentBaby ->
            // Hide the welcome section when the baby's age is outside the configured range
            if (productsAndPointsViewModel.isInvalidBaby(dependentBaby, sharedViewModel.getBabyAgeConfig().minAge, sharedViewModel.getBabyAgeConfig().maxAge)) {
                binding.personalizedWelcomeSection.hide()
            }
        }
    }

    private fun observeProductsForDependent(baby: ParentingDependent?) {
        // Each call observes a new LiveData returned by loadProductsAndPoints for the given baby.
        requestSso()
        productsAndPointsViewModel.loadProductsAndPoints(baby)
            .observe(viewLifecycleOwner) {
                handleProductsResult(it)
            }
    }

    /* Show the API error on failure, then close the host screen */
    private fun handleProductsResult(productResult: ApiResultStateWithData) {
        // On failure the data is cast to ApiResponse, which throws ClassCastException for any
        // other type.
        if (ApiResultStateWithData.State.FAILURE == productResult.state) {
            handleApiError(getTitle3(), productResult.data as ApiResponse<*>)
        }
        // Runs for every result, success or failure alike.
        closeHostScreen()
    }

    private fun collectDependentSelection(baby: ParentingDependent?) {
        if (baby != null) {
            baby.dependent?.apply {
                // launchWhenCreated holds the emit until the view lifecycle is at least CREATED,
                // and the coroutine is cancelled when the view is destroyed.
                viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                    productsAndPointsViewModel.eventFlow.emit(this@apply)
                }
            }
        }
    }

    private fun setupDividerAndTopBar() {
        val divider = binding.homeHeader.bottomDivider
        // Hides the header's bottom divider and resets the top bar's card elevation.
        divider.hide()
        val topBar = binding.parentingTopBar.dependentContainer
        topBar.resetCardElevation()
    }

    private fun setupRefreshListener() {
        binding.swipeRefresh.setOnRefreshListener {
            onRefresh()
        }
    }

    private fun onRefresh() {
        // The spinner is stopped at once, before the reload starts, so it does not track the
        // request.
        binding.swipeRefresh.isRefreshing = false
        onRefreshComplete()
    }

    /* Navigate to product and points/products details fragment */
    private fun observeProductWrapper() {
        productsAndPointsViewModel.productWrapperLiveData
            .observe(viewLifecycleOwner) {
                handleProductWrapper(it)
            }
    }

    private fun handleProductWrapper(productWrapper: ProductWrapper?) {
        // Null wrappers are ignored.
        if (productWrapper != null) {
            showProductDetails()
        }
    }

    private fun showProductDetails() {
        // Checks the host activity's lifecycle, not this fragment's, before adding the details
        // fragment to the child fragment manager.
        if (requireActivity().lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            ProductsAndPointsDetailsFragment.show(childFragmentManager)
        }
    }

    /* Observers */
    private fun observeDependents() {
        // An empty list hides the top bar; the addedDependent observer in observeViewModelState is
        // what shows it again.
        productsAndPointsViewModel.getDefaultBaby().observe(viewLifecycleOwner) { dependents ->
            updateTopBarVisibility(dependents)
        }
    }


    private fun observeDependentChanges() {
        dependentViewModel?.addedDependent?.observe(viewLifecycleOwner) {
            if (it != null) {
                observeWelcomeSection()
            }
        }
    }

    private fun observeDependentListChanges() {
        dependentViewModel?.dialogDismissed?.observe(viewLifecycleOwner) {
            observeWelcomeSection()
        }
    }

    private fun observeWelcomeSection() {
        productsAndPointsViewModel.getDefaultBaby(false).observe(viewLifecycleOwner) {
            updatePersonalizedWelcomeVisibility(it)
        }
    }

    private fun observeViewModelState() {
        observeDependents()
        with(dependentViewModel) {
            dialogDismissed.observe(viewLifecycleOwner) {
                observeDependents()
            }

            addedDependent.observe(viewLifecycleOwner) {
                if (it != null) {
                    binding.parentingTopBar.dependentContainer.show()
                }
            }
        }

        // Any emission opens the baby picker, whatever its value.
        productsAndPointsViewModel.triggerEvents.observe(viewLifecycleOwner) {
            showBabyPicker()
        }
    }

    // common method for key listener
    private fun setupKeyListener(view: View) {
        // The view must be focusable and focused to receive key events through the listener.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener { v, keyCode, event -> handleBackKey(v, keyCode, event) }
    }

    private fun handleBackKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // Only the ACTION_UP of the back key is consumed; key-down and other keys return false and
        // pass on.
        if (event.action == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_BACK)) {
            onBackClick(v)
            return true
        }
        return false
    }

    private fun updateTopBarVisibility(dependentsList: List<Dependent>) {
        // Never shows the bar; a non-empty list leaves its visibility unchanged.
        if (dependentsList.isEmpty()) {
            binding.parentingTopBar.dependentContainer.hide()
        }
    }

    companion object {
        /**
         * Exposes newInstance as a static method to Java callers.
         */
        @JvmStatic
        fun newInstance() = ProductsAndPointsFragment()
    }
}
