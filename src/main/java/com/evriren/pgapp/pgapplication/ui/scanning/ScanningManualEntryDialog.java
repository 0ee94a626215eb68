package com.evriren.pgapp.pgapplication.ui.scanning;

import com.evriren.pgapp.pgapplication.ui.common.dialog.InfoDialogBase;

/**
 * Abstract. The base dialog is always constructed with both arguments null.
 */
public abstract class ScanningManualEntryDialog extends InfoDialogBase {
    protected ScanningManualEntryDialog() {
        super(null, null);
    }
}
