/*
 * Fills a DstRecommendationFragment's four view model factory fields from outside the fragment:
 * the diaper size tracker, cross-platform, MPF bridge and feed factories. The writes are direct,
 * so those fields must be visible within this package.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.diapersizetracker;

import com.evriren.pgapp.pgapplication.crossplatform.bridge.CrossPlatformBridge.CrossPlatformViewModelFactory;
import com.evriren.pgapp.pgapplication.crossplatform.mpf.MpfViewModel.MpfViewModelFactory;
import com.evriren.pgapp.pgapplication.ui.diapersizetracker.DiaperSizeTrackerViewModel.Factory;
import com.evriren.pgapp.pgapplication.ui.home.feed.HomeFeedViewModel.HomeFeedViewModelFactory;

/**
 * Four setters, each assigning one field with no null check. The calls are independent, and
 * repeating one replaces the factory stored earlier.
 */
public abstract class DstRecommendationFragmentInjector {

    public static void setDiaperSizeTrackerViewModelFactory(DstRecommendationFragment fragment, Factory diaperSizeTrackerViewModelFactory) {
        fragment.diaperSizeTrackerViewModelFactory = diaperSizeTrackerViewModelFactory;
    }

    public static void setCrossPlatformViewModelFactory(DstRecommendationFragment fragment, CrossPlatformViewModelFactory crossPlatformViewModelFactory) {
        fragment.crossPlatformViewModelFactory = crossPlatformViewModelFactory;
    }

    /**
     * The argument named mpfViewModelFactory is stored in the field mpfBridgeViewModelFactory.
     */
    public static void setMpfBridgeViewModelFactory(DstRecommendationFragment fragment, MpfViewModelFactory mpfViewModelFactory) {
        fragment.mpfBridgeViewModelFactory = mpfViewModelFactory;
    }

    /**
     * This class has no setter for a DiaperSurveyEligibilityManager, unlike the injector for
     * DstNewRecommendationFragment.
     */
    public static void setFeedViewModelFactory(DstRecommendationFragment fragment, HomeFeedViewModelFactory feedViewModelFactory) {
        fragment.feedViewModelFactory = feedViewModelFactory;
    }

}
