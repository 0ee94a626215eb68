/*
 * Binds an inflated cash-count layout. bind searches under the given root for a container and
 * seven text views, in a fixed order, and passes them into the private constructor along with the
 * root cast to ConstraintLayout. The first lookup that returns null ends the search, and later
 * views are then never looked up. That lookup's resource id is turned into a readable name for the
 * NullPointerException thrown instead of a binding.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class CashCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cashCountContainer;

  @NonNull
  public final TranslationTextView diaperPackCount;

  @NonNull
  public final TranslationTextView diaperPackScans;

  @NonNull
  public final TranslationTextView equalSymbol;

  @NonNull
  public final TranslationTextView myProgress;

  @NonNull
  public final TranslationTextView pampersCash;

  @NonNull
  public final TranslationTextView pampersCashCount;

  @NonNull
  public final TranslationTextView pampersCashCountUnit;

  /**
   * Reached only from bind after all eight lookups succeeded, so every field stored here refers to
   * a view that exists in the layout.
   */
  private CashCountBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout cashCountContainer,
      @NonNull TranslationTextView diaperPackCount, @NonNull TranslationTextView diaperPackScans,
      @NonNull TranslationTextView equalSymbol, @NonNull TranslationTextView myProgress,
      @NonNull TranslationTextView pampersCash, @NonNull TranslationTextView pampersCashCount,
      @NonNull TranslationTextView pampersCashCountUnit) {
    this.rootView = rootView;
    this.cashCountContainer = cashCountContainer;
    this.diaperPackCount = diaperPackCount;
    this.diaperPackScans = diaperPackScans;
    this.equalSymbol = equalSymbol;
    this.myProgress = myProgress;
    this.pampersCash = pampersCash;
    this.pampersCashCount = pampersCashCount;
    this.pampersCashCountUnit = pampersCashCountUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashCountBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup; the label lets any failure jump straight past the constructor
    // call with the failing id kept, without a separate flag or nested ifs.
    int id;
    missingId: {
      // Lookups run in this order, so if both the container and a text view are absent the error
      // reports the container.
      id = R.id.cashCountContainer;
      LinearLayout cashCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (cashCountContainer == null) {
        break missingId;
      }

      id = R.id.diaperPackCount;
      TranslationTextView diaperPackCount = ViewBindings.findChildViewById(rootView, id);
      if (diaperPackCount == null) {
        break missingId;
      }

      id = R.id.diaperPackScans;
      TranslationTextView diaperPackScans = ViewBindings.findChildViewById(rootView, id);
      if (diaperPackScans == null) {
        break missingId;
      }

      id = R.id.equalSymbol;
      TranslationTextView equalSymbol = ViewBindings.findChildViewById(rootView, id);
      if (equalSymbol == null) {
        break missingId;
      }

      id = R.id.myProgress;
      TranslationTextView myProgress = ViewBindings.findChildViewById(rootView, id);
      if (myProgress == null) {
        break missingId;
      }

      id = R.id.pampersCash;
      TranslationTextView pampersCash = ViewBindings.findChildViewById(rootView, id);
      if (pampersCash == null) {
        break missingId;
      }

      id = R.id.pampersCashCount;
      TranslationTextView pampersCashCount = ViewBindings.findChildViewById(rootView, id);
      if (pampersCashCount == null) {
        break missingId;
      }

      id = R.id.pampersCashCountUnit;
      TranslationTextView pampersCashCountUnit = ViewBindings.findChildViewById(rootView, id);
      if (pampersCashCountUnit == null) {
        break missingId;
      }

      // The cast assumes the passed root is the layout's ConstraintLayout; another root type
      // throws ClassCastException here instead of the missing-view message.
      return new CashCountBinding((ConstraintLayout) rootView, cashCountContainer, diaperPackCount,
          diaperPackScans, equalSymbol, myProgress, pampersCash, pampersCashCount,
          pampersCashCountUnit);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // the layout's id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
