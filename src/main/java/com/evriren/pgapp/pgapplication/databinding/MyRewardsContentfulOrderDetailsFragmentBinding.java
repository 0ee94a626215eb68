/*
 * Gives typed access to the views of the reward coupon detail screen. bind searches below an
 * already inflated root for each required resource id in a fixed sequence. It turns the included
 * header into a HeaderPointFieldBinding through that class's own bind and passes every result to
 * the private constructor, which stores each in a final field. The first id not found ends bind
 * with a NullPointerException naming it, and no instance is built. Many fields are named
 * differently from the ids that fill them, so the ids written in bind, not the field names, are
 * what the layout must provide.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evriren.pgapp.pgapplication.ui.common.components.ButtonCentered;
import com.evriren.pgapp.pgapplication.ui.common.components.RewardCouponTimerView;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

/**
 * Typed handle on every id'd view of the reward coupon detail layout, rooted at a RelativeLayout.
 * Instances come only from bind, which builds one only when every listed view is found. So no
 * field here is ever null.
 */
public final class MyRewardsContentfulOrderDetailsFragmentBinding implements ViewBinding {
  /**
   * Held privately and handed out only through getRoot, which is how the ViewBinding interface
   * exposes the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TranslationTextView alphanumericCodeText;

  /**
   * Typed as plain View, so any view class with this id passes the lookup. The same holds for
   * couponCodePadding, markCouponDivider, shadow and topSpaceGuideBottomSection.
   */
  @NonNull
  public final View barcodeWhiteBar;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final TranslationButton cashOutButton;

  @NonNull
  public final TranslationTextView cashOutStatusText;

  @NonNull
  public final AppCompatImageView catalogDetailsImage;

  @NonNull
  public final TranslationButton couponButton;

  /**
   * Filled from the couponCodeErrorContainer id, so the field name itself does not appear in the
   * layout.
   */
  @NonNull
  public final CardView codeErrorContainer;

  @NonNull
  public final TranslationTextView couponCodeErrorText;

  /**
   * Filled from the couponCodeImage id. No id named barcodeImage is looked up.
   */
  @NonNull
  public final AppCompatImageView barcodeImage;

  @NonNull
  public final View couponCodePadding;

  /**
   * Filled from the couponDivider id.
   */
  @NonNull
  public final View markCouponDivider;

  /**
   * Filled from the couponNameText id, even though the field is called a label.
   */
  @NonNull
  public final TranslationTextView couponCodeLabel;

  @NonNull
  public final TranslationTextView couponStatusDesc;

  @NonNull
  public final TranslationTextView couponStatusExpiredLabel;

  @NonNull
  public final TranslationTextView couponStatusUsedLabel;

  @NonNull
  public final RewardCouponTimerView couponTimer;

  /**
   * Filled from the couponUsageLayout id.
   */
  @NonNull
  public final ConstraintLayout changeCouponStatusContainer;

  /**
   * Filled from the flickerView id, and the view found there must be a LottieAnimationView for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final LottieAnimationView flickerAnimationView;

  /**
   * The included header is kept as its own binding, not as a bare View. Its child views are
   * reached through this object.
   */
  @NonNull
  public final HeaderPointFieldBinding headerLayout;

  @NonNull
  public final TranslationButton markCouponCTA;

  /**
   * The WebView and its FrameLayout container are two separate required lookups. A layout holding
   * only one of them makes bind throw.
   */
  @NonNull
  public final WebView orderDetailWebView;

  @NonNull
  public final FrameLayout orderDetailWebViewContainer;

  /**
   * Group is a ConstraintLayout helper: changing its visibility applies to every view it
   * references. rewardPlaceholderContainer and the other Group fields therefore show or hide whole clusters of
   * views at once.
   */
  @NonNull
  public final Group rewardPlaceholderContainer;

  @NonNull
  public final AppCompatImageView retailerImage;

  @NonNull
  public final TranslationTextView retailerLabel;

  @NonNull
  public final TranslationTextView retailerText;

  @NonNull
  public final Group rewardFirstContainer;

  /**
   * Filled from rewardOrderDateLabelTextView, with orderDateText below filled from
   * rewardOrderDateTextView. The order number and paper coupon fields likewise drop the
   * rewardOrder prefix and the TextView suffix of their ids.
   */
  @NonNull
  public final TranslationTextView orderDateLabel;

