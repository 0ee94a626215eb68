/*
 * Base class for the app's fragments. Most navigation, loading, dialog and error display is handed
 * to the host BaseActivity or HomeActivity, and each such helper does nothing, returns an empty
 * string or returns null when the host is of another type or absent. onCreate sets the context,
 * the broadcast manager, a fragment-scoped and an activity-scoped view model, and reads the header
 * and home flags from the arguments. onViewCreated applies those flags, binds tap-to-dismiss and
 * swipe-refresh, and for home instances subscribes to Braze card updates, whose visible count goes
 * through a PublishSubject to the home badge. onResume refreshes cards and the home overlay, and
 * onDestroyView hides the host loading overlay unless keepActivityOnDestroy is set, then clears
 * every Rx subscription added through addDisposable.
 */
package com.evriren.pgapp.pgapplication.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.auth0.android.Auth0Exception;
import com.auth0.android.authentication.storage.CredentialsManagerException;
import com.auth0.android.result.Credentials;
import com.evriren.pgapp.account.PgAccountManager;
import com.evriren.pgapp.api.models.Profile;
import com.evriren.pgapp.api.models.contentcards.ContentCardsConfiguration;
import com.evriren.pgapp.api.services.ApiResponse;
import com.evriren.pgapp.common.EnvironmentConfig;
import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.pgapplication.deeplink.DeeplinkIntentBuilder;
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;
import com.evriren.pgapp.pgapplication.okta.OktaAuthManager;
import com.evriren.pgapp.pgapplication.ui.common.dialog.DialogFactory;
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment;
import com.evriren.pgapp.pgapplication.ui.contentcards.provider.ContentCardsCounter;
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity;
import com.evriren.pgapp.pgapplication.ui.notification.NotificationItem;
import com.evriren.pgapp.pgapplication.ui.profile.dependent.DependentFragment;
import com.evriren.pgapp.pgapplication.ui.redemption.RewardRedemptionLauncher;
import com.evriren.pgapp.pgapplication.ui.redemption.checkout.RedemptionCheckoutActivity;
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.RewardsContentfulFragment;
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.RewardCatalogueFragment;
import com.evriren.pgapp.pgapplication.ui.scanning.RateUsDialog;
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningPromoDisplayType;
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningErrorModel;
import com.evriren.pgapp.pgapplication.ui.staticpages.StaticPageActivity;
import com.evriren.pgapp.pgapplication.ui.uiutilities.VerticalPosition;
import com.evriren.pgapp.pgapplication.ui.uiutilities.BrowserType;
import com.evriren.pgapp.pgapplication.ui.uiutilities.ContentLink;
import com.evriren.pgapp.pgapplication.utilities.ScreenFactory;
import com.evriren.pgapp.pgapplication.utilities.ViewUtils;
import com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider;
import com.evriren.pgapp.pgapplication.viewmodels.AccountViewModel;
import com.evriren.pgapp.preferences.AppPreferences;
import com.braze.Braze;
import com.braze.events.ContentCardsUpdatedEvent;
import com.braze.events.FeedUpdatedEvent;
import com.braze.events.IEventSubscriber;
import com.braze.models.cards.Card;
import com.pg.analytics.Titled;
import com.pg.clubpampers.android.pl.R;
import com.pg.daos.CustomErrorDialogDTO;

import com.auth0.android.callback.Callback;
import com.jakewharton.rxbinding2.view.RxView;
import com.ncapdevi.fragnav.FragNavTransactionOptions;

import dagger.android.support.DaggerFragment;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

public abstract class BaseFragment extends DaggerFragment implements Titled {
    /**
     * Argument keys written by setShowHeader and setHomeInstance and read back in readArguments
     * during onCreate.
     */
    private static final String KEY_SHOW_HEADER = "key_show_header";
    private static final String KEY_IS_HOME_INSTANCE = "key_is_home_instance";
    /**
     * Receives visible card counts from the Braze callbacks and is observed on the main thread in
     * observeHomeCardCount. Being a PublishSubject, it drops any count emitted while nothing is
     * subscribed.
     */
    private PublishSubject<Integer> cardCountSubject = PublishSubject.create();
    /**
     * isTrackable returns false for these simple class names. The match is on getSimpleName, so a
     * subclass of one of these classes with a different name is not excluded.
     */
    private Set<String> excludedFragmentNames = new HashSet<>(Arrays.asList(
            RewardCatalogueFragment.class.getSimpleName(),
            RewardsContentfulFragment.class.getSimpleName(),
            com.evriren.pgapp.pgapplication.ui.redemption.contentful.MyRewardsContentfulFragment.class.getSimpleName()
    ));
    @Inject
    protected ScreenFactory sessionHelper;

    @BindView(R.id.swipeRefreshLayout)
    protected SwipeRefreshLayout swipeRefreshLayout;

    @Inject
    protected EnvironmentConfig appLogger;
    /**
     * The subscriber instances are kept so that exactly these objects can be removed later.
     * Whether they are non-null also decides whether refreshCards asks Braze for a refresh.
     */
    private IEventSubscriber<FeedUpdatedEvent> feedSubscriber;
    private IEventSubscriber<ContentCardsUpdatedEvent> contentCardsSubscriber;

    /**
     * Counts visible cards and supplies the configuration that chooses between Braze content cards
     * and the feed.
     */
    @Inject
    protected ContentCardsCounter contentCardsProvider;

    /**
     * Used by refreshOktaToken and handleFailure to request credentials and reset the
     * login-requested state.
     */
    @Inject
    protected OktaAuthManager oktaManager;

    /**
     * Builds the rate-us and limit-exceeded dialogs shown after a delay.
     */
    @Inject
    protected DialogFactory dialogProvider;

    /**
     * Hook run last in onViewCreated, after the header, accessibility labels, tap-to-dismiss,
     * swipe refresh and card observation are set up.
     */
    protected void onViewReady() { }

    /**
     * This getter and the three after it forward to the host BaseActivity getter named in the
     * body. For any other host, including a detached fragment whose getActivity is null, they
     * return an empty string.
     */
    protected String getActivityId() {
        if (getActivity() instanceof BaseActivity) {
            return ((BaseActivity) getActivity()).getShareLink();
        } else {
            return "";
        }
    }

    protected String getScreenId() {
        if (getActivity() instanceof BaseActivity) {
            return ((BaseActivity) getActivity()).getPrivacyLink();
        } else {
            return "";
        }
    }

    protected String getDeepLink() {
        if (getActivity() instanceof BaseActivity) {
            return ((BaseActivity) getActivity()).getOpenUrl();
        } else {
            return "";
        }
    }

