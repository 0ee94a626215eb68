/*
 * Binds the size selector list dialog layout by finding four required children of a root view: a
 * card, a list, a label and a plain View. bind then builds the binding around the root cast to
 * ConstraintLayout. Lookups run in a fixed order and stop at the first null, whose resource name
 * goes into a NullPointerException. getRoot returns the cast root, which is held under the field
 * name root rather than rootView.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class FragmentRewardDetailContentfulSizeSelectorDialogListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CardView handle;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TranslationTextView selectSizeLabel;

  /**
   * Typed as plain View, so any view class tagged with this id satisfies the lookup.
   */
  @NonNull
  public final View topView;

  private FragmentRewardDetailContentfulSizeSelectorDialogListDialogBinding(@NonNull ConstraintLayout root, @NonNull CardView handle,
      @NonNull RecyclerView list, @NonNull TranslationTextView selectSizeLabel,
      @NonNull View topView) {
    this.root = root;
    this.handle = handle;
    this.list = list;
    this.selectSizeLabel = selectSizeLabel;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentRewardDetailContentfulSizeSelectorDialogListDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the lookup that returned null, and the code after the block
    // turns it into a resource name; if the card is absent, for instance, the message names the
    // handle id.
    missingId: {
      id = R.id.handle;
      CardView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      // This id comes from the com.evriren.pgapp.api R class, not the app's own R. The layout
      // must tag the list with that id or the lookup fails.
      id = com.evriren.pgapp.api.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.selectSizeLabel;
      TranslationTextView selectSizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectSizeLabel == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the cast assumes the inflated
      // layout's top element is a ConstraintLayout and otherwise throws ClassCastException.
      return new FragmentRewardDetailContentfulSizeSelectorDialogListDialogBinding((ConstraintLayout) rootView, handle, list,
          selectSizeLabel, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
