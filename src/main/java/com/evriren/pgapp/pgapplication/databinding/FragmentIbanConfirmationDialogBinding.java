/*
 * Wraps the IBAN confirmation dialog layout in typed view references. inflate inflates the layout
 * detached, adds it to parent when asked, then hands the root to bind. bind looks up each required
 * child beneath the root in field order and wraps the included iban_detail view with
 * IbanCheckBoxBinding. Only after every child is found does it cast the root to FrameLayout and
 * call the private constructor. A missing child ends bind with a NullPointerException naming that
 * view's resource.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

/**
 * Binds fragment_iban_confirmation_dialog. The layout name differs from the class name, so look
 * for the layout under that name.
 */
public final class FragmentIbanConfirmationDialogBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout. getRoot returns it, so after inflate with
   * attachToParent true this is the view that was added to parent.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final IbanCheckBoxBinding ibanDetail;

  @NonNull
  public final TranslationTextView ibanHeaderTitle;

  @NonNull
  public final TranslationButton primaryButton;

  /**
   * This is an AppCompatImageView, while closeButton is an AppCompatImageButton. A layout view of
   * another class throws ClassCastException at its assignment in bind, not the missing-view
   * exception.
   */
  @NonNull
  public final AppCompatImageView questionImageView;

  @NonNull
  public final TranslationButton secondaryButton;

  private FragmentIbanConfirmationDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton closeButton, @NonNull IbanCheckBoxBinding ibanDetail,
      @NonNull TranslationTextView ibanHeaderTitle, @NonNull TranslationButton primaryButton,
      @NonNull AppCompatImageView questionImageView, @NonNull TranslationButton secondaryButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.ibanDetail = ibanDetail;
    this.ibanHeaderTitle = ibanHeaderTitle;
    this.primaryButton = primaryButton;
    this.questionImageView = questionImageView;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIbanConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate with manual attachment afterwards. A null parent with attachToParent true
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_iban_confirmation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind still checks every id. It does not assume the freshly inflated layout matches this
    // class.
    return bind(root);
  }

  @NonNull
  public static FragmentIbanConfirmationDialogBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the throw after the block can name the missing view. If
    // primaryButton is absent, closeButton, iban_detail and iban_header_title have passed and id
    // holds R.id.primaryButton.
    int id;
    missingId: {
      id = R.id.closeButton;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // iban_detail is an included layout: it is found as a plain View and wrapped by
      // IbanCheckBoxBinding.bind. Exceptions from that call are not caught here.
      id = R.id.iban_detail;
      View ibanDetail = ViewBindings.findChildViewById(rootView, id);
      if (ibanDetail == null) {
        break missingId;
      }
      IbanCheckBoxBinding binding_ibanDetail = IbanCheckBoxBinding.bind(ibanDetail);

      id = R.id.iban_header_title;
      TranslationTextView ibanHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (ibanHeaderTitle == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      TranslationButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.questionImageView;
      AppCompatImageView questionImageView = ViewBindings.findChildViewById(rootView, id);
      if (questionImageView == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      TranslationButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // primaryButton and secondaryButton share a type, so their position in this call decides
      // which field gets which view.
      return new FragmentIbanConfirmationDialogBinding((FrameLayout) rootView, closeButton,
          binding_ibanDetail, ibanHeaderTitle, primaryButton, questionImageView, secondaryButton);
    }
    // Reached only by a break. getResourceName itself throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
