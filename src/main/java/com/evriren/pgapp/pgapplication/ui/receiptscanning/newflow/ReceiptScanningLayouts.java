/*
 * Chooses the camera and manual-entry layout resources from the scanning SDK's configuration flags
 * and exposes two A/B test values. Callers inflate whichever id is returned.
 */
package com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow;

import com.evriren.pgapp.pgapplication.abtesting.AbTestingConfig;
import com.evriren.pgapp.pgapplication.abtesting.TipsExperiment;
import com.evriren.pgapp.pgapplication.ui.scanning.abbyy.AbbyySdkConfigProvider;
import com.pg.clubpampers.android.pl.R;

import javax.inject.Inject;

public class ReceiptScanningLayouts {
    private final AbTestingConfig abTestManager;
    private final AbbyySdkConfigProvider abbyyConfig;

    @Inject
    public ReceiptScanningLayouts(AbTestingConfig abTestManager, AbbyySdkConfigProvider abbyyConfig) {
        this.abTestManager = abTestManager;
        this.abbyyConfig = abbyyConfig;
    }

    public int getCameraLayoutId() {
        // Real-time recognition wins over every other flag. Next comes manual mode without wipes,
        // where the horizontal flag picks between two layouts. Otherwise the default camera layout
        // is used.
        if (abbyyConfig.isRealtimeRecognitionEnabled()) {
            return R.layout.scanning_camera_real_time_fragment_a;
        }

        if (abbyyConfig.isManualWithoutWipesMode()) {
            return abbyyConfig.isHorizontalScanEnabled()
                    ? R.layout.scanning_camera_horizontal_no_wipes_fragment
                    : R.layout.scanning_camera_no_wipes_fragment;
        }

        return R.layout.scanning_camera_fragment_a;
    }

    public int getManualEntryLayoutId() {
        // Depends on isManualWithoutWipesAllowed, a separate flag from the
        // isManualWithoutWipesMode check used for the camera layout.
        if (abbyyConfig.isManualWithoutWipesAllowed()) {
            return R.layout.scanning_manual_entry_no_wipes_fragment;
        }
        return R.layout.scanning_manual_entry_fragment_a;
    }

    public TipsExperiment getAbTestConfig() {
        return abTestManager.getReceiptScanningVariant();
    }

    /**
     * True when the intro A/B variant is enabled.
     */
    public boolean isFeatureEnabled() {
        return abTestManager.getIntroVariant().isEnabled();
    }
}
