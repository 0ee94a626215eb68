/*
 * Connects the badge, label and dot fields of an OfferTabItem to their views by id, and clears
 * them in unbind.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pg.clubpampers.android.pl.R;

public class OfferTabItem_ViewBinding implements Unbinder {
  private OfferTabItem target;

  public OfferTabItem_ViewBinding(OfferTabItem target, View source) {
    this.target = target;

    target.tabNewIconBadge = Utils.findRequiredViewAsType(source, R.id.tab_new_badge, "field 'tabNewIconBadge'", TranslationTextView.class);
    target.tabItemText = Utils.findRequiredViewAsType(source, R.id.tab_item_text, "field 'tabItemText'", TranslationTextView.class);
    // The dot is bound as a plain View, so only its presence is checked, not its type.
    target.dotBadge = Utils.findRequiredView(source, R.id.tab_new_dot_badge, "field 'dotBadge'");
  }

  @Override
  public void unbind() {
    OfferTabItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.tabNewIconBadge = null;
    target.tabItemText = null;
    target.dotBadge = null;
  }
}
