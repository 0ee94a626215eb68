/*
 * Assigns the pop-over's title and description text views from the content view. It fails with a
 * message that names the field if either id is missing or has the wrong type. unbind clears both
 * fields.
 */
package com.evriren.pgapp.pgapplication.ui.authentication.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pg.clubpampers.android.pl.R;

public class GDPRPopOverDialog_ViewBinding implements Unbinder {
    private GDPRPopOverDialog target;

    public GDPRPopOverDialog_ViewBinding(GDPRPopOverDialog target, View source) {
        this.target = target;

        target.gdprPopOverDialogDescription = Utils.findRequiredViewAsType(source, R.id.gdprPopOverDialogDescription, "field 'gdprPopOverDialogDescription'", androidx.appcompat.widget.AppCompatTextView.class);
        target.gdprPopOverDialogTextTitle = Utils.findRequiredViewAsType(source, R.id.gdprPopOverDialogTextTitle, "field 'gdprPopOverDialogTextTitle'", androidx.appcompat.widget.AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        GDPRPopOverDialog target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.gdprPopOverDialogDescription = null;
        target.gdprPopOverDialogTextTitle = null;
    }
}
