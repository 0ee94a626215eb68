/*
 * Lets the user view and edit their name, gender and birthday, and offers email and phone changes
 * when the view model enables them. onCreateView binds the views, decides which email and phone
 * options appear and wires name validation; onViewCreated loads the profile, which onProfileReady
 * copies into the fields. The two name fields emit validity streams that are combined into
 * canSave, which gates saving; a save builds a new Profile from the widgets and sends it through
 * the view model. fieldsLocked starts true and is cleared when an email or phone option is enabled
 * or the registered-user lookup succeeds. While it stays true, the options container is stretched
 * to match its parent.
 */
package com.evriren.pgapp.pgapplication.ui.profile;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evriren.pgapp.api.models.Profile;
import com.evriren.pgapp.api.responses.CheckRegisteredUserResponse;
import com.evriren.pgapp.api.services.ApiResponse;
import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.pgapplication.ui.changeemailaddress.ChangeEmailActivity;
import com.evriren.pgapp.pgapplication.ui.common.RewardPointHeaderFragment;
import com.evriren.pgapp.pgapplication.ui.common.components.EditTextWithValidationField;
import com.evriren.pgapp.pgapplication.ui.common.components.GenderPicker;
import com.evriren.pgapp.pgapplication.ui.common.components.LoaderOverlay;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UserBirthdayPicker;
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment;
import com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthActivity;
import com.evriren.pgapp.pgapplication.ui.uiutilities.OnboardingTrigger;
import com.evriren.pgapp.pgapplication.ui.uiutilities.VerticalPosition;
import com.evriren.pgapp.pgapplication.utilities.FormValidator;
import com.evriren.pgapp.pgapplication.utilities.extensions.StringExtensionsKt;
import com.pg.api.model.utilities.DateUtils;
import com.pg.clubpampers.android.pl.R;

import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

public class UserInformationFragment extends RewardPointHeaderFragment {

    /**
     * Last profile delivered to onProfileReady; saveProfile builds a fresh Profile rather than
     * editing this one.
     */
    Profile profile;

    @BindView(R.id.userInfoBirthDay)
    UserBirthdayPicker birthdayPicker;

    @BindView(R.id.userInfoGender)
    GenderPicker genderPicker;

    @BindView(R.id.userInfoFirstName)
    EditTextWithValidationField firstName;

    @BindView(R.id.userInfoLastName)
    EditTextWithValidationField lastName;

    @BindView(R.id.profileInfoEmail)
    TextView profileInfoEmail;

    @BindView(R.id.emailEditOption)
    ViewGroup emailEditOption;

    @BindView(R.id.updateEmailAddressHeading)
    TranslationTextView updateEmailAddressHeading;

    @BindView(R.id.updateEmailAddressButton)
    UnderlineTextView updateEmailAddressButton;

    @BindView(R.id.updateEmailAddressLayout)
    ViewGroup updateEmailAddressLayout;

    @BindView(R.id.phoneNumberEditOption)
    View phoneNumberEditOption;

    @BindView(R.id.phoneNumberEditInput)
    EditTextWithValidationField phoneNumberEditInput;

    @BindView(R.id.userInfoOption)
    ConstraintLayout userInfoOption;

    @BindView(R.id.userInfoSave)
    View userInfoSave;

    /**
     * Latest combined validity of both name fields, set by the subscription in bindValidation. It
     * stays false until both fields' validity streams have emitted.
     */
    private boolean canSave;
    private boolean fieldsLocked = true;

    /**
     * Created in onCreate and used by resetChangeEmailState and hideLoader, so neither may run
     * before onCreate.
     */
    private LoaderOverlay progressHelper;

    public static UserInformationFragment newInstance() {
        return new UserInformationFragment();
    }

