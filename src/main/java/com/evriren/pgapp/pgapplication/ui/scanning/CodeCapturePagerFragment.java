/*
 * Hosts a two-page capture pager (position 0 built as ScanStep.FIRST, position 1 as SECOND) next
 * to a tab strip, with a tooltip placed over the last tab. onViewCreated wires it up:
 * setupViewPager installs the adapter, posts the font and touch setup, adds the tab and page
 * listeners and schedules restoreSelectedTab. LiveData from scanViewModel then drives the
 * interaction lock, tab height, tooltip visibility and navigation away from the screen. When a
 * finger lifts from the tab strip, moveToNearestTab picks a page from the offset that
 * saveScrollPosition last stored, and handlePageSelected reports each newly selected page to the
 * view model. Delayed work runs on one handler, which onPause empties.
 */
package com.evriren.pgapp.pgapplication.ui.scanning;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.pgapplication.ui.common.BaseFragment;
import com.evriren.pgapp.pgapplication.ui.common.NonSwipeableViewPager;
import com.evriren.pgapp.pgapplication.ui.common.components.CenteringTabLayout;
import com.evriren.pgapp.pgapplication.ui.uiutilities.ProductScanSource;
import com.evriren.pgapp.pgapplication.utilities.ViewUtils;
import com.google.android.material.tabs.TabLayout;
import com.pg.analytics.ScreenNameMissing;
import com.pg.clubpampers.android.pl.R;

public class CodeCapturePagerFragment extends ScanningBaseFragment {
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String CAPTURE_METHOD_TAB_EXTRA = "CAPTURE_METHOD_TAB_EXTRA";
    private static final String CAPTURE_METHOD_TAB_EXTRA_IS_CAMERA = "CAPTURE_METHOD_TAB_EXTRA_IS_CAMERA";
    /**
     * Used as the pager's page count, the size of the adapter's fragment array and the offscreen
     * page limit, so all three stay equal.
     */
    private static final int SCANNING_DIAPERS_PAGER_SIZE = 2;
    private TabPagerAdapter pagerAdapter;
    private ScanStep captureMethod;
    private boolean isCameraCapture;
    /**
     * -1 means no tab-strip scroll has been recorded yet; moveToNearestTab then compares -1
     * against a non-negative threshold and picks page 0.
     */
    private int scrollPosition = -1;
    /**
     * Kept in a field so onDestroyView can unregister the same instance that setupTabListeners
     * registered.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollListener;
    private Handler handler;
    /**
     * Read by isTouchBlocked; it stays true until the loading state reports otherwise.
     */
    private boolean interactionEnabled = true;
    
    @BindView(R.id.codeCaptureMethodViewPager)
    NonSwipeableViewPager codeCaptureMethodViewPager;
    @BindView(R.id.scanningMethodTab)
    CenteringTabLayout scanningMethodTab;
    @BindView(R.id.tooltipLayout)
    ConstraintLayout tooltipLayout;
    
    /**
     * With a null step no arguments are set, so onCreate leaves captureMethod null and
     * restoreSelectedTab does not move the pager off its first page.
     */
    public static CodeCapturePagerFragment newInstance(ScanStep captureMethodTabExtra) {
        CodeCapturePagerFragment fragment = new CodeCapturePagerFragment();
        
        if (captureMethodTabExtra != null) {
            Bundle arguments = new Bundle();
            arguments.putSerializable(CAPTURE_METHOD_TAB_EXTRA, captureMethodTabExtra);
            fragment.setArguments(arguments);
        }
        
        return fragment;
    }
    
    /**
     * The camera flag is stored only together with a non-null step; with a null step it is dropped
     * and isCameraCapture stays false.
     */
    public static CodeCapturePagerFragment newInstance(ScanStep captureMethodTabExtra, boolean cameraCapture) {
        CodeCapturePagerFragment fragment = new CodeCapturePagerFragment();
        
        if (captureMethodTabExtra != null) {
            Bundle arguments = new Bundle();
            arguments.putSerializable(CAPTURE_METHOD_TAB_EXTRA, captureMethodTabExtra);
            arguments.putBoolean(CAPTURE_METHOD_TAB_EXTRA_IS_CAMERA, cameraCapture);
            fragment.setArguments(arguments);
        }
        
        return fragment;
    }
    
    /**
     * Logs a ScreenNameMissing warning on every call and returns no title.
     */
    @Override
    public String getTitle3() {
        ScreenNameMissing exception = new ScreenNameMissing(this.getClass().getSimpleName(), null);
        Logger.warnException("UI", exception);
        return null;
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        
        // getBoolean falls back to false when the camera key is absent, as it is for arguments
        // built by the one-argument newInstance.
        if (args != null && args.containsKey(CAPTURE_METHOD_TAB_EXTRA)) {
            captureMethod = (ScanStep) args.getSerializable(CAPTURE_METHOD_TAB_EXTRA);
            isCameraCapture = args.getBoolean(CAPTURE_METHOD_TAB_EXTRA_IS_CAMERA);
        }
        
        // Fetched here so the handler exists before onViewCreated and setupViewPager post delayed
        // work to it.
        handler = getMainHandler();
    }
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.code_capture_method_pager_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
    
