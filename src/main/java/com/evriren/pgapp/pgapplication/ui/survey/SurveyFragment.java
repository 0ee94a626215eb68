/*
 * Host screen of the survey. Once its activity is created, it logs its screen name and observes
 * the model's page list. Each non-null list puts a header fragment and a content fragment into
 * child containers and starts watching progress and validation errors. A progress value of true
 * swaps the content in again, and adds the header only when the model reports a page change. A
 * validation error makes the host activity observe sign-in results.
 */
package com.evriren.pgapp.pgapplication.ui.survey;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.lifecycle.LiveData;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evriren.pgapp.pgapplication.ui.authentication.AuthenticationActivity;
import com.pg.clubpampers.android.pl.R;

import java.util.List;

public class SurveyFragment extends SurveyBaseFragment {

    @BindView(R.id.headerView)
    View headerView;

    @BindView(R.id.imgBack)
    AppCompatImageButton imgBack;

    @BindView(R.id.imgClose)
    AppCompatImageButton imgClose;

    private LiveData<Boolean> progress;

    private void handleSurveyAvailable(Boolean value) {
        // Null and false are both ignored; only TRUE triggers a swap.
        if (Boolean.TRUE.equals(value)) {
            boolean showHeader = shouldShowHeader();
            showSurveyFragments(showHeader);
        }
    }

    protected boolean shouldShowHeader() {
        return viewModel.isPageChanged();
    }

    private void handleAuthRequired(Boolean value) {
        if (getActivity() != null && value) {
            ((AuthenticationActivity) getActivity()).observeSignInResult();
        }
    }

    private void observeSurveyStatus() {
        // getProgress() builds a new stream on each call, so the first one is kept and observed
        // once; it is bound to the fragment, not its view.
        if (progress == null) {
            progress = viewModel.getProgress();
            progress.observe(this, this::handleSurveyAvailable);
        }
    }

    private void showSurveyFragments(boolean showHeader) {
        if (showHeader) {
            replaceChildFragment(R.id.surveyHeader, SurveyHeaderFragment.newInstance());
        }
        replaceChildFragment(R.id.surveyContent, SurveyContentFragment.newInstance());
    }

    private void replaceChildFragment(int resId, SurveyBaseFragment fragment) {
        // The arguments are the enter, exit, pop-enter and pop-exit animations; commit schedules
        // the replace rather than running it at once.
        getChildFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.anim_enter_slide_in, R.anim.anim_enter_slide_out, R.anim.anim_exit_slide_in,
                   R.anim.anim_exit_slide_out)
                .replace(resId, fragment).commit();
    }

    public static SurveyFragment newInstance() {
        return new SurveyFragment();
    }

    @SuppressWarnings("rawtypes")
    private void handleSurveyList(List items) {
        // Called before the null check, so it also runs when the list is null.
        closeHostScreen();

        if (items != null) {
            showSurveyFragments(true);
            observeSurveyStatus();
            observeAuthState();
        }
    }

    protected void observeAuthState() {
        // Removing observers first keeps repeated page lists from stacking observers on this
        // fragment.
        viewModel.getValidationError().removeObservers(this);
        viewModel.getValidationError().observe(this, this::handleAuthRequired);
    }

    @Override
    public String getTitle3() {
        return viewModel.getScreenName();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        requestSso();
        sharedViewModel.logEventWithScreenName(getTitle3());
        // Bound to the view's lifecycle, so a recreated view starts a fresh observation.
        viewModel.getPages().observe(getViewLifecycleOwner(), items -> handleSurveyList((List) items));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.survey_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
