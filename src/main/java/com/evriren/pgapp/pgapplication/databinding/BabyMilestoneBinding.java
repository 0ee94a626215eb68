/*
 * Wraps an inflated baby-milestone screen whose root is a FrameLayout, giving typed access to its
 * header, scroll view, shadow view, inner LinearLayout and two nested bindings for included
 * sub-layouts. A caller passes an already inflated view to bind. bind finds each required child by
 * ID and binds the two included views through their own bind methods. It then either returns a
 * binding with every field filled or throws with the resource name of the first child it could not
 * find.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.header.ParentingV3Header;
import com.pg.clubpampers.android.pl.R;

public final class BabyMilestoneBinding implements ViewBinding {
  @NonNull
  public final BabyMilestoneSectionBinding babyMilestoneFragment;

  @NonNull
  public final ParentingV3Header header;

  @NonNull
  public final View milestoneListingShadow;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ErrorScreenBinding parentingV2ErrorScreen;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  private final FrameLayout rootView;

  private BabyMilestoneBinding(@NonNull FrameLayout rootView,
      @NonNull BabyMilestoneSectionBinding babyMilestoneFragment,
      @NonNull ParentingV3Header header, @NonNull View milestoneListingShadow,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull ErrorScreenBinding parentingV2ErrorScreen, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.babyMilestoneFragment = babyMilestoneFragment;
    this.header = header;
    this.milestoneListingShadow = milestoneListingShadow;
    this.nestedScrollView = nestedScrollView;
    this.parentingV2ErrorScreen = parentingV2ErrorScreen;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyMilestoneBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a break leaves the labeled block it still holds the ID
    // of the child that was missing. For example, with the header absent, the lookups stop there,
    // milestoneListingShadow is never searched for, and the message names the header. Lookups run
    // in a fixed order, so when several children are missing only the first one is reported.
    int id;
    missingId: {
      id = R.id.baby_milestone_fragment;
      View babyMilestoneFragment = ViewBindings.findChildViewById(rootView, id);
      if (babyMilestoneFragment == null) {
        break missingId;
      }
      // The section view is bound as soon as it is found, before the other children are checked,
      // so an exception thrown from BabyMilestoneSectionBinding.bind would surface ahead of any
      // later missing ID.
      BabyMilestoneSectionBinding babyMilestoneFragmentBinding = BabyMilestoneSectionBinding.bind(babyMilestoneFragment);

      id = R.id.header;
      ParentingV3Header header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.milestoneListingShadow;
      View milestoneListingShadow = ViewBindings.findChildViewById(rootView, id);
      if (milestoneListingShadow == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.parenting_v2_error_screen_view;
      View parentingV2ErrorScreen = ViewBindings.findChildViewById(rootView, id);
      if (parentingV2ErrorScreen == null) {
        break missingId;
      }
      ErrorScreenBinding parentingV2ErrorScreenBinding = ErrorScreenBinding.bind(parentingV2ErrorScreen);

      id = R.id.rootLayout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all six children were found, so a root of
      // another type passes every lookup and then fails here with a ClassCastException.
      return new BabyMilestoneBinding((FrameLayout) rootView, babyMilestoneFragmentBinding, header,
          milestoneListingShadow, nestedScrollView, parentingV2ErrorScreenBinding, rootLayout);
    }
    // This line is reached only through a break. getResourceName turns the numeric ID last tried
    // into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
