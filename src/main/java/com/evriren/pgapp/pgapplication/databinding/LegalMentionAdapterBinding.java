/*
 * Wraps an inflated legal-mention row whose root view is itself a TranslationTextView, so
 * getRoot() and the textView field both return that same object.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class LegalMentionAdapterBinding implements ViewBinding {
  @NonNull
  private final TranslationTextView rootView;

  @NonNull
  public final TranslationTextView textView;

  private LegalMentionAdapterBinding(@NonNull TranslationTextView rootView,
      @NonNull TranslationTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TranslationTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LegalMentionAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, then added by hand below only when attachToParent is
    // true; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.legal_mention_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegalMentionAdapterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must itself be a TranslationTextView; any other view type raises
    // ClassCastException here, and that one view fills both fields.
    TranslationTextView textView = (TranslationTextView) rootView;

    return new LegalMentionAdapterBinding(textView, textView);
  }
}
