/*
 * Binds CustomTextViewField's child views for ButterKnife. The constructor looks up each view by
 * id in source and assigns it to the target's package-private field. unbind sets every one of
 * those fields back to null and drops the target.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pg.clubpampers.android.pl.R;

public class CustomTextViewField_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as already cleared.
     */
    private CustomTextViewField target;

    public CustomTextViewField_ViewBinding(CustomTextViewField target,
                                           View source) {
        this.target = target;

        // Each required lookup fails with an error naming the field if the view is missing or has
        // another type.
        target.mHintTextView = Utils.findRequiredViewAsType(source, R.id.hintTextView, "field 'mHintTextView'", TextView.class);
        target.mIcon2 = Utils.findRequiredViewAsType(source, R.id.customIcon2, "field 'mIcon2'", ImageView.class);
        // Uses an id from a different module's R class and keeps the plain View type, since only
        // its background is changed.
        target.mContentContainer = Utils.findRequiredView(source, com.evriren.pgapp.api.R.id.contentContainer, "field 'mContentContainer'");
        target.mTextViewContent = Utils.findRequiredViewAsType(source, R.id.textViewContent, "field 'mTextViewContent'", TextView.class);
        target.mIcon1 = Utils.findRequiredViewAsType(source, R.id.customIcon1, "field 'mIcon1'", ImageView.class);
        target.mTextViewNote = Utils.findRequiredViewAsType(source, R.id.textViewNote, "field 'mTextViewNote'", HtmlTextView.class);
        target.mTextViewError = Utils.findRequiredViewAsType(source, R.id.textViewError, "field 'mTextViewError'", TextView.class);
        target.customIconContainer = Utils.findRequiredViewAsType(source, R.id.customIconContainer, "field 'customIconContainer'", LinearLayout.class);
        target.customTextContainer = Utils.findRequiredViewAsType(source, R.id.customTextContainer, "field 'customTextContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomTextViewField target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHintTextView = null;
        target.mIcon2 = null;
        target.mContentContainer = null;
        target.mTextViewContent = null;
        target.mIcon1 = null;
        target.mTextViewNote = null;
        target.mTextViewError = null;
        target.customIconContainer = null;
        target.customTextContainer = null;
    }
}
