/*
 * Attaches the fragment's views from its inflated layout and wires their clicks, after the base
 * binding has done its own part. Views fetched with findRequired calls make construction throw
 * when the layout lacks them, while optional lookups and plain findViewById leave the field null.
 * Every clickable view that is found is also kept in this binding's own fields. Several ids share
 * one handler: the OCR help button, help image, tap-for-help button and tap-for-help text all call
 * onHelpImageViewClicked, and btnBack and backArrowImageView both call onBackArrowClicked.
 */
package com.evriren.pgapp.pgapplication.ui.scanning;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.evriren.pgapp.pgapplication.ui.common.components.HeaderWithCloseButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.otaliastudios.cameraview.CameraView;
import com.pg.clubpampers.android.pl.R;

public class ScanningCameraFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Views that received a click listener here; each is set only when its id was found in the
     * layout, except manualEntryImageView, whose lookup is required and so is always set.
     */
    private View backArrowImageView;
    private View btnBack;
    private View helpImageView;
    private View manualEntryImageView;
    private View ocrHelpButton;
    private View tapForHelpButton;
    private View tapForHelpTextView;
    private ScanningCameraFragment target;

    public ScanningCameraFragment_ViewBinding(final ScanningCameraFragment scanningCameraFragment, View view) {
        // The base binding runs first, so the fields it manages are in place before this subclass
        // binds its own.
        super(scanningCameraFragment, view);
        this.target = scanningCameraFragment;
        // Required: a layout without cameraView or ocrFrameLayout stops binding with an exception
        // that names the field.
        scanningCameraFragment.mCameraView = (CameraView) Utils.findRequiredViewAsType(view, R.id.cameraView, "field 'mCameraView'", CameraView.class);
        // Optional: the field becomes null when the layout has no such id, so fragment code must
        // check it before use.
        scanningCameraFragment.mScanImageView = (ImageView) Utils.findOptionalViewAsType(view, R.id.scanImageView, "field 'mScanImageView'", ImageView.class);
        scanningCameraFragment.mOCRFrameLayout = (FrameLayout) Utils.findRequiredViewAsType(view, R.id.ocrFrameLayout, "field 'mOCRFrameLayout'", FrameLayout.class);
        scanningCameraFragment.ocrBarCodeFrameLayout = (FrameLayout) Utils.findOptionalViewAsType(view, R.id.fullScreenQRFrameLayout, "field 'ocrBarCodeFrameLayout'", FrameLayout.class);
        scanningCameraFragment.lookingForCodeTextView = (TextView) Utils.findOptionalViewAsType(view, R.id.lookingForCodeTextView, "field 'lookingForCodeTextView'", TextView.class);
        scanningCameraFragment.lookingForCodeProgress = (ProgressBar) Utils.findOptionalViewAsType(view, R.id.lookingForCodeProgress, "field 'lookingForCodeProgress'", ProgressBar.class);
        scanningCameraFragment.headerView = (HeaderWithCloseButton) Utils.findOptionalViewAsType(view, R.id.headerView, "field 'headerView'", HeaderWithCloseButton.class);
        scanningCameraFragment.boxImageView = (ImageView) Utils.findOptionalViewAsType(view, R.id.boxImageView, "field 'boxImageView'", ImageView.class);
        // findViewById may return null and castView passes null through, so when the layout lacks
        // this button the fragment field is null and no listener is attached.
        View ocrHelp = view.findViewById(R.id.ocrHelpButton);
        scanningCameraFragment.ocrHelpButton = (ImageView) Utils.castView(ocrHelp, R.id.ocrHelpButton, "field 'ocrHelpButton'", ImageView.class);
        if (ocrHelp != null) {
            this.ocrHelpButton = ocrHelp;
            // Butter Knife's debouncing listener ignores a second click that arrives within the
            // same frame, so a quick double tap opens help once.
            ocrHelp.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    scanningCameraFragment.onHelpImageViewClicked();
                }
            });
        }
        // Unlike the other clickable views this one is required, so its listener is attached
        // unconditionally.
        View manualEntry = Utils.findRequiredView(view, R.id.manualEntryImageView, "method 'onManualEntryImageViewClicked'");
        scanningCameraFragment.manualEntryImageView = (ImageView) Utils.castView(manualEntry, R.id.manualEntryImageView, "field 'manualEntryImageView'", ImageView.class);
        this.manualEntryImageView = manualEntry;
        manualEntry.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                scanningCameraFragment.onManualEntryImageViewClicked();
            }
        });
        // The back button is optional; when present it triggers the same handler as
        // backArrowImageView below.
        View backButton = view.findViewById(R.id.btnBack);
        scanningCameraFragment.btnBack = (ImageView) Utils.castView(backButton, R.id.btnBack, "field 'btnBack'", ImageView.class);
        if (backButton != null) {
            this.btnBack = backButton;
            backButton.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    scanningCameraFragment.onBackArrowClicked();
                }
            });
        }
        scanningCameraFragment.closeImageView = (ImageView) Utils.findOptionalViewAsType(view, R.id.closeImageView, "field 'closeImageView'", ImageView.class);
        scanningCameraFragment.scanningHelpText = (TextView) Utils.findOptionalViewAsType(view, R.id.scanningHelpText, "field 'scanningHelpText'", TextView.class);
        // The translationTextView2 id fills placeRewardCodeTextView.
        scanningCameraFragment.placeRewardCodeTextView = (TextView) Utils.findOptionalViewAsType(view, R.id.translationTextView2, "field 'placeRewardCodeTextView'", TextView.class);
        scanningCameraFragment.diapersScanTitle = (TextView) Utils.findOptionalViewAsType(view, R.id.diapersScanTitle, "field 'diapersScanTitle'", TextView.class);
        // The tap-for-help text is bound as a TranslationButton and, when present, opens help like
        // the other help views.
        View tapForHelpText = view.findViewById(R.id.tapForHelpTextView);
        scanningCameraFragment.tapForHelpTextView = (TranslationButton) Utils.castView(tapForHelpText, R.id.tapForHelpTextView, "field 'tapForHelpTextView'", TranslationButton.class);
        if (tapForHelpText != null) {
            this.tapForHelpTextView = tapForHelpText;
            tapForHelpText.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    scanningCameraFragment.onHelpImageViewClicked();
                }
            });
        }
        // The brightness slider, flashlight toggle and their container are optional and get no
        // listeners here.
        scanningCameraFragment.brightnessSlider = (SeekBar) Utils.findOptionalViewAsType(view, R.id.brightnessSlider, "field 'brightnessSlider'", SeekBar.class);
        scanningCameraFragment.flashlightToggle = (ImageView) Utils.findOptionalViewAsType(view, R.id.flashlightToggle, "field 'flashlightToggle'", ImageView.class);
        scanningCameraFragment.brightnessSliderContainer = (ConstraintLayout) Utils.findOptionalViewAsType(view, R.id.brightnessSliderContainer, "field 'brightnessSliderContainer'", ConstraintLayout.class);
        // helpImageView has no field on the fragment; only its click is wired, and only when the
        // id exists.
        View helpImage = view.findViewById(R.id.helpImageView);
        if (helpImage != null) {
            this.helpImageView = helpImage;
            helpImage.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    scanningCameraFragment.onHelpImageViewClicked();
                }
            });
        }
        // The tap-for-help button and the back arrow follow the same optional pattern: a listener
        // only if the view exists.
        View tapForHelp = view.findViewById(R.id.tapForHelpButton);
        if (tapForHelp != null) {
            this.tapForHelpButton = tapForHelp;
            tapForHelp.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    scanningCameraFragment.onHelpImageViewClicked();
                }
            });
        }
        View backArrow = view.findViewById(R.id.backArrowImageView);
        if (backArrow != null) {
            this.backArrowImageView = backArrow;
            backArrow.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    scanningCameraFragment.onBackArrowClicked();
                }
            });
        }
    }
}
