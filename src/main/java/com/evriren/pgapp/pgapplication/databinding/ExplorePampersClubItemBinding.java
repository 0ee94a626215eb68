/*
 * Wraps the explore club item layout, a LinearLayout root holding a card with a constraint layout,
 * an image, an image placeholder, a frame around the images and two texts. inflate builds the
 * layout and passes its root to bind. bind looks up the seven children in a fixed order, casts the
 * root to LinearLayout and hands everything to the private constructor. Because each lookup breaks
 * out on the first null, only the first missing view in that order is reported, through a
 * NullPointerException carrying its resource name. Callers that already hold an inflated root can
 * skip inflate and call bind themselves.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class ExplorePampersClubItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView explorePampersCardView;

  @NonNull
  public final ConstraintLayout explorePampersCardLayout;

  @NonNull
  public final TranslationTextView explorePampersCta;

  @NonNull
  public final AppCompatImageView explorePampersImage;

  /**
   * The image and its placeholder both use this frame as their container and have the same view
   * type. Only their IDs tell them apart.
   */
  @NonNull
  public final FrameLayout explorePampersImageLayout;

  @NonNull
  public final AppCompatImageView explorePampersImagePlaceholder;

  @NonNull
  public final AppCompatTextView explorePampersText;

  private ExplorePampersClubItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView explorePampersCard,
      @NonNull ConstraintLayout explorePampersCardLayout,
      @NonNull TranslationTextView explorePampersCta,
      @NonNull AppCompatImageView explorePampersImage,
      @NonNull FrameLayout explorePampersImageLayout,
      @NonNull AppCompatImageView explorePampersImagePlaceholder,
      @NonNull AppCompatTextView explorePampersText) {
    this.rootView = rootView;
    this.explorePampersCardView = explorePampersCard;
    this.explorePampersCardLayout = explorePampersCardLayout;
    this.explorePampersCta = explorePampersCta;
    this.explorePampersImage = explorePampersImage;
    this.explorePampersImageLayout = explorePampersImageLayout;
    this.explorePampersImagePlaceholder = explorePampersImagePlaceholder;
    this.explorePampersText = explorePampersText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExplorePampersClubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attach is false here. The addView call below
    // makes a null parent fail when attachToParent is true.
    View root = inflater.inflate(R.layout.explore_pampers_club_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExplorePampersClubItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // The lookups run in constructor argument order. If both the card and the image are absent,
      // only the card's ID is reported.
      id = R.id.explorePampersCardView;
      CardView explorePampersCard = ViewBindings.findChildViewById(rootView, id);
      if (explorePampersCard == null) {
        break missingId;
      }

      // Several IDs in this layout add View or ViewLayout to the field name, for example the card
      // layout field is found under explorePampersCardViewLayout.
      id = R.id.explorePampersCardViewLayout;
      ConstraintLayout explorePampersCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (explorePampersCardLayout == null) {
        break missingId;
      }

      id = R.id.explorePampersCta;
      // findChildViewById is generic, so the cast to each declared type happens at assignment. A
      // view of another class under this ID throws ClassCastException, not the missing-view error.
      TranslationTextView explorePampersCta = ViewBindings.findChildViewById(rootView, id);
      if (explorePampersCta == null) {
        break missingId;
      }

      id = R.id.explorePampersImageView;
      AppCompatImageView explorePampersImage = ViewBindings.findChildViewById(rootView, id);
      if (explorePampersImage == null) {
        break missingId;
      }

      id = R.id.explorePampersImageViewLayout;
      FrameLayout explorePampersImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (explorePampersImageLayout == null) {
        break missingId;
      }

      id = R.id.explorePampersImageViewPlaceholder;
      AppCompatImageView explorePampersImagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (explorePampersImagePlaceholder == null) {
        break missingId;
      }

      id = R.id.explorePampersTextView;
      AppCompatTextView explorePampersText = ViewBindings.findChildViewById(rootView, id);
      if (explorePampersText == null) {
        break missingId;
      }

      return new ExplorePampersClubItemBinding((LinearLayout) rootView, explorePampersCard,
          explorePampersCardLayout, explorePampersCta, explorePampersImage,
          explorePampersImageLayout, explorePampersImagePlaceholder, explorePampersText);
    }
    // getResourceName gives the full package:type/entry name, which the message appends unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
