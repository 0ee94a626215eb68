/*
 * Info dialog announcing that the app is being phased out. getLayoutResource names the layout, and
 * populateContent(BaseActivity, View) binds the four views in the given view. It then fills them
 * with a cyan alert icon and translated title, description and button texts. The primary button is
 * the only action, and it just dismisses the dialog.
 */
package com.evriren.pgapp.pgapplication.ui.common.dialog.appshutdown;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evriren.pgapp.pgapplication.app.PgAppHolder;
import com.evriren.pgapp.pgapplication.ui.common.BaseActivity;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.dialog.InfoDialogBase;
import com.pg.analytics.AnalyticsTracker;
import com.pg.clubpampers.android.pl.R;

import javax.inject.Inject;

public class AppShutdownDialog extends InfoDialogBase {
    @BindView(R.id.appShutdownTopIcon)
    AppCompatImageView appShutdownTopIcon;
    @BindView(R.id.appShutdownTitle)
    TranslationTextView appShutdownTitleTextView;
    @BindView(R.id.appShutdownDescription)
    TranslationTextView appShutdownDescriptionTextView;
    @BindView(R.id.appShutdownPrimaryButton)
    TranslationButton appShutdownPrimaryButton;

    /**
     * Constructor injection; both dependencies are only passed on to InfoDialogBase.
     */
    @Inject
    public AppShutdownDialog(PgAppHolder pgAppHolder, AnalyticsTracker analytics) {
        super(pgAppHolder, analytics);
    }

    private void populateContent() {
        appShutdownTopIcon.setImageResource(R.drawable.alert_icon_cyan);
        appShutdownTitleTextView.setText(translate("app_phase_out_alert_title"));
        appShutdownDescriptionTextView.setText(translate("app_phase_out_alert_description"));
        appShutdownPrimaryButton.setText(translate("app_phase_out_alert_action_button_title"));
    }

    @Override
    protected void populateContent(BaseActivity baseActivity, View view) {
        // Binding has to run first, because the private populateContent writes to the bound fields
        // and would otherwise hit nulls.
        ButterKnife.bind(this, view);
        populateContent();
    }

    /**
     * Clicks reach this method through the listener that the binding class sets on the button.
     */
    @OnClick(R.id.appShutdownPrimaryButton)
    void onPrimaryButtonClick() {
        dismiss();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.app_shutdown_dialog;
    }
}
