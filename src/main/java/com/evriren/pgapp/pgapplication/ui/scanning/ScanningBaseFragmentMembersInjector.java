package com.evriren.pgapp.pgapplication.ui.scanning;

import com.evriren.pgapp.common.utilities.ImageUtils;
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ValueRevolutionPresenter;

/**
 * Static field injectors for ScanUploadBaseFragment. The fields are package-private, so these
 * setters in the same package can assign them.
 */
public abstract class ScanningBaseFragmentMembersInjector {

    public static void injectImageCompressor(ScanUploadBaseFragment instance, ImageUtils imageCompressor) {
        instance.imageCompressor = imageCompressor;
    }

    public static void injectScanRecorder(ScanUploadBaseFragment instance, ValueRevolutionPresenter scanRecorder) {
        instance.scanRecorder = scanRecorder;
    }
}
