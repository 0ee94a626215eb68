/*
 * Looks up the six views of one baby row in the item view and stores them on a
 * BabyListingViewHolder: name, age, more-menu icon, bottom divider, info container and add-another
 * button. unbind clears the same six fields and refuses a repeat call.
 */
package com.evriren.pgapp.pgapplication.ui.common.dialog.babypickerdialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public class BabyListingAdapter$BabyListingViewHolder_ViewBinding implements Unbinder {
  private BabyListingAdapter.BabyListingViewHolder target;

  public BabyListingAdapter$BabyListingViewHolder_ViewBinding(BabyListingAdapter.BabyListingViewHolder target,
      View source) {
    this.target = target;

    target.parentingHubSelectedBabyName = Utils.findRequiredViewAsType(source, R.id.parentingHubSelectedBabyName, "field 'parentingHubSelectedBabyName'", TextView.class);
    target.babyAge = Utils.findRequiredViewAsType(source, R.id.babyAge, "field 'babyAge'", TranslationTextView.class);
    target.moreMenu = Utils.findRequiredViewAsType(source, R.id.moreMenu, "field 'moreMenu'", AppCompatImageView.class);
    // bottomDivider is kept as a plain View, so only the presence of the id is checked, not its
    // type.
    target.bottomDivider = Utils.findRequiredView(source, R.id.bottomDivider, "field 'bottomDivider'");
    target.babyInfoContainer = Utils.findRequiredViewAsType(source, R.id.babyInfoContainer, "field 'babyInfoContainer'", LinearLayout.class);
    // Every row layout must contain the add button, even though bind hides it on all rows but the
    // last; a missing id throws here.
    target.addAnotherDependentButton = Utils.findRequiredViewAsType(source, R.id.addAnotherDependentButton, "field 'addAnotherDependentButton'", TranslationButton.class);
  }

  @Override
  public void unbind() {
    BabyListingAdapter.BabyListingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields, so a second unbind hits the guard above.
    this.target = null;

    target.parentingHubSelectedBabyName = null;
    target.babyAge = null;
    target.moreMenu = null;
    target.bottomDivider = null;
    target.babyInfoContainer = null;
    target.addAnotherDependentButton = null;
  }
}
