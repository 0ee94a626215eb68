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
public final class FragmentProfileLegalMentionsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AccountDeletionNavHeaderBinding headerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentProfileLegalMentionsListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AccountDeletionNavHeaderBinding headerLayout, @NonNull RecyclerView recyclerView) {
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
  public static FragmentProfileLegalMentionsListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.headerLayout;
      // Found as a plain View and not cast to a widget type. This ID marks the header's root,
      // whose children are reached through AccountDeletionNavHeaderBinding.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Bound before recyclerView is looked up, so anything AccountDeletionNavHeaderBinding.bind raises comes
      // ahead of a missing recyclerView.
      AccountDeletionNavHeaderBinding binding_headerLayout = AccountDeletionNavHeaderBinding.bind(headerLayout);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentProfileLegalMentionsListBinding((LinearLayoutCompat) rootView, binding_headerLayout,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
