/*
 * ButterKnife-style binding. After the superclass binds its own views, the constructor looks up
 * three required views in source by id, checks their types and assigns them to the target's
 * fields. findRequiredViewAsType throws if a view is missing or has another type. The layout must
 * therefore contain closeImageView, dontShowAgainCheckbox and helpImageView.
 */
package com.evriren.pgapp.pgapplication.ui.qrscanning;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationCheckBox;
import com.pg.clubpampers.android.pl.R;

public class QRScanningHelpOverlayBaseFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Holds on to the bound fragment after construction.
     */
    private QRScanningHelpOverlayBaseFragment target31;

    public QRScanningHelpOverlayBaseFragment_ViewBinding(QRScanningHelpOverlayBaseFragment target,
                                                         View source) {
        // The superclass binding runs first, so the base fragment's views are set before these
        // three.
        super(target, source);

        this.target31 = target;

        target.mCloseImageView = Utils.findRequiredViewAsType(source, R.id.closeImageView, "field 'mCloseImageView'", AppCompatImageView.class);
        target.mDontShowAgainCheckbox = Utils.findRequiredViewAsType(source, R.id.dontShowAgainCheckbox, "field 'mDontShowAgainCheckbox'", TranslationCheckBox.class);
        target.helpImageView = Utils.findRequiredViewAsType(source, R.id.helpImageView, "field 'helpImageView'", AppCompatImageView.class);
    }
}
