/*
 * Collects typed references to twelve child views of a profile navigation layout rooted in a
 * LinearLayout: navigation items, an explore card with a title and body, a promo card chevron and
 * badge, and an inner LinearLayout. bind is the only way to build one. It resolves every id in a
 * fixed order and either returns a fully populated binding or throws for the first id it cannot
 * find. The fields are final and set once in the private constructor, so a binding holds the views
 * that were present when it was bound.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.PgNavigationItem;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class ProfileNavTopCashBackFragmentBinding implements ViewBinding {

  /**
   * The layout root, exposed only through getRoot; bind obtains it by casting the view it was
   * given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PgNavigationItem profileNavCashBackCharityDonationsItem;

  @NonNull
  public final ConstraintLayout profileCashBackExploreCardContainer;

  @NonNull
  public final TranslationTextView profileNavCashBackExploreCardBody;

  @NonNull
  public final TranslationTextView profileNavCashBackExploreCardTitle;

  @NonNull
  public final PgNavigationItem profileNavCashBackExplorePampers;

  @NonNull
  public final LinearLayout profileNavCashBackItem;

  /**
   * Field names here do not always match the layout ids: myBabyItem, myRewardsItem and
   * referAFriendItem are found under profileNavCashBackMyBabyItem, profileNavCashBackMyRewardsItem
   * and profileNavCashBackReferAFriendItem, and promoCardChevron under profileNavPromoCardChevron.
   */
  @NonNull
  public final PgNavigationItem myBabyItem;

  @NonNull
  public final PgNavigationItem myRewardsItem;

  @NonNull
  public final PgNavigationItem profileNavCashBackOffersItem;

  @NonNull
  public final PgNavigationItem referAFriendItem;

  @NonNull
  public final AppCompatImageView promoCardChevron;

  @NonNull
  public final TranslationTextView profileNavPromoCardNewBadge;

  /**
   * Parameters come in a different order from the field declarations, with exploreCardContainer
   * before charityDonationsItem. Six of them share the PgNavigationItem type and three share
   * TranslationTextView, so a call that swaps two of them still compiles and wires the wrong
   * views.
   */
  private ProfileNavTopCashBackFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout exploreCardContainer,
      @NonNull PgNavigationItem charityDonationsItem, @NonNull TranslationTextView exploreCardBody,
      @NonNull TranslationTextView exploreCardTitle, @NonNull PgNavigationItem explorePampersItem,
      @NonNull LinearLayout profileNavCashBackItem,
      @NonNull PgNavigationItem profileNavCashBackMyBabyItem,
      @NonNull PgNavigationItem profileNavCashBackMyRewardsItem,
      @NonNull PgNavigationItem profileNavCashBackOffersItem,
      @NonNull PgNavigationItem profileNavCashBackReferAFriendItem,
      @NonNull AppCompatImageView promoCardChevron,
      @NonNull TranslationTextView promoCardNewBadge) {
    this.rootView = rootView;
    this.profileNavCashBackCharityDonationsItem = charityDonationsItem;
    this.profileCashBackExploreCardContainer = exploreCardContainer;
    this.profileNavCashBackExploreCardBody = exploreCardBody;
    this.profileNavCashBackExploreCardTitle = exploreCardTitle;
    this.profileNavCashBackExplorePampers = explorePampersItem;
    this.profileNavCashBackItem = profileNavCashBackItem;
    this.myBabyItem = profileNavCashBackMyBabyItem;
    this.myRewardsItem = profileNavCashBackMyRewardsItem;
    this.profileNavCashBackOffersItem = profileNavCashBackOffersItem;
    this.referAFriendItem = profileNavCashBackReferAFriendItem;
    this.promoCardChevron = promoCardChevron;
    this.profileNavPromoCardNewBadge = promoCardNewBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileNavTopCashBackFragmentBinding bind(@NonNull View rootView) {
    // id is rewritten before each lookup, so when a lookup returns null it still holds that view's
    // id for the message below.
    int id;
    // Each break leaves the labelled block and skips the constructor call; the only normal exit
    // from the block is the return at its end.
    missingId: {
      id = R.id.profileCashBackExploreCardContainer;
      ConstraintLayout exploreCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (exploreCardContainer == null) {
        break missingId;
      }

      id = R.id.profileNavCashBackCharityDonationsItem;
      PgNavigationItem charityDonationsItem = ViewBindings.findChildViewById(rootView, id);
      if (charityDonationsItem == null) {
        break missingId;
      }

      id = R.id.profileNavCashBackExploreCardBody;
      TranslationTextView exploreCardBody = ViewBindings.findChildViewById(rootView, id);
      if (exploreCardBody == null) {
        break missingId;
      }

      id = R.id.profileNavCashBackExploreCardTitle;
      TranslationTextView exploreCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (exploreCardTitle == null) {
        break missingId;
      }

      id = R.id.profileNavCashBackExplorePampers;
      PgNavigationItem explorePampersItem = ViewBindings.findChildViewById(rootView, id);
      if (explorePampersItem == null) {
        break missingId;
      }

      id = R.id.profileNavCashBackItem;
      LinearLayout profileNavCashBackItem = ViewBindings.findChildViewById(rootView, id);
      if (profileNavCashBackItem == null) {
        break missingId;
      }

      id = R.id.profileNavCashBackMyBabyItem;
      PgNavigationItem profileNavCashBackMyBabyItem = ViewBindings.findChildViewById(rootView, id);
      if (profileNavCashBackMyBabyItem == null) {
        break missingId;
      }

      id = R.id.profileNavCashBackMyRewardsItem;
      PgNavigationItem profileNavCashBackMyRewardsItem = ViewBindings.findChildViewById(rootView, id);
      if (profileNavCashBackMyRewardsItem == null) {
        break missingId;
      }

      id = R.id.profileNavCashBackOffersItem;
      PgNavigationItem profileNavCashBackOffersItem = ViewBindings.findChildViewById(rootView, id);
      if (profileNavCashBackOffersItem == null) {
        break missingId;
      }

      id = R.id.profileNavCashBackReferAFriendItem;
      PgNavigationItem profileNavCashBackReferAFriendItem = ViewBindings.findChildViewById(rootView, id);
      if (profileNavCashBackReferAFriendItem == null) {
        break missingId;
      }

      id = R.id.profileNavPromoCardChevron;
      AppCompatImageView promoCardChevron = ViewBindings.findChildViewById(rootView, id);
      if (promoCardChevron == null) {
        break missingId;
      }

      id = R.id.profileNavPromoCardNewBadge;
      TranslationTextView promoCardNewBadge = ViewBindings.findChildViewById(rootView, id);
      if (promoCardNewBadge == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast throws ClassCastException if the
      // bound view is not a LinearLayout, and the arguments follow the constructor's parameter
      // order, not the field order.
      return new ProfileNavTopCashBackFragmentBinding((LinearLayout) rootView, exploreCardContainer,
          charityDonationsItem, exploreCardBody, exploreCardTitle, explorePampersItem,
          profileNavCashBackItem, profileNavCashBackMyBabyItem, profileNavCashBackMyRewardsItem,
          profileNavCashBackOffersItem, profileNavCashBackReferAFriendItem, promoCardChevron,
          promoCardNewBadge);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing badge gives a
    // message ending in ":id/profileNavPromoCardNewBadge" rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
