/*
 * Shows receipt-validation progress during upload. After binding, the title comes from a
 * translated view-model key, and the error overlay is stored in the inherited progressView.
 * onViewCreated stops early when the network is unavailable. Otherwise it collects the direct
 * ValidationProgressView children, plays one animation per timer tick, and calls startFlow with
 * itself as ReceiptScanningUploadCallback. onUploadCompleted reveals the button, which tracks the
 * submit and finishes the activity.
 */
package com.evriren.pgapp.pgapplication.ui.receiptscanning;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.ValidationProgressView;
import com.pg.clubpampers.android.pl.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ReceiptScanningValidationProgressFragment extends BaseReceiptScanningFragment implements ReceiptScanningUploadCallback {
    @BindView(R.id.receiptValidationTitle)
    TranslationTextView receiptValidationTitleTextView;

    @BindView(R.id.receiptValidationButton)
    Button button;

    @BindView(R.id.errorOverlay)
    View errorOverlay;

    /**
     * Rebuilt on each onViewCreated; the clear() avoids keeping views from an earlier view
     * hierarchy.
     */
    private List<ValidationProgressView> progressViews = new ArrayList<>();

    @Override
    public void onUploadCompleted() {
        button.setVisibility(View.VISIBLE);
    }

    @OnClick
    void onButtonClick() {
        viewModel.trackReceiptSubmitClicked();
        finishActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.receipt_scanning_validation_progress_fragment, container, false);
        ButterKnife.bind(this, view);

        updateTitle();
        progressView = errorOverlay;
        return view;
    }

    private void updateTitle() {
        receiptValidationTitleTextView.setText(getTranslatedText(viewModel.getVerificationTitle()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (!checkInternetConnection()) return;

        progressViews.clear();
        // Only direct children of the root are scanned, so progress views nested deeper are not
        // animated.
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            if (((ViewGroup) view).getChildAt(i) instanceof ValidationProgressView) {
                progressViews.add((ValidationProgressView) ((ViewGroup) view).getChildAt(i));
            }
        }
        // Each view's share of the total animation length, using integer division: 4000 ms over 4
        // views gives 1000 ms, and 4000 over 3 gives 1333.
        long updateValue = viewModel.getValidationAnimationLength() / progressViews.size();
        // The first tick comes after 1000 ms and later ticks every updateValue ms, with steps 0,
        // 1, 2 and so on. takeUntil passes step 3 through and then completes, so four views
        // animate. Example: a 1000 ms slice animates at 1, 2, 3 and 4 seconds. The subscription is
        // handed to addDisposable.
        addDisposable(io.reactivex.Observable.interval(1000L, updateValue, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .takeUntil((Long step) -> isProgressComplete(step))
            .subscribe(step -> updateProgress(updateValue, step)));
        startFlow(this);
    }

    private void updateProgress(long value, Long step) {
        progressViews.get(step.intValue()).playValidationAnimation(value);
    }

    private static boolean isProgressComplete(Long step) {
        // Step 3 is the index of the fourth progress view.
        return step == 3L;
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.trackScreenView(this);
        // The check runs again on every resume, so returning while offline shows the upload error
        // again.
        checkInternetConnection();
    }

    private boolean checkInternetConnection() {
        if (!viewModel.isNetworkAvailable()) {
            showUploadError("error_internet_failure_details", "", "", -1);
            return false;
        }

        return true;
    }

    @Override
    public String getTitle3() {
        return viewModel.getScreenName(this);
    }

}
