/*
 * Holds the two required children of a LinearLayoutCompat root: a FrameLayout container and an
 * included header stored as its own binding. bind looks up the container first and then the
 * header, binds the header through ToolbarHeaderBinding, and throws naming the first missing id.
 * getRoot returns the root given to bind.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pg.clubpampers.android.pl.R;

public final class FragmentDstBabySelectorContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Stores the header's binding object; the raw header View itself is not kept as a field.
   */
  @NonNull
  public final ToolbarHeaderBinding topHeader;

  private FragmentDstBabySelectorContainerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ToolbarHeaderBinding topHeader) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.topHeader = topHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDstBabySelectorContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.topHeader;
      View topHeader = ViewBindings.findChildViewById(rootView, id);
      if (topHeader == null) {
        break missingId;
      }
      // The header is bound only after its view is found to be non-null, so
      // ToolbarHeaderBinding.bind never receives null from here.
      ToolbarHeaderBinding binding_topHeader = ToolbarHeaderBinding.bind(topHeader);

      // A root that is not a LinearLayoutCompat fails this cast with ClassCastException.
      return new FragmentDstBabySelectorContainerBinding((LinearLayoutCompat) rootView, fragmentContainer,
          binding_topHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
