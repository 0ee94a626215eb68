/*
 * Binds a promo panel: a prize button, a promo image, and title and subtitle texts under a
 * ConstraintLayout root. bind looks up the four children in order, throws a NullPointerException
 * naming the first one absent, and otherwise returns a binding whose fields are all non-null.
 * getRoot returns the root passed to bind, cast to ConstraintLayout.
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

public final class FragmentBonusScanSuccessPromoNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A field, not a method: it holds the button found by R.id.getMyPrizeButton.
   */
  @NonNull
  public final TranslationButton getMyPrizeButton;

  @NonNull
  public final AppCompatImageView promoImageView;

  @NonNull
  public final TranslationTextView subtitleTextView;

  @NonNull
  public final TranslationTextView titleTextView;

  /**
   * subtitleTextView and titleTextView share a type and are assigned by position, so the argument
   * order in bind must match this parameter order.
   */
  private FragmentBonusScanSuccessPromoNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslationButton getMyPrizeButton, @NonNull AppCompatImageView promoImageView,
      @NonNull TranslationTextView subtitleTextView, @NonNull TranslationTextView titleTextView) {
    this.rootView = rootView;
    this.getMyPrizeButton = getMyPrizeButton;
    this.promoImageView = promoImageView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBonusScanSuccessPromoNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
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

      // Only reached when all four lookups returned non-null; the ConstraintLayout cast is the
      // last thing that can fail.
      return new FragmentBonusScanSuccessPromoNewBinding((ConstraintLayout) rootView, getMyPrizeButton, promoImageView,
          subtitleTextView, titleTextView);
    }
    // With only the image missing, the block exits right after the button check with id set to
    // R.id.promoImageView, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
