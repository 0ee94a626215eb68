/*
 * Binds the views of a card layout whose root is a CardView, exposing an arrow image, an image, a
 * title and the card itself. inflate inflates the layout and passes the result to bind, which
 * looks up each child by id and throws NullPointerException naming the first one not found. Some
 * ids come from the app's resource class and others from a second library resource class.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pg.clubpampers.android.pl.R;

public final class HomeFeedParentingQuestionsCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView forwardArrow;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Not a separate child; bind fills it with the root CardView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView title;

  private HomeFeedParentingQuestionsCardBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView forwardArrow, @NonNull AppCompatImageView image,
      @NonNull CardView cardView, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.forwardArrow = forwardArrow;
    this.image = image;
    this.cardView = cardView;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeedParentingQuestionsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params; the view is added
    // to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.home_feed_parenting_questions_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFeedParentingQuestionsCardBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup leaves this block early so the constructor is never called with a null
    // view.
    missingId: {
      id = R.id.forwardArrow;
      AppCompatImageView forwardArrow = ViewBindings.findChildViewById(rootView, id);
      if (forwardArrow == null) {
        break missingId;
      }

      // Resolved from com.pg.daos.R rather than the app's R, yet found the same way among the
      // root's descendants.
      id = com.pg.daos.R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView; this step has no null check
      // because the root is never null here.
      CardView cardView = (CardView) rootView;

      id = com.pg.daos.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The same CardView serves as both the private root and the public cardView.
      return new HomeFeedParentingQuestionsCardBinding(cardView, forwardArrow, image, cardView,
          title);
    }
    // id still holds the last attempted lookup, so a missing title reports the title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
