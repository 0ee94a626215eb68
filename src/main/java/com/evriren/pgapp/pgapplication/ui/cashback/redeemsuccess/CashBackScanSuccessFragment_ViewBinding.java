/*
 * Extends the base binding. super first wires the shared buttons and the points text, then this
 * constructor finds the required auto-transfer date text and assigns it to the fragment.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess;

import android.view.View;

import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public class CashBackScanSuccessFragment_ViewBinding extends CashBackScanBaseFragment_ViewBinding {
    private CashBackScanSuccessFragment target;

    public CashBackScanSuccessFragment_ViewBinding(CashBackScanSuccessFragment target, View source) {
        super(target, source);
        this.target = target;
        target.autoTransferDateText = Utils.findRequiredViewAsType(source, R.id.autoTransferDateText, "field 'autoTransferDateText'", TranslationTextView.class);
    }
}
