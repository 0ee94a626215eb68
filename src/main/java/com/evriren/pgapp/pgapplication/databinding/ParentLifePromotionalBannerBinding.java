/*
 * Gives typed access to a promotional banner's button, image and title, plus its root layout, for
 * a view tree the caller has already inflated, since bind is the only factory. bind checks the
 * three children in order and throws on the first one missing, so every instance holds all of
 * them.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pg.clubpampers.android.pl.R;

public final class ParentLifePromotionalBannerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatButton parentLifePromotionalBannerButton;

  public final AppCompatImageView parentLifePromotionalBannerImage;

  public final AppCompatTextView parentLifePromotionalBannerTitle;

  /**
   * This is the same LinearLayout object as rootView, exposed as a public field while rootView is
   * reachable only through getRoot.
   */
  public final LinearLayout parentLayout;

  private ParentLifePromotionalBannerBinding(LinearLayout rootView,
      AppCompatButton parentLifePromotionalBannerButton,
      AppCompatImageView parentLifePromotionalBannerImage,
      AppCompatTextView parentLifePromotionalBannerTitle, LinearLayout parentLayout) {
    this.rootView = rootView;
    this.parentLifePromotionalBannerButton = parentLifePromotionalBannerButton;
    this.parentLifePromotionalBannerImage = parentLifePromotionalBannerImage;
    this.parentLifePromotionalBannerTitle = parentLifePromotionalBannerTitle;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParentLifePromotionalBannerBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the ID that just failed. For example, with the button found and the
    // image missing, the message names parentLifePromotionalBannerImage and the title is never
    // looked up.
    missingId: {
      id = R.id.parentLifePromotionalBannerButton;
      AppCompatButton parentLifePromotionalBannerButton = ViewBindings.findChildViewById(rootView, id);
      if (parentLifePromotionalBannerButton == null) {
        break missingId;
      }

      id = R.id.parentLifePromotionalBannerImage;
      AppCompatImageView parentLifePromotionalBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (parentLifePromotionalBannerImage == null) {
        break missingId;
      }

      id = R.id.parentLifePromotionalBannerTitle;
      AppCompatTextView parentLifePromotionalBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (parentLifePromotionalBannerTitle == null) {
        break missingId;
      }

      // No child lookup happens here: the root itself is reused, and this cast throws
      // ClassCastException if rootView is not a LinearLayout.
      LinearLayout parentLayout = (LinearLayout) rootView;

      return new ParentLifePromotionalBannerBinding((LinearLayout) rootView,
          parentLifePromotionalBannerButton, parentLifePromotionalBannerImage,
          parentLifePromotionalBannerTitle, parentLayout);
    }
    // getResourceName turns the int ID into its full package:type/name form, which becomes the
    // readable part of the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
