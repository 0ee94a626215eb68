/*
 * Binds the two views QRScanningValidationFragment needs from its inflated layout. Each lookup is
 * required, so a missing id or wrong view type fails at bind time with an error naming the field;
 * the base binding handles inherited views.
 */
package com.evriren.pgapp.pgapplication.ui.qrscanning.originalflow;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.pg.clubpampers.android.pl.R;

public class QRScanningValidationFragment_ViewBinding extends BaseFragment_ViewBinding {

    private QRScanningValidationFragment target;

    public QRScanningValidationFragment_ViewBinding(QRScanningValidationFragment target, View source) {
        super(target, source);
        this.target = target;
        target.qrScanImageView = Utils.findRequiredViewAsType(source, R.id.qr_scan_image_view, "field 'qrScanImageView'", ImageView.class);
        target.mManualEntryContainer = Utils.findRequiredViewAsType(source, R.id.manualEntryContainer, "field 'mManualEntryContainer'", ViewStub.class);
    }
}
