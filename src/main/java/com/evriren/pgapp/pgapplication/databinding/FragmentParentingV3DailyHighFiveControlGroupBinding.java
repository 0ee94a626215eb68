package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pg.clubpampers.android.pl.R;

/**
 * container is the root FrameLayout itself. The nested card stack is exposed through its own
 * CardStackBinding.
 */
public final class FragmentParentingV3DailyHighFiveControlGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardStackBinding dailyHighFiveFragmentLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private FragmentParentingV3DailyHighFiveControlGroupBinding(@NonNull FrameLayout rootView,
      @NonNull CardStackBinding dailyHighFiveFragmentLayout, @NonNull FrameLayout container,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.dailyHighFiveFragmentLayout = dailyHighFiveFragmentLayout;
    this.container = container;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParentingV3DailyHighFiveControlGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dailyHighFiveFragmentLayout;
      View dailyHighFiveFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dailyHighFiveFragmentLayout == null) {
        break missingId;
      }
      // This runs before the root cast and the shimmer lookup, so a failure inside the nested
      // binding surfaces first.
      CardStackBinding binding_dailyHighFiveFragmentLayout = CardStackBinding.bind(dailyHighFiveFragmentLayout);

      // No lookup here. Throws ClassCastException if the root is not a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.shimmerViewContainer;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      return new FragmentParentingV3DailyHighFiveControlGroupBinding((FrameLayout) rootView, binding_dailyHighFiveFragmentLayout,
          container, shimmerViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
