/*
 * ButterKnife binding for the validation progress fragment. It fetches the required submit button,
 * title text view and error overlay, throwing if any is missing. Button clicks go through a
 * debouncing listener to onButtonClick.
 */
package com.evriren.pgapp.pgapplication.ui.receiptscanning;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public class ReceiptScanningValidationProgressFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ReceiptScanningValidationProgressFragment target;
    private View buttonView;

    public ReceiptScanningValidationProgressFragment_ViewBinding(ReceiptScanningValidationProgressFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Fetched as a plain View so the same instance can be cast for the button field and also
        // receive the listener.
        view = Utils.findRequiredView(source, R.id.receiptValidationButton, "field 'button' and method 'onButtonClick'");
        target.button = Utils.castView(view, R.id.receiptValidationButton, "field 'button'", Button.class);
        buttonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClick();
            }
        });
        // A missing id or a view that is not a TranslationTextView throws IllegalStateException
        // here.
        target.receiptValidationTitleTextView = Utils.findRequiredViewAsType(source, R.id.receiptValidationTitle, "field 'receiptValidationTitleTextView'", TranslationTextView.class);
        target.errorOverlay = Utils.findRequiredView(source, R.id.errorOverlay, "field 'errorOverlay'");
    }
}
