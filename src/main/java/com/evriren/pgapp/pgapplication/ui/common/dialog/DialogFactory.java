/*
 * Provides factory methods that build each app dialog with the same two injected dependencies: the
 * application holder and the analytics tracker. Each method creates a new dialog instance and
 * passes through whatever extra arguments it takes. No dialog is shown here; the caller decides
 * when to show it.
 */
package com.evriren.pgapp.pgapplication.ui.common.dialog;

import com.evriren.pgapp.api.models.GDPRPopOverDialogModel;
import com.evriren.pgapp.pgapplication.app.PgAppHolder;
import com.evriren.pgapp.pgapplication.ui.authentication.dialogs.GDPRPopOverDialog;
import com.evriren.pgapp.pgapplication.ui.authentication.dialogs.ResetPasswordSuccessDialog;
import com.evriren.pgapp.pgapplication.ui.common.dialog.appshutdown.AppShutdownDialog;
import com.evriren.pgapp.pgapplication.ui.home.LevelDownDialog;
import com.evriren.pgapp.pgapplication.ui.scanning.LimitExceededDialog;
import com.evriren.pgapp.pgapplication.ui.scanning.RateUsDialog;
import com.evriren.pgapp.pgapplication.ui.uiutilities.LoyaltyLevel;
import com.pg.analytics.AnalyticsTracker;

import javax.inject.Inject;

/**
 * A factory for creating dialogs with all their dependencies injected.
 */
public class DialogFactory {
  /**
   * Both dependencies are stored once at injection and handed unchanged to every dialog this
   * factory creates.
   */
  private final PgAppHolder appComponent;
  private final AnalyticsTracker analytics;

  /**
   * Creates a dialog factory.
   *
   * @param appComponent application component
   * @param analytics    analytics tracking service
   */
  @Inject
  public DialogFactory(PgAppHolder appComponent, AnalyticsTracker analytics) {
    this.appComponent = appComponent;
    this.analytics = analytics;
  }

  public AppShutdownDialog createAppShutdownDialog() {
    return new AppShutdownDialog(appComponent, analytics);
  }

  public GDPRPopOverDialog createGdprDialog(GDPRPopOverDialogModel gdprPopOverDialogModel) {
    return new GDPRPopOverDialog(appComponent, analytics, gdprPopOverDialogModel);
  }

  /**
   * The previous loyalty level is passed through unchanged for the dialog to use.
   */
  public LevelDownDialog createLevelDownDialog(LoyaltyLevel previousLevel) {
    return new LevelDownDialog(appComponent, analytics, previousLevel);
  }

  /**
   * The type string and message resource id are passed through without checks, so the caller must
   * supply a valid messageId.
   */
  public LimitExceededDialog createLimitExceededDialog(String type, int messageId) {
    return new LimitExceededDialog(appComponent, analytics, type, messageId);
  }

  public RateUsDialog createRateUsDialog() {
    return new RateUsDialog(appComponent, analytics);
  }

  public ResetPasswordSuccessDialog createResetPasswordSuccessDialog(String email) {
    return new ResetPasswordSuccessDialog(appComponent, analytics, email);
  }
}
