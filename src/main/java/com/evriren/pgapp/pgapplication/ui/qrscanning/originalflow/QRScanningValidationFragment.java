/*
 * Shows the validation step of the scan flow and submits the scan as soon as the view is created.
 * It first shows either the captured QR image or an inflated manual-entry field, chosen by the
 * scan method. Results come back through the base class callbacks. Success closes the host screen.
 * A limit error saves the limit type and remaining count in preferences and finishes the activity.
 * Any other error writes its type into viewModel's shared QR scanning state and presents the error
 * overlay.
 */
package com.evriren.pgapp.pgapplication.ui.qrscanning.originalflow;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evriren.pgapp.api.services.ApiResponse;
import com.evriren.pgapp.pgapplication.ui.common.components.EditTextWithValidationField;
import com.evriren.pgapp.pgapplication.ui.qrscanning.BaseScanFragment;
import com.evriren.pgapp.pgapplication.ui.uiutilities.ScanMethod;
import com.evriren.pgapp.pgapplication.ui.uiutilities.VerticalPosition;
import com.pg.clubpampers.android.pl.R;

public class QRScanningValidationFragment extends BaseScanFragment {

    @BindView(R.id.qr_scan_image_view)
    ImageView qrScanImageView;

    @BindView(R.id.manualEntryContainer)
    ViewStub mManualEntryContainer;

    private void showManualEntry() {
        qrScanImageView.setVisibility(View.GONE);
        // ViewStub.inflate replaces the stub in its parent, so calling it a second time on the
        // same stub would throw; this path relies on setupContent running once per created view.
        View inflated = mManualEntryContainer.inflate();

        EditTextWithValidationField manualEntry = inflated.findViewById(R.id.qrCodeEditText);

        // findViewById returns null when the inflated layout has no such id, so the text is filled
        // in only when the field exists.
        if (manualEntry != null) {
            manualEntry.setText(restartDiapersScan());
            manualEntry.clearIcon1();
        }
    }

    private void showQrScan() {
        qrScanImageView.setVisibility(View.VISIBLE);
        qrScanImageView.setImageURI(viewModel.getQrScanningState().getImageUri());
    }

    private void setupContent() {
        // switchToWipesManual is called again for each branch. If it matches neither method, no
        // content is shown, but the scan is still submitted.
        if (ScanMethod.QR_SCAN.equals(switchToWipesManual())) {
            showQrScan();
        }
        else if (ScanMethod.MANUAL_ENTRY.equals(switchToWipesManual())) {
            showManualEntry();
        }
        submitScan();
    }

    public static QRScanningValidationFragment newInstance() {
        return new QRScanningValidationFragment();
    }

    @Override
    public String getTitle3() {
        return viewModel.getScreenName(this);
    }

    @Override
    public void onScanResultReceived() {
        closeHostScreen();
    }

    @Override
    public void onScanError(ApiResponse.ErrorResponse.Error error) {
        String errorType = error.getType();
        // An empty or null type is treated as "invalid_code", so the switch never gets null; for
        // example, a null type lands in the default branch and the overlay shows "invalid_code".
        if (TextUtils.isEmpty(errorType)) {
            errorType = "invalid_code";
        }

        switch (errorType) {
            // All five limit types fall through to one shared handler.
            case "daily_limit_reached":
            case "weekly_limit_reached":
            case "monthly_limit_reached":
            case "yearly_limit_reached":

            case "life_time_limit_reached":
                // The limit type and remaining count are saved in preferences, which outlive the
                // activity that is finished next.
                preferences.setIsShowLimitExceedDialog(errorType);
                preferences.setRemainingLimitExceedDialog(error.getRemaining());
                finishActivity();
                break;
            default:
                // The overlay is created without arguments, so the error type reaches it only
                // through the shared scanning state.
                viewModel.getQrScanningState().setText(errorType);
                presentFragment(QRScanningErrorOverlayFragment.newInstance());
                break;
        }
    }

    @Override
    public void showScanResultScreen(Fragment fragment) {
        presentFragment(fragment);
    }

    @Override
    public void onScanPrepared() {
        showBanner(getTranslatedText("qr_scanning_validation_loader_message_label_text"), VerticalPosition.TOP);
        sharedViewModel.logEventWithScreenName(getTitle3());
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.qr_scan_validation_fragment, container, false);
        // Binding has to happen before setupContent, because setupContent reads the bound image
        // view and stub.
        ButterKnife.bind(this, rootView);
        setupContent();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.trackScreenView(this);
    }
}
