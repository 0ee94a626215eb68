/*
 * Screen for asking for another verification code. It displays the profile's SMS phone number and
 * offers two buttons: one forwards to viewModel3.onContactSupport and the other to
 * viewModel3.onResendCode. Views are bound in onCreateView. onActivityCreated runs after that,
 * sets the header listeners and starts observing the profile data that fills in the phone number.
 * Every resume records a screen view.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.twofactor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evriren.pgapp.api.models.Profile;
import com.evriren.pgapp.pgapplication.ui.cashback.CashBackFlowBaseFragment;
import com.pg.clubpampers.android.pl.R;

public class CashBackTwoFactorSendCodeAgainFragment extends CashBackFlowBaseFragment {

    /**
     * Filled in by the view binding during onCreateView; it is null before then.
     */
    @BindView(R.id.cashBackSendCodeAgainPhoneNumber)
    TextView cashBackSendCodeAgainPhoneNumber;

    public static CashBackTwoFactorSendCodeAgainFragment newInstance() {
        return new CashBackTwoFactorSendCodeAgainFragment();
    }

    @Override
    public String getTitle3() {
        return viewModel3.screenNameOf(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.cash_back_two_factor_send_code_again_fragment,container,false);
        ButterKnife.bind(this,v);
        setupBackKeyListener(v);
        return v;
    }

    @OnClick(R.id.cashBackSendCodeAgainNewPhoneNumberBtn)
    void onCashBackSendCodeAgainNewPhoneNumberBtnClicked() {
        viewModel3.onContactSupport();
    }

    @OnClick(R.id.cashBackSendCodeAgainSendCodeAgainBtn)
    void onCashBackSendCodeAgainSendCodeAgainBtnClicked() {
        viewModel3.onResendCode();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The header's listeners need the fragment's view, which exists only once onCreateView has
        // returned it.
        setupClickListeners();

        // Observed with the view's lifecycle, so updates stop once the view is destroyed and never
        // reach an unbound TextView; each value is cast to Profile, so a value of any other type
        // fails here with a ClassCastException.
        getLiveData(true,true,true).observe(getViewLifecycleOwner(), dataResponse -> showPhoneNumber((Profile) dataResponse));
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel3.trackScreenViewed(this);
    }

    private void showPhoneNumber(Profile profile) {
        // Shows the number exactly as the profile holds it; unlike the verification screen, no
        // translated text surrounds it.
        cashBackSendCodeAgainPhoneNumber.setText(profile.getSmsPhoneNumber());
    }
}
