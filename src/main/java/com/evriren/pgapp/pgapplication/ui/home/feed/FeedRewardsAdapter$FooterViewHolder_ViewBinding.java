/*
 * Binds the footer holder's text view from the item view when constructed, and clears it on
 * unbind. Unbind may run only once: a second call finds target already null and throws
 * IllegalStateException.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public class FeedRewardsAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private FeedRewardsAdapter.FooterViewHolder target;

  public FeedRewardsAdapter$FooterViewHolder_ViewBinding(FeedRewardsAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a TranslationTextView.
    target.feedRewardFooterText = Utils.findRequiredViewAsType(source, R.id.feedRewardFooterText, "field 'feedRewardFooterText'", TranslationTextView.class);
  }

  @Override
  public void unbind() {
    FeedRewardsAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedRewardFooterText = null;
  }
}
