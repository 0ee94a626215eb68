/*
 * Lets the user type a code instead of scanning it, validate it locally and submit it, or switch
 * to the camera. onCreateView binds the views and marks the scan type as manual entry. It also
 * clears the input error on each text change, limits the input's length and characters, and keeps
 * the scroll view as tall as the visible window. onResume scrolls to the bottom, focuses the input
 * and shows the keyboard. A valid code is stored on the view model and submitted; an invalid one
 * is recorded as a scan error and shown in a dialog.
 */
package com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.evriren.pgapp.pgapplication.ui.common.components.ButtonCentered;
import com.evriren.pgapp.pgapplication.ui.common.components.HeaderWithCloseButton;
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningActivity;
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningError;
import com.evriren.pgapp.pgapplication.ui.scanning.model.ValidationSource;
import com.evriren.pgapp.pgapplication.ui.uiutilities.ScanMethod;
import com.evriren.pgapp.pgapplication.utilities.ViewUtils;
import com.evriren.pgapp.pgapplication.utilities.extensions.FragmentExtensions;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.pg.clubpampers.android.pl.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen of the code update flow for entering the code manually
 * instead of scanning it.
 */
public class QRScanningUpdateManualEntryFragment extends ScanValidationFragment {

    @BindView(R.id.manualEntryMainLayout)
    TextInputLayout manualEntryInputLayout;

    @BindView(R.id.manualEntryInput)
    AppCompatEditText manualEntryInput;

    @BindView(R.id.submitCodeImageButton)
    AppCompatImageButton submitCodeImageButton;

    @BindView(R.id.manualScanScrollView)
    ScrollView mScrollView;

    @BindView(R.id.headerView)
    HeaderWithCloseButton headerWithCloseButton;

    @BindView(R.id.scanCodeButton)
    ButtonCentered scanCodeButton;

