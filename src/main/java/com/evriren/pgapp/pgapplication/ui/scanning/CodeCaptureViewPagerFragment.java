/*
 * Hosts one child screen of the code capture flow inside a container layout and replaces it
 * whenever the view model's tab state emits. The ScanStep argument read in onCreate picks which
 * LiveData is watched: SECOND follows the wipes tab state, and anything else follows the diaper
 * tab state. Observation starts in onActivityCreated, after onCreateView has inflated
 * containerView, whose id is the replacement target. Each emission builds a fresh child fragment
 * through createScreenFragment and swaps it in.
 */
package com.evriren.pgapp.pgapplication.ui.scanning;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;

import butterknife.ButterKnife;

import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.pgapplication.ui.common.BaseFragment;
import com.evriren.pgapp.pgapplication.ui.common.TransitionType;
import com.pg.analytics.ScreenNameMissing;
import com.pg.clubpampers.android.pl.R;

/**
 * Fragment container hosting the code capture screens.
 *
 */
public class CodeCaptureViewPagerFragment extends ScanningBaseFragment {
    /**
     * Stores the page under the key that onCreate reads, so the choice is restored from the
     * arguments when the fragment is re-created.
     */
    public static CodeCaptureViewPagerFragment newInstance(ScanStep page) {
        CodeCaptureViewPagerFragment fragment = new CodeCaptureViewPagerFragment();

        Bundle args = new Bundle();
        args.putSerializable("CODE_CAPTURE_VIEW_PAGER_PAGE", page);
        fragment.setArguments(args);

        return fragment;
    }

    private View containerView;
    private BaseFragment currentFragment;
    /**
     * Starts as FIRST, and onCreate overwrites it whenever arguments are present.
     */
    private ScanStep pagerPage = ScanStep.FIRST;

    private BaseFragment createScreenFragment(CodeCaptureScreen screen) {
        BaseFragment fragment;

        // default shares the DIAPER_SCAN branch, so the camera fragment is the fallback for any
        // screen not matched below.
        switch (screen) {
            case DIAPER_SCAN:
            default:
                fragment = ScanningCameraFragment.newInstance();
                break;
            case DIAPER_HELP:
            case WIPE_HELP:
                fragment = CodeHelpContainerFragment.newInstance(screen);
                break;
            case DIAPER_TYPE:
                // The diaper and wipe entries use the same manual entry factory and differ only in
                // the boolean and the label string.
                fragment = ScanningManualEntryFragment.newInstance(true, "", "diaper");
                break;
            case WIPE_TYPE:
                fragment = ScanningManualEntryFragment.newInstance(false, "", "wipe");
                break;
            // Both permission-missing screens map to one fragment class, which receives the
            // first-time flag.
            case CAMERA_PERMISSION_MISSING_FIRST:
                fragment = CameraPermissionMissingFragment.newInstance(true);
                break;
            case CAMERA_PERMISSION_MISSING_NOT_FIRST:
                fragment = CameraPermissionMissingFragment.newInstance(false);
                break;
        }

        return fragment;
    }

    @Override
    public String getTitle3() {
        // This container has no screen name of its own, so it logs a ScreenNameMissing warning
        // under the UI tag and returns null.
        Logger.warnException("UI", new ScreenNameMissing(getClass().getSimpleName(), null));
        return null;
    }

    /**
     * Replaces the shown child fragment with a new fragment for the given code capture screen.
     *
     * @param screen the code capture screen to show.
     */
    private void showScreen(CodeCaptureScreen screen) {
        // Only the first screen shown by this fragment instance finds currentFragment null and
        // appears without animation; every later swap slides.
        boolean isPopTransition = currentFragment != null;
        currentFragment = createScreenFragment(screen);
        // Only the diaper pager reports the shown screen back to scanViewModel as the diaper scan
        // selection.
        if (pagerPage == ScanStep.FIRST) {
            scanViewModel.updateDiaperScanSelection(screen);
        }
        //Slide transition for navigation between code capture screens.
        replaceChildWithTransition(containerView.getId(), currentFragment, isPopTransition ? TransitionType.SLIDE : TransitionType.NONE);
    }

    /**
     * This method gets the current screen showing in this container.
     *
     * @return the current {@link BaseFragment}
     */
    public BaseFragment getCurrentScreen() {
        return currentFragment;
    }

    private void observeScreenChanges() {
        LiveData<CodeCaptureScreen> screens = scanViewModel.getDiaperTabState();
        if (pagerPage == ScanStep.SECOND) {
            screens = scanViewModel.getWipesTabState();
        }
        // Observing with the view lifecycle owner ties delivery to the current view. LiveData
        // hands an active observer its latest value, so a stored state shows the initial screen at
        // once.
        screens.observe(getViewLifecycleOwner(), this::showScreen);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        observeScreenChanges();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // The page set in newInstance replaces the FIRST default here.
            pagerPage = (ScanStep) args.getSerializable("CODE_CAPTURE_VIEW_PAGER_PAGE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        containerView = inflater.inflate(R.layout.fragment_container, container, false);
        ButterKnife.bind(this, containerView);
        return containerView;
    }
}
