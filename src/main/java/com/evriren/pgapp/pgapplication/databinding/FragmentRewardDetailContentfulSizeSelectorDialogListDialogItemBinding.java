/*
 * Binds a layout whose root is itself a single TextView: inflate creates the view, optionally adds
 * it to a parent, and bind wraps it with no child lookups.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pg.clubpampers.android.pl.R;

public final class FragmentRewardDetailContentfulSizeSelectorDialogListDialogItemBinding implements ViewBinding {

  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView item;

  private FragmentRewardDetailContentfulSizeSelectorDialogListDialogItemBinding(@NonNull TextView rootView,
      @NonNull TextView item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardDetailContentfulSizeSelectorDialogListDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; attaching below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_reward_detail_contentful_size_selector_dialog_list_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardDetailContentfulSizeSelectorDialogListDialogItemBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null root is rejected here with the
    // parameter name as message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // item and rootView are the same object. A root of any other type throws
    // ClassCastException.
    TextView item = (TextView) rootView;

    return new FragmentRewardDetailContentfulSizeSelectorDialogListDialogItemBinding((TextView) rootView, item);
  }
}
