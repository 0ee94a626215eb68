/*
 * Wraps an already inflated dialog tree whose root is a ScrollView and exposes six typed child
 * views looked up by id. bind checks each id in a fixed order below the root and stops at the
 * first one that comes back null. It then either returns an instance holding every view or throws
 * an exception naming the missing id. The private constructor only stores the references it is
 * given, and getRoot hands back the same ScrollView that bind received.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

/**
 * Binds six views of a dialog layout whose root is a ScrollView; bind is the only way to obtain an
 * instance.
 */
public final class CatalogueActivationTimerDialogFragmentBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it already typed as
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The layout element with this id must be a FrameLayout or a subclass, or the assignment from
   * the generic lookup throws ClassCastException.
   */
  @NonNull
  public final FrameLayout couponImageContainer;

  @NonNull
  public final TranslationTextView descriptionText;

  @NonNull
  public final AppCompatImageView dialogFragmentIcon;

  @NonNull
  public final TranslationButton primaryButton;

  @NonNull
  public final TranslationButton secondaryButton;

  @NonNull
  public final TranslationTextView titleText;

  /**
   * primaryButton and secondaryButton share a type, so swapping their arguments would still
   * compile and bind the wrong buttons.
   */
  private CatalogueActivationTimerDialogFragmentBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout couponImageContainer, @NonNull TranslationTextView descriptionText,
      @NonNull AppCompatImageView dialogFragmentIcon, @NonNull TranslationButton primaryButton,
      @NonNull TranslationButton secondaryButton, @NonNull TranslationTextView titleText) {
    this.rootView = rootView;
    this.couponImageContainer = couponImageContainer;
    this.descriptionText = descriptionText;
    this.dialogFragmentIcon = dialogFragmentIcon;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogueActivationTimerDialogFragmentBinding bind(@NonNull View rootView) {
    // id is read after the block ends, so each lookup must set it first for the error message to
    // name the right view.
    int id;
    // Each ID must exist below rootView, inside a child's subtree rather than on rootView itself;
    // the first one missing ends the lookups.
    missingId: {
      id = R.id.couponImageContainer;
      FrameLayout couponImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponImageContainer == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TranslationTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.dialogFragmentIcon;
      AppCompatImageView dialogFragmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogFragmentIcon == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      TranslationButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      TranslationButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TranslationTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new CatalogueActivationTimerDialogFragmentBinding((ScrollView) rootView, couponImageContainer, descriptionText,
          dialogFragmentIcon, primaryButton, secondaryButton, titleText);
    }
    // id still holds the value whose lookup failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing id appears only in the message text, so a caller catching this exception cannot
    // tell it from other null errors by type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
