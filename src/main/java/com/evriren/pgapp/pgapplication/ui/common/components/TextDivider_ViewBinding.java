/*
 * Fills and clears the three view fields of a TextDivider by looking up their ids in the given
 * source view.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pg.clubpampers.android.pl.R;

public class TextDivider_ViewBinding implements Unbinder {
  private TextDivider target;

  public TextDivider_ViewBinding(TextDivider target, View source) {
    this.target = target;

    // Each required lookup throws when its id is missing or the view has the wrong type, so a
    // finished constructor leaves all three fields set.
    target.mTextContent = Utils.findRequiredViewAsType(source, R.id.dividerContent, "field 'mTextContent'", TextView.class);
    target.mDividerLineLeft = Utils.findRequiredView(source, R.id.dividerLineLeft, "field 'mDividerLineLeft'");
    target.mDividerLineRight = Utils.findRequiredView(source, R.id.dividerLineRight, "field 'mDividerLineRight'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TextDivider target = this.target;
    // A second unbind throws; target is cleared before the fields so this binding cannot be used
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextContent = null;
    target.mDividerLineLeft = null;
    target.mDividerLineRight = null;
  }
}
