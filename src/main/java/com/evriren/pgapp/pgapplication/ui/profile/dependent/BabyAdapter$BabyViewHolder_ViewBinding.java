/*
 * Binds a baby card view holder to its views. The constructor looks up each required view by id,
 * casts it into the holder's fields, and attaches debounced click listeners that call the holder's
 * handlers. It also keeps each clicked view in its own field so unbind can detach the listeners
 * later. unbind works once: it clears the holder fields and the listeners, and a second call
 * throws.
 */
package com.evriren.pgapp.pgapplication.ui.profile.dependent;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.pg.clubpampers.android.pl.R;

public class BabyAdapter$BabyViewHolder_ViewBinding implements Unbinder {
  private BabyAdapter.BabyViewHolder target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View myBabyArrivedButtonView;

  private View myBabyEditButtonView;

  private View addChildNameButtonView;

  private View babyInfoContainerView;


  /**
   * A missing id or a view of the wrong type makes the lookup throw, and the description strings
   * name the field and method in that error.
   */
  public BabyAdapter$BabyViewHolder_ViewBinding(final BabyAdapter.BabyViewHolder target, View source) {
    this.target = target;

    target.mChildFirstNameTextView = Utils.findRequiredViewAsType(source, R.id.childFirstNameTextView, "field 'mChildFirstNameTextView'", TextView.class);
    target.mChildBirthdayContentTextView = Utils.findRequiredViewAsType(source, R.id.childBirthdayContentTextView, "field 'mChildBirthdayContentTextView'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.myBabyArrivedButton, "field 'myBabyArrivedButton' and method 'onBabyCTABtnClicked'");
    target.myBabyArrivedButton = Utils.castView(view, R.id.myBabyArrivedButton, "field 'myBabyArrivedButton'", TranslationButton.class);
    this.myBabyArrivedButtonView = view;
    // The debouncing listener drops any click that arrives before the listener re-enables itself,
    // so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBabyCTABtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.myBabyEditCTAButton, "field 'myBabyEditCTAButton' and method 'onBabyEditCtaClicked'");
    target.myBabyEditCTAButton = Utils.castView(view, R.id.myBabyEditCTAButton, "field 'myBabyEditCTAButton'", AppCompatImageButton.class);
    this.myBabyEditButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBabyEditCtaClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.addChildNameButton, "field 'addChildNameButton' and method 'onAddBabyNameBtnClicked'");
    target.addChildNameButton = Utils.castView(view, R.id.addChildNameButton, "field 'addChildNameButton'", TranslationButton.class);
    this.addChildNameButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddBabyNameBtnClicked();
      }
    });
    // The container is bound only for its click handler and has no holder field, which is why
    // unbind clears only its listener.
    view = Utils.findRequiredView(source, R.id.babyInfoContainer, "method 'onBabyListingRightArrowClick'");
    this.babyInfoContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBabyListingRightArrowClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read and nulled first, so a second unbind finds null and throws instead of
    // clearing twice.
    BabyAdapter.BabyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChildFirstNameTextView = null;
    target.mChildBirthdayContentTextView = null;
    target.myBabyArrivedButton = null;
    target.myBabyEditCTAButton = null;
    target.addChildNameButton = null;

    // The listeners are removed so the views stop referring to the holder through their callbacks.
    this.myBabyArrivedButtonView.setOnClickListener(null);
    this.myBabyArrivedButtonView = null;
    this.myBabyEditButtonView.setOnClickListener(null);
    this.myBabyEditButtonView = null;
    this.addChildNameButtonView.setOnClickListener(null);
    this.addChildNameButtonView = null;
    this.babyInfoContainerView.setOnClickListener(null);
    this.babyInfoContainerView = null;
  }
}
