/*
 * Gives typed access to an offer section's list and terms link by binding an already inflated
 * view, since the class has no inflate method. bind finds each required child by id in turn and
 * returns a binding only when all are present; otherwise it throws naming the first absent id.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

/**
 * Binding for offer_section_adhoc_fragment. rootView and getRoot() are the same ConstraintLayout,
 * so hiding rootView hides the whole section.
 */
public final class OfferSectionAdhocFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UnderlineTextView termsConditionCTA;

  private OfferSectionAdhocFragmentBinding(@NonNull ConstraintLayout rootView_,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rootView,
      @NonNull UnderlineTextView termsConditionCTA) {
    this.rootView_ = rootView_;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.termsConditionCTA = termsConditionCTA;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static OfferSectionAdhocFragmentBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the absent view's id.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.termsConditionCTA;
      UnderlineTextView termsConditionCTA = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionCTA == null) {
        break missingId;
      }

      // The cast runs only after both children are found, so a root of another type throws
      // ClassCastException rather than the missing-view message.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new OfferSectionAdhocFragmentBinding(root, recyclerView, root, termsConditionCTA);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
