/*
 * Binds the scan success info layout: a LinearLayoutCompat root with two TranslationTextView
 * placeholders and an inner LinearLayoutCompat. There is no inflate, so callers bind an existing
 * view. bind looks up first_place_holder, scanSuccessInfoLayout and second_place_holder in that
 * order and throws NullPointerException naming the first one that is absent.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class ScanSuccessInfoBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final TranslationTextView firstPlaceHolder;

  /**
   * Has the same type as the root, but is found by id below the view passed to bind, while
   * rootView is that passed view.
   */
  public final LinearLayoutCompat scanSuccessInfoLayout;

  public final TranslationTextView secondPlaceHolder;

  private ScanSuccessInfoBinding(LinearLayoutCompat rootView,
      TranslationTextView firstPlaceHolder, LinearLayoutCompat scanSuccessInfoLayout,
      TranslationTextView secondPlaceHolder) {
    this.rootView = rootView;
    this.firstPlaceHolder = firstPlaceHolder;
    this.scanSuccessInfoLayout = scanSuccessInfoLayout;
    this.secondPlaceHolder = secondPlaceHolder;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static ScanSuccessInfoBinding bind(View rootView) {
    int id;
    missingId: {
      // The ids use snake_case while the fields use camelCase, so a lookup failure names
      // first_place_holder, not firstPlaceHolder.
      id = R.id.first_place_holder;
      TranslationTextView firstPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (firstPlaceHolder == null) {
        break missingId;
      }

      id = R.id.scanSuccessInfoLayout;
      LinearLayoutCompat scanSuccessInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanSuccessInfoLayout == null) {
        break missingId;
      }

      id = R.id.second_place_holder;
      TranslationTextView secondPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (secondPlaceHolder == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException after all
      // three lookups succeed.
      return new ScanSuccessInfoBinding((LinearLayoutCompat) rootView, firstPlaceHolder,
          scanSuccessInfoLayout, secondPlaceHolder);
    }
    // Example: if only second_place_holder is missing, the first two lookups pass and id still
    // holds R.id.second_place_holder. The message therefore names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
