/*
 * Binds the success gift box layout into ScanningSuccessGiftBoxFragment. All four views are
 * required lookups, so binding throws if the layout lacks any of them. The two buttons get
 * debounced click listeners that call onScanAnotherCodeBtnClicked and wantAnotherTextViewClicked,
 * and each button view is also kept in a field of this binding.
 */
package com.evriren.pgapp.pgapplication.ui.scanning;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.pg.clubpampers.android.pl.R;

/**
 * ScanningSuccessGiftBox fragment binding for {@link ScanningSuccessGiftBoxFragment}
 *
 */
public class ScanningSuccessGiftBoxFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ScanningSuccessGiftBoxFragment target;

    private View scanAnotherCodeButtonView;
    private View wantAnotherButtonView;

    public ScanningSuccessGiftBoxFragment_ViewBinding(ScanningSuccessGiftBoxFragment fragment, View source) {
        super(fragment, source);
        this.target = fragment;
        fragment.mPointEarnedTextView = Utils.findRequiredViewAsType(source, R.id.pointEarnedTextView, "field 'mPointEarnedTextView'", TextView.class);
        // Each button is fetched once and then cast, so the same view serves as both the fragment
        // field and the listener target. The description names the field and the method, so a
        // failure message points at both.
        View view = Utils.findRequiredView(source, R.id.scanAnotherCodeButton, "field 'mAnotherOneButton' and method 'onScanAnotherCodeBtnClicked'");
        fragment.mAnotherOneButton = Utils.castView(view, R.id.scanAnotherCodeButton, "field 'mAnotherOneButton'", Button.class);
        this.scanAnotherCodeButtonView = view;
        // Debouncing drops quick repeat taps, so a double tap cannot start two navigations.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onScanAnotherCodeBtnClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.wantAnotherButton, "field 'mWantAnotherButton' and method 'wantAnotherTextViewClicked'");
        fragment.mWantAnotherButton = Utils.castView(view, R.id.wantAnotherButton, "field 'mWantAnotherButton'", Button.class);
        this.wantAnotherButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.wantAnotherTextViewClicked();
            }
        });
        // The total points view is bound last; each lookup is independent, so the order does not
        // change the result.
        fragment.mTotalPointTextView = Utils.findRequiredViewAsType(source, R.id.totalPointTextView, "field 'mTotalPointTextView'", TextView.class);
    }
}
