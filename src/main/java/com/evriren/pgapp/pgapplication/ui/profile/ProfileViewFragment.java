/*
 * Shows the user's profile: name, email, points or cash balance, tier, delivery address and phone
 * number. It also offers actions to change the password, delete the account and add a phone
 * number. Rules that depend only on view-model flags are applied in onCreateView. onViewCreated
 * then observes profile live data, and onProfileReady refills the fields each time a profile
 * arrives. viewModel, sharedViewModel, appLogger and oktaManager are not declared here and come
 * from RewardPointHeaderFragment. The password reset and add-phone flows call requestSso, wait for
 * an asynchronous result, call closeHostScreen and then show a dialog or move on.
 */
package com.evriren.pgapp.pgapplication.ui.profile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.callback.Callback;
import com.evriren.pgapp.api.models.Profile;
import com.evriren.pgapp.api.models.ShippingAddress;
import com.evriren.pgapp.api.services.ApiResponse;
import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.FirebaseTokenDialog;
import com.evriren.pgapp.pgapplication.ui.common.RewardPointHeaderFragment;
import com.evriren.pgapp.pgapplication.ui.common.components.ButtonCentered;
import com.evriren.pgapp.pgapplication.ui.common.components.ProfileUserTierView;
import com.evriren.pgapp.pgapplication.ui.common.components.RewardPointField;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment;
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity;
import com.evriren.pgapp.pgapplication.ui.profile.accountdeletion.AccountDeletionActivity;
import com.evriren.pgapp.pgapplication.ui.profile.userprogress.UserProgressMapper;
import com.evriren.pgapp.pgapplication.ui.rewardsystem.CatalogOutageFragment;
import com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthActivity;
import com.evriren.pgapp.pgapplication.ui.uiutilities.OnboardingTrigger;
import com.evriren.pgapp.pgapplication.viewmodels.HomeViewModel;
import com.pg.clubpampers.android.pl.R;

import javax.inject.Inject;

public class ProfileViewFragment extends RewardPointHeaderFragment {

    /**
     * Used only in onRewardPointClicked to get the HomeViewModel scoped to the host activity, so
     * the fragment reads the activity's instance rather than a new one of its own.
     */
    @Inject
    HomeViewModel.HomeViewModelFactory homeViewModelFactory;
    /**
     * Turns a Profile into the progress value that the tier view draws.
     */
    @Inject
    UserProgressMapper userProgressCalculator;
    /**
     * Shows the token dialog when the user name is long-pressed.
     */
    @Inject
    FirebaseTokenDialog remoteConfigManager;

    @BindView(R.id.reward_title_text_view)
    TextView rewardPointTitleTextView;
    @BindView(R.id.reward_point_field)
    RewardPointField mRewardPointField;
    @BindView(R.id.user_name_text_view)
    TextView mUserNameTextView;
    @BindView(R.id.user_email_text_view)
    TextView userEmailTextView;
    @BindView(R.id.user_phone_number_text_view)
    TextView userPhoneNumberTextView;
    @BindView(R.id.change_password_button_layout)
    LinearLayout changePasswordButtonLayout;
    @BindView(R.id.change_password_button)
    TranslationButton changePasswordButton;
    @BindView(R.id.edit_profile_icon)
    AppCompatImageView editIcon;
    @BindView(R.id.profile_user_tier_view)
    ProfileUserTierView profileUserTierView;
    @BindView(R.id.delete_my_account_button_layout)
    LinearLayout deleteMyAccountButtonLayout;
    @BindView(R.id.delivery_information_layout)
    LinearLayout deliveryInformationLayout;
    @BindView(R.id.shipping_info_details)
    TextView shippingInfoDetails;
    @BindView(R.id.shipping_info_details_cta)
    ButtonCentered shippingInfoDetailsCTA;
    @BindView(R.id.shipping_info_title)
    TextView shippingInfoTitle;
    @BindView(R.id.tap_to_explore_rewards_container)
    View tapToExploreRewardContainer;
    @BindView(R.id.add_phone_number_cta)
    ButtonCentered addPhoneNumberCTA;

