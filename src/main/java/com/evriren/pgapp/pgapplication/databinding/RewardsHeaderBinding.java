/*
 * Binds the rewards header, a RelativeLayout containing a bottom divider, a RewardPointField, a
 * title, a logo image with its container, and a profile button. There is no inflate, so the header
 * view must be inflated elsewhere and passed in. bind resolves the six children in the order their
 * fields are declared and stops at the first missing one. The thrown message therefore names only
 * that id, even when several views are absent.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.RewardPointField;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class RewardsHeaderBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final View bottomDivider;

  public final RewardPointField headerPointField;

  public final TranslationTextView headerTitle;

  public final AppCompatImageView imgLogo;

  /**
   * imgLogo and imgLogoContainer are each looked up from the root separately. The binding does not
   * check that the image sits inside the container.
   */
  public final LinearLayout imgLogoContainer;

  public final AppCompatImageButton profileIcon;

  private RewardsHeaderBinding(RelativeLayout rootView, View bottomDivider,
      RewardPointField headerPointField, TranslationTextView headerTitle,
      AppCompatImageView imgLogo, LinearLayout imgLogoContainer,
      AppCompatImageButton profileIcon) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.headerPointField = headerPointField;
    this.headerTitle = headerTitle;
    this.imgLogo = imgLogo;
    this.imgLogoContainer = imgLogoContainer;
    this.profileIcon = profileIcon;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static RewardsHeaderBinding bind(View rootView) {
    // Tracks the lookup in progress, and is reassigned before each findChildViewById call.
    int id;
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.headerPointField;
      RewardPointField headerPointField = ViewBindings.findChildViewById(rootView, id);
      if (headerPointField == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TranslationTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      AppCompatImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.imgLogoContainer;
      LinearLayout imgLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoContainer == null) {
        break missingId;
      }

      id = R.id.profileIcon;
      AppCompatImageButton profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException once all six
      // lookups succeed.
      return new RewardsHeaderBinding((RelativeLayout) rootView, bottomDivider, headerPointField,
          headerTitle, imgLogo, imgLogoContainer, profileIcon);
    }
    // Example: if headerTitle is absent, id equals R.id.headerTitle when the break happens. The
    // message then ends with that entry name, and imgLogo, imgLogoContainer and profileIcon are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
