/*
 * Binds an inflated shipping box view to typed references for its container, image, title and
 * subtitle. bind takes the root as the container, looks up the three children by ID, and either
 * returns a binding or throws naming the first missing ID.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class ShippingBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat shippingBoxContainer;

  @NonNull
  public final AppCompatImageView shippingBoxImage;

  @NonNull
  public final TranslationTextView subTitleText;

  @NonNull
  public final TranslationTextView titleText;

  private ShippingBoxBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat shippingBoxContainer,
      @NonNull AppCompatImageView shippingBoxImage, @NonNull TranslationTextView subTitleText,
      @NonNull TranslationTextView titleText) {
    this.rootView = rootView;
    this.shippingBoxContainer = shippingBoxContainer;
    this.shippingBoxImage = shippingBoxImage;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ShippingBoxBinding bind(@NonNull View rootView) {
    // The container is the root view itself, cast rather than looked up, so it and rootView are
    // the same object. A root that is not a LinearLayoutCompat throws ClassCastException here,
    // before any lookup runs.
    LinearLayoutCompat shippingBoxContainer = (LinearLayoutCompat) rootView;
    int id;
    missingId: {
      id = R.id.shippingBoxImage;
      AppCompatImageView shippingBoxImage = ViewBindings.findChildViewById(rootView, id);
      if (shippingBoxImage == null) {
        break missingId;
      }

      // The subtitle is looked up before the title, so if both are missing the error names
      // shippingBoxSubTitle.
      id = R.id.shippingBoxSubTitle;
      TranslationTextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.shippingBoxTitle;
      TranslationTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ShippingBoxBinding((LinearLayoutCompat) rootView, shippingBoxContainer,
          shippingBoxImage, subTitleText, titleText);
    }
    // id holds whichever lookup failed, and getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
