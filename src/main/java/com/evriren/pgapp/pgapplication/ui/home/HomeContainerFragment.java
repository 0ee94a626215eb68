/*
 * Fragment that fills its container view with one child fragment, chosen in onActivityCreated. If
 * the activity's HomeViewModel has the offer tab enabled and offerShown is false, it tracks the
 * offers tab and shows the offer section. Otherwise it observes cashback eligibility and swaps in
 * an offer container for true, or the notification list for anything else.
 */
package com.evriren.pgapp.pgapplication.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.OfferContainerSectionBaseFragment;
import com.evriren.pgapp.pgapplication.ui.common.BaseFragment;
import com.evriren.pgapp.pgapplication.ui.notification.NotificationFragment;
import com.evriren.pgapp.pgapplication.viewmodels.HomeViewModel;
import com.pg.clubpampers.android.pl.R;

import javax.inject.Inject;

public class HomeContainerFragment extends BaseFragment {

  @Inject
  HomeViewModel.HomeViewModelFactory viewModelFactory;

  private static final String KEY_OFFER_SHOWN = "offerShown";

  /**
   * This is set through the factory or the setter and kept in the saved instance state, so a
   * fragment the system recreates reads it back.
   */
  private boolean offerShown = false;

  public static Fragment newInstance() {
    return new HomeContainerFragment();
  }

  public static Fragment newInstanceWithOffer(boolean offerShown) {
    HomeContainerFragment homeContainerFragment = new HomeContainerFragment();
    homeContainerFragment.setOfferShown(offerShown);
    return homeContainerFragment;
  }

  /**
   * Also false for an empty container, since a null fragment fails instanceof.
   */
  private boolean hasOfferFragment() {
    Fragment currentFragment = getChildFragmentManager().findFragmentById(R.id.fragmentContainer);
    return currentFragment instanceof OfferContainerSectionBaseFragment;
  }

  @Nullable
  @Override
  public String getTitle3() {
    return null;
  }


  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Restores the flag after recreation, keeping the current value if the key is absent.
    if (savedInstanceState != null) {
      offerShown = savedInstanceState.getBoolean(KEY_OFFER_SHOWN, offerShown);
    }
    // Scoped to the activity, so this is the same HomeViewModel instance that other callers get
    // from that activity's ViewModelProvider.
    HomeViewModel viewModel = new ViewModelProvider(requireActivity(),
        viewModelFactory ).get(HomeViewModel.class);

    if (viewModel.isOfferTabEnabled() && !offerShown ) {
      viewModel.trackOffersTab();
      // After recreation the child manager restores the offer section by itself, so replacing it
      // again would throw away the restored instance.
      if (!hasOfferFragment()) {
        replaceContainerFragment(OfferContainerSectionBaseFragment.newInstance());
      }
    } else {
      // Observed on the view lifecycle, so updates stop when the view is destroyed; every emission
      // replaces the child fragment again.
      viewModel.getCashbackOffers().observe(getViewLifecycleOwner(), eligibility -> showOfferOrNotifications((Boolean) eligibility));
    }

  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_container, container, false);
  }

  private void showOfferOrNotifications(Boolean eligibility) {
    // Example: true shows the offer container, while false or null shows notifications.
    if (Boolean.TRUE.equals(eligibility)) {
      replaceContainerFragment(OfferContainerFragment.newInstance());
    } else {
      replaceContainerFragment(NotificationFragment.newInstance(false));
    }
  }

  /**
   * Uses commit(), which carries out the replace later on the main thread rather than at once.
   */
  private void replaceContainerFragment(BaseFragment fragment) {
    FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
    fragmentTransaction.replace(R.id.fragmentContainer, fragment);
    fragmentTransaction.commit();
  }


  public void setOfferShown(boolean b) {
    offerShown = b;
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putBoolean(KEY_OFFER_SHOWN, offerShown);
  }
}
