/*
 * Binds an add-baby screen layout. bind looks up its texts, doodle images, continue button and an
 * included header in a fixed order, stops at the first missing one and throws with that id's name.
 * The header view is not stored as a View; it is bound again through DeRegistrationHeaderBinding,
 * and that binding becomes the deRegistrationHeader field. The root is cast to ConstraintLayout
 * and fills both rootView and rootLayout.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.HtmlTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class JoinUsVarBAddBabyFragmentBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A TranslationTextView despite the Btn suffix; the constructor takes it as babyBirthDateButton.
   */
  @NonNull
  public final TranslationTextView babyBirthDateBtn;

  @NonNull
  public final AppCompatImageView babyBirthDateDoodleImage;

  @NonNull
  public final AppCompatImageView babyDueDateDoodleImage;

  @NonNull
  public final AppCompatImageButton continueButton;

  /**
   * Holds a nested binding object for the included header rather than the header View itself.
   */
  @NonNull
  public final DeRegistrationHeaderBinding deRegistrationHeader;

  @NonNull
  public final HtmlTextView descriptionTextView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TranslationTextView smallDescriptionTextView;

  @NonNull
  public final TranslationTextView titleTextView;

  private JoinUsVarBAddBabyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslationTextView babyBirthDateButton,
      @NonNull AppCompatImageView babyBirthDateDoodleImage,
      @NonNull AppCompatImageView babyDueDateDoodleImage,
      @NonNull AppCompatImageButton continueButton,
      @NonNull DeRegistrationHeaderBinding deRegistrationHeader,
      @NonNull HtmlTextView descriptionTextView, @NonNull ConstraintLayout rootLayout,
      @NonNull TranslationTextView smallDescriptionTextView,
      @NonNull TranslationTextView titleTextView) {
    this.rootView = rootView;
    this.babyBirthDateBtn = babyBirthDateButton;
    this.babyBirthDateDoodleImage = babyBirthDateDoodleImage;
    this.babyDueDateDoodleImage = babyDueDateDoodleImage;
    this.continueButton = continueButton;
    this.deRegistrationHeader = deRegistrationHeader;
    this.descriptionTextView = descriptionTextView;
    this.rootLayout = rootLayout;
    this.smallDescriptionTextView = smallDescriptionTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a full binding or throws NullPointerException, and the order of checks decides which
   * id is named. For example, with both doodle images present but the continue button missing, the
   * message names the continueButton id from the api module's R class.
   */
  @NonNull
  public static JoinUsVarBAddBabyFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.babyBirthDateBtn;
      TranslationTextView babyBirthDateButton = ViewBindings.findChildViewById(rootView, id);
      if (babyBirthDateButton == null) {
        break missingId;
      }

      id = R.id.babyBirthDateDoodleImage;
      AppCompatImageView babyBirthDateDoodleImage = ViewBindings.findChildViewById(rootView, id);
      if (babyBirthDateDoodleImage == null) {
        break missingId;
      }

      id = R.id.babyDueDateDoodleImage;
      AppCompatImageView babyDueDateDoodleImage = ViewBindings.findChildViewById(rootView, id);
      if (babyDueDateDoodleImage == null) {
        break missingId;
      }

      // This id comes from the com.evriren.pgapp.api R class, not this module's R. The layout
      // must use that package's id for the continue button.
      id = com.evriren.pgapp.api.R.id.continueButton;
      AppCompatImageButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.deRegistrationHeader;
      // Fetched as a plain View only to test that it is present and to pass it to the nested bind
      // below; a missing include is reported under R.id.deRegistrationHeader.
      View deRegistrationHeader = ViewBindings.findChildViewById(rootView, id);
      if (deRegistrationHeader == null) {
        break missingId;
      }
      // Anything the nested bind throws propagates out of this method unchanged and bypasses the
      // missingId path, so this method's own message does not cover views inside the header.
      DeRegistrationHeaderBinding binding_deRegistrationHeader = DeRegistrationHeaderBinding.bind(deRegistrationHeader);

      id = R.id.descriptionTextView;
      HtmlTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // Cast of the root; a root of another type throws ClassCastException here, after the header
      // has already been bound.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.smallDescriptionTextView;
      TranslationTextView smallDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (smallDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TranslationTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new JoinUsVarBAddBabyFragmentBinding((ConstraintLayout) rootView, babyBirthDateButton,
          babyBirthDateDoodleImage, babyDueDateDoodleImage, continueButton,
          binding_deRegistrationHeader, descriptionTextView, rootLayout, smallDescriptionTextView,
          titleTextView);
    }
    // id is the last one assigned before the break, which is the first required view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
