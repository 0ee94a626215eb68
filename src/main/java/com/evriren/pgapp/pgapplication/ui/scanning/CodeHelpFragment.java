/*
 * Shows one page of the scanning help guide: the page looks up its ScanGuide by screen type and
 * page index and fills its image, title and description from that guide using translated keys. It
 * also marks help as active in the view model while its view exists. When the view is destroyed
 * after help was opened, it resets the scan state and clears the flag again.
 */
package com.evriren.pgapp.pgapplication.ui.scanning;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.pgapplication.ui.scanning.model.ScanGuide;
import com.pg.analytics.ScreenNameMissing;
import com.pg.clubpampers.android.pl.R;

public class CodeHelpFragment extends ScanningBaseFragment {
    private static final String ARG_SCANNING_SCREEN_TYPE = "SCANNING_SCREEN_TYPE_EXTRA";
    /**
     * Page index within the help pager, passed in by the container's createFragment.
     */
    private static final String ARG_HELP_VIEW_PAGER_PAGE = "HELP_VIEW_PAGER_PAGE";
    
    @BindView(R.id.codeHelpImage)
    ImageView image;
    @BindView(R.id.codeHelpTitle)
    TextView title;
    @BindView(R.id.codeHelpDescription)
    TextView description;
    
    public static CodeHelpFragment newInstance(final CodeCaptureScreen codeCaptureScreenType, int currentPage) {
        CodeHelpFragment fragment = new CodeHelpFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_SCANNING_SCREEN_TYPE, codeCaptureScreenType);
        args.putInt(ARG_HELP_VIEW_PAGER_PAGE, currentPage);
        fragment.setArguments(args);
        
        return fragment;
    }
    
    /**
     * Logs a ScreenNameMissing warning and returns no title.
     */
    @Override
    public String getTitle3() {
        ScreenNameMissing exception = new ScreenNameMissing(this.getClass().getSimpleName(), null);
        Logger.warnException("UI", exception);
        return null;
    }
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.code_help_fragment, container, false);
        ButterKnife.bind(this, view);
        // Set as soon as the view is inflated; the container's refreshContent reads this flag to
        // decide whether to fire the retake event.
        scanViewModel.setHelpActive(true);
        return view;
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleanup runs only if the view model reports help was opened; otherwise the scan state
        // and the help flag are left as they are.
        boolean wasHelpOpened = scanViewModel.wasHelpOpened();
        
        if (wasHelpOpened) {
            scanViewModel.resetScanState();
            scanViewModel.setHelpActive(false);
        }
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Defaults used only when no arguments bundle exists: the first diaper help page.
        CodeCaptureScreen codeCaptureScreenType = CodeCaptureScreen.DIAPER_HELP;
        int currentPage = 0;
        
        if (bundle != null) {
            codeCaptureScreenType = (CodeCaptureScreen) bundle.getSerializable(ARG_SCANNING_SCREEN_TYPE);
            currentPage = bundle.getInt(ARG_HELP_VIEW_PAGER_PAGE);
        }
        
        ScanGuide scanGuide = scanViewModel.getTabConfig(codeCaptureScreenType, currentPage);
        
        // With no guide for this type and page, the views keep whatever the layout shows.
        if (scanGuide != null) {
            image.setImageResource(scanGuide.getImageRes());
            title.setText(getTranslatedText2(scanGuide.getHeaderKey()));
            description.setText(getTranslatedText2(scanGuide.getDescriptionKey()));
        }
    }
}
