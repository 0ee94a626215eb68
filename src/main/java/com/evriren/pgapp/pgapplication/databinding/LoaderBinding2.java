/*
 * Binds a loading overlay whose root FrameLayout holds an animation view and a message text view.
 * bind looks both up by id and builds the binding, throwing a NullPointerException with the id's
 * name if either is absent.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class LoaderBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final FrameLayout loaderFrame;

  @NonNull
  public final TranslationTextView loaderMessage;

  private LoaderBinding2(@NonNull FrameLayout rootView, @NonNull LottieAnimationView loader,
      @NonNull FrameLayout loaderFrame, @NonNull TranslationTextView loaderMessage) {
    this.rootView = rootView;
    this.loader = loader;
    this.loaderFrame = loaderFrame;
    this.loaderMessage = loaderMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loader;
      LottieAnimationView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The frame field is the root itself, so loaderFrame and getRoot return the same object. The
      // cast happens before the message lookup, so a root of another type fails with
      // ClassCastException even when the message view exists.
      FrameLayout loaderFrame = (FrameLayout) rootView;

      id = R.id.loader_message;
      TranslationTextView loaderMessage = ViewBindings.findChildViewById(rootView, id);
      if (loaderMessage == null) {
        break missingId;
      }

      return new LoaderBinding2((FrameLayout) rootView, loader, loaderFrame, loaderMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
