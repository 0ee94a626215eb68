/*
 * Shared base for the survey screens: before the fragment's own onCreate runs, it fetches the
 * SurveyViewModel scoped to the host activity through the injected factory and asks it to load
 * pages. Sibling survey fragments in one activity therefore share one model. On resume it
 * registers a back listener that always answers true.
 */
package com.evriren.pgapp.pgapplication.ui.survey;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment;

import javax.inject.Inject;

public abstract class SurveyBaseFragment extends BaseFragment {
    @Inject
    SurveyViewModel.SurveyViewModelFactory viewModelFactory;

    protected SurveyViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        // With no activity, viewModel is left null, so subclasses rely on the fragment being
        // attached by this point.
        if (activity != null) {
            SurveyViewModel.SurveyViewModelFactory viewModelFactory = this.viewModelFactory;
            // Keyed by the activity, so every SurveyBaseFragment in it gets the same model
            // instance.
            viewModel = new ViewModelProvider(activity, viewModelFactory).get(SurveyViewModel.class);
            viewModel.loadPages(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            setBackListener(SurveyBaseFragment::isResumeAllowed);
        }
    }

    private static boolean isResumeAllowed() {
        return true;
    }
}
