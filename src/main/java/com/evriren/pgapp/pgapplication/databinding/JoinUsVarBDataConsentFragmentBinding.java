/*
 * Holds typed references to the views of a ConstraintLayout-rooted consent screen layout, filled
 * by the static bind method. bind checks each required child in a fixed order, wraps the included
 * header view in a DeRegistrationHeaderBinding, and hands the results to the private constructor;
 * getRoot returns the root afterwards. Every field here is required, so any missing child makes
 * bind throw rather than return.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.HtmlTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class JoinUsVarBDataConsentFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslationButton agreeAndContinueBtn;

  @NonNull
  public final DeRegistrationHeaderBinding deRegistrationHeader;

  @NonNull
  public final TranslationTextView doNotAgreeBtn;

  @NonNull
  public final AppCompatImageView doodleImageView;

  /**
   * References the same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TranslationTextView translationTextView3;

  /**
   * Typed as HtmlTextView, unlike translationTextView3, so if the view under this id is of another
   * class, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final HtmlTextView translationTextView4;

  private JoinUsVarBDataConsentFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslationButton agreeAndContinueBtn,
      @NonNull DeRegistrationHeaderBinding deRegistrationHeader,
      @NonNull TranslationTextView doNotAgreeBtn, @NonNull AppCompatImageView doodleImageView,
      @NonNull ConstraintLayout containerLayout, @NonNull TranslationTextView translationTextView3,
      @NonNull HtmlTextView translationTextView4) {
    this.rootView = rootView;
    this.agreeAndContinueBtn = agreeAndContinueBtn;
    this.deRegistrationHeader = deRegistrationHeader;
    this.doNotAgreeBtn = doNotAgreeBtn;
    this.doodleImageView = doodleImageView;
    this.containerLayout = containerLayout;
    this.translationTextView3 = translationTextView3;
    this.translationTextView4 = translationTextView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinUsVarBDataConsentFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when a required view is missing the break leaves
    // it set to that view's id for the error message.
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
      // Runs before the later lookups, so the header binding is built even when a later child such
      // as doNotAgreeBtn turns out to be missing and bind throws.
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

      // Cast without a type check; a root that is not a ConstraintLayout raises ClassCastException
      // here rather than the missing-view message.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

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

      return new JoinUsVarBDataConsentFragmentBinding((ConstraintLayout) rootView, agreeAndContinueBtn,
          binding_deRegistrationHeader, doNotAgreeBtn, doodleImageView, containerLayout,
          translationTextView3, translationTextView4);
    }
    // Only reached by a break. With translationTextView3 absent, for example, id equals
    // R.id.translationTextView3 and the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
