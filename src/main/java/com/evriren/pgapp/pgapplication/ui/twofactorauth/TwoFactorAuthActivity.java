/*
 * Hosts the two-factor authentication screens: static launchers pack a flow type, phone number,
 * token and popup flag into an intent, and onCreate and createFragmentAt read them back.
 * initViewModel lazily builds the shared TwoFactorAuthViewModel and copies the flow type from the
 * intent into it. createFragmentAt then switches on that flow type to pick the first screen and to
 * set the view model's enforced, verified and existing-user flags. Deep-link extras are parsed
 * into the view model and user view model, the flow type survives recreation through saved state,
 * and the stored two-factor flag follows whether the activity is started.
 */
package com.evriren.pgapp.pgapplication.ui.twofactorauth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.evriren.pgapp.api.models.Profile;
import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.pgapplication.deeplink.DeeplinkParams;
import com.evriren.pgapp.pgapplication.ui.common.ContainerActivity;
import com.evriren.pgapp.pgapplication.ui.twofactorauth.emailverification.VerifyEmailConfirmationFragment;
import com.evriren.pgapp.pgapplication.ui.uiutilities.OnboardingTrigger;
import com.evriren.pgapp.pgapplication.viewmodels.TwoFactorAuthViewModel;

import java.io.Serializable;
import java.util.Map;

import javax.inject.Inject;

/**
 * Main 2FA flow which handles inflation of the different screens
 * It also decides which screens to show based on different scenario
 */
public class TwoFactorAuthActivity extends ContainerActivity {

    /**
     * Not injected; it is created on first use by initViewModel from the injected factory below.
     */
    TwoFactorAuthViewModel viewModel;
    @Inject
    TwoFactorAuthViewModel.TwoFactorAuthViewModelFactory viewModelFactory;

    /**
     * Written by createFragmentAt and, as a side effect, by showCodeEntry, so the switch returns
     * whichever screen was set last.
     */
    Fragment currentFragment;

    private void initViewModel() {
        // The null check lets onCreate and createFragmentAt both call this without building a
        // second view model.
        if (viewModel == null) {
            viewModel = (TwoFactorAuthViewModel) new ViewModelProvider(this, viewModelFactory)
                    .get(TwoFactorAuthViewModel.class);
        }
        final Intent intent = getIntent();
        // Each call re-reads the flow type from the launching intent and overwrites what the view
        // model held; a missing extra gives null.
        final OnboardingTrigger flowType = (OnboardingTrigger) intent.getSerializableExtra("key_flow_type");
        viewModel.setFlowType(flowType);
    }

    /**
     * Shows the code entry screen and sets the view model state for it
     * @param formattedPhoneNumber the phone number to show, may be empty
     * @param flow the current flow type
     */
    private void showCodeEntry(final String formattedPhoneNumber, final OnboardingTrigger flow) {
        final String phone;
        // TextUtils.isEmpty treats both null and "" as empty, so a null number reaches the
        // fragment as "" instead of being localized.
        if (TextUtils.isEmpty(formattedPhoneNumber)) {
            phone = "";
        } else {
            phone = viewModel.localizeIfNeeded(formattedPhoneNumber, flow);
        }
        // Several switch cases overwrite twoFactorEnforced and phoneVerified right after this
        // call; for AFTER_EMAIL_REGISTRATION with a number, both end up false although this sets
        // them true.
        viewModel.setTwoFactorEnforced(true);
        viewModel.setSkipAvailable(true);
        viewModel.setPhoneVerified(true);
        viewModel.setExistingUser(true);
        viewModel.setEmailVerified(false);
        currentFragment = TwoFactorAuthCodeEntryFragment.newInstance(phone);
    }

    /**
     * Starts with no phone number, an empty token and no security popup, so createFragmentAt picks
     * the screen from the flow type and view model state alone.
     */
    public static void start(Activity activity, OnboardingTrigger flow) {
        launch(activity, flow, "", "", Boolean.FALSE);
    }

