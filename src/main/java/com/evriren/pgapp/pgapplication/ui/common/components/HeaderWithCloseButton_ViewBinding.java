/*
 * Binds HeaderWithCloseButton's title view and two image views for ButterKnife. The constructor
 * assigns each one by id from source. unbind clears them and the target reference, so it cannot
 * run twice.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pg.clubpampers.android.pl.R;

public class HeaderWithCloseButton_ViewBinding implements Unbinder {
    private HeaderWithCloseButton target;

    /**
     * Each lookup fails with an error naming the field if the view is missing or has another type.
     */
    public HeaderWithCloseButton_ViewBinding(HeaderWithCloseButton target, View source) {
        this.target = target;

        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        target.backArrowImageView = Utils.findRequiredViewAsType(source, R.id.backArrowImageView, "field 'backArrowImageView'", AppCompatImageView.class);
        target.closeImageView = Utils.findRequiredViewAsType(source, R.id.closeImageView, "field 'closeImageView'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HeaderWithCloseButton target = this.target;
        // A second unbind throws because the target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.backArrowImageView = null;
        target.closeImageView = null;
    }
}
