/*
 * Connects the number, title and message fields of a NumberedItemView to their views by id, and
 * clears them in unbind.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pg.clubpampers.android.pl.R;

public class NumberedItemView_ViewBinding implements Unbinder {
  private NumberedItemView target;

  public NumberedItemView_ViewBinding(NumberedItemView target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type.
    target.number = Utils.findRequiredViewAsType(source, R.id.numberedItemViewNumber, "field 'number'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.numberedItemViewTitle, "field 'title'", TranslationTextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.numberedItemViewMessage, "field 'message'", TranslationTextView.class);
  }

  @Override
  public void unbind() {
    NumberedItemView target = this.target;
    // Allows only one unbind; a repeated call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.number = null;
    target.title = null;
    target.message = null;
  }
}
