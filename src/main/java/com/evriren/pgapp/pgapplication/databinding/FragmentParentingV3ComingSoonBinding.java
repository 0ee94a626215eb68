/*
 * Binds an inflated coming-soon layout with a LinearLayout root to typed fields for a description,
 * a nested screen header, a maintenance-mode container, a primary button and a title. bind looks
 * up the five child ids in a fixed order inside a labeled block and leaves the block at the first
 * miss. It then throws a NullPointerException naming that id.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.HtmlTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class FragmentParentingV3ComingSoonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HtmlTextView descriptionTextView;

  /**
   * Wraps the child with id homeHeader in its own binding rather than exposing the raw view.
   */
  @NonNull
  public final ScreenHeaderBinding homeHeader;

  @NonNull
  public final ConstraintLayout maintenanceModeView;

  @NonNull
  public final TranslationButton primaryButton;

  @NonNull
  public final TranslationTextView titleTextView;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private FragmentParentingV3ComingSoonBinding(@NonNull LinearLayout rootView,
      @NonNull HtmlTextView descriptionTextView, @NonNull ScreenHeaderBinding homeHeader,
      @NonNull ConstraintLayout maintenanceModeView, @NonNull TranslationButton primaryButton,
      @NonNull TranslationTextView titleTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.homeHeader = homeHeader;
    this.maintenanceModeView = maintenanceModeView;
    this.primaryButton = primaryButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParentingV3ComingSoonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block; falling out skips the return and lands on the
    // throw.
    missingId: {
      id = R.id.descriptionTextView;
      HtmlTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.homeHeader;
      View homeHeader = ViewBindings.findChildViewById(rootView, id);
      if (homeHeader == null) {
        break missingId;
      }
      // The header binding is created before maintenanceModeView, primaryButton and titleTextView
      // are checked, so it may be built and then discarded when bind throws.
      ScreenHeaderBinding binding_homeHeader = ScreenHeaderBinding.bind(homeHeader);

      id = R.id.maintenanceModeView;
      ConstraintLayout maintenanceModeView = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceModeView == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      TranslationButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TranslationTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast only here, last, so a wrong root type shows up as a ClassCastException
      // only when all children exist.
      return new FragmentParentingV3ComingSoonBinding((LinearLayout) rootView, descriptionTextView,
          binding_homeHeader, maintenanceModeView, primaryButton, titleTextView);
    }
    // Example: with titleTextView absent, the four earlier lookups pass, id ends as
    // R.id.titleTextView, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
