/*
 * Hosts the update flow's code help screen as a one-page ViewPager built through
 * TabbedScanFragment's hooks. getPageCount returns 1, and createFragment returns a new
 * QRScanningUpdateCodeHelpFragment. Here refreshContent leaves the screen instead of reloading it,
 * popping it with the slide-up animation. The primary button does the same through
 * onBackButtonsClick, and the header font is set after binding.
 */
package com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evriren.pgapp.pgapplication.ui.common.components.HeaderWithCloseButton;
import com.evriren.pgapp.pgapplication.ui.scanning.TabbedScanFragment;
import com.evriren.pgapp.pgapplication.utilities.extensions.FragmentExtensions;
import com.pg.clubpampers.android.pl.R;

public class QRScanningUpdateCodeHelpContainerFragment extends TabbedScanFragment {

    @BindView(R.id.codeHelpContainerViewPager)
    ViewPager viewPager;

    @BindView(R.id.codeHelpContainerPrimaryButton)
    Button primaryButton;

    @BindView(R.id.headerView)
    HeaderWithCloseButton headerWithCloseButton;
    
    private void setupHeader() {
        headerWithCloseButton.setTitleFont(R.string.semi_bold_font, FragmentExtensions.getFragmentDimension(this, R.dimen.common_header_text_size));
    }
    
    public static QRScanningUpdateCodeHelpContainerFragment newInstance() {
        return new QRScanningUpdateCodeHelpContainerFragment();
    }

    @Override
    protected Fragment createFragment(int position) {
        // The position is ignored, so any index gives a fresh help page.
        return QRScanningUpdateCodeHelpFragment.newInstance();
    }

    @Override
    protected int getPageCount() {
        return 1;
    }

    @Override
    protected void setupPages() {
        // setupViewPager uses createFragment and getPageCount to fill the pager.
        setupViewPager(viewPager);
    }

    @Override
    protected void refreshContent() {
        // Pops this screen with the slide-up animation.
        popWithDefaultAnim(getSlideUpAnim());
    }

    @OnClick
    void onBackButtonsClick() {
        refreshContent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qr_update_code_help_container_fragment, container, false);
        ButterKnife.bind(this, view);
        setupHeader();
        return view;
    }
}
