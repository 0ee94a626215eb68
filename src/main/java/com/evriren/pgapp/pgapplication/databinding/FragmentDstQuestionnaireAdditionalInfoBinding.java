/*
 * Binds the questionnaire additional-info screen layout to typed fields. bind looks up each
 * required child of the given root by its resource ID and wraps the included question header in
 * its own QuestionHeaderBinding. It then passes every found view to the private constructor, which
 * stores them in final public fields. Lookups run in a fixed order and share one id variable, so a
 * failure at any step reports the ID of the view that was not found. Once built, the object only
 * holds references, and getRoot returns the root it was bound to.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.BabyGenderPicker;
import com.evriren.pgapp.pgapplication.ui.common.components.ChildBirthdayPicker;
import com.evriren.pgapp.pgapplication.ui.common.components.DiaperSizeTrackerInfoPicker;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

/**
 * Each public field is final and set once in the constructor from the views found in bind; the
 * object keeps no other state.
 */
public final class FragmentDstQuestionnaireAdditionalInfoBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and exposed only through getRoot; rootLayout refers to
   * the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout allFieldsRequired;

  @NonNull
  public final LinearLayout babyHeightLayout;

  @NonNull
  public final DiaperSizeTrackerInfoPicker babyHeightPicker;

  @NonNull
  public final LinearLayout babyWeightLayout;

  @NonNull
  public final DiaperSizeTrackerInfoPicker babyWeightPicker;

  @NonNull
  public final ChildBirthdayPicker childBirthdayPicker;

  @NonNull
  public final AppCompatImageView ctaAllFieldsReqInfo;

  /**
   * Filled from the view with ID currentDiaperSize, but passed to the constructor as
   * currentDiaperSizePicker; the same field and parameter split holds for currentPampersDiapers,
   * howBabyMeasured and whenMeasurementTaken.
   */
  @NonNull
  public final DiaperSizeTrackerInfoPicker currentDiaperSize;

  @NonNull
  public final DiaperSizeTrackerInfoPicker currentPampersDiapers;

  /**
   * Looked up under R.id.dst_measurement_description_text, so the field name differs from the
   * layout ID; measurementTitleText likewise comes from dst_measurement_title_text.
   */
  @NonNull
  public final TranslationTextView measurementDescriptionText;

  @NonNull
  public final TranslationTextView measurementTitleText;

  @NonNull
  public final LinearLayout firstAdditionalInfoFieldsLayout;

  @NonNull
  public final BabyGenderPicker genderPicker;

  @NonNull
  public final DiaperSizeTrackerInfoPicker howBabyMeasured;

  @NonNull
  public final AppCompatImageView infoHeightHelp;

  @NonNull
  public final AppCompatImageView infoWeightHelp;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Not a view but a nested binding built in bind from the child with ID questionHeader, so that
   * layout's own children are reached through this object.
   */
  @NonNull
  public final QuestionHeaderBinding questionHeader;

  /**
   * Same instance as rootView, cast to ConstraintLayout in bind rather than looked up as a child.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout secondAdditionalInfoFieldsLayout;

  /**
   * Found under R.id.skip_Layout, whose spelling differs from the field name.
   */
  @NonNull
  public final LinearLayout skipLayout;

  @NonNull
  public final DiaperSizeTrackerInfoPicker whenMeasurementTaken;

  /**
   * Private, so instances come only from bind; it performs no checks and relies on bind having
   * found every argument.
   */
  private FragmentDstQuestionnaireAdditionalInfoBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull LinearLayout allFieldsRequired,
      @NonNull LinearLayout babyHeightLayout,
      @NonNull DiaperSizeTrackerInfoPicker babyHeightPicker,
      @NonNull LinearLayout babyWeightLayout,
      @NonNull DiaperSizeTrackerInfoPicker babyWeightPicker,
      @NonNull ChildBirthdayPicker childBirthdayPicker,
      @NonNull AppCompatImageView ctaAllFieldsReqInfo,
      @NonNull DiaperSizeTrackerInfoPicker currentDiaperSizePicker,
      @NonNull DiaperSizeTrackerInfoPicker currentPampersDiapersPicker,
      @NonNull TranslationTextView measurementDescriptionText,
      @NonNull TranslationTextView measurementTitleText,
      @NonNull LinearLayout firstAdditionalInfoFieldsLayout,
      @NonNull BabyGenderPicker genderPicker,
      @NonNull DiaperSizeTrackerInfoPicker howBabyMeasuredPicker,
      @NonNull AppCompatImageView infoHeightHelp, @NonNull AppCompatImageView infoWeightHelp,
      @NonNull LinearLayout linearLayout2, @NonNull QuestionHeaderBinding questionHeader,
      @NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout secondAdditionalInfoFieldsLayout,
      @NonNull LinearLayout skipLayout,
      @NonNull DiaperSizeTrackerInfoPicker whenMeasurementTakenPicker) {
    this.rootView = rootView;
    this.allFieldsRequired = allFieldsRequired;
    this.babyHeightLayout = babyHeightLayout;
    this.babyHeightPicker = babyHeightPicker;
    this.babyWeightLayout = babyWeightLayout;
    this.babyWeightPicker = babyWeightPicker;
    this.childBirthdayPicker = childBirthdayPicker;
    this.ctaAllFieldsReqInfo = ctaAllFieldsReqInfo;
    this.currentDiaperSize = currentDiaperSizePicker;
    this.currentPampersDiapers = currentPampersDiapersPicker;
    this.measurementDescriptionText = measurementDescriptionText;
    this.measurementTitleText = measurementTitleText;
    this.firstAdditionalInfoFieldsLayout = firstAdditionalInfoFieldsLayout;
    this.genderPicker = genderPicker;
    this.howBabyMeasured = howBabyMeasuredPicker;
    this.infoHeightHelp = infoHeightHelp;
    this.infoWeightHelp = infoWeightHelp;
    this.linearLayout2 = linearLayout2;
    this.questionHeader = questionHeader;
    this.rootLayout = rootLayout;
    this.secondAdditionalInfoFieldsLayout = secondAdditionalInfoFieldsLayout;
    this.skipLayout = skipLayout;
    this.whenMeasurementTaken = whenMeasurementTakenPicker;
  }

  /**
   * Satisfies ViewBinding by returning the same ConstraintLayout that was given to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects rootView to be the inflated layout root and a ConstraintLayout. Each child is searched
   * among rootView's descendants by ID, and the result is either a fully populated binding or an
   * exception, never a partial binding.
   */
  @NonNull
  public static FragmentDstQuestionnaireAdditionalInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Every null check breaks out of this labeled block to the code after it. The return at the
    // end of the block runs only when all 21 lookups succeed, so the lines after the block are
    // reached solely on failure.
    missingId: {
      // id is overwritten before each lookup and left unchanged on a miss, so after a break it
      // names the view that failed. Example: if allFieldsRequired and babyHeightLayout are found
      // but babyHeightPicker is not, id holds R.id.babyHeightPicker when control leaves the block.
      id = R.id.allFieldsRequired;
      LinearLayout allFieldsRequired = ViewBindings.findChildViewById(rootView, id);
      if (allFieldsRequired == null) {
        break missingId;
      }

      id = R.id.babyHeightLayout;
      LinearLayout babyHeightLayout = ViewBindings.findChildViewById(rootView, id);
      if (babyHeightLayout == null) {
        break missingId;
      }

      id = R.id.babyHeightPicker;
      DiaperSizeTrackerInfoPicker babyHeightPicker = ViewBindings.findChildViewById(rootView, id);
      if (babyHeightPicker == null) {
        break missingId;
      }

      id = R.id.babyWeightLayout;
      LinearLayout babyWeightLayout = ViewBindings.findChildViewById(rootView, id);
      if (babyWeightLayout == null) {
        break missingId;
      }

      id = R.id.babyWeightPicker;
      DiaperSizeTrackerInfoPicker babyWeightPicker = ViewBindings.findChildViewById(rootView, id);
      if (babyWeightPicker == null) {
        break missingId;
      }

      id = R.id.childBirthdayPicker;
      ChildBirthdayPicker childBirthdayPicker = ViewBindings.findChildViewById(rootView, id);
      if (childBirthdayPicker == null) {
        break missingId;
      }

      id = R.id.ctaAllFieldsReqInfo;
      AppCompatImageView ctaAllFieldsReqInfo = ViewBindings.findChildViewById(rootView, id);
      if (ctaAllFieldsReqInfo == null) {
        break missingId;
      }

      id = R.id.currentDiaperSize;
      DiaperSizeTrackerInfoPicker currentDiaperSizePicker = ViewBindings.findChildViewById(rootView, id);
      if (currentDiaperSizePicker == null) {
        break missingId;
      }

      id = R.id.currentPampersDiapers;
      DiaperSizeTrackerInfoPicker currentPampersDiapersPicker = ViewBindings.findChildViewById(rootView, id);
      if (currentPampersDiapersPicker == null) {
        break missingId;
      }

      // The layout IDs for the two measurement texts carry a dst_ prefix and underscores, unlike
      // the local names they are stored in.
      id = R.id.dst_measurement_description_text;
      TranslationTextView measurementDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (measurementDescriptionText == null) {
        break missingId;
      }

      id = R.id.dst_measurement_title_text;
      TranslationTextView measurementTitleText = ViewBindings.findChildViewById(rootView, id);
      if (measurementTitleText == null) {
        break missingId;
      }

      id = R.id.firstAdditionalInfoFieldsLayout;
      LinearLayout firstAdditionalInfoFieldsLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstAdditionalInfoFieldsLayout == null) {
        break missingId;
      }

      id = R.id.genderPicker;
      BabyGenderPicker genderPicker = ViewBindings.findChildViewById(rootView, id);
      if (genderPicker == null) {
        break missingId;
      }

      id = R.id.howBabyMeasured;
      DiaperSizeTrackerInfoPicker howBabyMeasuredPicker = ViewBindings.findChildViewById(rootView, id);
      if (howBabyMeasuredPicker == null) {
        break missingId;
      }

      id = R.id.infoHeightHelp;
      AppCompatImageView infoHeightHelp = ViewBindings.findChildViewById(rootView, id);
      if (infoHeightHelp == null) {
        break missingId;
      }

      id = R.id.infoWeightHelp;
      AppCompatImageView infoWeightHelp = ViewBindings.findChildViewById(rootView, id);
      if (infoWeightHelp == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.questionHeader;
      // Read as a plain View because the header is a separate layout; its typed children come from
      // QuestionHeaderBinding.bind.
      View questionHeader = ViewBindings.findChildViewById(rootView, id);
      if (questionHeader == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if a later view is missing, this nested binding is
      // dropped along with the other partial results.
      QuestionHeaderBinding questionHeaderBinding = QuestionHeaderBinding.bind(questionHeader);

      // The root itself serves as rootLayout, with no lookup and no change to id; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.secondAdditionalInfoFieldsLayout;
      LinearLayout secondAdditionalInfoFieldsLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondAdditionalInfoFieldsLayout == null) {
        break missingId;
      }

      // skip_Layout breaks the camelCase of the other IDs, so renaming either the layout ID or
      // this reference needs the other to match.
      id = R.id.skip_Layout;
      LinearLayout skipLayout = ViewBindings.findChildViewById(rootView, id);
      if (skipLayout == null) {
        break missingId;
      }

      id = R.id.whenMeasurementTaken;
      DiaperSizeTrackerInfoPicker whenMeasurementTakenPicker = ViewBindings.findChildViewById(rootView, id);
      if (whenMeasurementTakenPicker == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. Six neighbouring
      // values share the type DiaperSizeTrackerInfoPicker and seven are LinearLayout, so a swap
      // among them would still compile.
      return new FragmentDstQuestionnaireAdditionalInfoBinding((ConstraintLayout) rootView, allFieldsRequired,
          babyHeightLayout, babyHeightPicker, babyWeightLayout, babyWeightPicker,
          childBirthdayPicker, ctaAllFieldsReqInfo, currentDiaperSizePicker,
          currentPampersDiapersPicker, measurementDescriptionText, measurementTitleText,
          firstAdditionalInfoFieldsLayout, genderPicker, howBabyMeasuredPicker, infoHeightHelp,
          infoWeightHelp, linearLayout2, questionHeaderBinding, rootLayout,
          secondAdditionalInfoFieldsLayout, skipLayout, whenMeasurementTakenPicker);
    }
    // Turns the failing numeric ID into its resource name in the package:type/entry form, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view surfaces as NullPointerException, and bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
