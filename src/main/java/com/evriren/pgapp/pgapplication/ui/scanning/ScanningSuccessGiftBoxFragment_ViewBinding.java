package com.evriren.pgapp.pgapplication.ui.scanning;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.b;
import butterknife.internal.d;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.pg.clubpampers.android.pl.R;

/**
 * ScanningSuccessGiftBox fragment binding for {@link ScanningSuccessGiftBoxFragment}
 *
 */
public class ScanningSuccessGiftBoxFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Binds the success screen's point labels and its two buttons.
     */
    private ScanningSuccessGiftBoxFragment target;

    private View scanAnotherCodeButtonView;
    private View wantAnotherButtonView;

    public ScanningSuccessGiftBoxFragment_ViewBinding(ScanningSuccessGiftBoxFragment fragment, View source) {
        super(fragment, source);
        this.target = fragment;
        fragment.mPointEarnedTextView = d.e(source, R.id.pointEarnedTextView, "field 'mPointEarnedTextView'", TextView.class);
        // Both buttons get listeners with no null check, unlike the optional views in the
        // manual-entry binding.
        View view = d.d(source, R.id.scanAnotherCodeButton, "field 'mAnotherOneButton' and method 'onScanAnotherCodeBtnClicked'");
        fragment.mAnotherOneButton = d.b(view, R.id.scanAnotherCodeButton, "field 'mAnotherOneButton'", Button.class);
        this.scanAnotherCodeButtonView = view;
        view.setOnClickListener(new b() {
            @Override
            public void b(View v) {
                fragment.onScanAnotherCodeBtnClicked();
            }
        });
        // The same view fills mWantAnotherButton and triggers wantAnotherTextViewClicked.
        view = d.d(source, R.id.wantAnotherButton, "field 'mWantAnotherButton' and method 'wantAnotherTextViewClicked'");
        fragment.mWantAnotherButton = d.b(view, R.id.wantAnotherButton, "field 'mWantAnotherButton'", Button.class);
        this.wantAnotherButtonView = view;
        view.setOnClickListener(new b() {
            @Override
            public void b(View v) {
                fragment.wantAnotherTextViewClicked();
            }
        });
        fragment.mTotalPointTextView = d.e(source, R.id.totalPointTextView, "field 'mTotalPointTextView'", TextView.class);
    }
}
