/*
 * Fills each bound view field of a CustomEditTextField from the inflated source, and on unbind
 * sets those same fields to null so the target stops holding the views.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pg.clubpampers.android.pl.R;

/**
 * Assigns the views of the inflated layout to the target's fields by id. mContentContainer uses an
 * id from com.evriren.pgapp.api.R, not this module's R.
 */
public class CustomEditTextField_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which also marks the binding as already cleared.
   */
  private CustomEditTextField target;

  public CustomEditTextField_ViewBinding(CustomEditTextField target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message, so a layout mismatch fails at bind time in init.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.textInputEditText, "field 'mEditText'", EditText.class);
    target.mIcon1 = Utils.findRequiredViewAsType(source, R.id.customIcon1, "field 'mIcon1'", ImageView.class);
    target.mIcon2 = Utils.findRequiredViewAsType(source, R.id.customIcon2, "field 'mIcon2'", ImageView.class);
    target.mTextViewNote = Utils.findRequiredViewAsType(source, R.id.textViewNote, "field 'mTextViewNote'", HtmlTextView.class);
    target.mTextViewError = Utils.findRequiredViewAsType(source, R.id.textViewError, "field 'mTextViewError'", TextView.class);
    target.mContentContainer = Utils.findRequiredView(source, com.evriren.pgapp.api.R.id.contentContainer, "field 'mContentContainer'");
    target.customIconContainer = Utils.findRequiredView(source, R.id.customIconContainer, "field 'customIconContainer'");
  }

  @Override
  public void unbind() {
    CustomEditTextField target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.mIcon1 = null;
    target.mIcon2 = null;
    target.mTextViewNote = null;
    target.mTextViewError = null;
    target.mContentContainer = null;
    target.customIconContainer = null;
  }
}
