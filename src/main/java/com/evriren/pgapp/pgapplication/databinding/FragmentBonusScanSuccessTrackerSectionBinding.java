/*
 * Wraps a ConstraintLayout root and keeps typed references to four required children, one of which
 * is stored as its own nested binding. bind looks up each child by id under the root in a fixed
 * order. If all four are found, it builds the object; otherwise it throws, naming the first id it
 * could not find. The private constructor only stores what bind found, and getRoot returns the
 * root passed to bind.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class FragmentBonusScanSuccessTrackerSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RewardProgressItemBinding cardViewContainer;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final TranslationTextView rewardStatusHeading;

  @NonNull
  public final View viewBackgroundImage;

  private FragmentBonusScanSuccessTrackerSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RewardProgressItemBinding cardViewContainer, @NonNull Group contentGroup,
      @NonNull TranslationTextView rewardStatusHeading, @NonNull View viewBackgroundImage) {
    this.rootView = rootView;
    this.cardViewContainer = cardViewContainer;
    this.contentGroup = contentGroup;
    this.rewardStatusHeading = rewardStatusHeading;
    this.viewBackgroundImage = viewBackgroundImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBonusScanSuccessTrackerSectionBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a null result that breaks out of the labelled block leaves
    // it holding the failed id. If both contentGroup and viewBackgroundImage are missing, only
    // contentGroup is reported.
    int id;
    missingId: {
      id = R.id.cardViewContainer;
      View cardViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewContainer == null) {
        break missingId;
      }
      // The nested bind runs before the remaining three lookups, so it is invoked even when a
      // later view turns out to be missing.
      RewardProgressItemBinding binding_cardViewContainer = RewardProgressItemBinding.bind(cardViewContainer);

      id = R.id.contentGroup;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.rewardStatusHeading;
      TranslationTextView rewardStatusHeading = ViewBindings.findChildViewById(rootView, id);
      if (rewardStatusHeading == null) {
        break missingId;
      }

      id = R.id.viewBackgroundImage;
      View viewBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundImage == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new FragmentBonusScanSuccessTrackerSectionBinding((ConstraintLayout) rootView, binding_cardViewContainer,
          contentGroup, rewardStatusHeading, viewBackgroundImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
