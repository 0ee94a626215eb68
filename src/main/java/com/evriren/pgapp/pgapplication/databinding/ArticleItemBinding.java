/*
 * Binds the views of an article list item, whose root must be a ConstraintLayout, into one object
 * with a typed field for each child view. bind looks up six child ids in a fixed order, stops at
 * the first one it cannot find and throws a NullPointerException naming it. Otherwise it passes
 * all six views and the cast root to the private constructor. The binding holds nothing but these
 * final references, so it is only as current as the view tree it was built from.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.ParentingAgeLabel;
import com.pg.clubpampers.android.pl.R;

public final class ArticleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ParentingAgeLabel ageLabel;

  /**
   * Holds the view found under the id articlePromotionalTag; the field name differs from the id.
   */
  @NonNull
  public final TranslationTextView articleTag;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Holds the Flow helper found under the labelsContainer id, which groups the label views in the
   * layout.
   */
  @NonNull
  public final Flow labelsContainer;

  @NonNull
  public final TranslationTextView tvArticleNewTag;

  /**
   * Holds the view found under the id tvTitle, not an id named after this field.
   */
  @NonNull
  public final AppCompatTextView titleText;

  private ArticleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ParentingAgeLabel ageLabel, @NonNull TranslationTextView articleTag,
      @NonNull AppCompatImageView image, @NonNull Flow labelsFlow,
      @NonNull TranslationTextView newTag, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.ageLabel = ageLabel;
    this.articleTag = articleTag;
    this.image = image;
    this.labelsContainer = labelsFlow;
    this.tvArticleNewTag = newTag;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.ageLabel;
      ParentingAgeLabel ageLabel = ViewBindings.findChildViewById(rootView, id);
      if (ageLabel == null) {
        break missingId;
      }

      id = R.id.articlePromotionalTag;
      TranslationTextView articleTag = ViewBindings.findChildViewById(rootView, id);
      if (articleTag == null) {
        break missingId;
      }

      // This id comes from a different resource class than the other ids here, so the layout's
      // image view must carry that id.
      id = com.pg.daos.R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.labelsContainer;
      Flow labelsFlow = ViewBindings.findChildViewById(rootView, id);
      if (labelsFlow == null) {
        break missingId;
      }

      id = R.id.tvArticleNewTag;
      TranslationTextView newTag = ViewBindings.findChildViewById(rootView, id);
      if (newTag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view error.
      return new ArticleItemBinding((ConstraintLayout) rootView, ageLabel, articleTag, image,
          labelsFlow, newTag, titleText);
    }
    // If only the articlePromotionalTag view is absent, id still holds R.id.articlePromotionalTag
    // here, and getResourceName gives a name in the "package:id/articlePromotionalTag" form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
