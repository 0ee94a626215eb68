/*
 * Binds a five-star rating row rooted at a LinearLayout, holding one image view per star. inflate
 * creates the layout from stub_survey_rating_star and hands the new view to bind, which finds each
 * star by id and constructs the binding. bind can also be called on a view inflated elsewhere.
 * Callers get the stars as five separate fields, not as a list or array.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pg.clubpampers.android.pl.R;

public final class StubSurveyRatingStarBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView starFive;

  public final AppCompatImageView starFour;

  public final AppCompatImageView starOne;

  public final AppCompatImageView starThree;

  public final AppCompatImageView starTwo;

  private StubSurveyRatingStarBinding(LinearLayout rootView, AppCompatImageView starFive,
      AppCompatImageView starFour, AppCompatImageView starOne, AppCompatImageView starThree,
      AppCompatImageView starTwo) {
    this.rootView = rootView;
    this.starFive = starFive;
    this.starFour = starFour;
    this.starOne = starOne;
    this.starThree = starThree;
    this.starTwo = starTwo;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static StubSurveyRatingStarBinding bind(View rootView) {
    int id;
    missingId: {
      // Stars are checked in the order five, four, one, three, two. If starOne and starFive are
      // both absent, the message names starFive.
      id = R.id.starFive;
      AppCompatImageView starFive = ViewBindings.findChildViewById(rootView, id);
      if (starFive == null) {
        break missingId;
      }

      id = R.id.starFour;
      AppCompatImageView starFour = ViewBindings.findChildViewById(rootView, id);
      if (starFour == null) {
        break missingId;
      }

      id = R.id.starOne;
      AppCompatImageView starOne = ViewBindings.findChildViewById(rootView, id);
      if (starOne == null) {
        break missingId;
      }

      id = R.id.starThree;
      AppCompatImageView starThree = ViewBindings.findChildViewById(rootView, id);
      if (starThree == null) {
        break missingId;
      }

      id = R.id.starTwo;
      AppCompatImageView starTwo = ViewBindings.findChildViewById(rootView, id);
      if (starTwo == null) {
        break missingId;
      }

      return new StubSurveyRatingStarBinding((LinearLayout) rootView, starFive, starFour, starOne,
          starThree, starTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent must be non-null whenever attachToParent is true, since it then receives addView.
   */
  public static StubSurveyRatingStarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params. inflate then
    // returns the star row's own root rather than the parent, which is what bind needs. Attaching
    // is done by hand afterwards.
    View root = inflater.inflate(R.layout.stub_survey_rating_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
