/*
 * Binds a list screen made of a back button, a header title and a RecyclerView. bind finds the
 * three in order under the root and returns them with the root cast to ConstraintLayout, or throws
 * a NullPointerException naming the first one missing.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class FragmentMyAchievementsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TranslationTextView headerTitle;

  @NonNull
  public final RecyclerView myAchievementsRV;

  /**
   * The title arrives under its layout id name, myAchievementsHeaderTitle, and is stored in the
   * field headerTitle, so callers use the shorter name.
   */
  private FragmentMyAchievementsListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
                                @NonNull TranslationTextView myAchievementsHeaderTitle,
                                @NonNull RecyclerView myAchievementsRV) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.headerTitle = myAchievementsHeaderTitle;
    this.myAchievementsRV = myAchievementsRV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAchievementsListBinding bind(@NonNull View rootView) {
    int id;
    // With backBtn found but no myAchievementsHeaderTitle, id stays R.id.myAchievementsHeaderTitle
    // at the break, and that name appears in the message.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.myAchievementsHeaderTitle;
      TranslationTextView myAchievementsHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (myAchievementsHeaderTitle == null) {
        break missingId;
      }

      id = R.id.myAchievementsRV;
      RecyclerView myAchievementsRV = ViewBindings.findChildViewById(rootView, id);
      if (myAchievementsRV == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is unchecked and runs only after all three lookups pass.
      return new FragmentMyAchievementsListBinding((ConstraintLayout) rootView, backBtn,
          myAchievementsHeaderTitle, myAchievementsRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
