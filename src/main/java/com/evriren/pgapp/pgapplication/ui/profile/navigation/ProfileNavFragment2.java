/*
 * Base for profile-navigation fragments. onCreate builds a ProfileNavViewModel from the injected
 * factory, each profile from getLiveData is passed to the subclass's onProfileReceived, and
 * navigation requests go to a hosting ProfileNavActivity. ProfileNavFragmentInjector must set the
 * factory field before onCreate runs.
 */
package com.evriren.pgapp.pgapplication.ui.profile.navigation;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.evriren.pgapp.api.models.Profile;
import com.evriren.pgapp.pgapplication.ui.common.BaseFragment;
import com.evriren.pgapp.pgapplication.ui.home.DeepLinkDestination;

import javax.inject.Inject;

public abstract class ProfileNavFragment2 extends BaseFragment {

    @Inject
    ProfileNavViewModel.ProfileNavViewModelFactory viewModelFactory27;

    protected ProfileNavViewModel viewModel16;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the view model outlives configuration changes but is not
        // shared with sibling fragments.
        viewModel16 = new ViewModelProvider(this, viewModelFactory27).get(ProfileNavViewModel.class);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observing with the view lifecycle owner stops delivery once the view is destroyed. Each
        // emission is cast to Profile before it reaches the subclass.
        getLiveData(false, true, true).observe(getViewLifecycleOwner(), profile -> onProfileReceived((Profile) profile));
    }

    protected abstract void onProfileReceived(final Profile profile);

    protected void navigateTo(final DeepLinkDestination deepLinkDestination) {
        // Under any other host activity, this method does nothing.
        if (getHostActivity() instanceof ProfileNavActivity) {
            // NOTIFICATIONS_CASH_BACK skips onNavigationRequested but is still passed to
            // handleNavAction.
            if (deepLinkDestination != DeepLinkDestination.NOTIFICATIONS_CASH_BACK) {
                viewModel16.onNavigationRequested();
            }

            ((ProfileNavActivity) getHostActivity()).handleNavAction(deepLinkDestination);
        }
    }

}
