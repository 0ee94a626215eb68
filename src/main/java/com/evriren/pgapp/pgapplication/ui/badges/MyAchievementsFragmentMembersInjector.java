/*
 * Static field-injection helpers for MyAchievementsFragment: injectBadgeListener stores the
 * BadgesFlowDataStore in badgesFlowData, and injectCallbackListener stores the badge view model
 * factory in badgesViewModelFactory.
 */
package com.evriren.pgapp.pgapplication.ui.badges;

public abstract class MyAchievementsFragmentMembersInjector {
    public static void injectBadgeListener(MyAchievementsFragment myAchievementsFragment, BadgesFlowDataStore badgesFlowDataStore) {
        myAchievementsFragment.badgesFlowData = badgesFlowDataStore;
    }

    public static void injectCallbackListener(MyAchievementsFragment myAchievementsFragment, BadgeViewModel.BadgeViewModelFactory badgeViewModelFactory) {
        myAchievementsFragment.badgesViewModelFactory = badgeViewModelFactory;
    }
}
