/*
 * Binds an inflated card tile layout. The static bind method looks up the image and text-container
 * children by id and returns typed references to them. The root serves both as getRoot() and as
 * the public cardView field. A root that is not a CardView fails on the cast before any lookup is
 * made.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.ParentingArticleNewLabelItem;
import com.google.android.material.imageview.ShapeableImageView;
import com.pg.clubpampers.android.pl.R;

public final class ParentingArticleTileBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ShapeableImageView tileImage;

  @NonNull
  public final ParentingArticleNewLabelItem tileTextContainer;

  /**
   * Private, so instances come only from bind, after each child has been found non-null.
   */
  private ParentingArticleTileBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ShapeableImageView tileImage,
      @NonNull ParentingArticleNewLabelItem tileTextContainer) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tileImage = tileImage;
    this.tileTextContainer = tileTextContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ParentingArticleTileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      CardView cardView = (CardView) rootView;

      // Each id is stored before its lookup, so after a break the error below names the child that
      // was not found.
      id = R.id.tileImage;
      ShapeableImageView tileImage = ViewBindings.findChildViewById(rootView, id);
      if (tileImage == null) {
        break missingId;
      }

      id = R.id.tileTextContainer;
      ParentingArticleNewLabelItem tileTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (tileTextContainer == null) {
        break missingId;
      }

      return new ParentingArticleTileBinding((CardView) rootView, cardView, tileImage,
          tileTextContainer);
    }
    // getResourceName returns the full resource name, for example one ending in id/tileImage, and
    // that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
