/*
 * Wraps an already inflated view tree in a typed binding. bind finds the close button under the
 * given root, then casts that root and builds the binding, so callers read closeButton and
 * getRoot() without doing their own lookups.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pg.clubpampers.android.pl.R;

/**
 * Binds fragment_account_deletion_success: a LinearLayout root with the close button, required.
 */
public final class FragmentAccountDeletionSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton closeButton;

  private FragmentAccountDeletionSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton closeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountDeletionSuccessBinding bind(@NonNull View rootView) {
    int id = R.id.closeButton;
    AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
    if (closeButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast runs only after the button is found, so a missing button is reported before a root
    // that is not a LinearLayout can throw.
    return new FragmentAccountDeletionSuccessBinding((LinearLayout) rootView, closeButton);
  }
}
