/*
 * Binds an already inflated view whose root must be a ConstraintLayout, finding an agree button,
 * an included header and an HTML text view by id. bind searches them in that order, and the
 * header's view is passed to DeRegistrationHeaderBinding.bind so the field holds a nested binding.
 * The first id not found is turned into its resource name for a NullPointerException.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.HtmlTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.pg.clubpampers.android.pl.R;

/**
 * Offers only bind, so the caller must supply an already inflated view.
 */
public final class TncOptinFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslationButton agreeAndContinueBtn;

  /**
   * Holds a nested binding object rather than a View, so the header's child views are reached
   * through that binding's own fields.
   */
  @NonNull
  public final DeRegistrationHeaderBinding deRegistrationHeader;

  @NonNull
  public final HtmlTextView tncSignInContent;

  private TncOptinFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslationButton agreeAndContinueButton,
      @NonNull DeRegistrationHeaderBinding deRegistrationHeader,
      @NonNull HtmlTextView tncSignInContent) {
    this.rootView = rootView;
    this.agreeAndContinueBtn = agreeAndContinueButton;
    this.deRegistrationHeader = deRegistrationHeader;
    this.tncSignInContent = tncSignInContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TncOptinFragmentBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still names the view that was
    // missing.
    int id;
    missingId: {
      // The id is agreeAndContinueBtn while the field is agreeAndContinueButton, so a missing-view
      // message names agreeAndContinueBtn.
      id = R.id.agreeAndContinueBtn;
      TranslationButton agreeAndContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeAndContinueButton == null) {
        break missingId;
      }

      id = R.id.deRegistrationHeader;
      // The included header is found as a plain View by its include id, then wrapped by
      // DeRegistrationHeaderBinding.bind. Any exception from that call propagates unchanged.
      View deRegistrationHeader = ViewBindings.findChildViewById(rootView, id);
      if (deRegistrationHeader == null) {
        break missingId;
      }
      // Runs before tncSignInContent is looked up, so a failure inside the header layout is raised
      // ahead of a missing tncSignInContent.
      DeRegistrationHeaderBinding binding_deRegistrationHeader = DeRegistrationHeaderBinding.bind(deRegistrationHeader);

      id = R.id.tncSignInContent;
      HtmlTextView tncSignInContent = ViewBindings.findChildViewById(rootView, id);
      if (tncSignInContent == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes only after all three lookups succeed, so a root of another
      // class throws ClassCastException here rather than the missing-view error.
      return new TncOptinFragmentBinding((ConstraintLayout) rootView, agreeAndContinueButton,
          binding_deRegistrationHeader, tncSignInContent);
    }
    // For example, a layout without tncSignInContent arrives here with id set to
    // R.id.tncSignInContent, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
