/*
 * Binds the manual entry layout's views into ScanningManualEntryFragment's fields and wires click
 * listeners to its handlers. After the base binding runs, each view is looked up in source.
 * Required lookups throw when the view is absent, while optional lookups and plain findViewById
 * calls leave the result null. A clickable view gets a DebouncingOnClickListener only when it is
 * found, and it is also kept in a field of this binding. Three different views route to
 * onHelpImageViewClicked, each passing itself.
 */
package com.evriren.pgapp.pgapplication.ui.scanning;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.evriren.pgapp.pgapplication.ui.common.components.HeaderWithCloseButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

/**
 * View binding for {@link ScanningManualEntryFragment}
 *
 */
public class ScanningManualEntryFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ScanningManualEntryFragment target;

    /**
     * Each of these holds a clickable view only when the layout contains it, and stays null
     * otherwise.
     */
    private View helpTextView;
    private View scanEntryImageView;
    private View ctaWhyCodeTypeView;
    private View tapForHelpButtonView;
    private View helpImageView;
    private View backArrowView2;

    public ScanningManualEntryFragment_ViewBinding(ScanningManualEntryFragment fragment, View source) {
        super(fragment, source);
        this.target = fragment;
        // Optional lookups: a layout without one of these views leaves the matching fragment field
        // null, so fragment code has to allow for that.
        fragment.manualEntryInput = Utils.findOptionalViewAsType(source, R.id.manualEntryInput, "field 'manualEntryInput'", AppCompatEditText.class);
        // headerView and the scroll view are required, so a layout missing either makes binding
        // throw.
        fragment.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", HeaderWithCloseButton.class);
        fragment.mScrollView = Utils.findRequiredViewAsType(source, R.id.manualScanScrollView, "field 'mScrollView'", ScrollView.class);
        fragment.inputContainer = Utils.findOptionalViewAsType(source, R.id.inputContainer, "field 'inputContainer'", LinearLayout.class);
        fragment.manualInputImageForHelper = Utils.findOptionalViewAsType(source, R.id.manualInputImageForHelper, "field 'manualInputImageForHelper'", AppCompatImageView.class);
        fragment.codeInputContainer = Utils.findOptionalViewAsType(source, R.id.codeInputContainer, "field 'codeInputContainer'", ConstraintLayout.class);
        fragment.manualEntryTitle = Utils.findOptionalViewAsType(source, R.id.manualEntryTitle, "field 'manualEntryTitle'", TranslationTextView.class);
        // A plain findViewById lookup, so the null check below skips listener wiring when the
        // layout lacks this view.
        View view = source.findViewById(R.id.tapForHelpTextView);
        fragment.tapForHelpTextView = Utils.castView(view, R.id.tapForHelpTextView, "field 'tapForHelpTextView'", TranslationButton.class);
        if (view != null) {
            helpTextView = view;
            // Debouncing ignores quick repeat taps, so a burst of clicks reaches the handler once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // The same handler also serves tapForHelpButton and helpImageView, each
                    // passing its own view.
                    fragment.onHelpImageViewClicked(v);
                }
            });
        }
        view = source.findViewById(R.id.scanEntryImageView);
        // The scan entry button calls a handler that takes no arguments.
        fragment.scanEntryImageView = Utils.castView(view, R.id.scanEntryImageView, "field 'scanEntryImageView'", AppCompatImageButton.class);
        if (view != null) {
            scanEntryImageView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    fragment.onScanEntryImageViewClicked();
                }
            });
        }
        // The submit button is bound as a field only, and no listener is attached to it here.
        fragment.submitCodeImageButton = Utils.findOptionalViewAsType(source, R.id.submitCodeImageButton, "field 'submitCodeImageButton'", AppCompatImageButton.class);
        view = source.findViewById(R.id.ctaWhyCodeType);
        // The why-code-type link opens its own handler, onWhyCodeTypeClicked.
        fragment.ctaWhyCodeType = Utils.castView(view, R.id.ctaWhyCodeType, "field 'ctaWhyCodeType'", UnderlineTextView.class);
        if (view != null) {
            ctaWhyCodeTypeView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    fragment.onWhyCodeTypeClicked();
                }
            });
        }
        fragment.manualInputImage = Utils.findOptionalViewAsType(source, R.id.manualInputImage, "field 'manualInputImage'", AppCompatImageView.class);
        view = source.findViewById(R.id.tapForHelpButton);
        fragment.tapForHelpButton = Utils.castView(view, R.id.tapForHelpButton, "field 'tapForHelpButton'", TranslationButton.class);
        if (view != null) {
            tapForHelpButtonView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    fragment.onHelpImageViewClicked(v);
                }
            });
        }
        // helpImageView and backArrowImageView have no fragment field; only their click listeners
        // are wired.
        view = source.findViewById(R.id.helpImageView);
        if (view != null) {
            helpImageView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    fragment.onHelpImageViewClicked(v);
                }
            });
        }
        view = source.findViewById(R.id.backArrowImageView);
        if (view != null) {
            // The back arrow view is kept in backArrowView2, and its tap is forwarded with the
            // view to onBackArrowClicked.
            backArrowView2 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    fragment.onBackArrowClicked(v);
                }
            });
        }
    }
}
