/*
 * Finds the four views of a club highlights holder by id in the source view and assigns them to
 * the holder's fields. The constructor binds them; unbind clears them again.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pg.clubpampers.android.pl.R;

public class FeedClubHighlightsAdapter$FeedClubHighlightsViewHolder_ViewBinding implements Unbinder {
  private FeedClubHighlightsAdapter.FeedClubHighlightsViewHolder target;

  public FeedClubHighlightsAdapter$FeedClubHighlightsViewHolder_ViewBinding(FeedClubHighlightsAdapter.FeedClubHighlightsViewHolder target,
                                                                            View source) {
    this.target = target;

    // Each lookup names the field it fills, and that quoted name goes into the lookup's error
    // text.
    target.image = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.feedClubHighlightsImage, "field 'image'", ImageView.class);
    target.title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.feedClubHighlightsTitle, "field 'title'", TextView.class);
    target.description = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.feedClubHighlightsDescription, "field 'description'", TextView.class);
    target.button = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.feedClubHighlightsButton, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    FeedClubHighlightsAdapter.FeedClubHighlightsViewHolder target = this.target;
    // Unbinding works only once. The target is nulled first, so a second call finds null and
    // throws IllegalStateException instead of clearing fields that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.image = null;
    target.title = null;
    target.description = null;
    target.button = null;
  }
}
