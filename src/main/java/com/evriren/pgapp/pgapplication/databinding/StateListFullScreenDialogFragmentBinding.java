/*
 * Wraps an already inflated full-screen state-list layout whose root is a LinearLayout, giving
 * typed access to its header, search field and list. The static bind method looks up the three
 * children by id in a fixed order, then builds the instance through the private constructor.
 * getRoot hands back the root it was given. If any child is absent, binding ends with a
 * NullPointerException naming that child's resource.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.CustomEditTextField;
import com.evriren.pgapp.pgapplication.ui.common.components.HeaderWithCloseButton;
import com.pg.clubpampers.android.pl.R;

public final class StateListFullScreenDialogFragmentBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final HeaderWithCloseButton headerLayout;

  public final CustomEditTextField searchStateEditText;

  public final RecyclerView stateListRecyclerView;

  private StateListFullScreenDialogFragmentBinding(LinearLayout rootView, HeaderWithCloseButton headerLayout,
      CustomEditTextField searchStateEditText, RecyclerView stateListRecyclerView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.searchStateEditText = searchStateEditText;
    this.stateListRecyclerView = stateListRecyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static StateListFullScreenDialogFragmentBinding bind(View rootView) {
    int id;
    // The labeled block lets each failed lookup jump with break straight to the throw. id keeps
    // the last id tried, so the message names the first absent view: for example
    // searchStateEditText when the header exists but the search field does not.
    missingId: {
      id = R.id.headerLayout;
      HeaderWithCloseButton headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.searchStateEditText;
      CustomEditTextField searchStateEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchStateEditText == null) {
        break missingId;
      }

      id = R.id.stateListRecyclerView;
      RecyclerView stateListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stateListRecyclerView == null) {
        break missingId;
      }

      // The root itself is cast, not looked up. A root that is not a LinearLayout therefore fails
      // here with ClassCastException, and only after all three children were found.
      return new StateListFullScreenDialogFragmentBinding((LinearLayout) rootView, headerLayout, searchStateEditText,
          stateListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
