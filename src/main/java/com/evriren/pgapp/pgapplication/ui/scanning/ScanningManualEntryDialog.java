package com.evriren.pgapp.pgapplication.ui.scanning;

import com.evriren.pgapp.pgapplication.app.PgAppHolder;
import com.evriren.pgapp.pgapplication.ui.common.dialog.InfoDialogBase;
import com.pg.analytics.AnalyticsTracker;

/**
 * Abstract. The base dialog is constructed with the subclass's app holder and tracker.
 */
public abstract class ScanningManualEntryDialog extends InfoDialogBase {
    protected ScanningManualEntryDialog(PgAppHolder appComponent, AnalyticsTracker analytics) {
        super(appComponent, analytics);
    }
}
