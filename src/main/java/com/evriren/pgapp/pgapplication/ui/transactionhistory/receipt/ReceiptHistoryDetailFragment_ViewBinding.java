/*
 * Binds every @BindView field of ReceiptHistoryDetailFragment from the inflated layout and wires
 * three click handlers: the sheet thumb, the sheet body and the primary button. It runs after the
 * BaseFragment binding has bound the fields that class handles. Each required lookup throws,
 * naming the field, if the id is absent or the view has the wrong type, so the layout must define
 * all of them.
 */
package com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.evriren.pgapp.pgapplication.ui.common.components.RewardPointField;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.google.android.material.tabs.TabLayout;
import com.pg.clubpampers.android.pl.R;

public class ReceiptHistoryDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the target fragment that the click listeners call back into.
   */
  private ReceiptHistoryDetailFragment fragment;

  /**
   * This field and the two after it hold the views that carry the click listeners.
   */
  private View thumbView;

  private View errorBottomSheetView;

  private View primaryButtonView;

  /**
   * Plain field bindings come first, and the views that need a listener are bound after them, one
   * at a time.
   */
  public ReceiptHistoryDetailFragment_ViewBinding(ReceiptHistoryDetailFragment fragment,
                                                  View source) {
    super(fragment, source);

    this.fragment = fragment;

    fragment.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.receiptDetailCoordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    fragment.container = Utils.findRequiredViewAsType(source, R.id.receiptDetailContainer, "field 'container'", RelativeLayout.class);
    fragment.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    fragment.mPlaceholderImageView = Utils.findRequiredViewAsType(source, R.id.placeHolderImage, "field 'mPlaceholderImageView'", ImageView.class);
    // Reused for each view that is both stored in a field and given a click listener.
    View view;
    // findRequiredView checks only that the id exists, and castView then checks the type, so an
    // error names the field or the method it belongs to.
    view = Utils.findRequiredView(source, R.id.receiptErrorBottomSheetThumb, "field 'thumb' and method 'onBottomSheetThumbClick'");
    fragment.thumb = Utils.castView(view, R.id.receiptErrorBottomSheetThumb, "field 'thumb'", AppCompatImageView.class);
    thumbView = view;
    // DebouncingOnClickListener drops clicks that come in rapid succession, so a fast double tap
    // on the thumb does not toggle the sheet twice.
    thumbView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onBottomSheetThumbClick();
      }
    });
    // The sheet body gets its own click listener, which expands a collapsed sheet through
    // onBottomSheetClick.
    view = Utils.findRequiredView(source, R.id.receiptErrorBottomSheet, "field 'errorBottomSheet' and method 'onBottomSheetClick'");
    fragment.errorBottomSheet = Utils.castView(view, R.id.receiptErrorBottomSheet, "field 'errorBottomSheet'", ConstraintLayout.class);
    errorBottomSheetView = view;
    errorBottomSheetView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onBottomSheetClick();
      }
    });
    fragment.flawsViewPager = Utils.findRequiredViewAsType(source, R.id.flawsViewPager, "field 'flawsViewPager'", ViewPager2.class);
    fragment.flawsTabLayout = Utils.findRequiredViewAsType(source, R.id.flawsTabLayout, "field 'flawsTabLayout'", TabLayout.class);
    // Bound as a plain View because the fragment only changes its visibility.
    fragment.flawsTabLayoutContainer = Utils.findRequiredView(source, R.id.flawsTabLayoutContainer, "field 'flawsTabLayoutContainer'");
    fragment.mAcceptedContainer = Utils.findRequiredViewAsType(source, R.id.acceptedContainer, "field 'mAcceptedContainer'", RelativeLayout.class);
    fragment.mAcceptedTextView = Utils.findRequiredViewAsType(source, R.id.acceptedTextView, "field 'mAcceptedTextView'", TranslationTextView.class);
    fragment.mRewardPointField = Utils.findRequiredViewAsType(source, R.id.rewardPointField, "field 'mRewardPointField'", RewardPointField.class);
    // The primary button's listener is set here even though the fragment hides the button right
    // after binding.
    view = Utils.findRequiredView(source, R.id.receiptErrorBottomSheetPrimaryButton, "field 'receiptErrorBottomSheetPrimaryButton' and method 'onPrimaryButtonClick'");
    fragment.receiptErrorBottomSheetPrimaryButton = Utils.castView(view, R.id.receiptErrorBottomSheetPrimaryButton, "field 'receiptErrorBottomSheetPrimaryButton'", TranslationButton.class);
    primaryButtonView = view;
    primaryButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onPrimaryButtonClick();
      }
    });
    // A plain TextView, not a translation view, because the fragment sets its text from translated
    // strings itself.
    fragment.receiptErrorBottomSheetTitle = Utils.findRequiredViewAsType(source, R.id.receiptErrorBottomSheetTitle, "field 'receiptErrorBottomSheetTitle'", TextView.class);
  }

}
