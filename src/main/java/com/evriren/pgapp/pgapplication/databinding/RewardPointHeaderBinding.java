/*
 * Binds a header layout whose root is a ConstraintLayout. bind looks up four required children by
 * resource ID and passes them to the private constructor, and getRoot returns the root so it can
 * be attached to a parent. If any child is missing, the lookup stops there and throws an error
 * naming that resource.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.RewardPointField;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class RewardPointHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final RewardPointField headerPointField;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final TranslationTextView screenNameText;

  private RewardPointHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull RewardPointField headerPointField,
      @NonNull AppCompatImageView imgBack, @NonNull TranslationTextView screenNameText) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.headerPointField = headerPointField;
    this.imgBack = imgBack;
    this.screenNameText = screenNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardPointHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, when a lookup breaks out of this labeled block, id
    // holds the first missing child. If both imgBack and screenNameText are absent, only imgBack
    // is reported, because the checks run in the order written.
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.headerPointField;
      RewardPointField headerPointField = ViewBindings.findChildViewById(rootView, id);
      if (headerPointField == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.screenNameText;
      TranslationTextView screenNameText = ViewBindings.findChildViewById(rootView, id);
      if (screenNameText == null) {
        break missingId;
      }

      // This is reached only when all four lookups found their views. The cast throws
      // ClassCastException if the given root is not a ConstraintLayout.
      return new RewardPointHeaderBinding((ConstraintLayout) rootView, bottomDivider,
          headerPointField, imgBack, screenNameText);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
