/*
 * Drives the cashback offers tab: a list of offer cards, a header that is either a promo block or
 * a hosted child fragment, an empty-state block, and a bottom area with history and terms links.
 * On each resume it observes offer cards from viewModel3, puts them into the adapter, then
 * observes a status flag that decides which empty state or section heading shows. When
 * isPromoTextLayoutEnabled is false it also follows the profile: the cash balance picks between
 * the child fragment and the promo block, and profile changes toggle the earned-so-far section.
 * The same flag switches adapter sorting, a text-only header and several margins. Adapter events
 * arrive as LiveData for links and readiness, and as a throttled click stream that leads to the
 * offer detail host.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.offer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evriren.pgapp.api.models.Profile;
import com.evriren.pgapp.api.models.offers.Offers;
import com.evriren.pgapp.pgapplication.ui.cashback.CashBackBaseFragment;
import com.evriren.pgapp.pgapplication.ui.cashback.CashBackOfferDetailHostFragment;
import com.evriren.pgapp.pgapplication.ui.common.TransitionType;
import com.evriren.pgapp.pgapplication.ui.common.components.ButtonCentered;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity;
import com.evriren.pgapp.pgapplication.ui.home.OfferContainerFragment;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articleDetails.ArticleDetailContainerFragment;
import com.evriren.pgapp.pgapplication.ui.uiutilities.TextGravity;
import com.evriren.pgapp.pgapplication.utilities.TextHighlighter;
import com.evriren.pgapp.pgapplication.utilities.ViewUtils;
import com.pg.clubpampers.android.pl.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;

public class OfferCashBackFragment extends CashBackBaseFragment {

    /**
     * The view fields below are filled by ButterKnife.bind in onCreateView and are null before it,
     * so any method that touches them must run after the view is created.
     */
    @BindView(R.id.heroPayPalContainer)
    FrameLayout heroPayPalContainer;
    @BindView(R.id.cash_back_offer_promo_top_layout)
    ConstraintLayout cashBackOfferPromoTopLayout;
    @BindView(R.id.cash_back_offer_promo_sub_heading)
    TextView cashBackOfferPromoSubHeading;
    @BindView(R.id.cash_back_offer_promo_image)
    CashBackOfferPromoView cashBackOfferPromoView;
    @BindView(R.id.cash_back_offer_promo_short_description)
    TextView cashBackOfferPromoShortDescription;
    @BindView(R.id.earnExtraCashBackTitle)
    TranslationTextView earnExtraCashBackTitle;
    @BindView(R.id.cash_back_offer_promo_text_top_layout)
    ConstraintLayout cashBackOfferPromoTextTopLayout;
    @BindView(R.id.emptyStateContainer)
    LinearLayout emptyStateContainer;
    @BindView(R.id.emptyStateTitleText)
    TranslationTextView emptyStateTitleText;
    @BindView(R.id.emptyStateSubtitleText)
    TranslationTextView emptyStateSubtitleText;
    @BindView(R.id.emptyStateButton)
    ButtonCentered emptyStateButton;
    @BindView(R.id.cash_back_offer_recycler_view)
    RecyclerView cashBackOfferRecyclerView;
    @BindView(R.id.bottom_layout)
    ConstraintLayout cashBackOfferPromoBottomLayout;
    @BindView(R.id.cashBackShowHistoryText)
    UnderlineTextView cashBackShowHistoryText;
    @BindView(R.id.cashBackTCLinkView)
    UnderlineTextView cashBackTCLinkView;
    @BindView(R.id.bottomEarnedSectionContainer)
    LinearLayout bottomEarnedSectionContainer;
    @BindView(R.id.cashBackEarnedSoFarText)
    TranslationTextView cashBackEarnedSoFarText;

    /**
     * Filled by injection before onCreateView, because setupRecycler uses adapter and featureFlags
     * at once; adapter and utilities can also be set through OfferCashBackFragmentInjector.
     */
    @Inject
    OfferCashBackAdapter adapter;
    @Inject
    TextHighlighter utilities;
    @Inject
    OfferCashBackFeatureFlags featureFlags;

    /**
     * Highest adapter position already passed to refreshOfferAt, with -1 meaning none yet.
     */
    private int lastLoadedPosition = -1;
    /**
     * Created in setupRecycler before the scroll listener is attached, which is why the listener
     * can read it without a null check.
     */
    private LinearLayoutManager layoutManager;
    // Notifies the adapter of every position up to the last visible one that has not been handled yet
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // A false result from canScrollVertically(1) means the list is at its bottom, so the
            // last visible item is checked again when scrolling settles there.
            if (!recyclerView.canScrollVertically(1)) {
                updateLastVisible();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            updateLastVisible();
        }

        private void updateLastVisible() {
            // On an empty list findLastVisibleItemPosition returns -1, which is never greater than
            // lastLoadedPosition, so nothing is refreshed.
            int visibleCardPosition = layoutManager.findLastVisibleItemPosition();
            if (visibleCardPosition > lastLoadedPosition) {
                loadItemsUpTo(visibleCardPosition);
            }
        }

        private void loadItemsUpTo(int cardPosition) {
            // Turns the -1 "none yet" marker into a start index of 0.
            if (lastLoadedPosition == -1) {
                lastLoadedPosition = 0;
            }
            // Both ends are inclusive, so the previous last position is refreshed again. Example:
            // from -1 with position 3 visible, items 0 to 3 are refreshed and the marker becomes
            // 3; when 5 becomes visible, items 3 to 5 are refreshed.
            for (int i = lastLoadedPosition; i <= cardPosition; i++) {
                adapter.refreshOfferAt(i);
            }
            lastLoadedPosition = cardPosition;
        }
    };

    @Override
    public String getTitle3() {
        // The screen name that viewModel3 gives for this fragment; it is also passed to
        // handleApiError and to history tracking.
        return viewModel3.screenNameOf(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // observeOffers uses getViewLifecycleOwner, which exists only after onCreateView, so it
        // cannot run in onCreate.
        observeOffers();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks the offers tab as visible in viewModel3 before any view is built.
        viewModel3.setOffersTabVisible(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cashback_offer_tab_fragment, container, false);
        // Binding must come before initView, because setupRecycler configures the bound
        // RecyclerView.
        ButterKnife.bind(this, view);

        initView();

        return view;
    }

    private void initView() {
        setupRecycler();
    }

    private int getPromoVisibility() {
        // The text-layout variant replaces the promo container, so the flag being on gives GONE
        // and off gives VISIBLE.
        return featureFlags.isPromoTextLayoutEnabled()? View.GONE : View.VISIBLE;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume: the card source is cleared here and observeRewardsStatus subscribes
        // again on the next resume.
        viewModel3.clearCardSource();
    }

    @Override
    public void onResume() {
        super.onResume();
        observeRewardsStatus();
        // Only the variant without the text layout follows the profile, balance and earned
        // section; the text variant instead gives the list a larger bottom margin.
        if(!featureFlags.isPromoTextLayoutEnabled()) {
            observeProfile();
        }else {
            setRecyclerBottomMargin(R.dimen.double_medium_large_space);
        }
        viewModel3.trackScreenViewed(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here rather than in onCreateView so that all bound views and the translation title
        // are available.
        if (featureFlags.isPromoTextLayoutEnabled()) {
            showPromoTextLayout();
        }
    }

    private void setupRecycler() {
        cashBackOfferRecyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        cashBackOfferRecyclerView.setLayoutManager(layoutManager);
        // Status sorting is on only in the promo text layout variant.
        adapter.setStatusSortEnabled(featureFlags.isPromoTextLayoutEnabled());
        // The adapter's LiveData observers are attached before the adapter is set, and the click
        // subscription is added after the scroll listener.
        observeAdapterEvents();
        cashBackOfferRecyclerView.setAdapter(adapter);
        cashBackOfferRecyclerView.addOnScrollListener(scrollListener);
        subscribeToScrollUpdates();
    }

    public static OfferCashBackFragment newInstance() {
        return new OfferCashBackFragment();
    }

    private void handleCashbackResponse(OfferCashBackApiResultStateWithData cashBackApiState) {
        // A null result is ignored: neither the error path nor the adapter update runs.
        OfferFetchingResult offerFetchingResult = (OfferFetchingResult) cashBackApiState.getData();
        if (offerFetchingResult != null) {
            // An API_FAILURE state goes to handleApiError with this screen's title; every other
            // state is treated as a success carrying offer items.
            if (OfferCashBackApiResultStateWithData.OfferCashBackApiResultState.API_FAILURE.equals(cashBackApiState.getState())) {
                handleApiError(getTitle3(), offerFetchingResult.getError());
            } else {
                    adapter.setOffers(offerFetchingResult.getCashbackOfferItems());
                // Must follow setOffers, because updateCashBackState decides from
                // adapter.getItemCount().
                observeCashbackStatus();
            }
        }
    }

    private void observeCashbackStatus() {
        // removeObservers drops every observer this owner registered on that LiveData, so repeated
        // successful responses do not stack callbacks.
        viewModel3.getNewsOffersLiveData().removeObservers(this);
        viewModel3.getNewsOffersLiveData().observe(this, onlyExpired -> updateCashBackState((Boolean) onlyExpired));
    }

    private void updateCashBackState(Boolean onlyExpired) {
        // Starts from everything hidden with extra-large spacing, then picks by item count. Zero
        // items load the empty-state content. More than one item shows the container according to
        // getPromoVisibility plus the subtitle as a section heading. With exactly one item neither
        // branch runs, so the section stays hidden.
        setSectionVisibility(View.GONE, View.GONE, View.GONE, View.GONE);
        setEmptyStateSpacing(R.dimen.extra_large_space, R.dimen.extra_large_space, R.dimen.extra_large_space);

        // The bottom area with the history and terms links is shown in every case.
        cashBackOfferPromoBottomLayout.setVisibility(View.VISIBLE);
        if (adapter.getItemCount() == 0) {
            loadEmptyState(onlyExpired);
        } else if (adapter.getItemCount() > 1) {
            setSectionVisibility(getPromoVisibility(), View.GONE, View.VISIBLE, View.GONE);
            setEmptyStateSpacing(R.dimen.large_space, R.dimen.large_space, R.dimen.large_space);
            // Reuses the empty-state subtitle view as a section heading while the title stays
            // hidden.
            emptyStateSubtitleText.setText(viewModel3.getSectionTitle());
        }
    }

    private void loadEmptyState(boolean onlyExpired) {
        EmptyStateContent content = viewModel3.getOffersEmptyState(onlyExpired);
        renderEmptyState(content);
    }

    private void observeRewardsStatus() {
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed.
        viewModel3.loadOfferCards().observe(getViewLifecycleOwner(), statusState ->
                handleCashbackResponse((OfferCashBackApiResultStateWithData) statusState));
    }

    private void observeProfile() {
        viewModel3.loadProfile().observe(this, profile -> onProfileLoaded((Profile) profile));
    }

    private void onProfileLoaded(Profile profile) {
        // The profile argument is not read here; the earned section reads its profile from
        // getProfileLiveData instead.
        observeCashbackBalance();
        observeProfileChanges();
    }

    private void observeCashbackBalance() {
        viewModel3.getProfileCashBalance().observe(getViewLifecycleOwner(), balance -> onBalanceChanged((BigDecimal) balance));
    }

    private void onBalanceChanged(BigDecimal cashBackBalance) {
        // intValue truncates the decimal part, so 0.99 counts as zero and shows the promo block,
        // while 1.50 becomes 1 and shows the child fragment. A null balance would throw.
        if (cashBackBalance.intValue() > 0) {
            cashBackOfferPromoTopLayout.setVisibility(View.GONE);
            showHeroPayPal();
        } else {
            cashBackOfferPromoTopLayout.setVisibility(View.VISIBLE);
            // A zero balance binds the promo block to offer data and removes any previously shown
            // child fragment.
            observeOffersData();
            removeChildFragment();
        }
    }

    private void showHeroPayPal() {
        heroPayPalContainer.setVisibility(View.VISIBLE);
        // Puts a new CashBackOfferFragment into the hero container with no transition animation.
        replaceChildWithTransition(R.id.heroPayPalContainer,
                CashBackOfferFragment.newInstance(), TransitionType.NONE);
    }

    private void removeChildFragment() {
        // The lookup uses the child class's simple name as the tag, so it finds the child only if
        // it was added under that tag.
        Fragment childOfferFragment = getChildFragmentManager().findFragmentByTag(
                CashBackOfferFragment.newInstance().getClass().getSimpleName());

        if (childOfferFragment != null) {
            // Removes the child with no transition animation; commit schedules the change rather
            // than applying it at once.
            getChildFragmentManager().beginTransaction()
                    .remove(childOfferFragment)
                    .setTransition(0)
                    .commit();
        }
    }

    private void navigateToHomeTab() {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity != null) {
            ((HomeActivity) fragmentActivity).selectTab(0);
            // Only an OfferContainerFragment parent is asked to reselect its current item.
            if (getParentFragment() instanceof OfferContainerFragment)
                ((OfferContainerFragment) getParentFragment()).selectCurrentItem();
        }
    }

    private void openNotificationSettings() {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity != null) {
            ((HomeActivity) fragmentActivity).openParentingTab(null, false);
        }
    }

    private void observeOffersData() {
        // Clears this view owner's earlier observers, because each zero-balance update calls this
        // method again.
        viewModel3.getCashBackOfferLiveData().removeObservers(getViewLifecycleOwner());
        viewModel3.getCashBackOfferLiveData().observe(getViewLifecycleOwner(), this::bindOffers);
    }

    private void observeOffers() {
        viewModel3.loadOffers().observe(getViewLifecycleOwner(), offers -> onOffersListUpdated((List<?>) offers));
    }

    private static void onOffersListUpdated(final List<?> offers) {
    }

    private void observeAdapterEvents() {
        // Removing first keeps repeated setup from registering the link and ready handlers twice;
        // the owner here is the fragment, not its view.
        adapter.getInfoSubject().removeObservers(this);
        adapter.getReadySubject().removeObservers(this);
        adapter.getInfoSubject().observe(this, this::handleLink);
        adapter.getReadySubject().observe(this, this::handleOfferReady);
    }

    // In-app notification links are handled internally, anything else opens the offers info link
    private void handleLink(String eventTag) {
        if (eventTag.startsWith("pampersclubplnotif://")) {
            showMessage(eventTag);
        } else {
            openLink(featureFlags.getOffersInfoLink());
        }
    }

    @OnClick(R.id.cashBackTCLinkView)
    void onCashBackTCLinkClick() {
        // viewModel3 turns the navigation tag into the URL of the terms page, and the host opens
        // it; nothing happens when the fragment is detached.
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity != null) {
            ((HomeActivity) fragmentActivity).openStaticPageFromUrl(viewModel3.onTermsClicked(getNavigationTag()));
        }
    }

    /**
     * Opens the transaction history tab of the home screen.
     */
    @OnClick(R.id.cashBackShowHistoryText)
    void gotoTransactionHistory(View v) {
        // When the fragment is detached, neither navigation nor the history tracking call runs.
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity != null) {
            ((HomeActivity) fragmentActivity).openHistoryTab();
            viewModel3.trackCashbackHistory(getTitle3());
        }
    }

    private void updateEarnedSection(Profile profile) {
        // A linked account shows the formatted cashback total under that translation key and takes
        // the larger terms-link margin; this path needs profile.getCashback() to be non-null.
        if(viewModel3.isPaypalLinked(profile.getPaypal())){
            setTcLinkBottomMargin(R.dimen.double_medium_large_space);
            bottomEarnedSectionContainer.setVisibility(View.VISIBLE);
            cashBackEarnedSoFarText.setText(viewModel3.formatBalance(profile.getCashback().getTotal() , "notification_tab_cash_back_earned_balance"));
            cashBackEarnedSoFarText.setVisibility(View.VISIBLE);
        }else{
            bottomEarnedSectionContainer.setVisibility(View.GONE);
            setTcLinkBottomMargin(R.dimen.successScreenBottomTextViewMargin);
        }
    }

    private void observeProfileChanges() {
        viewModel3.getProfileLiveData().removeObservers(getViewLifecycleOwner());
        viewModel3.getProfileLiveData().observe(getViewLifecycleOwner(), (rewardsProfile) -> updateEarnedSection((Profile) rewardsProfile));
    }


    private void renderEmptyState(EmptyStateContent content) {
        // The state is applied first because applyNotificationState hides everything before
        // showing the parts for that state; the texts are set afterwards in all cases.
        applyNotificationState(content.getStateType());
        setEmptyStateAction(content.getStateType());
        emptyStateTitleText.setText(content.getTitle());
        emptyStateSubtitleText.setText(content.getSubtitle());
        emptyStateButton.setText(content.getButtonText());
    }

    private void setEmptyStateAction(NotificationStatus state) {
        // The lambda keeps the state from render time, so a tap acts on the state that was shown.
        bindTapAction(emptyStateButton, (view)->handleEmptyStateAction(state, view));
    }

    private void handleEmptyStateAction(NotificationStatus state, Object view) {
        if (state != null) {
            // Tracking happens before navigation and is skipped along with it for a null state.
            viewModel3.trackEmptyStateAction(state.getMessageKey());
            switch (state) {
                case NOTIFICATIONS_OFF:
                    // Notifications off opens the device notification settings, while not
                    // available opens the host's parenting tab through openNotificationSettings.
                    ViewUtils.openNotificationSettings(getContext());
                    break;
                case NOTIFICATIONS_AVAILABLE:
                    navigateToHomeTab();
                    break;
                case NOTIFICATIONS_NOT_AVAILABLE:
                    openNotificationSettings();
                    break;
                default:
                    break;
            }
        }
    }

    private void bindOffers(Offers offer) {
        cashBackOfferPromoView.setData(offer);
        cashBackOfferPromoShortDescription.setText(offer.getShortDescription());
        cashBackOfferPromoSubHeading.setText(offer.getSubHeading());
        // Must follow setText, because the icon step reads the subheading text that was just set.
        applyDollarIconToSubheading();
    }

    private void applyNotificationState(NotificationStatus state) {
        // Resets visibility and removes the button icon so that a state left over from an earlier
        // render does not carry over.
        setSectionVisibility(View.GONE, View.GONE, View.GONE, View.GONE);
        emptyStateButton.hideIcon();

        if (state != null) {
           switch(state) {
               case NOTIFICATIONS_OFF:
                   // Only the notifications-off state shows an icon, and it is also the only state
                   // that hides the title.
                   emptyStateButton.setIcon(R.drawable.ic_notification);
                   setSectionVisibility(View.VISIBLE, View.GONE, View.VISIBLE, View.VISIBLE);
                   break;
               case NOTIFICATIONS_AVAILABLE:
                   setSectionVisibility(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE);
                   break;
               case NOTIFICATIONS_NOT_AVAILABLE:
                   setSectionVisibility(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE);
                   break;
           }
        }
    }

    private void showPromoTextLayout() {
        cashBackOfferPromoTopLayout.setVisibility(View.GONE);
        // The text variant hides the image header and the terms link, and shows the text-only
        // header instead.
        cashBackTCLinkView.setVisibility(View.GONE);
        cashBackOfferPromoTextTopLayout.setVisibility(View.VISIBLE);
        setEarnExtraCashBackTitle();
    }

    private void setEarnExtraCashBackTitle(){
        earnExtraCashBackTitle.translate(getEmptyStateTitleKey());
    }

    private String getEmptyStateTitleKey() {
        // The title key depends on whether cash rewards are enabled.
        return featureFlags.isCashRewardEnabled() ? "notification_screen_group_cash_title" : "notification_screen_group_points_title";
    }

    private void applyDollarIconToSubheading() {
        // The "[CURRENCY_ICON]" token and the ic_cashback drawable are passed to
        // setAlignedSpanWithMargins, with a start margin of 0 and a bottom margin read from
        // dimensions.
        String subHeadingText = cashBackOfferPromoSubHeading.getText().toString();
        utilities.setAlignedSpanWithMargins(cashBackOfferPromoSubHeading, subHeadingText,
                "[CURRENCY_ICON]" ,R.drawable.ic_cashback,
                TextGravity.CENTER_MULTI_LINE, 0,(int) getResources().getDimension(R.dimen.cash_back_offer_dollar_bottom_margin));
    }

    /**
     * The first argument controls the whole emptyStateContainer, so GONE there hides the title,
     * subtitle and button whatever their own values are.
     */
    private void setSectionVisibility(int promo , int title, int subheading, int button){
        emptyStateContainer.setVisibility(promo);
        emptyStateButton.setVisibility(button);
        emptyStateSubtitleText.setVisibility(subheading);
        emptyStateTitleText.setVisibility(title);
    }

    private void setEmptyStateSpacing(int start, int end, int top){
        // The casts require the subtitle's parent to be a LinearLayout and the container's parent
        // to be a ConstraintLayout; otherwise they throw.
        LinearLayout.LayoutParams emptyStateSubtitleTextlayoutParams = (LinearLayout.LayoutParams) emptyStateSubtitleText.getLayoutParams();
        ConstraintLayout.LayoutParams emptyStateContainerlayoutParams = (ConstraintLayout.LayoutParams) emptyStateContainer.getLayoutParams();

        // getDimension returns pixels as a float, and the cast truncates them.
        emptyStateSubtitleTextlayoutParams.setMarginStart((int) getResources().getDimension(start));
        emptyStateSubtitleTextlayoutParams.setMarginEnd((int) getResources().getDimension(end));
        emptyStateContainerlayoutParams.topMargin = (int) getResources().getDimension(top);

        // Setting the layout params again makes the changed margins take effect.
        emptyStateSubtitleText.setLayoutParams(emptyStateSubtitleTextlayoutParams);
        emptyStateContainer.setLayoutParams(emptyStateContainerlayoutParams);
    }

    private void setRecyclerBottomMargin(int bottomMargin){
        // The RecyclerView's parent must be a ConstraintLayout for this cast to work.
        ConstraintLayout.LayoutParams cashBackoffersRecyclerViewlayoutParams = (ConstraintLayout.LayoutParams) cashBackOfferRecyclerView.getLayoutParams();
        cashBackoffersRecyclerViewlayoutParams.bottomMargin = (int) getResources().getDimension(bottomMargin);
        cashBackOfferRecyclerView.setLayoutParams(cashBackoffersRecyclerViewlayoutParams);
    }

    private void setTcLinkBottomMargin(int bottomMargin){
        ConstraintLayout.LayoutParams cashBacklayoutParams = (ConstraintLayout.LayoutParams) cashBackTCLinkView.getLayoutParams();
        cashBacklayoutParams.bottomMargin = (int) getResources().getDimension(bottomMargin);
        cashBackTCLinkView.setLayoutParams(cashBacklayoutParams);
    }

    private void handleOfferReady(String message) {
        viewModel3.onOfferReady(message);
    }

    private void subscribeToScrollUpdates() {
        // throttleFirst passes the first click and drops any others within the next 1000 ms, then
        // results are delivered on the main thread. The subscription is registered with
        // addDisposable.
        addDisposable(adapter.offerClickSubject
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((cashBackOfferItem -> showRedeemDialog(cashBackOfferItem))));
    }

    private void showRedeemDialog(CashBackOfferItem cashBackOffer) {
        // Stores the selection and tracks the action, then builds the detail host and attaches a
        // dismiss callback and event observers to it.
        viewModel3.setSelectedOffer(cashBackOffer);
        viewModel3.trackOfferHelper();
        ArticleDetailContainerFragment fragment =
                CashBackOfferDetailHostFragment.newInstance();
        fragment.setOnDismiss(this::onDialogDismissed);
        observeHostEvents(fragment);
    }

    private Unit onDialogDismissed() {
        viewModel3.trackDismissCta();
        return null;
    }
}
