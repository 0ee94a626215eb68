/*
 * Extends the base help-overlay binding, which binds the views shared with the base fragment. It
 * adds only the lets-scan button, whose debounced click calls onLetsScanBtnClick. The button id is
 * required, so a layout without letsScanBtn makes binding throw.
 */
package com.evriren.pgapp.pgapplication.ui.qrscanning.originalflow;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.qrscanning.QRScanningHelpOverlayBaseFragment_ViewBinding;
import com.pg.clubpampers.android.pl.R;

public class QRScanningHelpOverlayFragment_ViewBinding extends QRScanningHelpOverlayBaseFragment_ViewBinding {
    private QRScanningHelpOverlayFragment target34;

    private View letsScanButtonView;

    public QRScanningHelpOverlayFragment_ViewBinding(QRScanningHelpOverlayFragment target34, View source) {
        // The base constructor runs first and binds the shared overlay views before this subclass
        // adds its own listener.
        super(target34, source);

        this.target34 = target34;

        View view;
        view = Utils.findRequiredView(source, R.id.letsScanBtn, "method 'onLetsScanBtnClick'");
        letsScanButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target34.onLetsScanBtnClick();
            }
        });
    }
}
