/*
 * Shows the success message after a code is verified, then finishes the flow successfully once a
 * delay from twoFactorAuthViewModel has passed. onViewCreated picks the message and hides the
 * points-safety text for email verification, profile phone-number and cashback cases. The delay
 * arrives through LiveData observed in onActivityCreated, and scheduleFinish posts finishSuccess
 * on a shared handler. onPause removes every pending callback on that handler, so a pause before
 * the delay ends cancels the pending finish.
 */
package com.evriren.pgapp.pgapplication.ui.twofactorauth;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evriren.pgapp.pgapplication.ui.uiutilities.OnboardingTrigger;
import com.evriren.pgapp.pgapplication.ui.uiutilities.TranslatedTextFormatter;
import com.evriren.pgapp.pgapplication.utilities.TextHighlighter;
import com.pg.clubpampers.android.pl.R;

import javax.inject.Inject;

public class TwoFactorAuthCodeEntrySuccessFragment extends TwoFactorAuthBaseFragment {
    /**
     * Created on the first scheduleFinish call; until then onPause has nothing to clear.
     */
    private Handler handler;

    @BindView(R.id.twoFactorAuthCodeEntrySuccessText)
    TextView twoFactorAuthCodeEntrySuccessText;

    @BindView(R.id.twoFactorAuthCodeEntrySuccessPointSafeText)
    TextView successPointSafeText;

    @Inject
    TranslatedTextFormatter textFormatter;

    @Inject
    TextHighlighter pointsSafetyHelper;

    public static TwoFactorAuthCodeEntrySuccessFragment newInstance() {
        return new TwoFactorAuthCodeEntrySuccessFragment();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.two_factor_auth_code_entry_success_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public String getTitle3() {
        return twoFactorAuthViewModel.getScreenName(this);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        twoFactorAuthViewModel.getRemainingDelayLiveData().observe(getViewLifecycleOwner(), remainingTime -> {
            scheduleFinish((Long) remainingTime);
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        twoFactorAuthViewModel.trackFragmentShown(this);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These two flows get a flow-specific message from getSuccessMessageKey, and the
        // points-safety text is hidden.
        if (twoFactorAuthViewModel.getFlowType() == OnboardingTrigger.VERIFY_EMAIL ||
                twoFactorAuthViewModel.getFlowType() == OnboardingTrigger.ADD_PHONE_NUMBER_PROFILE) {

            twoFactorAuthCodeEntrySuccessText.setText(textFormatter.getTranslatedText(getSuccessMessageKey()));
            successPointSafeText.setVisibility(View.GONE);
        }

        String success_message_text = getTranslatedText2("two_factor_auth_success_body_points_are_safe");
        String muscle_icon = "[MUSCLE_ICON]";
        // The text is passed to setDrawableSpan along with the "[MUSCLE_ICON]" placeholder and a
        // drawable id, only when the view model reports that placeholder suffix.
        if (twoFactorAuthViewModel.hasMuscleIconSuffix(success_message_text)) {
            pointsSafetyHelper.setDrawableSpan(successPointSafeText, success_message_text, muscle_icon, 2131231220);
        }

        // With cashback enabled, the points-safety text is hidden whatever the flow.
        if(sharedViewModel.isCashbackEnabled()){
            successPointSafeText.setVisibility(View.GONE);
        }
    }

    /**
     * Each value delivered by the LiveData posts another finish, using the value as its delay in
     * milliseconds.
     */
    private void scheduleFinish(final Long remainingTime) {
        if (null == handler) {
            handler = getMainHandler();
        }
        handler.postDelayed(this::finishSuccess, remainingTime);
    }

    private void finishSuccess() {
        markSuccessShown();
        finishFlow(true);
    }

    /**
     * Records flow start tracking for the current flow type just before the flow is finished.
     */
    private void markSuccessShown() {
        twoFactorAuthViewModel.trackFlowStart(twoFactorAuthViewModel.getFlowType());
    }

    /**
     * ADD_PHONE_NUMBER_PROFILE maps to the phone-confirmed key; the other caller's flow,
     * VERIFY_EMAIL, gets the change-phone success key.
     */
    private String getSuccessMessageKey() {
        boolean isMobileNumberFlow = twoFactorAuthViewModel.getFlowType() == OnboardingTrigger.ADD_PHONE_NUMBER_PROFILE;
        return isMobileNumberFlow ? "two_factor_auth_phone_number_confirmed_success" : "two_factor_auth_existing_user_change_phone_success_message";
    }
}
