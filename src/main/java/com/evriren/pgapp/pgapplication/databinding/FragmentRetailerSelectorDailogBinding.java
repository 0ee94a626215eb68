/*
 * Binds a retailer selector dialog layout to typed fields. bind looks up five required children
 * under a given root view and throws a NullPointerException naming the first one it cannot find.
 * When all five are found, it wraps the root, cast to ConstraintLayout, together with those
 * children, and getRoot hands back that root. The list id is read from the com.evriren.pgapp.api R
 * class while the other four come from com.pg.clubpampers.android.pl.R, so the layout must carry
 * ids from both.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.api.R;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;

public final class FragmentRetailerSelectorDailogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TranslationTextView selectCancel;

  @NonNull
  public final TranslationTextView selectDone;

  @NonNull
  public final TranslationTextView selectTitleLabel;

  @NonNull
  public final ConstraintLayout topView;

  private FragmentRetailerSelectorDailogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerList, @NonNull TranslationTextView selectCancel,
      @NonNull TranslationTextView selectDone, @NonNull TranslationTextView selectTitleLabel,
      @NonNull ConstraintLayout topView) {
    this.rootView = rootView;
    this.recyclerList = recyclerList;
    this.selectCancel = selectCancel;
    this.selectDone = selectDone;
    this.selectTitleLabel = selectTitleLabel;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRetailerSelectorDailogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the throw below with id still holding the
    // id just tried; for example, if selectDone and topView are both absent, the checks stop at
    // selectDone and only its name appears in the message.
    missingId: {
      id = R.id.list;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = com.pg.clubpampers.android.pl.R.id.selectCancel;
      TranslationTextView selectCancel = ViewBindings.findChildViewById(rootView, id);
      if (selectCancel == null) {
        break missingId;
      }

      id = com.pg.clubpampers.android.pl.R.id.selectDone;
      TranslationTextView selectDone = ViewBindings.findChildViewById(rootView, id);
      if (selectDone == null) {
        break missingId;
      }

      id = com.pg.clubpampers.android.pl.R.id.selectTitleLabel;
      TranslationTextView selectTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectTitleLabel == null) {
        break missingId;
      }

      id = com.pg.clubpampers.android.pl.R.id.topView;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a root of another type fails with
      // ClassCastException rather than the missing-view error.
      return new FragmentRetailerSelectorDailogBinding((ConstraintLayout) rootView, recyclerList, selectCancel,
          selectDone, selectTitleLabel, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
