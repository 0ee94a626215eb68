/*
 * Inflates or binds one row of a transaction detail list, which holds a points text and a title
 * text under a ConstraintLayout root. inflate creates the view detached, attaches it only when
 * asked, and hands it to bind. bind checks the two ids in order and throws a NullPointerException
 * naming the first one that is missing.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class TransactionDetailPointItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslationTextView pointsText;

  @NonNull
  public final TranslationTextView titleText;

  private TransactionDetailPointItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslationTextView pointsText, @NonNull TranslationTextView titleText) {
    this.rootView = rootView;
    this.pointsText = pointsText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form is offered, so callers always pass a parent, which may be null
   * when attachToParent is false.
   */
  @NonNull
  public static TransactionDetailPointItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transaction_detail_point_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionDetailPointItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.pointsTextView;
      TranslationTextView pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TranslationTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new TransactionDetailPointItemViewBinding((ConstraintLayout) rootView, pointsText, titleText);
    }
    // If pointsTextView is missing, titleTextView is never looked up, so the message names
    // pointsTextView even when both views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
