/*
 * Wraps the views of the account-suspended layout so callers reach them as typed fields instead of
 * looking each one up. Both inflate methods create the layout and hand its root to bind. bind
 * finds every required child, casts the root to ConstraintLayout and builds the binding. The first
 * child that cannot be found stops binding with an exception naming that view. getRoot returns the
 * view the caller displays, for example as an activity's content view.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

/**
 * All fields are set once by the private constructor, so instances come only from bind with every
 * view already resolved.
 */
public final class ActivityAccountSuspendedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslationTextView accountSuspendedDetails;

  @NonNull
  public final TranslationTextView accountSuspendedTitle;

  @NonNull
  public final AppCompatImageView accountSuspendedUserNavIndicator;

  @NonNull
  public final TranslationButton btnNavigateToCustomerSupport;

  @NonNull
  public final AppCompatImageView imgAccountSuspended;

  private ActivityAccountSuspendedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslationTextView accountSuspendedDetails,
      @NonNull TranslationTextView accountSuspendedTitle,
      @NonNull AppCompatImageView accountSuspendedUserNavIndicator,
      @NonNull TranslationButton btnNavigateToCustomerSupport,
      @NonNull AppCompatImageView imgAccountSuspended) {
    this.rootView = rootView;
    this.accountSuspendedDetails = accountSuspendedDetails;
    this.accountSuspendedTitle = accountSuspendedTitle;
    this.accountSuspendedUserNavIndicator = accountSuspendedUserNavIndicator;
    this.btnNavigateToCustomerSupport = btnNavigateToCustomerSupport;
    this.imgAccountSuspended = imgAccountSuspended;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSuspendedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSuspendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, with parent passed only so the root's layout params
    // are computed from it. Attaching is done by hand below, so bind always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_account_suspended, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSuspendedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break out of this labeled block leaves id holding
    // the view that was not found. The checks run in a fixed order, so only the first missing view
    // is reported.
    missingId: {
      id = R.id.accountSuspendedDetails;
      TranslationTextView accountSuspendedDetails = ViewBindings.findChildViewById(rootView, id);
      if (accountSuspendedDetails == null) {
        break missingId;
      }

      id = R.id.accountSuspendedTitle;
      TranslationTextView accountSuspendedTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountSuspendedTitle == null) {
        break missingId;
      }

      id = R.id.accountSuspendedUserNavIndicator;
      AppCompatImageView accountSuspendedUserNavIndicator = ViewBindings.findChildViewById(rootView, id);
      if (accountSuspendedUserNavIndicator == null) {
        break missingId;
      }

      id = R.id.btnNavigateToCustomerSupport;
      TranslationButton btnNavigateToCustomerSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigateToCustomerSupport == null) {
        break missingId;
      }

      id = R.id.imgAccountSuspended;
      AppCompatImageView imgAccountSuspended = ViewBindings.findChildViewById(rootView, id);
      if (imgAccountSuspended == null) {
        break missingId;
      }

      // This line is reached only when all five children were found. The cast assumes the layout's
      // root is a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityAccountSuspendedBinding((ConstraintLayout) rootView, accountSuspendedDetails,
          accountSuspendedTitle, accountSuspendedUserNavIndicator, btnNavigateToCustomerSupport,
          imgAccountSuspended);
    }
    // Turns the numeric id into its resource name, so the error says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
