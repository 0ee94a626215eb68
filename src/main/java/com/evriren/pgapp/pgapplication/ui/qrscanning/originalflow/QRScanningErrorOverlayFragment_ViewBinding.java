/*
 * Binds the error overlay fragment to its layout. The code field, error image, message and title
 * views are assigned to the fragment's fields. Three views get debounced click listeners: start
 * over, help, and tapping the input text. Every lookup is required, so any id missing from the
 * layout makes binding throw, with the quoted description naming the field or method.
 */
package com.evriren.pgapp.pgapplication.ui.qrscanning.originalflow;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.evriren.pgapp.pgapplication.ui.common.components.CustomEditTextField;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public class QRScanningErrorOverlayFragment_ViewBinding extends BaseFragment_ViewBinding {
    private QRScanningErrorOverlayFragment target33;

    private View startOverButtonView;
    private View helpIconView;
    private View inputTextFieldView;

    public QRScanningErrorOverlayFragment_ViewBinding(QRScanningErrorOverlayFragment target33, View source) {
        super(target33, source);

        this.target33 = target33;

        target33.mQRCodeEditText = Utils.findRequiredViewAsType(source, R.id.qrCodeEditText, "field 'mQRCodeEditText'",
                CustomEditTextField.class);
        target33.mQrErrorImageView = Utils.findRequiredViewAsType(source, R.id.qrErrorImageView, "field 'mQrErrorImageView'",
                ImageView.class);
        target33.mErrorMessageTextView = Utils.findRequiredViewAsType(source, R.id.errorMessageTextView, "field 'mErrorMessageTextView'",
                TranslationTextView.class);

        View view;
        // The start-over button is both a field and a click target. It is found once and cast to
        // TranslationButton for the field, and the same view receives the listener.
        view = Utils.findRequiredView(source, R.id.startOverBtn, "field 'mStartOverBtn' and method 'onStartOverBtnClick'");
        target33.mStartOverBtn = Utils.castView(view, R.id.startOverBtn, "field 'mStartOverBtn'",
                TranslationButton.class);
        startOverButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target33.onStartOverBtnClick();
            }
        });

        // All fields, this title included, are set before ButterKnife.bind returns. That happens
        // before onCreateView calls bindErrorState, which writes texts into them.
        target33.mQrScanningFailureTitle = Utils.findRequiredViewAsType(source, R.id.qrScanningFailureTitle,
                "field 'mQrScanningFailureTitle'", TranslationTextView.class);

        view = Utils.findRequiredView(source, R.id.helpContainer, "method 'onHelpIconClick'");
        helpIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target33.onHelpIconClick();
            }
        });

        // The listener goes on the textInputEditText id, not on the qrCodeEditText view bound
        // above. A tap there goes back to the previous screen.
        view = Utils.findRequiredView(source, R.id.textInputEditText, "method 'onClickInputTextField'");
        inputTextFieldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target33.onClickInputTextField();
            }
        });
    }
}
