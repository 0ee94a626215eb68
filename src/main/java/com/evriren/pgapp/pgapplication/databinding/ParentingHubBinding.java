/*
 * Binds an already-inflated parenting hub layout by finding each required child view by ID under
 * the given root, wrapping three included sub-layouts in their own binding classes, and exposing
 * all of them as final fields. bind() looks the children up in a fixed order and stops at the
 * first one that is absent, reporting that ID's resource name in a NullPointerException. The root
 * must be a LinearLayout, because bind() casts it before building the instance.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.parentinghub.helpers.CustomNestedScrollView;
import com.pg.clubpampers.android.pl.R;

public final class ParentingHubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout homeFeedFifthContainer;

  @NonNull
  public final FrameLayout homeFeedFirstContainer;

  @NonNull
  public final FrameLayout homeFeedFourthContainer;

  @NonNull
  public final FrameLayout homeFeedSecondContainer;

  @NonNull
  public final FrameLayout homeFeedSixthContainer;

  @NonNull
  public final FrameLayout homeFeedThirdContainer;

  /**
   * Holds the binding of an included layout rather than a raw view, so the header's own children
   * are reached through homeHeader's fields.
   */
  @NonNull
  public final ScreenHeaderBinding homeHeader;

  @NonNull
  public final CustomNestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final ExpandableBabySelectorBinding parentingTopBarDependentContainerFrame;

  @NonNull
  public final ErrorScreenBinding parentingV2ErrorScreenView;

  /**
   * Found by ID among rootView's descendants, so this is a different view from the one getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private ParentingHubBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout homeFeedFifthContainer, @NonNull FrameLayout homeFeedFirstContainer,
      @NonNull FrameLayout homeFeedFourthContainer, @NonNull FrameLayout homeFeedSecondContainer,
      @NonNull FrameLayout homeFeedSixthContainer, @NonNull FrameLayout homeFeedThirdContainer,
      @NonNull ScreenHeaderBinding homeHeader, @NonNull CustomNestedScrollView nestedScrollView,
      @NonNull LinearLayout parentLayout,
      @NonNull ExpandableBabySelectorBinding parentingTopBarDependentContainerFrame,
      @NonNull ErrorScreenBinding parentingV2ErrorScreenView, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.homeFeedFifthContainer = homeFeedFifthContainer;
    this.homeFeedFirstContainer = homeFeedFirstContainer;
    this.homeFeedFourthContainer = homeFeedFourthContainer;
    this.homeFeedSecondContainer = homeFeedSecondContainer;
    this.homeFeedSixthContainer = homeFeedSixthContainer;
    this.homeFeedThirdContainer = homeFeedThirdContainer;
    this.homeHeader = homeHeader;
    this.nestedScrollView = nestedScrollView;
    this.parentLayout = parentLayout;
    this.parentingTopBarDependentContainerFrame = parentingTopBarDependentContainerFrame;
    this.parentingV2ErrorScreenView = parentingV2ErrorScreenView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParentingHubBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, id still holds the ID whose
    // lookup came back null.
    int id;
    // Each lookup sets id first and breaks out of this block on null; the return inside the block
    // runs only when all twelve lookups succeed, otherwise control falls through to the exception
    // below.
    missingId: {
      id = R.id.homeFeedFifthContainer;
      FrameLayout homeFeedFifthContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeFeedFifthContainer == null) {
        break missingId;
      }

      id = R.id.homeFeedFirstContainer;
      FrameLayout homeFeedFirstContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeFeedFirstContainer == null) {
        break missingId;
      }

      id = R.id.homeFeedFourthContainer;
      FrameLayout homeFeedFourthContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeFeedFourthContainer == null) {
        break missingId;
      }

      id = R.id.homeFeedSecondContainer;
      FrameLayout homeFeedSecondContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeFeedSecondContainer == null) {
        break missingId;
      }

      id = R.id.homeFeedSixthContainer;
      FrameLayout homeFeedSixthContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeFeedSixthContainer == null) {
        break missingId;
      }

      id = R.id.homeFeedThirdContainer;
      FrameLayout homeFeedThirdContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeFeedThirdContainer == null) {
        break missingId;
      }

      id = R.id.homeHeader;
      View homeHeader = ViewBindings.findChildViewById(rootView, id);
      if (homeHeader == null) {
        break missingId;
      }
      // The header is bound as soon as its view is found, so a failure inside
      // ScreenHeaderBinding.bind propagates as that method's own exception rather than through
      // this method's missing-ID message.
      ScreenHeaderBinding binding_homeHeader = ScreenHeaderBinding.bind(homeHeader);

      id = R.id.nestedScrollView;
      CustomNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.parentingTopBarDependentContainerFrame;
      View parentingTopBarDependentContainerFrame = ViewBindings.findChildViewById(rootView, id);
      if (parentingTopBarDependentContainerFrame == null) {
        break missingId;
      }
      // Bound right after its null check, like the header; the selector's children are resolved by
      // ExpandableBabySelectorBinding.bind.
      ExpandableBabySelectorBinding binding_parentingTopBarDependentContainerFrame = ExpandableBabySelectorBinding.bind(parentingTopBarDependentContainerFrame);

      id = R.id.parentingV2ErrorScreenView;
      View parentingV2ErrorScreenView = ViewBindings.findChildViewById(rootView, id);
      if (parentingV2ErrorScreenView == null) {
        break missingId;
      }
      // Same pattern for the included error screen layout, whose binding is stored instead of the
      // raw view.
      ErrorScreenBinding binding_parentingV2ErrorScreenView = ErrorScreenBinding.bind(parentingV2ErrorScreenView);

      id = R.id.rootLayout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // Every child is already non-null here; the remaining requirement is that the root itself is
      // a LinearLayout, or this cast throws ClassCastException.
      return new ParentingHubBinding((LinearLayout) rootView, homeFeedFifthContainer,
          homeFeedFirstContainer, homeFeedFourthContainer, homeFeedSecondContainer,
          homeFeedSixthContainer, homeFeedThirdContainer, binding_homeHeader, nestedScrollView,
          parentLayout, binding_parentingTopBarDependentContainerFrame,
          binding_parentingV2ErrorScreenView, rootLayout);
    }
    // Reached only through a break; getResourceName turns the failed numeric ID into its full
    // resource name, so a missing rootLayout, for example, gives a message ending in
    // id/rootLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
