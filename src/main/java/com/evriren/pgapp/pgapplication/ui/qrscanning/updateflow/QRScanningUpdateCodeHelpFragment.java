/*
 * Shows a help screen in the code update flow. Its image, title and tap-for-help text come from
 * the view model's default scan guide. ButterKnife binds the three views in onCreateView and
 * onViewCreated fills them afterwards, so the binding has to happen first. Tapping the help text
 * opens a pending link through the base fragment.
 */
package com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.qrscanning.QRScanningBaseFragment;
import com.evriren.pgapp.pgapplication.ui.scanning.model.ScanGuide;
import com.pg.analytics.ScreenNameMissing;
import com.pg.clubpampers.android.pl.R;

/**
 * Help screen of the code update flow, showing an image, a title
 * and a tap-for-help text taken from the current scan guide.
 */
public class QRScanningUpdateCodeHelpFragment extends QRScanningBaseFragment {

    @BindView(R.id.codeHelpImage)
    ImageView image;
    @BindView(R.id.codeHelpTitle)
    TextView title;
    @BindView(R.id.tapForHelpTextView)
    TranslationTextView tapForHelpTextView;

    public static QRScanningUpdateCodeHelpFragment newInstance() {
        return new QRScanningUpdateCodeHelpFragment();
    }

    @Override
    public String getTitle3() {
        // Each time the title is requested, a missing screen name is reported as a warning. The
        // view model's name for this screen is still returned.
        Logger.warnException("UI", new ScreenNameMissing(getClass().getSimpleName(), null));
        return viewModel.getScreenName(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qr_update_code_help_fragment, container, false);
        ButterKnife.bind(this, view);
        // Marks the default image set on the shared view model each time this view is created.
        viewModel.setDefaultImageSet(true);
        return view;
    }

    @OnClick(R.id.tapForHelpTextView)
    void onHelpCTAClick() {
        openPendingLink();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Screen views are tracked on every resume, so coming back to this screen counts again.
        viewModel.trackScreenViewed(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ScanGuide scanGuide = viewModel.getDefaultTabConfig();
        // With no default scan guide, the three views keep whatever the layout defines.
        if (scanGuide != null) {
            image.setImageResource(scanGuide.getImageRes());
            title.setText(getTranslatedText(scanGuide.getHeaderKey()));
            tapForHelpTextView.setText(getTranslatedText(scanGuide.getDescriptionKey()));
        }
    }
}
