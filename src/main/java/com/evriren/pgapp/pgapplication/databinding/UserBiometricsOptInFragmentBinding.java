/*
 * Wraps an inflated opt-in screen whose root must be a ConstraintLayout, keeping its buttons,
 * texts, icon and included header in final fields that are looked up once in bind. Instances come
 * only from bind, which throws a NullPointerException naming the first required view it cannot
 * find. The space view is the one child allowed to be absent. The included header is wrapped in
 * its own DeRegistrationHeaderBinding, so its children are reached through that object rather than
 * directly.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class UserBiometricsOptInFragmentBinding implements ViewBinding {
  /**
   * Same object as rootLayout; both come from the single View passed to bind.
   */
  private final ConstraintLayout rootView;

  public final TranslationButton connectWithBiometricsButton;

  public final DeRegistrationHeaderBinding deRegistrationHeader;

  public final TranslationTextView descriptionTextView;

  public final AppCompatImageView doodleIcon;

  public final TranslationButton notConnectWithBiometricsButton;

  public final ConstraintLayout rootLayout;

  /**
   * May be null, because bind stores whatever the lookup returns without checking it.
   */
  public final View spaceView;

  public final TranslationTextView titleTextView;

  private UserBiometricsOptInFragmentBinding(ConstraintLayout rootView,
      TranslationButton connectWithBiometricsButton, DeRegistrationHeaderBinding deRegistrationHeader,
      TranslationTextView descriptionTextView, AppCompatImageView doodleIcon,
      TranslationButton notConnectWithBiometricsButton, ConstraintLayout container, View spaceView,
      TranslationTextView titleTextView) {
    this.rootView = rootView;
    this.connectWithBiometricsButton = connectWithBiometricsButton;
    this.deRegistrationHeader = deRegistrationHeader;
    this.descriptionTextView = descriptionTextView;
    this.doodleIcon = doodleIcon;
    this.notConnectWithBiometricsButton = notConnectWithBiometricsButton;
    this.rootLayout = container;
    this.spaceView = spaceView;
    this.titleTextView = titleTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each required lookup first stores its id in id. When a null result breaks out of the labelled
   * block, the code after it therefore knows which view was missing. For example, if only
   * titleTextView is absent, all earlier views are found and the error names titleTextView.
   */
  public static UserBiometricsOptInFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.connectWithBiometricsButton;
      TranslationButton connectWithBiometricsButton = ViewBindings.findChildViewById(rootView, id);
      if (connectWithBiometricsButton == null) {
        break missingId;
      }

      id = R.id.deRegistrationHeader;
      View deRegistrationHeader = ViewBindings.findChildViewById(rootView, id);
      if (deRegistrationHeader == null) {
        break missingId;
      }
      // Runs only after the header view was found, so the nested bind never receives null.
      DeRegistrationHeaderBinding binding_deRegistrationHeader = DeRegistrationHeaderBinding.bind(deRegistrationHeader);

      id = R.id.descriptionTextView;
      TranslationTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.doodleIcon;
      AppCompatImageView doodleIcon = ViewBindings.findChildViewById(rootView, id);
      if (doodleIcon == null) {
        break missingId;
      }

      id = R.id.notConnectWithBiometricsButton;
      TranslationButton notConnectWithBiometricsButton = ViewBindings.findChildViewById(rootView, id);
      if (notConnectWithBiometricsButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it happens
      // before the title lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Optional view: may be absent in some layout variants
      View spaceView = ViewBindings.findChildViewById(rootView, R.id.spaceView);

      id = R.id.titleTextView;
      TranslationTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new UserBiometricsOptInFragmentBinding((ConstraintLayout) rootView,
          connectWithBiometricsButton, binding_deRegistrationHeader, descriptionTextView, doodleIcon,
          notConnectWithBiometricsButton, container, spaceView, titleTextView);
    }
    // getResourceName gives the package:type/entry form of the id, so the message reads like
    // Missing required view with ID: <package>:id/titleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
