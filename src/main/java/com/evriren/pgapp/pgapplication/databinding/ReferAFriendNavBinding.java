/*
 * Wraps an inflated layout whose root is a FrameLayout and exposes its invite-friends text view
 * and navigation item as final fields. The static bind method looks up each child by id under the
 * given root and either builds the binding or throws naming the first missing view.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.PgNavigationItem;
import com.pg.clubpampers.android.pl.R;

public final class ReferAFriendNavBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView inviteFriendsTag;

  @NonNull
  public final PgNavigationItem referAFriendItem;

  /**
   * Private, so instances come only from bind, after both children were found.
   */
  private ReferAFriendNavBinding(@NonNull FrameLayout rootView,
      @NonNull TextView inviteFriendsTag, @NonNull PgNavigationItem referAFriendItem) {
    this.rootView = rootView;
    this.inviteFriendsTag = inviteFriendsTag;
    this.referAFriendItem = referAFriendItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferAFriendNavBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error below.
    int id;
    missingId: {
      // The tag is checked first, so if both views are absent the error names this id.
      id = R.id.inviteFriendsTagTextView;
      TextView inviteFriendsTag = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendsTag == null) {
        break missingId;
      }

      id = R.id.profileNavReferAFriendItem;
      PgNavigationItem referAFriendItem = ViewBindings.findChildViewById(rootView, id);
      if (referAFriendItem == null) {
        break missingId;
      }

      // The root is cast without a check, so a non-FrameLayout root throws ClassCastException
      // here.
      return new ReferAFriendNavBinding((FrameLayout) rootView, inviteFriendsTag, referAFriendItem);
    }
    // getResourceName gives the full resource name, such as package:id/entry, instead of the bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
