/*
 * Binds the help container's pager, header and primary button, all of them required. Clicks on the
 * primary button go through a debounced listener to onBackButtonsClick, which closes the screen.
 */
package com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.evriren.pgapp.pgapplication.ui.common.components.HeaderWithCloseButton;
import com.pg.clubpampers.android.pl.R;

public class QRScanningUpdateCodeHelpContainerFragment_ViewBinding extends BaseFragment_ViewBinding {

    private QRScanningUpdateCodeHelpContainerFragment target;

    private View primaryButtonView;

    public QRScanningUpdateCodeHelpContainerFragment_ViewBinding(QRScanningUpdateCodeHelpContainerFragment target, View source) {
        super(target, source);
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.codeHelpContainerViewPager, "field 'viewPager'", ViewPager.class);

        // The button is found once as a View and cast for the field; that same View then receives
        // the listener.
        View view = Utils.findRequiredView(source, R.id.codeHelpContainerPrimaryButton, "field 'primaryButton' and method 'onBackButtonsClick'");
        target.primaryButton = Utils.castView(view, R.id.codeHelpContainerPrimaryButton, "field 'primaryButton'", Button.class);
        primaryButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBackButtonsClick();
            }
        });

        target.headerWithCloseButton = (HeaderWithCloseButton) Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerWithCloseButton'", HeaderWithCloseButton.class);
    }
}
