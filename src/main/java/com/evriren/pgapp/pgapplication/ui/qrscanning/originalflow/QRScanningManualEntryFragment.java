/*
 * Lets the user type a code by hand. On creation it marks the shared scan state as manual entry,
 * styles the header, wires a validation stream and caps the input length from the view model. Each
 * text change is validated by the view model, and the result enables or disables the OK button.
 * Pressing OK stores the typed code, fires the capture event and pushes the validation screen. On
 * resume, a flagged state shows the field in error until the user edits it, and a verified state
 * clears the field for a new entry.
 */
package com.evriren.pgapp.pgapplication.ui.qrscanning.originalflow;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evriren.pgapp.pgapplication.ui.common.components.EditTextWithValidationField;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.qrscanning.QRScanningBaseFragment;
import com.evriren.pgapp.pgapplication.ui.uiutilities.ScanMethod;
import com.evriren.pgapp.pgapplication.utilities.FormValidator;
import com.pg.clubpampers.android.pl.R;

public class QRScanningManualEntryFragment extends QRScanningBaseFragment {
    @BindView(R.id.qrCodeEditText)
    EditTextWithValidationField mQRCodeEditText;

    @BindView(R.id.manualEntryOKBtn)
    TranslationButton mManualEntryOKBtn;

    @BindView(R.id.titleTextView)
    TextView mTitleTextView;

    @BindView(R.id.backArrowImageView)
    AppCompatImageView mBackArrowImageView;

    @BindView(R.id.closeImageView)
    AppCompatImageView mCloseImageView;

    /**
     * Watcher that is added on resume when the state is flagged. It is kept in this field so a
     * later resume can remove it before adding a new one.
     */
    private TextWatcher mFlagClearWatcher;

    private void setMaxInputLength() {
        mQRCodeEditText.setMaxLength(viewModel.getMaxCodeLength());
    }

    private void bindValidation() {
        // distinctUntilChanged passes a result on only when it differs from the previous one, so
        // the field and button react to changes in validity rather than to every keystroke.
        mQRCodeEditText.setValidationResultObservable(
                mQRCodeEditText.getTextChangedObservable()
                        .map(input -> validateInput(input))
                        .distinctUntilChanged()
        );

        addDisposable(mQRCodeEditText.getValidity().subscribe(this::onValidityChanged, QRScanningManualEntryFragment::onValidityError));
    }

    public static QRScanningManualEntryFragment newInstance() {
        return new QRScanningManualEntryFragment();
    }

    private FormValidator.ValidationResult validateInput(CharSequence input) {
        // A hidden field always counts as valid, so the view model's code check runs only while
        // the field is visible.
        if (mQRCodeEditText.getVisibility() != View.VISIBLE) {
            return FormValidator.ValidationResult.createValid();
        }

        return viewModel.validateCode(input.toString());
    }

    private void onValidityChanged(Boolean isValid) {
        mManualEntryOKBtn.setEnabled(isValid);

        // An invalid result resets the field's own state and returns its border to the default. A
        // valid result leaves the styling as it is.
        if (Boolean.FALSE.equals(isValid)) {
            mQRCodeEditText.resetState();
            mQRCodeEditText.setBorderDefault();
        }
    }

    private static void onValidityError(Throwable e) {
    }

    private void styleViews() {
        ColorStateList color = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary));
        mCloseImageView.setSupportImageTintList(color);
        mBackArrowImageView.setVisibility(View.VISIBLE);
        mBackArrowImageView.setSupportImageTintList(color);
        mTitleTextView.setText(getTranslatedText2("qr_scanning_manual_entry_code_screen_title"));
        mTitleTextView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        mQRCodeEditText.setHintEnabled(false);
        mQRCodeEditText.setError(false);
    }

    @Override
    public String getTitle3() {
        return viewModel.getScreenName(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragView = inflater.inflate(R.layout.qr_scanning_manual_entry_fragment, container, false);
        ButterKnife.bind(this, fragView);
        // The scan type is set before any code is entered, so the following steps see the code as
        // typed rather than scanned.
        viewModel.getQrScanningState().setScanType(ScanMethod.MANUAL_ENTRY);
        styleViews();
        bindValidation();
        setMaxInputLength();
        return fragView;
    }

    @OnClick
    void onHelpIconClick() {
        openParentingHome();
    }

    @OnClick
    void onManualEntryDoneBtnClick() {
        hideKeyboard();
        // The typed code is stored in the shared state before the capture event fires and before
        // the validation screen is pushed.
        viewModel.getQrScanningState().setCode(mQRCodeEditText.getText().toString());
        viewModel.triggerCaptureEvent();
        pushFragment(QRScanningValidationFragment.newInstance());
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.trackScreenViewed(this);
        // A flagged state shows the field in error with its icon and disables OK. Editing the text
        // reruns validation through the stream above, which can enable the button again.
        if (viewModel.getQrScanningState().isFlagged()) {
            mQRCodeEditText.showError();
            mQRCodeEditText.showIcon1();
            mManualEntryOKBtn.setEnabled(false);
            // Any watcher from an earlier resume is removed first, so repeated resumes keep only
            // one attached.
            if (mFlagClearWatcher != null) {
                mQRCodeEditText.getEditText().removeTextChangedListener(mFlagClearWatcher);
            }
            mFlagClearWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Any edit clears the flag, so the error is not shown again on the next
                    // resume.
                    viewModel.getQrScanningState().setFlagged(false);
                }
            };
            mQRCodeEditText.getEditText().addTextChangedListener(mFlagClearWatcher);
        }

        // After a verified result, the flag is reset and the field is emptied, ready for another
        // code.
        if (viewModel.getQrScanningState().isVerified()) {
            viewModel.getQrScanningState().setVerified(false);
            mQRCodeEditText.setText("");
        }
        // Focus and the keyboard are requested on every resume, after the state checks above.
        mQRCodeEditText.requestFocusAndShowKeyboard();
    }
}
