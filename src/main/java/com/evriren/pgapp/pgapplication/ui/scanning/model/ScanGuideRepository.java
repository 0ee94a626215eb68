/*
 * Builds ScanGuide pages for the scanning help screens. getGuideFor dispatches on the
 * CodeCaptureScreen: DIAPER_HELP picks a page by position, WIPE_HELP returns the single wipe page
 * whatever the position, and any other screen gets null; getQrGuide returns the QR page. Every
 * builder first writes the three shared fields and then copies them into a new ScanGuide, so the
 * fields hold whichever page was built last.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.model;

import com.evriren.pgapp.pgapplication.ui.scanning.CodeCaptureScreen;
import com.evriren.pgapp.pgapplication.ui.scanning.abbyy.AbbyySdkConfigProvider;

import javax.inject.Inject;

public class ScanGuideRepository {

    /**
     * Scratch state overwritten by each builder; a returned ScanGuide holds its own values, so
     * later builds don't change it.
     */
    private int imageRes;
    private String headerKey;
    private String descriptionKey;
    AbbyySdkConfigProvider presenter;


    @Inject
    public ScanGuideRepository(AbbyySdkConfigProvider presenter) {
        this.presenter = presenter;
    }

    private ScanGuide buildWipeGuide() {
        this.imageRes = 2131232237;
        this.headerKey = "code_scanning_guide_wipes_page_one_header";
        this.descriptionKey = "code_scanning_guide_wipes_page_one_description";

        return new ScanGuide(imageRes, headerKey, descriptionKey);
    }

    /**
     * Positions 0 and 1 give the two diaper pages; any other value, negative ones included, falls
     * through to the wipes page-two entry.
     */
    private ScanGuide buildPageGuide(int position) {
        if (position == 0) {
            this.imageRes = 2131231186;
            this.headerKey = "code_scanning_guide_diapers_page_one_header";
            this.descriptionKey = "code_scanning_guide_diapers_page_one_description";

        } else if (position == 1) {
            this.imageRes = 2131231187;
            this.headerKey = "code_scanning_guide_diapers_page_two_header";
            this.descriptionKey = "code_scanning_guide_diapers_page_two_description";

        } else {
                this.imageRes = 2131232238;
                this.headerKey = "code_scanning_guide_wipes_page_two_header";
                this.descriptionKey = "code_scanning_guide_wipes_page_two_description";
        }
        return new ScanGuide(imageRes, headerKey, descriptionKey);
    }

    private ScanGuide buildQrGuide() {
        this.imageRes = 2131232085;
        this.headerKey = "qr_scanning_guide_diapers_header";
        this.descriptionKey = "qr_scanning_guide_diapers_description";

        return new ScanGuide(imageRes, headerKey, descriptionKey);
    }

    public ScanGuide getGuideFor(final CodeCaptureScreen screen, int position) {
        if (screen == CodeCaptureScreen.DIAPER_HELP)
            return buildPageGuide(position);

        if (screen == CodeCaptureScreen.WIPE_HELP)
            return buildWipeGuide();

        return null;
    }

    public ScanGuide getQrGuide () {
        return buildQrGuide();
    }
}
