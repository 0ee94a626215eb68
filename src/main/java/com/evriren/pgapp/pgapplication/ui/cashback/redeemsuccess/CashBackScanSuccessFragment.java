/*
 * Success screen after a cash back scan. It builds its CashBackViewModel from the injected
 * factory, inflates and binds the layout, then fills in the earned points, the auto-transfer
 * message and the finish button text before reporting the cash back balance. A screen view is
 * tracked each time the fragment resumes.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evriren.pgapp.pgapplication.ui.cashback.CashBackViewModel;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

import javax.inject.Inject;

public class CashBackScanSuccessFragment extends CashBackScanBaseFragment {

    @BindView(R.id.autoTransferDateText)
    TranslationTextView autoTransferDateText;

    @Inject
    CashBackViewModel.CashBackViewModelFactory viewModelFactory;

    CashBackViewModel viewModel;

    public static CashBackScanSuccessFragment newInstance() {
        return new CashBackScanSuccessFragment();
    }

    /**
     * The screen name comes from the shared scan view model, which is passed this fragment.
     */
    @Override
    public String getTitle3() {
        return scanViewModel.getScreenName(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // viewModelFactory must already be injected, because ViewModelProvider uses it here. The
        // view model is scoped to this fragment.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(CashBackViewModel.class);
        View view = inflater.inflate(R.layout.cashback_scan_success_fragment, container, false);
        ButterKnife.bind(this, view);
        // bindTexts reads both the bound views and viewModel, so it has to come after the two
        // calls above.
        bindTexts();
        // This runs on every view creation, so a recreated view reports the cash balance again
        // (as the PayPal-unlinked cash back success screen does).
        viewModel.trackCashBalance(String.valueOf(scanViewModel.getCashBackBalance()));
        return view;
    }

    private void bindTexts() {
        bindPointsView();
        // The [NEXT_TRANSFER_DATE] placeholder in the translated text is replaced with the quarter
        // label; a translation without the placeholder is shown as it is.
        autoTransferDateText.setText(getTranslatedText("code_scanning_thankyou_cashback_auto_transfer_message_description")
                .replace("[NEXT_TRANSFER_DATE]", viewModel.getQuarterLabel()));
        gotItButton.setText(getTranslatedText("code_scanning_thankyou_cashback_finish_for_now_button"));
    }

    @Override
    public void onResume() {
        super.onResume();
        scanViewModel.trackScreenView(this);
    }
}
