/*
 * Inflates the limit layout and fills its title, description and close button with translated
 * texts from getTranslatedText2. The close button calls finishFlow(false), and the screen title is
 * the name the two-factor view model gives this fragment. Each resume reports the reached limit
 * through trackLimitReached(true).
 */
package com.evriren.pgapp.pgapplication.ui.twofactorauth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pg.clubpampers.android.pl.R;

/**
 * Shown when no more codes or number changes are allowed. Closing it ends the flow.
 */
public class NumberUpdateLimitExceededFragment extends TwoFactorAuthBaseFragment {

    public static NumberUpdateLimitExceededFragment newInstance() {
        return new NumberUpdateLimitExceededFragment();
    }

    @Override
    public String getTitle3() {
        return twoFactorAuthViewModel.getScreenName(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.number_update_limit_exceeded_fragment, container, false);
        ((TextView) view.findViewById(R.id.limitExceededTitle))
                .setText(getTranslatedText2("two_factor_auth_error_dialog_request_code_limit_exceeded_title"));
        ((TextView) view.findViewById(R.id.limitExceededDescription))
                .setText(getTranslatedText2("two_factor_auth_error_dialog_request_code_limit_exceeded_description"));
        TextView close = view.findViewById(R.id.limitExceededCloseButton);
        close.setText(getTranslatedText2("common_close"));
        // Closing goes straight to finishFlow(false), with no exit confirmation first.
        close.setOnClickListener(v -> finishFlow(false));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so coming back to this screen from the background reports the
        // limit again.
        viewModel.trackLimitReached(true);
    }
}
