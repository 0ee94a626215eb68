/*
 * Copies injected dependencies into a DstNewRecommendationFragment by assigning its fields
 * directly: four view model factories and one DiaperSurveyEligibilityManager. The class sits in
 * the fragment's package and writes the fields from outside, so none of those fields can be
 * private. Nothing is returned or validated, and a null dependency is stored as it is.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.diapersizetracker;

import com.evriren.pgapp.pgapplication.crossplatform.bridge.CrossPlatformBridge.CrossPlatformViewModelFactory;
import com.evriren.pgapp.pgapplication.crossplatform.mpf.MpfViewModel.MpfViewModelFactory;
import com.evriren.pgapp.pgapplication.ui.diapersizetracker.DiaperSizeTrackerViewModel.Factory;
import com.evriren.pgapp.pgapplication.ui.home.feed.DiaperSurveyEligibilityManager;
import com.evriren.pgapp.pgapplication.ui.home.feed.HomeFeedViewModel.HomeFeedViewModelFactory;

/**
 * Five independent setters, each overwriting one field, so their call order does not matter.
 * setDiaperSizeTrackerHelper stores the DiaperSurveyEligibilityManager in diaperSizeTrackerHelper, and
 * setFeedViewModelFactory stores the feed view model factory.
 */
public abstract class DstNewRecommendationFragmentInjector {

    /**
     * Dereferencing the fragment argument means a null fragment throws NullPointerException before
     * anything is stored.
     */
    public static void setDiaperSizeTrackerViewModelFactory(DstNewRecommendationFragment activity, Factory diaperSizeTrackerViewModelFactory) {
        activity.diaperSizeTrackerViewModelFactory = diaperSizeTrackerViewModelFactory;
    }

    public static void setCrossPlatformViewModelFactory(DstNewRecommendationFragment activity, CrossPlatformViewModelFactory crossPlatformViewModelFactory) {
        activity.crossPlatformViewModelFactory = crossPlatformViewModelFactory;
    }


    /**
     * The feed factory is kept alongside the tracker's own factories, so the fragment can build
     * both kinds of view model.
     */
    public static void setFeedViewModelFactory(DstNewRecommendationFragment activity, HomeFeedViewModelFactory feedViewModelFactory) {
        activity.feedViewModelFactory = feedViewModelFactory;
    }

    public static void setDiaperSizeTrackerHelper(DstNewRecommendationFragment activity, DiaperSurveyEligibilityManager diaperSizeTrackerHelper) {
        activity.diaperSizeTrackerHelper = diaperSizeTrackerHelper;
    }

    /**
     * The parameter and the field both use the mpfBridge name, unlike the
     * DstRecommendationFragment setter.
     */
    public static void setMpfBridgeViewModelFactory(DstNewRecommendationFragment activity, MpfViewModelFactory mpfBridgeViewModelFactory) {
        activity.mpfBridgeViewModelFactory = mpfBridgeViewModelFactory;
    }

}
