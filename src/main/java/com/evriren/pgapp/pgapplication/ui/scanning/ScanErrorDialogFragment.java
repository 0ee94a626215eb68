/*
 * Error dialog built on the generic dialog that shows the scanned code in its extra view.
 * onCreateDialog fetches the ScanningViewModel with the injected factory, so viewModelFactory must
 * be set before then. onExtraViewInflated reads viewModel, which is only assigned when
 * onCreateDialog found an activity. A dialog recreated from saved state dismisses itself in
 * onCreate.
 */
package com.evriren.pgapp.pgapplication.ui.scanning;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment;
import com.evriren.pgapp.pgapplication.viewmodels.ScanningViewModel;
import com.pg.clubpampers.android.pl.R;

import javax.inject.Inject;

public class ScanErrorDialogFragment extends GenericDialogFragment {

    @Inject
    ScanningViewModel.Factory viewModelFactory;
    private ScanningViewModel viewModel;

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Using the activity as owner gives the dialog the same ScanningViewModel instance,
            // and so the same scanned code, as other fragments in that activity.
            viewModel = new ViewModelProvider(activity, viewModelFactory)
                    .get(ScanningViewModel.class);
        }

        return dialog;
    }

    @Override
    protected void onExtraViewInflated(ViewStub stub, View view) {
        String code = viewModel.getScannedCode();

        // In QR-only markets the raw scanned value is passed through getCode before it is shown.
        if (viewModel.isQrOnlyMarket()) {
            code = viewModel.getCode(code);
        }

        if (view != null) {
            if (!StringUtils.isNullOrEmpty(code)) {
                view.setVisibility(View.VISIBLE);
                TextView codeErrorDuplicateCode = view.findViewById(R.id.codeErrorDuplicateCode);

                if (viewModel.isPinCodeMarket()) {
                    // Example: code 1234 in a PIN-code market is shown as "PIN 1234".
                    code = "PIN " + code;
                }
                codeErrorDuplicateCode.setText(code);

                addVisibleView(codeErrorDuplicateCode);
            } else {
                // With no code to show, the extra view is hidden.
                view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(savedInstanceState != null){
            // A restored dialog is closed at once rather than shown again;
            // dismissAllowingStateLoss lets this happen even after state has been saved.
            dismissAllowingStateLoss();
        }
    }
}
