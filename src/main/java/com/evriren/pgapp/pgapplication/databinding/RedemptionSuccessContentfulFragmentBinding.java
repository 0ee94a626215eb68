/*
 * Wraps an inflated redemption-success layout with a LinearLayout root, giving typed access to
 * eight descendants. One of these descendants is an included layout wrapped in its own
 * RewardCardBinding. bind resolves the children in a fixed order and wraps the reward card as soon
 * as its view is found. It throws with the resource name of the first id it cannot find. The
 * @NonNull marks are tooling annotations and add no runtime checks.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class RedemptionSuccessContentfulFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TranslationTextView contentfulSuccessDescriptionText;

  @NonNull
  public final TranslationTextView contentfulSuccessTitleText;

  @NonNull
  public final TranslationButton primaryButton;

  /**
   * Holds a binding object rather than a view, so the included card's children are reached through
   * it.
   */
  @NonNull
  public final RewardCardBinding redemptionSuccessCheckoutItem;

  @NonNull
  public final TranslationButton secondaryButton;

  @NonNull
  public final AppCompatImageView starImageView;

  private RedemptionSuccessContentfulFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton closeButton, @NonNull ConstraintLayout constraintLayout,
      @NonNull TranslationTextView contentfulSuccessDescriptionText,
      @NonNull TranslationTextView contentfulSuccessTitleText,
      @NonNull TranslationButton primaryButton,
      @NonNull RewardCardBinding redemptionSuccessCheckoutItem,
      @NonNull TranslationButton secondaryButton, @NonNull AppCompatImageView starImageView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.constraintLayout = constraintLayout;
    this.contentfulSuccessDescriptionText = contentfulSuccessDescriptionText;
    this.contentfulSuccessTitleText = contentfulSuccessTitleText;
    this.primaryButton = primaryButton;
    this.redemptionSuccessCheckoutItem = redemptionSuccessCheckoutItem;
    this.secondaryButton = secondaryButton;
    this.starImageView = starImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedemptionSuccessContentfulFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block jumps to the error path with id still set to the lookup that failed.
    missingId: {
      id = R.id.closeButton;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.contentfulSuccessDescriptionText;
      TranslationTextView contentfulSuccessDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (contentfulSuccessDescriptionText == null) {
        break missingId;
      }

      id = R.id.contentfulSuccessTitleText;
      TranslationTextView contentfulSuccessTitleText = ViewBindings.findChildViewById(rootView, id);
      if (contentfulSuccessTitleText == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      TranslationButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.redemptionSuccessCheckoutItem;
      // Looked up as a plain View because the typed wrapper for this included layout is created on
      // the next line.
      View redemptionSuccessCheckoutItem = ViewBindings.findChildViewById(rootView, id);
      if (redemptionSuccessCheckoutItem == null) {
        break missingId;
      }
      // Runs before secondaryButton and starImageView are checked, so the nested bind happens even
      // when a later lookup fails. Anything it throws propagates out of this method unchanged,
      // since it sits outside the null checks.
      RewardCardBinding binding_redemptionSuccessCheckoutItem = RewardCardBinding.bind(redemptionSuccessCheckoutItem);

      id = R.id.secondaryButton;
      TranslationButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.starImageView;
      AppCompatImageView starImageView = ViewBindings.findChildViewById(rootView, id);
      if (starImageView == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all lookups and the nested bind, so a root of another
      // type fails with ClassCastException instead of the missing-view message.
      return new RedemptionSuccessContentfulFragmentBinding((LinearLayout) rootView, closeButton, constraintLayout,
          contentfulSuccessDescriptionText, contentfulSuccessTitleText, primaryButton,
          binding_redemptionSuccessCheckoutItem, secondaryButton, starImageView);
    }
    // If, for example, the layout lacked primaryButton, id would still hold R.id.primaryButton
    // here, and the message would end with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
