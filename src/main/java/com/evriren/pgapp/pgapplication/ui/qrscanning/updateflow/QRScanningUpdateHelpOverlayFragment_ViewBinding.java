/*
 * Adds the 'let's scan' button binding on top of the base overlay binding and sends its debounced
 * clicks to onLetsScanBtnClick.
 */
package com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.qrscanning.QRScanningHelpOverlayBaseFragment_ViewBinding;
import com.pg.clubpampers.android.pl.R;

public class QRScanningUpdateHelpOverlayFragment_ViewBinding extends QRScanningHelpOverlayBaseFragment_ViewBinding {

    private QRScanningUpdateHelpOverlayFragment target;

    private View letsScanView;

    public QRScanningUpdateHelpOverlayFragment_ViewBinding(QRScanningUpdateHelpOverlayFragment target, View source) {
        super(target, source);

        this.target = target;

        // The button is only a click target, not a field, so the view is found but never cast or
        // stored on the fragment.
        View view = Utils.findRequiredView(source, R.id.letsScanBtn, "method 'onLetsScanBtnClick'");
        letsScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLetsScanBtnClick();
            }
        });
    }

}
