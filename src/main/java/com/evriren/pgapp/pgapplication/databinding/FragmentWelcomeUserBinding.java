/*
 * Binds a welcome screen with a terms text, an underlined link, a scan button and an image, all
 * under a ConstraintLayout root. bind checks the four ids in order and breaks out of the labelled
 * block at the first missing view. If all four are found, it builds the binding.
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
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

public final class FragmentWelcomeUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslationTextView ctaReadyToScanTnc;

  @NonNull
  public final UnderlineTextView explorePampersClubButtonLink;

  /**
   * Bound from the view with id scanCTA, not from an id named after this field.
   */
  @NonNull
  public final TranslationButton scanButton;

  @NonNull
  public final AppCompatImageView welcomeUserImage;

  private FragmentWelcomeUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslationTextView ctaReadyToScanTnc,
      @NonNull UnderlineTextView explorePampersClubLink,
      @NonNull TranslationButton scanButton,
      @NonNull AppCompatImageView welcomeUserImage) {
    this.rootView = rootView;
    this.ctaReadyToScanTnc = ctaReadyToScanTnc;
    this.explorePampersClubButtonLink = explorePampersClubLink;
    this.scanButton = scanButton;
    this.welcomeUserImage = welcomeUserImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeUserBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw after the block with id set to the view that failed, so
    // only the first missing one is reported.
    missingId: {
      id = R.id.ctaReadyToScanTnc;
      TranslationTextView ctaReadyToScanTnc = ViewBindings.findChildViewById(rootView, id);
      if (ctaReadyToScanTnc == null) {
        break missingId;
      }

      id = R.id.explorePampersClubButtonLink;
      UnderlineTextView explorePampersClubLink = ViewBindings.findChildViewById(rootView, id);
      if (explorePampersClubLink == null) {
        break missingId;
      }

      id = R.id.scanCTA;
      TranslationButton scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.welcomeUserImage;
      AppCompatImageView welcomeUserImage = ViewBindings.findChildViewById(rootView, id);
      if (welcomeUserImage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all four lookups have succeeded.
      return new FragmentWelcomeUserBinding((ConstraintLayout) rootView, ctaReadyToScanTnc,
          explorePampersClubLink, scanButton, welcomeUserImage);
    }
    // getResourceName converts the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
