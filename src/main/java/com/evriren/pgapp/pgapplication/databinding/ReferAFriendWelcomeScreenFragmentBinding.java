/*
 * Wraps an inflated refer-a-friend landing layout with a ConstraintLayout root, exposing twenty
 * descendant views as typed public fields. bind looks each id up under the root in a fixed order
 * and leaves the labelled block at the first null. It then reports that id's resource name in a
 * NullPointerException. Most ids come from the app's R class, but scrollView's comes from another
 * one. Callers obtain an instance only through bind and reach the root through getRoot.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.ButtonCentered;
import com.evriren.pgapp.pgapplication.ui.common.components.HtmlTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

public final class ReferAFriendWelcomeScreenFragmentBinding implements ViewBinding {
  /**
   * The root given to bind, which getRoot returns; it is distinct from the container field, which
   * is a descendant found by id.
   */
  private final ConstraintLayout rootView;

  public final TranslationTextView allFriendsScannedDescription;

  public final AppCompatImageView bulletFriendsRegistered;

  public final AppCompatImageView bulletFriendsScanned;

  /**
   * A descendant ConstraintLayout, not the root view.
   */
  public final ConstraintLayout container;

  public final AppCompatImageView copyMessageButton;

  /**
   * Typed as HtmlTextView, unlike the other title fields, so the view with the earnedSoFarTitle id
   * must be that class or a subclass.
   */
  public final HtmlTextView earnedSoFarTitle;

  public final TranslationTextView friendsRegistered;

  public final TranslationTextView friendsScanned;

  /**
   * Found through the friendsTrackerStateRV id, so searching the layout for this field's name
   * finds nothing.
   */
  public final RecyclerView friendsTrackerList;

  /**
   * Found through the imgBack id, not an id named backImage.
   */
  public final AppCompatImageView backImage;

  public final ButtonCentered inviteViaTextButton;

  /**
   * The view carrying the linkButton id must be an UnderlineTextView or a subclass for bind to
   * succeed.
   */
  public final UnderlineTextView linkButton;

  public final AppCompatImageView rafGuideImage;

  public final TranslationTextView rafInviteFriendDescription;

  public final TranslationTextView rafLandingScreenTopTitle;

  public final CardView rafTrackerStateCardView;

  public final CardView referralCodeCardView;

  public final TranslationTextView referralCodeLabel;

  public final ScrollView scrollView;

  public final TranslationTextView yourReferralCodeTitle;

  /**
   * Takes the root plus twenty children, matched by position. TranslationTextView appears seven
   * times and AppCompatImageView five times, so misordering same-typed arguments compiles and
   * silently swaps fields.
   */
  private ReferAFriendWelcomeScreenFragmentBinding(ConstraintLayout rootView,
      TranslationTextView allFriendsScannedDescription, AppCompatImageView bulletFriendsRegistered,
      AppCompatImageView bulletFriendsScanned, ConstraintLayout container,
      AppCompatImageView copyMessageButton, HtmlTextView earnedSoFarTitle,
      TranslationTextView friendsRegistered, TranslationTextView friendsScanned,
      RecyclerView friendsTrackerList, AppCompatImageView backImage,
      ButtonCentered inviteViaTextButton, UnderlineTextView linkButton,
      AppCompatImageView rafGuideImage, TranslationTextView rafInviteFriendDescription,
      TranslationTextView rafLandingScreenTopTitle, CardView rafTrackerStateCardView,
      CardView referralCodeCardView, TranslationTextView referralCodeLabel, ScrollView scrollView,
      TranslationTextView yourReferralCodeTitle) {
    this.rootView = rootView;
    this.allFriendsScannedDescription = allFriendsScannedDescription;
    this.bulletFriendsRegistered = bulletFriendsRegistered;
    this.bulletFriendsScanned = bulletFriendsScanned;
    this.container = container;
    this.copyMessageButton = copyMessageButton;
    this.earnedSoFarTitle = earnedSoFarTitle;
    this.friendsRegistered = friendsRegistered;
    this.friendsScanned = friendsScanned;
    this.friendsTrackerList = friendsTrackerList;
    this.backImage = backImage;
    this.inviteViaTextButton = inviteViaTextButton;
    this.linkButton = linkButton;
    this.rafGuideImage = rafGuideImage;
    this.rafInviteFriendDescription = rafInviteFriendDescription;
    this.rafLandingScreenTopTitle = rafLandingScreenTopTitle;
    this.rafTrackerStateCardView = rafTrackerStateCardView;
    this.referralCodeCardView = referralCodeCardView;
    this.referralCodeLabel = referralCodeLabel;
    this.scrollView = scrollView;
    this.yourReferralCodeTitle = yourReferralCodeTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ReferAFriendWelcomeScreenFragmentBinding bind(View rootView) {
    // Declared outside the block so the error path can still read the last id tried.
    int id;
    // Lookups run in this order and stop at the first missing view. With both friendsRegistered
    // and linkButton absent, only friendsRegistered is reported.
    missingId: {
      id = R.id.allFriendsScannedDescription;
      // The generic result of findChildViewById is cast to the declared type at assignment. A view
      // of another class under this id therefore throws ClassCastException instead of breaking to
      // the missing-view message.
      TranslationTextView allFriendsScannedDescription = ViewBindings.findChildViewById(rootView, id);
      if (allFriendsScannedDescription == null) {
        break missingId;
      }

      id = R.id.bulletFriendsRegistered;
      AppCompatImageView bulletFriendsRegistered = ViewBindings.findChildViewById(rootView, id);
      if (bulletFriendsRegistered == null) {
        break missingId;
      }

      id = R.id.bulletFriendsScanned;
      AppCompatImageView bulletFriendsScanned = ViewBindings.findChildViewById(rootView, id);
      if (bulletFriendsScanned == null) {
        break missingId;
      }

      // This id is read from com.evriren.pgapp.api.R, not the app's R. The lookup succeeds
      // only for a view carrying that exact id value.
      id = com.evriren.pgapp.api.R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.copyMessageButton;
      AppCompatImageView copyMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (copyMessageButton == null) {
        break missingId;
      }

      id = R.id.earnedSoFarTitle;
      HtmlTextView earnedSoFarTitle = ViewBindings.findChildViewById(rootView, id);
      if (earnedSoFarTitle == null) {
        break missingId;
      }

      id = R.id.friendsRegistered;
      TranslationTextView friendsRegistered = ViewBindings.findChildViewById(rootView, id);
      if (friendsRegistered == null) {
        break missingId;
      }

      id = R.id.friendsScanned;
      TranslationTextView friendsScanned = ViewBindings.findChildViewById(rootView, id);
      if (friendsScanned == null) {
        break missingId;
      }

      id = R.id.friendsTrackerStateRV;
      RecyclerView friendsTrackerList = ViewBindings.findChildViewById(rootView, id);
      if (friendsTrackerList == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.inviteViaTextButton;
      ButtonCentered inviteViaTextButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteViaTextButton == null) {
        break missingId;
      }

      id = R.id.linkButton;
      UnderlineTextView linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      id = R.id.rafGuideImage;
      AppCompatImageView rafGuideImage = ViewBindings.findChildViewById(rootView, id);
      if (rafGuideImage == null) {
        break missingId;
      }

      id = R.id.rafInviteFriendDescription;
      TranslationTextView rafInviteFriendDescription = ViewBindings.findChildViewById(rootView, id);
      if (rafInviteFriendDescription == null) {
        break missingId;
      }

      id = R.id.rafLandingScreenTopTitle;
      TranslationTextView rafLandingScreenTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (rafLandingScreenTopTitle == null) {
        break missingId;
      }

      id = R.id.rafTrackerStateCardView;
      CardView rafTrackerStateCardView = ViewBindings.findChildViewById(rootView, id);
      if (rafTrackerStateCardView == null) {
        break missingId;
      }

      id = R.id.referralCodeCardView;
      CardView referralCodeCardView = ViewBindings.findChildViewById(rootView, id);
      if (referralCodeCardView == null) {
        break missingId;
      }

      id = R.id.referralCodeLabel;
      TranslationTextView referralCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (referralCodeLabel == null) {
        break missingId;
      }

      // This id comes from an R class other than the app's and other than the one used for
      // container, so the layout's scroll view must carry that exact value.
      id = com.pg.daos.R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.yourReferralCodeTitle;
      TranslationTextView yourReferralCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (yourReferralCodeTitle == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens here, after every lookup. A root of another type
      // therefore throws ClassCastException rather than the missing-view message.
      return new ReferAFriendWelcomeScreenFragmentBinding((ConstraintLayout) rootView,
          allFriendsScannedDescription, bulletFriendsRegistered, bulletFriendsScanned, container,
          copyMessageButton, earnedSoFarTitle, friendsRegistered, friendsScanned, friendsTrackerList,
          backImage, inviteViaTextButton, linkButton, rafGuideImage, rafInviteFriendDescription,
          rafLandingScreenTopTitle, rafTrackerStateCardView, referralCodeCardView,
          referralCodeLabel, scrollView, yourReferralCodeTitle);
    }
    // getResourceName turns the stored id into a package:type/entry string. For a missing imgBack
    // view, the message names imgBack, not the backImage field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
