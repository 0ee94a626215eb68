/*
 * Binds QRScanningUpdateCameraFragment's views and click handlers to its inflated layout. The
 * barcode scanner and both clickable views are required, so a missing id fails at bind time. The
 * slider, flash toggle and slider container are optional and may stay null, which is why the
 * fragment checks them before setting up luminosity. Clicks go through DebouncingOnClickListener,
 * which drops rapid repeat taps.
 */
package com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.pg.clubpampers.android.pl.R;

public class QRScanningUpdateCameraFragment_ViewBinding extends BaseFragment_ViewBinding {

    private QRScanningUpdateCameraFragment target;

    /**
     * References to the two views that carry click listeners.
     */
    private View manualEntryBackgroundView;
    private View tapForHelpTextView;

    public QRScanningUpdateCameraFragment_ViewBinding(QRScanningUpdateCameraFragment fragment, View view) {
        super(fragment, view);

        this.target = fragment;
        fragment.barcodeScannerView = Utils.findRequiredViewAsType(view, R.id.barcode_scanner, "field 'barcodeScannerView'", CompoundBarcodeView.class);
        // An optional lookup returns null instead of throwing when the layout has no such id.
        fragment.brightnessSlider = Utils.findOptionalViewAsType(view, R.id.brightnessSlider, "field 'brightnessSlider'", SeekBar.class);
        fragment.flashlightToggle = Utils.findOptionalViewAsType(view, R.id.flashlightToggle, "field 'flashlightToggle'", ImageView.class);
        fragment.brightnessSliderContainer = Utils.findOptionalViewAsType(view, R.id.brightnessSliderContainer, "field 'brightnessSliderContainer'", ConstraintLayout.class);

        // The manual-entry background view has no field; it is looked up only to attach its click
        // handler.
        View view2 = Utils.findRequiredView(view, R.id.manualEntryBackgroundView, "method 'onManualEntryCodeClick'");
        manualEntryBackgroundView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onManualEntryCodeClick();
            }
        });

        // view2 is reused for the second clickable view.
        view2 = Utils.findRequiredView(view, R.id.tapForHelpTextView, "method 'onHelpTextViewClick'");
        tapForHelpTextView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onHelpTextViewClick();
            }
        });
    }
}
