/*
 * Wraps a linear row layout that holds a cash-reward section, a reward-unlock section and three
 * translatable text views, resolving every child once by ID. Instances come only from bind, either
 * on an existing view or through inflate, which creates the row and then binds it. A missing child
 * ends binding with an exception that names it.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class LtvMybalanceDropdownRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cashRewardView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final LinearLayout rewardUnlockView;

  @NonNull
  public final TranslationTextView cashRewardKey;

  @NonNull
  public final TranslationTextView cashRewardValue;

  @NonNull
  public final TranslationTextView rewardsUnlocked;

  private LtvMybalanceDropdownRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cashRewardView, @NonNull LinearLayout containerLayout,
      @NonNull LinearLayout rewardUnlockView, @NonNull TranslationTextView cashRewardKey,
      @NonNull TranslationTextView cashRewardValue, @NonNull TranslationTextView rewardsUnlocked) {
    this.rootView = rootView;
    this.cashRewardView = cashRewardView;
    this.containerLayout = containerLayout;
    this.rewardUnlockView = rewardUnlockView;
    this.cashRewardKey = cashRewardKey;
    this.cashRewardValue = cashRewardValue;
    this.rewardsUnlocked = rewardsUnlocked;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LtvMybalanceDropdownRowItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break out of the labeled block, it still names the
    // failed child for the error message.
    int id;
    missingId: {
      id = R.id.cashRewardView;
      LinearLayout cashRewardView = ViewBindings.findChildViewById(rootView, id);
      if (cashRewardView == null) {
        break missingId;
      }

      // No lookup happens here: containerLayout is the root itself, cast to LinearLayout, so this
      // field and getRoot return the same object and nothing can go missing at this step.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.rewardUnlockView;
      LinearLayout rewardUnlockView = ViewBindings.findChildViewById(rootView, id);
      if (rewardUnlockView == null) {
        break missingId;
      }

      id = R.id.tv_cashRewardKey;
      TranslationTextView cashRewardKey = ViewBindings.findChildViewById(rootView, id);
      if (cashRewardKey == null) {
        break missingId;
      }

      id = R.id.tv_cashRewardValue;
      TranslationTextView cashRewardValue = ViewBindings.findChildViewById(rootView, id);
      if (cashRewardValue == null) {
        break missingId;
      }

      id = R.id.tv_rewards_unlocked;
      TranslationTextView rewardsUnlocked = ViewBindings.findChildViewById(rootView, id);
      if (rewardsUnlocked == null) {
        break missingId;
      }

      return new LtvMybalanceDropdownRowItemBinding((LinearLayout) rootView, cashRewardView, containerLayout,
          rewardUnlockView, cashRewardKey, cashRewardValue, rewardsUnlocked);
    }
    // getResourceName gives a full name of the form package:type/entry, so a missing cash-reward
    // value reports its tv_cashRewardValue entry; lookups after the first failure never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LtvMybalanceDropdownRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters, then adds
    // the view itself; when attachToParent is true the parent must not be null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.ltv_mybalance_dropdown_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
