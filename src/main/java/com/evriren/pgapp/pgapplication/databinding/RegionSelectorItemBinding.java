package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.pg.clubpampers.android.pl.R;

/**
 * The layout is a single TextView, so rootView and textView are the same object.
 */
public final class RegionSelectorItemBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView textView;

  private RegionSelectorItemBinding(TextView rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static RegionSelectorItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the TextView itself, not the parent, which bind needs.
    // When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_region_selector_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null view throws NullPointerException, and a root that is not a TextView throws
   * ClassCastException.
   */
  public static RegionSelectorItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;
    return new RegionSelectorItemBinding((TextView) rootView, textView);
  }
}
