/*
 * Inflates the region selector item layout, or wraps an existing view of it, as a binding around a
 * single TextView.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.pg.clubpampers.android.pl.R;

/**
 * The layout is a single TextView, so rootView and item are the same object.
 */
public final class FragmentRegionSelectorDialogItemBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView item;

  private FragmentRegionSelectorDialogItemBinding(TextView rootView, TextView item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static FragmentRegionSelectorDialogItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToParent false still lets it supply layout params; the view is
    // added by hand only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_region_selector_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRegionSelectorDialogItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is needed here, but a root that is not a TextView throws ClassCastException at
    // this cast.
    TextView item = (TextView) rootView;
    return new FragmentRegionSelectorDialogItemBinding((TextView) rootView, item);
  }
}
