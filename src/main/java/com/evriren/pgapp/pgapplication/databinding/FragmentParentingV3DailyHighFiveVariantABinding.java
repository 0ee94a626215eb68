/*
 * Binds the variant A layout: a LinearLayout root holding a nested card stack and a shimmer
 * placeholder. bind finds the card stack child first and wraps it in CardStackBinding. It then
 * exposes the root itself as rootLayout and finds the shimmer view. The first id not found is
 * named in a NullPointerException.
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
 * DailyHigh5 screen view binding.
 */
public final class FragmentParentingV3DailyHighFiveVariantABinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardStackBinding dailyHighFiveFragmentLayout;

  /**
   * Not a child lookup: bind assigns the root view itself, so rootLayout and getRoot return the
   * same object.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private FragmentParentingV3DailyHighFiveVariantABinding(@NonNull LinearLayout rootView,
      @NonNull CardStackBinding dailyHighFiveFragmentLayout, @NonNull LinearLayout rootLayout,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.dailyHighFiveFragmentLayout = dailyHighFiveFragmentLayout;
    this.rootLayout = rootLayout;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Binds an existing view only, since this class has no inflate. rootView must be a LinearLayout,
   * or the cast throws.
   */
  @NonNull
  public static FragmentParentingV3DailyHighFiveVariantABinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dailyHighFiveFragmentLayout;
      View dailyHighFiveFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dailyHighFiveFragmentLayout == null) {
        break missingId;
      }
      // Wrapped at once, before the shimmer view is checked.
      CardStackBinding binding_dailyHighFiveFragmentLayout = CardStackBinding.bind(dailyHighFiveFragmentLayout);

      // Runs after the card stack is found but before the shimmer lookup, so a root that is not a
      // LinearLayout throws ClassCastException even if the shimmer view is also missing.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.shimmerViewContainer;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      return new FragmentParentingV3DailyHighFiveVariantABinding((LinearLayout) rootView, binding_dailyHighFiveFragmentLayout,
          rootLayout, shimmerViewContainer);
    }
    // id names the card stack when it was absent, and the shimmer view otherwise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
