/*
 * Binds each view field of the manual entry fragment from its inflated layout and attaches
 * debounced click listeners to the submit and scan-code buttons. The superclass binds inherited
 * fields first. A required view that is missing or of another type stops binding with an exception
 * naming the field.
 */
package com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.evriren.pgapp.pgapplication.ui.common.components.ButtonCentered;
import com.evriren.pgapp.pgapplication.ui.common.components.HeaderWithCloseButton;
import com.google.android.material.textfield.TextInputLayout;
import com.pg.clubpampers.android.pl.R;

public class QRScanningUpdateManualEntryFragment_ViewBinding extends BaseFragment_ViewBinding {

    private QRScanningUpdateManualEntryFragment target;

    private View submitCodeView;

    private View scanCodeView;

    public QRScanningUpdateManualEntryFragment_ViewBinding(QRScanningUpdateManualEntryFragment target,
                                                           View source) {
        super(target, source);

        this.target = target;

        target.manualEntryInputLayout = Utils.findRequiredViewAsType(source, R.id.manualEntryMainLayout,
                "field 'manualEntryInputLayout'", TextInputLayout.class);
        target.manualEntryInput = Utils.findRequiredViewAsType(source, R.id.manualEntryInput,
                "field 'manualEntryInput'", AppCompatEditText.class);
        // The submit button is both a field and a click target, so it is found once and cast for
        // the field, and that same view receives the listener.
        View view = Utils.findRequiredView(source, R.id.submitCodeImageButton,
                "field 'submitCodeImageButton'");
        target.submitCodeImageButton = Utils.castView(view, R.id.submitCodeImageButton,
                "field 'submitCodeImageButton'", AppCompatImageButton.class);
        submitCodeView = view;
        // Debouncing ignores a repeat click until its reset runs, so a burst of taps submits once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onManualEntryDoneBtnClick();
            }
        });

        // The scroll view and header are fields only and get no listeners.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.manualScanScrollView,
                "field 'mScrollView'", ScrollView.class);
        target.headerWithCloseButton = Utils.findRequiredViewAsType(source, R.id.headerView,
                "field 'headerWithCloseButton'", HeaderWithCloseButton.class);
        // The local view variable is reused for the scan-code button, while submitCodeView still
        // holds the submit button.
        view = Utils.findRequiredView(source, R.id.scanCodeButton,
                "field 'scanCodeButton' and method 'onScanEntryImageViewClicked'");
        target.scanCodeButton = Utils.castView(view, R.id.scanCodeButton,
                "field 'scanCodeButton'", ButtonCentered.class);
        // The stored click targets stay reachable from the binding after construction.
        scanCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onScanEntryImageViewClicked();
            }
        });
    }

}
