/*
 * Provides the shared base for the two-factor screens: every subclass fetches one activity-scoped
 * TwoFactorAuthViewModel, so the flow type, screen content and masked phone number set by one step
 * are seen by the next. finishFlow ends the flow by setting an OK or CANCELED result on the host
 * activity and finishing it. The exception is the reward-redeem flow without a stored second
 * factor, where it first waits for the shared profile result. The exit dialog's secondary button
 * records tracking and a popup counter on the account view model, marks the member as skipped and
 * then ends the flow as a failure.
 */
package com.evriren.pgapp.pgapplication.ui.twofactorauth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment;
import com.evriren.pgapp.pgapplication.ui.common.permission.RxPermissionFragment;
import com.evriren.pgapp.pgapplication.ui.profile.ProfileResult;
import com.evriren.pgapp.pgapplication.ui.uiutilities.OnboardingTrigger;
import com.evriren.pgapp.pgapplication.ui.uiutilities.VerticalPosition;
import com.evriren.pgapp.pgapplication.viewmodels.TwoFactorAuthViewModel;
import com.pg.clubpampers.android.pl.R;

import javax.inject.Inject;

public abstract class TwoFactorAuthBaseFragment extends RxPermissionFragment {

    /**
     * Must be injected before onCreate runs, because onCreate hands it to ViewModelProvider.
     */
    @Inject
    TwoFactorAuthViewModel.TwoFactorAuthViewModelFactory viewModelFactory;

    /**
     * Set in onCreate only when a host activity exists. BaseFragment's viewModel stays the
     * account view model. The accessors below assume it is not null.
     */
    protected TwoFactorAuthViewModel twoFactorAuthViewModel;

    /**
     * Set when the member skips the flow, and sent back with the result.
     */
    boolean userHasSkipped;

    protected boolean isTwoFactorEnabled() {

        return twoFactorAuthViewModel.shouldShowSteps();
    }

    TwoFactorAuthContentProvider getContentProvider() {

        return twoFactorAuthViewModel.getScreenArgs();
    }

    OnboardingTrigger getFlowType() {

        return twoFactorAuthViewModel.getFlowType();
    }

    String getPhoneNumber() {

        return twoFactorAuthViewModel.getMaskedPhoneNumber();
    }

    /**
     * Because the view model is shared per activity, clearing the number here clears it for every
     * fragment of that activity.
     */
    void clearPhoneNumber() {

        twoFactorAuthViewModel.setMaskedPhoneNumber(null);
    }

    void setPhoneNumber(final String phoneNumber) {

        twoFactorAuthViewModel.setMaskedPhoneNumber(phoneNumber);
    }

    protected void finishFlow(boolean success) {

        final OnboardingTrigger flowType = getFlowType();

        // Reward redeem without a stored second factor defers finishing until the shared view
        // model's profile result emits. Each emission then finishes with the success flag captured
        // here; every other case finishes at once.
        if (OnboardingTrigger.REWARD_REDEEM == flowType &&
                !twoFactorAuthViewModel.isTwoFactorStored()) {
            // Finish only once the profile result has arrived
            sharedViewModel.fetchProfileResult().observe(this,
                    result -> {
                        onProfileLoaded(success, (ProfileResult) result);
                    }
            );
        } else {
            finishWithResult(success);
        }
    }

    private void onProfileLoaded(final boolean success,
                                 final ProfileResult profileResult) {

        finishWithResult(success);
    }

    /**
     * Does nothing at all when there is no host activity: no result is set and nothing is
     * finished.
     */
    private void finishWithResult(final boolean success) {

        FragmentActivity activity = getHostActivity();
        if (null != activity) {

            // Built before the branch, so both the OK and the CANCELED result carry the skip flag.
            Intent resultIntent = buildResultIntent();
            if (success) {

                // If needed we target resetting the logic for the Scan Prompt
                if (getFlowType() == OnboardingTrigger.AFTER_SCAN) {
                    // Only a successful after-scan flow switches this preference off. For example,
                    // AFTER_SCAN with success true gives RESULT_OK and the flag off, while a
                    // cancel leaves the flag as it was.
                    preferences.setTwoFactorAuthenticationAfterScanFlowEnabled(false);
                }

                activity.setResult(Activity.RESULT_OK, resultIntent);
            } else {
                activity.setResult(Activity.RESULT_CANCELED, resultIntent);
            }
            activity.finish();
        }
    }

    /**
     * Needs an attached host activity, since getHostActivity() is dereferenced here without a
     * check. showSkipOption picks both the secondary button label and what onExitDialogAction
     * records.
     */
    public void showExitConfirmation(final boolean showSkipOption) {
        twoFactorAuthViewModel.trackSkipConfirmationPopup();

        GenericDialogFragment.Builder builder = new GenericDialogFragment.Builder();
        builder.setTitle(getTranslatedText2(
            "two_factor_auth_existing_user_exit_confirmation_popup_title"));
        builder.setDescription(getTranslatedText2(
            "two_factor_auth_existing_user_exit_confirmation_popup_description"));
        builder.setPrimaryButtonTitle(getTranslatedText2(
            "two_factor_auth_existing_user_exit_confirmation_popup_button_primary"));
        builder.setSecondaryButtonTitle(getTranslatedText2(showSkipOption
            ? "two_factor_auth_existing_user_exit_confirmation_popup_button_secondary"
            : "two_factor_auth_existing_user_exit_confirmation_popup_ask_me_later_button"));
        builder.setDescriptionFontStyle(R.string.book_font);
        builder.setCancelable(false);
        builder.setSecondaryClickListener(
            view -> onExitDialogAction(showSkipOption, view));
        GenericDialogFragment popup = builder.build();
        popup.show(getHostActivity().getSupportFragmentManager(),
            "SECURITY_POP_UP");
    }

    private void onExitDialogAction(final boolean showSkipOption,
                                    final View view) {
        if (showSkipOption) {
            twoFactorAuthViewModel.trackSkipConfirmed("dont_ask_again");
            // These counters are on the inherited account viewModel, not on
            // twoFactorAuthViewModel.
            viewModel.incrementSecurityPopupCount();
        } else {
            twoFactorAuthViewModel.trackSkipConfirmed("later");
            viewModel.incrementPopupCount();
        }
        // Set before finishFlow so that buildResultIntent, on either finish path, writes true into
        // the result.
        userHasSkipped = true;
        finishFlow(false);
    }

    @Override
    public void requestSso() {

        showBanner(getTranslatedText2(
                "two_factor_auth_loader_text_just_a_moment"),
                VerticalPosition.CENTER);
    }

    private Intent buildResultIntent() {
        Intent intent = new Intent();
        intent.putExtra("key_two_factor_user_has_skipped", userHasSkipped);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentActivity activity = getHostActivity();

        if (activity != null) {
            activity.getWindow()
                    .setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN
                    );

            // Scoped to the activity, so all fragments of that activity get the same instance.
            // Without an activity the field stays null.
            twoFactorAuthViewModel = new ViewModelProvider(activity, viewModelFactory)
                    .get(TwoFactorAuthViewModel.class);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-registered on every resume, with a listener that returns true on each call.
        setBackListener(() -> true);
    }
}
