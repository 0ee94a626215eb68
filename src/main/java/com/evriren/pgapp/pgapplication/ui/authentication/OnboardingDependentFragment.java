/*
 * Runs the onboarding step where the user lists children's birthdays. After the view is created, a
 * profile is fetched, and its dependents are turned into DependentState items that the adapter
 * shows and edits. The adapter then calls showDependentState or showNoDependentState back on this
 * fragment. Continue disables its button, fetches the profile again, merges the profile's
 * dependents with the adapter's edited list and saves the profile. When the response arrives, it
 * re-enables the button and either finishes onboarding or reports the error. The registration flag
 * travels through fragment arguments and is passed to the view model on every resume.
 */
package com.evriren.pgapp.pgapplication.ui.authentication;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evriren.pgapp.api.models.Dependent;
import com.evriren.pgapp.api.models.Profile;
import com.evriren.pgapp.api.services.ApiResponse;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.profile.DependentState;
import com.pg.clubpampers.android.pl.R;

import java.util.List;

import javax.inject.Inject;

public class OnboardingDependentFragment extends BaseAuthenticationFragment
        implements OnboardingDependentView {

    @BindView(R.id.onboardingDependentTitle) TranslationTextView onboardingDependentTitle;
    @BindView(R.id.onboardingDependentRational) TranslationTextView onboardingDependentRational;
    @BindView(R.id.onboardingDependentRecyclerView) RecyclerView onboardingDependentRecyclerView;
    @Inject OnboardingDependentAdapter adapter;
    @BindView(R.id.onboardingDependentContinueButton) TranslationButton onboardingDependentContinueButton;
    //flag set when onboarding is reached from registration
    private boolean isFromRegistration = false;

    private void showDependents(final Profile profile) {
        List<Dependent> dependents = profile.getDependents();
        List<DependentState> dependentViewModels = viewModel.toDependentViewModels(dependents);
        adapter.setDependents(dependentViewModels);
    }

    private void setupContinueButton() {
        bindTapAction(onboardingDependentContinueButton, this::onContinueClick);
    }

    public static OnboardingDependentFragment newInstance() {
        return newInstanceWithRegistrationFlag(false);
    }

    public static OnboardingDependentFragment newInstanceWithRegistrationFlag(boolean isRegistration) {
        OnboardingDependentFragment fragment = new OnboardingDependentFragment();
        Bundle args = new Bundle();
        // This key must match the one read in readArguments.
        args.putBoolean("OnboardingDependentFragment_isFromRegistration",isRegistration);
        fragment.setArguments(args);
        return fragment;
    }

    private void onDependentsSaved(List<Dependent> dependents, ApiResponse t) {
        // The field is null once the view binding has been released, so a response that arrives
        // after that skips the button.
        if (onboardingDependentContinueButton != null) {
            onboardingDependentContinueButton.setEnabled(true);
        }
        if (t != null && t.isSuccessful()) {
            // More than one merged dependent counts as an event registration: two dependents give
            // true, one gives false.
            boolean isEventRegistration = dependents.size() > 1;
            finishOnboarding(isEventRegistration);
        } else {
            showSaveError(t);
        }
    }

    private void saveProfile(Profile profile) {
        // The profile's own dependents are combined with the adapter's edited list, and the result
        // replaces them on the profile before it is sent.
        List<Dependent> dependents =
                viewModel.mergeDependents(profile.getDependents(), adapter.getDependentList());
        profile.setDependents(dependents);
        viewModel.updateProfile(profile).observe(this, t -> onDependentsSaved(dependents, (ApiResponse) t));
    }

    private void onContinueClick(@NonNull Object o) {
        requestSso();
        sharedViewModel.logFetchError(getTitle3());
        // The button stays disabled until onDependentsSaved runs, so it cannot be pressed again
        // while the fetch and save are pending.
        onboardingDependentContinueButton.setEnabled(false);
        getLiveData(false, true, true).observe(this, t -> saveProfile((Profile) t));
    }

    private void showSaveError(@Nullable ApiResponse t) {
        closeHostScreen();
        handleApiError(getTitle3(), t);
    }

    private void finishOnboarding(boolean isEventRegistration) {
        viewModel.setPushPreference(isEventRegistration);
        // Onboarding-end tracking and the new-user flag reset happen only when the shared view
        // model reports a new user.
        if (sharedViewModel.isNewUser()) {
            sharedViewModel.trackOnboardingEnd();
            viewModel.setNewUserFlags(false);
        }
        // The social registration hook runs only when the host activity is an
        // AuthenticationActivity.
        if (getActivity() instanceof AuthenticationActivity) {
            ((AuthenticationActivity) getActivity()).observeSocialRegistration();
        }
    }

    @Override
    public void showDependentState() {
        onboardingDependentTitle.setText(getTranslatedText2("onboarding_dependent_title"));
        onboardingDependentRational.setText(
                getTranslatedText2("onboarding_dependent_rational_description"));
        onboardingDependentContinueButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void readArguments(){
        super.readArguments();
        Bundle args = getArguments();
        // Without arguments the flag stays false, as it does for newInstance.
        if (args != null) {
            isFromRegistration=args.getBoolean("OnboardingDependentFragment_isFromRegistration");
        }
    }

    @Override
    public String getTitle3() {
        return authViewModel.getScreenNameForFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.onboarding_dependent_fragment, container, false);
        ButterKnife.bind(this, view);
        // The adapter gets the view model and this view before it is attached, because binding the
        // add row and changing the list call them.
        adapter.setViewModel(viewModel);
        adapter.setDependentsView(this);
        onboardingDependentRecyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is applied on each resume, so the view model holds this screen's flag whenever
        // the screen returns to the foreground.
        viewModel.setSignUpFlag(isFromRegistration);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupContinueButton();
        // This first load reports the fetched profile to onProfileLoaded, which fills the adapter.
        getLiveData(true, true, true).observe(this, t -> onProfileLoaded((Profile) t));
    }

    @Override
    public void showNoDependentState() {
        onboardingDependentTitle.setText(getTranslatedText2("onboarding_no_dependent_title"));
        onboardingDependentRational.setText(getTranslatedText2("onboarding_dependent_rational"));
        // INVISIBLE hides the button when there are no dependents but keeps its space in the
        // layout.
        onboardingDependentContinueButton.setVisibility(View.INVISIBLE);
    }

    void onProfileLoaded(Profile profile) {
        showDependents(profile);
        sharedViewModel.applyProfile(profile);

    }
}
