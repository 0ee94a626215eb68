/*
 * Binds a layout made of a ConstraintLayout root holding a RecyclerView and a title text view.
 * bind looks up the two children in order and either builds the binding or throws, naming the
 * first one missing.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class FragmentExplorePampersClubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView explorePampersClubRV;

  @NonNull
  public final TranslationTextView explorePampersClubTitle;

  private FragmentExplorePampersClubBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView explorePampersClubRV,
      @NonNull TranslationTextView explorePampersClubTitle) {
    this.rootView = rootView;
    this.explorePampersClubRV = explorePampersClubRV;
    this.explorePampersClubTitle = explorePampersClubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the layout's ConstraintLayout root; both lookups run before the cast in the
   * return, so a wrong root type shows up only once both children are found.
   */
  @NonNull
  public static FragmentExplorePampersClubBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.explorePampersClubRV;
      RecyclerView explorePampersClubRV = ViewBindings.findChildViewById(rootView, id);
      if (explorePampersClubRV == null) {
        break missingId;
      }

      id = R.id.explorePampersClubTitle;
      TranslationTextView explorePampersClubTitle = ViewBindings.findChildViewById(rootView, id);
      if (explorePampersClubTitle == null) {
        break missingId;
      }

      return new FragmentExplorePampersClubBinding((ConstraintLayout) rootView, explorePampersClubRV,
          explorePampersClubTitle);
    }
    // Converts the failed numeric ID into its package:type/name form so the exception message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
