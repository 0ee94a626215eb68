/*
 * Shows the lower profile menu. onCreateView binds the views with ButterKnife. onViewCreated then
 * applies remote flags from viewModel16 and sharedViewModel to each item's visibility, sets the
 * version text, prepares the switch, and finally sets accessibility descriptions. Most clicks call
 * navigateTo with a deep-link destination. The privacy settings item instead requests SSO and
 * observes two LiveData streams, one for the consent result and one for the benefits state.
 */
package com.evriren.pgapp.pgapplication.ui.profile.navigation;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evriren.pgapp.api.models.Profile;
import com.evriren.pgapp.pgapplication.ui.Outcome;
import com.evriren.pgapp.pgapplication.ui.OneTrustSdkResponse;
import com.evriren.pgapp.pgapplication.ui.common.BaseActivity;
import com.evriren.pgapp.pgapplication.ui.common.components.PgNavigationItem;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.home.DeepLinkDestination;
import com.evriren.pgapp.pgapplication.utilities.ViewUtils;
import com.evriren.pgapp.pgapplication.utilities.extensions.ViewExtensions;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.pg.analytics.consent.ConsentManager;
import com.pg.clubpampers.android.pl.R;

/**
 * Lower part of the profile menu: terms, privacy, legal, version and the Jalvibex switch. Visibility
 * of each item comes from remote flags.
 */
public class ProfileNavBottomFragment extends ProfileNavFragment2 {

	/**
	 * Only ever made visible here when the flag is on. Otherwise it keeps the visibility set in
	 * the layout.
	 */
	@BindView(R.id.profileNavAdditionalSecurity)
	PgNavigationItem profileNavAdditionalSecurity;
	@BindView(R.id.profileNavJalvibexSwitch)
	SwitchMaterial profileNavJalvibexSwitch;
	@BindView(R.id.profileNavChangeEmail)
	TextView profileNavChangeEmail;
	@BindView(R.id.profileNavLegalMentions)
	TranslationTextView profileNavLegalMentions;
	@BindView(R.id.profileNavPGTermsItem)
	TranslationTextView profileNavPGTermsItem;
	@BindView(R.id.profileNavPampersTermsItem)
	TranslationTextView profileNavPampersTermsItem;
	@BindView(R.id.profileNavPersonalLinkInfoItem)
	TextView profileNavPersonalLinkInfoItem;
	@BindView(R.id.profileNavPrivacyChoice)
	TextView profileNavPrivacyChoice;
	@BindView(R.id.profileNavPrivacyItem)
	TranslationTextView profileNavPrivacyItem;
	@BindView(R.id.profileNavPrivacyNoticeItem)
	TranslationTextView profileNavPrivacyNoticeItem;
	@BindView(R.id.profileNavVersionTextView)
	TextView profileNavVersionTextView;

	private void dismissDialog(Dialog dialog) {
		// Runs from the posted callback, so the loading dialog is shown before startJalvibex runs.
		// The dialog is then dismissed.
		sharedViewModel.activateBenefits();
		dialog.dismiss();
	}

