/*
 * Turns an inflated editable account-deletion-reason row, rooted at a ConstraintLayout, into typed
 * references to its comment input field and selector image. inflate creates the row and optionally
 * attaches it, then bind checks both children in order, throwing on the first missing id.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.CommentInputField;
import com.pg.clubpampers.android.pl.R;

public final class RowViewAccountDeletionReasonEditableLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CommentInputField reasonEditText;

  public final AppCompatImageView reasonSelector;

  public final ConstraintLayout container;

  private RowViewAccountDeletionReasonEditableLayoutBinding(ConstraintLayout rootView,
      CommentInputField reasonEditText, AppCompatImageView reasonSelector,
      ConstraintLayout container) {
    this.rootView = rootView;
    this.reasonEditText = reasonEditText;
    this.reasonSelector = reasonSelector;
    this.container = container;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RowViewAccountDeletionReasonEditableLayoutBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks to the code after this block, with id already set to the
    // identifier that was not found.
    missingId: {
      id = R.id.editableReasonEditText;
      CommentInputField reasonEditText = ViewBindings.findChildViewById(rootView, id);
      if (reasonEditText == null) {
        break missingId;
      }

      id = R.id.imageViewReasonSelector;
      AppCompatImageView reasonSelector = ViewBindings.findChildViewById(rootView, id);
      if (reasonSelector == null) {
        break missingId;
      }

      // container is the root cast rather than a looked-up child, so it is the same object getRoot
      // returns; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new RowViewAccountDeletionReasonEditableLayoutBinding((ConstraintLayout) rootView, reasonEditText,
          reasonSelector, container);
    }
    // Reached only through a break. For example, if imageViewReasonSelector is absent, the message
    // carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static RowViewAccountDeletionReasonEditableLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching happens below, so attachToParent
    // true requires a non-null parent, otherwise addView throws.
    View root = inflater.inflate(R.layout.row_view_account_deletion_reason_editable_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
