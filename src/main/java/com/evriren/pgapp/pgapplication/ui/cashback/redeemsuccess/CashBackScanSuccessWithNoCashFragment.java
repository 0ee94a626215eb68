/*
 * Success screen for a scan that added points but no cash. After inflating and binding the layout,
 * it shows the new total balance and the earned points, then picks at most one extra section. An
 * unassigned cash back shows an error section that links to the technical details screen.
 * Otherwise, and only in a cash back market, a promo section links out of scanning to the cash
 * back notifications destination. A screen view is tracked on every resume.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.home.DeepLinkDestination;
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningActivity;
import com.pg.clubpampers.android.pl.R;

public class CashBackScanSuccessWithNoCashFragment extends CashBackScanBaseFragment {

    @BindView(R.id.introductionToCashPromoContainer)
    View introductionToCashPromoContainer;

    @BindView(R.id.unassignedCodeErrorContainer)
    View unassignedCodeErrorContainer;

    @BindView(R.id.totalNewBalanceTextView)
    TextView totalNewBalanceTextView;

    @BindView(R.id.introductionDescription)
    TranslationTextView introductionDescription;

    @BindView(R.id.introductionTitle)
    TranslationTextView introductionTitle;

    @BindView(R.id.introductionCheckOffersTextView)
    TranslationTextView introductionCheckOffersTextView;

    @BindView(R.id.uacTechnicalMessageDescription)
    TranslationTextView uacTechnicalMessageDescription;

    @BindView(R.id.uacLetUsKnowIfCashOffer)
    TranslationTextView uacLetUsKnowIfCashOffer;

    public static CashBackScanSuccessWithNoCashFragment newInstance() {
        return new CashBackScanSuccessWithNoCashFragment();
    }

    @Override
    public String getTitle3() {
        return scanViewModel.getScreenName(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cashback_scan_success_without_cash_layout_fragment, container, false);
        ButterKnife.bind(this, view);
        bindContent();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        scanViewModel.trackScreenView(this);
    }

    /**
     * The two sections exclude each other: the unassigned check wins. When a scan is neither
     * unassigned nor in a cash back market, both containers keep the visibility set in the layout.
     */
    private void bindContent() {
        bindTotalBalance();
        bindPointsView();
        if (scanViewModel.isUnassignedCashBack()) {
            showUnassignedCodeSection();
        } else {
            showCashPromoIfAvailable();
        }
    }

    private void bindTotalBalance() {
        String userPoints = String.valueOf(scanViewModel.getAvailablePoints());
        // For example, 1200 available points turns "... [USER_POINTS] ..." into "... 1200 ...".
        String newBalanceText = getTranslatedText("code_scanning_thankyou_cashback_your_new_total_balance_label").replace("[USER_POINTS]", userPoints);
        totalNewBalanceTextView.setText(newBalanceText);
    }

    private void showUnassignedCodeSection() {
        unassignedCodeErrorContainer.setVisibility(View.VISIBLE);
        uacTechnicalMessageDescription.translate("code_scanning_thankyou_cashback_unassigned_section_title");
        uacLetUsKnowIfCashOffer.translate("code_scanning_thankyou_cashback_unassigned_section_let_us_know");
        // The got-it button gets a new label only in this branch; otherwise it keeps the text from
        // the layout.
        gotItButton.setText(getTranslatedText("code_scanning_thankyou_cashback_unassigned_primary_button"));
    }

    private void showCashPromoIfAvailable() {
        if (scanViewModel.isCashBackMarket()) {
            showCashPromoSection();
        }
    }

    private void showCashPromoSection() {
        introductionToCashPromoContainer.setVisibility(View.VISIBLE);
        introductionTitle.translate("code_scanning_thankyou_cashback_promo_section_title");
        // The [CURRENCY_SYMBOL] placeholder is filled from the scan view model before the text is
        // set, so plain setText is used instead of translate.
        String cashbackDescription = getTranslatedText("code_scanning_thankyou_cashback_promo_section_description").replace("[CURRENCY_SYMBOL]", scanViewModel.getCurrencySymbol());
        introductionDescription.setText(cashbackDescription);
        introductionCheckOffersTextView.translate("code_scanning_thankyou_cashback_promo_section_view_offers");
    }

    @OnClick(R.id.viewTechnicalDetailChevronContainer)
    void onViewTechnicalDetailChevronContainerClick() {
        // The tap is tracked first, then the support fragment is shown on top of this one.
        scanViewModel.trackUnassignedDetails();
        presentFragment(CashBackUACCustomerSupportFragment.newInstance());
    }

    @OnClick(R.id.checkOfferTextViewContainer)
    void onClickViewCheckOfferTextContainer() {
        final FragmentActivity activity = getActivity();
        // Under any host other than ScanningActivity the click does nothing, and is not even
        // tracked.
        if (activity instanceof ScanningActivity) {
            final ScanningActivity scanningActivity = (ScanningActivity) activity;
            scanViewModel.trackEarnMoreOffers();
            // Ends scanning with a result that asks for the cash back notifications destination.
            scanningActivity.finishWithResult(DeepLinkDestination.NOTIFICATIONS_CASH_BACK);
        }
    }
}
