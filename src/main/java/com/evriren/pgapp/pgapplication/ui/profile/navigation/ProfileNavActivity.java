/*
 * Hosts the profile menu as a single-fragment container and is launched for a result. Static start
 * methods attach a currency extra under one key and open the screen with slide animations.
 * createFragmentAt obtains the view model and picks which menu fragment to show. handleNavAction
 * returns a deep-link code to the caller and closes the activity.
 */
package com.evriren.pgapp.pgapplication.ui.profile.navigation;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evriren.pgapp.pgapplication.ui.common.ContainerActivity;
import com.evriren.pgapp.pgapplication.ui.home.DeepLinkDestination;
import com.pg.clubpampers.android.pl.R;

import javax.inject.Inject;

public class ProfileNavActivity extends ContainerActivity {

	/**
	 * Intent extra key. Its value is read back in getInitialFragment as the selected currency.
	 */
	private static final String PROFILE_NAV_DESTINATION = "profile_nav_destination";
	@Inject
	ProfileNavViewModel.ProfileNavViewModelFactory viewModelFactory;
	private ProfileNavViewModel viewModel;

	private void finishActivity() {
		finish();
	}

	/**
	 * Requires viewModel to be set, which createFragmentAt does first. When the flag is on, the
	 * currency extra is never read.
	 */
	private Fragment getInitialFragment() {
		if (viewModel.isValueRevolutionEnabled()) {
			return ProfileNavValueRevolutionFragment.newInstance();
		}
		if (getIntent() != null) {
			viewModel.setSelectedCurrency(getIntent().getStringExtra(PROFILE_NAV_DESTINATION));
		}
		return ProfileNavCbFragment.newInstance();
	}

	public static void start(FragmentActivity activity, int requestCode) {
		// Passes an empty string as the currency extra, unlike the CASH and POINTS variants.
		launch(activity, requestCode, "");
	}

	public static void startWithCash(FragmentActivity activity, int requestCode) {
		launch(activity, requestCode, "CASH");
	}

	/**
	 * CLEAR_TOP and CLEAR_TASK are set together, and the caller receives the result through
	 * startActivityForResult with the given request code.
	 */
	private static void launch(FragmentActivity activity, int requestCode, String selectedCurrency) {
		Intent intent = new Intent(activity, ProfileNavActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.putExtra(PROFILE_NAV_DESTINATION, selectedCurrency);
		activity.startActivityForResult(intent, requestCode);
		activity.overridePendingTransition(R.anim.anim_enter_slide_in, R.anim.anim_enter_slide_out);
	}

	public static void startWithPoints(FragmentActivity activity, int requestCode) {
		launch(activity, requestCode, "POINTS");
	}

	@Override
	protected Fragment createFragmentAt(int position) {
		// The view model is created here, before either fragment branch, because
		// getInitialFragment reads it.
		viewModel = new androidx.lifecycle.ViewModelProvider(this, viewModelFactory).get(ProfileNavViewModel.class);
		// Only the CASH menu type goes through getInitialFragment; every other type gets
		// ProfileNavFragment.
		if (viewModel.getProfileMenuType() == RewardCurrencyType.CASH) {
			return getInitialFragment();
		}
		return ProfileNavFragment.newInstance();
	}

	/**
	 * The destination's code becomes the result code seen by the caller's onActivityResult.
	 */
	public void handleNavAction(DeepLinkDestination deepLinkDestination) {
		setResult(deepLinkDestination.getCode());
		finishActivity();
	}
}
