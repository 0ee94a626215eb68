/*
 * Turns an inflated timer-row view, rooted at a LinearLayoutCompat, into typed references to its
 * icon, progress indicator, translated label and timer text. inflate builds the view from its
 * layout, attaches it if asked, then passes it to bind. bind looks up each child by id in a fixed
 * order and stops at the first one it cannot find, throwing with that id's resource name. The root
 * is exposed twice: through getRoot and as the public container field.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.pg.daos.R;

public final class ContentfulRewardCouponTimerViewBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final AppCompatImageView icon;

  public final LinearProgressIndicator progress;

  public final LinearLayoutCompat container;

  public final TranslationTextView text;

  public final AppCompatTextView timerText;

  private ContentfulRewardCouponTimerViewBinding(LinearLayoutCompat rootView, AppCompatImageView icon,
      LinearProgressIndicator progress, LinearLayoutCompat container, TranslationTextView text,
      AppCompatTextView timerText) {
    this.rootView = rootView;
    this.icon = icon;
    this.progress = progress;
    this.container = container;
    this.text = text;
    this.timerText = timerText;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static ContentfulRewardCouponTimerViewBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the shared error path below, and id
    // still holds the identifier that was not found.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.pg.clubpampers.android.pl.R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The container is not searched for as a child; it is the root itself cast, so container and
      // getRoot return the same object. A root of another type fails here with a
      // ClassCastException rather than the missing-view error.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.text;
      TranslationTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = com.pg.clubpampers.android.pl.R.id.timerText;
      AppCompatTextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      return new ContentfulRewardCouponTimerViewBinding((LinearLayoutCompat) rootView, icon, progress, container, text,
          timerText);
    }
    // Reached only through a break. For example, if progress is absent, id still holds the
    // progress identifier and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ContentfulRewardCouponTimerViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while not attaching lets the parent supply layout parameters; the view is
    // added by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(com.pg.clubpampers.android.pl.R.layout.contentful_reward_coupon_timer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
