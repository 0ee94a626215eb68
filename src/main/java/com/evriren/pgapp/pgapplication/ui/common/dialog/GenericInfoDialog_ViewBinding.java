/*
 * Looks up the required content text view of a GenericInfoDialog in the source view. It stores no
 * reference to the dialog or the view.
 */
package com.evriren.pgapp.pgapplication.ui.common.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pg.clubpampers.android.pl.R;

public class GenericInfoDialog_ViewBinding implements Unbinder {
  public GenericInfoDialog_ViewBinding(GenericInfoDialog target, View source) {
    Utils.findRequiredViewAsType(source, R.id.dialogContentTextView, "field 'contentTextView'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
    // The constructor keeps no reference, so there is nothing to clear.
  }
}
