/*
 * Binds a ConstraintLayout root to a FrameLayout container and a TabLayout, both required. bind
 * looks up the container, then the tabs, and throws a NullPointerException naming the first id not
 * found; otherwise it builds the instance.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.pg.clubpampers.android.pl.R;

public final class ProfileNavCbMiddleContainerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout profileNavMiddleContainerLayout;

  /**
   * Named tabLayout here but looked up by R.id.profileNavMiddleTabs and passed in through the
   * constructor parameter of that name.
   */
  @NonNull
  public final TabLayout tabLayout;

  private ProfileNavCbMiddleContainerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout profileNavMiddleContainerLayout,
      @NonNull TabLayout profileNavMiddleTabs) {
    this.rootView = rootView;
    this.profileNavMiddleContainerLayout = profileNavMiddleContainerLayout;
    this.tabLayout = profileNavMiddleTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileNavCbMiddleContainerFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.profileNavMiddleContainerLayout;
      FrameLayout profileNavMiddleContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileNavMiddleContainerLayout == null) {
        break missingId;
      }

      // If the container was found but the tabs were not, id is left at R.id.profileNavMiddleTabs
      // and that name appears in the exception.
      id = R.id.profileNavMiddleTabs;
      TabLayout profileNavMiddleTabs = ViewBindings.findChildViewById(rootView, id);
      if (profileNavMiddleTabs == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only once both views are found.
      return new ProfileNavCbMiddleContainerFragmentBinding((ConstraintLayout) rootView,
          profileNavMiddleContainerLayout, profileNavMiddleTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
