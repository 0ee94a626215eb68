/*
 * Binds the views of a screen layout rooted at a ConstraintLayout to typed final fields, so
 * callers reach each child without their own findViewById calls. The static bind method looks up
 * each required child by id, wraps the included header in its own binding, and passes everything
 * to the private constructor. getRoot then returns the root it was given. A required view that is
 * absent makes bind throw instead of returning a partly filled binding.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class JoinUsVarBAddReferralCodeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslationButton agreeAndContinueBtn;

  /**
   * Holds the DeRegistrationHeaderBinding that bind builds from the included header view, not the
   * raw View that was found.
   */
  @NonNull
  public final DeRegistrationHeaderBinding deRegistrationHeader;

  @NonNull
  public final TranslationTextView doNotAgreeBtn;

  @NonNull
  public final AppCompatImageView doodleImageView;

  /**
   * Same object as rootView, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Only field that can be null, because bind stores whatever the spaceView lookup returns without
   * checking it.
   */
  @Nullable
  public final View spaceView;

  @NonNull
  public final TranslationTextView translationTextView3;

  @NonNull
  public final TranslationTextView translationTextView4;

  private JoinUsVarBAddReferralCodeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslationButton agreeAndContinueBtn,
      @NonNull DeRegistrationHeaderBinding deRegistrationHeader,
      @NonNull TranslationTextView doNotAgreeBtn, @NonNull AppCompatImageView doodleImageView,
      @NonNull ConstraintLayout main, @Nullable View spaceView,
      @NonNull TranslationTextView translationTextView3,
      @NonNull TranslationTextView translationTextView4) {
    this.rootView = rootView;
    this.agreeAndContinueBtn = agreeAndContinueBtn;
    this.deRegistrationHeader = deRegistrationHeader;
    this.doNotAgreeBtn = doNotAgreeBtn;
    this.doodleImageView = doodleImageView;
    this.rootLayout = main;
    this.spaceView = spaceView;
    this.translationTextView3 = translationTextView3;
    this.translationTextView4 = translationTextView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinUsVarBAddReferralCodeFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each required lookup sets id first, so a break leaves id holding the failing id. For
    // example, if doNotAgreeBtn and translationTextView4 are both absent, the exception names
    // doNotAgreeBtn because it is checked earlier.
    missingId: {
      id = R.id.agreeAndContinueBtn;
      TranslationButton agreeAndContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (agreeAndContinueBtn == null) {
        break missingId;
      }

      id = R.id.deRegistrationHeader;
      View deRegistrationHeader = ViewBindings.findChildViewById(rootView, id);
      if (deRegistrationHeader == null) {
        break missingId;
      }
      DeRegistrationHeaderBinding binding_deRegistrationHeader = DeRegistrationHeaderBinding.bind(deRegistrationHeader);

      id = R.id.doNotAgreeBtn;
      TranslationTextView doNotAgreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (doNotAgreeBtn == null) {
        break missingId;
      }

      id = R.id.doodleImageView;
      AppCompatImageView doodleImageView = ViewBindings.findChildViewById(rootView, id);
      if (doodleImageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout. Because the cast
      // comes after four lookups, a missing earlier view is reported before the cast can fail.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Optional view, may be absent from the layout.
      View spaceView = ViewBindings.findChildViewById(rootView, R.id.spaceView);

      id = R.id.translationTextView3;
      TranslationTextView translationTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (translationTextView3 == null) {
        break missingId;
      }

      id = R.id.translationTextView4;
      TranslationTextView translationTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (translationTextView4 == null) {
        break missingId;
      }

      return new JoinUsVarBAddReferralCodeFragmentBinding((ConstraintLayout) rootView, agreeAndContinueBtn,
          binding_deRegistrationHeader, doNotAgreeBtn, doodleImageView, main, spaceView,
          translationTextView3, translationTextView4);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, which the message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
