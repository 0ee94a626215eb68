/*
 * Shared base for the cash back scan success screens. It holds the bound got-it button,
 * add-more-code button and earned-points text, and handles their clicks. Close and got-it both end
 * the activity, while add-more-code moves on to the next scan step.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.scanning.CodeScanningBaseFragment;
import com.pg.clubpampers.android.pl.R;

abstract class CashBackScanBaseFragment extends CodeScanningBaseFragment {

    @BindView(R.id.gotItButton)
    TranslationButton gotItButton;

    @BindView(R.id.addMoreCodeButton)
    TranslationButton addMoreCodeButton;

    @BindView(R.id.pointsEarnedTextView)
    TextView pointsEarnedTextView;

    @OnClick(R.id.closeIcon)
    void onClickCloseButton() {
        finishActivity();
    }

    @OnClick(R.id.addMoreCodeButton)
    void onClickAddMoreCodeButtonClick() {
        navigateToNextScanStep();
    }

    @OnClick(R.id.gotItButton)
    void onClickGotItButton() {
        finishActivity();
    }

    /**
     * Needs the views already bound, so subclasses call it after ButterKnife.bind. Points are
     * shown as a plain number: 25 earned points displays "25".
     */
    void bindPointsView() {
        pointsEarnedTextView.setText(String.valueOf(scanViewModel.getEarnedPoints()));
        addMoreCodeButton.setText(getTranslatedText("code_scanning_thankyou_cashback_secondary_button"));
    }
}
