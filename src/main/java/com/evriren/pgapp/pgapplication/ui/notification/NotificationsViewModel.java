/*
 * Backs the notifications screen by exposing the card state and header visibility streams. It
 * sends analytics events for screen views and item clicks, turns deep link strings into parenting
 * screens, and switches cashback visibility. Two flags hold its own state. initialSyncDone lets
 * the donation impression fire once until resetHandled clears it, and pendingEnabled lets
 * retryPendingActions hide cashback once for each time the flag is set. All collaborators arrive
 * through the injected Factory.
 */
package com.evriren.pgapp.pgapplication.ui.notification;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LiveData;

import com.evriren.pgapp.pgapplication.deeplink.DeepLinkHandler;
import com.evriren.pgapp.pgapplication.deeplink.DeepLinkParamsProvider;
import com.evriren.pgapp.pgapplication.deeplink.DeeplinkValidator;
import com.evriren.pgapp.pgapplication.market.MarketFeatureFlags;
import com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferViewModel;
import com.evriren.pgapp.pgapplication.ui.home.feed.bestnextaction.BestNextActionCardChecker;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.route.ParentingScreen;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.route.ParentingRouteMapper;
import com.pg.analytics.AnalyticsTracker;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class NotificationsViewModel extends ViewModel {

    /**
     * Every analytics call this class makes goes through this object.
     */
    private final AnalyticsTracker navigator;
    private final BestNextActionCardChecker bestNextActionFilter;
    private final OfferViewModel cashbackRepository;
    private final DeeplinkValidator deepLinkHandler;
    private final DeepLinkHandler deepLinkParser;
    private final DeepLinkParamsProvider deepLinkNavigator;
    private final MarketFeatureFlags marketManager;
    private final ParentingRouteMapper parentingRouter;
    /**
     * Returned as the screen's state by getState, and used to open the deals feed.
     */
    private final BrazeCardsFilter stateHolder;
    /**
     * Set once a received list contains a donation promo; while it is true, onItemsReceived
     * ignores new lists.
     */
    private boolean initialSyncDone;
    private final NotificationHeaderViewModel notificationRepository;
    /**
     * When true, the next retryPendingActions call hides cashback and clears this flag.
     */
    private boolean pendingEnabled;

    /**
     * Holds the injected dependencies and passes the same instances to each view model it creates.
     */
    public static class Factory implements ViewModelProvider.Factory {
        private final AnalyticsTracker navigator;
        private final BestNextActionCardChecker bestNextActionFilter;
        private final OfferViewModel cashbackRepository;
        private final DeeplinkValidator deepLinkHandler;
        private final DeepLinkHandler deepLinkParser;
        private final DeepLinkParamsProvider deepLinkNavigator;
        private final MarketFeatureFlags marketManager;
        private final ParentingRouteMapper parentingRouter;
        private final BrazeCardsFilter stateHolder;
        private final NotificationHeaderViewModel notificationRepository;

        @Inject
        public Factory(AnalyticsTracker navigator, MarketFeatureFlags marketManager,
                       DeeplinkValidator deepLinkHandler, OfferViewModel cashbackRepository,
                       NotificationHeaderViewModel notificationRepository,
                       BestNextActionCardChecker bestNextActionFilter, BrazeCardsFilter stateHolder,
                       ParentingRouteMapper parentingRouter, DeepLinkHandler deepLinkParser,
                       DeepLinkParamsProvider deepLinkNavigator) {
            this.navigator = navigator;
            this.marketManager = marketManager;
            this.deepLinkParser = deepLinkParser;
            this.deepLinkHandler = deepLinkHandler;
            this.cashbackRepository = cashbackRepository;
            this.notificationRepository = notificationRepository;
            this.deepLinkNavigator = deepLinkNavigator;
            this.bestNextActionFilter = bestNextActionFilter;
            this.stateHolder = stateHolder;
            this.parentingRouter = parentingRouter;
        }

        /**
         * Ignores the requested class and always builds a NotificationsViewModel.
         */
        @Override
        public ViewModel create(Class cls) {
            return new NotificationsViewModel(this.navigator, this.marketManager, this.deepLinkHandler, this.cashbackRepository, this.notificationRepository, this.bestNextActionFilter, this.stateHolder, this.parentingRouter, this.deepLinkParser, this.deepLinkNavigator);
        }
    }

    /**
     * Package-private, so code outside this package obtains instances through Factory; both flags
     * start out false.
     */
    NotificationsViewModel(AnalyticsTracker navigator, MarketFeatureFlags marketManager,
                           DeeplinkValidator deepLinkHandler, OfferViewModel cashbackRepository,
                           NotificationHeaderViewModel notificationRepository,
                           BestNextActionCardChecker bestNextActionFilter, BrazeCardsFilter stateHolder,
                           ParentingRouteMapper parentingRouter, DeepLinkHandler deepLinkParser,
                           DeepLinkParamsProvider deepLinkNavigator) {
        this.pendingEnabled = false;
        this.initialSyncDone = false;
        this.navigator = navigator;
        this.marketManager = marketManager;
        this.deepLinkHandler = deepLinkHandler;
        this.parentingRouter = parentingRouter;
        this.cashbackRepository = cashbackRepository;
        this.notificationRepository = notificationRepository;
        this.bestNextActionFilter = bestNextActionFilter;
        this.deepLinkParser = deepLinkParser;
        this.stateHolder = stateHolder;
        this.deepLinkNavigator = deepLinkNavigator;
    }

    private void onFirstLoadComplete() {
        this.navigator.trackDonationImpression();
    }

    private void markAllSeen() {
        this.navigator.trackPasswordResetSendEmail();
    }

    private boolean canHandleItem(NotificationItem notificationItem) {
        return this.bestNextActionFilter.isDonationPromo(notificationItem);
    }

    /**
     * Scans in list order and stops at the first donation promo, setting the flag before tracking.
     * An empty list, or a list with no promo, leaves the flag false, so the next list is scanned
     * again.
     */
    public void onItemsReceived(List<NotificationItem> list) {
        if (this.initialSyncDone) {
            return;
        }
        Iterator<NotificationItem> it = list.iterator();
        while (it.hasNext()) {
            if (canHandleItem(it.next())) {
                this.initialSyncDone = true;
                onFirstLoadComplete();
                return;
            }
        }
    }

    /**
     * Example: after setPendingEnabled(true), the first call hides cashback and clears the flag,
     * and later calls do nothing until the flag is set again.
     */
    void retryPendingActions() {
        if (this.pendingEnabled) {
            setCashbackVisible(false);
            setPendingEnabled(false);
        }
    }

    /**
     * stateHolder is itself the LiveData, so observers subscribe to it directly.
     */
    LiveData getState() {
        return this.stateHolder;
    }

    /**
     * Both header streams come from the header view model: this one is its header visibility
     * stream, and the next is its default-header stream.
     */
    LiveData getDealsLiveData() {
        return this.notificationRepository.headerVisibilityLiveData();
    }

    LiveData getNotificationsLiveData() {
        return this.notificationRepository.defaultHeaderVisibilityLiveData();
    }

    /**
     * Runs three steps in a fixed order, each taking the previous step's output: parse the string,
     * map the parsed link to parenting hub navigation, then map that navigation to a screen.
     */
    public ParentingScreen resolveDeepLink(String deepLink) {
        return this.parentingRouter.toScreen(this.deepLinkNavigator.toParentingHubNavigation(this.deepLinkParser.parseDeepLink(deepLink)));
    }

    /**
     * Analytics source label: true gives "deals_points" and false gives "notifications".
     */
    String sourceFor(boolean z) {
        if (z) {
            return "deals_points";
        }
        return "notifications";
    }

    public boolean isFeatureEnabled() {
        return this.marketManager.isRedeemPointsEnabled();
    }

    boolean canOpenLink(String link) {
        return this.deepLinkHandler.isAllowedDeeplink(link);
    }

    /**
     * markAllSeen's tracking call fires first on every click. After that, only the first matching
     * check adds its event, in the order referral, T-shirt, donation promo, and an item matching
     * none of them sends just the first event.
     */
    void handleItemClick(NotificationItem notificationItem) {
        markAllSeen();
        if (this.bestNextActionFilter.isReferralCard(notificationItem)) {
            this.navigator.trackRafOffersInvite();
        } else if (this.bestNextActionFilter.isTShirtCard(notificationItem)) {
            this.navigator.trackTShirtLetsScan("notifications");
        } else if (canHandleItem(notificationItem)) {
            this.navigator.trackCtaNotifications("donations_learn_more");
        }
    }

    public void openDealsFeed() {
        this.stateHolder.openDeals();
    }

    /**
     * Clears the once-only guard so the next onItemsReceived call can send the donation impression
     * again.
     */
    public void resetHandled() {
        if (Boolean.TRUE.equals(this.initialSyncDone)) {
            this.initialSyncDone = false;
        }
    }

    /**
     * Only a false result tracks the screen view by name; a true result returns without tracking.
     */
    void onSyncResult(boolean z) {
        if (!Boolean.FALSE.equals(z)) {
            return;
        }
        this.navigator.trackScreenViewedByName("notifications");
    }

    void setPendingEnabled(boolean pendingEnabled) {
        this.pendingEnabled = pendingEnabled;
    }

    void setCashbackVisible(boolean visible) {
        this.cashbackRepository.setVisible(visible);
    }
}
