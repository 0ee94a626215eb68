/*
 * Binds the hero fragment's points text view after the base binding runs, throwing if the id is
 * missing or the view is not a TranslationTextView.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed;

import android.view.View;

import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public class FeedSectionHeroSectionFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FeedSectionHeroSectionFragment target;

  public FeedSectionHeroSectionFragment_ViewBinding(FeedSectionHeroSectionFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // The hero fragment later writes the icon-spanned points text into this view.
    target.userCurrentPoints = Utils.findRequiredViewAsType(source, R.id.userCurrentPoints, "field 'userCurrentPoints'", TranslationTextView.class);
  }
}
