/*
 * Connects the camera fragment to its inflated layout. It assigns the barcode scanner view to the
 * fragment's field and attaches click listeners that call the fragment's manual-entry handler and
 * its two help handlers. Every lookup is required, so a layout missing any of these ids makes
 * binding fail with an exception that quotes the description string. The listeners are debounced,
 * which drops rapid repeat clicks.
 */
package com.evriren.pgapp.pgapplication.ui.qrscanning.originalflow;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.pg.clubpampers.android.pl.R;

public class QRScanningCameraFragment_ViewBinding extends BaseFragment_ViewBinding {
    private QRScanningCameraFragment target32;

    private View manualEntryContainerView;
    private View helpContainerView;
    private View tapToHelpTextView;

    public QRScanningCameraFragment_ViewBinding(QRScanningCameraFragment target32, View source) {
        super(target32, source);

        this.target32 = target32;

        // The view at this id must be a CompoundBarcodeView, or the typed lookup fails.
        target32.barcodeScannerView = Utils.findRequiredViewAsType(source, R.id.barcode_scanner,
                "field 'barcodeScannerView'", CompoundBarcodeView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.manualEntryContainer,
                "method 'onManualEntryCodeClick'");
        manualEntryContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target32.onManualEntryCodeClick();
            }
        });

        // The help container and the help text view both call handlers that open the parenting
        // home screen, which gives two tap targets for the same action.
        view = Utils.findRequiredView(source, R.id.helpContainer, "method 'onHelpClick'");
        helpContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target32.onHelpClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.tapToHelpTextView, "method 'onHelpTextViewClick'");
        tapToHelpTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target32.onHelpTextViewClick();
            }
        });
    }
}
