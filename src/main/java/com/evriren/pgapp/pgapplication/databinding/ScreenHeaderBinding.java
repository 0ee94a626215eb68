/*
 * Binds a screen header layout. bind resolves four descendants of an inflated root by id: a points
 * field, a notification count container, a notification button and a screen title. It wraps them
 * with the root in an immutable holder. All four are required, and the first one not found,
 * checked in field order, aborts with a NullPointerException naming its resource. The root's cast
 * to LinearLayout happens only in the constructor call, after every child has been found.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.RewardPointField;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class ScreenHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RewardPointField headerPointField;

  @NonNull
  public final LinearLayout notificationCountParenting;

  @NonNull
  public final AppCompatImageButton notificationIcon;

  @NonNull
  public final TranslationTextView screenNameText;

  /**
   * Private, so bind is the only way to build one, and each field is set once from a checked
   * lookup.
   */
  private ScreenHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RewardPointField headerPointField,
      @NonNull LinearLayout notificationCountParenting,
      @NonNull AppCompatImageButton notificationIcon,
      @NonNull TranslationTextView screenNameText) {
    this.rootView = rootView;
    this.headerPointField = headerPointField;
    this.notificationCountParenting = notificationCountParenting;
    this.notificationIcon = notificationIcon;
    this.screenNameText = screenNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // findChildViewById searches beneath the root, so these views may sit at any depth below it,
    // not only as direct children.
    missingId: {
      id = R.id.headerPointField;
      RewardPointField headerPointField = ViewBindings.findChildViewById(rootView, id);
      if (headerPointField == null) {
        break missingId;
      }

      id = R.id.notificationCountParenting;
      LinearLayout notificationCountParenting = ViewBindings.findChildViewById(rootView, id);
      if (notificationCountParenting == null) {
        break missingId;
      }

      id = R.id.notificationIcon;
      AppCompatImageButton notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.screenNameText;
      TranslationTextView screenNameText = ViewBindings.findChildViewById(rootView, id);
      if (screenNameText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here rather than the
      // missing-view error.
      return new ScreenHeaderBinding((LinearLayout) rootView, headerPointField,
          notificationCountParenting, notificationIcon, screenNameText);
    }
    // Runs only after a break. If, say, notificationIcon is absent, id still holds
    // R.id.notificationIcon and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