    /**
     * A non-empty number sends the AFTER_EMAIL_REGISTRATION and TWO_FA_ENFORCED flows straight to
     * code entry.
     */
    public static void startWithPhone(Activity activity, OnboardingTrigger flow, final String formattedPhoneNumber) {
        launch(activity, flow, formattedPhoneNumber, "", Boolean.FALSE);
    }

    /**
     * Every launcher funnels through here or mirrors it; the extra keys must match those read in
     * initViewModel, createFragmentAt and onCreate, and callers receive the result under request
     * code 998.
     */
    public static void launch(Activity activity, OnboardingTrigger flow, final String formattedPhoneNumber, final String pendingPhoneNumber, final Boolean showSecurityPopup) {
        Intent intent = new Intent(activity, TwoFactorAuthActivity.class);
        intent.putExtra("key_flow_type", flow);
        intent.putExtra("PHONE_NUMBER", formattedPhoneNumber);
        intent.putExtra("key_two_factor_token", pendingPhoneNumber);
        intent.putExtra("key_show_security_popup", showSecurityPopup);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivityForResult(intent, 998);
    }

    public static void startForAddPhone(Activity activity, final String pendingPhoneNumber) {
        // The pending number travels in the key_two_factor_token extra, which onCreate hands to
        // setPendingPhoneNumber.
        launch(activity, OnboardingTrigger.ADD_PHONE_NUMBER_PROFILE, "", pendingPhoneNumber, Boolean.FALSE);
    }

    public static void startForEmailVerify(Activity activity, final String userId, final Boolean showSecurityPopup) {
        // The userId is carried in the key_two_factor_token extra, so onCreate passes it to
        // setPendingPhoneNumber like a pending number.
        launch(activity, OnboardingTrigger.VERIFY_EMAIL, "", userId, showSecurityPopup);
    }

    public static void startForVerifyEmail(Activity activity, Intent intent, final String verificationPending) {
        final Intent verifyIntent;
        if (intent != null) {
            // setClass changes and returns the caller's own intent, so its existing extras go
            // along to the new activity.
            verifyIntent = intent.setClass(activity, TwoFactorAuthActivity.class);
        } else {
            verifyIntent = new Intent(activity, TwoFactorAuthActivity.class);
        }
        // No key_show_security_popup extra is put here, so onCreate reads false unless the reused
        // intent already carries one.
        verifyIntent.putExtra("key_flow_type", OnboardingTrigger.VERIFY_EMAIL);
        verifyIntent.putExtra("PHONE_NUMBER", "");
        verifyIntent.putExtra("key_two_factor_token", verificationPending);
        verifyIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivityForResult(verifyIntent, 998);
    }