    /**
     * Sets the home-instance flag before returning, so callers should use this method rather than
     * the bare constructor.
     */
    public static ProfileViewFragment newInstance() {
        ProfileViewFragment profileViewFragment = new ProfileViewFragment();
        profileViewFragment.setHomeInstance(true);
        return profileViewFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind must run right after inflation, before any bound view below is touched.
        View view = inflater.inflate(R.layout.profile_view_fragment, container, false);
        ButterKnife.bind(this, view);
        mRewardPointField.setIsSmall(true);

        // These checks depend only on view-model flags, so they run once for each created view,
        // not for each profile emission.
        if (!viewModel.isExploreRewardsEnabled()) {
            tapToExploreRewardContainer.setVisibility(View.GONE);
        }

        // The delete row is only ever made visible here; with no deletion reasons, the layout's
        // own visibility applies.
        if (viewModel.hasDeletionReasons()) {
            deleteMyAccountButtonLayout.setVisibility(View.VISIBLE);
        }

        // Hiding the change-password row also resets the delete row's padding to smallest_space at
        // top and bottom and zero at the sides.
        if (!viewModel.canChangePassword()) {
            changePasswordButtonLayout.setVisibility(View.GONE);
            deleteMyAccountButtonLayout.setPadding(0 , (int) getResources().getDimension(R.dimen.smallest_space), 0 , (int) getResources().getDimension(R.dimen.smallest_space));
        }

        sharedViewModel.applyAccessibilityToViews(editIcon);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The three flags are passed to the parent's getLiveData as given. Each emitted value is
        // cast to Profile and handed to onProfileReady, bound to the view lifecycle owner so
        // observation ends with the view.
        getLiveData(false, true, true)
                .observe(getViewLifecycleOwner(), profile -> onProfileReady((Profile) profile));

        // Shows the delivery section; onProfileReady fills it under the same flag.
        if (viewModel.isDeliveryInfoEnabled()) {
            deliveryInformationLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The header title is the translated screen title, not the screen name from getTitle3.
     */
    @Override
    protected String getHeaderScreenName() {
        return getTranslatedText("profile_screen_title");
    }

    @OnClick(R.id.user_info_layout)
    void onUserInfoClicked() {
        pushFragment(UserInformationFragment.newInstance());
    }

    @OnClick(R.id.change_password_button)
    void onChangePasswordClicked() {
        // Tracks the click with the profile labels before requesting the email; a resend from the
        // success dialog uses different labels.
        viewModel.trackChangePasswordClicked("profile", "profileChangePassword");
        sendChangePasswordEmail();
    }

    @OnClick({R.id.cl_reward_point})
    void onRewardPointClicked() {
        // Only a HomeActivity host is handled; with any other host, or none, the click does
        // nothing.
        FragmentActivity activity = getHostActivity();
        if (activity instanceof HomeActivity) {
            HomeViewModel homeViewModel = new ViewModelProvider(activity, homeViewModelFactory).get(HomeViewModel.class);
            // The outage screen appears only when the home model asks for it and the catalogue is
            // unavailable. For example, an outage flag of true with the catalogue available still
            // opens the rewards catalog.
            boolean shouldLaunchPoints = homeViewModel.shouldShowCatalogOutage() && !sharedViewModel.isCatalogueAvailable();
            if (shouldLaunchPoints) {
                pushFragment(CatalogOutageFragment.newInstance());
            } else {
                ((HomeActivity) activity).openRewardsCatalog();
            }

        }
    }

    @OnClick(R.id.delete_my_account_button)
    void onDeleteMyAccountClicked() {
        viewModel.trackDeleteMyAccount();
        // The deletion screen launches only while there is a host activity, but tracking happens
        // either way.
        if(getHostActivity() != null) {
            AccountDeletionActivity.Companion.launch(getHostActivity());
        }
    }

    @OnClick(R.id.tier_container)
    void onTierContainerClick() {
        // Shows the screen name from getTitle3 as a message.
        showMessage(getTitle3());
    }

    @OnClick(R.id.shipping_info_details_cta)
    void onShippingInfoCTAInfoClicked() {
        pushFragment(UserDeliveryInformationFragment.newInstance());
    }

    @OnClick(R.id.add_phone_number_cta)
    void onAddPhoneNumberButtonClicked() {
        viewModel.trackAddPhoneCta();
        startAddPhoneNumberFlow();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.trackScreen(this);

        // Focus clearing and keyboard hiding run 500 ms later on the main handler; the posted task
        // first checks getHostActivity for null.
        getMainHandler().postDelayed(this::clearFocusAndHideKeyboard, 500L);
        // Reward state is observed again on every resume; onRefreshComplete repeats this step and
        // the screen-name log, without tracking or the keyboard delay.
        observeRewardState();

        sharedViewModel.logEventWithScreenName(getTitle3());
    }

    /**
     * Screen name from the view model, used here for messages, event logging and API error
     * handling.
     */
    @Override
    public String getTitle3() {
        return viewModel.getScreenName(this);
    }


    @Override
    protected void onRefreshComplete() {
        observeRewardState();
        sharedViewModel.logEventWithScreenName(getTitle3());
    }

    /**
     * Runs on every profile emission and rewrites each field from the new profile.
     */
    @Override
    protected void onProfileReady(Profile profile) {
        if (viewModel.hasName(profile)) {
            updateUserName(profile);
        } else {
            updateUserNameFallback();
        }
        // Long-pressing the name opens the remote config token dialog; the listener is set again
        // on each emission.
        mUserNameTextView.setOnLongClickListener(this::onUserNameLongClick);
        // Cash variants show a currency balance, and other variants show an integer points count.
        if (viewModel.isCashVariant()) updateRewardPointBalance(profile);
        else updateRewardPoints(profile.getRewardPoint());
        userEmailTextView.setText(profile.getEmail());

        updateUserTier(profile);

        // Phone and delivery fields are updated only when their flags are on, so with a flag off
        // those views keep whatever they showed before.
        if (viewModel.isDeliveryInfoEnabled()) updateShippingInfo(profile.getShippingAddress());

        if (viewModel.isAddPhoneEnabled()) updatePhoneNumber(profile.getSmsPhoneNumber());
    }

    private void clearFocusAndHideKeyboard() {
        if (getHostActivity() != null) {
            View view = getHostActivity().getCurrentFocus();
            if (view != null) view.clearFocus();
            hideKeyboard();
        }
    }

    private void updateUserNameFallback() {
        // The fallback key comes from the view model and is translated before it is shown.
        String UNAVAILABLE_NAME = viewModel.getMissingNameTitleKey();
        mUserNameTextView.setText(getTranslatedText(UNAVAILABLE_NAME));
    }

    /**
     * Orders first and last name by isLastNameFirst and, for Japan, appends the suffix string
     * resource after a space. For example, first name F and last name L with last-name-first gives
     * "L F". String.format prints a null part as "null".
     */
    private void updateUserName(Profile profile) {
        if (appLogger.isLastNameFirst()) {
            if (appLogger.isJapan()) {
                mUserNameTextView.setText(String.format("%s %s %s", profile.getLastName(), profile.getFirstName(), context.getResources().getString(R.string.suffix_add_with_name)));
            } else {
                mUserNameTextView.setText(String.format("%s %s", profile.getLastName(), profile.getFirstName()));
            }
        } else {
            if (appLogger.isJapan()) {
                mUserNameTextView.setText(String.format("%s %s %s", profile.getFirstName(), profile.getLastName(), context.getResources().getString(R.string.suffix_add_with_name)));
            } else {
                mUserNameTextView.setText(String.format("%s %s", profile.getFirstName(), profile.getLastName()));
            }
        }
    }

    private void updateRewardPointBalance(Profile profile) {
        // With a balance on the profile, the field shows it with the currency prefix and no icon.
        // Otherwise the cashback feed is observed and each value goes to handleCashBalance.
        if (viewModel.hasUserBalance(profile)) {
            rewardPointTitleTextView.setText(getTranslatedText("profile_view_cash_balance"));
            mRewardPointField.setPrefix(viewModel.getCurrencySymbol());
            mRewardPointField.hideIcon();
            mRewardPointField.setPoint(profile.getUserBalance());
        } else {
            viewModel.getCashbackFeed().observe(getViewLifecycleOwner(), this::handleCashBalance);
        }
    }

    private void updateRewardPoints(int point) {
        mRewardPointField.setPoint(point);
        // The content description chooses the plural key only when point is greater than 1, so 0
        // and 1 both use the singular key. For example, 5 gives "5 " followed by the plural
        // translation.
        mRewardPointField.setPointEarnedTextViewContentDescription(point + " " + getTranslatedText(point > 1 ? "axe_pampers_points" : "axe_pampers_point"));
    }

    private void updateShippingInfo(ShippingAddress shippingAddress) {
        // Having a shipping name decides between the formatted address with an update button and
        // an empty-state text with an add button.
        if (viewModel.hasShippingName(shippingAddress)) {
            shippingInfoDetailsCTA.setText(getTranslatedText("profile_delivery_info_update_information_button"));
            shippingInfoDetails.setText(formatShippingAddress(shippingAddress));
        } else {
            shippingInfoDetailsCTA.setText(getTranslatedText("profile_delivery_info_add_information_button"));
            shippingInfoDetails.setText(getTranslatedText("profile_delivery_info_section_empty_state_detail"));
        }
    }

    private void updatePhoneNumber(String phoneNumber) {
        // A null or empty number hides the number text and shows the add-phone button; a present
        // number does the reverse.
        if (StringUtils.isNullOrEmpty(phoneNumber)) {
            userPhoneNumberTextView.setVisibility(View.GONE);
            addPhoneNumberCTA.setVisibility(View.VISIBLE);
        } else {
            userPhoneNumberTextView.setText(phoneNumber);
            userPhoneNumberTextView.setVisibility(View.VISIBLE);
            addPhoneNumberCTA.setVisibility(View.GONE);
        }
    }

    private void updateUserTier(Profile profile) {
         // Nothing changes when the shared model hides tiers or tiering is off. The tier view is
         // shown only when it is bound and the profile has a tier.
         if (sharedViewModel.shouldHideTier() || !appLogger.isTieringEnabled()) { return; }
         if (profileUserTierView != null && profile.getTier() != null) {
            profileUserTierView.setVisibility(View.VISIBLE);
            profileUserTierView.setProgressLevelAndStar(userProgressCalculator.toUserProgress(profile));
        }
    }

    private boolean onUserNameLongClick(View view) {
        showRemoteConfigDetails();
        // Returning true consumes the long press so no click follows it.
        return true;
    }

    private void showRemoteConfigDetails() {
        if (getContext() != null) {
            remoteConfigManager.showTokenDialog(getContext());
        }
    }

    private void sendChangePasswordEmail() {
        // requestSso runs before the asynchronous reset request. Both callback branches call
        // closeHostScreen before showing their dialog.
        requestSso();

        // The address is read from the displayed email text, so it is whatever onProfileReady last
        // set.
        String emailAddress = userEmailTextView.getText().toString();

        oktaManager.resetPassword(emailAddress, new Callback<Void, AuthenticationException>() {
            @Override
            public void onSuccess(Void result) {
                handleSendSuccess(result);
            }
            @Override
            public void onFailure(AuthenticationException error) {
                handleAuthError(error);
            }

            public void handleAuthError(AuthenticationException error) {
                closeHostScreen();
                // Only the error's description goes on, to tracking; the failure dialog itself
                // shows fixed translated texts.
                handleChangePasswordError(error.getDescription());
            }

            public void handleSendSuccess(Void result) {
                closeHostScreen();
                handleChangePasswordSuccess(emailAddress);
            }
        });
    }

    private void handleChangePasswordError(String error) {
        viewModel.trackChangePasswordFailure(error);
        GenericDialogFragment.Builder builder = new GenericDialogFragment.Builder();
        builder.setIconResource(R.drawable.ic_exclamation);
        builder.setTitle(getTranslatedText("change_password_failure_dialog_title"));
        builder.setDescription(getTranslatedText("change_password_failure_dialog_message"));
        builder.setPrimaryButtonTitle(getTranslatedText("change_password_failure_dialog_primary_button"));

        // The failure dialog has only a primary button, so unlike the success dialog it offers no
        // resend.
        builder.build().show(getChildFragmentManager(), GenericDialogFragment.class.getSimpleName());
    }

    private void handleChangePasswordSuccess(String emailAddress) {
        viewModel.trackChangePasswordSuccess();
        GenericDialogFragment.Builder builder = new GenericDialogFragment.Builder();
        builder.setTitle(getTranslatedText("change_password_success_dialog_title"));
        // The [USER_EMAIL] placeholder in the translated message becomes the address the email
        // went to. The secondary button resends through resendPasswordEmail.
        builder.setDescription(getTranslatedText("change_password_success_dialog_message").replace("[USER_EMAIL]", emailAddress));
        builder.setPrimaryButtonTitle(getTranslatedText("change_password_success_dialog_primary_button"));
        builder.setSecondaryButtonTitle(getTranslatedText("change_password_success_dialog_secondary_button"));
        builder.setSecondaryClickListener(this::onPasswordDialogConfirmed);

        builder.build().show(getChildFragmentManager(), GenericDialogFragment.class.getSimpleName());
    }

    private void onPasswordDialogConfirmed(View view) {
        resendPasswordEmail();
    }

    private void resendPasswordEmail() {
        // Tracks with the popup labels, unlike onChangePasswordClicked, then repeats the same
        // request and dialog flow.
        viewModel.trackChangePasswordClicked("ChangePasswordPopUp", "profileChangePasswordSendAgain");
        sendChangePasswordEmail();
    }

    /**
     * Joins the parts with commas only where a later part follows on the same line. For example,
     * first F, last L, zip 12345, city C, empty state, line one "Main 1", empty line two and no
     * phone gives "F L,\n12345, C, Main 1".
     */
    private String formatShippingAddress(ShippingAddress address) {
        String firstName = formatName(formatAddressPart(address.getFirstName(), false), formatAddressPart(address.getLastName(), false));
        String zip = formatAddressPart(address.getZip(), true);
        String city = formatAddressPart(address.getCity(), true);
        String province = formatAddressPart(address.getState(), true);
        // Line one takes a trailing comma only when line two is non-empty, so the last address
        // part never ends in a comma.
        String addressLineOne = formatAddressPart(address.getAddressLineOne(), formatAddressPart(address.getAddressLineTwo(), false).length() > 0);
        String addressLineTwo = formatAddressPart(address.getAddressLineTwo(), false);
        String phoneNumber = formatPhoneLine(formatAddressPart(address.getPhone(), false));

        return firstName + zip + city + province + addressLineOne + addressLineTwo + phoneNumber;
    }

    /**
     * An empty first name drops the whole name line, last name included. Otherwise the order
     * follows isLastNameFirst, and the line ends with a comma and a newline.
     */
    private String formatName(String firstName, String lastName) {
        if (StringUtils.isNullOrEmpty(firstName)) {
            return "";
        }
        if (appLogger.isLastNameFirst())
            return lastName + " " + firstName + ",\n";
        else
            return firstName + " " + lastName + ",\n";
    }

    /**
     * Null or empty parts vanish with their separator, so absent fields leave no stray commas.
     */
    private String formatAddressPart(String value, boolean useComma) {
        if (StringUtils.isNullOrEmpty(value)) {
            return "";
        }
        return value + (useComma ? ", " : "");
    }

    /**
     * Puts the phone on its own line after a translated label, as newline, label, space, number;
     * an empty number adds nothing.
     */
    private String formatPhoneLine(String addressLine) {
        if (StringUtils.isNullOrEmpty(addressLine)) {
            return "";
        }
        return "\n" + getTranslatedText("profile_delivery_info_section_phone_number") + " " + addressLine;
    }

    private void handleCashBalance(String cashBalance) {
        // TextUtils.isEmpty treats null as empty, so a null or empty feed value is reported as a
        // single technical error for ProfileResult instead of being shown.
        if (!TextUtils.isEmpty(cashBalance)) {
            rewardPointTitleTextView.setText(getTranslatedText("profile_view_cash_balance"));
            mRewardPointField.setPointCash(cashBalance);
        } else {
            handleApiErrors(getTitle3(), ApiResponse.ErrorResponse.singleTechnicalError(), ProfileResult.class);
        }
    }

    private void startAddPhoneNumberFlow() {
        // requestSso comes first, then the screen name is logged and the email verification result
        // is observed.
        requestSso();

        sharedViewModel.logEventWithScreenName(getTitle3());
        viewModel.verifyEmailAddress().observe(getViewLifecycleOwner(), this::handleAddPhoneResponse);
    }

    private void handleAddPhoneResponse(ApiResponse response) {
        // closeHostScreen runs before the branch, whatever the outcome.
        closeHostScreen();
        // Only a successful response opens two-factor auth with the add-number trigger; failures
        // go to handleApiError with the screen name.
        if (response.isSuccessful()) {
            launchVerifyEmail();
        } else {
            handleApiError(getTitle3(), response);
        }
    }

    private void launchVerifyEmail() {
        TwoFactorAuthActivity.start(getHostActivity(), OnboardingTrigger.REQUEST_VERIFY_EMAIL_SUCCESS_FOR_ADD_NUMBER);
    }
}
