/*
 * Gives typed access to the number text, point text and bullet image inside one bullet-row layout.
 * inflate builds the view tree and passes it to bind. bind can also be called on an existing tree;
 * it finds each child by ID and throws if any is absent, so an instance always holds all three
 * views.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class CodeHelpNoWipesBulletViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TranslationTextView bulletNumberView;

  @NonNull
  public final TranslationTextView bulletPointTextView;

  @NonNull
  public final AppCompatImageView bulletView;

  private CodeHelpNoWipesBulletViewBinding(@NonNull LinearLayout rootView,
      @NonNull TranslationTextView bulletNumberView,
      @NonNull TranslationTextView bulletPointTextView, @NonNull AppCompatImageView bulletView) {
    this.rootView = rootView;
    this.bulletNumberView = bulletNumberView;
    this.bulletPointTextView = bulletPointTextView;
    this.bulletView = bulletView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CodeHelpNoWipesBulletViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but forcing attachToRoot false lets the inflater take layout params from
    // parent without adding the view, so root is the row itself; parent must be non-null whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.code_help_no_wipes_bullet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CodeHelpNoWipesBulletViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still set to that lookup's ID. The
    // exception below therefore names the first missing view in the order number, point text,
    // bullet image.
    missingId: {
      id = R.id.bulletNumberView;
      TranslationTextView bulletNumberView = ViewBindings.findChildViewById(rootView, id);
      if (bulletNumberView == null) {
        break missingId;
      }

      id = R.id.bulletPointTextView;
      TranslationTextView bulletPointTextView = ViewBindings.findChildViewById(rootView, id);
      if (bulletPointTextView == null) {
        break missingId;
      }

      id = R.id.bulletView;
      AppCompatImageView bulletView = ViewBindings.findChildViewById(rootView, id);
      if (bulletView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all three
      // children were found.
      return new CodeHelpNoWipesBulletViewBinding((LinearLayout) rootView, bulletNumberView,
          bulletPointTextView, bulletView);
    }
    // For example, with only bulletView absent, id holds R.id.bulletView here and its full
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
