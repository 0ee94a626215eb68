/*
 * Feed section that shows the cash back promo card from the stub_cash_back_next_action_card layout
 * and has no section title. Once its view exists it reports a CASH_BACK_PROMO entry point to the
 * feed view model. Its details button notifies the view model and switches the home screen to its
 * notifications tab.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.nextactioncard;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.OnClick;

import com.evriren.pgapp.pgapplication.ui.home.HomeActivity;
import com.evriren.pgapp.pgapplication.ui.home.feed.FeedBaseFragment;
import com.evriren.pgapp.pgapplication.ui.uiutilities.EntryPoint;
import com.pg.clubpampers.android.pl.R;

public class CashBackPromoBestNextActionCardFragmentSection extends FeedBaseFragment {

    private void trackPromoImpression() {
        feedViewModel.getEntryPointEvent().postValue(EntryPoint.CASH_BACK_PROMO);
    }

    @Override
    public String getSectionTitle() {
        return null;
    }

    @OnClick(R.id.i_want_details_button)
    void iWantDetailsButtonClick() {
        FragmentActivity activity = getActivity();
        // A detached fragment has no activity, so the click is dropped; otherwise the host must be
        // a HomeActivity or the cast below throws.
        if (activity == null) {
            return;
        }

        feedViewModel.onCashBackDetailsClicked();
        ((HomeActivity) activity).openNotificationsTab(1);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Posting defers the tracking until the view's message queue runs it, after onViewCreated
        // has returned.
        view.post(this::trackPromoImpression);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.stub_cash_back_next_action_card;
    }
}
