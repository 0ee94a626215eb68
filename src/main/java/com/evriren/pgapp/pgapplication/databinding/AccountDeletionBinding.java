package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

/**
 * Wraps a ConstraintLayout root. Two included layouts are exposed as their own bindings rather
 * than as plain views.
 */
public final class AccountDeletionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView accountDeletionReasonRV;

  @NonNull
  public final TranslationTextView confirmationQuestionHeading;

  @NonNull
  public final FooterCtaBinding footerLayout;

  @NonNull
  public final CtaHeadingBinding headerLayout;

  private AccountDeletionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView accountDeletionReasonRV,
      @NonNull TranslationTextView confirmationQuestionHeading,
      @NonNull FooterCtaBinding footerLayout, @NonNull CtaHeadingBinding headerLayout) {
    this.rootView = rootView;
    this.accountDeletionReasonRV = accountDeletionReasonRV;
    this.confirmationQuestionHeading = confirmationQuestionHeading;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountDeletionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.accountDeletionReasonRV;
      RecyclerView accountDeletionReasonRV = ViewBindings.findChildViewById(rootView, id);
      if (accountDeletionReasonRV == null) {
        break missingId;
      }

      id = R.id.confirmationQuestionHeading;
      TranslationTextView confirmationQuestionHeading = ViewBindings.findChildViewById(rootView, id);
      if (confirmationQuestionHeading == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      View footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found. A view missing inside footerLayout
      // therefore throws from FooterCtaBinding before headerLayout is even looked up.
      FooterCtaBinding binding_footerLayout = FooterCtaBinding.bind(footerLayout);

      id = R.id.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      CtaHeadingBinding binding_headerLayout = CtaHeadingBinding.bind(headerLayout);

      return new AccountDeletionBinding((ConstraintLayout) rootView, accountDeletionReasonRV,
          confirmationQuestionHeading, binding_footerLayout, binding_headerLayout);
    }
    // id holds the last id tried, which is the missing one. Lookups after it never ran, so several
    // missing views surface only one per failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
