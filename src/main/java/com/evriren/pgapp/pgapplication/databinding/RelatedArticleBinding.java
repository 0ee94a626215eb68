/*
 * Binds a related-article card, whose root must be a CardView, and exposes its age label, image,
 * label Flow, promotional tag, category, new tag and title. bind looks up seven child ids in
 * order, stops at the first missing one and throws a NullPointerException naming it. Otherwise the
 * constructor stores the views. The root is stored twice, as rootView and as cardView, so
 * getRoot() and cardView return the same object.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.ParentingAgeLabel;
import com.pg.clubpampers.android.pl.R;

public final class RelatedArticleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the view found under the id ageLabelRelatedArticle, not the ageLabel id that the article
   * item uses.
   */
  @NonNull
  public final ParentingAgeLabel ageLabel;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final Flow labelsLayout;

  @NonNull
  public final TranslationTextView promotionalTag;

  @NonNull
  public final AppCompatTextView categoryText;

  @NonNull
  public final TranslationTextView tvRelatedArticleNewTag;

  @NonNull
  public final AppCompatTextView titleText;

  private RelatedArticleBinding(@NonNull CardView rootView, @NonNull ParentingAgeLabel ageLabel,
      @NonNull CardView cardView, @NonNull AppCompatImageView image, @NonNull Flow labelsFlow,
      @NonNull TranslationTextView promotionalTag, @NonNull AppCompatTextView categoryText,
      @NonNull TranslationTextView newTag, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.ageLabel = ageLabel;
    this.cardView = cardView;
    this.image = image;
    this.labelsLayout = labelsFlow;
    this.promotionalTag = promotionalTag;
    this.categoryText = categoryText;
    this.tvRelatedArticleNewTag = newTag;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedArticleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.ageLabelRelatedArticle;
      ParentingAgeLabel ageLabel = ViewBindings.findChildViewById(rootView, id);
      if (ageLabel == null) {
        break missingId;
      }

      // cardView is the root itself, cast rather than searched for, so it needs no id check. The
      // cast throws ClassCastException if the root is not a CardView, and then none of the later
      // lookups runs.
      CardView cardView = (CardView) rootView;

      // This is the same image id as in the article item binding, taken from a different resource
      // class than the other ids here.
      id = com.pg.daos.R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.labelsLayout;
      Flow labelsFlow = ViewBindings.findChildViewById(rootView, id);
      if (labelsFlow == null) {
        break missingId;
      }

      id = R.id.relatedArticlePromotionalTag;
      TranslationTextView promotionalTag = ViewBindings.findChildViewById(rootView, id);
      if (promotionalTag == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      AppCompatTextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.tvRelatedArticleNewTag;
      TranslationTextView newTag = ViewBindings.findChildViewById(rootView, id);
      if (newTag == null) {
        break missingId;
      }

      // This uses the same tvTitle id as the article item, so both layouts must define it for
      // their titles to bind.
      id = R.id.tvTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast a second time here; it is the same object that cardView already holds.
      return new RelatedArticleBinding((CardView) rootView, ageLabel, cardView, image, labelsFlow,
          promotionalTag, categoryText, newTag, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
