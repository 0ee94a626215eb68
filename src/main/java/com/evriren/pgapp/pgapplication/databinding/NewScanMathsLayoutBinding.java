/*
 * Binds a small row layout made of a key text and a value text inside a LinearLayout root. inflate
 * creates the layout, and bind fetches both text views by ID, throwing a NullPointerException that
 * names the first ID not found.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class NewScanMathsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the child with ID keyTextView; the field name drops the View suffix.
   */
  @NonNull
  public final TranslationTextView keyText;

  @NonNull
  public final TranslationTextView valueText;

  private NewScanMathsLayoutBinding(@NonNull LinearLayout rootView, @NonNull TranslationTextView keyText,
      @NonNull TranslationTextView valueText) {
    this.rootView = rootView;
    this.keyText = keyText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewScanMathsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order keyTextView then valueTextView, and id keeps the last one tried, so
    // if both are missing the error names keyTextView.
    missingId: {
      id = R.id.keyTextView;
      TranslationTextView keyText = ViewBindings.findChildViewById(rootView, id);
      if (keyText == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      TranslationTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new NewScanMathsLayoutBinding((LinearLayout) rootView, keyText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NewScanMathsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching, so the view is added at most once, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.new_scan_maths_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