    @Override
    public void onPause() {
        // Drops every pending callback on this handler, including a delayed restoreSelectedTab,
        // moveToNearestTab or showSwipeHint, so none of them runs after pausing; nothing posts
        // them again on resume.
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }
    
    @Override
    public void onDestroyView() {
        if (scrollListener != null) {
            // The view is already detached here, so the listener is removed from the window's
            // observer, where it was added.
            requireActivity().getWindow().getDecorView().getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
            scrollListener = null;
        }
        super.onDestroyView();
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The pager and its listeners are set up before the view model observers below are
        // registered.
        setupViewPager();
        observeTabHeight();
        // Loading state locks or unlocks swiping and tab touches, a retake event pops this screen,
        // and the help event opens the preselector.
        scanViewModel.getLoadingState().observe(getViewLifecycleOwner(), this::setInteractionEnabled);
        scanViewModel.getRetakeEvent().observe(getViewLifecycleOwner(), this::onRefreshRequested);
        scanViewModel.getHelpEvent().observe(getViewLifecycleOwner(), this::onCompleted);
        scanViewModel.updateScanIntro();
        observeTooltipVisibility();
        tooltipLayout.setOnClickListener(this::onTooltipClick);
        // Posted so it runs on a later pass of the main loop, once the tab views and the tooltip
        // have been laid out and report real positions and widths.
        scanningMethodTab.post(this::updateTooltipPosition);
    }
    
    private void onTooltipClick(View view) {
        scanViewModel.updateScanIntro();
    }
    
    private void updateTooltipPosition() {
        try {
            // The tab strip's first child holds the tab views, so its last child is the rightmost
            // tab; any failure along the way, such as a failed cast, is logged instead of thrown.
            ViewGroup tabContainer = (ViewGroup) scanningMethodTab.getChildAt(0);
            View tabView = tabContainer.getChildAt(tabContainer.getChildCount() - 1);
            
            if (tabView != null) {
                // Centres the tooltip over that tab, e.g. tab x 540 and width 300 with tooltip
                // width 200 gives 540 + 150 - 100 = 590.
                int position = (int) tabView.getX() + tabView.getWidth() / 2 - tooltipLayout.getWidth() / 2;
                tooltipLayout.setX(position);
            }
        } catch (Exception e) {
            Logger.errorException("PnG", e);
        }
    }
    
    private boolean onTabTouch(View v, MotionEvent event) {
        // The listener returns false so the tab strip still handles the touch and scrolls itself;
        // only the lift is used to snap.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Logger.debug("UI", "onTouch", "ACTION_UP", scrollPosition);
            
            // After 100 ms, moveToNearestTab reads whatever offset saveScrollPosition has recorded
            // by then.
            handler.postDelayed(this::moveToNearestTab, 100);
        }
        