    @Override
    protected Fragment createFragmentAt(final int index) {
        // Runs initViewModel again so the view model exists and the flow type is taken from the
        // intent before the switch reads it.
        initViewModel();
        final Intent intent = getIntent();
        final String formattedPhoneNumber = intent.getStringExtra("PHONE_NUMBER");
        final Profile currentProfile = userViewModel.getCurrentProfile();
        final OnboardingTrigger flow = viewModel.getFlowType();
        // Switching on an enum throws NullPointerException when the flow type is null, which
        // happens when no key_flow_type extra was supplied.
        switch (flow) {
            case AFTER_SOCIAL_REGISTRATION:
                if (viewModel.shouldShowTwoFAWithSkip()) {
                    currentFragment = TwoFactorAuthNumberEntryFragment.newInstance();
                } else {
                    currentFragment = TwoFactorAuthNumberEntryFragment.newInstance();
                }
                viewModel.setExistingUser(true);
                viewModel.setTwoFactorEnforced(false);
                viewModel.setPhoneVerified(false);
                break;
            case AFTER_EMAIL_REGISTRATION:
                if (!TextUtils.isEmpty(formattedPhoneNumber)) {
                    // The masked number is stored first and then read back, so code entry shows
                    // whatever form the view model keeps.
                    viewModel.setMaskedPhoneNumber(formattedPhoneNumber);
                    showCodeEntry(viewModel.getMaskedPhoneNumber(), flow);
                } else {
                    if (viewModel.shouldShowTwoFAWithSkip()) {
                        currentFragment = TwoFactorAuthNumberEntryFragment.newInstance();
                        viewModel.setExistingUser(true);
                    } else {
                        currentFragment = TwoFactorAuthNumberEntryFragment.newInstance();
                        viewModel.setExistingUser(true);
                    }
                }
                viewModel.setTwoFactorEnforced(false);
                viewModel.setPhoneVerified(false);
                break;
            case AFTER_EMAIL_SIGN_IN:
            case AFTER_SOCIAL_SIGN_IN:
                // Sign-in flows take the number from the view model's SMS number rather than from
                // the intent's PHONE_NUMBER extra.
                if (!TextUtils.isEmpty(viewModel.getSmsPhoneNumber())) {
                    showCodeEntry(viewModel.getSmsPhoneNumber(), flow);
                } else {
                    if (viewModel.shouldShowTwoFAWithSkip()) {
                        currentFragment = TwoFactorAuthNumberEntryFragment.newInstance();
                        viewModel.setExistingUser(true);
                    } else {
                        currentFragment = TwoFactorAuthNumberEntryFragment.newInstance();
                        viewModel.setExistingUser(true);
                    }
                }
                viewModel.setTwoFactorEnforced(false);
                viewModel.setPhoneVerified(false);
                break;
            case VERIFY_EMAIL:
                if (viewModel.shouldShowTwoFAWithSkip()) {
                    currentFragment = TwoFactorAuthNumberEntryFragment.newInstance();
                } else {
                    currentFragment = TwoFactorAuthNumberEntryFragment.newInstance();
                }
                viewModel.setExistingUser(true);
                viewModel.setTwoFactorEnforced(true);
                viewModel.setPhoneVerified(false);
                break;
            case REQUEST_VERIFY_EMAIL_SUCCESS:
            case REQUEST_VERIFY_EMAIL_SUCCESS_FOR_ADD_NUMBER:
                // Both success flows show the confirmation screen and leave every view model flag
                // as it was.
                currentFragment = VerifyEmailConfirmationFragment.newInstance();
                break;
            case TWO_FA_ENFORCED:
                if (TextUtils.isEmpty(formattedPhoneNumber)) {
                    currentFragment = TwoFactorAuthNumberEntryFragment.newInstance();
                } else {
                    viewModel.setMaskedPhoneNumber(formattedPhoneNumber);
                    showCodeEntry(viewModel.getMaskedPhoneNumber(), flow);
                }
                viewModel.setExistingUser(true);
                viewModel.setTwoFactorEnforced(false);
                viewModel.setPhoneVerified(false);
                break;
            case NUMBER_CHANGE_LIMIT_EXCEED:
                currentFragment = NumberUpdateLimitExceededFragment.newInstance();
                break;
            case ADD_PHONE_NUMBER_PROFILE:
                currentFragment = AddMobileNumberFragment.create();

                break;
            case NEW_DEVICE:
                viewModel.setTwoFactorStoredFlag(true);
                // Called before getSmsPhoneNumber is read, so any change it makes to the view
                // model is seen by the code entry screen.
                viewModel.updatePhoneNumberChanged(currentProfile);
                showCodeEntry(viewModel.getSmsPhoneNumber(), flow);
                viewModel.setTwoFactorEnforced(false);
                viewModel.setPhoneVerified(false);
                break;
            case REWARD_REDEEM:
                // An empty or null verified status goes to number entry; otherwise the screen
                // depends on whether a current profile exists.
                if (TextUtils.isEmpty(viewModel.getVerifiedStatus())) {
                    currentFragment = TwoFactorAuthNumberEntryFragment.newInstance();
                } else {
                    // With a verified status but no current profile, the number entry
                    // screen is shown.
                    if (currentProfile != null) {
                        showCodeEntry(viewModel.getSmsPhoneNumber(), flow);
                    } else {
                        currentFragment = TwoFactorAuthNumberEntryFragment.newInstance();
                    }
                }
                // Overrides the true that showCodeEntry set, while phoneVerified keeps its true
                // value on that path because this case does not reset it.
                viewModel.setTwoFactorEnforced(false);
                break;
            default:
                currentFragment = TwoFactorAuthNumberEntryFragment.newInstance();
                break;

        }
        return currentFragment;
    }

