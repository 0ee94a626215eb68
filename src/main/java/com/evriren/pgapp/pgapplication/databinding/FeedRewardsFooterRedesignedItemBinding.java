/*
 * Holds typed references to the footer item's root, image and text views. inflate builds the view
 * tree from the layout resource and passes its root to bind. bind looks up both children by ID and
 * either returns a binding holding them or throws, naming the first ID it could not find.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class FeedRewardsFooterRedesignedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView feedRewardFooterImage;

  @NonNull
  public final TranslationTextView feedRewardFooterText;

  private FeedRewardsFooterRedesignedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView feedRewardFooterImage,
      @NonNull TranslationTextView feedRewardFooterText) {
    this.rootView = rootView;
    this.feedRewardFooterImage = feedRewardFooterImage;
    this.feedRewardFooterText = feedRewardFooterText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedRewardsFooterRedesignedItemBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out to the error path, with id still set to the ID that was being
    // looked for.
    missingId: {
      id = R.id.feedRewardFooterImage;
      AppCompatImageView feedRewardFooterImage = ViewBindings.findChildViewById(rootView, id);
      if (feedRewardFooterImage == null) {
        break missingId;
      }

      id = R.id.feedRewardFooterText;
      TranslationTextView feedRewardFooterText = ViewBindings.findChildViewById(rootView, id);
      if (feedRewardFooterText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FeedRewardsFooterRedesignedItemBinding((ConstraintLayout) rootView, feedRewardFooterImage,
          feedRewardFooterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FeedRewardsFooterRedesignedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root from the parent's layout parameters, while
    // false keeps the returned view as the layout root that bind needs. Attaching is then done by
    // hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.feed_rewards_footer_redesigned_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