        return false;
    }
    
    private void saveScrollPosition() {
        // Called by the scroll listener whenever the tab strip's view tree scrolls.
        scrollPosition = scanningMethodTab.getScrollX();
    }
    
    private void observeTooltipVisibility() {
        scanViewModel.getShowScanIntro().observe(getViewLifecycleOwner(), this::setTooltipVisible);
    }
    
    private void restoreSelectedTab() {
        // A camera capture only records the diapers tab view and stays on the first page; a given
        // step without the camera flag selects that step's page.
        if (captureMethod == null || isCameraCapture) {
            if (isCameraCapture) {
                scanViewModel.trackDiapersTab();
            }
        } else {
            // The step's ordinal is used as the page index, the same mapping handlePageSelected
            // applies with ScanStep.values()[pageIndex].
            codeCaptureMethodViewPager.setCurrentItem(captureMethod.ordinal());
        }
    }
    
    private void setupTabListeners() {
        // Lifting a finger after dragging the strip snaps the pager through onTabTouch.
        scanningMethodTab.setOnTouchListener(this::onTabTouch);
        
        scanningMethodTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The font is re-applied on selection changes so every tab's text view keeps the
                // custom typeface.
                applyTabFont();
            }
            
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                applyTabFont();
            }
            
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        
        // One listener instance is shared by the initial registration, the page-state callbacks
        // and onDestroyView, so each removal matches the instance that was added.
        final ViewTreeObserver.OnScrollChangedListener listener = this::saveScrollPosition;
        scrollListener = listener;
        
        codeCaptureMethodViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // While pages are dragged or settling, tab-strip scrolling is not recorded;
                // recording resumes and manual-entry visibility is refreshed only once the pager
                // is idle.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    int page = codeCaptureMethodViewPager.getCurrentItem();
                    scanViewModel.updateManualEntryVisibility(page);
                    scanningMethodTab.getViewTreeObserver().addOnScrollChangedListener(listener);
                } else {
                    scanningMethodTab.getViewTreeObserver().removeOnScrollChangedListener(listener);
                }
            }
            
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            
            @Override
            public void onPageSelected(int position) {
                handlePageSelected(position);
            }
        });
        
        // Initial registration, so scroll offsets are recorded before any page change happens.
        scanningMethodTab.getViewTreeObserver().addOnScrollChangedListener(listener);
    }
    
    private void observeTabHeight() {
        scanViewModel.getManualEntryVisible().observe(getViewLifecycleOwner(), this::updateTabHeight);
    }
    
    private void setupViewPager() {
        // The adapter survives view recreation with the fragment, and the new pager view is given
        // the same instance built on the child fragment manager.
        if (pagerAdapter == null) {
            pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        }
        
        codeCaptureMethodViewPager.setAdapter(pagerAdapter);
        // With two pages, a limit of 2 keeps both pages instantiated, so instantiateItem fills
        // both slots of the adapter's array.
        codeCaptureMethodViewPager.setOffscreenPageLimit(SCANNING_DIAPERS_PAGER_SIZE);
        // Both setups are posted so they run after the tab views exist.
        scanningMethodTab.post(this::applyTabFont);
        scanningMethodTab.post(this::setTabTouchListeners);
        setupTabListeners();
        // The page is restored 100 ms later, after the pager has its adapter; onPause cancels this
        // if it has not yet run.
        handler.postDelayed(this::restoreSelectedTab, 100);
    }
    
    private void handlePageSelected(int pageIndex) {
        // Indexes past the ScanStep values are ignored entirely, including the swipe hint below.
        if (pageIndex < ScanStep.values().length) {
            if (ScanStep.FIRST.equals(ScanStep.values()[pageIndex])) {
                // On the first page, real-time scanning switches to the camera source and resets
                // the scan; otherwise the page only reacts when its current screen is manual
                // entry.
                if (scanViewModel.isRealTimeScanAvailable()) {
                    scanViewModel.setScanMethod(ProductScanSource.DIAPERS_CAMERA);
                    scanViewModel.resetScanState();
                    scanViewModel.trackDiapersTab();
                } else {
                    // getOrCreateFragment builds the page fragment if the adapter has not stored
                    // one yet.
                    Fragment fragment = pagerAdapter.getOrCreateFragment(pageIndex).getCurrentScreen();
                    
                    if (fragment instanceof ScanningManualEntryFragment) {
                        scanViewModel.showDiaperManualEntry();
                        scanViewModel.trackCodeEntryOpened();
                        ((ScanningManualEntryFragment) fragment).configureLayout();
                    }
                }
            } else if (ScanStep.SECOND.equals(ScanStep.values()[pageIndex])
                    && pagerAdapter.getOrCreateFragment(pageIndex).getCurrentScreen() instanceof ScanningManualEntryFragment) {
                // The second page is only acted on when its current screen is manual entry.
                scanViewModel.updateScanIntro();
                scanViewModel.trackCodeEntryOpened();
                scanViewModel.trackWipesTab();
                ((ScanningManualEntryFragment) pagerAdapter.getOrCreateFragment(pageIndex).getCurrentScreen()).configureLayout();
            }
            
            // Runs 200 ms after any accepted page change.
            handler.postDelayed(this::showSwipeHint, 200);
        }
    }
    
    private void applyTabFont() {
        // Returns early when the fragment is no longer attached.
        if (getContext() == null) {
            return;
        }
        
        // The typeface is loaded from the asset path held in a string resource, anew on each call.
        Typeface customFont = Typeface.createFromAsset(context.getAssets(), getString(R.string.scanning_method_tab_font));
        
        for (int i = 0; i < scanningMethodTab.getTabCount(); i++) {
            // Getting second object because it is a text view
            TextView textView = (TextView) scanningMethodTab.getTabAt(i).view.getChildAt(1);
            textView.setTypeface(customFont);
            textView.setTextSize(2.1311666E09F);
        }
    }
    
    private void showSwipeHint() {
        // The keyboard is hidden only when the view model reports a diaper scan selected.
        boolean shouldShowManualEntryHint = scanViewModel.isDiaperScanSelected();
        
        if (shouldShowManualEntryHint) {
            ViewUtils.hideKeyboard(context, codeCaptureMethodViewPager);
        }
    }
    
    private void moveToNearestTab() {
        Logger.debug("UI", "delayedSetCurrentItem", scrollPosition);
        
        // Threshold is a tenth of the pager width, e.g. 1080 / 5 / 2 = 108 px with integer
        // division; an offset below 108 selects page 0, and 108 or more selects page 1.
        int maxScrollPosition = codeCaptureMethodViewPager.getWidth() / 5 / 2;
        
        if (scrollPosition < maxScrollPosition) {
            codeCaptureMethodViewPager.setCurrentItem(0);
        } else {
            codeCaptureMethodViewPager.setCurrentItem(1);
        }
    }
    
    /**
     * The height is 68 dp in both branches; only a false or null value also closes the keyboard.
     */
    private void updateTabHeight(Boolean manualEntryTabVisible) {
        Context context = getContext();
        
        if (context == null) {
            return;
        }
        
        if (Boolean.TRUE.equals(manualEntryTabVisible)) {
            scanningMethodTab.getLayoutParams().height = ViewUtils.dpToPx(context, 68);
        } else {
            scanningMethodTab.getLayoutParams().height = ViewUtils.dpToPx(context, 68);
            ViewUtils.hideKeyboard(context, codeCaptureMethodViewPager);
        }
    }
    
    private void setTabTouchListeners() {
        for (int i = 0; i < scanningMethodTab.getTabCount(); i++) {
            // Each tab view gets isTouchBlocked, so taps on a tab are swallowed while interaction
            // is disabled.
            scanningMethodTab.getTabAt(i).view.setOnTouchListener(this::isTouchBlocked);
        }
    }
    
    private boolean isTouchBlocked(View view, MotionEvent motionEvent) {
        // Returning true consumes the touch, so the tab view never sees the tap and cannot be
        // selected.
        return !interactionEnabled;
    }
    
    private void setTooltipVisible(Boolean visible) {
        // Anything other than TRUE, null included, removes the tooltip from the layout.
        if (Boolean.TRUE.equals(visible)) {
            tooltipLayout.setVisibility(View.VISIBLE);
        } else {
            tooltipLayout.setVisibility(View.GONE);
        }
    }
    
    private void setInteractionEnabled(final Boolean enabled) {
        // The value is unboxed, so the loading state must not emit null.
        codeCaptureMethodViewPager.setSwipingEnabled(enabled);
        interactionEnabled = enabled;
        scanningMethodTab.setEnabled(enabled);
    }
    
    private void onRefreshRequested(Void arg) {
        // A retake event closes this screen by popping the back stack.
        popBackStack();
    }
    
    private void onCompleted(Void arg) {
        // The guide is marked shown only when the host is a ScanningActivity; the preselector is
        // presented either way.
        if (getActivity() instanceof ScanningActivity) {
            ((ScanningActivity) getActivity()).setGuideShown(true);
        }
        presentFragment(ScanningPreselectorFragment.newInstance());
    }
    
    /**
     * Position 0 builds a FIRST page and any other position builds SECOND. Pages are kept per
     * position.
     */
    private class TabPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
        /**
         * Holds the last fragment that getItem built.
         */
        private BaseFragment fragment;
        /**
         * Indexed by pager position 0 or 1 and filled by instantiateItem or getOrCreateFragment;
         * any other position is out of range.
         */
        private final Fragment[] fragments = new Fragment[SCANNING_DIAPERS_PAGER_SIZE];
        
        TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        
        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 builds a SECOND page.
            ScanStep stepToCreate = ScanStep.FIRST;
            
            if (position != 0) {
                stepToCreate = ScanStep.SECOND;
            }
            
            return fragment = CodeCaptureViewPagerFragment.newInstance(stepToCreate);
        }
        
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // super returns either the fragment restored from saved state or a new one from
            // getItem; caching it keeps getOrCreateFragment on the instance the pager shows.
            Object item = super.instantiateItem(container, position);
            fragments[position] = (Fragment) item;
            return item;
        }
        
        /**
         * Returns the fragment stored for the position; one is built only when none is stored
         * there.
         */
        CodeCaptureViewPagerFragment getOrCreateFragment(int position) {
            // A fragment built here is only stored in the array; this method does not add it to
            // any FragmentManager.
            if (fragments[position] == null) {
                ScanStep stepToCreate = ScanStep.FIRST;
                
                if (position != 0) {
                    stepToCreate = ScanStep.SECOND;
                }
                
                fragments[position] = CodeCaptureViewPagerFragment.newInstance(stepToCreate);
            }
            
            return (CodeCaptureViewPagerFragment) fragments[position];
        }
        
        @Override
        public int getCount() {
            // Fixed at two pages.
            return SCANNING_DIAPERS_PAGER_SIZE;
        }
        
        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // The translated titles are upper-cased with the default locale.
            if (position == 0) {
                return getTranslatedText2("scanning_product_type_selector_title_diapers").toUpperCase();
            }
            
            return getTranslatedText2("scanning_product_type_selector_title_wipes").toUpperCase();
        }
    }
}
