/*
 * Full-screen activity that tells the user the app is disabled. onCreate makes the window
 * full-screen, inflates the layout, binds the two text views and then fills them with translated
 * texts. start is the only launcher shown, and it works from any existing activity.
 */
package com.evriren.pgapp.pgapplication.ui.common.dialog.appshutdown;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evriren.pgapp.pgapplication.ui.common.BaseActivity;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public class AppShutdownActivity extends BaseActivity {
    @BindView(R.id.appShutdownTitle)
    TranslationTextView appShutdownTitle;
    @BindView(R.id.appShutdownDescription)
    TranslationTextView appShutdownDescription;

    private void populateTexts() {
        appShutdownTitle.setText(translate("app_disabled_alert_title"));
        appShutdownDescription.setText(translate("app_disabled_alert_description"));
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.app_shutdown_full_screen_activity);
        // Binding must happen before populateTexts, otherwise both text fields are still null.
        ButterKnife.bind(this, this);
        populateTexts();
    }

    /**
     * Starts the activity with a plain intent and no extra flags, so it is pushed onto the
     * origin's task above it.
     */
    public static void start(Activity origin) {
        Intent intent = new Intent(origin, AppShutdownActivity.class);
        origin.startActivity(intent);
    }
}
