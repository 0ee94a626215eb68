/*
 * A base header fragment that shows the screen name, the user's first name, and either a
 * reward-point count or a cash balance with its currency symbol. onViewCreated binds the views
 * with ButterKnife and starts observing cashback events for the coin icon. onResume and
 * onProfileRetrieved attach fresh observers to the profile LiveData from getLiveData, whose
 * updates flow into updateRewardSection and updateUserName. observeRewardState may request SSO and
 * routes the registration state to onProfileReady or an error list. Subclasses shape the behaviour
 * by overriding getHeaderScreenName, isRewardPointEnabled and onProfileReady.
 */
package com.evriren.pgapp.pgapplication.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evriren.pgapp.api.models.Profile;
import com.evriren.pgapp.api.models.cashback.CashBack;
import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.pgapplication.ui.common.components.RewardPointField;
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingV3Marker;
import com.evriren.pgapp.pgapplication.ui.profile.ProfileResult;
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.RewardsContentfulFragment;
import com.evriren.pgapp.pgapplication.utilities.extensions.StringExtensionsKt;
import com.pg.clubpampers.android.pl.R;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

public abstract class RewardPointHeaderFragment extends ProfileBroadcastFragment {
    @BindView(R.id.screenNameText)
    protected TextView mScreenNameText;
    @BindView(R.id.headerPointField)
    protected RewardPointField mHeaderRewardPoint;
    @BindView(R.id.userNameTextView)
    TextView userName;
    @BindView(R.id.earnedCashTextView)
    TextView earnedCashTextView;
    @BindView(R.id.currencySymbolTextView)
    TextView currencySymbolTextView;
    @BindView(R.id.pointEarnedTextView)
    TextView pointEarnedTextView;
    @BindView(R.id.pointEarnedIcon)
    ImageView pointEarnedIcon;
    @BindView(R.id.pointAndCashDividerView)
    View pointAndCashDividerView;
    @BindView(R.id.cashContainer)
    View cashContainer;
    @BindView(R.id.cashAndPointsContainer)
    protected View cashAndPointsContainer;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, replacing the previous profile observer rather than adding
        // another.
        observeRewardPoints();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first because every following step reads the bound view fields.
        ButterKnife.bind(this, view);
        setScreenName(getHeaderScreenName());
        loadCachedUserName();
        observeCoinIcon();
        // The header tap opens onHeaderClick only when the container exists and value revolution is on.
        if (cashAndPointsContainer != null && sharedViewModel.isValueRevolutionOn()) {
            bindTapAction(cashAndPointsContainer, this::onTapToDismiss);
        }
    }

    private void observeCoinIcon() {
        // Each cashback event value is cast to Boolean and passed on as the coin flag.
        viewModel.getCashbackEvents().observe(getViewLifecycleOwner(), isCoin -> updateCoinIcon((Boolean) isCoin));
    }

    /**
     * Only values containing a dot are reformatted, to two decimals with Locale.US so the
     * separator stays a dot: "12.5" gives "12.50", "3.456" rounds to "3.46" and "12" is returned
     * as is; a dotted non-number makes BigDecimal throw NumberFormatException.
     */
    private String formatCashBalance(String raw) {
        if (raw.contains(".")) {
            return String.format(Locale.US, "%.2f", new BigDecimal(raw));
        }
        return raw;
    }

    /**
     * While cashShown is false, each points update replaces cashObserver with one bound to the
     * newest profile.
     */
    private boolean cashShown = false;
    private Observer cashObserver;
    private LiveData<Profile> rewardPointsData;
    /**
     * Observers are held in fields so the same instance can be removed from the old LiveData
     * before a new one is observed.
     */
    private final Observer<Profile> rewardPointsObserver = this::updateRewardSection;
    private LiveData<Profile> userNameData;
    private final Observer<Profile> userNameObserver = this::updateUserName;

    private void loadCachedUserName() {
        // A null or empty cached name leaves the view untouched.
        if (!TextUtils.isEmpty(viewModel.getUserFirstName())) {
            setUserName(viewModel.getUserFirstName());
        }
    }

    private void observeCashVisibility(Profile profile) {
        if (cashContainer != null && !cashShown) {
            // Removing the old observer first means only the observer bound to the latest profile
            // keeps receiving cashback events.
            if (cashObserver != null) {
                viewModel.getCashbackEvents().removeObserver(cashObserver);
            }
            cashObserver = isCash -> updateCashView(profile, (Boolean) isCash);
            viewModel.getCashbackEvents().observe(getViewLifecycleOwner(), cashObserver);
        }
    }

    private void hidePointsIfNeeded(Profile profile) {
        if (viewModel.isCashTopBar(profile)) {
            hidePointViews();
        }
    }

    private void updateCoinIcon(Boolean isCoin) {
        // Coin styling applies when isCoin is TRUE or value revolution is on; a null isCoin counts as false.
        // Nothing here restores the old icon or sizes.
        if (Boolean.TRUE.equals(isCoin) || sharedViewModel.isValueRevolutionOn()) {
            if (pointEarnedIcon != null) {
                pointEarnedIcon.setImageResource(2131231088);

                // The icon and text params are changed in place, with each dimension read by
                // getDimension and truncated to whole pixels.
                ViewGroup.MarginLayoutParams imageViewParams = (ViewGroup.MarginLayoutParams) pointEarnedIcon.getLayoutParams();

                int height = (int) getResources().getDimension(R.dimen.header_coin_icon_height);
                int width = (int) getResources().getDimension(R.dimen.header_coin_icon_width);
                int rightSpace = (int) getResources().getDimension(R.dimen.extra_small_space);
                int leftSpace = (int) getResources().getDimension(R.dimen.parenting_header_coin_text_start_margin);

                imageViewParams.setMargins(leftSpace, 0, rightSpace, 0);
                imageViewParams.height = height;
                imageViewParams.width = width;

                ViewGroup.MarginLayoutParams textViewParams = (ViewGroup.MarginLayoutParams) pointEarnedTextView.getLayoutParams();
                int endSpace = (int) getResources().getDimension(R.dimen.header_points_text_end_margin);
                textViewParams.setMarginEnd(endSpace);
            }
        }
    }

    private void updateCashView(Profile profile, Boolean isCash) {
        // A null or false event hides the cash container; only TRUE shows it.
        if (Boolean.TRUE.equals(isCash)) {
            cashContainer.setVisibility(View.VISIBLE);

            if (currencySymbolTextView != null) {
                currencySymbolTextView.setText(viewModel.getCurrencySymbol());
            }

            if (earnedCashTextView != null) {
                CashBack cashback = profile.getCashback();

                if (cashback != null) {
                    // A null or empty balance shows "0", while a null cashback leaves the previous
                    // text in place.
                    String cashBalance = StringUtils.isNullOrEmpty(cashback.getCashBalance())
                            ? "0"
                            : formatCashBalance(cashback.getCashBalance());

                    earnedCashTextView.setText(cashBalance);
                }
            }
        } else {
            cashContainer.setVisibility(View.GONE);
        }
    }

    protected void clearCurrentFocus() {
        View currentFocus = getActivity().getCurrentFocus();

        if (currentFocus != null) {
            currentFocus.clearFocus();
        }
    }

    protected void disableCashAndPointsClick() {
        if (cashAndPointsContainer != null) {
            cashAndPointsContainer.setClickable(false);
        }
    }

    /**
     * True only with an attached activity whose navigation controller's current fragment is a
     * RewardsContentfulFragment; the cast assumes the host is a BaseActivity.
     */
    protected boolean isRedemptionScreen() {
        return getActivity() != null
                && ((BaseActivity) getActivity()).fragNavController.getCurrentFrag() != null
                && ((BaseActivity) getActivity()).fragNavController.getCurrentFrag() instanceof RewardsContentfulFragment;
    }

    /**
     * Same test as isRedemptionScreen, but for a current fragment that is a ParentingV3Marker.
     */
    protected boolean isParentingHubScreen() {
        return getActivity() != null
                && ((BaseActivity) getActivity()).fragNavController.getCurrentFrag() != null
                && ((BaseActivity) getActivity()).fragNavController.getCurrentFrag() instanceof ParentingV3Marker;
    }

    private void handleRewardPointState(ProfileResult response) {
        // The host screen is closed before the result is handled whenever reward points are
        // enabled and neither the parenting hub nor the redemption screen is current.
        if (isRewardPointEnabled() && Boolean.FALSE.equals(isParentingHubScreen()) && Boolean.FALSE.equals(isRedemptionScreen())) {
            closeHostScreen();
        }
        if (response.isSuccess()) {
            onProfileReady(response.getProfile());
        } else {
            // Failures go to showErrorList with getTitle3 as the title plus the response's errors,
            // message, endpoint and HTTP code.
            showErrorList(
                    getTitle3(),
                    response.getErrors(),
                    response.getErrorMessage(),
                    response.getEndpoint(),
                    response.getHttpCode()
            );
        }
    }

    /**
     * Empty hook, run for each successful registration-state result.
     */
    protected void onProfileReady(Profile profile) {
    }

    protected void onHeaderClick() {
        // Only a HomeActivity host opens points history; under any other host the tap does
        // nothing.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).openPointsHistory();
        }
    }

    @Override
    protected void onProfileRetrieved(Intent profile) {
        // After the base handling, both profile observers are re-attached and only then is
        // resetPendingFlag called.
        super.onProfileRetrieved(profile);
        observeRewardPoints();
        observeUserName();
        resetPendingFlag();
    }

    protected void showRewardDialog(List errors, String title, String description, int httpCode) {
        showErrorList(getTitle3(), errors, title, description, httpCode);
    }

    protected void onPointsClicked() {
        // isHomeInstance picks between opening the home tab on HomeActivity and calling
        // popBackStack.
        if (isHomeInstance) {
            ((HomeActivity) getActivity()).openHomeTab();
        } else {
            popBackStack();
        }
    }

    protected void openRewardsPage() {
        // Opens notifications on a HomeActivity host; otherwise nothing happens.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).openNotifications();
        }
    }

    protected void openRewardsDestination() {
        if (getActivity() instanceof HomeActivity) {
            // With value revolution on, the profile screen replaces profile settings as the
            // destination.
            if (sharedViewModel.isValueRevolutionOn()) {
                ((HomeActivity) getActivity()).openMyProfile();
            } else {
                ((HomeActivity) getActivity()).openProfileSettings();
            }
        }
    }

    private void updateUserName(Profile profile) {
        // Caches the first name through setUserFirstName so that loadCachedUserName can show it next time.
        viewModel.setUserFirstName(profile.getFirstName());
        setUserName(profile.getFirstName());
    }

    protected void observeRewardState() {
        if (isRewardPointEnabled()) {
            // SSO is requested only when reward points are enabled, the screen is neither hub nor
            // redemption, and isTrackable holds; the registration-state observer is attached in
            // every case.
            if (Boolean.FALSE.equals(isParentingHubScreen()) && Boolean.FALSE.equals(isRedemptionScreen()) && isTrackable()) {
                requestSso();
            }
        }
        viewModel.fetchRegistrationState().observe(getViewLifecycleOwner(), response -> handleRewardPointState((ProfileResult) response));
    }

    protected String getHeaderScreenName() {
        return "";
    }

    protected void setScreenName(String headerScreenName) {
        if (mScreenNameText != null) {
            // A null name is shown as an empty string.
            mScreenNameText.setText(TextUtils.isEmpty(headerScreenName) ? "" : headerScreenName);
        }
    }

    private void updateRewardSection(Profile profile) {
        // Two layouts: the cash top bar shows the formatted user balance in dusk blue and hides
        // the point views; otherwise the points are set, cash visibility follows cashback events,
        // and the points are hidden again if isCashTopBar says so.
        if (viewModel.isPampersCashTopBar(profile)) {
            cashContainer.setVisibility(View.VISIBLE);
            if (currencySymbolTextView != null) {
                currencySymbolTextView.setText(viewModel.getCurrencySymbol());
            }
            earnedCashTextView.setText(viewModel.formatBalance(profile.getUserBalance()));
            earnedCashTextView.setTextColor(getColor(R.color.dusk_blue));
            currencySymbolTextView.setTextColor(getColor(R.color.dusk_blue));
            hidePointViews();
        } else {
            mHeaderRewardPoint.setPoint(profile.getRewardPoint());
            observeCashVisibility(profile);
            hidePointsIfNeeded(profile);
        }
    }

    /**
     * Subclasses return false to skip closeHostScreen and the SSO request.
     */
    protected boolean isRewardPointEnabled() {
        return true;
    }

    private void updateContentDescriptions() {
        // The icon's visibility picks which part gets a spoken description: 120 points gives "120"
        // followed directly by the points label, then the balance info and button labels joined by
        // commas; otherwise the cash container is described by symbol plus balance.
        if (mHeaderRewardPoint.mPointEarnedIcon.getVisibility() == View.VISIBLE) {
            String point = String.valueOf(mHeaderRewardPoint.getPoint());
            String points = getTranslatedText2("axe_nba_points");
            String pointsTitle = getTranslatedText2("axe_inbox_top_header_balance_info");
            String button = getTranslatedText2("axe_role_button");
            mHeaderRewardPoint.setPointEarnedTextViewContentDescription(point + points + ", " + pointsTitle + ", " + button);
        } else {
            String cash = StringExtensionsKt.nullToEmpty(currencySymbolTextView.getText().toString()) + earnedCashTextView.getText();
            String cashTitle = getTranslatedText2("axe_nba_cash") + ", " + getTranslatedText2("axe_inbox_top_header_balance_info") + ", " + getTranslatedText2("axe_role_button");
            cashContainer.setContentDescription(cash + ", " + cashTitle);
        }
    }

    private void onTapToDismiss(Object view) {
        // The tapped view is ignored; every tap goes to onHeaderClick.
        onHeaderClick();
    }

    private void setUserName(String userName) {
        if (this.userName != null) {
            if (appLogger.isJapan()) {
                // When isJapan() is true, the suffix string is appended after one space, as "<name>
                // <suffix>".
                this.userName.setText(String.format("%s %s", userName, context.getResources().getString(R.string.suffix_add_with_name)));
            } else {
                this.userName.setText(userName);
            }
        }
    }

    private void hidePointViews() {
        if (pointEarnedTextView != null) {
            pointEarnedTextView.setVisibility(View.GONE);
        }
        if (pointEarnedIcon != null) {
            pointEarnedIcon.setVisibility(View.GONE);
        }
        if (pointAndCashDividerView != null) {
            pointAndCashDividerView.setVisibility(View.GONE);
        }
    }

    private void observeUserName() {
        if (userName != null) {
            if (userNameData != null) {
                userNameData.removeObserver(userNameObserver);
            }
            // Each call takes a new LiveData from getLiveData with the same flags as the
            // reward-points observer, observed with the fragment itself as owner.
            userNameData = getLiveData(false, false, true);
            userNameData.observe(this, userNameObserver);
        }
    }

    private void observeRewardPoints() {
        if (mHeaderRewardPoint != null) {
            if (rewardPointsData != null) {
                rewardPointsData.removeObserver(rewardPointsObserver);
            }
            rewardPointsData = getLiveData(false, false, true);
            rewardPointsData.observe(this, rewardPointsObserver);
            // The descriptions are built from whatever the views show right after observing.
            updateContentDescriptions();
        }
    }
}
