package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pg.clubpampers.android.pl.R;

/**
 * Pairs an included header, exposed as its own binding, with a RecyclerView.
 */
public final class RecyclerViewWithHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CtaHeadingBinding headerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private RecyclerViewWithHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CtaHeadingBinding headerLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewWithHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.headerLayout;
      // Found as a plain View and not cast to a widget type. This ID marks the header's root,
      // whose children are reached through CtaHeadingBinding.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Bound before recyclerView is looked up, so anything CtaHeadingBinding.bind raises comes
      // ahead of a missing recyclerView.
      CtaHeadingBinding binding_headerLayout = CtaHeadingBinding.bind(headerLayout);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new RecyclerViewWithHeaderBinding((LinearLayoutCompat) rootView, binding_headerLayout,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