    @Override
    public void onIntentHandled(final Intent intent) {
        Bundle extras = intent.getExtras();
        DeeplinkParams deeplinkParams = new DeeplinkParams();
        // Without extras the freshly built DeeplinkParams is kept and only the checks below decide
        // whether it is used.
        if (extras != null) {
            // This dereferences viewModel, so it relies on initViewModel having run, which
            // onCreate does before calling handleIntent.
            deeplinkParams = viewModel.parseDeepLink(extras);
        }
        // do not navigate to the deep link page if its not a deep link intent passed
        if (deeplinkParams != null && !TextUtils.isEmpty(deeplinkParams.getCategory())) {
            userViewModel.setDeepLink(deeplinkParams);
            // In the add-phone deep link the product name field carries the pending phone number;
            // an empty or null one leaves the pending number untouched.
            if ("two_fa_add_phone_flow".equals(deeplinkParams.getCategory()) &&
                    !StringUtils.isNullOrEmpty(deeplinkParams.getProductName())) {
                viewModel.setPendingPhoneNumber(deeplinkParams.getProductName());
                viewModel.setSafetyCodeSupported(true);

            }
        }
    }

    /**
     * Because super is not called, the back button never closes this activity, and the flow has to
     * be left through its own screens.
     */
    @Override
    public void onBackPressed() {
        //do nothing
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the saved state is read so the flow type restored below replaces the one
        // just copied from the intent.
        initViewModel();
        if (savedInstanceState != null) {
            final Serializable instanceState = savedInstanceState.getSerializable("TWO_FA_FLOW_TYPE");
            // The instanceof test also rejects null, so a bundle without this key keeps the
            // intent's flow type.
            if(instanceState instanceof OnboardingTrigger) {
                final OnboardingTrigger restoreFlowType = (OnboardingTrigger) instanceState;
                viewModel.setFlowType(restoreFlowType);
            }
        }
        final Intent intent = getIntent();
        if (intent.getSerializableExtra("key_user_details") != null) {
            // An unchecked cast: a non-Map value under this key throws ClassCastException here.
            final Map<String, String> variables = (Map<String, String>) intent.getSerializableExtra("key_user_details");
            viewModel.setAnalyticsVariables(variables);
        }
        if (intent.getSerializableExtra("key_two_factor_token") != null) {
            final String pendingToken = (String) intent.getSerializableExtra("key_two_factor_token");
            viewModel.setPendingPhoneNumber(pendingToken);
        }
        // Defaults to false when the launcher did not put the popup flag, as with
        // startForVerifyEmail.
        viewModel.setAddPhoneRequired(intent.getBooleanExtra("key_show_security_popup", false));
        viewModel.setTwoFactorStoredFlag(true);
        // Deep-link handling runs only when the launcher set is_deep_link_flag, and the session is
        // marked active before the intent is processed.
        if(getIntent().getBooleanExtra("is_deep_link_flag", false)) {
            userViewModel.setSessionActive(true);
            handleIntent(getIntent());
        }
        final OnboardingTrigger flow = viewModel.getFlowType();
        // Reads the flow type only after any restore from saved state, so the tracked flow is the
        // one this activity will use.
        viewModel.trackFlowEnd(flow);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key onCreate reads, so recreation keeps the flow type even if the
        // view model changed it after launch.
        outState.putSerializable("TWO_FA_FLOW_TYPE", viewModel.getFlowType());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Together with onStop this keeps the stored flag true only while the activity is started.
        viewModel.setTwoFactorStoredFlag(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cleared on every stop, and set back to true by onStart when the activity returns.
        viewModel.setTwoFactorStoredFlag(false);
    }
}