    /**
     * Unlike newInstance, this sets the home-instance flag; it puts no arguments on the fragment.
     */
    public static UserInformationFragment createWithArgs() {
        final UserInformationFragment fragment = new UserInformationFragment();
        fragment.setHomeInstance(true);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.user_information_fragment, container, false);
        ButterKnife.bind(this, view);
        // Must follow ButterKnife.bind because it reads and changes bound views; with split
        // email/password enabled it also starts the registered-user request.
        setupEmailAndPhoneOptions();
        bindValidation();
        return view;
    }

    private void setupEmailAndPhoneOptions() {
        updateEmailAddressHeading.translate("profile_info_update_my_registered_email_address");
        updateEmailAddressButton.translate("profile_info_update_my_registered_email_address_link");

        adjustNameLayout();

        // Each enabled option clears fieldsLocked, so the layout is stretched only when neither
        // email nor phone editing is offered and no later lookup succeeds.
        if (viewModel.canUpdateEmail()) {
            emailEditOption.setVisibility(View.VISIBLE);
            fieldsLocked = false;
        } else {
            emailEditOption.setVisibility(View.GONE);
        }

        if (viewModel.shouldShowChangePhone()) {
            phoneNumberEditOption.setVisibility(View.VISIBLE);
            // When the phone option is shown, the phone field's first icon is tinted with a fixed
            // color resource.
            androidx.core.widget.ImageViewCompat.setImageTintList(phoneNumberEditInput.getIcon1(), ColorStateList.valueOf(ContextCompat.getColor(context, R.color.tealTiffany)));
            fieldsLocked = false;
        } else {
            phoneNumberEditOption.setVisibility(View.GONE);
        }

        // With split email/password enabled, the height is decided later in handleRegisteredUser,
        // once the lookup answers; otherwise it is decided now from fieldsLocked.
        if (viewModel.isSplitEmailPasswordEnabled()) {
            submitEmailUpdate();
        } else {
            adjustLayoutHeight(fieldsLocked);
        }
    }

    /**
     * When any feature is on, the two name fields are re-anchored onto one row inside their shared
     * parent. The last name runs from the parent's start to the first name, and the first name
     * from the last name to the parent's end, with the large margin on the outer edges and the
     * general margin between them. Old constraints are cleared by setting them to -1,
     * ConstraintLayout's unset value.
     */
    private void adjustNameLayout() {
        if (viewModel.hasAnyFeature()) {
            //adjust names to be on one line
            final ConstraintLayout.LayoutParams firstNameParams = (ConstraintLayout.LayoutParams) firstName.getLayoutParams();
            final ConstraintLayout.LayoutParams lastNameParams = (ConstraintLayout.LayoutParams) lastName.getLayoutParams();
            final int gencontainerId = ((View) lastName.getParent()).getId();

            lastNameParams.startToEnd = -1;
            lastNameParams.endToEnd = -1;
            lastNameParams.startToStart = gencontainerId;
            lastNameParams.endToStart = firstName.getId();
            lastNameParams.leftMargin = (int) getResources().getDimension(R.dimen.large_space);
            lastNameParams.rightMargin = (int) getResources().getDimension(R.dimen.general_space);

            firstNameParams.startToStart = -1;
            firstNameParams.endToStart = -1;
            firstNameParams.startToEnd = lastName.getId();
            firstNameParams.endToEnd = gencontainerId;
            firstNameParams.leftMargin = (int) getResources().getDimension(R.dimen.general_space);
            firstNameParams.rightMargin = (int) getResources().getDimension(R.dimen.large_space);

            firstName.setLayoutParams(firstNameParams);
            lastName.setLayoutParams(lastNameParams);
            firstName.requestLayout();
            lastName.requestLayout();

            // The gender picker is moved below the last name, which now shares a row with the
            // first name.
            final ConstraintLayout.LayoutParams genderPickerParams = (ConstraintLayout.LayoutParams) genderPicker.getLayoutParams();
            genderPickerParams.topToBottom = lastName.getId();
            genderPicker.setLayoutParams(genderPickerParams);
            genderPicker.requestLayout();
        }
    }

    @OnClick(R.id.changeEmailButton)
    void onChangeEmailBtnClicked() {
        // The link opens only when the view model returns a non-empty URL, and the click is marked
        // before the link opens.
        final String url = viewModel.getWebsiteLink();
        if (!StringUtils.isNullOrEmpty(url)) {
            viewModel.markEmailChangeClicked();
            openLink(url);
        }
    }

    private void showSocialAccountDialog(final String socialProvider) {
        // The provider is recorded before the dialog is built. The dialog's icon and its title and
        // description keys all depend on the provider, and it cannot be cancelled by tapping
        // outside.
        viewModel.markSocialAccount(socialProvider);

        new GenericDialogFragment.Builder()
                .setIconResource(viewModel.getSocialIconResource(socialProvider))
                .setTitle(getTranslatedText(viewModel.getSocialTitleKey(socialProvider)))
                .setDescription(getTranslatedText(viewModel.getSocialDescriptionKey(socialProvider)))
                .setPrimaryButtonTitle(getTranslatedText("update_email_address_social_account_dialog_primary_button"))
                .setPrimaryClickListener(view1 -> onChangeEmailClicked(view1))
                .setSecondaryButtonTitle(getTranslatedText("update_email_address_social_account_dialog_cancel_button"))
                .setCancelable(false)
                .build()
                .show(getChildFragmentManager(), "change_email_popup_tag");
    }

    private void onChangeEmailClicked(View view1) {
        openChangeEmail(true);
    }

    /**
     * Shows the loader with an empty message; handleRegisteredUser hides it when the lookup
     * answers.
     */
    private void resetChangeEmailState() {
        progressHelper.show("", VerticalPosition.NONE);
        sharedViewModel.logEventWithScreenName(getTitle3());
    }

    private void openChangeEmail(boolean isSocialUser) {
        // requireActivity() throws if the fragment is detached, unlike getHostActivity(), which
        // the dialog code checks for null.
        ChangeEmailActivity.Companion.startForResult(ChangeEmailActivity.ChangeEmailFlowType.PROFILE, requireActivity(), isSocialUser, 962);
    }

    @OnClick(R.id.phoneNumberEditUpdateButton)
    void onPhoneNumberEditUpdateButtonClicked() {
        // The security-prompt flag is reset after every toggle, whichever branch runs.
        togglePhoneNumberEdit();
        viewModel.setSecurityPromptShown(false);
    }

    private void submitEmailUpdate() {
        // Device parameters from the analytics helper are sent as the request headers. The loader
        // is shown before the request and hidden when the response arrives.
        Map headers = analyticsHelper.getDeviceParams();
        resetChangeEmailState();
        sharedViewModel.fetchRegisteredUser(headers).observe(getViewLifecycleOwner(), response -> handleRegisteredUser((ApiResponse<CheckRegisteredUserResponse>) response));
    }

    /**
     * The loader is hidden for any outcome. On success the update-email section is shown, the
     * returned user id is saved as the email, the button is wired to this response and
     * fieldsLocked is cleared, so the layout is not stretched. On failure the height follows
     * fieldsLocked as setupEmailAndPhoneOptions left it.
     */
    private void handleRegisteredUser(final ApiResponse<CheckRegisteredUserResponse> checkRegisteredUserApiResponse) {
        hideLoader();

        if (checkRegisteredUserApiResponse.isSuccessful() && checkRegisteredUserApiResponse.data != null) {
            final CheckRegisteredUserResponse response = checkRegisteredUserApiResponse.data;
            updateEmailAddressLayout.setVisibility(View.VISIBLE);
            viewModel.setSavedEmail(response.getUserId());

            updateEmailAddressButton.setOnClickListener(view -> onUpdateEmailClicked(response, view));
            fieldsLocked = false;

            adjustLayoutHeight(false);
        } else {
            adjustLayoutHeight(fieldsLocked);
        }
    }

    /**
     * Social users first see a confirmation dialog keyed by their domain id, with null turned into
     * an empty string. Other users go straight to the flow, where isSocialUser is always false.
     */
    private void onUpdateEmailClicked(CheckRegisteredUserResponse response, View view) {
        viewModel.setEmailChangeResult(ChangeEmailActivity.ChangeEmailFlowType.PROFILE);

        if (response.isSocialUser()) {
            showSocialAccountDialog(StringExtensionsKt.nullToEmpty(response.getDomainId()));
        } else {
            openChangeEmail(response.isSocialUser());
        }
    }

    private void hideLoader() {
        progressHelper.dismiss();
    }

    /**
     * This only ever stretches: with false the height is left as it is, so an earlier MATCH_PARENT
     * is never undone here.
     */
    private void adjustLayoutHeight(boolean expandScrollView) {
        if (expandScrollView) {
            ViewGroup.LayoutParams params = userInfoOption.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            userInfoOption.setLayoutParams(params);
        }
    }

    /**
     * Alternates on the verification-pending flag: when it is set, it is cleared and email
     * verification starts; when it is clear, it is set and the change-limit screen opens. Example:
     * starting from false, the first tap shows the limit screen and the second starts
     * verification.
     */
    private void togglePhoneNumberEdit() {
        if (viewModel.isVerificationPending()) {
            viewModel.setVerificationPending(false);
            startEmailVerification();
        } else {
            viewModel.setVerificationPending(true);
            showChangeLimitExceeded();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loader is created here, before the view, because onCreateView can already show it
        // through submitEmailUpdate.
        progressHelper = new LoaderOverlay(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.trackScreen(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Logged once per view creation, before the profile data is requested.
        sharedViewModel.logEventWithScreenName(getTitle3());

        birthdayPicker.setFragmentManager(getParentFragmentManager());
        // Observed with the view lifecycle owner, as used elsewhere.
        getLiveData(true, true, true).observe(getViewLifecycleOwner(), this::onProfileReady);
    }

    @OnClick(R.id.userInfoSave)
    void onSaveButtonClicked() {
        hideKeyboard();
        final String firstNameString = firstName.getText().toString();
        final String lastNameString = lastName.getText().toString();
        // An empty name gets a forced validity check and a mandatory-field error. Saving itself
        // still depends only on canSave, which the validation streams maintain.
        if (StringUtils.isNullOrEmpty(firstNameString)) {
            firstName.setForceCheckingValidity(true);
            firstName.setError(true);
            firstName.setErrorMessage(getTranslatedText("err_mandatory_field"));
        }
        if (StringUtils.isNullOrEmpty(lastNameString)) {
            lastName.setForceCheckingValidity(true);
            lastName.setError(true);
            lastName.setErrorMessage(getTranslatedText("err_mandatory_field"));
        }
        if (canSave) {
            saveProfile();
        }
    }

    @Override
    protected void onProfileReady(Profile profile) {
        this.profile = profile;

        genderPicker.setTextContent(analyticsHelper.getGenderLabel(profile.getGender(), false));

        firstName.setText(profile.getFirstName());
        lastName.setText(profile.getLastName());

        final Date birthDate = DateUtils.parseDateInZone(profile.getBirthday(), TimeZone.getDefault());
        if (birthDate != null) {
            birthdayPicker.setDate(birthDate);
        }

        profileInfoEmail.setText(profile.getEmail());

        // The phone field is filled only when the phone option is visible, which
        // setupEmailAndPhoneOptions decided in onCreateView.
        if (phoneNumberEditOption.getVisibility() == View.VISIBLE) {
            phoneNumberEditInput.setText(profile.getSmsPhoneNumber());
        }

    }

    private void bindValidation() {
        // Each field maps its text changes to a validation result, and distinctUntilChanged drops
        // repeated results before the field consumes them.
        firstName.setValidationResultObservable(firstName.getTextChangedObservable().map(this::validateFirstName).distinctUntilChanged());
        lastName.setValidationResultObservable(lastName.getTextChangedObservable().map(this::validateLastName).distinctUntilChanged());

        // combineLatest emits the AND of both validities whenever either one changes. Example: the
        // first name is valid and the last name turns invalid, so false is emitted and canSave
        // becomes false. Errors are only logged, and after one the stream ends, leaving canSave at
        // its last value.
        addDisposable(io.reactivex.Observable.combineLatest(
                firstName.getValidity(),
                lastName.getValidity(),
                UserInformationFragment::bothValid)
                .subscribe(this::setCanSave, UserInformationFragment::logError));
    }

    private FormValidator.ValidationResult validateLastName(CharSequence charSequence) {
        return viewModel.validateFirstName(charSequence.toString());
    }

    private FormValidator.ValidationResult validateFirstName(CharSequence charSequence) {
        return viewModel.validateFirstName(charSequence.toString());
    }

    private static Boolean bothValid(final Boolean a, final Boolean b) {
        return a && b;
    }

    private void setCanSave(Boolean canSave) {
        this.canSave = canSave;
    }

    private static void logError(Throwable throwable) {
        Logger.debugException("BUSINESS", throwable);
    }

    /**
     * Builds a new Profile with the birthday formatted in the default time zone, the gender passed
     * through formatDependentName, and both names as typed; email and phone are not set on it. The
     * result is observed with the fragment itself as owner, not the view lifecycle.
     */
    void saveProfile() {
        requestSso();
        sharedViewModel.logEventWithScreenName(getTitle3());
        final Profile updatedProfile = new Profile();
        updatedProfile.setBirthday(DateUtils.formatDateInZone(birthdayPicker.getSelectedDate(), TimeZone.getDefault()));
        updatedProfile.setGender(viewModel.formatDependentName((String) genderPicker.getSelectedItem()));
        updatedProfile.setFirstName(firstName.getText().toString());
        updatedProfile.setLastName(lastName.getText().toString());

        viewModel.updateProfile(updatedProfile).observe(this, result -> handleSaveResult((ProfileResult) result));
    }

    /**
     * On success, focus is cleared and onPointsClicked runs. On failure, the error list, message,
     * endpoint and HTTP code are handed to showRewardDialog.
     */
    private void handleSaveResult(ProfileResult result) {
        closeHostScreen();
        if (result.isSuccess()) {
            clearCurrentFocus();
            onPointsClicked();
        } else {
            showRewardDialog(result.getErrors(), result.getErrorMessage(), result.getEndpoint(), result.getHttpCode());
        }
    }

    /**
     * Requests SSO and logs before the call; the response then closes the host screen and either
     * opens the verify-success screen or passes the error to handleApiError.
     */
    private void startEmailVerification() {
        requestSso();
        sharedViewModel.logEventWithScreenName(getTitle3());
        viewModel.verifyEmailAddress().observe(getViewLifecycleOwner(), response -> handleVerifyEmailResponse((ApiResponse) response));
    }

    private void handleVerifyEmailResponse(ApiResponse response) {
        closeHostScreen();
        if (response.isSuccessful()) {
            showEmailVerifySuccess();
        } else {
            handleApiError(getTitle3(), response);
        }
    }

    private void showEmailVerifySuccess() {
        TwoFactorAuthActivity.start(getHostActivity(), OnboardingTrigger.REQUEST_VERIFY_EMAIL_SUCCESS);
    }

    /**
     * Opens the two-factor screen with the trigger for an exceeded number-change limit.
     */
    private void showChangeLimitExceeded() {
        TwoFactorAuthActivity.start(getHostActivity(), OnboardingTrigger.NUMBER_CHANGE_LIMIT_EXCEED);
    }

    @Override
    protected String getHeaderScreenName() {
        return getTranslatedText("profile_user_information_screen_title");
    }

    @Override
    public String getTitle3() {
        return viewModel.getScreenName(this);
    }
}
