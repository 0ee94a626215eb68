/*
 * Shows the outcome of a successful code scan: the points just earned, the user's total, and two
 * buttons whose labels and actions depend on whether the flow is finished for now and on the
 * diaper-scan flag. On resume it records a screen view. For a registered user whose profile is
 * missing, it then loads the profile and opens two-factor verification when the verified value is
 * empty. Button taps finish the activity, call navigateToNextScanStep, or present the next capture
 * fragment, using the pager flow when scanViewModel enables it.
 */
package com.evriren.pgapp.pgapplication.ui.scanning;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evriren.pgapp.api.models.Profile;
import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.pgapplication.ui.profile.ProfileResult;
import com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthActivity;
import com.evriren.pgapp.pgapplication.ui.uiutilities.OnboardingTrigger;
import com.pg.clubpampers.android.pl.R;

public class ScanningSuccessGiftBoxFragment extends CodeScanningBaseFragment {

    /**
     * Captured in onCreateView from isDiaperScan(), and it drives both button labels and the
     * next-capture choice.
     */
    private boolean manualEntryMode;
    /**
     * Set once verification has been launched from this screen.
     */
    private boolean twoFactorPrompted;

    @BindView(R.id.scanAnotherCodeButton)
    Button mAnotherOneButton;
    @BindView(R.id.pointEarnedTextView)
    TextView mPointEarnedTextView;
    @BindView(R.id.totalPointTextView)
    TextView mTotalPointTextView;
    @BindView(R.id.wantAnotherButton)
    Button mWantAnotherButton;

    private String formatTotalPoints(int points) {
        // The translated total-points text carries a [USER_POINTS] placeholder, which is replaced
        // with the total formatted by StringUtils.formatInt.
        return getTranslatedText("code_scanning_scan_total_points").replace("[USER_POINTS]", StringUtils.formatInt(points));
    }

    public static ScanningSuccessGiftBoxFragment newInstance() {
        return new ScanningSuccessGiftBoxFragment();
    }

    @Override
    public String getTitle3() {
        return scanViewModel.getScreenName(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scanning_approved_gift_box_fragment, container, false);
        ButterKnife.bind(this, view);

        // Later, true leads to wipes manual entry and false leads to the diaper camera.
        manualEntryMode = scanViewModel.isDiaperScan();

        mPointEarnedTextView.setText(String.format("%d", scanViewModel.getEarnedPoints()));
        mTotalPointTextView.setText(formatTotalPoints(scanViewModel.getAvailableUserPoints()));

        // Finished-for-now relabels both buttons. Otherwise only a false flag relabels them, and a
        // true flag keeps the layout's own labels.
        if (viewModel.isFinishedForNow()) {
            mAnotherOneButton.setText(getTranslatedText("code_scanning_thankyou_finished_for_now_button"));
            mWantAnotherButton.setText(getTranslatedText("code_scanning_thankyou_add_more_codes_button"));
        }
        else {
            if (!manualEntryMode) {
                mAnotherOneButton.setText(getTranslatedText("code_scanning_enter_another_code"));
                mWantAnotherButton.setText(getTranslatedText("code_scanning_scan_diapers_code"));
            }
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        scanViewModel.trackScreenView(this);
        // The profile fetch only runs when both conditions hold.
        if (sharedViewModel.isProfileMissing() && preferences.isRegistered()) {
            observeProfile();
        }
    }

    private void observeProfile() {
        viewModel.fetchCurrentProfile().observe(this, result -> onProfileLoaded((ProfileResult) result));
    }

    private void onProfileLoaded(ProfileResult profileResult) {
        // A failed profile result is ignored, and no prompt is shown.
        if (profileResult.isSuccess()) {
            promptVerificationIfNeeded(profileResult.getProfile());
        }
    }

    private void promptVerificationIfNeeded(Profile profile) {
        // TextUtils.isEmpty treats null and "" alike, so either starts two-factor verification
        // with the AFTER_SCAN trigger.
        if (TextUtils.isEmpty(profile.getVerified())) {
            TwoFactorAuthActivity.start(getHostActivity(), OnboardingTrigger.AFTER_SCAN);
            twoFactorPrompted = true;
        }
    }

    @OnClick
    void onScanAnotherCodeBtnClicked() {
        // In finished-for-now mode this button closes the activity; otherwise it continues with
        // the next scan step.
        if (viewModel.isFinishedForNow()) {
            super.finishActivity();
        }
        else {
            navigateToNextScanStep();
        }
    }

    @OnClick
    void wantAnotherTextViewClicked() {
        // The two buttons swap roles in finished-for-now mode, so here this one continues
        // scanning.
        if (viewModel.isFinishedForNow()) {
            navigateToNextScanStep();
        }
        else if (scanViewModel.isPagerFlowEnabled()) {
            if (!manualEntryMode) {
                scanViewModel.showDiaperCamera();
                // Only the diaper camera pager receives the extra true argument; the wipes path
                // uses the one-argument factory.
                presentFragment(CodeCapturePagerFragment.newInstance(ScanStep.FIRST, true));
            }
            else {
                scanViewModel.selectWipesManualEntry();
                presentFragment(CodeCapturePagerFragment.newInstance(ScanStep.SECOND));
            }
        }
        else {
            if (!manualEntryMode) {
                presentFragment(ScanningCameraFragment.newInstance());
            }
            else {
                // Without the pager flow, wipes go to manual entry with false as the argument.
                presentFragment(ScanningManualEntryFragment.newInstance(false));
            }
        }
    }
}
