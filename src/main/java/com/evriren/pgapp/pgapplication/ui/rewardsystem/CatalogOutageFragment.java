/*
 * Shows an outage screen under the shared reward-point header. onCreateView inflates the layout,
 * binds views and, only when hosted by HomeActivity, obtains a HomeViewModel through the injected
 * factory; that view model supplies the outage key returned as the third title and records a
 * tracking event on each resume. Instances made through newInstanceWithBackButton are flagged as
 * home instances, and for those onViewCreated hides the back arrow.
 */
package com.evriren.pgapp.pgapplication.ui.rewardsystem;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evriren.pgapp.pgapplication.ui.common.RewardPointHeaderFragment;
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity;
import com.evriren.pgapp.pgapplication.viewmodels.HomeViewModel;
import com.pg.clubpampers.android.pl.R;

import javax.inject.Inject;

public class CatalogOutageFragment extends RewardPointHeaderFragment {

    private HomeViewModel viewModel;

    @Inject
    HomeViewModel.HomeViewModelFactory viewModelFactory;

    @BindView(R.id.imgBack)
    AppCompatImageView backButton;

    public static CatalogOutageFragment newInstanceWithBackButton() {
        CatalogOutageFragment fragment = CatalogOutageFragment.newInstance();
        fragment.setHomeInstance(true);
        return fragment;
    }

    public static CatalogOutageFragment newInstance() {
        CatalogOutageFragment fragment = new CatalogOutageFragment();

        return fragment;
    }

    @Override
    protected String getHeaderScreenName() {
        return getTranslatedText("redemption_reward_screen_title");
    }

    @Override
    public String getTitle3() {
        return viewModel.getOutageKey();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.catalog_outage_fragment, container, false);
        ButterKnife.bind(this, view);
        if (getActivity() instanceof HomeActivity) {
            // The view model is scoped to this fragment, so it lives as long as the fragment does;
            // outside HomeActivity viewModel stays null.
            viewModel = new ViewModelProvider(this, viewModelFactory)
                    .get(HomeViewModel.class);
        }

        return view;

    }

    @Override
    public void onResume() {
        super.onResume();
        // viewModel is null when the host is not HomeActivity, and then no tracking happens.
        if (viewModel != null) {
            viewModel.trackOutageScreen();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // backButton was bound in onCreateView, which runs before this callback.
        if (isHomeInstance) {
            backButton.setVisibility(View.GONE);
        }
    }

}
