/*
 * Binds a list screen under a LinearLayout root with these views: add controls, a RecyclerView, an
 * empty-state title, an included reward-points header, two headings and an image banner. bind
 * checks each id in order inside a labelled block. The header view is wrapped in its own binding
 * right after it is found, before the headings and banner are looked up. On the first missing view
 * it throws naming that id; otherwise it passes all views to the private constructor.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

public final class GiftingTshirtBabyListingFragmentBinding implements ViewBinding {
  @NonNull
  public final UnderlineTextView addAnotherBabyTextView;

  @NonNull
  public final TranslationButton addBabyDetailsButton;

  /**
   * Only the list container is held here; its rows are not part of this binding.
   */
  @NonNull
  public final RecyclerView babyListingRecyclerView;

  @NonNull
  public final TranslationTextView emptyBabyTitle;

  /**
   * Nested binding of the included header, built by RewardPointHeaderBinding.bind inside this
   * class's bind.
   */
  @NonNull
  public final RewardPointHeaderBinding headerView;

  @NonNull
  public final TranslationTextView tShirtListingHeadingTitle;

  @NonNull
  public final TranslationTextView tShirtListingSubHeading;

  @NonNull
  public final ImageView tShirtOfferBanner;

  /**
   * Declared after the public fields but still set first in the constructor, and returned by
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  private GiftingTshirtBabyListingFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull UnderlineTextView addAnotherBabyTextView,
      @NonNull TranslationButton addBabyDetailsButton, @NonNull RecyclerView babyListingRecyclerView,
      @NonNull TranslationTextView emptyBabyTitle, @NonNull RewardPointHeaderBinding headerView,
      @NonNull TranslationTextView tShirtListingHeadingTitle,
      @NonNull TranslationTextView tShirtListingSubHeading, @NonNull ImageView tShirtOfferBanner) {
    this.rootView = rootView;
    this.addAnotherBabyTextView = addAnotherBabyTextView;
    this.addBabyDetailsButton = addBabyDetailsButton;
    this.babyListingRecyclerView = babyListingRecyclerView;
    this.emptyBabyTitle = emptyBabyTitle;
    this.headerView = headerView;
    this.tShirtListingHeadingTitle = tShirtListingHeadingTitle;
    this.tShirtListingSubHeading = tShirtListingSubHeading;
    this.tShirtOfferBanner = tShirtOfferBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftingTshirtBabyListingFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the code after this block with id still set, so the exception
    // names the first missing view in the order below.
    missingId: {
      id = R.id.addAnotherBabyTextView;
      UnderlineTextView addAnotherBabyTextView = ViewBindings.findChildViewById(rootView, id);
      if (addAnotherBabyTextView == null) {
        break missingId;
      }

      id = R.id.addBabyDetailsButton;
      TranslationButton addBabyDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (addBabyDetailsButton == null) {
        break missingId;
      }

      id = R.id.babyListingRecyclerView;
      RecyclerView babyListingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (babyListingRecyclerView == null) {
        break missingId;
      }

      id = R.id.emptyBabyTitle;
      TranslationTextView emptyBabyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyBabyTitle == null) {
        break missingId;
      }

      id = R.id.headerView;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Called before the remaining three lookups, so if it throws, that exception leaves bind and
      // the later ids are never checked.
      RewardPointHeaderBinding headerViewBinding = RewardPointHeaderBinding.bind(headerView);

      id = R.id.tShirtListingHeadingTitle;
      TranslationTextView tShirtListingHeadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tShirtListingHeadingTitle == null) {
        break missingId;
      }

      id = R.id.tShirtListingSubHeading;
      TranslationTextView tShirtListingSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tShirtListingSubHeading == null) {
        break missingId;
      }

      id = R.id.tShirtOfferBanner;
      ImageView tShirtOfferBanner = ViewBindings.findChildViewById(rootView, id);
      if (tShirtOfferBanner == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a wrong root type is reported only once every id has
      // been found.
      return new GiftingTshirtBabyListingFragmentBinding((LinearLayout) rootView, addAnotherBabyTextView,
          addBabyDetailsButton, babyListingRecyclerView, emptyBabyTitle, headerViewBinding,
          tShirtListingHeadingTitle, tShirtListingSubHeading, tShirtOfferBanner);
    }
    // Reached only through a break, with id holding the failing lookup's id; if only the banner is
    // missing, it is tShirtOfferBanner's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
