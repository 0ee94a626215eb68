/*
 * Binds a banner layout rooted at a ConstraintLayout that holds two images, three
 * TranslationTextViews and a TranslationButton. bind is the only way to get an instance. It
 * searches for the six children in a fixed order and either returns them as typed fields or throws
 * a NullPointerException naming the first ID it could not find. The caller must pass a view that
 * is already inflated.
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

public final class ScanBannerBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, stored only after all children were
   * found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bannerImageView;

  @NonNull
  public final AppCompatImageView coinImageView;

  @NonNull
  public final TranslationTextView pointTextView;

  @NonNull
  public final TranslationButton scanButton;

  @NonNull
  public final TranslationTextView subtitleTextView;

  @NonNull
  public final TranslationTextView titleTextView;

  /**
   * Private, so every instance comes from bind with each argument already checked for null.
   */
  private ScanBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bannerImageView, @NonNull AppCompatImageView coinImageView,
      @NonNull TranslationTextView pointTextView, @NonNull TranslationButton scanButton,
      @NonNull TranslationTextView subtitleTextView, @NonNull TranslationTextView titleTextView) {
    this.rootView = rootView;
    this.bannerImageView = bannerImageView;
    this.coinImageView = coinImageView;
    this.pointTextView = pointTextView;
    this.scanButton = scanButton;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanBannerBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still holding that child's ID; e.g. if pointTextView is
    // missing, bannerImageView and coinImageView were found, scanButton and the later two are
    // never searched, and the message names pointTextView's ID.
    missingId: {
      id = R.id.bannerImageView;
      AppCompatImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

      id = R.id.coinImageView;
      AppCompatImageView coinImageView = ViewBindings.findChildViewById(rootView, id);
      if (coinImageView == null) {
        break missingId;
      }

      id = R.id.pointTextView;
      TranslationTextView pointTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointTextView == null) {
        break missingId;
      }

      id = R.id.scanButton;
      TranslationButton scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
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

      // The cast to ConstraintLayout happens last, so a wrong root type is only detected after all
      // six children are found.
      return new ScanBannerBinding((ConstraintLayout) rootView, bannerImageView, coinImageView,
          pointTextView, scanButton, subtitleTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
