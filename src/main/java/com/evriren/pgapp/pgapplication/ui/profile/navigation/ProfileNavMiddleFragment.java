/*
 * Shows the middle section of the profile navigation, a set of navigation items whose setup and
 * click behaviour come from BaseProfileNavFragment. Views are bound when the layout is inflated,
 * and three items are configured once the view exists. The biometric sign-in item's text and
 * visibility are refreshed on every resume. Each click handler forwards to a base-class action.
 */
package com.evriren.pgapp.pgapplication.ui.profile.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evriren.pgapp.pgapplication.ui.common.components.PgNavigationItem;
import com.pg.clubpampers.android.pl.R;

public class ProfileNavMiddleFragment extends BaseProfileNavFragment {

    @BindView(R.id.profileNavActivateFIDSignIn)
    PgNavigationItem profileNavActivateFIDSignIn;

    @BindView(R.id.profileNavCharityDonationsItem)
    PgNavigationItem profileNavCharityDonationsItem;

    @BindView(R.id.profileNavExplorePampersItem)
    PgNavigationItem profileNavExplorePampersItem;

    @BindView(R.id.profileNavProductAndPointsItem)
    PgNavigationItem profileNavProductAndPointsItem;

    public static ProfileNavMiddleFragment newInstance() {
        return new ProfileNavMiddleFragment();
    }

    @Override
    public String getTitle3() {
        return null;
    }

    /**
     * Runs from onViewCreated, after ButterKnife has filled the fields in onCreateView; calling it
     * earlier would pass null items.
     */
    private void setupNavigationItems() {
        bindExplorePampersItem(profileNavExplorePampersItem);
        bindProductAndPointsItem(profileNavProductAndPointsItem);
        bindCharityDonationsItem(profileNavCharityDonationsItem);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.profile_nav_middle_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.profileNavCharityDonationsItem)
    void onProfileNavCharityDonationsItemClicked() {
        // The clicked item is passed along here, unlike the other handlers, which call base-class
        // actions with no arguments.
        onCharityDonationsClicked(profileNavCharityDonationsItem);
    }

    @OnClick(R.id.profileNavExplorePampersItem)
    void onProfileNavExplorePampersItemClicked() {
        openExplorePampers();
    }

    @OnClick(R.id.profileNavActivateFIDSignIn)
    void onProfileNavFIDSignInClicked() {
        onActivateBiometricsClicked();
    }

    @OnClick(R.id.profileNavProductAndPointsItem)
    void onProfileNavProductAndPointsItemClicked() {
        openProductsAndPoints();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Done on each resume rather than once at view creation, so the biometric item reflects
        // current state whenever the section comes back into view.
        refreshBiometricsItemText();
        bindItemVisibility(profileNavActivateFIDSignIn);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupNavigationItems();
    }

    @Override
    protected PgNavigationItem getBiometricsItem() {
        // Lets the base class reach the biometric item without knowing this layout.
        return profileNavActivateFIDSignIn;
    }

}
