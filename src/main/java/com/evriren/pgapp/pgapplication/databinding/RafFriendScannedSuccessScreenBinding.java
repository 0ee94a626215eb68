/*
 * Wraps an inflated friend-scanned success layout and keeps typed references to its close icon,
 * two buttons, points views and two titles. The static bind method searches under the given root
 * for each child in a fixed order. It passes them, with the root cast to ConstraintLayout, to the
 * private constructor, which only stores them. If any lookup comes back null, bind stops and
 * throws a NullPointerException that carries that view's resource name. Callers then reach the
 * views through the public final fields and the root through getRoot.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

/**
 * Binding for the friend-scanned success layout. Field names shorten the rafFriendScannedSuccess
 * prefix of their ids to raf.
 */
public final class RafFriendScannedSuccessScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final TranslationButton rafGotItButton;

  @NonNull
  public final TranslationButton rafInviteMoreButton;

  /**
   * This field, rafPointsImageView and rafPointsTextView use plain platform types rather than the
   * Translation views around them.
   */
  @NonNull
  public final TextView rafPointsEarnedInfoText;

  @NonNull
  public final ImageView rafPointsImageView;

  @NonNull
  public final TextView rafPointsTextView;

  @NonNull
  public final TranslationTextView rafSecondaryTitle;

  @NonNull
  public final TranslationTextView rafTitle;

  /**
   * Stores the nine references as given and checks none of them. The non-null guarantee comes from
   * bind, which calls this only after every lookup has succeeded.
   */
  private RafFriendScannedSuccessScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull TranslationButton rafGotItButton,
      @NonNull TranslationButton rafInviteMoreButton,
      @NonNull TextView rafPointsEarnedInfoText, @NonNull ImageView rafPointsImageView,
      @NonNull TextView rafPointsTextView, @NonNull TranslationTextView rafSecondaryTitle,
      @NonNull TranslationTextView rafTitle) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.rafGotItButton = rafGotItButton;
    this.rafInviteMoreButton = rafInviteMoreButton;
    this.rafPointsEarnedInfoText = rafPointsEarnedInfoText;
    this.rafPointsImageView = rafPointsImageView;
    this.rafPointsTextView = rafPointsTextView;
    this.rafSecondaryTitle = rafSecondaryTitle;
    this.rafTitle = rafTitle;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, which Java
   * allows as a covariant return, so callers of this class need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Resolves eight children in order. closeIcon uses an unprefixed id, and if several descendants
   * share an id, the first one the search reaches is bound.
   */
  @NonNull
  public static RafFriendScannedSuccessScreenBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each null check leaves this block with break missingId and skips the constructor call. The
    // return inside the block is the only way out that does not reach the throw.
    missingId: {
      id = R.id.closeIcon;
      // findChildViewById is generic, so the result is cast to AppCompatImageView at this
      // assignment. A view of another class under this id throws ClassCastException here instead
      // of counting as missing.
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // rafGotItButton maps to rafFriendScannedSuccessGotItButton, so renaming the id means
      // updating this lookup too.
      id = R.id.rafFriendScannedSuccessGotItButton;
      TranslationButton rafGotItButton = ViewBindings.findChildViewById(rootView, id);
      if (rafGotItButton == null) {
        break missingId;
      }

      id = R.id.rafFriendScannedSuccessInviteMoreButton;
      TranslationButton rafInviteMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (rafInviteMoreButton == null) {
        break missingId;
      }

      id = R.id.rafFriendScannedSuccessPointsEarnedInfoText;
      TextView rafPointsEarnedInfoText = ViewBindings.findChildViewById(rootView, id);
      if (rafPointsEarnedInfoText == null) {
        break missingId;
      }

      id = R.id.rafFriendScannedSuccessPointsImageView;
      ImageView rafPointsImageView = ViewBindings.findChildViewById(rootView, id);
      if (rafPointsImageView == null) {
        break missingId;
      }

      id = R.id.rafFriendScannedSuccessPointsTextView;
      TextView rafPointsTextView = ViewBindings.findChildViewById(rootView, id);
      if (rafPointsTextView == null) {
        break missingId;
      }

      id = R.id.rafFriendScannedSuccessSecondaryTitle;
      TranslationTextView rafSecondaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (rafSecondaryTitle == null) {
        break missingId;
      }

      id = R.id.rafFriendScannedSuccessTitle;
      TranslationTextView rafTitle = ViewBindings.findChildViewById(rootView, id);
      if (rafTitle == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException.
      return new RafFriendScannedSuccessScreenBinding((ConstraintLayout) rootView, closeIcon,
          rafGotItButton, rafInviteMoreButton, rafPointsEarnedInfoText, rafPointsImageView,
          rafPointsTextView, rafSecondaryTitle, rafTitle);
    }
    // For example, if the first seven lookups succeed and rafTitle is absent, id is
    // R.id.rafFriendScannedSuccessTitle here and the message ends with
    // id/rafFriendScannedSuccessTitle. An id unknown to these resources makes getResourceName
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A bind failure surfaces only as this unchecked exception. Nothing is returned, so no partly
    // filled binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
