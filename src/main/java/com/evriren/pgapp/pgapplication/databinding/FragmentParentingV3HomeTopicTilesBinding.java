/*
 * Binds a topic-tiles layout whose LinearLayout root also serves as layoutContainer. bind casts
 * the root first, then looks up four child ids in order. It leaves the labeled block at the first
 * id not found and throws a NullPointerException that names it.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.pg.clubpampers.android.pl.R;

/**
 * Binds a LinearLayout root holding the tiles list, a shimmer placeholder and a primary button.
 */
public final class FragmentParentingV3HomeTopicTilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns the root here rather than looking it up.
   */
  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final TranslationButton primaryButton;

  /**
   * A ConstraintLayout found below the root by id; despite its name it is not the root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final RecyclerView topicTilesRecyclerView;

  private FragmentParentingV3HomeTopicTilesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutContainer,
      @NonNull TranslationButton primaryButton, @NonNull ConstraintLayout rootLayout,
      @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull RecyclerView topicTilesRecyclerView) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.primaryButton = primaryButton;
    this.rootLayout = rootLayout;
    this.shimmerViewContainer = shimmerViewContainer;
    this.topicTilesRecyclerView = topicTilesRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Expects the inflated root of this layout.
   */
  @NonNull
  public static FragmentParentingV3HomeTopicTilesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing child is reported.
      LinearLayout layoutContainer = (LinearLayout) rootView;

      // Lookups run primaryButton, rootLayout, shimmerViewContainer, then topicTilesRecyclerView;
      // the first one that returns null is the one named in the error message.
      id = R.id.primaryButton;
      TranslationButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.shimmerViewContainer;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.topicTilesRecyclerView;
      RecyclerView topicTilesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topicTilesRecyclerView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layoutContainer.
      return new FragmentParentingV3HomeTopicTilesBinding((LinearLayout) rootView, layoutContainer, primaryButton,
          rootLayout, shimmerViewContainer, topicTilesRecyclerView);
    }
    // id is always set by a lookup before any break, since the cast above assigns none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
