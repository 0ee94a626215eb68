package com.evriren.pgapp.pgapplication.ui.scanning;

/**
 * Base fragment for the code scanning flow.
 *
 */
public abstract class CodeScanningBaseFragment extends ScanningBaseFragment {
    /**
     * Subclasses return false to opt out. The rate-us dialog needs both this and the view model's
     * permission.
     */
    protected boolean isAutoAdvanceEnabled() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isAutoAdvanceEnabled() && scanViewModel.hasReachedScanSuccessLimit()) {
            scheduleRateUsDialog();
        }
    }

    /**
     * "Scan another code"/"Add another code" logic for navigation.
     * <p>
     * Resets the scan state, then either starts a new code capture, switches tab after a manual
     * input scan, or goes back.
     *
     */
    protected void navigateToNextScanStep() {
        // The reset comes first, so the values read below come from the reset state.
        scanViewModel.resetScanState();

        boolean isDiaper = scanViewModel.isDiaperScan();
        boolean isCodeCaptureEnabled = this.scanViewModel.isPagerFlowEnabled();
        if (isCodeCaptureEnabled) {
            if (isDiaper) {
                scanViewModel.showDiaperCamera();
                presentFragment(CodeCapturePagerFragment.newInstance(ScanStep.FIRST));
            }
            else {
                scanViewModel.selectWipesManualEntry();
                presentFragment(CodeCapturePagerFragment.newInstance(ScanStep.SECOND));
            }
        }
        else {
            // The manual-input flag is cleared after the tab switch, so the next call does not
            // switch tabs again.
            if (ScanningSessionCache.getInstance().isManualInputScan()) {
                switchTabDefault(2);
                ScanningSessionCache.getInstance().clearManualInputScan();
            }
            else if (isDiaper) {
                goBack();
            }
            else if (!isDiaper) {
                goBack();
            }
        }
    }
}
