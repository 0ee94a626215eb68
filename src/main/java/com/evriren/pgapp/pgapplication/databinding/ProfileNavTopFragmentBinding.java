/*
 * Builds a typed holder for a profile navigation layout. bind looks up each required child id in a
 * fixed order and builds the nested invite-friends binding from its found root as soon as that
 * root appears. Only when every lookup succeeds does it cast the root and pass all references to
 * the private constructor, which stores them in final fields. A missing id stops bind at that
 * lookup with a NullPointerException naming the id, while a view of the wrong class throws
 * ClassCastException. After construction callers read getRoot and the public fields, and no
 * reference is ever reassigned.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.PgNavigationItem;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

/**
 * Holds one nested menu binding and 27 other required views under a LinearLayout root. No field
 * may be null, and any missing view makes bind throw.
 */
public final class ProfileNavTopFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the View return type of
   * ViewBinding to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a binding, not a view. Its root is the view found under R.id.inviteFriendsMenu.
   */
  @NonNull
  public final ReferAFriendNavBinding inviteFriendsMenu;

  /**
   * Fields are named after their ids except where noted below, so renaming an id in the layout
   * means editing the matching lookup in bind.
   */
  @NonNull
  public final TextView profileBigNavCashBackAmountTextView;

  @NonNull
  public final AppCompatImageView profileBigNavCashBackChevron;

  /**
   * A FrameLayout, unlike the LinearLayout item views further down, so code reaching it through
   * this field gets FrameLayout layout parameters.
   */
  @NonNull
  public final FrameLayout profileBigNavCashBackItem;

  @NonNull
  public final TranslationTextView profileBigNavCashBackNewBadge;

  /**
   * Bound to R.id.profileBigNavCashBackTitleTextView, not to an id named cashBackTitle, so a
   * search of the layout for this field name finds nothing.
   */
  @NonNull
  public final TranslationTextView cashBackTitle;

  @NonNull
  public final ImageView profileBigNavCoinsImageView;

  /**
   * A child container found by id, distinct from the LinearLayout root returned by getRoot even
   * though both share a type.
   */
  @NonNull
  public final LinearLayout profileBigNavContainer;

  @NonNull
  public final AppCompatImageView profileBigNavHistoryChevron;

  /**
   * Typed as plain View, so any view class placed under this id passes the assignment in bind
   * without a ClassCastException.
   */
  @NonNull
  public final View profileBigNavHistoryDivider;

  /**
   * Bound to R.id.profileBigNavHistoryItem, and the constructor parameter keeps that longer name.
   */
  @NonNull
  public final LinearLayout historyItem;

  @NonNull
  public final LinearLayout profileBigNavHistoryPointsContainer;

  /**
   * Bound to R.id.profileBigNavHistoryTextView.
   */
  @NonNull
  public final TranslationTextView historyText;

  @NonNull
  public final AppCompatImageView profileBigNavMyRewardsIcon;

  /**
   * A LinearLayout, separate from the PgNavigationItem profileNavMyRewardsItem. The two come from
   * different ids and must not be swapped.
   */
  @NonNull
  public final LinearLayout profileBigNavMyRewardsItem;

  /**
   * Bound to R.id.profileBigNavMyRewardsTextView.
   */
  @NonNull
  public final TranslationTextView myRewardsText;

  /**
   * Bound to R.id.profileBigNavPointsTextView, and a plain TextView, so it carries none of the
   * TranslationTextView behaviour of its neighbours.
   */
  @NonNull
  public final TextView pointsText;

  @NonNull
  public final View profileBigNavRewardsDivider;

  @NonNull
  public final PgNavigationItem profileNavMemberBenefitItem;

  /**
   * Bound to R.id.profileNavMyBabyItem, and filled from the constructor parameter of that name.
   */
  @NonNull
  public final PgNavigationItem myBabyItem;

  /**
   * Shares this field name with the id R.id.profileNavMyRewardsItem. It is unrelated to
   * myRewardsText and profileBigNavMyRewardsItem.
   */
  @NonNull
  public final PgNavigationItem profileNavMyRewardsItem;

  @NonNull
  public final TextView profileNavPromoCardBody;

  @NonNull
  public final AppCompatImageView profileNavPromoCardChevron;

  @NonNull
  public final ConstraintLayout profileNavPromoCardContainer;

  @NonNull
  public final TranslationTextView profileNavPromoCardNewBadge;

  @NonNull
  public final TextView profileNavPromoCardTitle;

  @NonNull
  public final TranslationButton profileSettingsButton;

  @NonNull
  public final TextView profileUserNameTextView;

  /**
   * Many parameters share a type (TextView, LinearLayout, AppCompatImageView, TranslationTextView,
   * PgNavigationItem), so swapped arguments compile and bind the wrong views. Keep the call in
   * this exact order.
   */
  private ProfileNavTopFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ReferAFriendNavBinding inviteFriendsMenu,
      @NonNull TextView profileBigNavCashBackAmountTextView,
      @NonNull AppCompatImageView profileBigNavCashBackChevron,
      @NonNull FrameLayout profileBigNavCashBackItem,
      @NonNull TranslationTextView profileBigNavCashBackNewBadge,
      @NonNull TranslationTextView cashBackTitle,
      @NonNull ImageView profileBigNavCoinsImageView,
      @NonNull LinearLayout profileBigNavContainer,
      @NonNull AppCompatImageView profileBigNavHistoryChevron,
      @NonNull View profileBigNavHistoryDivider,
      @NonNull LinearLayout profileBigNavHistoryItem,
      @NonNull LinearLayout profileBigNavHistoryPointsContainer,
      @NonNull TranslationTextView historyText,
      @NonNull AppCompatImageView profileBigNavMyRewardsIcon,
      @NonNull LinearLayout profileBigNavMyRewardsItem,
      @NonNull TranslationTextView myRewardsText,
      @NonNull TextView pointsText, @NonNull View profileBigNavRewardsDivider,
      @NonNull PgNavigationItem profileNavMemberBenefitItem,
      @NonNull PgNavigationItem profileNavMyBabyItem,
      @NonNull PgNavigationItem profileNavMyRewardsItem,
      @NonNull TextView profileNavPromoCardBody,
      @NonNull AppCompatImageView profileNavPromoCardChevron,
      @NonNull ConstraintLayout profileNavPromoCardContainer,
      @NonNull TranslationTextView profileNavPromoCardNewBadge,
      @NonNull TextView profileNavPromoCardTitle,
      @NonNull TranslationButton profileSettingsButton,
      @NonNull TextView profileUserNameTextView) {
    // Plain assignments with no checks. Non-null values rely entirely on bind having rejected
    // every null before calling here.
    this.rootView = rootView;
    this.inviteFriendsMenu = inviteFriendsMenu;
    this.profileBigNavCashBackAmountTextView = profileBigNavCashBackAmountTextView;
    this.profileBigNavCashBackChevron = profileBigNavCashBackChevron;
    this.profileBigNavCashBackItem = profileBigNavCashBackItem;
    this.profileBigNavCashBackNewBadge = profileBigNavCashBackNewBadge;
    this.cashBackTitle = cashBackTitle;
    this.profileBigNavCoinsImageView = profileBigNavCoinsImageView;
    this.profileBigNavContainer = profileBigNavContainer;
    this.profileBigNavHistoryChevron = profileBigNavHistoryChevron;
    this.profileBigNavHistoryDivider = profileBigNavHistoryDivider;
    // The parameter name follows the id while the field uses the shorter name, so the two differ
    // only on this line.
    this.historyItem = profileBigNavHistoryItem;
    this.profileBigNavHistoryPointsContainer = profileBigNavHistoryPointsContainer;
    this.historyText = historyText;
    this.profileBigNavMyRewardsIcon = profileBigNavMyRewardsIcon;
    this.profileBigNavMyRewardsItem = profileBigNavMyRewardsItem;
    this.myRewardsText = myRewardsText;
    this.pointsText = pointsText;
    this.profileBigNavRewardsDivider = profileBigNavRewardsDivider;
    this.profileNavMemberBenefitItem = profileNavMemberBenefitItem;
    // Same renaming as historyItem: the parameter follows the id and the field drops the
    // profileNav prefix.
    this.myBabyItem = profileNavMyBabyItem;
    this.profileNavMyRewardsItem = profileNavMyRewardsItem;
    this.profileNavPromoCardBody = profileNavPromoCardBody;
    this.profileNavPromoCardChevron = profileNavPromoCardChevron;
    this.profileNavPromoCardContainer = profileNavPromoCardContainer;
    this.profileNavPromoCardNewBadge = profileNavPromoCardNewBadge;
    this.profileNavPromoCardTitle = profileNavPromoCardTitle;
    this.profileSettingsButton = profileSettingsButton;
    this.profileUserNameTextView = profileUserNameTextView;
  }

  /**
   * Satisfies ViewBinding, whose getRoot is declared to return View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same instance each call, the view originally passed to bind.
    return rootView;
  }

  /**
   * Lookups run in field-name order, so with several views missing only the first in that order is
   * named. A layout lacking both profileNavPromoCardBody and profileUserNameTextView reports
   * profileNavPromoCardBody.
   */
  @NonNull
  public static ProfileNavTopFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A break from this labeled block skips the return and falls to the throw below. At that point
    // id still holds the lookup that just failed.
    missingId: {
      // Fetched as a plain View because the nested binding, not this class, decides the required
      // types inside the menu.
      id = R.id.inviteFriendsMenu;
      View inviteFriendsMenu = ViewBindings.findChildViewById(rootView, id);
      // When the menu root is absent, ReferAFriendNavBinding.bind is never called and the error
      // names inviteFriendsMenu.
      if (inviteFriendsMenu == null) {
        break missingId;
      }
      // The nested binding is built right after its root is found, so anything
      // ReferAFriendNavBinding.bind raises stops this bind before any later id here is checked.
      ReferAFriendNavBinding binding_inviteFriendsMenu = ReferAFriendNavBinding.bind(inviteFriendsMenu);

      // Each lookup searches the whole subtree, the nested menu included, and takes the first
      // match. An id reused inside the menu can therefore resolve there.
      id = R.id.profileBigNavCashBackAmountTextView;
      // Field types differ even among similar views: profileNavPromoCardTitle is a TextView, while
      // cashBackTitle is a TranslationTextView. The layout must declare
      // matching classes, or the assignment throws ClassCastException.
      TextView profileBigNavCashBackAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileBigNavCashBackAmountTextView == null) {
        break missingId;
      }

      // Worked case: if this chevron is absent, id was just set here, the lookup returns null, the
      // break follows, and the message names profileBigNavCashBackChevron while every later id
      // stays unchecked.
      id = R.id.profileBigNavCashBackChevron;
      AppCompatImageView profileBigNavCashBackChevron = ViewBindings.findChildViewById(rootView, id);
      if (profileBigNavCashBackChevron == null) {
        break missingId;
      }

      id = R.id.profileBigNavCashBackItem;
      FrameLayout profileBigNavCashBackItem = ViewBindings.findChildViewById(rootView, id);
      if (profileBigNavCashBackItem == null) {
        break missingId;
      }

      id = R.id.profileBigNavCashBackNewBadge;
      TranslationTextView profileBigNavCashBackNewBadge = ViewBindings.findChildViewById(rootView, id);
      if (profileBigNavCashBackNewBadge == null) {
        break missingId;
      }

      // The id and the local variable name differ here. The constructor receives it as
      // cashBackTitle.
      id = R.id.profileBigNavCashBackTitleTextView;
      TranslationTextView cashBackTitle = ViewBindings.findChildViewById(rootView, id);
      if (cashBackTitle == null) {
        break missingId;
      }

      id = R.id.profileBigNavCoinsImageView;
      ImageView profileBigNavCoinsImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileBigNavCoinsImageView == null) {
        break missingId;
      }

      id = R.id.profileBigNavContainer;
      LinearLayout profileBigNavContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileBigNavContainer == null) {
        break missingId;
      }

      id = R.id.profileBigNavHistoryChevron;
      AppCompatImageView profileBigNavHistoryChevron = ViewBindings.findChildViewById(rootView, id);
      if (profileBigNavHistoryChevron == null) {
        break missingId;
      }

      // Any non-null view under this id is accepted because the local is typed View.
      id = R.id.profileBigNavHistoryDivider;
      View profileBigNavHistoryDivider = ViewBindings.findChildViewById(rootView, id);
      if (profileBigNavHistoryDivider == null) {
        break missingId;
      }

      id = R.id.profileBigNavHistoryItem;
      LinearLayout profileBigNavHistoryItem = ViewBindings.findChildViewById(rootView, id);
      if (profileBigNavHistoryItem == null) {
        break missingId;
      }

      id = R.id.profileBigNavHistoryPointsContainer;
      LinearLayout profileBigNavHistoryPointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileBigNavHistoryPointsContainer == null) {
        break missingId;
      }

      // The id ends in TextView but the local and field are called historyText. The expected class
      // is TranslationTextView.
      id = R.id.profileBigNavHistoryTextView;
      TranslationTextView historyText = ViewBindings.findChildViewById(rootView, id);
      if (historyText == null) {
        break missingId;
      }

      id = R.id.profileBigNavMyRewardsIcon;
      AppCompatImageView profileBigNavMyRewardsIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileBigNavMyRewardsIcon == null) {
        break missingId;
      }

      id = R.id.profileBigNavMyRewardsItem;
      LinearLayout profileBigNavMyRewardsItem = ViewBindings.findChildViewById(rootView, id);
      if (profileBigNavMyRewardsItem == null) {
        break missingId;
      }

      id = R.id.profileBigNavMyRewardsTextView;
      TranslationTextView myRewardsText = ViewBindings.findChildViewById(rootView, id);
      if (myRewardsText == null) {
        break missingId;
      }

      // A plain TextView, unlike the TranslationTextView lookups just before and after it in the
      // rewards area.
      id = R.id.profileBigNavPointsTextView;
      TextView pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      id = R.id.profileBigNavRewardsDivider;
      View profileBigNavRewardsDivider = ViewBindings.findChildViewById(rootView, id);
      if (profileBigNavRewardsDivider == null) {
        break missingId;
      }

      id = R.id.profileNavMemberBenefitItem;
      // These three must be PgNavigationItem in the layout. A view of another class under one of
      // these ids throws ClassCastException here.
      PgNavigationItem profileNavMemberBenefitItem = ViewBindings.findChildViewById(rootView, id);
      if (profileNavMemberBenefitItem == null) {
        break missingId;
      }

      id = R.id.profileNavMyBabyItem;
      PgNavigationItem profileNavMyBabyItem = ViewBindings.findChildViewById(rootView, id);
      if (profileNavMyBabyItem == null) {
        break missingId;
      }

      id = R.id.profileNavMyRewardsItem;
      PgNavigationItem profileNavMyRewardsItem = ViewBindings.findChildViewById(rootView, id);
      if (profileNavMyRewardsItem == null) {
        break missingId;
      }

      // The promo card body and title are plain TextView while the promo card badge is
      // TranslationTextView, so each id must use the matching class in the layout.
      id = R.id.profileNavPromoCardBody;
      TextView profileNavPromoCardBody = ViewBindings.findChildViewById(rootView, id);
      if (profileNavPromoCardBody == null) {
        break missingId;
      }

      id = R.id.profileNavPromoCardChevron;
      AppCompatImageView profileNavPromoCardChevron = ViewBindings.findChildViewById(rootView, id);
      if (profileNavPromoCardChevron == null) {
        break missingId;
      }

      id = R.id.profileNavPromoCardContainer;
      // The container is a ConstraintLayout, so a layout that wraps the promo card in another
      // group class throws ClassCastException on this line.
      ConstraintLayout profileNavPromoCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileNavPromoCardContainer == null) {
        break missingId;
      }

      id = R.id.profileNavPromoCardNewBadge;
      TranslationTextView profileNavPromoCardNewBadge = ViewBindings.findChildViewById(rootView, id);
      if (profileNavPromoCardNewBadge == null) {
        break missingId;
      }

      id = R.id.profileNavPromoCardTitle;
      TextView profileNavPromoCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileNavPromoCardTitle == null) {
        break missingId;
      }

      // The settings button must be a TranslationButton. A plain Button under this id throws
      // ClassCastException here rather than reaching the missing-view path.
      id = R.id.profileSettingsButton;
      TranslationButton profileSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingsButton == null) {
        break missingId;
      }

      // The last lookup. When it succeeds, id is never read again because control leaves through
      // the return.
      id = R.id.profileUserNameTextView;
      TextView profileUserNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileUserNameTextView == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches only below
      // rootView. A root that is not a LinearLayout throws ClassCastException.
      return new ProfileNavTopFragmentBinding((LinearLayout) rootView, binding_inviteFriendsMenu,
          profileBigNavCashBackAmountTextView, profileBigNavCashBackChevron,
          profileBigNavCashBackItem, profileBigNavCashBackNewBadge, cashBackTitle,
          profileBigNavCoinsImageView, profileBigNavContainer, profileBigNavHistoryChevron,
          profileBigNavHistoryDivider, profileBigNavHistoryItem,
          profileBigNavHistoryPointsContainer, historyText,
          profileBigNavMyRewardsIcon, profileBigNavMyRewardsItem, myRewardsText,
          pointsText, profileBigNavRewardsDivider, profileNavMemberBenefitItem,
          profileNavMyBabyItem, profileNavMyRewardsItem, profileNavPromoCardBody,
          profileNavPromoCardChevron, profileNavPromoCardContainer, profileNavPromoCardNewBadge,
          profileNavPromoCardTitle, profileSettingsButton, profileUserNameTextView);
    }
    // getResourceName gives the package:type/entry form, so the message ends like
    // "id/profileUserNameTextView".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates straight out of bind. No binding is returned and the nested menu
    // binding already built is discarded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
