/*
 * Binds a camera-permission prompt layout: an icon, a title, a description and two underlined text
 * views, all of them required. bind looks each one up by id in a fixed order and returns a new
 * instance only when all five exist. The first missing one ends the lookups with a
 * NullPointerException carrying its resource name. The root given to bind is cast to
 * ConstraintLayout and returned as is by getRoot.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

public final class WelcomeReceiptScanCameraPermissionFragmentBinding implements ViewBinding {
  /**
   * The view handed to bind; the child views below are found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cameraIconImageView;

  @NonNull
  public final TranslationTextView cameraPermissionDescription;

  @NonNull
  public final TranslationTextView cameraPermissionTitle;

  /**
   * Shares its type with welcomeReceiptScanRemindMeLaterTextView, so only the id used in bind
   * decides which underlined text view lands in which field.
   */
  @NonNull
  public final UnderlineTextView welcomeReceiptScanCameraAccessTextView;

  @NonNull
  public final UnderlineTextView welcomeReceiptScanRemindMeLaterTextView;

  /**
   * Private, so instances come only from bind after every child lookup has returned non-null.
   */
  private WelcomeReceiptScanCameraPermissionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cameraIconImageView,
      @NonNull TranslationTextView cameraPermissionDescription,
      @NonNull TranslationTextView cameraPermissionTitle,
      @NonNull UnderlineTextView welcomeReceiptScanCameraAccessTextView,
      @NonNull UnderlineTextView welcomeReceiptScanRemindMeLaterTextView) {
    this.rootView = rootView;
    this.cameraIconImageView = cameraIconImageView;
    this.cameraPermissionDescription = cameraPermissionDescription;
    this.cameraPermissionTitle = cameraPermissionTitle;
    this.welcomeReceiptScanCameraAccessTextView = welcomeReceiptScanCameraAccessTextView;
    this.welcomeReceiptScanRemindMeLaterTextView = welcomeReceiptScanRemindMeLaterTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeReceiptScanCameraPermissionFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.cameraIconImageView;
      AppCompatImageView cameraIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (cameraIconImageView == null) {
        break missingId;
      }

      id = R.id.cameraPermissionDescription;
      TranslationTextView cameraPermissionDescription = ViewBindings.findChildViewById(rootView, id);
      if (cameraPermissionDescription == null) {
        break missingId;
      }

      // If both the title and the remind-me-later view are absent, only the title is reported,
      // because the block stops at the first null.
      id = R.id.cameraPermissionTitle;
      TranslationTextView cameraPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (cameraPermissionTitle == null) {
        break missingId;
      }

      id = R.id.welcomeReceiptScanCameraAccessTextView;
      UnderlineTextView welcomeReceiptScanCameraAccessTextView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeReceiptScanCameraAccessTextView == null) {
        break missingId;
      }

      id = R.id.welcomeReceiptScanRemindMeLaterTextView;
      UnderlineTextView welcomeReceiptScanRemindMeLaterTextView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeReceiptScanRemindMeLaterTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. The two
      // UnderlineTextView arguments must stay in this order, since swapping them would still
      // compile.
      return new WelcomeReceiptScanCameraPermissionFragmentBinding((ConstraintLayout) rootView, cameraIconImageView,
          cameraPermissionDescription, cameraPermissionTitle, welcomeReceiptScanCameraAccessTextView,
          welcomeReceiptScanRemindMeLaterTextView);
    }
    // getResourceName gives a package:type/entry string such as
    // <package>:id/cameraPermissionTitle, and it throws Resources.NotFoundException instead if the
    // id is unknown to the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
