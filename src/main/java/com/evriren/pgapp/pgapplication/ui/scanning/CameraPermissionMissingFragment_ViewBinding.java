/*
 * Connects CameraPermissionMissingFragment's fields and click handlers to views in the inflated
 * layout, after the base fragment binding runs through super. Title, enable button, type button
 * and header are assigned to the fragment; the enable, type, close and back views each get a
 * debouncing listener that calls the matching fragment method, and this binding keeps references
 * to those four views.
 */
package com.evriren.pgapp.pgapplication.ui.scanning;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.evriren.pgapp.pgapplication.ui.common.components.ButtonCentered;
import com.evriren.pgapp.pgapplication.ui.common.components.HeaderWithCloseButton;
import com.pg.clubpampers.android.pl.R;

public class CameraPermissionMissingFragment_ViewBinding extends BaseFragment_ViewBinding {
    private CameraPermissionMissingFragment target;

    private View enablePermissionView;
    private View typeButtonView;
    private View backArrowView;
    private View closeImageView;

    public CameraPermissionMissingFragment_ViewBinding(final CameraPermissionMissingFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView and findRequiredViewAsType throw if an id is missing, with the quoted
        // text naming the field or method in the message, so every id here must exist in the
        // layout chosen by the view model.
        target.title = Utils.findRequiredViewAsType(source, R.id.cameraPermissionTitle, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cameraPermissionEnableButton, "field 'enablePermission' and method 'onEnableClick'");
        // castView checks the found view is a ButtonCentered; the same view then serves as both
        // field and click target.
        target.enablePermission = Utils.castView(view, R.id.cameraPermissionEnableButton, "field 'enablePermission'", ButtonCentered.class);
        enablePermissionView = view;
        // The listener captures the final target, so clicks go to the fragment that was bound.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEnableClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.cameraPermissionTypeButton, "field 'typeButton' and method 'onTypeClick'");
        target.typeButton = Utils.castView(view, R.id.cameraPermissionTypeButton, "field 'typeButton'", ButtonCentered.class);
        typeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTypeClick();
            }
        });
        target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", HeaderWithCloseButton.class);
        // Close and back views have no fragment field; only their clicks are wired.
        view = Utils.findRequiredView(source, R.id.closeImageView, "method 'closeImageViewClick'");
        closeImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeImageViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.backArrowImageView, "method 'onBackImageViewClicked'");
        backArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackImageViewClicked();
            }
        });
    }

}
