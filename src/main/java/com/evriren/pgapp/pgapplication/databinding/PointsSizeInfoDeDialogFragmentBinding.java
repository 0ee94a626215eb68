/*
 * Gives typed access to four required children of a ConstraintLayout root: a LinearLayout
 * container, a header with a close button and two translation text views. The static bind method
 * finds each child by id in a fixed order. Only when all four exist does it build the instance
 * through the private constructor. Otherwise it throws, naming the first id it could not find.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.HeaderWithCloseButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class PointsSizeInfoDeDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final HeaderWithCloseButton headerView;

  @NonNull
  public final TranslationTextView pointsPopupTitleTextView;

  @NonNull
  public final TranslationTextView pointsTextView;

  private PointsSizeInfoDeDialogFragmentBinding(@NonNull ConstraintLayout rootView,
                             @NonNull LinearLayout bottomContainer,
                             @NonNull HeaderWithCloseButton headerView,
                             @NonNull TranslationTextView pointsPopupTitleTextView,
                             @NonNull TranslationTextView pointsTextView) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.headerView = headerView;
    this.pointsPopupTitleTextView = pointsPopupTitleTextView;
    this.pointsTextView = pointsTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each step assigns id before the lookup, so the shared error path after the labeled block
   * reports the right view. If bottomContainer and headerView exist but pointsPopupTitleTextView
   * does not, the exception names pointsPopupTitleTextView and pointsTextView is never searched.
   */
  @NonNull
  public static PointsSizeInfoDeDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderWithCloseButton headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.pointsPopupTitleTextView;
      TranslationTextView pointsPopupTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointsPopupTitleTextView == null) {
        break missingId;
      }

      id = R.id.pointsTextView;
      TranslationTextView pointsTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointsTextView == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a
      // ConstraintLayout but has all four children fails here with ClassCastException.
      return new PointsSizeInfoDeDialogFragmentBinding((ConstraintLayout) rootView, bottomContainer, headerView,
          pointsPopupTitleTextView, pointsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
