/*
 * Binds a listing screen that combines a header, an article RecyclerView inside a
 * NestedScrollView, a shimmer placeholder and an included error screen. bind looks up nine
 * descendants in order and binds the two included layouts through their own binding classes as
 * soon as each is found. It takes the root itself as parentLayout. The first missing descendant
 * stops the search with a NullPointerException naming its id; otherwise an immutable holder of all
 * ten public parts plus the root is returned.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.header.ParentingV3Header;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.pg.clubpampers.android.pl.R;

/**
 * Binding with a LinearLayout root. parentLayout is that root itself. rootLayout is a separate
 * FrameLayout found below it, so the two are distinct objects.
 */
public final class FragmentParentLifeListingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for an included layout, built from the view with id articleListHeaderItem.
   */
  @NonNull
  public final HeaderSubTitleBinding articleListHeaderItem;

  @NonNull
  public final RecyclerView articlesRecyclerView;

  @NonNull
  public final ParentingV3Header header;

  /**
   * A LinearLayout found below the root; it is a different object from parentLayout even though
   * both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout mainRootLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Typed only as View, so any view class under this id is accepted.
   */
  @NonNull
  public final View parentLifeListingShadow;

  /**
   * Nested binding of the included error screen; its inner views are reached through its fields.
   */
  @NonNull
  public final ErrorScreenBinding parentingV2ErrorScreenView;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private FragmentParentLifeListingBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderSubTitleBinding articleListHeaderItem,
      @NonNull RecyclerView articlesRecyclerView, @NonNull ParentingV3Header header,
      @NonNull LinearLayout mainRootLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull View parentLifeListingShadow, @NonNull ErrorScreenBinding parentingV2ErrorScreenView,
      @NonNull LinearLayout parentLayout, @NonNull FrameLayout rootLayout,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.articleListHeaderItem = articleListHeaderItem;
    this.articlesRecyclerView = articlesRecyclerView;
    this.header = header;
    this.mainRootLayout = mainRootLayout;
    this.nestedScrollView = nestedScrollView;
    this.parentLifeListingShadow = parentLifeListingShadow;
    this.parentingV2ErrorScreenView = parentingV2ErrorScreenView;
    this.parentLayout = parentLayout;
    this.rootLayout = rootLayout;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParentLifeListingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      // id is stored before every lookup so that a break reports the right view. For example, with
      // the first four found and nestedScrollView missing, the message names nestedScrollView.
      id = R.id.articleListHeaderItem;
      View articleListHeaderItem = ViewBindings.findChildViewById(rootView, id);
      if (articleListHeaderItem == null) {
        break missingId;
      }
      // Binding the include right away means an exception from HeaderSubTitleBinding.bind leaves
      // before articlesRecyclerView is searched.
      HeaderSubTitleBinding binding_articleListHeaderItem = HeaderSubTitleBinding.bind(articleListHeaderItem);

      id = R.id.articlesRecyclerView;
      RecyclerView articlesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (articlesRecyclerView == null) {
        break missingId;
      }

      id = R.id.header;
      ParentingV3Header header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.mainRootLayout;
      LinearLayout mainRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainRootLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.parentLifeListingShadow;
      // Being typed View, this lookup cannot fail on a cast; it fails only if no descendant has
      // the id.
      View parentLifeListingShadow = ViewBindings.findChildViewById(rootView, id);
      if (parentLifeListingShadow == null) {
        break missingId;
      }

      id = R.id.parentingV2ErrorScreenView;
      View parentingV2ErrorScreenView = ViewBindings.findChildViewById(rootView, id);
      if (parentingV2ErrorScreenView == null) {
        break missingId;
      }
      // Like the header include, the error screen is bound as soon as it is found, ahead of the
      // remaining lookups.
      ErrorScreenBinding binding_parentingV2ErrorScreenView = ErrorScreenBinding.bind(parentingV2ErrorScreenView);

      // The root cannot be found by findChildViewById, which searches only descendants, so it is
      // cast directly. A root that is not a LinearLayout throws ClassCastException here, after
      // seven lookups have already succeeded.
      LinearLayout parentLayout = (LinearLayout) rootView;

      // id must be reassigned here, because the cast above sets no id. Without this step, a
      // missing rootLayout would be reported as parentingV2ErrorScreenView.
      id = R.id.rootLayout;
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.shimmerViewContainer;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // The root is passed both as rootView and as the parentLayout field, so getRoot() and
      // parentLayout return the same object.
      return new FragmentParentLifeListingBinding(parentLayout, binding_articleListHeaderItem,
          articlesRecyclerView, header, mainRootLayout, nestedScrollView, parentLifeListingShadow,
          binding_parentingV2ErrorScreenView, parentLayout, rootLayout, shimmerViewContainer);
    }
    // Reached only through a break, with id naming the first missing descendant.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
