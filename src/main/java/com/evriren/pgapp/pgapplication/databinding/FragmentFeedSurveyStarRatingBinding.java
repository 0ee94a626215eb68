/*
 * Binds the star-rating survey layout to its bottom bar, a card container, the root
 * ConstraintLayout and a star rating component. bind looks up three children in a fixed order and
 * aborts to a single throw that names the first absent id. It builds the instance only after all
 * three are found. The fields and parameters carry no nullability annotations, but bind never
 * stores a null child.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.SurveyRatingStar;
import com.pg.clubpampers.android.pl.R;

public final class FragmentFeedSurveyStarRatingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout bottomLayoutParent;

  public final CardView cardViewContainer;

  /**
   * This is the same object as rootView, because bind passes the cast root for both.
   */
  public final ConstraintLayout container;

  public final SurveyRatingStar surveyStarRatingStarComponent;

  private FragmentFeedSurveyStarRatingBinding(ConstraintLayout rootView, LinearLayout bottomLayoutParent,
      CardView cardViewContainer, ConstraintLayout container,
      SurveyRatingStar surveyStarRatingStarComponent) {
    this.rootView = rootView;
    this.bottomLayoutParent = bottomLayoutParent;
    this.cardViewContainer = cardViewContainer;
    this.container = container;
    this.surveyStarRatingStarComponent = surveyStarRatingStarComponent;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentFeedSurveyStarRatingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bottomLayoutParent;
      LinearLayout bottomLayoutParent = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutParent == null) {
        break missingId;
      }

      id = R.id.cardViewContainer;
      CardView cardViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewContainer == null) {
        break missingId;
      }

      // Because the cast comes here, a wrong root type throws ClassCastException only after
      // bottomLayoutParent and cardViewContainer were found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.surveyStarRatingStarComponent;
      SurveyRatingStar surveyStarRatingStarComponent = ViewBindings.findChildViewById(rootView, id);
      if (surveyStarRatingStarComponent == null) {
        break missingId;
      }

      return new FragmentFeedSurveyStarRatingBinding((ConstraintLayout) rootView, bottomLayoutParent,
          cardViewContainer, container, surveyStarRatingStarComponent);
    }
    // For example, with the bar and card present but no star component, id is still
    // surveyStarRatingStarComponent when control reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
