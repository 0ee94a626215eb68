/*
 * Holds three required children of a NestedScrollView root: an underlined link, a text view and a
 * RecyclerView. bind finds each by id in order and throws naming the first one absent. Otherwise
 * it stores them with the cast root, which getRoot returns. No nullness annotations are present,
 * though bind never returns null.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

public final class FragmentDstBabySelectorListBinding implements ViewBinding {

  private final NestedScrollView rootView;

  public final UnderlineTextView addBabyLink;

  public final TranslationTextView dueBabyNoteTextView;

  public final RecyclerView myBabyListRecyclerView;

  private FragmentDstBabySelectorListBinding(NestedScrollView rootView, UnderlineTextView addBabyLink,
      TranslationTextView dueBabyNoteTextView, RecyclerView myBabyListRecyclerView) {
    this.rootView = rootView;
    this.addBabyLink = addBabyLink;
    this.dueBabyNoteTextView = dueBabyNoteTextView;
    this.myBabyListRecyclerView = myBabyListRecyclerView;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static FragmentDstBabySelectorListBinding bind(View rootView) {
    // id is set before every lookup so the code after the labelled block can name whichever view
    // was missing. Reaching that code always means a break was taken, because success returns from
    // inside the block.
    int id;
    missingId: {
      id = R.id.addBabyLink;
      UnderlineTextView addBabyLink = ViewBindings.findChildViewById(rootView, id);
      if (addBabyLink == null) {
        break missingId;
      }

      id = R.id.dueBabyNoteTextView;
      TranslationTextView dueBabyNoteTextView = ViewBindings.findChildViewById(rootView, id);
      if (dueBabyNoteTextView == null) {
        break missingId;
      }

      id = R.id.myBabyListRecyclerView;
      RecyclerView myBabyListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myBabyListRecyclerView == null) {
        break missingId;
      }

      // ClassCastException results here if the root is not a NestedScrollView, even when all three
      // children exist.
      return new FragmentDstBabySelectorListBinding((NestedScrollView) rootView, addBabyLink, dueBabyNoteTextView,
          myBabyListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
