/*
 * Help overlay screen for QR scanning. Arguments from createArguments decide, through
 * readArguments, whether the don't-show-again checkbox is visible. onCreateView inflates one fixed
 * layout, binds views with ButterKnife, sets the checkbox visibility and tints the close icon
 * white. onViewCreated loads the help image and attaches the checkbox listener, which reports
 * changes to tracking and to the view model's camera-hint setting. The screen title and view
 * tracking come from the shared scanning view model.
 */
package com.evriren.pgapp.pgapplication.ui.qrscanning;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationCheckBox;
import com.evriren.pgapp.pgapplication.utilities.ViewUtils;
import com.pg.clubpampers.android.pl.R;

/**
 * This class encapsulates common behavior for the help overlay screen.
 * It holds the close button, the "don't show again" checkbox, and their listeners.
 * It also loads the relevant overlay image.
 */
public abstract class QRScanningHelpOverlayBaseFragment extends QRScanningBaseFragment {

    /**
     * Bundle key written by createArguments and read by readArguments; both must use this same
     * constant.
     */
    protected static final String KEY_ENABLE_DONT_SHOW_CHECKBOX = "key_enable_dont_show_checkbox";

    /**
     * These views are filled by ButterKnife.bind in onCreateView and are null before that.
     */
    @BindView(R.id.closeImageView)
    protected AppCompatImageView mCloseImageView;

    @BindView(R.id.dontShowAgainCheckbox)
    protected TranslationCheckBox mDontShowAgainCheckbox;

    @BindView(R.id.helpImageView)
    protected AppCompatImageView helpImageView;

    /**
     * Controls checkbox visibility, not the user's choice. The choice goes to
     * viewModel.setDontShowHelpAgain.
     */
    protected boolean dontShowAgain = false;

    /**
     * Creates fragment arguments bundle.
     *
     * @param enableDontShowCheckbox flag to determine whether to enable "don't show again" checkbox.
     * @return fragment arguments bundle.
     */
    protected static Bundle createArguments(final boolean enableDontShowCheckbox) {
        final Bundle arguments = new Bundle();
        arguments.putBoolean(KEY_ENABLE_DONT_SHOW_CHECKBOX, enableDontShowCheckbox);
        return arguments;
    }

    /**
     * Private, so every subclass uses this one layout.
     */
    private int getLayoutResId() {
        return R.layout.qr_scanning_help_variant_c_fragment;
    }

    /**
     * Missing arguments or a missing key leave dontShowAgain false, which hides the checkbox.
     */
    @Override
    protected void readArguments() {
        super.readArguments();
        if (getArguments() != null) {
            // onCreateView reads this value, so it only affects visibility if readArguments has
            // run before the view is created.
            this.dontShowAgain = getArguments().getBoolean(KEY_ENABLE_DONT_SHOW_CHECKBOX, false);
        }
    }

    @Override
    public String getTitle3() {
        // The title is the view model's screen name for this fragment.
        return viewModel.getScreenName(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        // Binding must come before the two calls below, which use the bound checkbox and close
        // icon.
        ButterKnife.bind(this, view);

        updateCheckboxVisibility();
        applyCloseIconTint();

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Sends a screen-view event on every resume, not only the first.
        viewModel.trackScreenViewed(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadHelpImage();
        // The listener is attached only once the view exists, so only later checkbox changes are
        // reported.
        bindCheckboxListener();
    }

    private void updateCheckboxVisibility() {
        mDontShowAgainCheckbox.setVisibility(dontShowAgain ? View.VISIBLE : View.GONE);
    }

    private void applyCloseIconTint() {
        // Resolves white from resources and applies it to the close icon as a single-state tint.
        final ColorStateList tintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white));
        mCloseImageView.setSupportImageTintList(tintList);
    }

    private void bindCheckboxListener() {
        mDontShowAgainCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> onDontShowAgainChanged(buttonView, isChecked));
    }

    private void loadHelpImage() {
        // Passes getOcrLicense as the image source to ViewUtils.loadImage, with the same default
        // resource in both of the last two arguments.
        final int defaultImage = viewModel.getNoWipesHelpImage();
        ViewUtils.loadImage(viewModel.getOcrLicense(), helpImageView, defaultImage, defaultImage);
    }

    private void onDontShowAgainChanged(final CompoundButton buttonView, boolean isChecked) {
        // Checking sends trackDontShowAgain and unchecking sends trackShowAgain. In both cases
        // isChecked is then passed to setCameraHintEnabled.
        if (isChecked) {
            viewModel.trackDontShowAgain();
        } else {
            viewModel.trackShowAgain();
        }
        viewModel.setCameraHintEnabled(isChecked);
    }


}
