/*
 * Shows the introduction screen of two-factor setup, with a continue button and an optional skip
 * button. On creation it binds the views, fills the texts (AFTER_SCAN has its own block, every
 * other flow gets the default one) and hides skip when the view model reports it unavailable.
 * Continue logs the tap with the flow type and pushes the number-entry screen. Skip tells the view
 * model, sets userHasSkipped, ends the flow and finishes the host activity.
 */
package com.evriren.pgapp.pgapplication.ui.twofactorauth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public class TwoFactorAuthGuideFragment extends TwoFactorAuthBaseFragment {

    @BindView(R.id.skipForNowBtn)
    TranslationButton skipForNowBtn;

    @BindView(R.id.continueBtn)
    TranslationButton continueBtn;

    @BindView(R.id.guidePageTitleTextView)
    TranslationTextView guidePageTitleTextView;

    @BindView(R.id.guideDescriptionTextView)
    TranslationTextView guideDescriptionTextView;

    private void bindDefaultContent() {
        bindPage(getContentProvider().getGuideDefaultContent());
    }

    private void bindAfterScanContent() {
        bindPage(getContentProvider().getGuideAfterScanContent());
    }

    private void bindContent() {
        switch (getFlowType()) {
            case AFTER_SCAN:
                bindAfterScanContent();
                break;
            case VERIFY_EMAIL:
            case NEW_DEVICE:
            case AFTER_EMAIL_REGISTRATION:
            case AFTER_EMAIL_SIGN_IN:
            case AFTER_SOCIAL_REGISTRATION:
            case AFTER_SOCIAL_SIGN_IN:
            case TWO_FA_ENFORCED:
            case REWARD_REDEEM:
            default:
                bindDefaultContent();
        }
    }

    /**
     * Only the skip label goes through getTranslatedText2; the other texts are set as the content
     * block supplies them.
     */
    private void bindPage(TwoFactorAuthScreenContent content) {
        guidePageTitleTextView.setText(content.getTitle());
        guideDescriptionTextView.setText(content.getDescription());
        continueBtn.setText(content.getPrimaryButtonText());
        skipForNowBtn.setText(getTranslatedText2(content.getSecondaryButtonText()));
    }

    /**
     * Only ever hides the button, so when skip is available its visibility is whatever the layout
     * declares.
     */
    private void hideSkipIfRequired() {
        if (!twoFactorAuthViewModel.isSkipAvailable()) {
            skipForNowBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public String getTitle3() {
        return twoFactorAuthViewModel.getScreenName(this);
    }

    /**
     * The view model hears of the skip before the flag is set and finishFlow(false) runs; the
     * activity is finished last.
     */
    @OnClick(R.id.skipForNowBtn)
    void onClickSkipForNowClick() {
        twoFactorAuthViewModel.handleFlowSkipAction();
        userHasSkipped = true;
        finishFlow(false);
        finishActivity();
    }

    @OnClick(R.id.continueBtn)
    void onContinueBtnClick() {
        twoFactorAuthViewModel.trackLearnMoreClick(getFlowType());
        pushFragment(TwoFactorAuthNumberEntryFragment.newInstance());
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View itemView = inflater.inflate(R.layout.two_factor_auth_guide_fragment, container, false);
        ButterKnife.bind(this, itemView);
        bindContent();
        hideSkipIfRequired();
        return itemView;
    }


    @Override
    public void onResume() {
        super.onResume();
        twoFactorAuthViewModel.trackFragmentShown(this);
    }

}
