/*
 * Binds a survey thank-you layout with a divider, a second title, two buttons and a second
 * subtitle, all children of a ConstraintLayout root. bind resolves them in a fixed order and
 * throws at the first missing one, naming it. Only a fully resolved set produces an instance,
 * which stores each view in a public final field.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class FragmentFeedSurveyThankyou4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is typed as plain View, so a widget of any class with this id satisfies the lookup.
   * Callers get only View methods unless they cast.
   */
  @NonNull
  public final View thankyouPollDivider;

  @NonNull
  public final TranslationTextView thankyouPollSecondTitleTextView;

  @NonNull
  public final TranslationButton thankyouSecondPrimaryButton;

  @NonNull
  public final TranslationButton thankyouSecondSecondaryButton;

  @NonNull
  public final TranslationTextView thankyouSecondSubTitleTextView;

  private FragmentFeedSurveyThankyou4Binding(@NonNull ConstraintLayout rootView,
      @NonNull View thankyouPollDivider,
      @NonNull TranslationTextView thankyouPollSecondTitleTextView,
      @NonNull TranslationButton thankyouSecondPrimaryButton,
      @NonNull TranslationButton thankyouSecondSecondaryButton,
      @NonNull TranslationTextView thankyouSecondSubTitleTextView) {
    this.rootView = rootView;
    this.thankyouPollDivider = thankyouPollDivider;
    this.thankyouPollSecondTitleTextView = thankyouPollSecondTitleTextView;
    this.thankyouSecondPrimaryButton = thankyouSecondPrimaryButton;
    this.thankyouSecondSecondaryButton = thankyouSecondSecondaryButton;
    this.thankyouSecondSubTitleTextView = thankyouSecondSubTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedSurveyThankyou4Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.thankyouPollDivider;
      View thankyouPollDivider = ViewBindings.findChildViewById(rootView, id);
      if (thankyouPollDivider == null) {
        break missingId;
      }

      id = R.id.thankyouPollSecondTitleTextView;
      // The result type comes from the assignment target. A child with this id but of another
      // class raises ClassCastException here rather than yielding null.
      TranslationTextView thankyouPollSecondTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (thankyouPollSecondTitleTextView == null) {
        break missingId;
      }

      id = R.id.thankyouSecondPrimaryButton;
      TranslationButton thankyouSecondPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (thankyouSecondPrimaryButton == null) {
        break missingId;
      }

      id = R.id.thankyouSecondSecondaryButton;
      TranslationButton thankyouSecondSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (thankyouSecondSecondaryButton == null) {
        break missingId;
      }

      id = R.id.thankyouSecondSubTitleTextView;
      TranslationTextView thankyouSecondSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (thankyouSecondSubTitleTextView == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. Both buttons and both text
      // views share types, so a swapped pair would compile and bind the wrong views.
      return new FragmentFeedSurveyThankyou4Binding((ConstraintLayout) rootView, thankyouPollDivider,
          thankyouPollSecondTitleTextView, thankyouSecondPrimaryButton, thankyouSecondSecondaryButton,
          thankyouSecondSubTitleTextView);
    }
    // This is the resource name of whichever id was current at the break. For example, a missing
    // subtitle leaves id as thankyouSecondSubTitleTextView after the four earlier lookups
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
