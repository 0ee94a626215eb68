/*
 * Binds the feed_survey_image_ans_layout layout, whose root is a CardView holding a container, two
 * images and a text view. inflate creates the tree detached, optionally adds it to the parent, and
 * hands it to bind. bind fills each public field by searching below the root, stops at the first
 * id it cannot find, and throws a NullPointerException naming that id. surveyCard and the private
 * rootView refer to the same view object.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.api.R;

/**
 * A {@link androidx.viewbinding.ViewBinding} implementation for the
 * <code>feed_survey_image_ans_layout</code> layout.
 */
public final class FeedSurveyImageAnsLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout contentContainer;

  /** Non-static binding field, use static bind function to initialize */
  @NonNull
  public final AppCompatImageView selectionImage;

  /** Non-static binding field, use static bind function to initialize */
  @NonNull
  public final AppCompatImageView questionImage;

  /**
   * Set from the cast root in bind, not from an id lookup, so it is the same CardView that getRoot
   * returns.
   */
  @NonNull
  public final CardView surveyCard;

  /** Non-static binding field, use static bind function to initialize */
  @NonNull
  public final TextView surveyText;

  private FeedSurveyImageAnsLayoutBinding(@NonNull CardView rootView,
      @NonNull LinearLayout contentContainer, @NonNull AppCompatImageView selectionImage,
      @NonNull AppCompatImageView questionImage, @NonNull CardView surveyCard,
      @NonNull TextView surveyText) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.selectionImage = selectionImage;
    this.questionImage = questionImage;
    this.surveyCard = surveyCard;
    this.surveyText = surveyText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedSurveyImageAnsLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the first view that was not found; it is only read after a break leaves the
    // labeled block.
    int id;
    missingId: {
      // The ids here come from two R classes: contentContainer from com.evriren.pgapp.api.R,
      // the rest from com.pg.clubpampers.android.pl.R. Lookups compare integers, so each must
      // equal the id used in the layout.
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, R.id.contentContainer);
      if (contentContainer == null) {
        id = R.id.contentContainer;
        break missingId;
      }

      // Lookups run in a fixed order and each failure breaks out at once. If several views are
      // absent, only the first is reported: contentContainer before selectionImage, before
      // questionImage, before surveyText.
      AppCompatImageView selectionImage = ViewBindings.findChildViewById(rootView,
          com.pg.clubpampers.android.pl.R.id.imageViewSurveySelection);
      if (selectionImage == null) {
        id = com.pg.clubpampers.android.pl.R.id.imageViewSurveySelection;
        break missingId;
      }

      AppCompatImageView questionImage = ViewBindings.findChildViewById(rootView,
          com.pg.clubpampers.android.pl.R.id.imgSurveyQuestion);
      if (questionImage == null) {
        id = com.pg.clubpampers.android.pl.R.id.imgSurveyQuestion;
        break missingId;
      }

      // No lookup happens here because the root is the card itself, so this step can never break
      // out. The cast still throws ClassCastException if the root is another type.
      CardView surveyCard = (CardView) rootView;

      TextView surveyText = ViewBindings.findChildViewById(rootView,
          com.pg.clubpampers.android.pl.R.id.surveyTextContent);
      if (surveyText == null) {
        id = com.pg.clubpampers.android.pl.R.id.surveyTextContent;
        break missingId;
      }

      // The root is passed twice, once as rootView and once as surveyCard.
      return new FeedSurveyImageAnsLayoutBinding((CardView) rootView, contentContainer, selectionImage,
          questionImage, surveyCard, surveyText);
    }
    // Runs only after a break and converts the recorded integer id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FeedSurveyImageAnsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false so inflate returns the CardView root that bind expects rather than the parent. A
    // true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(com.pg.clubpampers.android.pl.R.layout.feed_survey_image_ans_layout,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
