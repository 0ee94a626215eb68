/*
 * Holds typed references to the views of the baby_recommended_product_buttons_stub layout: a
 * LinearLayout root with a buttons container, three ButtonCentered actions and a shadow view.
 * Callers get an instance from inflate, which creates the layout and hands it to bind, or from
 * bind on a view tree that already exists. bind resolves each child by id and stops at the first
 * one that is absent. The constructor is private, so every instance arrives with all five children
 * already resolved and non-null.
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

import com.evriren.pgapp.pgapplication.ui.common.components.ButtonCentered;
import com.pg.clubpampers.android.pl.R;

public final class BabyRecommendedProductButtonsStubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final ButtonCentered buyNow;

  @NonNull
  public final ButtonCentered learnMore;

  @NonNull
  public final ButtonCentered scanNow;

  @NonNull
  public final View shadow;

  private BabyRecommendedProductButtonsStubBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttons, @NonNull ButtonCentered buyNow,
      @NonNull ButtonCentered learnMore, @NonNull ButtonCentered scanNow, @NonNull View shadow) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.buyNow = buyNow;
    this.learnMore = learnMore;
    this.scanNow = scanNow;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyRecommendedProductButtonsStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed the parent but with attachToRoot false. LayoutInflater then returns
    // the new root rather than the parent, so bind searches the right tree, and the parent still
    // supplies layout params. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.baby_recommended_product_buttons_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyRecommendedProductButtonsStubBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.buyNow;
      ButtonCentered buyNow = ViewBindings.findChildViewById(rootView, id);
      if (buyNow == null) {
        break missingId;
      }

      id = R.id.learnMore;
      ButtonCentered learnMore = ViewBindings.findChildViewById(rootView, id);
      if (learnMore == null) {
        break missingId;
      }

      id = R.id.scanNow;
      ButtonCentered scanNow = ViewBindings.findChildViewById(rootView, id);
      if (scanNow == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      return new BabyRecommendedProductButtonsStubBinding((LinearLayout) rootView, buttons, buyNow,
          learnMore, scanNow, shadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
