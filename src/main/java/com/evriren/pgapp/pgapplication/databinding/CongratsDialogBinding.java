/*
 * Binds the views of a congratulations dialog layout. bind looks up six required child views
 * beneath a root view by resource id. When all are found, it wraps them with the root in an
 * immutable holder whose public fields give direct access. The root must itself be a FrameLayout,
 * and a missing child ends the lookup with a NullPointerException naming that id's resource.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class CongratsDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TranslationButton addMoreCodeButton;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final TranslationTextView congratsMessageTextView;

  @NonNull
  public final TranslationTextView earnedCashTextView;

  @NonNull
  public final TranslationButton letSeeMyCashBack;

  @NonNull
  public final TranslationButton letShopCatalog;

  private CongratsDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TranslationButton addMoreCodeButton, @NonNull AppCompatImageView closeIcon,
      @NonNull TranslationTextView congratsMessageTextView,
      @NonNull TranslationTextView earnedCashTextView,
      @NonNull TranslationButton letSeeMyCashBack, @NonNull TranslationButton letShopCatalog) {
    this.rootView = rootView;
    this.addMoreCodeButton = addMoreCodeButton;
    this.closeIcon = closeIcon;
    this.congratsMessageTextView = congratsMessageTextView;
    this.earnedCashTextView = earnedCashTextView;
    this.letSeeMyCashBack = letSeeMyCashBack;
    this.letShopCatalog = letShopCatalog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The checks run in sequence, so the first absent view is the one reported, even when others are
   * also missing.
   */
  @NonNull
  public static CongratsDialogBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a lookup fails, it still holds the id of the view that
    // was not found.
    int id;
    // Any break leaves this labelled block before the return and falls through to the error path
    // below; the return inside it runs only when all six lookups succeed.
    missingId: {
      id = R.id.addMoreCodeButton;
      TranslationButton addMoreCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (addMoreCodeButton == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.congratsMessageTextView;
      TranslationTextView congratsMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (congratsMessageTextView == null) {
        break missingId;
      }

      id = R.id.earnedCashTextView;
      TranslationTextView earnedCashTextView = ViewBindings.findChildViewById(rootView, id);
      if (earnedCashTextView == null) {
        break missingId;
      }

      id = R.id.letSeeMyCashBack;
      TranslationButton letSeeMyCashBack = ViewBindings.findChildViewById(rootView, id);
      if (letSeeMyCashBack == null) {
        break missingId;
      }

      id = R.id.letShopCatalog;
      TranslationButton letShopCatalog = ViewBindings.findChildViewById(rootView, id);
      if (letShopCatalog == null) {
        break missingId;
      }

      // The cast throws ClassCastException rather than NullPointerException if the root is not a
      // FrameLayout.
      return new CongratsDialogBinding((FrameLayout) rootView, addMoreCodeButton, closeIcon,
          congratsMessageTextView, earnedCashTextView, letSeeMyCashBack, letShopCatalog);
    }
    // getResourceName turns the numeric id into its full resource name for the message; for the
    // closeIcon id, the name ends in id/closeIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
