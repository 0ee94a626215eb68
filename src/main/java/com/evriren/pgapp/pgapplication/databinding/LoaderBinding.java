/*
 * Holds typed references to a loading overlay's message text and circular progress indicator under
 * a FrameLayout root. Calling bind is the only way to build one and there is no inflate method, so
 * the caller must already have the inflated view.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pg.clubpampers.android.pl.R;

public final class LoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final TranslationTextView loaderMessage;

  @NonNull
  public final CircularProgressIndicator progress;

  private LoaderBinding(@NonNull FrameLayout root, @NonNull FrameLayout layout,
      @NonNull TranslationTextView loaderMessage, @NonNull CircularProgressIndicator progress) {
    this.root = root;
    this.layout = layout;
    this.loaderMessage = loaderMessage;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast without a check and stored as both layout and root, so the two fields are the same
      // object.
      FrameLayout layout = (FrameLayout) rootView;

      // The message is looked up before the progress indicator, so if both are absent only the
      // message id is reported.
      id = R.id.loader_message;
      TranslationTextView loaderMessage = ViewBindings.findChildViewById(rootView, id);
      if (loaderMessage == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new LoaderBinding((FrameLayout) rootView, layout, loaderMessage, progress);
    }
    // The id left from the failed lookup is turned into its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
