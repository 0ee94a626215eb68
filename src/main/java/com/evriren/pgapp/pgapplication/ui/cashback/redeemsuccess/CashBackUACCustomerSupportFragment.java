/*
 * Technical details screen for an unassigned cash back code, presented from the no-cash success
 * screen. It shows a translated description with the currency symbol filled in. The close icon
 * ends the activity, and the support button tracks the tap, ends the activity and opens the
 * contact link. A screen view is tracked on each resume.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.scanning.CodeScanningBaseFragment;
import com.pg.clubpampers.android.pl.R;

public class CashBackUACCustomerSupportFragment extends CodeScanningBaseFragment {

    @BindView(R.id.technicalDetailsDescription)
    TranslationTextView technicalDetailsDescription;


    public static CashBackUACCustomerSupportFragment newInstance() {
        return new CashBackUACCustomerSupportFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cash_back_uaccustom_support_fragment, container, false);
        ButterKnife.bind(this, view);
        bindDescription();
        return view;
    }

    private void bindDescription() {
        // [CURRENCY_SYMBOL] is replaced with the scan view model's currency symbol; a translation
        // without the placeholder is shown as it is.
        String technicalDetailsText = getTranslatedText("code_scanning_cashback_unassigned_code_details_description").replace("[CURRENCY_SYMBOL]", scanViewModel.getCurrencySymbol());
        technicalDetailsDescription.setText(technicalDetailsText);
    }

    @OnClick(R.id.closeIcon)
    void onClickCloseButton() {
        finishActivity();
    }

    @OnClick(R.id.gotoCustomSupport)
    void onClickGoToCustomerSupport() {
        // Order is tracking, then finishActivity, then opening the contact page (as Help opens it).
        // The link is opened after the finish request.
        scanViewModel.trackCustomerSupportClick();
        finishActivity();
        openLink(sharedViewModel.getContactUrl());
    }

    /**
     * Names the screen through the scan view model, as the success screens do.
     */
    @Override
    public String getTitle3() {
        return scanViewModel.getScreenName(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        scanViewModel.trackScreenView(this);
    }
}