    protected String getNavigationTag() {
        if (getActivity() instanceof BaseActivity) {
            return ((BaseActivity) getActivity()).getTermsLink();
        } else {
            return "";
        }
    }

    /**
     * Used for both feed and content-card events before the count is pushed into cardCountSubject.
     */
    public int countCards(List<Card> cards) {
        return contentCardsProvider.countVisibleCards(cards);
    }

    /**
     * Does nothing unless the host is a BaseActivity.
     */
    protected void dismissTncDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissTncDialog();
        }
    }

    /**
     * Outside a BaseActivity a fresh MutableLiveData is returned and never given a value here, so observers get
     * nothing instead of null.
     */
    protected LiveData<Profile> getLiveData(boolean forceLoginRequired,
                             boolean forceTaxSync,
                             boolean showLoading) {
        if (getActivity() instanceof BaseActivity) {
            // The three flags pass through unchanged, and this fragment is given to the host as
            // the last argument.
            return ((BaseActivity) getActivity()).fetchProfile(
                    forceLoginRequired,
                    forceTaxSync,
                    showLoading,
                    this
            );
        } else {
            return new MutableLiveData<>();
        }
    }

    /**
     * onDestroyView disposes this. addDisposable recreates it if it is ever null.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Shown or hidden from showHeader in updateHeaderVisibility.
     */
    @BindView(R.id.header_layout)
    View mHeader;

    /**
     * A click on this view calls goBack through onTapToDismiss.
     */
    @BindView(R.id.dismiss_popup_view)
    View mTapToDismissView;

    /**
     * Text is set by setBackText, and clicks go to onBackClick.
     */
    @BindView(R.id.textBack)
    AppCompatTextView mTextBack;

    /**
     * Assigned at the start of onViewCreated, before setAccessibilityDescriptions reads it.
     * hideKeyboard also passes it on.
     */
    View rootView;

    /**
     * Set in onCreate from getContext(). The Braze, keyboard, colour and StaticPageActivity
     * helpers use it.
     */
    protected Context context;

    /**
     * Read from the arguments and false when the key is absent. It decides the header visibility
     * in onViewCreated.
     */
    protected boolean showHeader;

    /**
     * Read from the arguments. When true, Braze card counting is turned on and back clicks are
     * routed through HomeActivity.
     */
    protected boolean isHomeInstance;

    /**
     * When true, onDestroyView leaves the host loading overlay as it is.
     */
    protected boolean keepActivityOnDestroy;

    /**
     * Builds the fragment-scoped AccountViewModel in onCreate.
     */
    @Inject
    AccountViewModel.Factory viewModelFactory;


    /**
     * Scoped to this fragment. Used for balance formatting and for saving the Okta refresh token.
     */
    protected AccountViewModel viewModel;


    /**
     * Factory for the AccountViewModel class in the ui.common package, which is a different class
     * from the one above.
     */
    @Inject
    protected com.evriren.pgapp.pgapplication.ui.common.AccountViewModel.Factory sharedViewModelFactory;


    /**
     * Obtained with the activity as owner, so every fragment in the same activity shares one
     * instance. It carries the pending URL, deep-link click reports and pending state.
     */
    protected com.evriren.pgapp.pgapplication.ui.common.AccountViewModel sharedViewModel;

    /**
     * Hook called after the swipe spinner has already been stopped.
     */
    protected void onRefreshComplete() { }

    /**
     * Slides in from the bottom on enter and out to the bottom on pop. The zero values give the
     * exit and pop-enter steps no animation.
     */
    public FragNavTransactionOptions getSlideUpAnim() {
        return createFragNavTransition(
                R.anim.anim_bottom_to_top_in,
                0,
                0,
                R.anim.anim_top_to_bottom_out
        );
    }

    /**
     * Like getSlideUpAnim, but with the reset-password enter and pop-exit animations only.
     */
    protected FragNavTransactionOptions getResetPasswordAnim() {
        return createFragNavTransition(
                R.anim.anim_reset_password_fragment_in,
                0,
                0,
                R.anim.anim_reset_password_fragment_out
        );
    }

    @Inject
    protected PgFirebaseRemoteConfigs remoteConfigs;

    /**
     * All four slide animations. Used by presentFragment, pushFragment, popBackStack and
     * switchTabDefault.
     */
    protected FragNavTransactionOptions getDefaultTransition() {
        return createFragNavTransition(
                R.anim.anim_enter_slide_in,
                R.anim.anim_enter_slide_out,
                R.anim.anim_exit_slide_in,
                R.anim.anim_exit_slide_out
        );
    }

    /**
     * Arguments follow the FragNav customAnimations order: enter, exit, pop enter, pop exit.
     */
    protected FragNavTransactionOptions createFragNavTransition(
            int slideIn,
            int slideOut,
            int slideInPop,
            int slideOutPop) {
        FragNavTransactionOptions.Builder builder = FragNavTransactionOptions.newBuilder();
        builder.customAnimations(slideIn, slideOut, slideInPop, slideOutPop);
        return builder.build();
    }

    /**
     * Supplies the device parameter map that getAnalyticsParams extends.
     */
    @Inject
    protected DeviceInfoProvider analyticsHelper;

    @Inject
    protected PgAccountManager accountManager;

    /**
     * Holds the pending limit-exceeded dialog values and the camera-guide flag read by
     * updateHomeOverlay.
     */
    @Inject
    protected AppPreferences preferences;

    /**
     * Obtained in onCreate for the fragment's context.
     */
    protected LocalBroadcastManager localBroadcastManager;

    /**
     * Replaces the placeholder with the view model's formatting. If viewModel.formatBalance(12.5)
     * gave "12.50", the result would be "$12.50". It needs onCreate to have run so that viewModel
     * is set.
     */
    protected String formatBalance(double balance) {
        String format = "$[USER_BALANCE]";
        return format.replace(
                "[USER_BALANCE]",
                viewModel.formatBalance(balance)
        );
    }

    /**
     * Compares the runtime class's simple name. For example, a RewardCatalogueFragment instance
     * returns false, and the result is never null.
     */
    public Boolean isTrackable(){
        return !excludedFragmentNames.contains(this.getClass().getSimpleName());
    }

    protected void clearKeyboardState() {
        ViewUtils.toggleKeyboard(context);
    }

    /**
     * Replaces the child with no tag, no animation and no back-stack entry. The commit runs
     * asynchronously.
     */
    protected void replaceChildFragment(int parent, Fragment fragment) {
        getChildFragmentManager().beginTransaction().replace(parent, fragment).commit();
    }

    /**
     * The child is tagged with its simple class name, so it can be found by class name. A
     * transition type other than SLIDE or FADE adds no animation.
     */
    protected void replaceChildWithTransition(
            int parent,
            BaseFragment fragment,
            TransitionType transitionType) {
        FragmentTransaction trans = getChildFragmentManager().beginTransaction();
        switch (transitionType) {
            case SLIDE:
                trans.setCustomAnimations(
                        R.anim.anim_enter_slide_in,
                        R.anim.anim_enter_slide_out,
                        R.anim.anim_exit_slide_in,
                        R.anim.anim_exit_slide_out
                );
                break;
            case FADE:
                // The two-argument form animates only enter and exit, so popping this child is not
                // animated.
                trans.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
                break;
            default:
                break;
        }
        trans.replace(
                parent,
                fragment,
                fragment.getClass().getSimpleName());
        // commit is asynchronous and throws IllegalStateException if called after the fragment
        // manager has saved its state.
        trans.commit();
    }

    protected String getTranslatedText(String key) {
        return getTranslatedText2(key);
    }

    /**
     * Outside a BaseActivity it logs an error and returns an empty string, so callers show blank
     * text instead of failing.
     */
    protected String getTranslatedText2(String key) {
        if (getActivity() instanceof BaseActivity) {
            return ((BaseActivity) getActivity()).translate(key);
        } else {
            Logger.error("UI", "getTranslatedText BaseActivity not found");
        }
        return "";
    }

    /**
     * Hands the receipt details and promo display type to the host, and does nothing for other
     * hosts.
     */
    protected void openReceiptFlow(
            com.evriren.pgapp.pgapplication.ui.receiptscanning.LastReceiptResultWrapper receiptDetails,
            ScanningPromoDisplayType displayPromoType) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).startScanningWithResult(
                    receiptDetails,
                    displayPromoType
            );
        }
    }

    /**
     * Uses the host's replaceFragment, while pushFragment uses addFragment. Both use the default
     * slide transition.
     */
    protected void presentFragment(Fragment fragment) {
        presentFragmentWithAnim(fragment, getDefaultTransition());
    }

    /**
     * REQUEST_SSO only shows host loading. An in-app SUCCESS starts checkout and leaves the
     * overlay up. An external SUCCESS hides it and then opens the URL. Every other status hides it
     * and reports the response under this fragment's title.
     */
    protected void handleRedemptionResult(
            RewardRedemptionLauncher.RedemptionResult result) {
        switch (result.getStatus()) {
            case REQUEST_SSO:
                requestSso();
                break;
            case SUCCESS:
                if (result.getBrowserType() == BrowserType.IN_APP) {
                    RedemptionCheckoutActivity.start(
                            context,
                            result.getReward()
                    );
                } else {
                    closeHostScreen();
                    openLink(result.getUrl2());
                }
                break;
            default:
                closeHostScreen();
                handleApiError(
                        getTitle3(),
                        result.getResponse()
                );
        }
    }

    /**
     * The isAdded check stops a late callback on a detached fragment from pushing onto the host.
     * presentFragmentWithAnim has no such check.
     */
    protected void pushFragmentWithAnim(Fragment fragment, FragNavTransactionOptions transition) {
        if (!isAdded()) {
            return;
        }
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).addFragment(
                    fragment,
                    transition
            );
        }
    }

    /**
     * Returns null unless the direct parent fragment is an ArticleDetailContainerFragment.
     */
    protected com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articleDetails.ArticleDetailContainerFragment getParentArticleFragment() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articleDetails.ArticleDetailContainerFragment) {
            return (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articleDetails.ArticleDetailContainerFragment) parentFragment;
        }
        return null;
    }

    protected void pushFragment(Fragment fragment) {
        pushFragmentWithAnim(fragment, getDefaultTransition());
    }

    /**
     * Pops through the host's switchTabOrFinish with the default transition. goBack and
     * tap-to-dismiss end up here.
     */
    protected void popBackStack() {
        popWithAnim(getDefaultTransition());
    }

    /**
     * Uses the transition passed in, exactly like popWithAnim.
     */
    protected void popWithDefaultAnim(FragNavTransactionOptions transition) {
        popWithAnim(transition);
    }

    protected void goBack() {
        popBackStack();
    }

    /**
     * Called at the end of onCreate. Missing arguments leave both flags at false, and a missing
     * key also reads as false.
     */
    protected void readArguments() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        showHeader = args.getBoolean(KEY_SHOW_HEADER, false);
        isHomeInstance = args.getBoolean(KEY_IS_HOME_INSTANCE);
    }

    /**
     * Passes the tag and response to the host's handleApiErrorDetails.
     */
    protected void showApiDialog(String dialogTag, ApiResponse response) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).handleApiErrorDetails(
                    dialogTag,
                    response
            );
        }
    }

    protected void presentFragmentWithAnim(
            Fragment fragment,
            FragNavTransactionOptions transition) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).replaceFragment(
                    fragment,
                    transition
            );
        }
    }

    /**
     * Passes the string unchanged to the host's handleDeepLinkArg.
     */
    public void showHostMessage(String encodedUrl) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).handleDeepLinkArg(encodedUrl);
        }
    }

    /**
     * Calls the host's showPermissionDenied.
     */
    protected void onNavigationDone() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showPermissionDenied();
        }
    }

    protected void switchTabDefault(int root) {
        switchTab(root, getDefaultTransition());
    }

    @Inject
    protected DeeplinkIntentBuilder deepLinkHandler;

    /**
     * getResources throws IllegalStateException when the fragment is not attached.
     */
    protected int getPixelSize(int dimId) {
        return getResources().getDimensionPixelSize(dimId);
    }

    /**
     * Asks the host to popToIndex with the given tab root and transition.
     */
    protected void switchTab(int tabRoot, FragNavTransactionOptions transition) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).popToIndex(
                    tabRoot,
                    transition
            );
        }
    }

    /**
     * Builds a new Handler on every call, and requireActivity throws if the fragment is detached.
     * The delayed callbacks posted through it check the activity again before showing anything.
     */
    protected Handler getMainHandler() {
        return new Handler(requireActivity().getMainLooper());
    }

    /**
     * A card whose extras contain the hideNav key, whatever its value, goes to openCardPage. A
     * missing card, missing extras or missing key opens the plain web view.
     */
    protected void handleNotificationCard(NotificationItem item, String url) {
        Card content = item.getCard();
        if (content != null &&
                content.getExtras() != null &&
                content.getExtras().containsKey("hideNav")) {
            openCardPage(url, content);
        } else {
            openWebView(url);
        }
    }

    /**
     * The caller must have checked that extras contain hideNav. A value of "true" in any case
     * opens StaticPageActivity with flags. Any other value stores the URL in the shared view model
     * and asks HomeActivity to open it, and does nothing under other hosts.
     */
    protected void openCardPage(String url, Card content) {
        if (content.getExtras().get("hideNav")
                .equalsIgnoreCase("true")) {
            StaticPageActivity.startPageWithFlags(
                    getActivity(),
                    false,
                    true,
                    url,
                    null
            );
        } else if (getActivity() instanceof HomeActivity) {
            sharedViewModel.setPendingUrl(url);
            ((HomeActivity) getActivity()).openPendingPage();
        }
    }

    /**
     * Calls sharedViewModel.logFetchError with "webview" before starting the URL page.
     */
    protected void openWebView(String url) {
        sharedViewModel.logFetchError("webview");
        StaticPageActivity.startUrlPage(context, true, url);
    }

    /**
     * Same as showHomeMessage with clearStack set to true.
     */
    protected void showMessage(String key) {
        showHomeMessage(
                key,
                true
        );
    }

    /**
     * Only under HomeActivity. The click is first reported to the shared view model with this
     * fragment's title, then an intent is built from the same string and handed to HomeActivity.
     */
    public void showHomeMessage(String encodedUrl, boolean clearStack) {
        if (getActivity() instanceof HomeActivity) {
            sharedViewModel.handleDeepLinkClick(
                    encodedUrl,
                    false,
                    getTitle3(),
                    clearStack
            );
            ((HomeActivity) getActivity()).handleDeepLinkIntent(
                    deepLinkHandler.buildIntent(encodedUrl)
            );
        }
    }

    /**
     * Runs 500 ms after scheduleRateUsDialog, so it skips when the activity is gone or finishing.
     * Both button subscriptions go into disposables and end at onDestroyView. Rate opens
     * getPendingUrl, and not-now dismisses the dialog.
     */
    private void showRateUsDialog() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            RateUsDialog dlg = dialogProvider.createRateUsDialog();
            addDisposable(
                    dlg.observeRateUs()
                            .subscribe(this::onRateUsClicked,
                                    BaseFragment::logRateUsClickError));
            addDisposable(
                    dlg.observeNotNow()
                            .subscribe((event) ->
                                            dismissRateUs(dlg, event),
                                    BaseFragment::logDismissFailure));
            // The cast assumes the host is a BaseActivity.
            dlg.show((BaseActivity) getActivity());
        }
    }

    /**
     * Called on the main thread from both paths of refreshOktaToken, after the host loading
     * overlay has been hidden.
     */
    protected void onAccessTokenReceived(String token) {
        // Receives the new access token, or an empty string when the refresh failed
    }

    /**
     * Hands the URL to the host's openUrl.
     */
    protected void openLink(String publicUrl) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).openUrl(publicUrl);
        }
    }

    /**
     * Logs "webview" through the shared view model, then opens a titled static page for the
     * content link.
     */
    protected void openStaticPage(ContentLink contentLink, String nextFragment) {
        sharedViewModel.logFetchError("webview");
        StaticPageActivity.startPageWithTitle(
                context,
                contentLink,
                nextFragment
        );
    }

    /**
     * The click object is ignored, and every tap pops like the back button.
     */
    private void onTapToDismiss(Object dismissClick) {
        goBack();
    }

    /**
     * Debounced clicks are tracked in disposables, so the listener stops at onDestroyView.
     */
    protected void bindTapAction(View view, io.reactivex.functions.Consumer<Object> listener) {
        addDisposable(ViewUtils.subscribeDebouncedClicks(view, listener));
    }

    /**
     * Returns null outside a BaseActivity, so callers must check the result before showing it.
     */
    protected GenericDialogFragment buildErrorDialog(CustomErrorDialogDTO customErrorDialog) {
        if (getActivity() instanceof BaseActivity) {
            return ((BaseActivity) getActivity()).buildCustomErrorDialog(customErrorDialog);

        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context is assigned inside this call, before the view models and everything else that
        // use it.
        localBroadcastManager = LocalBroadcastManager.getInstance(context = getContext());
        viewModel = new ViewModelProvider(this, viewModelFactory).get(AccountViewModel.class);
        // Owned by the activity, so it survives this fragment and is shared with sibling
        // fragments.
        sharedViewModel = new ViewModelProvider(requireActivity(), sharedViewModelFactory).get(com.evriren.pgapp.pgapplication.ui.common.AccountViewModel.class);
        // Runs last, so showHeader and isHomeInstance are ready when onViewCreated uses them.
        readArguments();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests a refresh only after observeHomeCardCount has created a subscriber, so in
        // practice only for home instances.
        refreshCards();
        // Uses requireActivity, which is safe here because the fragment is resumed.
        updateHomeOverlay();
    }

    /**
     * Calls the host's show2FAEnforced.
     */
    protected void refreshHost() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).show2FAEnforced();
        }
    }

    /**
     * Waits 500 ms before showing the rate-us dialog, and showRateUsDialog checks the activity
     * again at that point.
     */
    protected void scheduleRateUsDialog() {
        getMainHandler().postDelayed(
                this::showRateUsDialog,
                500
        );
    }

    @Override
    public void onDestroyView() {
        // Hides the host loading overlay when the view goes away, so a spinner started by this
        // fragment is not left on screen.
        if (!keepActivityOnDestroy) {
            closeHostScreen();
        }
        CompositeDisposable disposables = this.disposables;
        if (disposables != null) {
            // clear disposes each subscription but keeps the container usable, so a recreated view
            // can add new ones.
            disposables.clear();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set first, because setAccessibilityDescriptions and hideKeyboard read rootView.
        rootView = view;
        updateHeaderVisibility();
        setAccessibilityDescriptions();
        View mTapToDismissView = this.mTapToDismissView;
        if (mTapToDismissView != null) {
            // Errors from the click stream are swallowed by ignoreDismissError.
            addDisposable(RxView.clicks(mTapToDismissView)
                    .subscribe(this::onTapToDismiss, BaseFragment::ignoreDismissError));
        }
        setupSwipeRefresh();
        observeHomeCardCount();
        onViewReady();
    }

    /**
     * Returns null for other hosts and when detached.
     */
    protected BaseActivity getHostActivity() {
        if (getActivity() instanceof BaseActivity) {
            return (BaseActivity) getActivity();
        } else {
            return null;
        }
    }

    /**
     * Passes rootView, which is set in onViewCreated.
     */
    protected void hideKeyboard() {
        ViewUtils.hideKeyboard(context, rootView);
    }

    /**
     * Recreates the container if the field was set to null, so adding never fails on a missing
     * container.
     */
    protected void addDisposable(Disposable disposable) {
        if (null == disposables) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * Sends plain text through a system chooser titled with the given string.
     */
    protected void shareText(String textToShare, String title) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, textToShare);
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, title));
    }

    /**
     * Shows the host loading overlay only while the fragment is added and hosted by a
     * BaseActivity.
     */
    protected void showLoadingSync(String description) {
        if (isAdded() && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading(description);
        }
    }

    /**
     * Reuses the existing bundle so that other arguments survive. setArguments throws once the
     * fragment manager has saved its state, and the flag takes effect at the next readArguments.
     */
    protected void setHomeInstance(boolean isHomeTab) {
        Bundle args = getArguments();
        if (null == args) {
            args = new Bundle();
        }
        args.putBoolean(
                KEY_IS_HOME_INSTANCE,
                isHomeTab
        );
        setArguments(args);
    }

    /**
     * Only shows the host loading overlay. It is used by handleRedemptionResult and by
     * refreshOktaToken for trackable fragments.
     */
    protected void requestSso() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    /**
     * The title, description and button text come from translation keys. The dialog is shown in
     * the child fragment manager, tagged with the GenericDialogFragment simple name.
     */
    private void showInvalidEmailDialog() {
        GenericDialogFragment.Builder emailInvalidError = new GenericDialogFragment.Builder();
        emailInvalidError.setIconResource(R.drawable.ic_exclamation);
        emailInvalidError.setTitle(getTranslatedText2("email_address_invalid"));
        emailInvalidError.setDescription(getTranslatedText2("email_address_invalid_description"));
        emailInvalidError.setPrimaryButtonTitle(getTranslatedText2("email_address_invalid_cta"));
        emailInvalidError.build().show(getChildFragmentManager(), GenericDialogFragment.class.getSimpleName());
    }

    /**
     * With no header view in the layout, showHeader has no effect.
     */
    private void updateHeaderVisibility() {
        View mHeader = this.mHeader;
        if (null != mHeader) {
            mHeader.setVisibility(showHeader ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Finds the sheet by the same tag that showProfileSheet uses on the activity's fragment
     * manager.
     */
    protected boolean isProfileSheetShown() {
        FragmentActivity activity = getActivity();
        return null != activity && null != activity.getSupportFragmentManager()
                .findFragmentByTag(DependentFragment.class.getSimpleName());
    }

    /**
     * Shows a new DependentFragment tagged with its simple name on the activity's manager. Callers
     * can check isProfileSheetShown first.
     */
    protected void showProfileSheet() {
        DependentFragment modal = DependentFragment.newInstance();
        if (!modal.isVisible()) {
            FragmentActivity activity = getActivity();
            if (null != activity) {
                modal.show(
                        activity.getSupportFragmentManager(),
                        DependentFragment.class.getSimpleName()
                );
            }
        }
    }

    /**
     * Hands the transition to the host's switchTabOrFinish.
     */
    protected void popWithAnim(FragNavTransactionOptions transition) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).switchTabOrFinish(transition);
        }
    }

    /**
     * Schedules the dialog only when the stored value is non-empty, with the same 500 ms delay as
     * rate-us.
     */
    protected void scheduleRedeemReset() {
        if (!TextUtils.isEmpty(preferences.getIsShowLimitExceedDialog())) {
            getMainHandler().postDelayed(
                    this::showRedemptionDialog,
                    500
            );
        }
    }

    /**
     * Reads both preferences when the dialog is shown, then clears them, so one stored request
     * produces one dialog.
     */
    private void showRedemptionDialog() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        dialogProvider.createLimitExceededDialog(
                preferences.getIsShowLimitExceedDialog(),
                preferences.getRemainingLimitExceedDialog()
        ).show((BaseActivity) getActivity());
        preferences.setIsShowLimitExceedDialog(null);
        preferences.setRemainingLimitExceedDialog(0);
    }

    /**
     * Forwards the promo key and position to the host's showLoadingStyled.
     */
    protected void showBanner(String promoKey, VerticalPosition position) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingStyled(promoKey, position);
        }
    }

    /**
     * Passes the model's text, description and title keys in that order, then the parameter and
     * the click listener.
     */
    protected void showActionBanner(ScanningErrorModel scanningErrorModel, String param, View.OnClickListener menuClickListener) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showScanningLimitDialog(
                    scanningErrorModel.getTextKey(),
                    scanningErrorModel.getDescriptionKey(),
                    scanningErrorModel.getTitleKey(),
                    param,
                    menuClickListener
            );
        }
    }

    /**
     * Must only be called under a BaseActivity, because getHostActivity is dereferenced directly.
     * Returns true when the host's navigation controller currently holds a dialog fragment.
     */
    protected Boolean hasAccessToken() {
        return getHostActivity().fragNavController.getCurrentDialogFrag() != null;
    }

    /**
     * Returns the host's getStoreLink. The rate-us button opens this value.
     */
    protected String getPendingUrl() {
        if (getActivity() instanceof BaseActivity) {
            return ((BaseActivity) getActivity()).getStoreLink();
        } else {
            return "";
        }
    }

    /**
     * Posts false only when both values are exactly FALSE, so null for either leaves the state
     * unchanged. postValue allows calls from any thread.
     */
    protected void resetPendingFlag() {
        if (Boolean.FALSE.equals(sharedViewModel.isConnected())
                && Boolean.FALSE.equals(sharedViewModel.isSyncingFlag()))
            sharedViewModel.getPendingState().postValue(false);
    }

    /**
     * Stops the spinner at once, then runs the subclass hook.
     */
    private void onRefresh() {
        swipeRefreshLayout.setRefreshing(false);
        onRefreshComplete();
    }

    /**
     * Opens whatever the host returns from getOpenUrl, through openLink.
     */
    protected void openPendingLink() {
        openLink(getDeepLink());
    }

    /**
     * The configuration is read again on each call. Subscribe, unsubscribe and refresh therefore
     * act on the same kind of update only while the configuration stays the same.
     */
    private void subscribeToUpdates() {
        if (getContentCardsConfig().isFeatureEnabled()) {
            subscribeContentCards();
        } else {
            subscribeFeedUpdates();
        }
    }

    private void subscribeContentCards() {
        // Stored in the field before subscribing, so unsubscribeContentCards can remove this exact
        // instance.
        contentCardsSubscriber = new IEventSubscriber<ContentCardsUpdatedEvent>() {
            @Override
            public void trigger(ContentCardsUpdatedEvent event) {
                onContentCardsUpdated(event);
            }
        };

        Braze.getInstance(context)
                .subscribeToContentCardsUpdates(contentCardsSubscriber);
    }


    /**
     * Only home instances count cards. Any existing Braze subscriber is removed before a new one
     * is made, so recreating the view does not leave two subscribers of the same kind. Counts
     * reach navigateHomeTab through cardCountSubject on the main thread.
     */
    private void observeHomeCardCount() {
        // Subscribes to the subject before the Braze subscriber is registered, so counts from the
        // first callback reach the badge.
        if (isHomeInstance) {
            addDisposable(
                    cardCountSubject.observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::navigateHomeTab,
                                    BaseFragment::ignoreError
                            ));
            unsubscribeFromUpdates();
            subscribeToUpdates();
        }
    }

    /**
     * Swallows errors from the count stream so the subscription does not crash the app.
     */
    private static void ignoreError(Throwable throwable) {
    }

    private static void ignoreDismissError(Throwable throwable) {
    }

    /**
     * Updates the badge only when the host is HomeActivity.
     */
    private void navigateHomeTab(int cardCount) {
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).updateNotificationBadge(cardCount);
        }
    }

    /**
     * Opens the link from getPendingUrl.
     */
    private void onRateUsClicked(Object clickView) {
        openLink(getPendingUrl());
    }

    /**
     * Resets the login-requested state and hides the overlay before logging. It ends by passing an
     * empty token to onAccessTokenReceived.
     */
    private void handleFailure(CredentialsManagerException error) {
        oktaManager.resetLoginRequested();
        closeHostScreen();
        Logger.logAndReport("OKTA", "OKTA Token Refresh Failed: " + error.getMessage());
        Logger.info("OKTA", error.getMessage());
        onAccessTokenReceived("");

    }

    /**
     * This logger and the one for dismiss failures only record click errors from the rate-us
     * dialog.
     */
    private static void logRateUsClickError(Throwable error) {
        Logger.errorException("Acme", error, "Unable to handle rate us dialog click event");
    }

    private static void dismissRateUs(RateUsDialog dlg, Object event) {
        dlg.dismiss();
    }

    private static void logDismissFailure(Throwable e) {
        Logger.errorException("Acme", e, "unable to dismiss rate us dialog");
    }

    /**
     * Does nothing at all on unsupported devices, and onAccessTokenReceived is then not called.
     * The loading overlay is shown only for trackable fragments, but both result handlers hide it.
     */
    protected void refreshOktaToken() {
        if (this.oktaManager.isDeviceSupported()) {
            if (this.isTrackable()) {
                this.requestSso();
            }
            // Both results are posted to the main looper, so the handlers and
            // onAccessTokenReceived run on the main thread whatever thread the callback uses.
            this.oktaManager.requestCredentials(new Callback() {
                @Override
                public void onSuccess(Object credentials) {
                    postSuccess((Credentials) credentials);
                }

                @Override
                public void onFailure(Auth0Exception error) {
                    // The cast assumes every failure delivered here is a
                    // CredentialsManagerException.
                    postFailure((CredentialsManagerException) error);
                }

                public void postSuccess(Credentials credentials) {
                    new Handler(Looper.getMainLooper()).post(() -> handleSuccess(credentials));
                }

                public void postFailure(CredentialsManagerException error) {
                    new Handler(Looper.getMainLooper()).post(() -> handleFailure(error));
                }

                private void handleSuccess(Credentials credentials) {
                    oktaManager.resetLoginRequested();
                    Logger.info("OKTA", "Successfully generated new OKTA Token");
                    closeHostScreen();
                    // The refresh token is saved as the Okta refresh token only when it is
                    // non-null and non-empty, so an empty result never replaces the stored one.
                    if (credentials.getRefreshToken() != null && !credentials.getRefreshToken().isEmpty()) {
                        viewModel.saveOktaRefreshToken(credentials.getRefreshToken());
                    }
                    onAccessTokenReceived(credentials.getAccessToken());

                }
            });
        }
    }

    /**
     * Removes the subscriber of the kind that the current configuration selects.
     */
    private void unsubscribeFromUpdates() {
        if (getContentCardsConfig().isFeatureEnabled()) {
            unsubscribeContentCards();
        } else {
            unsubscribeFeedUpdates();
        }
    }

    /**
     * The field keeps its value after removal, so refreshCards still treats it as subscribed.
     */
    private void unsubscribeContentCards() {
        if (contentCardsSubscriber != null) {
            Braze.getInstance(context)
                    .removeSingleSubscription(contentCardsSubscriber, ContentCardsUpdatedEvent.class);
        }
    }

    /**
     * Forwards the tag, code, raw error text, endpoint and HTTP status to the host's showError.
     */
    protected void showErrorWithCode(String dialogTag, String code, String errorString, String endPoint, int statusCode) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showError(dialogTag, code, errorString, endPoint, statusCode);
        }
    }

    /**
     * Hides the host loading overlay. It is called from onDestroyView, both token handlers and the
     * redemption result.
     */
    protected void closeHostScreen() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideLoadingOverlay();
        }
    }

    /**
     * Only the first error is inspected. A type of "email_address_invalid" shows the local dialog
     * and also reports through showErrorWithCode. A missing body, an empty list, an empty type or
     * any other type goes to handleApiError.
     */
    protected void handleEmailError(String dialogTag, ApiResponse response) {
        if (response.errorResponse == null
                || response.errorResponse.getErrors().isEmpty()
                || TextUtils.isEmpty(
                response.errorResponse.getErrors().get(0).getType())) {
            handleApiError(dialogTag, response);
            return;
        }
        String errorMessage = response.errorResponse.getErrors().get(0).getType();
        if (errorMessage.equals("email_address_invalid")) {
            showInvalidEmailDialog();
            showErrorWithCode(
                    dialogTag,
                    errorMessage,
                    response.errorResponseString,
                    response.endpoint,
                    response.httpCode
            );
        } else {
            handleApiError(dialogTag, response);
        }
    }

    /**
     * Passes the tag and response to the host's handleFailureResponse.
     */
    protected void handleApiError(String dialogTag, ApiResponse response) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).handleFailureResponse(dialogTag, response);
        }
    }

    /**
     * Like setHomeInstance, it keeps the other arguments and is read at the next readArguments.
     */
    protected void setShowHeader(boolean showHeader) {
        Bundle args = getArguments();
        if (null == args) {
            args = new Bundle();
        }
        args.putBoolean(KEY_SHOW_HEADER, showHeader);
        setArguments(args);
    }

    /**
     * Returns true only when the host BaseActivity reports the dialog as showing.
     */
    protected boolean handleActivityResult(DialogFragment dlg) {
        BaseActivity activity = getHostActivity();
        if (null != activity) {
            return activity.isDialogShowing(dlg);
        } else {
            return false;
        }
    }

    /**
     * Read each time, so a changed configuration affects the next subscribe, unsubscribe or
     * refresh.
     */
    public ContentCardsConfiguration getContentCardsConfig() {
        return contentCardsProvider.getContentCardsConfigProvider().getConfiguration();
    }

    private void unsubscribeFeedUpdates() {
        if (feedSubscriber != null) {
            Braze.getInstance(context)
                    .removeSingleSubscription(feedSubscriber, FeedUpdatedEvent.class);
        }
    }

    /**
     * Null events are ignored. Otherwise the visible feed-card count is emitted.
     */
    private void onFeedUpdated(FeedUpdatedEvent feedUpdatedEvent) {
        if (feedUpdatedEvent != null) {
            int cardCount = countCards(feedUpdatedEvent.getFeedCards());
            cardCountSubject.onNext(cardCount);
        }
    }


    /**
     * Counts all content cards through countVisibleCards before emitting, so the badge shows only
     * visible ones.
     */
    private void onContentCardsUpdated(ContentCardsUpdatedEvent contentCardsUpdatedEvent) {
        if (contentCardsUpdatedEvent != null) {
            int cardsCount = countCards(contentCardsUpdatedEvent.getAllCards());
            cardCountSubject.onNext(cardsCount);
        }
    }

    private void subscribeFeedUpdates() {
        // Kept in the field so the same instance can be removed and so refreshCards knows the feed
        // is subscribed.
        feedSubscriber = new IEventSubscriber<FeedUpdatedEvent>() {
            @Override
            public void trigger(FeedUpdatedEvent event) {
                onFeedUpdated(event);
            }
        };
        Braze.getInstance(context)
                .subscribeToFeedUpdates(feedSubscriber);
    }


    /**
     * The listener is set only when the layout has a swipe layout, so onRefresh never runs without
     * one.
     */
    private void setupSwipeRefresh() {
        if (null != swipeRefreshLayout) {
            swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
        }
    }

    /**
     * Asks the host to pop all of its fragments.
     */
    protected void resetHostState() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).popAllFragments();
        }
    }

    /**
     * Takes the stored response for the given error types from the profile store. When there is
     * none, empty strings and -1 are passed with the error list.
     */
    protected void handleApiErrors(String dialogTag, List errorList, Class... apiErrorType) {
        ApiResponse response = sharedViewModel.getProfileStore()
                .consumeResponse(apiErrorType);
        if (response != null) {
            showErrorList(dialogTag, errorList, response.errorResponseString, response.endpoint, response.httpCode);
        } else {
            showErrorList(dialogTag, errorList, "", "", -1);
        }
    }

    /**
     * Forwards the list and response details to the host's handleErrorList.
     */
    protected void showErrorList(String dialogTag, List errorList, String errorResponse, String endpoint, int httpCode) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).handleErrorList(
                    dialogTag,
                    errorList,
                    errorResponse,
                    endpoint,
                    httpCode
            );
        }
    }

    /**
     * The caller's tag names the fragment. The back-stack entry always receives the class's simple
     * name, whatever tag is given.
     */
    protected void addChildFragmentWithTag(int parent, BaseFragment fragment, String frag) {
        // The slide animations also apply when this entry is popped from the child back stack.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.setCustomAnimations(
                R.anim.anim_enter_slide_in,
                R.anim.anim_enter_slide_out,
                R.anim.anim_exit_slide_in,
                R.anim.anim_exit_slide_out
        );
        transaction.replace(
                parent,
                fragment,
                frag
        );
        transaction.addToBackStack(fragment.getClass().getSimpleName());
        transaction.commit();
    }

    /**
     * Needs the view to exist, and does nothing before onCreateView or after onDestroyView. The
     * view must be focused to receive key events, and this replaces any earlier key listener on
     * it.
     */
    protected void setBackListener(BackKeyListener backListener) {
        View view = getView();
        if (null != view) {
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            view.setOnKeyListener((v, keyCode, event) ->
                    handleBackKey(backListener, v, keyCode, event)
            );
        }
    }

    /**
     * Only the release of the back key reaches the listener, whose result decides whether the
     * event is consumed. Every other event returns false.
     */
    private static boolean handleBackKey(
            BackKeyListener backListener,
            View v,
            int keyCode,
            KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            return backListener.onBackKey();
        }
        return false;
    }

    /**
     * Same focus and listener setup on the given view, but the back release is always consumed
     * after the callback runs.
     */
    protected void setBackAction(View view, kotlin.jvm.functions.Function0<kotlin.Unit> backListener) {
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener((v, keyCode, event) ->
                handleBackKeyAction(backListener, v, keyCode, event)
        );

    }

    /**
     * The back and close icons get translated descriptions when the layout contains them.
     */
    private void setAccessibilityDescriptions() {
        View backView = rootView.findViewById(R.id.imgBack);
        if (backView != null) {
            backView.setContentDescription(
                    getTranslatedText2(
                            "accessibility_header_back"
                    )
            );
        }
        View closeView = rootView.findViewById(R.id.imgClose);
        if (closeView != null) {
            closeView.setContentDescription(
                    getTranslatedText2(
                            "accessibility_close"
                    )
            );
        }


    }

    /**
     * Returns the host's getUserIdentifier, which getAnalyticsParams stores.
     */
    protected String getAdvertisingId() {
        if (getActivity() instanceof BaseActivity) {
            return ((BaseActivity) getActivity()).getUserIdentifier();
        } else {
            return "";
        }
    }

    private static boolean handleBackKeyAction(
            kotlin.jvm.functions.Function0<kotlin.Unit> backListener,
            View v,
            int keyCode,
            KeyEvent event) {
        // 1 is KeyEvent.ACTION_UP and 4 is KeyEvent.KEYCODE_BACK, the same check that
        // handleBackKey makes with the named constants.
        if (1 == event.getAction() && 4 == keyCode) {
            backListener.invoke();
            return true;
        }
        return false;
    }

    protected void finishWithTransition() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
            // Called right after finish, so the entering screen stays put while the closing one
            // slides down.
            activity.overridePendingTransition(R.anim.stay, R.anim.anim_top_to_bottom_out);
        }
    }

    /**
     * Finishes the host with its default transition, and does nothing when detached.
     */
    protected void finishActivity() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Forwards the tag, response and message to the host's handleErrorResponse.
     */
    protected void handleErrorWithMessage(String dialogTag, ApiResponse response, String message) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).handleErrorResponse(dialogTag, response, message);
        }

    }

    protected void setBackText(String key, boolean centered) {
        TextView mTextBack = this.mTextBack;
        if (mTextBack != null) {
            // The key is shown as text as given, without translation.
            mTextBack.setText(key);
            // Passing false leaves the view's existing gravity unchanged.
            setTextCentered(this.mTextBack, centered);
        }
    }

    /**
     * Forwards the key and response to the host's handleSingleApiError.
     */
    protected void showPromoError(String analyticsKey, ApiResponse response) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).handleSingleApiError(analyticsKey, response);
        }
    }

    protected void setTextCentered(TextView text, boolean centered) {
        if (centered) {
            text.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Return true to consume the back key release, or false to let it continue.
     */
    public interface BackKeyListener {
        boolean onBackKey();
    }

    /**
     * Asks Braze for a refresh only for the kind whose subscriber exists, so fragments that never
     * subscribed make no request.
     */
    protected void refreshCards() {
        if (getContentCardsConfig().isFeatureEnabled()) {
            if (contentCardsSubscriber != null) {
                Braze.getInstance(context).requestContentCardsRefresh(false);
            }
        } else {
            if (feedSubscriber != null) {
                Braze.getInstance(context).requestFeedRefresh();
            }
        }
    }

    /**
     * "advertising_id" is written on every call and replaces any value getDeviceParams supplied.
     */
    protected Map getAnalyticsParams() {
        // Adds the host's user identifier under "advertising_id", which is an empty string outside
        // a BaseActivity.
        Map args = analyticsHelper.getDeviceParams();
        args.put(
                "advertising_id",
                getAdvertisingId()
        );
        return args;
    }


    /**
     * Uses the context set in onCreate.
     */
    protected int getColor(int colorRes) {
        return androidx.core.content.ContextCompat.getColor(context, colorRes);
    }



    /**
     * Logs "webview" like openWebView, then opens the URL page with a title.
     */
    protected void openWebViewWithTitle(String url, String title) {
        sharedViewModel.logFetchError("webview");
        StaticPageActivity.startUrlPageWithTitle(context, true, url, title);
    }
    protected void handleDeepLink(String key) {
        // The scheme may appear anywhere in the key. A key containing it launches HomeActivity
        // with the deep-link builder, and any other key goes to openLink.
        if (key.contains("pampersclubplnotif://")) {
            HomeActivity.launch(
                    getActivity(),
                    key,
                    deepLinkHandler
            );
        } else {
            openLink(key);
        }
    }


    /**
     * Assumes the item has a card. When the card asks for the web view, the hideNav check in
     * handleNotificationCard applies, and otherwise the host opens the URL.
     */
    protected void handleCardClick(NotificationItem item, String url) {
        if (item.getCard().getOpenUriInWebView()) {
            handleNotificationCard(item, url);
        } else {
            openLink(url);
        }
    }

    /**
     * Forwards the DTO to the host's showCustomErrorDialog.
     */
    protected void showCustomError(CustomErrorDialogDTO errorDto) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showCustomErrorDialog(errorDto);
        }
    }

    /**
     * Returns the host's getReceiptStatusMessage, or an empty string.
     */
    protected String getCurrentTitle() {
        if (getActivity() instanceof BaseActivity) {
            return ((BaseActivity) getActivity()).getReceiptStatusMessage();
        } else {
            return "";
        }
    }

    /**
     * Must only be called under a BaseActivity, because the host is dereferenced directly. The
     * dialog is shown through its FragNav controller.
     */
    protected void observeHostEvents(DialogFragment dialogNavigation) {
        getHostActivity().getFragNavController().showDialogFragment(dialogNavigation);
    }

    /**
     * Calls the host's handleDefaultDeepLink.
     */
    protected void refreshHostData() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).handleDefaultDeepLink();
        }
    }

    // Stack indices of the host on which the home overlay may be shown
    private boolean isOverlayTab(int stackIndex) {
        return stackIndex == 0 || stackIndex == 1 || stackIndex == 2 || stackIndex == 9 || stackIndex == 15;
    }

    /**
     * Only HomeActivity has the overlay; there the stack index of its tabs decides. Every resume
     * either shows or hides the overlay, so its state is reset each time.
     */
    private void updateHomeOverlay() {
        if (requireActivity() instanceof HomeActivity) {
            // HomeActivity is used as a BaseActivity here to read the current FragNav stack index
            // and the session visibility.
            boolean overlayTab = isOverlayTab(((BaseActivity) requireActivity()).fragNavController.getCurrentStackIndex());
            if (overlayTab && Boolean.TRUE.equals(((BaseActivity) requireActivity()).sessionViewModel.getVisibility().getValue())
                    && preferences.isShowCameraGuideOnHome()) {
                FragmentActivity activity = getActivity();
                Objects.requireNonNull(activity);
                ((HomeActivity) activity).showOverlay();
            } else {
                FragmentActivity activity = getActivity();
                Objects.requireNonNull(activity);
                ((HomeActivity) activity).hideOverlay();
            }
        }
    }

    @OnClick(R.id.imgBack)
    @Optional
    protected void onBackArrowImageViewClicked(View view) {
        ViewUtils.hideKeyboard(context, view);
        if (isHomeInstance && getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).handleBackNavigation();
        } else {
            goBack();
        }
    }

    @OnClick(R.id.textBack)
    @Optional
    protected void onBackClick(View view) {
        ViewUtils.hideKeyboard(context, view);
        if (isHomeInstance && getActivity() instanceof HomeActivity) {
            // When HomeActivity has a pending MyBaby section, that flag is cleared and tab 1 is
            // selected instead of normal back navigation.
            if (Boolean.TRUE.equals(((HomeActivity) getActivity()).getPendingMyBabySection())) {
                ((HomeActivity) getActivity()).setPendingMyBabySection(Boolean.FALSE);
                ((HomeActivity) getActivity()).selectTab(1);
            } else {
                ((HomeActivity) getActivity()).handleBackNavigation();
            }
        } else {
            goBack();
        }
    }

    /**
     * Finishes the host for every fragment, including home instances, with the default transition.
     */
    @OnClick(R.id.imgClose)
    @Optional
    protected void onCloseImageViewClicked(View view) {
        ViewUtils.hideKeyboard(context, view);
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

}
