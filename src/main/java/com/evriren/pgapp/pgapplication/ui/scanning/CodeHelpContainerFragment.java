/*
 * Shows the scanning help guide as a pager of CodeHelpFragment pages: three for diaper help and
 * one for any other screen type. The screen type is read from the arguments in onCreate and then
 * decides the page count, each page's content, the title and the primary button label. Both the
 * back icon and the primary button end in refreshContent. That method either fires the retake
 * event while help is active, or reports the guide closed, passes the wipes-tab choice to the view
 * model and refreshes the scan intro.
 */
package com.evriren.pgapp.pgapplication.ui.scanning;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.pg.clubpampers.android.pl.R;

public class CodeHelpContainerFragment extends TabbedScanFragment {
    private static final String ARG_SCANNING_SCREEN_TYPE = "SCANNING_SCREEN_TYPE_EXTRA";
    /**
     * Kept only when no arguments bundle is present; newInstance always sets one.
     */
    private CodeCaptureScreen screenType = CodeCaptureScreen.DIAPER_HELP;
    
    @BindView(R.id.codeHelpContainerTitle)
    TextView title;
    @BindView(R.id.codeHelpContainerBack)
    ImageView back;
    @BindView(R.id.codeHelpContainerViewPager)
    ViewPager viewPager;
    @BindView(R.id.codeHelpContainerPageIndicatorTabLayout)
    TabLayout tabLayout;
    @BindView(R.id.codeHelpContainerPrimaryButton)
    Button primaryButton;
    
    public static CodeHelpContainerFragment newInstance(final CodeCaptureScreen codeCaptureScreenType) {
        final CodeHelpContainerFragment fragment = new CodeHelpContainerFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_SCANNING_SCREEN_TYPE, codeCaptureScreenType);
        fragment.setArguments(args);
        
        return fragment;
    }

    @NonNull
    @Override
    protected Fragment createFragment(int position) {
        // Each page receives the screen type and its own position, which CodeHelpFragment uses to
        // look up its guide content.
        return CodeHelpFragment.newInstance(screenType, position);
    }
    
    @Override
    protected int getPageCount() {
        // Diaper help has three pages; every other type, wipe help included, has a single page.
        if (screenType == CodeCaptureScreen.DIAPER_HELP) {
            return 3;
        } else {
            return 1;
        }
    }
    
    @Override
    protected void setupPages() {
        setupTabs(viewPager, tabLayout);
        
        // Wipe help has one page, so the page indicator is made invisible while still keeping its
        // space.
        if (screenType == CodeCaptureScreen.WIPE_HELP) {
            title.setText(getTranslatedText2("code_scanning_guide_wipes_title"));
            primaryButton.setText(getTranslatedText2("code_scanning_guide_wipes_primary_button"));
            tabLayout.setVisibility(View.INVISIBLE);
        } else if (screenType == CodeCaptureScreen.DIAPER_HELP) {
            title.setText(getTranslatedText2("code_scanning_guide_diapers_title"));
            primaryButton.setText(getTranslatedText2("code_scanning_guide_diapers_primary_button"));
        }
    }
    
    @Override
    protected void refreshContent() {
        // CodeHelpFragment sets this flag in onCreateView and clears it in onDestroyView once help
        // was opened.
        boolean isHelpActive = scanViewModel.isHelpActive();
        
        if (isHelpActive) {
            // Fires the retake event that CodeCapturePagerFragment observes in order to pop its
            // screen.
            scanViewModel.triggerRetakeEvent();
        } else {
            boolean isWipeHelp = screenType.equals(CodeCaptureScreen.WIPE_HELP);
            // The view model is told whether a diaper scan is selected and whether this was the
            // wipe guide.
            scanViewModel.showWipesTab(scanViewModel.isDiaperScanSelected(), isWipeHelp);
            scanViewModel.trackPinCodeHelpClosed();
            scanViewModel.updateScanIntro();
        }
    }
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.code_help_container_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        scanViewModel.updateScanIntro();
    }
    
    /**
     * No ids are given here; the binding class attaches this handler to both the back icon and the
     * primary button.
     */
    @OnClick
    void onBackButtonsClick() {
        refreshContent();
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        
        if (bundle != null) {
            // The serializable is cast back to CodeCaptureScreen before any page is built.
            screenType = (CodeCaptureScreen) bundle.getSerializable(ARG_SCANNING_SCREEN_TYPE);
        }
    }
}
