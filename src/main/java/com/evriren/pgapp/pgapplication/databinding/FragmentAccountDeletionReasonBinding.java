/*
 * Binds the account-deletion reason screen: a reasons RecyclerView, a question heading and two
 * included sections, footer and header, each wrapped in its own nested binding. bind looks up the
 * plain children first, then binds the footer include before finding the header include, and
 * finally casts the root to ConstraintLayout for getRoot. Callers reach the included layouts'
 * views through footerLayout and headerLayout rather than searching for them again.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class FragmentAccountDeletionReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView accountDeletionReasonRV;

  @NonNull
  public final TranslationTextView confirmationQuestionHeading;

  /**
   * Holds the footer's binding object; the footer View found during bind is not stored on this
   * class.
   */
  @NonNull
  public final AccountDeletionNavFooterBinding footerLayout;

  @NonNull
  public final AccountDeletionNavHeaderBinding headerLayout;

  private FragmentAccountDeletionReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView accountDeletionReasonRV,
      @NonNull TranslationTextView confirmationQuestionHeading,
      @NonNull AccountDeletionNavFooterBinding footerLayout, @NonNull AccountDeletionNavHeaderBinding headerLayout) {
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
  public static FragmentAccountDeletionReasonBinding bind(@NonNull View rootView) {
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
      // Looked up as a plain View and handed to the include's own binding class, which resolves
      // the views inside it.
      View footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found. A view missing inside footerLayout
      // therefore throws from AccountDeletionNavFooterBinding before headerLayout is even looked up.
      AccountDeletionNavFooterBinding binding_footerLayout = AccountDeletionNavFooterBinding.bind(footerLayout);

      id = R.id.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      AccountDeletionNavHeaderBinding binding_headerLayout = AccountDeletionNavHeaderBinding.bind(headerLayout);

      // The ConstraintLayout cast comes last, after every lookup has passed, so a root of another
      // type fails with ClassCastException only when all children exist.
      return new FragmentAccountDeletionReasonBinding((ConstraintLayout) rootView, accountDeletionReasonRV,
          confirmationQuestionHeading, binding_footerLayout, binding_headerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
