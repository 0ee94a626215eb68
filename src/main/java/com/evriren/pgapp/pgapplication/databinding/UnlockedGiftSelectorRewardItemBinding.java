/*
 * Holds typed references to a reward item's root, selection check image, reward image, name text
 * and type text. inflate builds the view tree from the item layout and passes its root to bind.
 * bind looks up the four children in order and either returns a binding holding them or throws,
 * naming the first ID not found.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.pg.clubpampers.android.pl.R;

public final class UnlockedGiftSelectorRewardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.imageSelectCheck, not under an ID matching the field name.
   */
  @NonNull
  public final AppCompatImageView selectCheckImage;

  @NonNull
  public final ShapeableImageView rewardImage;

  @NonNull
  public final TranslationTextView rewardNameText;

  @NonNull
  public final AppCompatTextView rewardTypeText;

  private UnlockedGiftSelectorRewardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView selectCheckImage, @NonNull ShapeableImageView rewardImage,
      @NonNull TranslationTextView rewardNameText, @NonNull AppCompatTextView rewardTypeText) {
    this.rootView = rootView;
    this.selectCheckImage = selectCheckImage;
    this.rewardImage = rewardImage;
    this.rewardNameText = rewardNameText;
    this.rewardTypeText = rewardTypeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnlockedGiftSelectorRewardItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. For example, if rewardImage and
    // rewardNameText are both absent, id ends as R.id.rewardImage and only that name appears in
    // the error.
    missingId: {
      id = R.id.imageSelectCheck;
      AppCompatImageView selectCheckImage = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckImage == null) {
        break missingId;
      }

      id = R.id.rewardImage;
      ShapeableImageView rewardImage = ViewBindings.findChildViewById(rootView, id);
      if (rewardImage == null) {
        break missingId;
      }

      id = R.id.rewardNameText;
      TranslationTextView rewardNameText = ViewBindings.findChildViewById(rootView, id);
      if (rewardNameText == null) {
        break missingId;
      }

      id = R.id.rewardTypeText;
      AppCompatTextView rewardTypeText = ViewBindings.findChildViewById(rootView, id);
      if (rewardTypeText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; otherwise ClassCastException is
      // thrown.
      return new UnlockedGiftSelectorRewardItemBinding((ConstraintLayout) rootView, selectCheckImage,
          rewardImage, rewardNameText, rewardTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UnlockedGiftSelectorRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the new root correct layout
    // parameters and returns that root for bind. Attaching happens through addView instead, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.unlocked_gift_selector_reward_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
