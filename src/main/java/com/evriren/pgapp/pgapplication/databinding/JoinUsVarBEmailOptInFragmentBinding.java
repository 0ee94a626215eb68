/*
 * Wraps the views of an email opt-in layout, a ConstraintLayout root with an included header, in
 * one object of typed fields. Callers pass an inflated root to bind, which looks up the required
 * children in a fixed order, builds the header's own binding, and constructs the instance; getRoot
 * returns that root. A missing required child stops bind with an exception naming the first one
 * absent, while spaceView may be absent without error.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.HtmlTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class JoinUsVarBEmailOptInFragmentBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslationButton agreeAndContinueBtn;

  @NonNull
  public final DeRegistrationHeaderBinding deRegistrationHeader;

  /**
   * A TranslationButton here, whereas the other JoinUsVarB screens type this id as
   * TranslationTextView, so the view under doNotAgreeBtn must be a TranslationButton or the
   * assignment in bind fails.
   */
  @NonNull
  public final TranslationButton doNotAgreeBtn;

  @NonNull
  public final AppCompatImageView doodleImageView;

  /**
   * Same object as rootView, since bind passes the cast root twice.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * May be null, so check it before use; bind stores the lookup result unchecked.
   */
  @Nullable
  public final View spaceView;

  @NonNull
  public final TranslationTextView translationTextView3;

  @NonNull
  public final HtmlTextView translationTextView4;

  private JoinUsVarBEmailOptInFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslationButton agreeAndContinueBtn,
      @NonNull DeRegistrationHeaderBinding deRegistrationHeader,
      @NonNull TranslationButton doNotAgreeBtn, @NonNull AppCompatImageView doodleImageView,
      @NonNull ConstraintLayout rootLayout, @Nullable View spaceView,
      @NonNull TranslationTextView translationTextView3,
      @NonNull HtmlTextView translationTextView4) {
    this.rootView = rootView;
    this.agreeAndContinueBtn = agreeAndContinueBtn;
    this.deRegistrationHeader = deRegistrationHeader;
    this.doNotAgreeBtn = doNotAgreeBtn;
    this.doodleImageView = doodleImageView;
    this.rootLayout = rootLayout;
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
  public static JoinUsVarBEmailOptInFragmentBinding bind(@NonNull View rootView) {
    // Set before every required lookup so the break reports the right id. With doodleImageView
    // missing, for instance, id is R.id.doodleImageView when control leaves the block.
    int id;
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
      // The nested binding is built as soon as the header is found, ahead of the checks on
      // doNotAgreeBtn and later views.
      DeRegistrationHeaderBinding binding_deRegistrationHeader = DeRegistrationHeaderBinding.bind(deRegistrationHeader);

      id = R.id.doNotAgreeBtn;
      TranslationButton doNotAgreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (doNotAgreeBtn == null) {
        break missingId;
      }

      id = R.id.doodleImageView;
      AppCompatImageView doodleImageView = ViewBindings.findChildViewById(rootView, id);
      if (doodleImageView == null) {
        break missingId;
      }

      // Unchecked cast: a root of another ViewGroup type fails here with ClassCastException, after
      // the four lookups above have succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // spaceView is optional, so it may be null
      View spaceView = ViewBindings.findChildViewById(rootView, R.id.spaceView);

      id = R.id.translationTextView3;
      TranslationTextView translationTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (translationTextView3 == null) {
        break missingId;
      }

      id = R.id.translationTextView4;
      HtmlTextView translationTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (translationTextView4 == null) {
        break missingId;
      }

      // Both the cast root and rootLayout are passed, so getRoot and rootLayout return the same
      // view.
      return new JoinUsVarBEmailOptInFragmentBinding((ConstraintLayout) rootView, agreeAndContinueBtn,
          binding_deRegistrationHeader, doNotAgreeBtn, doodleImageView, rootLayout, spaceView,
          translationTextView3, translationTextView4);
    }
    // Converts the numeric id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
