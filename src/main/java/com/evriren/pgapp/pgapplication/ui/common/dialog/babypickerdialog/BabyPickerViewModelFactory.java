/*
 * Static factory that builds BabyPickerViewModel, passing the four dependencies in constructor
 * order; the abstract class adds no get() of its own.
 */
package com.evriren.pgapp.pgapplication.ui.common.dialog.babypickerdialog;

import com.evriren.pgapp.pgapplication.ui.SplashState;
import com.evriren.pgapp.pgapplication.ui.profile.DependentPreferences;
import com.pg.analytics.AnalyticsTracker;
import com.pg.api.service.ProfileService;

import javax.inject.Provider;

public abstract class BabyPickerViewModelFactory implements Provider<BabyPickerViewModel> {
    public static BabyPickerViewModel newInstance(AnalyticsTracker analytics, ProfileService profileService, DependentPreferences profileSelection, SplashState profileHolder) {
        return new BabyPickerViewModel(analytics,profileService,profileSelection,profileHolder );
    }
}
