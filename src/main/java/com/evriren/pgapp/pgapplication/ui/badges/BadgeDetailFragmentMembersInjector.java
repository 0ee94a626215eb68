/*
 * Static field-injection helpers for BadgeDetailFragment: one stores a BadgesFlowDataStore as its
 * badgeListener, the other stores the badge view model factory.
 */
package com.evriren.pgapp.pgapplication.ui.badges;

public abstract class BadgeDetailFragmentMembersInjector {
    public static void injectBadgeListener(BadgeDetailFragment badgeDetailFragment, BadgesFlowDataStore badgesFlowDataStore) {
        badgeDetailFragment.badgeListener = badgesFlowDataStore;
    }

    public static void injectViewModelFactory(BadgeDetailFragment badgeDetailFragment, BadgeViewModel.BadgeViewModelFactory badgeViewModelFactory) {
        badgeDetailFragment.viewModelFactory = badgeViewModelFactory;
    }
}