    /**
     * Held in a field so that onDestroyView can hand the same instance to
     * removeOnGlobalLayoutListener; a fresh method reference would be a different object.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener scrollHeightListener = this::adjustScrollHeight;

    private void configureInputFilters(AppCompatEditText editText) {
        List<InputFilter> filters = new ArrayList<>();
        // The length limit comes from the view model, so input beyond getMaxCodeLength() is
        // refused while typing or pasting rather than later by validation.
        filters.add(new InputFilter.LengthFilter(viewModel.getMaxCodeLength()));
        // The allowed set is the ASCII digits plus upper- and lower-case letters; spaces and
        // punctuation are not in it.
        filters.add(ViewUtils.createInputFilter("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"));

        // convert the list to array
        InputFilter[] filtersArray = new InputFilter[filters.size()];
        filters.toArray(filtersArray);
        // setFilters replaces any filters the layout declared on this view.
        editText.setFilters(filtersArray);
    }

    private void setupHeader() {
        headerWithCloseButton.setTitleFont(R.string.semi_bold_font,
                FragmentExtensions.getFragmentDimension(this, R.dimen.small_extra_large_text_size));
    }

    private ScanningError.ScanningErrorCode validationErrorFor(String code) {
        // Empty and malformed input get different codes: "" or null gives CODE_EMPTY_ERROR, while
        // a non-empty invalid text such as "AB1" gives CODE_VALIDATION_ERROR.
        return TextUtils.isEmpty(code) ? ScanningError.ScanningErrorCode.CODE_EMPTY_ERROR : ScanningError.ScanningErrorCode.CODE_VALIDATION_ERROR;
    }

    private void focusInputDelayed() {
        if (manualEntryInput != null) {
            manualEntryInput.requestFocus();
        }
        // show the keyboard after 200ms
        getMainHandler().postDelayed(this::showKeyboard, 200L);
    }

    private void bindInputTextChanges() {
        if (manualEntryInput != null) {
            // The map step runs clearInputError for its side effect on each emission, including
            // the initial text that RxTextView emits on subscribe. distinctUntilChanged only
            // filters what goes downstream.
            RxTextView.textChanges(manualEntryInput).map(this::clearInputError).distinctUntilChanged().subscribe();
        }
    }

    public static QRScanningUpdateManualEntryFragment newInstance() {
        return new QRScanningUpdateManualEntryFragment();
    }

    private void showKeyboard() {
        // This runs 200 ms after focusing, so the fragment may be detached by then; both checks
        // turn such a late call into a no-op.
        if (manualEntryInput == null || getContext() == null) {
            return;
        }
        ViewUtils.showKeyboard(context, manualEntryInput);
    }

    private CharSequence clearInputError(CharSequence text) {
        manualEntryInputLayout.setError(null);
        return text;
    }

    private void adjustScrollHeight() {
        if (getActivity() == null) {
            return;
        }
        Rect rect = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The height of the visible display frame, e.g. top 80 and bottom 1200 give 1120, which
        // shrinks when the keyboard covers part of the window.
        int height = rect.bottom - rect.top;
        // Changing the params only when the height differs stops each layout pass from requesting
        // another layout and firing this listener again.
        if (mScrollView.getHeight() != height) {
            ViewGroup.LayoutParams layoutParams = mScrollView.getLayoutParams();
            layoutParams.height = height;
            mScrollView.setLayoutParams(layoutParams);
        }
    }

    private void scrollToBottom() {
        mScrollView.fullScroll(View.FOCUS_DOWN);
        // Focus and keyboard follow the scroll so that the input ends up visible at the bottom.
        focusInputDelayed();
    }

    private void postScrollToBottom() {
        // post so the scroll runs after the pending layout pass
        mScrollView.post(this::scrollToBottom);
    }

    private void setAccessibilityLabels() {
        headerWithCloseButton.getCloseImageView().setContentDescription(getTranslatedText("axe_cross_button"));
        manualEntryInput.setHint(getTranslatedText("axe_scanning_manual_entry_enter_code_text_field"));
        // The hint is set for accessibility but drawn in a transparent color, so it is not visible
        // on screen.
        manualEntryInput.setHintTextColor(ContextCompat.getColor(context, R.color.transparent));
        scanCodeButton.setContentDescription(getTranslatedText("qr_scanning_manual_screen_switch_to_camera_cta_title"));
        submitCodeImageButton.setContentDescription(getTranslatedText("axe_scanning_manual_entry_submit_button"));
    }

    @Override
    public String getTitle3() {
        return viewModel.getScreenName(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qr_scanning_update_manual_entry_fragment, container, false);
        ButterKnife.bind(this, view);
        // The shared scanning state is switched to manual entry every time the view is created,
        // before any submit.
        viewModel.getQrScanningState().setScanType(ScanMethod.MANUAL_ENTRY);
        bindInputTextChanges();
        // Runs after ButterKnife.bind because the filters need the bound input field.
        configureInputFilters(manualEntryInput);
        // On every layout change the scroll view height is set to the visible window frame, e.g. when the keyboard is shown.
        view.getViewTreeObserver().addOnGlobalLayoutListener(scrollHeightListener);
        setupHeader();
        setAccessibilityLabels();
        return view;
    }

    @Optional
    @OnClick(R.id.submitCodeImageButton)
    void onManualEntryDoneBtnClick() {
        if (manualEntryInput == null) {
            return;
        }
        // Validation and storing read the input text at click time, so they use the same value.
        if (viewModel.validateCode(manualEntryInput.getText().toString()).isValid()) {
            hideKeyboard();
            // The code is stored on both the view model and the scanning state before tracking, so
            // both hold it when submitScan runs.
            viewModel.setScannedCode(manualEntryInput.getText().toString());
            viewModel.getQrScanningState().setCode(manualEntryInput.getText().toString());
            viewModel.trackQrValidation();

            submitScan();
        } else {
            String userEnteredCode = manualEntryInput.getText().toString();
            viewModel.setScannedCode(userEnteredCode);
            // Even invalid text is stored as the scanned code. The error type is then set, handled
            // as a local validation error, and the dialog shows the view model's resulting error
            // info.
            viewModel.setScanErrorType(validationErrorFor(userEnteredCode));
            viewModel.handleScanError(ValidationSource.LOCAL_VALIDATION);
            showErrorDialog(viewModel.getScanErrorInfo());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.trackScreenViewed(this);
        // The submit button is only ever enabled here, never disabled, and only when the state
        // reports verification.
        if (viewModel.getQrScanningState().isVerified()) {
            submitCodeImageButton.setEnabled(true);
        }
        // A flagged state is consumed once: the flag is cleared and the input emptied, which also
        // clears the input error through the text-change stream.
        if (viewModel.getQrScanningState().isFlagged()) {
            viewModel.getQrScanningState().setFlagged(false);
            manualEntryInput.setText("");
        }
        // after the view lifecycle is resumed and the screen is shown, let's scroll to bottom
        postScrollToBottom();
    }

    @Override
    public void onDestroyView() {
        // The view is already out of the window here; the listener sits on the window's observer.
        if (getActivity() != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(scrollHeightListener);
        }
        super.onDestroyView();
    }

    @OnClick(R.id.scanCodeButton)
    void onScanEntryImageViewClicked() {
        hideKeyboard();
        // Camera permission picks the next screen. The host activity must be a ScanningActivity,
        // or this cast throws.
        if (((ScanningActivity) getActivity()).hasCameraPermission()) {
            presentFragment(QRScanningUpdateCameraFragment.newInstance());
        } else {
            presentFragment(QRScanningUpdateCameraPermissionMissingFragment.newInstance());
        }
    }
}
