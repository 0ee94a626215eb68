/*
 * Binds the manual entry fragment to its layout. The back arrow, title, close icon and code field
 * are assigned to the fragment's fields. The OK button and the help container get debounced click
 * listeners that call onManualEntryDoneBtnClick and onHelpIconClick. Every lookup is required, so
 * a missing id or a view of the wrong type makes binding throw, quoting the description string.
 * The close icon and back arrow are bound only as fields; this class attaches no click handler to
 * them.
 */
package com.evriren.pgapp.pgapplication.ui.qrscanning.originalflow;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.evriren.pgapp.pgapplication.ui.common.components.EditTextWithValidationField;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.pg.clubpampers.android.pl.R;

public class QRScanningManualEntryFragment_ViewBinding extends BaseFragment_ViewBinding {
    private QRScanningManualEntryFragment target35;

    private View manualEntryOKButtonView;
    private View helpIconView;

    public QRScanningManualEntryFragment_ViewBinding(QRScanningManualEntryFragment target35, View source) {
        super(target35, source);

        this.target35 = target35;

        target35.mBackArrowImageView = Utils.findRequiredViewAsType(source, R.id.backArrowImageView, "field 'mBackArrowImageView'",
                AppCompatImageView.class);
        target35.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'mTitleTextView'",
                TextView.class);
        target35.mCloseImageView = Utils.findRequiredViewAsType(source, R.id.closeImageView, "field 'mCloseImageView'",
                AppCompatImageView.class);
        target35.mQRCodeEditText = Utils.findRequiredViewAsType(source, R.id.qrCodeEditText, "field 'mQRCodeEditText'",
                EditTextWithValidationField.class);

        View view;
        // The OK button is both a field and a click target. It is looked up once and cast to
        // TranslationButton for the field, and the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.manualEntryOKBtn, "field 'mManualEntryOKBtn' and method 'onManualEntryDoneBtnClick'");

        target35.mManualEntryOKBtn = Utils.castView(view, R.id.manualEntryOKBtn, "field 'mManualEntryOKBtn'",
                TranslationButton.class);
        manualEntryOKButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target35.onManualEntryDoneBtnClick();
            }
        });

        // The help container calls onHelpIconClick, which opens the parenting home screen.
        view = Utils.findRequiredView(source, R.id.helpContainer, "method 'onHelpIconClick'");
        helpIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target35.onHelpIconClick();
            }
        });
    }
}
