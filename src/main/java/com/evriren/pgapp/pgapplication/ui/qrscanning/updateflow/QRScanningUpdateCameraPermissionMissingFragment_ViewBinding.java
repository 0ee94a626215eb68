/*
 * Binds the permission screen's title, header and two buttons, all of them required, so a missing
 * id fails at bind time. The enable and type buttons are routed to onEnableClick and onTypeClick
 * through debounced listeners that drop rapid repeat taps.
 */
package com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.evriren.pgapp.pgapplication.ui.common.components.ButtonCentered;
import com.evriren.pgapp.pgapplication.ui.common.components.HeaderWithCloseButton;
import com.pg.clubpampers.android.pl.R;

public class QRScanningUpdateCameraPermissionMissingFragment_ViewBinding extends BaseFragment_ViewBinding {

    private QRScanningUpdateCameraPermissionMissingFragment target;

    /**
     * References to the two buttons that carry click listeners.
     */
    private View typeButtonView;
    private View enablePermissionView;

    public QRScanningUpdateCameraPermissionMissingFragment_ViewBinding(QRScanningUpdateCameraPermissionMissingFragment target, View source) {
        super(target, source);
        this.target = target;

        target.title = (TextView) Utils.findRequiredViewAsType(source, R.id.cameraPermissionTitle, "field 'title'", TextView.class);

        // Each button is found once as a plain View and cast to ButtonCentered for the field. The
        // same View gets the listener, so the field and the handler refer to one object.
        View view2 = Utils.findRequiredView(source, R.id.cameraPermissionEnableButton, "field 'enablePermission' and method 'onEnableClick'");
        target.enablePermission = (ButtonCentered) Utils.castView(view2, R.id.cameraPermissionEnableButton, "field 'enablePermission'", ButtonCentered.class);
        enablePermissionView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onEnableClick();
            }
        });

        // view2 is reused for the second button.
        view2 = Utils.findRequiredView(source, R.id.cameraPermissionTypeButton, "field 'typeButton' and method 'onTypeClick'");
        target.typeButton = (ButtonCentered) Utils.castView(view2, R.id.cameraPermissionTypeButton, "field 'typeButton'", ButtonCentered.class);
        typeButtonView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTypeClick();
            }
        });

        target.headerWithCloseButton = (HeaderWithCloseButton) Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerWithCloseButton'", HeaderWithCloseButton.class);
    }
}
