/*
 * Binds a reset-password layout: a header with a close button, a title, a description, an image
 * and two buttons under a ConstraintLayout root. bind tries six ids in a fixed order. The first
 * that yields null breaks out of the missingId block and becomes a NullPointerException naming
 * that id. On success, bind passes every view and the cast root to the private constructor, and
 * getRoot returns that root.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.HeaderWithCloseButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class FragmentResetPasswordEmailSentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A custom component found directly by the id headerLayout, not wrapped in a nested binding, so
   * its own children are not exposed here.
   */
  @NonNull
  public final HeaderWithCloseButton headerLayout;

  @NonNull
  public final TranslationButton okGotItButton;

  /**
   * Filled from the id resetPasswordDescriptionTextView; the title field below likewise comes from
   * resetPasswordTitleTextView.
   */
  @NonNull
  public final TranslationTextView resetPasswordDescription;

  @NonNull
  public final AppCompatImageView resetPasswordImage;

  @NonNull
  public final TranslationTextView resetPasswordTitle;

  @NonNull
  public final TranslationButton sendMeAnotherEmailButton;

  /**
   * Parameters must stay in the order bind passes them. The two buttons share a type, as do the
   * title and description, so swapping either pair would still compile but store the wrong views.
   */
  private FragmentResetPasswordEmailSentBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderWithCloseButton headerLayout, @NonNull TranslationButton okGotItButton,
      @NonNull TranslationTextView resetPasswordDescription,
      @NonNull AppCompatImageView resetPasswordImage,
      @NonNull TranslationTextView resetPasswordTitle,
      @NonNull TranslationButton sendMeAnotherEmailButton) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.okGotItButton = okGotItButton;
    this.resetPasswordDescription = resetPasswordDescription;
    this.resetPasswordImage = resetPasswordImage;
    this.resetPasswordTitle = resetPasswordTitle;
    this.sendMeAnotherEmailButton = sendMeAnotherEmailButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordEmailSentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error below.
    int id;
    missingId: {
      id = R.id.headerLayout;
      HeaderWithCloseButton headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.okGotItButton;
      TranslationButton okGotItButton = ViewBindings.findChildViewById(rootView, id);
      if (okGotItButton == null) {
        break missingId;
      }

      id = R.id.resetPasswordDescriptionTextView;
      TranslationTextView resetPasswordDescription = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordDescription == null) {
        break missingId;
      }

      id = R.id.resetPasswordImage;
      AppCompatImageView resetPasswordImage = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordImage == null) {
        break missingId;
      }

      id = R.id.resetPasswordTitleTextView;
      TranslationTextView resetPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordTitle == null) {
        break missingId;
      }

      id = R.id.sendMeAnotherEmailButton;
      TranslationButton sendMeAnotherEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (sendMeAnotherEmailButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all six
      // children are found.
      return new FragmentResetPasswordEmailSentBinding((ConstraintLayout) rootView, headerLayout, okGotItButton,
          resetPasswordDescription, resetPasswordImage, resetPasswordTitle,
          sendMeAnotherEmailButton);
    }
    // For example, if the image is absent, id holds R.id.resetPasswordImage and the message ends
    // in id/resetPasswordImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
