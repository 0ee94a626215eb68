/*
 * Sets the two injected dependencies of a MyBalanceSectionFragment by writing its fields directly:
 * a ValueRevolutionPresenter and the Ltv view model factory. Each setter is independent and
 * overwrites only its own field.
 */
package com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker;

import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ValueRevolutionPresenter;

public abstract class MyBalanceSectionFragmentMembersInjector {
    public static void injectLtvHomeFeedWrapper(MyBalanceSectionFragment instance,
                                    ValueRevolutionPresenter presenter) {
        // The presenter is stored in a field named ltvHomeFeedWrapper.
        instance.ltvHomeFeedWrapper = presenter;
    }

    public static void injectLtvViewModelFactory(MyBalanceSectionFragment instance,
                                      LtvViewModel.LtvViewModelFactory viewModelFactory) {
        instance.ltvViewModelFactory = viewModelFactory;
    }
}
