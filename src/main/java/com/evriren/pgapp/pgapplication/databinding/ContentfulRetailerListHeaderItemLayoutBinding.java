/*
 * Wraps the inflated retailer list header layout, whose root view is itself a TranslationTextView,
 * so the root and the text field refer to the same object. inflate builds the view, optionally
 * attaches it to the parent, then hands it to bind.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class ContentfulRetailerListHeaderItemLayoutBinding implements ViewBinding {
  private final TranslationTextView rootView;

  public final TranslationTextView text;

  private ContentfulRetailerListHeaderItemLayoutBinding(TranslationTextView rootView, TranslationTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public TranslationTextView getRoot() {
    return rootView;
  }

  public static ContentfulRetailerListHeaderItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false and then calling addView makes inflate return the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.contentful_retailer_list_header_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContentfulRetailerListHeaderItemLayoutBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the root is any other view type, while a null root
    // is rejected above with the message rootView.
    TranslationTextView text = (TranslationTextView) rootView;

    return new ContentfulRetailerListHeaderItemLayoutBinding((TranslationTextView) rootView, text);
  }
}
