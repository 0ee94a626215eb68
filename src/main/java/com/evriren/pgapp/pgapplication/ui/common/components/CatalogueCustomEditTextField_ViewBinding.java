/*
 * ButterKnife binder that finds five views of CatalogueCustomEditTextField by id in the inflated
 * layout and assigns them to its fields. findRequiredView throws when an id is missing or the view
 * has the wrong type, so a layout mismatch fails at bind time.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pg.clubpampers.android.pl.R;

public class CatalogueCustomEditTextField_ViewBinding implements Unbinder {
    private CatalogueCustomEditTextField target;

    public CatalogueCustomEditTextField_ViewBinding(CatalogueCustomEditTextField target, View source) {
        this.target = target;

        target.customIcon = Utils.findRequiredViewAsType(source, R.id.customIcon, "field 'customIcon'", ImageView.class);
        target.mTextViewNote = Utils.findRequiredViewAsType(source, R.id.textViewNote, "field 'mTextViewNote'", HtmlTextView.class);
        target.mTextViewError = Utils.findRequiredViewAsType(source, R.id.textViewError, "field 'mTextViewError'", TextView.class);
        target.mContentContainer = Utils.findRequiredView(source, com.evriren.pgapp.api.R.id.contentContainer, "field 'mContentContainer'");
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.textInputEditText, "field 'mEditText'", EditText.class);
    }

    @Override
    public void unbind() {
        // Only drops the reference to the target; the view fields assigned in the constructor stay
        // set.
        this.target = null;
    }
}
