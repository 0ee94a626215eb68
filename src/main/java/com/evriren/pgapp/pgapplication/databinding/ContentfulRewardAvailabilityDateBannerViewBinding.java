/*
 * Binds a banner layout made of an icon and a text view inside a LinearLayoutCompat root, either
 * by inflating the layout or by wrapping an existing view. inflate builds the view tree and hands
 * it to bind. bind looks up the required children and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.daos.R;

public final class ContentfulRewardAvailabilityDateBannerViewBinding implements ViewBinding {
  private final LinearLayoutCompat rootLayout;

  public final AppCompatImageView icon;

  public final LinearLayoutCompat container;

  public final TranslationTextView text;

  private ContentfulRewardAvailabilityDateBannerViewBinding(LinearLayoutCompat rootView, AppCompatImageView icon,
      LinearLayoutCompat container, TranslationTextView text) {
    this.rootLayout = rootView;
    this.icon = icon;
    this.container = container;
    this.text = text;
  }

  public static ContentfulRewardAvailabilityDateBannerViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.pg.clubpampers.android.pl.R.layout.contentful_reward_availability_date_banner_view,
        parent, false);
    // Inflation above never attaches, so attachment happens here instead; parent must be non-null
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContentfulRewardAvailabilityDateBannerViewBinding bind(View rootView) {
    int id;
    // id always holds the ID looked up last, so whichever path leaves this block, the exception
    // below names the child that was missing.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon != null) {
        // container is not looked up: it is the root view itself, so container and getRoot()
        // return the same object.
        LinearLayoutCompat container = (LinearLayoutCompat) rootView;

        id = R.id.text;
        TranslationTextView text = ViewBindings.findChildViewById(rootView, id);
        if (text == null) {
          break missingId;
        }

        return new ContentfulRewardAvailabilityDateBannerViewBinding((LinearLayoutCompat) rootView, icon, container, text);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootLayout;
  }
}
