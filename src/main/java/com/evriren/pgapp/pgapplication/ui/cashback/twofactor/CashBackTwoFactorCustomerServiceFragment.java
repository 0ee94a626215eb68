/*
 * A screen with one call-to-action, whose tap is forwarded to viewModel3.onCustomerServiceClicked.
 * onCreateView inflates and binds the layout, which attaches that tap handler through the matching
 * view binding, and wires refresh and back-key handling. onViewCreated then sets up the header
 * listeners, and each onResume reports a screen view. The title and the tracking both take their
 * screen name from viewModel3.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.twofactor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evriren.pgapp.pgapplication.ui.cashback.CashBackFlowBaseFragment;
import com.pg.clubpampers.android.pl.R;

public class CashBackTwoFactorCustomerServiceFragment extends CashBackFlowBaseFragment {

    public static CashBackTwoFactorCustomerServiceFragment newInstance() {
        return new CashBackTwoFactorCustomerServiceFragment();
    }

    @Override
    public String getTitle3() {
        return viewModel3.screenNameOf(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.cash_back_two_factor_customer_service_fragment, container, false);
        // Binding must happen before the view is returned, so the CTA listener exists before the
        // user can tap.
        ButterKnife.bind(this, v);
        observeRefreshEvents();
        setupBackKeyListener(v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The header's listeners need the fragment's view, which exists only once onCreateView has
        // returned it.
        setupClickListeners();
    }

    @OnClick(R.id.cashBackCustomerServiceCTA)
    void cashBackCustomerServiceCTAClicked() {
        viewModel3.onCustomerServiceClicked();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel3.trackScreenViewed(this);
    }
}
