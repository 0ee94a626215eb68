/*
 * Gives typed, non-null handles to the six views of an action card layout: the LinearLayout root,
 * an image, a title, a card, a close button and an inner container. inflate builds the layout,
 * attaches it to parent only on request, and always hands the new root to bind. bind finds the
 * five children in a fixed order and builds the binding only when all are present; otherwise it
 * throws and names the first one absent.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

/**
 * Binds action_cards_image_text_close_cta. Here container is a child found by id, not the root.
 */
public final class ActionCardsImageTextCloseCtaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView actionCardImage;

  @NonNull
  public final TranslationTextView actionCardTitle;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageButton closeActionCardCta;

  @NonNull
  public final LinearLayout container;

  /**
   * The constructor is private, so bind is the only path that creates an instance, and bind passes
   * only views it has checked for null.
   */
  private ActionCardsImageTextCloseCtaBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView actionCardImage, @NonNull TranslationTextView actionCardTitle,
      @NonNull CardView cardView, @NonNull AppCompatImageButton closeActionCardCta,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.actionCardImage = actionCardImage;
    this.actionCardTitle = actionCardTitle;
    this.cardView = cardView;
    this.closeActionCardCta = closeActionCardCta;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionCardsImageTextCloseCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach false. When attachToParent is true, it is added to parent
    // afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.action_cards_image_text_close_cta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionCardsImageTextCloseCtaBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that failed. For
    // example, if the image and title are found but the card is not, the break at the card check
    // leaves id as R.id.cardView, and the message names that view.
    int id;
    missingId: {
      id = R.id.actionCardImage;
      AppCompatImageView actionCardImage = ViewBindings.findChildViewById(rootView, id);
      if (actionCardImage == null) {
        break missingId;
      }

      id = R.id.actionCardTitle;
      TranslationTextView actionCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionCardTitle == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The resource id is spelled closeActionCardCTA. The field name drops the capitals.
      id = R.id.closeActionCardCTA;
      AppCompatImageButton closeActionCardCta = ViewBindings.findChildViewById(rootView, id);
      if (closeActionCardCta == null) {
        break missingId;
      }

      // This id comes from the com.evriren.pgapp.api R class, not this module's R. The
      // layout's container must carry that id.
      id = com.evriren.pgapp.api.R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout; any other root throws
      // ClassCastException here. Unlike rootView, container is a separate child found by id.
      return new ActionCardsImageTextCloseCtaBinding((LinearLayout) rootView, actionCardImage, actionCardTitle,
          cardView, closeActionCardCta, container);
    }
    // This runs only after a break, and getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
