/*
 * Abstract InfoDialogBase subtype that adds nothing and forwards both constructor dependencies to
 * it.
 */
package com.evriren.pgapp.pgapplication.ui.common.dialog;

import com.evriren.pgapp.pgapplication.app.PgAppHolder;
import com.pg.analytics.AnalyticsTracker;

public abstract class GenericInfoDialog extends InfoDialogBase {
  protected GenericInfoDialog(PgAppHolder appComponent, AnalyticsTracker analytics) {
    super(appComponent, analytics);
  }
}
