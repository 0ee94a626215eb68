/*
 * bind finds the card's root by id, binds it, and wraps that binding together with the root; if
 * the card is absent, it throws a NullPointerException built from the card id's resource name.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pg.clubpampers.android.pl.R;

/**
 * Wraps a LinearLayout root that holds one included card, bound through its own
 * PreemiesItemBinding.
 */
public final class FragmentPreemiesHomeFeedSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PreemiesItemBinding preemiesCard;

  private FragmentPreemiesHomeFeedSectionBinding(@NonNull LinearLayout rootView,
      @NonNull PreemiesItemBinding preemiesCardLayout) {
    this.rootView = rootView;
    // The constructor parameter preemiesCardLayout is stored as preemiesCard.
    this.preemiesCard = preemiesCardLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreemiesHomeFeedSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.preemies_card_layout;
      View preemiesCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (preemiesCardLayout == null) {
        break missingId;
      }
      // The card's own children are resolved here, before the root cast below, so anything
      // PreemiesItemBinding.bind throws surfaces first.
      PreemiesItemBinding binding_preemiesCardLayout = PreemiesItemBinding.bind(preemiesCardLayout);

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentPreemiesHomeFeedSectionBinding((LinearLayout) rootView, binding_preemiesCardLayout);
    }
    // Only the card lookup can break out, so id here always equals R.id.preemies_card_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
