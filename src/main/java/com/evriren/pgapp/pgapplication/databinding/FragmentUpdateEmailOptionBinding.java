/*
 * Binds the views of an email option screen: two buttons, an HTML description, a text label and an
 * included header. bind checks each id in turn and breaks out of the labelled block at the first
 * null, so the exception names the first missing view in this order. On success it builds the
 * binding with the root cast to ConstraintLayout.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.HtmlTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class FragmentUpdateEmailOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslationButton ctaEmail;

  @NonNull
  public final TranslationButton ctaPushNotification;

  @NonNull
  public final HtmlTextView emailOptionDescription;

  @NonNull
  public final TranslationTextView emailOptions;

  /**
   * Binding object for the included header, created in bind after its container view is found.
   */
  @NonNull
  public final HeaderWithBackBtnBinding headerLayout;

  private FragmentUpdateEmailOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslationButton ctaEmail, @NonNull TranslationButton ctaPushNotification,
      @NonNull HtmlTextView emailOptionDescription, @NonNull TranslationTextView emailOptions,
      @NonNull HeaderWithBackBtnBinding headerLayout) {
    this.rootView = rootView;
    this.ctaEmail = ctaEmail;
    this.ctaPushNotification = ctaPushNotification;
    this.emailOptionDescription = emailOptionDescription;
    this.emailOptions = emailOptions;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateEmailOptionBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps straight past the return to the throw below, with id still holding the id
    // that failed.
    missingId: {
      id = R.id.ctaEmail;
      TranslationButton ctaEmail = ViewBindings.findChildViewById(rootView, id);
      if (ctaEmail == null) {
        break missingId;
      }

      id = R.id.ctaPushNotification;
      TranslationButton ctaPushNotification = ViewBindings.findChildViewById(rootView, id);
      if (ctaPushNotification == null) {
        break missingId;
      }

      id = R.id.emailOptionDescription;
      HtmlTextView emailOptionDescription = ViewBindings.findChildViewById(rootView, id);
      if (emailOptionDescription == null) {
        break missingId;
      }

      id = R.id.emailOptions;
      TranslationTextView emailOptions = ViewBindings.findChildViewById(rootView, id);
      if (emailOptions == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      // Found as a plain View and wrapped by HeaderWithBackBtnBinding.bind, so the field exposes the
      // nested binding rather than the included view.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Runs before the constructor call, so any exception from the nested bind propagates out of
      // this method as is.
      HeaderWithBackBtnBinding binding_headerLayout = HeaderWithBackBtnBinding.bind(headerLayout);

      return new FragmentUpdateEmailOptionBinding((ConstraintLayout) rootView, ctaEmail,
          ctaPushNotification, emailOptionDescription, emailOptions, binding_headerLayout);
    }
    // This local shares its name with the label but is a String holding the resource name of the
    // failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
