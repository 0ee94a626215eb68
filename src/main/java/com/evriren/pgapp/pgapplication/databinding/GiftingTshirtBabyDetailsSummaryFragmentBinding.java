/*
 * Gives typed access to the baby details summary layout: seven child views plus one included
 * header. bind looks up each id in turn inside a labelled block. A null lookup breaks out to a
 * single throw, and success casts the root and calls the private constructor. The header view is
 * handed to RewardPointHeaderBinding.bind, so that binding checks the views inside it.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

/**
 * The root is a LinearLayout. headerView holds a RewardPointHeaderBinding of the included header
 * rather than the view itself.
 */
public final class GiftingTshirtBabyDetailsSummaryFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TranslationTextView babyTShirtDetails;

  @NonNull
  public final TextView dependentName;

  @NonNull
  public final TranslationButton doneButton;

  @NonNull
  public final ImageView fadedBackground;

  @NonNull
  public final RewardPointHeaderBinding headerView;

  @NonNull
  public final UnderlineTextView makeChangesText;

  @NonNull
  public final TranslationTextView summaryTitle;

  @NonNull
  public final AppCompatImageView tShirtView;

  /**
   * Arguments follow the field order. babyTShirtDetails and summaryTitle are both
   * TranslationTextView, so swapping them still compiles but puts each view in the other's field.
   */
  private GiftingTshirtBabyDetailsSummaryFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TranslationTextView babyTShirtDetails, @NonNull TextView dependentName,
      @NonNull TranslationButton doneButton, @NonNull ImageView fadedBackground,
      @NonNull RewardPointHeaderBinding headerView, @NonNull UnderlineTextView makeChangesText,
      @NonNull TranslationTextView summaryTitle, @NonNull AppCompatImageView tShirtView) {
    this.rootView = rootView;
    this.babyTShirtDetails = babyTShirtDetails;
    this.dependentName = dependentName;
    this.doneButton = doneButton;
    this.fadedBackground = fadedBackground;
    this.headerView = headerView;
    this.makeChangesText = makeChangesText;
    this.summaryTitle = summaryTitle;
    this.tShirtView = tShirtView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftingTshirtBabyDetailsSummaryFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error below.
    int id;
    // The block can only end by return or break. So the code after it runs only for a missing
    // view, and id then holds that view's id.
    missingId: {
      id = R.id.babyTShirtDetails;
      TranslationTextView babyTShirtDetails = ViewBindings.findChildViewById(rootView, id);
      if (babyTShirtDetails == null) {
        break missingId;
      }

      id = R.id.dependentName;
      TextView dependentName = ViewBindings.findChildViewById(rootView, id);
      if (dependentName == null) {
        break missingId;
      }

      // doneButton and fadedBackground are found by the shorter ids doneBtn and fadedBg.
      id = R.id.doneBtn;
      TranslationButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.fadedBg;
      ImageView fadedBackground = ViewBindings.findChildViewById(rootView, id);
      if (fadedBackground == null) {
        break missingId;
      }

      id = R.id.headerView;
      // Kept as a plain View because its type is checked only by the nested bind, which needs
      // nothing more specific.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Any view missing inside the header throws from RewardPointHeaderBinding.bind, naming that
      // layout's id. This happens before the makeChanges, summary and t-shirt checks run.
      RewardPointHeaderBinding headerBinding = RewardPointHeaderBinding.bind(headerView);

      id = R.id.makeChangesTextView;
      UnderlineTextView makeChangesText = ViewBindings.findChildViewById(rootView, id);
      if (makeChangesText == null) {
        break missingId;
      }

      id = R.id.summaryTitle;
      TranslationTextView summaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (summaryTitle == null) {
        break missingId;
      }

      id = R.id.tShirtView;
      AppCompatImageView tShirtView = ViewBindings.findChildViewById(rootView, id);
      if (tShirtView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout. It
      // runs only after every lookup has succeeded.
      return new GiftingTshirtBabyDetailsSummaryFragmentBinding((LinearLayout) rootView, babyTShirtDetails, dependentName,
          doneButton, fadedBackground, headerBinding, makeChangesText, summaryTitle, tShirtView);
    }
    // getResourceName gives the package:type/entry form. For an id not found in resources it
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
