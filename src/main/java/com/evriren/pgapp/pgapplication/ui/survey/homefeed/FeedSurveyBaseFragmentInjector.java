/*
 * Injects the home feed view model factory by assigning the fragment's feedViewModelFactory field
 * directly, so that field must stay visible within this package.
 */
package com.evriren.pgapp.pgapplication.ui.survey.homefeed;

import com.evriren.pgapp.pgapplication.ui.home.feed.HomeFeedViewModel;

public abstract class FeedSurveyBaseFragmentInjector {
    public static void injectFeedViewModelFactory(FeedSurveyBaseFragment fragment, HomeFeedViewModel.HomeFeedViewModelFactory viewModelFactory) {
        fragment.feedViewModelFactory = viewModelFactory;
    }
}
