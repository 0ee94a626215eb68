package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.FrameLayout;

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
  private final FrameLayout rootView;

  @NonNull
  public final CardStackBinding dailyHighFiveFragmentLayout;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private FragmentParentingV3DailyHighFiveVariantABinding(@NonNull FrameLayout rootView,
      @NonNull CardStackBinding dailyHighFiveFragmentLayout, @NonNull FrameLayout rootLayout,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.dailyHighFiveFragmentLayout = dailyHighFiveFragmentLayout;
    this.rootLayout = rootLayout;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Binds an existing view only, since this class has no inflate. rootView must be a FrameLayout,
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
      CardStackBinding binding_dailyHighFiveFragmentLayout = CardStackBinding.bind(dailyHighFiveFragmentLayout);

      // rootLayout is rootView itself, so rootLayout and getRoot return the same object.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.shimmerViewContainer;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      return new FragmentParentingV3DailyHighFiveVariantABinding((FrameLayout) rootView, binding_dailyHighFiveFragmentLayout,
          rootLayout, shimmerViewContainer);
    }
    // Reached only through a break, while id still holds the id of the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
