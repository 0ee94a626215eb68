/*
 * Connects each child-view field of a HowToItemView to its view by id when it is created, and
 * clears those fields again in unbind.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pg.clubpampers.android.pl.R;

public class HowToItemView_ViewBinding implements Unbinder {
  private HowToItemView target;

  public HowToItemView_ViewBinding(HowToItemView target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without this id, or with a view of another type under
    // it, makes construction throw instead of leaving the field null.
    target.title = Utils.findRequiredViewAsType(source, R.id.howToItemViewTitle, "field 'title'", TranslationTextView.class);
    target.wrongImage = Utils.findRequiredViewAsType(source, R.id.howToItemViewWrongImage, "field 'wrongImage'", AppCompatImageView.class);
    target.wrongIcon = Utils.findRequiredViewAsType(source, R.id.howToItemViewWrongIcon, "field 'wrongIcon'", AppCompatImageView.class);
    target.correctImage = Utils.findRequiredViewAsType(source, R.id.howToItemViewCorrectImage, "field 'correctImage'", AppCompatImageView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.howToItemViewMessage, "field 'message'", TranslationTextView.class);
  }

  @Override
  public void unbind() {
    HowToItemView target = this.target;
    // A second unbind call fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the view's references to its children after unbinding.
    target.title = null;
    target.wrongImage = null;
    target.wrongIcon = null;
    target.correctImage = null;
    target.message = null;
  }
}