  @NonNull
  public final TranslationTextView orderDateText;

  @NonNull
  public final TranslationTextView rewardOrderExpiredInfoTextView;

  /**
   * Filled from the rewardOrderExpiryTextView id.
   */
  @NonNull
  public final TranslationTextView expiryDateText;

  /**
   * Filled from the rewardOrderLabelTextView id, whose name does not mention expiry.
   */
  @NonNull
  public final TranslationTextView expiryDateLabel;

  @NonNull
  public final TranslationTextView orderNumberLabel;

  @NonNull
  public final TranslationTextView orderNumberText;

  @NonNull
  public final TranslationTextView paperCouponExpiryLabel;

  @NonNull
  public final TranslationTextView paperCouponExpiryText;

  @NonNull
  public final TranslationTextView rewardPlaceholderText;

  /**
   * Filled from the rewardPaperCouponExpiryContainer id. Only the field drops the reward prefix.
   */
  @NonNull
  public final Group paperCouponExpiryContainer;

  @NonNull
  public final Group rewardUsedOnContainer;

  @NonNull
  public final TranslationTextView rewardUsedOnLabelTextView;

  /**
   * Filled from the rewardUsedOnTextView id.
   */
  @NonNull
  public final TranslationTextView usedOnDateText;

  @NonNull
  public final View shadow;

  @NonNull
  public final ButtonCentered showBarcodeNumbersCTA;

  @NonNull
  public final View topSpaceGuideBottomSection;

  @NonNull
  public final TranslationButton useMyCouponNowButton;

  @NonNull
  public final TranslationTextView yourDiscountCodeText;

  /**
   * barcodeContainer and alphanumericCodeContainer are the last two constructor parameters and the
   * last two lookups in bind, although the constructor assigns them first.
   */
  @NonNull
  public final FrameLayout barcodeContainer;

  @NonNull
  public final FrameLayout alphanumericCodeContainer;

