/*
 * Shows the home tab by merging an in-app content card feed with home data from the view model
 * into a list of tappable item views. The first onStart subscribes to Braze feed updates and asks
 * for a feed refresh. Each feed event turns announcement cards into HomeItemContent entries in
 * feedItems and calls requestRefresh2, which posts observeHomeData to the UI thread. A successful
 * response stores the view model's content types in homeItems, hands feedItems to addOffers and
 * redraws the list. onStop drops the subscription and later starts restore it; header and greeting
 * animations and navigation through HomeActivity complete the screen.
 */
package com.evriren.pgapp.pgapplication.ui.home;

import android.animation.Animator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evriren.pgapp.api.models.HomeItemContent;
import com.evriren.pgapp.api.models.HomeItemType;
import com.evriren.pgapp.api.services.ApiResponse;
import com.braze.Braze;
import com.braze.enums.CardCategory;
import com.braze.events.FeedUpdatedEvent;
import com.braze.events.IEventSubscriber;
import com.braze.models.cards.CaptionedImageCard;
import com.braze.models.cards.Card;
import com.braze.models.cards.BannerImageCard;
import com.braze.models.cards.ShortNewsCard;
import com.braze.models.cards.TextAnnouncementCard;
import com.jakewharton.rxbinding2.view.RxView;
import com.pg.clubpampers.android.pl.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HomeFragment extends HomeControllerFragment {

    @BindView(R.id.imgLogo)
    ImageView headerLogo;

    @BindView(R.id.homeItemContainer)
    LinearLayout mHomeItemContainer;

    @BindView(R.id.homeItemContentContainer)
    RelativeLayout mHomeItemContentContainer;

    @BindView(R.id.homeFrontPage)
    View mHomeFrontPage;

    @BindView(R.id.babyImage)
    ImageView mBabyImage;

    @BindView(R.id.homeItemView)
    HomeItemView mContentHomeItemView;

    @BindView(R.id.homeHeader)
    View mHomeHeader;

    @BindView(R.id.welcomeTextView)
    TextView mWelcomeTextView;

    @BindView(R.id.bottomDivider)
    View mBottomDivider;

    /**
     * Reset to an empty list by requestRefresh2 and replaced by the view model's content types in
     * onHomeLoaded; rebuildHomeItems draws from it and openGetMorePoints searches it.
     */
    private List<HomeItemType> homeItems = new ArrayList<>();

    /**
     * Set by requestRefresh2 once a refresh has started. After that, onStart redraws from the
     * cached homeItems and resubscribes instead of requesting a new feed refresh.
     */
    private boolean initialized;
    /**
     * Picks the baby image slot for the next created view; it advances once per onCreateView and
     * wraps to 0 when isLastSlot says so.
     */
    private int babyImageIndex = 0;

    private com.braze.Braze braze;
    /**
     * Created once in startFeedSubscription; this same instance is removed in onStop and
     * subscribed again on every later onStart.
     */
    private IEventSubscriber<FeedUpdatedEvent> feedSubscriber2;
    /**
     * Filled from feed cards by the add* builders, cleared at each feed event and passed to
     * addOffers when home data loads.
     */
    private List<HomeItemContent> feedItems;
    // Set while a home data refresh is in progress so further feed updates are ignored.
    private volatile boolean refreshing = false;

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        fragment.setHomeInstance(true);
        return fragment;
    }

    /**
     * Returns true only when both the progress layout and avatar are bound, and then shows the
     * layout; the avatar and the bottom divider follow appLogger flags. Returns false without
     * touching any visibility.
     */
    @Override
    protected boolean shouldShowTierProgress() {
        if (userProgressLayout != null && avatarIcon != null) {
            userProgressLayout.setVisibility(View.VISIBLE);

            if (appLogger.isAvatarEnabled())
                avatarIcon.setVisibility(View.VISIBLE);

            if (appLogger.hidesBottomDivider()) {
                mBottomDivider.setVisibility(View.GONE);
            }

            return true;
        }

        return false;
    }

    @OnClick(R.id.homeItemView)
    void onContentHomeItemViewClicked() {
        hideContentItem();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for the subscribe and unsubscribe calls in onStart and onStop.
        braze = com.braze.Braze.getInstance(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.home_fragment, container, false);
        ButterKnife.bind(this, v);

        // Example: with the index at 0 the image uses slot 0 and the index becomes 1; if
        // isLastSlot(1) is true it goes back to 0, so the next view shows slot 0 again.
        mBabyImage.setImageResource(viewModel2.getSlotValue(babyImageIndex++));

        if (viewModel2.isLastSlot(babyImageIndex))
            babyImageIndex = 0;

        return v;
    }

    @OnClick(R.id.headerPointField)
    void onPointFieldViewClicked() {
        openPointsPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back presses first close an open content item, see handleBack.
        setBackListener(this::handleBack);

        // Runs on every resume, so the greeting follows the current hour.
        if (appLogger.isGreetingEnabled())
            updateGreeting();
    }

    @Override
    public void onStart() {
        super.onStart();
        viewModel2.trackUserProfile();

        // The first start subscribes and requests a feed refresh. Later starts subscribe again and
        // rebuild the item views from homeItems.
        if (!initialized)
            startFeedSubscription();
        else {
            braze.subscribeToFeedUpdates(feedSubscriber2);
            rebuildHomeItems();
        }
    }

    @Override
    public void onStop() {
        // Removed before super.onStop so no feed event reaches the fragment while it is stopped;
        // onStart adds it back.
        braze.removeSingleSubscription(feedSubscriber2, com.braze.events.FeedUpdatedEvent.class);
        super.onStop();
    }

    @OnClick(R.id.avatarIcon)
    void onUserLevelIconClicked() {
        openPointsPage();
    }

    @OnClick(R.id.userNameTextView)
    void onUserNameTextViewClicked() {
        openPointsPage();
    }

    @OnClick(R.id.userProgressLayout)
    void onUserProgressClick() {
        // Member benefits open with an empty argument, and only when the host activity is a
        // HomeActivity.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) context).showMemberBenefits("");
        }
    }

    @Override
    protected String getHeaderTitleText() {
        return null;
    }

    /**
     * Each accepted card becomes one HomeItemContent appended to feedItems in feed order; card
     * classes other than the four handled here are dropped.
     */
    private void addFeedCards(List<Card> cards) {
        for (Card card : cards) {
            // Skip feed items in cards not having the Announcements category.
            if (!card.getCategories().contains(CardCategory.ANNOUNCEMENTS))
                continue;

            if (card instanceof TextAnnouncementCard) {
                addTextAnnouncement((TextAnnouncementCard) card);
            } else if (card instanceof ShortNewsCard) {
                addShortNews((ShortNewsCard) card);
            } else if (card instanceof BannerImageCard) {
                addImageOnly((BannerImageCard) card);
            } else if (card instanceof CaptionedImageCard) {
                addCaptionedImage((CaptionedImageCard) card);
            }
        }
    }

    /**
     * Each of the four builders marks its item shareable with type get_more_points; this one keeps
     * title, description and image URL.
     */
    private void addCaptionedImage(final CaptionedImageCard card) {
        HomeItemContent item = new HomeItemContent();
        item.setId(card.getId());
        item.setTitle(card.getTitle());
        item.setDescription(card.getDescription());
        item.setImage(card.getImageUrl());
        item.setShareable(true);
        item.setType("get_more_points");

        feedItems.add(item);
    }

    private void addImageOnly(final BannerImageCard card) {
        HomeItemContent item = new HomeItemContent();

        // For image-only card, only URL can be accessed.
        item.setId(card.getId());
        // Empty strings rather than null fill the fields a banner card lacks.
        item.setTitle("");
        item.setDescription("");
        item.setImage(card.getImageUrl());
        item.setShareable(true);
        item.setType("get_more_points");

        feedItems.add(item);
    }

    private void addShortNews(final ShortNewsCard card) {
        HomeItemContent item = new HomeItemContent();
        item.setId(card.getId());
        item.setTitle(card.getTitle());
        item.setDescription(card.getDescription());
        item.setImage(card.getImageUrl());
        item.setShareable(true);
        item.setType("get_more_points");

        feedItems.add(item);
    }

    private void addTextAnnouncement(final TextAnnouncementCard card) {
        HomeItemContent item = new HomeItemContent();
        item.setId(card.getId());
        item.setTitle(card.getTitle());
        item.setDescription(card.getDescription());
        // Text announcements have no image, so the image is an empty string.
        item.setImage("");
        item.setShareable(true);
        item.setType("get_more_points");

        feedItems.add(item);
    }

    /**
     * Error handler for the item click streams; giving RxJava an onError consumer keeps a stream
     * error from being rethrown.
     */
    private static void ignoreError(Throwable ignored) {
    }

    /**
     * Runs only on the first start. feedItems is created before the subscriber exists, so trigger
     * always finds a list to clear and fill.
     */
    private void startFeedSubscription() {
        requestSso();
        sharedViewModel.getDeepLinkHandler().setLastVisitedScreen(getTitle3());
        feedItems = new ArrayList<>();

        feedSubscriber2 = new IEventSubscriber<FeedUpdatedEvent>() {
            @Override
            public void trigger(FeedUpdatedEvent event) {
                feedItems.clear();  // Clear previous feed items to avoid duplicates
                List<Card> cards = event.getFeedCards();
                addFeedCards(cards);
                synchronized (this) {
                    requestRefresh2();
                }
            }
        };
        // Subscribing before requesting the refresh lets the event produced by that refresh reach
        // the subscriber.
        Braze.getInstance(context).subscribeToFeedUpdates(feedSubscriber2);
        Braze.getInstance(context).requestFeedRefresh();
    }

    /**
     * The text is made visible when the fade starts, so it stays hidden until the animation
     * begins.
     */
    private void fadeInWelcomeText() {
        Animation fadeInAnim = AnimationUtils.loadAnimation(context, R.anim.home_fade_in);
        fadeInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mWelcomeTextView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mWelcomeTextView.startAnimation(fadeInAnim);
    }

    /**
     * The link is always stored as the selected feature; the rewards tab opens only when the host
     * is a HomeActivity.
     */
    private void onItemSelected(final String link) {
        viewModel2.setSelectedFeature(link);
        if (getActivity() instanceof HomeActivity)
            ((HomeActivity) getActivity()).openRewardsTab();
    }

    /**
     * Acts only if homeItems holds an item with id get_more_points; e.g. ids [offers,
     * get_more_points] select it, an empty or null list returns at once.
     */
    @Override
    void openGetMorePoints() {
        if (homeItems == null || homeItems.isEmpty()) return;
        for (HomeItemType item : homeItems) {
            if ("get_more_points".equals(item.getId())) {
                onItemSelected("get_more_points");
                return;
            }
        }
    }

    /**
     * Clearing both flags lets a later feed event start a new load and keeps a pending deep link
     * action from running.
     */
    private void onHomeError(ApiResponse apiResponse) {
        closeHostScreen();
        handleApiError(getTitle3(), apiResponse);
        refreshing = false;
        pendingRefresh = false;
    }

    /**
     * homeItems must be set before rebuildHomeItems draws it; refreshing is cleared only after the
     * views are rebuilt, and the deep link action runs only when pendingRefresh is set.
     */
    private void onHomeLoaded() {
        homeItems = viewModel2.getContentTypes();

        viewModel2.addOffers(feedItems);

        rebuildHomeItems();

        closeHostScreen();
        refreshing = false;

        if (pendingRefresh)
            handleDeepLinkAction();

        loadProfile();
    }

    /**
     * Goes to my profile when the value revolution flag is on, otherwise to profile settings;
     * outside HomeActivity nothing happens.
     */
    private void openPointsPage() {
        if (getActivity() instanceof HomeActivity) {
            if (sharedViewModel.isValueRevolutionOn()) {
                ((HomeActivity) getActivity()).openMyProfile();
            } else {
                ((HomeActivity) getActivity()).openProfileSettings();
            }
        }
    }

    /**
     * Ranges are inclusive: hours 0–5 give hello, 6–11 good morning, 12–17 good afternoon, 18–23
     * good evening; e.g. 14 gives good afternoon.
     */
    private void updateGreeting() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        String greeting = isInRange(hour, 0, 5) ? getTranslatedText2("home_hello") :
                isInRange(hour, 6, 11) ? getTranslatedText2("home_good_morning") :
                        isInRange(hour, 12, 17) ? getTranslatedText2("home_good_afternoon") : getTranslatedText2("home_good_evening");
        mWelcomeTextView.setText(greeting);
        fadeInWelcomeText();
    }

    @Override
    public String getTitle3() {
        return viewModel2.getHomeTabName();
    }

    /**
     * Both bounds are inclusive, e.g. isInRange(5, 0, 5) is true.
     */
    private boolean isInRange(int value, int min, int max) {
        return (min <= value && value <= max);
    }

    /**
     * The lock together with the refreshing flag lets at most one load start, however many feed
     * events arrive. If getActivity() is null nothing is posted, yet refreshing stays set and initialized
     * becomes true.
     */
    synchronized void requestRefresh2() {
        if (refreshing) return;
        refreshing = true;

        // Until the load finishes the list is empty, so a rebuild in between draws no item views.
        homeItems = new ArrayList<>();
        if (getActivity() != null)
            getActivity().runOnUiThread(this::observeHomeData);

        initialized = true;
    }

    /**
     * The content container counts as open until the fade-out in hideContentItem ends and sets it
     * GONE.
     */
    private boolean isContentVisible() {
        return mHomeItemContentContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * Returns true when the press was consumed by closing the content item, false to let the back
     * press go on.
     */
    private boolean handleBack() {
        if (isContentVisible()) {
            onContentHomeItemViewClicked();
            return true;
        }

        return false;
    }

    private void observeHomeData() {
        // The fragment is passed as lifecycle owner, so responses are tied to its lifecycle.
        viewModel2.getHomeFeedData().observe(this, response -> handleHomeResponse((ApiResponse) response));
    }

    private void handleHomeResponse(ApiResponse apiResponse) {
        // Success needs both a successful status and non-null data; anything else takes the error
        // path.
        if (apiResponse.isSuccessful() && apiResponse.data != null)
            onHomeLoaded();
        else
            onHomeError(apiResponse);
    }

    /**
     * Logo and header slide to translationY 0 and fade to full opacity over 500 ms; the logo
     * becomes visible when its animation starts.
     */
    private void animateHeaderIn() {
        headerLogo.animate().translationY(0).alpha(1.0f).setDuration(500)
                .setListener(new Animator.AnimatorListener() {

                    @Override
                    public void onAnimationStart(Animator animator) {
                        headerLogo.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });

        mHomeHeader.animate().translationY(0).alpha(1.0f).setDuration(500);
        mHomeItemContentContainer.animate().alpha(1.0f).setDuration(500);
    }

    /**
     * The content container fades out and becomes GONE at the end, while the front page is made
     * visible and fades in at the same time, and the header animates back.
     */
    private void hideContentItem() {
        Animation fadeOutAnim = AnimationUtils.loadAnimation(context, R.anim.home_fade_out);
        fadeOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mHomeFrontPage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mHomeItemContentContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mHomeItemContentContainer.startAnimation(fadeOutAnim);

        Animation fadeInAnim = AnimationUtils.loadAnimation(context, R.anim.home_fade_in);
        mHomeFrontPage.startAnimation(fadeInAnim);

        animateHeaderIn();
    }

    /**
     * Items fill the width and wrap their height; the last item gets a zero-height divider so no
     * line shows below it. The click subscription is registered through addDisposable.
     */
    private void addHomeItemView(final HomeItemWrapper home, Boolean isLast) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        final HomeItemView homeItemView = new HomeItemView(context, home, false);

        if (isLast) {
            RelativeLayout.LayoutParams divider = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    0);
            homeItemView.mHomeItemDivider.setLayoutParams(divider);
        }

        addDisposable(RxView.clicks(homeItemView)
                .subscribe(ignored -> onHomeItemTapped(home, ignored),
                        HomeFragment::ignoreError));

        mHomeItemContainer.addView(homeItemView, params);
    }

    private void onHomeItemTapped(final HomeItemWrapper home, Object ignored) {
        onItemSelected(home.getLink());
    }

    private void rebuildHomeItems() {
        mHomeItemContainer.removeAllViews();

        for (HomeItemType item : homeItems) {
            HomeItemWrapper home = new HomeItemWrapper(item);
            // Example: with three items the third has index 2, which equals size - 1, so only it
            // is last.
            addHomeItemView(home, homeItems.indexOf(item) == homeItems.size() - 1);
        }

        // Profile loading follows every rebuild.
        loadProfileIfAllowed();
    }

    /**
     * Adapts a HomeItemType to HomeCardSummary with empty title and subtitle; the link is the item
     * id, which onItemSelected stores as the selected feature.
     */
    class HomeItemWrapper implements HomeCardSummary {
        HomeItemType homeItemType;

        HomeItemWrapper(HomeItemType item) {
            homeItemType = item;
        }

        @Override
        public String getTitle() {
            return "";
        }

        @Override
        public String getSubtitle() {
            return "";
        }

        @Override
        public String getLink() {
            return homeItemType.getId();
        }
    }
}
