/*
 * Static helpers that write two view model factories straight into a ParentingBindingFragment, one
 * field per method, with no checks.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3;

import com.evriren.pgapp.pgapplication.ui.productsandpoints.ProductsAndPointsViewModel.ProductsAndPointsViewModelFactory;
import com.evriren.pgapp.pgapplication.ui.profile.dependent.DependentEditViewModel.DependentEditViewModelFactory;

public abstract class ParentingBindingFragmentInjector {
    /**
     * Overwrites any earlier value and stores a null factory as given; a null fragment makes the
     * write throw NullPointerException.
     */
    public static void injectDependentViewModelFactory(
            ParentingBindingFragment fragment,
            DependentEditViewModelFactory dependentEditViewModelFactory
    ) {
        fragment.dependentViewModelFactory = dependentEditViewModelFactory;
    }

    /**
     * Touches a different field than injectDependentViewModelFactory, so the two may run in either order.
     */
    public static void injectProductsAndPointsViewModelFactory(
            ParentingBindingFragment fragment,
            ProductsAndPointsViewModelFactory productsAndPointsViewModelFactory
    ) {
        fragment.productsAndPointsViewModelFactory=productsAndPointsViewModelFactory;

    }
}
