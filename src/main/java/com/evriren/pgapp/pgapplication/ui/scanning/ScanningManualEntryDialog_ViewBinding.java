/*
 * Looks up the required error title in the dialog's view as a TranslationTextView, so binding
 * throws if the layout lacks it. The view is held only in a local variable, and unbind has nothing
 * to release.
 */
package com.evriren.pgapp.pgapplication.ui.scanning;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public class ScanningManualEntryDialog_ViewBinding implements Unbinder {
    public ScanningManualEntryDialog_ViewBinding(ScanningManualEntryDialog target, View source) {
        TranslationTextView errorTitleTextView = (TranslationTextView) Utils.findRequiredViewAsType(source, R.id.errorTitleTextView, "field 'errorTitleTextView'", TranslationTextView.class);
    }

    @Override
    public void unbind() {
    }
}
