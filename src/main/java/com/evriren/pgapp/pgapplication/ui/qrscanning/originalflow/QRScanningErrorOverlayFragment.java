/*
 * Shows the failure screen after a code was rejected. When the view is created, it styles the code
 * field in its error look and picks the scan or manual-entry variant from the current scan method.
 * It then resets the view model's scan state and fills the title, message and retry button from
 * translation keys chosen by the error text in the shared scan state. The retry button clears the
 * cached receipt files and goes back. Tapping the input text also goes back, and the help icon
 * opens the parenting home screen.
 */
package com.evriren.pgapp.pgapplication.ui.qrscanning.originalflow;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evriren.pgapp.pgapplication.ui.common.components.CustomEditTextField;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.qrscanning.QRScanningBaseFragment;
import com.evriren.pgapp.pgapplication.ui.uiutilities.ScanMethod;
import com.evriren.pgapp.pgapplication.utilities.CacheFileStore;
import com.pg.clubpampers.android.pl.R;

public class QRScanningErrorOverlayFragment extends QRScanningBaseFragment {
    @BindView(R.id.qrCodeEditText)
    CustomEditTextField mQRCodeEditText;

    @BindView(R.id.qrErrorImageView)
    ImageView mQrErrorImageView;

    @BindView(R.id.errorMessageTextView)
    TranslationTextView mErrorMessageTextView;

    @BindView(R.id.startOverBtn)
    TranslationButton mStartOverBtn;

    @BindView(R.id.qrScanningFailureTitle)
    TranslationTextView mQrScanningFailureTitle;

    /**
     * Each argument is a translation key that is resolved through getTranslatedText2 before it is
     * shown.
     */
    private void setErrorTexts(String strTitle, String strMessage, String strRetry) {
        mStartOverBtn.setText(getTranslatedText2(strRetry));
        mErrorMessageTextView.setText(getTranslatedText2(strMessage));
        mQrScanningFailureTitle.setText(getTranslatedText2(strTitle));
    }

    private void bindErrorState() {
        applyErrorStyle();

        viewModel.resetScanState();

        String strText = viewModel.getQrScanningState().getText();
        // Matching uses the exact error text, and the string switch needs a non-null value. For
        // example, "code_already_used" shows the already-used texts with a try-a-new-code button.
        // "invalid_code" and any unknown text share the invalid-code texts with an edit-code
        // button.
        switch (strText) {
            case "promotion_expired":
                setErrorTexts("code_scanning_error_promotion_expired_text",
                        "code_scanning_error_promotion_expired_description",
                        "code_scanning_error_promotion_expired_cta");
                break;
            case "code_already_used":
                setErrorTexts("code_scanning_error_code_already_used_text",
                        "code_scanning_error_code_already_used_description",
                        "code_scanning_try_a_new_code");
                break;
            case "invalid_code":
            default:
                setErrorTexts("code_scanning_error_invalid_code_text",
                        "code_scanning_error_invalid_code_description",
                        "code_scanning_edit_code");
                break;
        }

    }

    /**
     * The value of switchToWipesManual() decides the layout. QR_SCAN hides manual entry and shows
     * the error image, and MANUAL_ENTRY shows the entered code in its error state. Any other value
     * takes neither branch and leaves the layout's own visibility.
     */
    private void applyErrorStyle() {
        if (ScanMethod.QR_SCAN.equals(switchToWipesManual())) {
            viewModel.hideManualEntry();
            showScanError();
        } else if (ScanMethod.MANUAL_ENTRY.equals(switchToWipesManual())) {
            viewModel.showManualEntry();
            showManualEntryError();
        }

        // The error border, error colour and hidden hint are applied in every case, whichever
        // branch ran above.
        mQRCodeEditText.getTextLayoutContainer().setBackgroundResource(R.drawable.edit_text_border_error);
        mQRCodeEditText.getEditText().setTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.errorColor)));
        mQRCodeEditText.setHintEnabled(false);

        ViewGroup.LayoutParams layoutParams = mQRCodeEditText.getEditText().getLayoutParams();
        // The margins change only when the field uses margin layout params. For example, a
        // large_space of 15.6 px rounds to 16 px on both sides, and requestLayout makes the new
        // margins take effect.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            int defaultMargin = Math.round(getResources().getDimension(R.dimen.large_space));

            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.setMarginStart(defaultMargin);
            marginLayoutParams.setMarginEnd(defaultMargin);
            mQRCodeEditText.getEditText().requestLayout();
        }
    }

    private void showManualEntryError() {
        mQrErrorImageView.setVisibility(View.GONE);
        mQRCodeEditText.setVisibility(View.VISIBLE);
        mQRCodeEditText.setError(true);
        mQRCodeEditText.showError();
        mQRCodeEditText.setText(viewModel.getQrScanningState().getCode());
        // Making the text non-focusable keeps the keyboard from opening, so the field only
        // displays the rejected code.
        mQRCodeEditText.getEditText().setFocusable(false);
    }

    private void showScanError() {
        mQRCodeEditText.setVisibility(View.GONE);
        mQrErrorImageView.setVisibility(View.VISIBLE);
    }

    public static QRScanningErrorOverlayFragment newInstance() {
        return new QRScanningErrorOverlayFragment();
    }

    @Override
    public String getTitle3() {
        return viewModel.getScreenName(this);
    }

    @OnClick
    void onClickInputTextField() {
        popBackStack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragView = inflater.inflate(R.layout.qr_scanning_error_overlay_fragment, container, false);
        ButterKnife.bind(this, fragView);

        bindErrorState();

        return fragView;
    }

    @OnClick
    void onHelpIconClick() {
        openParentingHome();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.trackScreenViewed(this);
    }

    @OnClick
    void onStartOverBtnClick() {
        // The receipt cache is cleared before going back, so the next attempt starts without it.
        CacheFileStore.clearReceiptCache(context);
        popBackStack();
    }
}
