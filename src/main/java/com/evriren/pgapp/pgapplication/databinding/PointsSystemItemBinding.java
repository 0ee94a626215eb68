/*
 * Wraps the points system list item, a MaterialCardView with two TranslationTextView children for
 * points and size. bind checks the two ids in order and throws NullPointerException naming the
 * first one that is absent. inflate builds the layout and delegates to bind.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.google.android.material.card.MaterialCardView;
import com.pg.clubpampers.android.pl.R;

public final class PointsSystemItemBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final TranslationTextView pointsText;

  public final TranslationTextView sizeText;

  private PointsSystemItemBinding(MaterialCardView rootView, TranslationTextView pointsText,
      TranslationTextView sizeText) {
    this.rootView = rootView;
    this.pointsText = pointsText;
    this.sizeText = sizeText;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static PointsSystemItemBinding bind(View rootView) {
    int id;
    missingId: {
      // Order matters for the error. If both views are missing, the message names pointsText,
      // because the lookup stops at the first break.
      id = R.id.pointsText;
      TranslationTextView pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      id = R.id.sizeText;
      TranslationTextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      // The root must be a MaterialCardView. Otherwise this cast throws ClassCastException, even
      // though both lookups succeeded.
      return new PointsSystemItemBinding((MaterialCardView) rootView, pointsText, sizeText);
    }
    // Reached only through a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static PointsSystemItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.points_system_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
