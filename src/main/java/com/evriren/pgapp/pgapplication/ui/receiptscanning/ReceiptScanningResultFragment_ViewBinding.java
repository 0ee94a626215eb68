/*
 * ButterKnife binding for the result fragment: its constructor copies views from the inflated
 * layout into the fragment's fields and wires click listeners. Views that every layout has are
 * fetched as required and fail when missing. Views found only in some layouts are fetched
 * optionally or with findViewById and may stay null, which the fragment checks.
 */
package com.evriren.pgapp.pgapplication.ui.receiptscanning;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.google.android.material.tabs.TabLayout;
import com.pg.clubpampers.android.pl.R;

public class ReceiptScanningResultFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ReceiptScanningResultFragment target;

    /**
     * These hold the views that received click listeners.
     */
    private View primaryButtonView;
    private View secondaryButtonView;
    private View helpMeTakeGoodPhotoView;

    public ReceiptScanningResultFragment_ViewBinding(ReceiptScanningResultFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Optional lookups return null when the layout lacks the view; if the view is present, its
        // type is still checked.
        target.background = Utils.findOptionalViewAsType(source, R.id.receiptScanResultBackground, "field 'background'", ImageView.class);
        target.image = Utils.findOptionalViewAsType(source, R.id.receiptScanResultImage, "field 'image'", ImageView.class);
        // Required lookups throw IllegalStateException if the id is absent or the view has another
        // type.
        target.title = Utils.findRequiredViewAsType(source, R.id.receiptScanResultTitle, "field 'title'", TextView.class);
        target.points = Utils.findRequiredViewAsType(source, R.id.receiptScanResultPoints, "field 'points'", TextView.class);
        target.coin = Utils.findRequiredViewAsType(source, R.id.receiptScanResultCoin, "field 'coin'", ImageView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.receiptScanResultDescription, "field 'description'", TextView.class);
        // Fetched once as a plain View so the same instance is cast into the Button field and also
        // given the click listener.
        view = Utils.findRequiredView(source, R.id.receiptScanResultPrimaryButton, "field 'primaryButton' and method 'onPrimaryButtonClick'");
        target.primaryButton = Utils.castView(view, R.id.receiptScanResultPrimaryButton, "field 'primaryButton'", Button.class);
        primaryButtonView = view;
        // ButterKnife's debouncing listener drops further clicks until the main thread has handled
        // the first one, so a double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrimaryButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.receiptScanResultSecondaryButton, "field 'secondaryButton' and method 'onSecondaryButtonClick'");
        target.secondaryButton = Utils.castView(view, R.id.receiptScanResultSecondaryButton, "field 'secondaryButton'", Button.class);
        secondaryButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSecondaryButtonClick();
            }
        });

        // Plain findViewById gives null when the view is absent and performs no type check.
        target.successBackground = source.findViewById(R.id.receiptScanResultSuccessBackground);
        target.scanErrorBodyContainer = source.findViewById(R.id.scanErrorBodyContainer);
        target.flawsViewPager = Utils.findOptionalViewAsType(source, R.id.flawsViewPager, "field 'flawsViewPager'", ViewPager2.class);
        target.flawsTabLayout = Utils.findOptionalViewAsType(source, R.id.flawsTabLayout, "field 'flawsTabLayout'", TabLayout.class);
        target.flawsTabLayoutContainer = source.findViewById(R.id.flawsTabLayoutContainer);
        target.pampersProductSection = source.findViewById(R.id.pampersProductSection);

        // The help text is optional: the field is set and the listener attached only when the view
        // exists.
        view = source.findViewById(R.id.helpMeTakeGoodPhotoClickableText);
        if (view != null) {
            helpMeTakeGoodPhotoView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onHelpMeTakeGoodPhotoClickableTextClicked();
                }
            });
        }
    }
}
