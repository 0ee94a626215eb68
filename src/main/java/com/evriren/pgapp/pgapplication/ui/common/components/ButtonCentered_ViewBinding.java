/*
 * Finds the label and the two icon views by id in source and assigns them to ButtonCentered's
 * package-private fields, failing if any view is missing or has the wrong type. unbind clears the
 * fields once.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pg.clubpampers.android.pl.R;

public class ButtonCentered_ViewBinding implements Unbinder {
    private ButtonCentered target;

    public ButtonCentered_ViewBinding(ButtonCentered target, View source) {
        this.target = target;

        target.iconImageView = Utils.findRequiredViewAsType(source, R.id.iconLeft, "field 'iconImageView'", AppCompatImageView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.label, "field 'textView'", AppCompatTextView.class);
        target.iconRightImageView = Utils.findRequiredViewAsType(source, R.id.iconRight, "field 'iconRightImageView'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        ButtonCentered target = this.target;
        // target is nulled before the fields are cleared, so any second unbind sees null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconImageView = null;
        target.textView = null;
        target.iconRightImageView = null;
    }
}
