/*
 * Shows one receipt history entry taken from ReceiptHistoryItemCache: its receipt images in a
 * ViewPager, then either an accepted panel with points or an expanded bottom sheet that pages
 * through the receipt's flaws. onCreateView gets the view model and binds the views. onViewCreated
 * reads the cached item and runs setupImages, which ends in updateReceiptState, then runs
 * setupFlawsViewPager. updateReceiptState branches on the receipt status, and the show method it
 * picks inflates a tab indicator and sends a tracking call. bottomSheetBehavior is assigned only
 * on the rejected path, and the sheet's click and touch handlers read it.
 */
package com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evriren.pgapp.api.models.ErrorData;
import com.evriren.pgapp.api.models.TransactionHistory;
import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.pgapplication.ui.common.BaseFragment;
import com.evriren.pgapp.pgapplication.ui.common.components.RewardPointField;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.transactionhistory.ReceiptFlaw;
import com.evriren.pgapp.pgapplication.ui.transactionhistory.TransactionItemWrapper;
import com.evriren.pgapp.pgapplication.ui.transactionhistory.TransactionType;
import com.evriren.pgapp.pgapplication.utilities.ViewUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pg.analytics.ScreenNameMissing;
import com.pg.clubpampers.android.pl.R;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ReceiptHistoryDetailFragment extends BaseFragment {

  @BindView(R.id.receiptErrorBottomSheetThumb) AppCompatImageView thumb;
  @BindView(R.id.receiptDetailContainer) RelativeLayout container;
  @BindView(R.id.receiptDetailCoordinatorLayout) CoordinatorLayout coordinatorLayout;
  /**
   * Null until showRejectedState creates it from errorBottomSheet.
   */
  BottomSheetBehavior bottomSheetBehavior;
  @BindView(R.id.receiptErrorBottomSheet) ConstraintLayout errorBottomSheet;
  @BindView(R.id.flawsViewPager) ViewPager2 flawsViewPager;
  @BindView(R.id.flawsTabLayout) TabLayout flawsTabLayout;
  @BindView(R.id.flawsTabLayoutContainer) View flawsTabLayoutContainer;
  @BindView(R.id.acceptedContainer) RelativeLayout mAcceptedContainer;
  @BindView(R.id.acceptedTextView) TranslationTextView mAcceptedTextView;
  @BindView(R.id.rewardPointField) RewardPointField mRewardPointField;
  @BindView(R.id.receiptErrorBottomSheetPrimaryButton) TranslationButton receiptErrorBottomSheetPrimaryButton;
  @BindView(R.id.receiptErrorBottomSheetTitle) TextView receiptErrorBottomSheetTitle;
  @BindView(R.id.placeHolderImage) ImageView mPlaceholderImageView;
  @BindView(R.id.viewPager) ViewPager mViewPager;
  /**
   * Filled by showScanFailed during setupImages and attached to flawsViewPager afterwards, so the
   * tab mediator sees the full flaw list when it attaches.
   */
  private FlawListAdapter flawsPagerAdapter = new FlawListAdapter();
  @Inject TransactionReceiptHistoryAdaptor transactionReceiptAdapter;
  /**
   * Raw map from period name to a Boolean limit flag, rebuilt by each call to updateLimitFlags.
   */
  Map limitReachedMap = new HashMap();
  /**
   * Set in onViewCreated. Everything after the null check in setupImages assumes it is non-null.
   */
  TransactionItemWrapper transactionItem;
  ReceiptHistoryViewModel viewModel;
  @Inject ReceiptHistoryViewModel.Factory viewModelFactory;
  /**
   * This field and errorIndicatorContainer stay null until inflateTabLayout runs from one of the
   * show methods.
   */
  TabLayout errorTabLayout;
  FrameLayout errorIndicatorContainer;
  /**
   * Sends a tracking call for every flaw page that becomes selected. It is registered in
   * setupFlawsViewPager and removed in onDestroyView, and positions that getFlaw cannot resolve
   * are skipped.
   */
  private ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
    @Override
    public void onPageSelected(int position) {
      super.onPageSelected(position);
      ReceiptFlaw flaw = flawsPagerAdapter.getFlaw(position);
      if (flaw != null) {
        viewModel.trackItemClick(flaw);
      }
    }
  };

  /**
   * Called from onCreateView, so the button starts out GONE and takes no layout space.
   */
  private void hidePrimaryButton() {
    receiptErrorBottomSheetPrimaryButton.setVisibility(View.GONE);
  }

  /**
   * View.inflate with a parent attaches the new layout to it, and the lookups then search the
   * whole fragment view, so this must run after onCreateView has returned that view.
   */
  private void inflateTabLayout(ViewGroup coordinatorLayout) {
    View.inflate(getContext(), R.layout.receipt_scanning_detail_tablayout, coordinatorLayout);
    errorTabLayout = getView().findViewById(R.id.receiptErrorTabLayout);
    errorIndicatorContainer = getView().findViewById(R.id.receiptErrorIndicatorContainer);
  }

  /**
   * The callback is registered before the adapter is set.
   */
  private void setupFlawsViewPager() {
    flawsViewPager.registerOnPageChangeCallback(pageChangeCallback);
    flawsViewPager.setAdapter(flawsPagerAdapter);
    // The configure callback does nothing, so each flaw page gets one blank tab.
    new TabLayoutMediator(flawsTabLayout, flawsViewPager, (tab, position) -> noOpTabConfigure(tab, position)).attach();
  }

  /**
   * With no cached item nothing is set up, not even the status UI. With a non-empty image list the
   * adapter gets its paths, view model, base URL and view lifecycle owner before it is attached.
   * Otherwise the placeholder shows and the pager gets no adapter. The status UI is applied in
   * both cases.
   */
  private void setupImages() {
    TransactionItemWrapper wrapper = transactionItem;
    if (wrapper == null) {
      return;
    } else {
      TransactionHistory transactionHistory = wrapper.getTransactionHistory();
      if (transactionHistory != null && transactionHistory.getImages() != null && !transactionHistory.getImages().isEmpty()) {
        mPlaceholderImageView.setVisibility(View.GONE);
        transactionReceiptAdapter.setImagePaths(transactionHistory.getImages());
        transactionReceiptAdapter.setViewModel(viewModel);
        transactionReceiptAdapter.setBaseUrl(getString(R.string.base_url));
        transactionReceiptAdapter.setLifecycleOwner(getViewLifecycleOwner());
        mViewPager.setAdapter(transactionReceiptAdapter);
      } else {
        mPlaceholderImageView.setVisibility(View.VISIBLE);
      }
      updateReceiptState();
    }
  }

  // Collapses the expanded bottom sheet when a touch starts outside of it.
  private boolean handleBottomSheetTouch(View v, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
      int x = (int) event.getRawX();
      int y = (int) event.getRawY();
      Rect mRect = new Rect();
      errorBottomSheet.getGlobalVisibleRect(mRect);
      if (!mRect.contains(x, y)) {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        return true;
      }
    }
    return false;
  }

  /**
   * Leaves the tab as created, with no text or icon.
   */
  private static void noOpTabConfigure(TabLayout.Tab tab, int position) {
  }

  /**
   * Builds the same key as TransactionItemWrapper, so "weekly_limit_reached" gives
   * "receipt_scan_weekly_limit_reached_title". A null flawValue throws in concat.
   */
  private String flawTitleKey(String flawValue) {
    return "receipt_scan_".concat(flawValue).concat("_title");
  }

  /**
   * Resets all five periods to false, then maps the title key to an index (daily 0, weekly 1,
   * monthly 2, yearly 3, lifetime 4) and sets that one period true. So
   * "receipt_scan_monthly_limit_reached_title" gives index 2, only "monthly" is true, and
   * trackEvent fires with the message. Any other key stays at -1 and sends no event. flawType must
   * be non-null, because switching on a null String throws.
   */
  private void updateLimitFlags(String flawType, String message) {
    limitReachedMap.put("yearly", false);
    limitReachedMap.put("monthly", false);
    limitReachedMap.put("weekly", false);
    limitReachedMap.put("daily", false);
    limitReachedMap.put("lifetime", false);
    int limitIndex = -1;
    switch (flawType) {
      case "receipt_scan_yearly_limit_reached_title":
        limitIndex = 3;
        break;
      case "receipt_scan_monthly_limit_reached_title":
        limitIndex = 2;
        break;
      case "receipt_scan_daily_limit_reached_title":
        limitIndex = 0;
        break;
      case "receipt_scan_lifetime_limit_reached_title":
        limitIndex = 4;
        break;
      case "receipt_scan_weekly_limit_reached_title":
        limitIndex = 1;
        break;
      default:
        break;
    }
    switch (limitIndex) {
      case 0:
        limitReachedMap.put("daily", true);
        break;
      case 1:
        limitReachedMap.put("weekly", true);
        break;
      case 2:
        limitReachedMap.put("monthly", true);
        break;
      case 3:
        limitReachedMap.put("yearly", true);
        break;
      case 4:
        limitReachedMap.put("lifetime", true);
        break;
      default:
        break;
    }
    if (limitReachedMap.containsValue(true))
      viewModel.trackEvent(limitReachedMap, message);
  }

  /**
   * Only called when there is more than one receipt image. It ties the indicator tabs to the image
   * pager and shows their container.
   */
  private void setupTabsWithViewPager() {
    errorTabLayout.setupWithViewPager(mViewPager);
    ViewUtils.disableTabTouch(errorTabLayout);
    errorIndicatorContainer.setVisibility(View.VISIBLE);
  }

  /**
   * A birth pack receipt gets only the image indicator, inflated into the detail container. It
   * shows no accepted panel or points and makes no tracking call.
   */
  private void showBirthpackReceipt() {
    inflateTabLayout(container);
    if (transactionReceiptAdapter.getCount() > 1)
      setupTabsWithViewPager();
    mAcceptedContainer.setVisibility(View.GONE);
  }

  /**
   * Only the first error entry is used for limit tracking and the adapter's error text, so a
   * non-null error list must also be non-empty. Callers reach this only when flaws exist, so the
   * else branch means two or more flaws, which keeps the flaw tabs visible.
   */
  private void showScanFailed() {
    flawsPagerAdapter.setFlaws(transactionItem.getFlaws());
    if (transactionItem.getTransactionHistory().getErrors() != null) {
      String flawValue = ((ErrorData) transactionItem.getTransactionHistory().getErrors().get(0)).getType();
      String message = ((ErrorData) transactionItem.getTransactionHistory().getErrors().get(0)).getData();
      updateLimitFlags(flawTitleKey(flawValue), message);
      flawsPagerAdapter.setError(message);
    }

    if (transactionItem.getFlaws().size() == 1) {
      flawsTabLayoutContainer.setVisibility(View.GONE);
      receiptErrorBottomSheetTitle.setText(getTranslatedText("receipt_validation_in_app_popup_scan_failed_title"));
    } else {
      flawsTabLayoutContainer.setVisibility(View.VISIBLE);
      receiptErrorBottomSheetTitle.setText(getTranslatedText("receipt_validation_in_app_popup_scan_failed_multiple_errors_title"));
    }
  }

  /**
   * For several images the indicator is placed above the accepted panel, centred and raised by
   * large_space. Points are cast to int for setPoint, and stripPlusSign runs first.
   */
  private void showApprovedReceipt() {
    inflateTabLayout(container);
    if (transactionReceiptAdapter.getCount() > 1) {
      setupTabsWithViewPager();
      RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) errorIndicatorContainer.getLayoutParams();
      params.addRule(RelativeLayout.ABOVE, R.id.acceptedContainer);
      params.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.large_space);
      params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
      errorIndicatorContainer.setLayoutParams(params);
    }
    mAcceptedContainer.setVisibility(View.VISIBLE);
    mAcceptedTextView.setText(getTranslatedText("transaction_history_item_approved"));
    mRewardPointField.stripPlusSign();
    mRewardPointField.setPoint((int) transactionItem.getTransactionHistory().getPoints());
  }

  /**
   * Here the indicator is inflated into the coordinator and anchored to the centre of the bottom
   * sheet. The behavior is created before the touch listener, which reads its state. The flaw
   * content is filled only when flaws exist, and the sheet title otherwise keeps its layout text.
   */
  private void showRejectedState() {
    mAcceptedContainer.setVisibility(View.GONE);
    inflateTabLayout(coordinatorLayout);
    if (transactionReceiptAdapter.getCount() > 1) {
      setupTabsWithViewPager();
      CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) errorIndicatorContainer.getLayoutParams();
      params.setAnchorId(R.id.receiptErrorBottomSheet);
      params.anchorGravity = Gravity.CENTER;
      errorIndicatorContainer.setLayoutParams(params);
    }
    bottomSheetBehavior = BottomSheetBehavior.from(errorBottomSheet);
    mViewPager.setOnTouchListener((v, event) -> handleBottomSheetTouch(v, event));
    if (!transactionItem.getFlaws().isEmpty())
      showScanFailed();
    // The detail container's margins are cleared so it fills the coordinator while the sheet is
    // shown.
    CoordinatorLayout.LayoutParams containerLayoutParams = (CoordinatorLayout.LayoutParams) container.getLayoutParams();
    containerLayoutParams.setMargins(0, 0, 0, 0);
    container.setLayoutParams(containerLayoutParams);
    // The sheet is expanded before it is made visible, so it first appears fully open.
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    errorBottomSheet.setVisibility(View.VISIBLE);
  }

  /**
   * REJECTED sends trackDismiss and shows the bottom sheet. RECEIPT_APPROVED shows the birth pack
   * layout for BIRTHPACK_RECEIPT, or otherwise sends trackBackPressed and shows the accepted
   * layout. Any other status, null included, leaves the inflated layout unchanged.
   */
  private void updateReceiptState() {
    if (ReceiptStatus.REJECTED.equals(transactionItem.getReceiptStatus())) {
      viewModel.trackDismiss();
      showRejectedState();
    } else if (ReceiptStatus.RECEIPT_APPROVED.equals(transactionItem.getReceiptStatus())) {
      if (TransactionType.BIRTHPACK_RECEIPT.equals(transactionItem.getTransactionType())) {
        showBirthpackReceipt();
      } else {
        viewModel.trackBackPressed();
        showApprovedReceipt();
      }
    }
  }

  public static ReceiptHistoryDetailFragment newInstance() {
    return new ReceiptHistoryDetailFragment();
  }

  /**
   * Logs a ScreenNameMissing warning on every call and returns null.
   */
  @Override
  public String getTitle3() {
    Logger.warnException("UI", new ScreenNameMissing(this.getClass().getSimpleName(), null));
    return null;
  }

  /**
   * Only a tap on a collapsed sheet expands it. Taps in any other state are ignored.
   */
  @OnClick(R.id.receiptErrorBottomSheet)
  @SuppressWarnings("unused")
  void onBottomSheetClick() {
    if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED)
      bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
  }

  /**
   * Toggles between expanded and collapsed. Other states, such as dragging or settling, are left
   * alone.
   */
  @OnClick(R.id.receiptErrorBottomSheetThumb)
  @SuppressWarnings("unused")
  void onBottomSheetThumbClick() {
    if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
      bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    else if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED)
      bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
  }

  @Override
  protected void onCloseImageViewClicked(View view) {
    popBackStack();
  }

  /**
   * The view model is scoped to this fragment, and the factory is injected. The container
   * parameter hides the container field, and attachToRoot is false because the fragment manager
   * attaches the returned view.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    viewModel = (ReceiptHistoryViewModel) new ViewModelProvider(this, viewModelFactory).get(ReceiptHistoryViewModel.class);
    View view = inflater.inflate(R.layout.transaction_history_receipt_detail_fragment, container, false);
    ButterKnife.bind((Object) this, view);
    hidePrimaryButton();
    return view;
  }

  @Override
  public void onDestroyView() {
    // Unregistering before super stops the callback from outliving the view it was registered on.
    flawsViewPager.unregisterOnPageChangeCallback(pageChangeCallback);
    super.onDestroyView();
  }

  @OnClick(R.id.receiptErrorBottomSheetPrimaryButton)
  @SuppressWarnings("unused")
  void onPrimaryButtonClick() {
    // This button is hidden in onCreateView, so this runs only once the button has been made
    // visible.
    viewModel.trackScreenView();
    refreshHostData();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The item is read here rather than from arguments. It must be read before setupImages, and
    // setupImages must run before setupFlawsViewPager so the flaw adapter is filled before the
    // mediator attaches.
    transactionItem = ReceiptHistoryItemCache.getInstance().getReceiptHistoryItem();
    setupImages();
    setupFlawsViewPager();
  }

}
