/*
 * Fills the image, title and root fields of a ReceiptScanPreselectorItemView by looking up each ID
 * in the source view; each view must exist and have the expected type.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pg.clubpampers.android.pl.R;

public class ReceiptScanPreselectorItemView_ViewBinding implements Unbinder {
    private ReceiptScanPreselectorItemView target;

    public ReceiptScanPreselectorItemView_ViewBinding(ReceiptScanPreselectorItemView target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.receiptScanningPreselectorItemImage, "field 'image'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.receiptScanningPreselectorItemTitle, "field 'title'", TranslationTextView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootVieww, "field 'rootView'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        // Only the target link is cleared; the three fields keep their views.
        target = null;
    }

}
