/*
 * Gives typed access to a story-preview card: a FrameLayout root holding a card view, an image and
 * a preview text. inflate builds the tree from its layout resource and passes it to bind. bind
 * also accepts a tree built elsewhere; it resolves all three children before constructing, so the
 * public fields are never null.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class StoryPreviewCompletedCardItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView promoItemCardView;

  @NonNull
  public final AppCompatImageView promoItemImageView;

  @NonNull
  public final TranslationTextView storyPreviewText;

  private StoryPreviewCompletedCardItemBinding(@NonNull FrameLayout rootView,
      @NonNull CardView promoItemCardView, @NonNull AppCompatImageView promoItemImageView,
      @NonNull TranslationTextView storyPreviewText) {
    this.rootView = rootView;
    this.promoItemCardView = promoItemCardView;
    this.promoItemImageView = promoItemImageView;
    this.storyPreviewText = storyPreviewText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryPreviewCompletedCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false keeps root as the card's own FrameLayout while
    // still applying parent's layout params; when attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.story_preview_completed_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryPreviewCompletedCardItemBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order card, image, text. A break leaves id on the failed lookup;
    // for example, if the image is missing, storyPreviewText is never searched and the message
    // names promoItemImageView.
    missingId: {
      id = R.id.promoItemCardView;
      CardView promoItemCardView = ViewBindings.findChildViewById(rootView, id);
      if (promoItemCardView == null) {
        break missingId;
      }

      id = R.id.promoItemImageView;
      AppCompatImageView promoItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (promoItemImageView == null) {
        break missingId;
      }

      id = R.id.storyPreviewText;
      TranslationTextView storyPreviewText = ViewBindings.findChildViewById(rootView, id);
      if (storyPreviewText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a FrameLayout.
      return new StoryPreviewCompletedCardItemBinding((FrameLayout) rootView, promoItemCardView,
          promoItemImageView, storyPreviewText);
    }
    // The int ID is turned into its full resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
