/*
 * Holds direct references to the views of the home feed parenting-questions card: a divider, a
 * forward arrow, an image, a title and the card itself. inflate builds the layout and passes it to
 * bind. bind finds each child by id and, if one is absent, throws an exception naming the first
 * missing one. Callers then reach the views through the public fields and getRoot.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pg.clubpampers.android.pl.R;

public final class HomeFeedParentingQuestionsHarmonizedCardBinding implements ViewBinding {
  private final CardView rootView;

  public final View dividerView;

  public final AppCompatImageView forwardArrow;

  public final AppCompatImageView image;

  /**
   * Built from the same root object as rootView, so cardView and getRoot() return one instance.
   */
  public final CardView cardView;

  public final AppCompatTextView title;

  private HomeFeedParentingQuestionsHarmonizedCardBinding(CardView rootView, View dividerView,
      AppCompatImageView forwardArrow, AppCompatImageView image, CardView cardView,
      AppCompatTextView title) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.forwardArrow = forwardArrow;
    this.image = image;
    this.cardView = cardView;
    this.title = title;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static HomeFeedParentingQuestionsHarmonizedCardBinding bind(View rootView) {
    // Holds the id of the current lookup, so that after a break the code below the block can name
    // the view that was not found.
    int id;
    missingId: {
      id = R.id.divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.forwardArrow;
      AppCompatImageView forwardArrow = ViewBindings.findChildViewById(rootView, id);
      if (forwardArrow == null) {
        break missingId;
      }

      // The image and title ids come from a different R class than the divider and arrow ids, so
      // the layout must use exactly those ids.
      id = com.pg.daos.R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // This cast runs before the title lookup. A root that is not a CardView therefore raises
      // ClassCastException, even when the title is also missing.
      CardView cardView = (CardView) rootView;

      id = com.pg.daos.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new HomeFeedParentingQuestionsHarmonizedCardBinding((CardView) rootView, dividerView, forwardArrow,
          image, cardView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static HomeFeedParentingQuestionsHarmonizedCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for parent
    // without adding the view yet. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.home_feed_parenting_questions_harmonized_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
