/*
 * Binds a control-group layout whose root LinearLayout holds a nested card stack and a shimmer
 * placeholder. bind finds the card stack child and wraps it in CardStackBinding. It then reuses
 * the root as container and finds the shimmer view. It throws a NullPointerException naming the
 * first id not found.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pg.clubpampers.android.pl.R;

/**
 * container is the root LinearLayout itself. The nested card stack is exposed through its own
 * CardStackBinding.
 */
public final class FragmentParentingV3DailyHighFiveControlGroupBinding implements ViewBinding {
  /**
   * Same object as container; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardStackBinding dailyHighFiveFragmentLayout;

  @NonNull
  public final LinearLayout container;

  /**
   * Looked up by id below the root, after the card stack.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private FragmentParentingV3DailyHighFiveControlGroupBinding(@NonNull LinearLayout rootView,
      @NonNull CardStackBinding dailyHighFiveFragmentLayout, @NonNull LinearLayout container,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.dailyHighFiveFragmentLayout = dailyHighFiveFragmentLayout;
    this.container = container;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Expects the inflated root of this layout; the card stack is checked first, so a layout lacking
   * both children reports dailyHighFiveFragmentLayout.
   */
  @NonNull
  public static FragmentParentingV3DailyHighFiveControlGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dailyHighFiveFragmentLayout;
      View dailyHighFiveFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dailyHighFiveFragmentLayout == null) {
        break missingId;
      }
      CardStackBinding binding_dailyHighFiveFragmentLayout = CardStackBinding.bind(dailyHighFiveFragmentLayout);

      // No lookup here. Throws ClassCastException if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      // Runs only after the root cast above, so with a root that is not a LinearLayout, a missing
      // shimmer view is never reported.
      id = R.id.shimmerViewContainer;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container.
      return new FragmentParentingV3DailyHighFiveControlGroupBinding((LinearLayout) rootView, binding_dailyHighFiveFragmentLayout,
          container, shimmerViewContainer);
    }
    // id here is the last one assigned before the break, either the card stack id or the shimmer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
