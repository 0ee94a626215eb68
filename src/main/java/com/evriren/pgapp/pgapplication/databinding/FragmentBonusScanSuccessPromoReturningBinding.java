/*
 * Turns an inflated promo layout into typed fields for a prize button, an image, a title and a
 * subtitle. bind checks the four children in a fixed order and passes them, with the cast root, to
 * the private constructor; getRoot() then returns that same root.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

/**
 * Holds the four views of the prize promo layout. Only bind can construct it, and bind throws
 * rather than return a binding with a missing view.
 */
public final class FragmentBonusScanSuccessPromoReturningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TranslationButton getMyPrizeButton;

  @NonNull
  public final AppCompatImageView promoImageView;

  @NonNull
  public final TranslationTextView subtitleTextView;

  @NonNull
  public final TranslationTextView titleTextView;

  private FragmentBonusScanSuccessPromoReturningBinding(@NonNull ConstraintLayout root,
      @NonNull TranslationButton getMyPrizeButton, @NonNull AppCompatImageView promoImageView,
      @NonNull TranslationTextView subtitleTextView, @NonNull TranslationTextView titleTextView) {
    this.root = root;
    this.getMyPrizeButton = getMyPrizeButton;
    this.promoImageView = promoImageView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentBonusScanSuccessPromoReturningBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the code after it can still read the last id tried.
    int id;
    missingId: {
      // Lookup order decides which view is named on failure: if promoImageView and titleTextView
      // are both absent, the message names promoImageView, and titleTextView is never looked up.
      id = R.id.getMyPrizeButton;
      TranslationButton getMyPrizeButton = ViewBindings.findChildViewById(rootView, id);
      if (getMyPrizeButton == null) {
        break missingId;
      }

      id = R.id.promoImageView;
      AppCompatImageView promoImageView = ViewBindings.findChildViewById(rootView, id);
      if (promoImageView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TranslationTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TranslationTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a missing child is reported
      // before a root of the wrong type throws ClassCastException. subtitleTextView and
      // titleTextView share a type, so swapping them here would compile and silently swap the
      // fields.
      return new FragmentBonusScanSuccessPromoReturningBinding((ConstraintLayout) rootView, getMyPrizeButton, promoImageView,
          subtitleTextView, titleTextView);
    }
    // The labelled block is left only through a break, so reaching here means the view for id was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
