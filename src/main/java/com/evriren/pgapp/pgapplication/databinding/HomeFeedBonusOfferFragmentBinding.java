/*
 * Binds a card layout for a bonus offer, which holds a call-to-action image, a call-to-action
 * title and an offer title. The static bind method looks up the three children in order under the
 * root and stops at the first one that is absent, throwing a NullPointerException that names it.
 * When all three are found, the root is cast to CardView and stored both as the root and as
 * rootCard.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class HomeFeedBonusOfferFragmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView bonusOfferCtaImageButton;

  @NonNull
  public final TranslationTextView bonusOfferCtaTitle;

  @NonNull
  public final TranslationTextView bonusOfferTitle;

  /**
   * The same CardView that getRoot returns. bind passes one object for both, so the two are always
   * identical.
   */
  @NonNull
  public final CardView rootCard;

  private HomeFeedBonusOfferFragmentBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView bonusOfferCtaImageButton,
      @NonNull TranslationTextView bonusOfferCtaTitle,
      @NonNull TranslationTextView bonusOfferTitle,
      @NonNull CardView bonusOfferCard) {
    this.rootView = rootView;
    this.bonusOfferCtaImageButton = bonusOfferCtaImageButton;
    this.bonusOfferCtaTitle = bonusOfferCtaTitle;
    this.bonusOfferTitle = bonusOfferTitle;
    this.rootCard = bonusOfferCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeedBonusOfferFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id spells CTA in capitals while the field uses Cta. When renaming either one,
      // keep the lookup pointed at the layout's actual id.
      id = R.id.bonusOfferCTAImageButton;
      AppCompatImageView bonusOfferCtaImageButton = ViewBindings.findChildViewById(rootView, id);
      if (bonusOfferCtaImageButton == null) {
        break missingId;
      }

      id = R.id.bonusOfferCTATitle;
      TranslationTextView bonusOfferCtaTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusOfferCtaTitle == null) {
        break missingId;
      }

      id = R.id.bonusOfferTitle;
      TranslationTextView bonusOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusOfferTitle == null) {
        break missingId;
      }

      // The root cast runs only after all three children are found. A root that is not a CardView
      // therefore fails with ClassCastException only in that case; otherwise the missing-view
      // error comes first.
      CardView bonusOfferCard = (CardView) rootView;

      return new HomeFeedBonusOfferFragmentBinding(bonusOfferCard, bonusOfferCtaImageButton,
          bonusOfferCtaTitle, bonusOfferTitle, bonusOfferCard);
    }
    // getResourceName turns the id that failed into a readable resource name for the thrown
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
