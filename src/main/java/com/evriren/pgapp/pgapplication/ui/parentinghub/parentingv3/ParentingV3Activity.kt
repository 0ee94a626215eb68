/*
 * Hosts the parenting hub's fragments and turns routes from the view model into fragment
 * transactions. The first fragment comes from the route in the launching intent. A later Home
 * route pops the whole back-stack depth, and any other route is resolved to a FragmentData whose
 * transition type picks add or replace. Back presses go to the view model, which answers through
 * navigationLiveData with either a tab index to pop to or a request for default back handling.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.evriren.pgapp.pgapplication.ui.common.ContainerActivity
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.route.ParentingDestination
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.route.ParentingRoute
import com.evriren.pgapp.pgapplication.utilities.extensions.intOrZero
import com.evriren.pgapp.pgapplication.utilities.extensions.observe
import com.pg.clubpampers.android.pl.R

class ParentingV3Activity : ContainerActivity() {

    private val viewModel: ParentingV3ViewModel by viewModels { viewModelFactory }

    companion object Launcher {
        fun start(activity: AppCompatActivity, parentingRoute: ParentingDestination) {
            val intent = Intent(activity, ParentingV3Activity::class.java).apply {
                // The same key is read back in createFragmentAt.
                putExtra("PARENTING_ROUTE_KEY", parentingRoute)
            }
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.anim_enter_slide_in, R.anim.anim_enter_slide_out)
        }
    }

    override fun createFragmentAt(position: Int): Fragment {
        // A missing extra yields null, which is passed to the view model unchanged.
        val parentingRoute = intent.getSerializableExtra("PARENTING_ROUTE_KEY") as ParentingDestination?
        return viewModel.resolveRouteFragment(parentingRoute).fragment
    }

    /**
     * Superclass back handling runs only when the view model later emits Unspecified.
     */
    override fun onBackPressed() {
        viewModel.navigateBack()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Only the most recent about-my-baby listing fragment saves its scroll position.
        val amb = supportFragmentManager.fragments
            .filterIsInstance<ParentingV3AmbListingFragment>()
            .lastOrNull()
        amb?.saveScrollPosition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel()
    }


    private fun observeViewModel() {
        observeRoutes()
        observeBackRoutes()
    }

    private fun observeRoutes() {
        observe(viewModel.routeLiveData, this) {
            // A cleared route carries no destination.
            if (it == null) return@observe
            if (it is ParentingDestination.Home) {
                // Depth is read before popping, so the view model and the fragment stack are
                // trimmed by the same count.
                val depth = viewModel.getBackStackDepth()
                viewModel.popBackStackN(depth)
                popToFragment(depth)
            } else {
                val (destFragment, fragTransactionOptions, transitionType) = viewModel.resolveRouteFragment(it)
                when (transitionType) {
                    TransitionType.Forward -> addFragment(destFragment, fragTransactionOptions)
                    TransitionType.Backward -> replaceFragment(destFragment, fragTransactionOptions)
                }
            }
        }
    }

    private fun observeBackRoutes() {
        observe(viewModel.navigationLiveData, this) {
            handleNavigationRoute(it)
        }
    }

    private fun handleNavigationRoute(route: ParentingRoute) {
        when (route) {
            is ParentingRoute.IndexedTab -> {
                viewModel.popBackStackN(route.index)
                // With scrollToTop set, this pops by the current stack's size instead of
                // route.index, and intOrZero covers a missing controller or stack.
                if (route.scrollToTop) popToFragment(fragNavController?.currentStack?.size.intOrZero()) else popToFragment(
                    route.index
                )
            }
            is ParentingRoute.Unspecified -> {
                // The view model's stack entry is reset before falling through to the superclass
                // back handling.
                viewModel.resetStackEntry()
                super.onBackPressed()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.resetParentLifeFlag()
    }
}
