/*
 * Binds the picker's RecyclerView, RelativeLayout container and LinearLayout container from the
 * fragment's root view, and nulls all three on unbind. A missing id or a wrong view type throws
 * during binding.
 */
package com.evriren.pgapp.pgapplication.ui.common.dialog.babypickerdialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pg.clubpampers.android.pl.R;

public class BabyPickerDialogFragment_ViewBinding implements Unbinder {
  private BabyPickerDialogFragment target;

  public BabyPickerDialogFragment_ViewBinding(BabyPickerDialogFragment target, View source) {
    this.target = target;

    target.babyPickerRecyclerView = Utils.findRequiredViewAsType(source, R.id.babyPickerRecyclerView, "field 'babyPickerRecyclerView'", RecyclerView.class);
    target.pickerContainer = Utils.findRequiredViewAsType(source, R.id.pickerContainer, "field 'pickerContainer'", RelativeLayout.class);
    // llContainer must sit inside a RelativeLayout, since applyMargins casts its layout params to
    // RelativeLayout.LayoutParams.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BabyPickerDialogFragment target = this.target;
    // Guard against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.babyPickerRecyclerView = null;
    target.pickerContainer = null;
    target.llContainer = null;
  }
}
