/*
 * Holds the views of an account-deletion footer layout rooted at a ConstraintLayout: an outline
 * button and an underlined text link. bind finds both by id, outline button first, and builds the
 * binding only if both exist. A missing one ends in a NullPointerException that names its
 * resource.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

public final class AccountDeletionNavFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslationButton footerOutlineCTA;

  @NonNull
  public final UnderlineTextView footerUnderlineCTA;

  private AccountDeletionNavFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslationButton footerOutlineCTA,
      @NonNull UnderlineTextView footerUnderlineCTA) {
    this.rootView = rootView;
    this.footerOutlineCTA = footerOutlineCTA;
    this.footerUnderlineCTA = footerUnderlineCTA;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountDeletionNavFooterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.footerOutlineCTA;
      // A view of a different class under this id fails with ClassCastException at this
      // assignment, not with the missing-view error.
      TranslationButton footerOutlineCTA = ViewBindings.findChildViewById(rootView, id);
      if (footerOutlineCTA == null) {
        break missingId;
      }

      id = R.id.footerUnderlineCTA;
      UnderlineTextView footerUnderlineCTA = ViewBindings.findChildViewById(rootView, id);
      if (footerUnderlineCTA == null) {
        break missingId;
      }

      // Reaching here means both lookups succeeded; the cast assumes the layout's root is a
      // ConstraintLayout.
      return new AccountDeletionNavFooterBinding((ConstraintLayout) rootView, footerOutlineCTA, footerUnderlineCTA);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
