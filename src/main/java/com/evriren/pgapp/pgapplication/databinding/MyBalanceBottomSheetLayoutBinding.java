/*
 * Binds a bottom-sheet layout whose root is a ScrollView, exposing three option buttons and a
 * LinearLayout container as final fields. bind searches under the root for each child by ID and
 * stops at the first one that is absent; otherwise it builds the binding through the private
 * constructor, and getRoot hands back the ScrollView.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.pg.clubpampers.android.pl.R;

public final class MyBalanceBottomSheetLayoutBinding implements ViewBinding {

  /**
   * The ScrollView passed to bind, returned by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TranslationButton optionOne;

  @NonNull
  public final TranslationButton optionThree;

  @NonNull
  public final TranslationButton optionTwo;

  @NonNull
  public final LinearLayout saveReceiptBottomSheet;

  private MyBalanceBottomSheetLayoutBinding(@NonNull ScrollView rootView,
      @NonNull TranslationButton optionOne, @NonNull TranslationButton optionThree,
      @NonNull TranslationButton optionTwo, @NonNull LinearLayout saveReceiptBottomSheet) {
    this.rootView = rootView;
    this.optionOne = optionOne;
    this.optionThree = optionThree;
    this.optionTwo = optionTwo;
    this.saveReceiptBottomSheet = saveReceiptBottomSheet;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyBalanceBottomSheetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // holding the ID of the lookup that failed.
    missingId: {
      id = R.id.optionOne;
      TranslationButton optionOne = ViewBindings.findChildViewById(rootView, id);
      if (optionOne == null) {
        break missingId;
      }

      // Lookups run one, three, two, then the container, so when several views are missing only
      // the first in this order is reported.
      id = R.id.optionThree;
      TranslationButton optionThree = ViewBindings.findChildViewById(rootView, id);
      if (optionThree == null) {
        break missingId;
      }

      id = R.id.optionTwo;
      TranslationButton optionTwo = ViewBindings.findChildViewById(rootView, id);
      if (optionTwo == null) {
        break missingId;
      }

      id = R.id.saveReceiptBottomSheet;
      LinearLayout saveReceiptBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (saveReceiptBottomSheet == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so bind needs a ScrollView as rootView; any
      // other type throws ClassCastException here, after all four lookups have succeeded.
      return new MyBalanceBottomSheetLayoutBinding((ScrollView) rootView, optionOne, optionThree, optionTwo,
          saveReceiptBottomSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
