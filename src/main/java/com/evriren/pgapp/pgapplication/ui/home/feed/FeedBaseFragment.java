/*
 * Base for home-feed section fragments. Each subclass supplies a layout, which is inflated and
 * bound with ButterKnife. On view creation the fragment fetches the feed and rewards view models
 * scoped to the host activity, so all sections in that activity share one instance of each.
 * handleNextAction reads the notification card's URL and either shows it as an in-app message or
 * opens it, then logs the click. Opening a page picks between a navigation-hidden static page, the
 * host's pending-page route, a plain URL page, or openLink, based on the view model and the card's
 * extras.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.evriren.pgapp.pgapplication.ui.common.ProfileBroadcastFragment;
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity;
import com.evriren.pgapp.pgapplication.ui.staticpages.StaticPageActivity;
import com.evriren.pgapp.pgapplication.utilities.ViewUtils;
import com.evriren.pgapp.pgapplication.viewmodels.HomeViewModel;
import com.braze.models.cards.Card;

import javax.inject.Inject;

public abstract class FeedBaseFragment extends ProfileBroadcastFragment {

    protected HomeFeedViewModel feedViewModel;
    protected HomeViewModel rewardsViewModel;

    @Inject
    HomeFeedViewModel.HomeFeedViewModelFactory feedViewModelFactory;
    @Inject
    HomeViewModel.HomeViewModelFactory rewardsViewModelFactory;

    private void openWebPage(String url) {
        // Recorded before any branch, so the deep-link handler sees the web view as last visited
        // whichever route opens the URL.
        sharedViewModel.getDeepLinkHandler().setLastVisitedScreen("webview");
        if (feedViewModel.shouldOpenInWebView()) {
            Card card = feedViewModel.getNotificationCard().getCard();
            // The hideNav extra chooses between a static page started with flags and the host's
            // pending-page route. A card without the extra opens a plain URL page. A value other
            // than "true" opens nothing when the activity is not a HomeActivity.
            if (card != null && card.getExtras() != null && card.getExtras().containsKey("hideNav")) {
                String hideNav = (String) card.getExtras().get("hideNav");
                if (hideNav.equalsIgnoreCase("true"))
                    StaticPageActivity.startPageWithFlags(getActivity(), false, true, url, null);
                else if (getActivity() instanceof HomeActivity) {
                    sharedViewModel.setPendingUrl(url);
                    ((HomeActivity) getActivity()).openPendingPage();
                }

            } else {
                StaticPageActivity.startUrlPage(context, true, url);
            }
        } else
            openLink(url);
    }

    @Override
    public String getTitle3() {
        return feedViewModel.getScreenName();
    }

    /** The section's title; a section without one answers null. */
    public String getSectionTitle() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();
        // Both view models are scoped to the activity, so sibling sections share them. With no
        // activity attached they stay null.
        if (activity != null) {
            feedViewModel = new ViewModelProvider(activity, feedViewModelFactory).get(HomeFeedViewModel.class);
            rewardsViewModel = new ViewModelProvider(activity, rewardsViewModelFactory).get(HomeViewModel.class);
        }
    }

    /**
     * Layout inflated by onCreateView. It must contain every view the subclass binds, or
     * ButterKnife fails at bind time.
     */
    protected abstract int getLayoutId();

    /**
     * Returns early before the view model exists or when the card has no URL. In those cases
     * nothing is opened and no click is logged.
     */
    void handleNextAction() {
        if (feedViewModel == null) {
            return;
        }
        String link = feedViewModel.getNotificationCard().getUrl();
        if (com.evriren.pgapp.common.utilities.StringUtils.isNullOrEmpty(link)) {
            return;
        }

        // App-notification links are shown as a message instead of being opened as a page.
        if (feedViewModel.isAppNotificationLink()) {
            showMessage(link);
        } else {
            openWebPage(link);
        }
        markSectionShown();
    }

    void loadImage(String url, final AppCompatImageView destination) {
        ViewUtils.loadImage(url, destination, 2131232068,
                2131232068);
    }

    /**
     * Overridable hook that runs after the link is handled. The base version logs the notification
     * click and needs feedViewModel to be set.
     */
    protected void markSectionShown() {
        feedViewModel.logNotificationClick();
    }
}