	/**
	 * Checking shows a loading dialog and defers activation to the button's message queue.
	 * Unchecking disables at once, without a dialog.
	 */
	private void onJalvibexToggled(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			Dialog dialog = ViewUtils.createLoadingDialog(buttonView.getContext(), getTranslatedText2("jalvibex_enabling"));
			dialog.show();
			// The lambda captures the dialog, so the same instance is dismissed after
			// activateBenefits returns.
			buttonView.post(() -> dismissDialog(dialog));
		} else {
			sharedViewModel.disableJalvibex();
		}
	}

	/**
	 * The host screen is closed before either branch. Any status other than FAILURE is handled as
	 * success and opens the privacy screen.
	 */
	private void onConsentResult(OneTrustSdkResponse oneTrustSdkResponse) {
		closeHostScreen();
		if (oneTrustSdkResponse.getOtResponseStatus() == Outcome.FAILURE) {
			sharedViewModel.getProfileCache().showErrorDialog(getChildFragmentManager());
		} else {
			sharedViewModel.openPrivacyScreen(getActivity());
		}
	}

	/**
	 * The emitted value is ignored; the consent flag is read from the profile cache at the moment
	 * of emission.
	 */
	private void recordConsent(Void unused) {
		ConsentManager.INSTANCE.applyConsent(sharedViewModel.getProfileCache().isConsentGiven());
	}

	private static String getDialogTag() {
		return "used_id_dialog";
	}

	/**
	 * Each description is the translated label, a comma and the translated button role, so screen
	 * readers announce the item as a button. The version entry uses the raw app version instead of
	 * a translation key.
	 */
	private void updateContentDescriptions() {
		profileNavPrivacyItem.setContentDescription(getTranslatedText2("menu_pampers_profile_privacy_setting") + ", " + getTranslatedText2("axe_role_button"));
		profileNavPrivacyChoice.setContentDescription(getTranslatedText2("menu_pampers_your_privacy_choices") + ", " + getTranslatedText2("axe_role_button"));
		profileNavPGTermsItem.setContentDescription(getTranslatedText2("menu_pg_terms") + ", " + getTranslatedText2("axe_role_button"));
		profileNavChangeEmail.setContentDescription(getTranslatedText2("menu_pampers_change_email") + ", " + getTranslatedText2("axe_role_button"));
		profileNavPampersTermsItem.setContentDescription(getTranslatedText2("menu_pampers_terms") + ", " + getTranslatedText2("axe_role_button"));
		profileNavPrivacyNoticeItem.setContentDescription(getTranslatedText2("menu_privacy_notice") + ", " + getTranslatedText2("axe_role_button"));
		profileNavPersonalLinkInfoItem.setContentDescription(getTranslatedText2("menu_pampers_do_not_sell_my_personal_info") + ", " + getTranslatedText2("axe_role_button"));
		profileNavLegalMentions.setContentDescription(getTranslatedText2("menu_pampers_legal_mentions") + ", " + getTranslatedText2("axe_role_button"));
		profileNavVersionTextView.setContentDescription(viewModel16.getAppVersion() + ", " + getTranslatedText2("axe_role_button"));
	}

	private void setupJalvibexSwitch() {
		profileNavJalvibexSwitch.setText(getTranslatedText2("jalvibex_enable_profile_option"));
		// Visibility comes from sharedViewModel, while the checked state comes from the stored
		// bug-reporting preference.
		profileNavJalvibexSwitch.setVisibility(sharedViewModel.isJalvibexVisible() ? View.VISIBLE : View.GONE);
		profileNavJalvibexSwitch.setChecked(preferences.isBugReportingEnabled());
		// The listener is attached after setChecked, so restoring the saved state does not call
		// onJalvibexToggled.
		profileNavJalvibexSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onJalvibexToggled(buttonView, isChecked));
	}

	public static ProfileNavBottomFragment newInstance() {
		return new ProfileNavBottomFragment();
	}

	/**
	 * This fragment supplies no title.
	 */
	@Override
	public String getTitle3() {
		return null;
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		View view = layoutInflater.inflate(R.layout.profile_nav_bottom_fragment, viewGroup, false);
		// Binding here fills the @BindView fields that onViewCreated uses; without it they would
		// be null.
		ButterKnife.bind(this, view);
		return view;
	}

	@OnClick(R.id.profileNavAdditionalSecurity)
	void onProfileNavAdditionalSecurityItemClicked() {
		navigateTo(DeepLinkDestination.SET_ADDITIONAL_SECURITY);
	}

	@OnClick(R.id.profileNavChangeEmail)
	void onProfileNavChangeEmailItemClicked() {
		navigateTo(DeepLinkDestination.CHANGE_EMAIL_LINK);
	}

	@OnClick(R.id.profileNavHelpItem)
	void onProfileNavHelpItemClicked() {
		navigateTo(DeepLinkDestination.HELP);
	}

	@OnClick(R.id.profileNavLegalMentions)
	void onProfileNavLegalMentionsItemClicked() {
		pushFragment(LegalMentionsListFragment.newInstance());
	}

	@OnClick(R.id.profileNavPGTermsItem)
	void onProfileNavPGTermsItemClicked() {
		navigateTo(DeepLinkDestination.PG_TERMS);
	}

	@OnClick(R.id.profileNavPampersTermsItem)
	void onProfileNavPampersTermsItemClicked() {
		navigateTo(DeepLinkDestination.PAMPERS_TERMS);
	}

	@OnClick(R.id.profileNavPrivacyChoice)
	void onProfileNavPrivacyChoiceItemClicked() {
		navigateTo(DeepLinkDestination.PRIVACY_CHOICE);
	}

	@OnClick(R.id.profileNavPrivacyItem)
	void onProfileNavPrivacyItemClicked() {
		// SSO is requested first. Both observers use the view lifecycle owner, so they stop when
		// the view is destroyed.
		requestSso();
		sharedViewModel.copyProfileCacheState().observe(getViewLifecycleOwner(), oneTrustSdkResponse -> onConsentResult((OneTrustSdkResponse) oneTrustSdkResponse));
		sharedViewModel.getBenefitsState().observe(getViewLifecycleOwner(), aVoid -> recordConsent((Void) aVoid));
	}

	@OnClick(R.id.profileNavPrivacyNoticeItem)
	void onProfileNavPrivacyNoticeItemClicked() {
		navigateTo(DeepLinkDestination.PRIVACY);
	}

	@OnClick(R.id.profileNavPersonalLinkInfoItem)
	void onProfileNavProfileNavPersonalLinkInfoItemClicked() {
		navigateTo(DeepLinkDestination.PERSONAL_INFO_LINK);
	}

	/**
	 * Profile updates do not change anything in this fragment.
	 */
	@Override
	protected void onProfileReceived(Profile profile) {

	}

	@Override
	public void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);
		// The privacy choice icon is added only when its flag is on, while the item's visibility
		// is handled separately below.
		if (viewModel16.isAdditionalSecurityEnabled()) {
			profileNavAdditionalSecurity.setVisibility(View.VISIBLE);
		}
		if (viewModel16.isPrivacyChoiceEnabled()) {
			profileNavPrivacyChoice.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_privacy_choice, 0);
		}
		ViewExtensions.setVisibilityFlags(profileNavPersonalLinkInfoItem, viewModel16.isPersonalInfoLinkEnabled(), false);
		ViewExtensions.setVisibilityFlags(profileNavChangeEmail, viewModel16.isChangeEmailEnabled(), false);
		ViewExtensions.setVisibilityFlags(profileNavPrivacyChoice, viewModel16.isPrivacyChoiceVisible(), false);
		ViewExtensions.setVisibilityFlags(profileNavLegalMentions, viewModel16.isLegalMentionsEnabled(), false);
		// These three items are only ever hidden by their flags and otherwise keep the layout's
		// visibility.
		if (viewModel16.isPgTermsHidden()) {
			profileNavPGTermsItem.setVisibility(View.GONE);
		}
		if (viewModel16.isPampersTermsHidden()) {
			profileNavPampersTermsItem.setVisibility(View.GONE);
		}
		if (viewModel16.isPrivacyNoticeHidden()) {
			profileNavPrivacyNoticeItem.setVisibility(View.GONE);
		}
		// The privacy settings item follows the OneTrust flag on the profile cache rather than
		// viewModel16.
		ViewExtensions.setVisibilityFlags(profileNavPrivacyItem, sharedViewModel.getProfileCache().isOneTrustEnabled(), false);
		profileNavVersionTextView.setText(viewModel16.getAppVersion());
		// The switch is set up after the other views so that its listener is attached last, and
		// content descriptions are applied once everything is configured.
		setupJalvibexSwitch();
		updateContentDescriptions();
	}

	/**
	 * Does nothing unless the host activity is a BaseActivity; the dialog tag is supplied lazily
	 * through the lambda.
	 */
	@OnClick(R.id.profileNavVersionTextView)
	void onprofileNavVersionTextViewClicked() {
		if (getActivity() instanceof BaseActivity) {
			((BaseActivity) getActivity()).fetchProfileAndShow(() -> getDialogTag());
		}
	}
}
