/*
 * Wraps an already inflated view tree whose root is a FrameLayout, and holds typed references to
 * five of its descendants so callers read fields instead of looking views up by id. The only way
 * in is bind(), which looks each child up in a fixed order and builds the object through the
 * private constructor. It throws as soon as one child is absent. There is no inflate method here,
 * so the caller must inflate the layout before binding it.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.CentralItemRecyclerView;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.pg.clubpampers.android.pl.R;

public final class BabyMilestoneSectionBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind(), cast to FrameLayout. A root of any other type makes
   * bind() fail with a ClassCastException, but only after all five lookups have succeeded.
   */
  private final FrameLayout root;

  public final CentralItemRecyclerView babyMilestoneSectionRecyclerView;

  public final ConstraintLayout babyMilestoneSectionRoot;

  public final TranslationTextView babyMilestoneSectionSubTitle;

  public final LinearLayout linearLayout;

  public final ShimmerFrameLayout shimmerViewContainer;

  private BabyMilestoneSectionBinding(FrameLayout root,
      CentralItemRecyclerView babyMilestoneSectionRecyclerView,
      ConstraintLayout babyMilestoneSectionRoot,
      TranslationTextView babyMilestoneSectionSubTitle, LinearLayout linearLayout,
      ShimmerFrameLayout shimmerViewContainer) {
    this.root = root;
    this.babyMilestoneSectionRecyclerView = babyMilestoneSectionRecyclerView;
    this.babyMilestoneSectionRoot = babyMilestoneSectionRoot;
    this.babyMilestoneSectionSubTitle = babyMilestoneSectionSubTitle;
    this.linearLayout = linearLayout;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Looks views up only among rootView's descendants, so the root itself never matches one of
   * these ids.
   */
  public static BabyMilestoneSectionBinding bind(View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id of the first
      // view not found in the order of the lookups below: recycler view, constraint root,
      // subtitle, linear layout, shimmer container.
      id = R.id.babyMilestoneSectionRecyclerView;
      CentralItemRecyclerView babyMilestoneSectionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (babyMilestoneSectionRecyclerView == null) {
        break missingId;
      }

      id = R.id.babyMilestoneSectionRoot;
      ConstraintLayout babyMilestoneSectionRoot = ViewBindings.findChildViewById(rootView, id);
      if (babyMilestoneSectionRoot == null) {
        break missingId;
      }

      id = R.id.babyMilestoneSectionSubTitle;
      TranslationTextView babyMilestoneSectionSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (babyMilestoneSectionSubTitle == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.shimmerViewContainer;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      return new BabyMilestoneSectionBinding((FrameLayout) rootView,
          babyMilestoneSectionRecyclerView, babyMilestoneSectionRoot, babyMilestoneSectionSubTitle,
          linearLayout, shimmerViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
