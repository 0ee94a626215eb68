/*
 * Gives typed access to a related-article card: a CardView root and seven views under it. These
 * are an age label, a Guideline, an image, a Flow helper, a category, a new tag and a title.
 * bind() resolves them one by one, stops at the first id not found and throws with that id's
 * resource name. The ids come from three different R classes, so each view in the layout has to
 * use the id exactly as its module defines it.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.ParentingAgeLabel;
import com.pg.clubpampers.android.pl.R;

public final class RelatedArticleBinding2 implements ViewBinding {
  private final CardView root;

  public final ParentingAgeLabel ageLabelRelatedArticle;

  /**
   * Same object as root; both come from casting rootView.
   */
  public final CardView cardView;

  public final Guideline guideline;

  public final AppCompatImageView image;

  /**
   * Flow is a ConstraintLayout helper that arranges the views it references. Here it is looked up
   * and held like any other child.
   */
  public final Flow labelsLayout;

  public final AppCompatTextView tvCategory;

  public final TranslationTextView tvRelatedArticleNewTag;

  public final AppCompatTextView tvTitle;

  private RelatedArticleBinding2(CardView root, ParentingAgeLabel ageLabelRelatedArticle,
      CardView cardView, Guideline guideline, AppCompatImageView image, Flow labelsLayout,
      AppCompatTextView tvCategory, TranslationTextView tvRelatedArticleNewTag,
      AppCompatTextView tvTitle) {
    this.root = root;
    this.ageLabelRelatedArticle = ageLabelRelatedArticle;
    this.cardView = cardView;
    this.guideline = guideline;
    this.image = image;
    this.labelsLayout = labelsLayout;
    this.tvCategory = tvCategory;
    this.tvRelatedArticleNewTag = tvRelatedArticleNewTag;
    this.tvTitle = tvTitle;
  }

  @Override
  public CardView getRoot() {
    return root;
  }

  public static RelatedArticleBinding2 bind(View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.ageLabelRelatedArticle;
      ParentingAgeLabel ageLabelRelatedArticle = ViewBindings.findChildViewById(rootView, id);
      if (ageLabelRelatedArticle == null) {
        break missingId;
      }

      // The cast comes after the first lookup. A root that is not a CardView therefore fails with
      // a ClassCastException only when the age label exists; if the label is absent, the
      // missing-id error comes first.
      CardView cardView = (CardView) rootView;

      // This id constant is read from com.jalvibex.library.R, not from the app's R. The guideline in
      // the layout must carry the id that class defines, or bind() reports it missing.
      id = com.jalvibex.library.R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Like the guideline, the image id is taken from a library module's R class rather than the
      // app's, so the layout's image must carry that id.
      id = com.pg.daos.R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.labelsLayout;
      Flow labelsLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelsLayout == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      AppCompatTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvRelatedArticleNewTag;
      TranslationTextView tvRelatedArticleNewTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedArticleNewTag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RelatedArticleBinding2((CardView) rootView, ageLabelRelatedArticle, cardView,
          guideline, image, labelsLayout, tvCategory, tvRelatedArticleNewTag, tvTitle);
    }
    // The reported name is always the first missing view in lookup order. For example, with both
    // the image and the title absent, the message names the image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
