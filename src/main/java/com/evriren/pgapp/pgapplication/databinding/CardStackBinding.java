/*
 * Holds typed references to the views of a card-stack layout whose root is a ConstraintLayout. The
 * static bind method looks up three required children by resource ID in a fixed order, reuses the
 * root itself for rootLayout, and passes everything to the private constructor; getRoot then
 * returns that same root.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pg.clubpampers.android.pl.R;
import com.yuyakaido.android.cardstackview.CardStackView;

public final class CardStackBinding implements ViewBinding {

  /**
   * Returned by getRoot; it is the same object as rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardStackView cardStackView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView topWave;

  @NonNull
  public final ViewFlipper viewFlipper;

  private CardStackBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardStackView cardStackView, @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView topWave, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.cardStackView = cardStackView;
    this.rootLayout = rootLayout;
    this.topWave = topWave;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardStackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // naming the first view that was not found.
    missingId: {
      id = R.id.cardStackView;
      CardStackView cardStackView = ViewBindings.findChildViewById(rootView, id);
      if (cardStackView == null) {
        break missingId;
      }

      // No lookup happens here: the root doubles as rootLayout, so rootView must be a
      // ConstraintLayout or this cast throws ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.topWave;
      AppCompatImageView topWave = ViewBindings.findChildViewById(rootView, id);
      if (topWave == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      return new CardStackBinding((ConstraintLayout) rootView, cardStackView, rootLayout, topWave,
          viewFlipper);
    }
    // Turns the numeric ID into its resource name, so if topWave is absent the message ends with
    // the name of R.id.topWave rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
