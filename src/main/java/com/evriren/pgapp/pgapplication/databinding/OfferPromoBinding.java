/*
 * Binds an offer promo section made of two title texts inside a title container, a description,
 * terms text with an underlined link, and a navigation button, all under a LinearLayout root.
 * Calling bind checks seven ids in a fixed order and throws on the first missing one, otherwise it
 * returns a holder with every reference set. There is no inflate method, so the caller supplies an
 * already inflated view.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

public final class OfferPromoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TranslationButton navigateToParentingButton;

  @NonNull
  public final TranslationTextView offerSectionDescription;

  @NonNull
  public final UnderlineTextView termsConditionCTA;

  @NonNull
  public final TranslationTextView termsConditionText;

  /**
   * Found by id lookup rather than taken from the root, so unlike the other two layouts this
   * container is not the object getRoot returns.
   */
  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TranslationTextView titleOne;

  @NonNull
  public final TranslationTextView titleTwo;

  /**
   * Private, so only bind creates instances, after confirming every view is non-null.
   */
  private OfferPromoBinding(@NonNull LinearLayout root,
      @NonNull TranslationButton navigateToParentingButton,
      @NonNull TranslationTextView offerSectionDescription,
      @NonNull UnderlineTextView termsConditionCTA,
      @NonNull TranslationTextView termsConditionText, @NonNull LinearLayout titleContainer,
      @NonNull TranslationTextView titleOne, @NonNull TranslationTextView titleTwo) {
    this.root = root;
    this.navigateToParentingButton = navigateToParentingButton;
    this.offerSectionDescription = offerSectionDescription;
    this.termsConditionCTA = termsConditionCTA;
    this.termsConditionText = termsConditionText;
    this.titleContainer = titleContainer;
    this.titleOne = titleOne;
    this.titleTwo = titleTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OfferPromoBinding bind(@NonNull View rootView) {
    // Records the id being looked up so the error path can name the view that was not found.
    int id;
    missingId: {
      // Lookups run in this order, so if the button and titleTwo are both missing, only the button
      // is reported.
      id = R.id.navigateToParentingButton;
      TranslationButton navigateToParentingButton = ViewBindings.findChildViewById(rootView, id);
      if (navigateToParentingButton == null) {
        break missingId;
      }

      id = R.id.offerSectionDescription;
      TranslationTextView offerSectionDescription = ViewBindings.findChildViewById(rootView, id);
      if (offerSectionDescription == null) {
        break missingId;
      }

      id = R.id.termsConditionCTA;
      UnderlineTextView termsConditionCTA = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionCTA == null) {
        break missingId;
      }

      id = R.id.termsConditionText;
      TranslationTextView termsConditionText = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionText == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.titleOne;
      TranslationTextView titleOne = ViewBindings.findChildViewById(rootView, id);
      if (titleOne == null) {
        break missingId;
      }

      id = R.id.titleTwo;
      TranslationTextView titleTwo = ViewBindings.findChildViewById(rootView, id);
      if (titleTwo == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException here rather than the missing-view error.
      return new OfferPromoBinding((LinearLayout) rootView, navigateToParentingButton,
          offerSectionDescription, termsConditionCTA, termsConditionText, titleContainer, titleOne,
          titleTwo);
    }
    // A missing titleOne, for example, yields a message naming the resource in the form
    // "package:id/titleOne".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