  /**
   * Private, so bind is the only way in. The parameter order must match the argument list in bind
   * one for one. Many neighbouring parameters share a type, so a swap would still compile and
   * silently cross-wire views.
   */
  private MyRewardsContentfulOrderDetailsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TranslationTextView alphanumericCodeText, @NonNull View barcodeWhiteBar,
      @NonNull ConstraintLayout buttonContainer, @NonNull TranslationButton cashOutButton,
      @NonNull TranslationTextView cashOutStatusText,
      @NonNull AppCompatImageView catalogDetailsImage, @NonNull TranslationButton couponButton,
      @NonNull CardView couponCodeErrorContainer, @NonNull TranslationTextView couponCodeErrorText,
      @NonNull AppCompatImageView couponCodeImage, @NonNull View couponCodePadding,
      @NonNull View couponDivider, @NonNull TranslationTextView couponCodeLabel,
      @NonNull TranslationTextView couponStatusDesc,
      @NonNull TranslationTextView couponStatusExpiredLabel,
      @NonNull TranslationTextView couponStatusUsedLabel,
      @NonNull RewardCouponTimerView couponTimer, @NonNull ConstraintLayout changeCouponStatusContainer,
      @NonNull LottieAnimationView flickerAnimationView, @NonNull HeaderPointFieldBinding headerView,
      @NonNull TranslationButton markCouponCTA, @NonNull WebView orderDetailWebView,
      @NonNull FrameLayout orderDetailWebViewContainer, @NonNull Group rewardPlaceholderContainer,
      @NonNull AppCompatImageView retailerImage, @NonNull TranslationTextView retailerLabel,
      @NonNull TranslationTextView retailerText, @NonNull Group rewardFirstContainer,
      @NonNull TranslationTextView orderDateLabel,
      @NonNull TranslationTextView orderDateText,
      @NonNull TranslationTextView rewardOrderExpiredInfoTextView,
      @NonNull TranslationTextView expiryDateText,
      @NonNull TranslationTextView expiryDateLabel,
      @NonNull TranslationTextView orderNumberLabel,
      @NonNull TranslationTextView orderNumberText,
      @NonNull TranslationTextView paperCouponExpiryLabel,
      @NonNull TranslationTextView paperCouponExpiryText,
      @NonNull TranslationTextView rewardPlaceholderText,
      @NonNull Group rewardPaperCouponExpiryContainer, @NonNull Group rewardUsedOnContainer,
      @NonNull TranslationTextView rewardUsedOnLabelTextView,
      @NonNull TranslationTextView usedOnDateText, @NonNull View shadow,
      @NonNull ButtonCentered showBarcodeNumbersCTA, @NonNull View topSpaceGuideBottomSection,
      @NonNull TranslationButton useMyCouponNowButton,
      @NonNull TranslationTextView yourDiscountCodeText, @NonNull FrameLayout barcodeContainer, @NonNull FrameLayout alphanumericCodeContainer) {
    this.rootView = rootView;
    // These are assigned before the other fields even though they arrive as the final parameters.
    // The order of the assignments has no effect, since each writes a different final field
    // exactly once.
    this.alphanumericCodeContainer = alphanumericCodeContainer;
    this.barcodeContainer = barcodeContainer;
    this.alphanumericCodeText = alphanumericCodeText;
    this.barcodeWhiteBar = barcodeWhiteBar;
    this.buttonContainer = buttonContainer;
    this.cashOutButton = cashOutButton;
    this.cashOutStatusText = cashOutStatusText;
    this.catalogDetailsImage = catalogDetailsImage;
    this.couponButton = couponButton;
    // From here on several parameters land in fields with other names. couponCodeErrorContainer
    // goes to codeErrorContainer, couponCodeImage to barcodeImage, couponDivider to
    // markCouponDivider, headerView to headerLayout, and rewardPaperCouponExpiryContainer to
    // paperCouponExpiryContainer.
    this.codeErrorContainer = couponCodeErrorContainer;
    this.couponCodeErrorText = couponCodeErrorText;
    this.barcodeImage = couponCodeImage;
    this.couponCodePadding = couponCodePadding;
    this.markCouponDivider = couponDivider;
    this.couponCodeLabel = couponCodeLabel;
    this.couponStatusDesc = couponStatusDesc;
    this.couponStatusExpiredLabel = couponStatusExpiredLabel;
    this.couponStatusUsedLabel = couponStatusUsedLabel;
    this.couponTimer = couponTimer;
    this.changeCouponStatusContainer = changeCouponStatusContainer;
    this.flickerAnimationView = flickerAnimationView;
    this.headerLayout = headerView;
    this.markCouponCTA = markCouponCTA;
    this.orderDetailWebView = orderDetailWebView;
    this.orderDetailWebViewContainer = orderDetailWebViewContainer;
    this.rewardPlaceholderContainer = rewardPlaceholderContainer;
    this.retailerImage = retailerImage;
    this.retailerLabel = retailerLabel;
    this.retailerText = retailerText;
    this.rewardFirstContainer = rewardFirstContainer;
    this.orderDateLabel = orderDateLabel;
    this.orderDateText = orderDateText;
    this.rewardOrderExpiredInfoTextView = rewardOrderExpiredInfoTextView;
    this.expiryDateText = expiryDateText;
    this.expiryDateLabel = expiryDateLabel;
    this.orderNumberLabel = orderNumberLabel;
    this.orderNumberText = orderNumberText;
    this.paperCouponExpiryLabel = paperCouponExpiryLabel;
    this.paperCouponExpiryText = paperCouponExpiryText;
    this.rewardPlaceholderText = rewardPlaceholderText;
    this.paperCouponExpiryContainer = rewardPaperCouponExpiryContainer;
    this.rewardUsedOnContainer = rewardUsedOnContainer;
    this.rewardUsedOnLabelTextView = rewardUsedOnLabelTextView;
    this.usedOnDateText = usedOnDateText;
    this.shadow = shadow;
    this.showBarcodeNumbersCTA = showBarcodeNumbersCTA;
    this.topSpaceGuideBottomSection = topSpaceGuideBottomSection;
    this.useMyCouponNowButton = useMyCouponNowButton;
    this.yourDiscountCodeText = yourDiscountCodeText;
  }

  /**
   * Returns the same view that was passed to bind, already typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up each required view among the descendants of rootView, in a fixed order, and stops at
   * the first one absent. Precondition: rootView is a RelativeLayout. A root of any other type
   * passes every lookup and then fails with ClassCastException at the final cast. Nothing is
   * cached, so each call walks the view tree again.
   */
  @NonNull
  public static MyRewardsContentfulOrderDetailsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so when a break fires it still names the view that was
    // being sought.
    missingId: {
      // The lookup order only decides which id is reported when several views are missing at once.
      // Reordering changes the error text, not whether bind succeeds.
      id = R.id.alphanumericCodeText;
      // The generic result is cast to the declared local type on assignment. A view that carries
      // this id but has an incompatible class throws ClassCastException here and never reaches the
      // break, and the same holds for every lookup below.
      TranslationTextView alphanumericCodeText = ViewBindings.findChildViewById(rootView, id);
      if (alphanumericCodeText == null) {
        break missingId;
      }

      id = R.id.barcodeWhiteBar;
      View barcodeWhiteBar = ViewBindings.findChildViewById(rootView, id);
      if (barcodeWhiteBar == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      // Only the id and the ConstraintLayout type are checked. The container's children are not
      // verified unless they have their own lookups.
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.cashOutButton;
      TranslationButton cashOutButton = ViewBindings.findChildViewById(rootView, id);
      if (cashOutButton == null) {
        break missingId;
      }

      id = R.id.cashOutStatusText;
      TranslationTextView cashOutStatusText = ViewBindings.findChildViewById(rootView, id);
      if (cashOutStatusText == null) {
        break missingId;
      }

      id = R.id.catalogDetailsImage;
      AppCompatImageView catalogDetailsImage = ViewBindings.findChildViewById(rootView, id);
      if (catalogDetailsImage == null) {
        break missingId;
      }

      id = R.id.couponButton;
      TranslationButton couponButton = ViewBindings.findChildViewById(rootView, id);
      if (couponButton == null) {
        break missingId;
      }

      id = R.id.couponCodeErrorContainer;
      CardView couponCodeErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponCodeErrorContainer == null) {
        break missingId;
      }

      id = R.id.couponCodeErrorText;
      TranslationTextView couponCodeErrorText = ViewBindings.findChildViewById(rootView, id);
      if (couponCodeErrorText == null) {
        break missingId;
      }

      id = R.id.couponCodeImage;
      AppCompatImageView couponCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (couponCodeImage == null) {
        break missingId;
      }

      id = R.id.couponCodePadding;
      View couponCodePadding = ViewBindings.findChildViewById(rootView, id);
      if (couponCodePadding == null) {
        break missingId;
      }

      id = R.id.couponDivider;
      View couponDivider = ViewBindings.findChildViewById(rootView, id);
      if (couponDivider == null) {
        break missingId;
      }

      // The id searched for is couponNameText while the value goes to couponCodeLabel. A layout
      // lacking it therefore yields a message ending in id/couponNameText.
      id = R.id.couponNameText;
      TranslationTextView couponCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (couponCodeLabel == null) {
        break missingId;
      }

      id = R.id.couponStatusDesc;
      TranslationTextView couponStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (couponStatusDesc == null) {
        break missingId;
      }

      id = R.id.couponStatusExpiredLabel;
      TranslationTextView couponStatusExpiredLabel = ViewBindings.findChildViewById(rootView, id);
      if (couponStatusExpiredLabel == null) {
        break missingId;
      }

      id = R.id.couponStatusUsedLabel;
      TranslationTextView couponStatusUsedLabel = ViewBindings.findChildViewById(rootView, id);
      if (couponStatusUsedLabel == null) {
        break missingId;
      }

      id = R.id.couponTimer;
      RewardCouponTimerView couponTimer = ViewBindings.findChildViewById(rootView, id);
      if (couponTimer == null) {
        break missingId;
      }

      // Error text for this step names couponUsageLayout, not changeCouponStatusContainer.
      id = R.id.couponUsageLayout;
      ConstraintLayout changeCouponStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (changeCouponStatusContainer == null) {
        break missingId;
      }

      // A missing animation view is reported under the flickerView id.
      id = R.id.flickerView;
      LottieAnimationView flickerAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (flickerAnimationView == null) {
        break missingId;
      }

      id = R.id.headerView;
      // Found as a plain View and handed on as the root of the header's own binding. This block
      // only checks that the included header itself exists; views missing inside it are left to
      // that binding's bind.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Done straight after the null check, so the nested binding exists before the constructor
      // call below. The raw headerView is not stored anywhere.
      HeaderPointFieldBinding binding_headerView = HeaderPointFieldBinding.bind(headerView);

      // HeaderPointFieldBinding.bind has already run before this lookup. A failure inside the
      // header therefore comes first, even when markCouponCTA is also absent.
      id = R.id.markCouponCTA;
      TranslationButton markCouponCTA = ViewBindings.findChildViewById(rootView, id);
      if (markCouponCTA == null) {
        break missingId;
      }

      // A WebView found here is only stored. No page is loaded and no settings are applied in this
      // class.
      id = R.id.orderDetailWebView;
      WebView orderDetailWebView = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailWebView == null) {
        break missingId;
      }

      id = R.id.orderDetailWebViewContainer;
      FrameLayout orderDetailWebViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailWebViewContainer == null) {
        break missingId;
      }

      // The id is placeHolder, and its Group is stored in rewardPlaceholderContainer. Group is a
      // View subclass through ConstraintHelper, so findChildViewById returns it like any other
      // child.
      id = R.id.placeHolder;
      Group rewardPlaceholderContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardPlaceholderContainer == null) {
        break missingId;
      }

      id = R.id.retailerImage;
      AppCompatImageView retailerImage = ViewBindings.findChildViewById(rootView, id);
      if (retailerImage == null) {
        break missingId;
      }

      id = R.id.retailerLabel;
      TranslationTextView retailerLabel = ViewBindings.findChildViewById(rootView, id);
      if (retailerLabel == null) {
        break missingId;
      }

      id = R.id.retailerText;
      TranslationTextView retailerText = ViewBindings.findChildViewById(rootView, id);
      if (retailerText == null) {
        break missingId;
      }

      id = R.id.rewardFirstContainer;
      Group rewardFirstContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardFirstContainer == null) {
        break missingId;
      }

      // The next entries fill fields whose names differ from their ids.
      // rewardOrderDateLabelTextView goes to orderDateLabel and rewardOrderDateTextView to
      // orderDateText.
      id = R.id.rewardOrderDateLabelTextView;
      TranslationTextView orderDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderDateLabel == null) {
        break missingId;
      }

      id = R.id.rewardOrderDateTextView;
      TranslationTextView orderDateText = ViewBindings.findChildViewById(rootView, id);
      if (orderDateText == null) {
        break missingId;
      }

      id = R.id.rewardOrderExpiredInfoTextView;
      TranslationTextView rewardOrderExpiredInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (rewardOrderExpiredInfoTextView == null) {
        break missingId;
      }

      id = R.id.rewardOrderExpiryTextView;
      TranslationTextView expiryDateText = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateText == null) {
        break missingId;
      }

      // rewardOrderLabelTextView fills expiryDateLabel, right after rewardOrderExpiryTextView
      // filled expiryDateText. Swapping these two ids would still compile, because both locals are
      // TranslationTextView.
      id = R.id.rewardOrderLabelTextView;
      TranslationTextView expiryDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateLabel == null) {
        break missingId;
      }

      id = R.id.rewardOrderNumberLabelTextView;
      TranslationTextView orderNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberLabel == null) {
        break missingId;
      }

      id = R.id.rewardOrderNumberTextView;
      TranslationTextView orderNumberText = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberText == null) {
        break missingId;
      }

      id = R.id.rewardOrderPaperCouponExpiryLabelTextView;
      TranslationTextView paperCouponExpiryLabel = ViewBindings.findChildViewById(rootView, id);
      if (paperCouponExpiryLabel == null) {
        break missingId;
      }

      id = R.id.rewardOrderPaperCouponExpiryTextView;
      TranslationTextView paperCouponExpiryText = ViewBindings.findChildViewById(rootView, id);
      if (paperCouponExpiryText == null) {
        break missingId;
      }

      id = R.id.rewardOrderPlaceHolderTextView;
      TranslationTextView rewardPlaceholderText = ViewBindings.findChildViewById(rootView, id);
      if (rewardPlaceholderText == null) {
        break missingId;
      }

      // The paper coupon expiry Group is found under its reward-prefixed id, matching the
      // constructor parameter name rather than the field.
      id = R.id.rewardPaperCouponExpiryContainer;
      Group rewardPaperCouponExpiryContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardPaperCouponExpiryContainer == null) {
        break missingId;
      }

      id = R.id.rewardUsedOnContainer;
      Group rewardUsedOnContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardUsedOnContainer == null) {
        break missingId;
      }

      id = R.id.rewardUsedOnLabelTextView;
      TranslationTextView rewardUsedOnLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (rewardUsedOnLabelTextView == null) {
        break missingId;
      }

      // rewardUsedOnTextView fills usedOnDateText.
      id = R.id.rewardUsedOnTextView;
      TranslationTextView usedOnDateText = ViewBindings.findChildViewById(rootView, id);
      if (usedOnDateText == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.showBarcodeNumbersCTA;
      ButtonCentered showBarcodeNumbersCTA = ViewBindings.findChildViewById(rootView, id);
      if (showBarcodeNumbersCTA == null) {
        break missingId;
      }

      // topSpaceGuideBottomSection is only checked for presence. As a plain View it may be any
      // class.
      id = R.id.topSpaceGuideBottomSection;
      View topSpaceGuideBottomSection = ViewBindings.findChildViewById(rootView, id);
      if (topSpaceGuideBottomSection == null) {
        break missingId;
      }

      id = R.id.useMyCouponNowButton;
      TranslationButton useMyCouponNowButton = ViewBindings.findChildViewById(rootView, id);
      if (useMyCouponNowButton == null) {
        break missingId;
      }

      id = R.id.yourDiscountCodeText;
      TranslationTextView yourDiscountCodeText = ViewBindings.findChildViewById(rootView, id);
      if (yourDiscountCodeText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast comes last, so a wrong root type
      // surfaces as ClassCastException, never as a missing-view error. binding_headerView, not the
      // raw headerView, fills the header slot.
      id = R.id.barcodeContainer;
      // barcodeContainer is checked only once all earlier views were found. If both containers are
      // absent, the message names barcodeContainer, because it is looked up first.
      FrameLayout barcodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (barcodeContainer == null) {
        break missingId;
      }

      id = R.id.alphanumericCodeContainer;

      FrameLayout alphanumericCodeContainer = ViewBindings.findChildViewById(rootView, id);

      // This is the last check in the block. Passing it leaves no break to take, so control falls
      // through to the return.
      if (alphanumericCodeContainer == null) {

        break missingId;

      }


      // The arguments are the local variables, which carry the constructor's parameter names
      // rather than the field names. For example, couponCodeImage ends up in barcodeImage and
      // couponDivider in markCouponDivider.
      return new MyRewardsContentfulOrderDetailsFragmentBinding((RelativeLayout) rootView, alphanumericCodeText,
          barcodeWhiteBar, buttonContainer, cashOutButton, cashOutStatusText, catalogDetailsImage,
          couponButton, couponCodeErrorContainer, couponCodeErrorText, couponCodeImage,
          couponCodePadding, couponDivider, couponCodeLabel, couponStatusDesc,
          couponStatusExpiredLabel, couponStatusUsedLabel, couponTimer, changeCouponStatusContainer,
          flickerAnimationView, binding_headerView, markCouponCTA, orderDetailWebView,
          orderDetailWebViewContainer, rewardPlaceholderContainer, retailerImage, retailerLabel, retailerText,
          rewardFirstContainer, orderDateLabel, orderDateText,
          rewardOrderExpiredInfoTextView, expiryDateText, expiryDateLabel,
          orderNumberLabel, orderNumberText,
          paperCouponExpiryLabel, paperCouponExpiryText,
          rewardPlaceholderText, rewardPaperCouponExpiryContainer, rewardUsedOnContainer,
          rewardUsedOnLabelTextView, usedOnDateText, shadow, showBarcodeNumbersCTA,
          topSpaceGuideBottomSection, useMyCouponNowButton, yourDiscountCodeText, barcodeContainer, alphanumericCodeContainer);
    }
    // id always holds a value from R here, so getResourceName resolves it to the full
    // "package:id/entry" form. For example, a layout without the timer view gives
    // "<package>:id/couponTimer".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see an unchecked NullPointerException when the layout lacks a required id; no
    // binding is returned in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
