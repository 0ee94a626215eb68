/*
 * Ties a next-topic item's view tree to typed fields for its chevron, content layout, divider, two
 * titles and image. bind is the only way to get an instance. It searches under the given root for
 * six required children in a fixed order, stops at the first one that is absent and throws an
 * exception naming its resource, and otherwise builds the binding. The root view itself is exposed
 * twice, through getRoot and as rootContainer.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class NextTopicItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView chevronRight;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final View footerBottomDivider;

  @NonNull
  public final TranslationTextView nextTopicHardTitle;

  @NonNull
  public final AppCompatImageView nextTopicImage;

  @NonNull
  public final TextView nextTopicTitle;

  /**
   * Same object that getRoot returns, because bind casts the root rather than searching for it.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  private NextTopicItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView chevronRight, @NonNull RelativeLayout contentLayout,
      @NonNull View footerBottomDivider, @NonNull TranslationTextView nextTopicHardTitle,
      @NonNull AppCompatImageView nextTopicImage, @NonNull TextView nextTopicTitle,
      @NonNull RelativeLayout rootContainer) {
    this.rootView = rootView;
    this.chevronRight = chevronRight;
    this.contentLayout = contentLayout;
    this.footerBottomDivider = footerBottomDivider;
    this.nextTopicHardTitle = nextTopicHardTitle;
    this.nextTopicImage = nextTopicImage;
    this.nextTopicTitle = nextTopicTitle;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextTopicItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so when two views are missing, the earlier one in this sequence
    // is reported; for example, a missing chevronRight is named even if contentLayout is also
    // absent.
    missingId: {
      id = R.id.chevronRight;
      AppCompatImageView chevronRight = ViewBindings.findChildViewById(rootView, id);
      if (chevronRight == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.footerBottomDivider;
      View footerBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerBottomDivider == null) {
        break missingId;
      }

      id = R.id.nextTopicHardTitle;
      TranslationTextView nextTopicHardTitle = ViewBindings.findChildViewById(rootView, id);
      if (nextTopicHardTitle == null) {
        break missingId;
      }

      id = R.id.nextTopicImage;
      AppCompatImageView nextTopicImage = ViewBindings.findChildViewById(rootView, id);
      if (nextTopicImage == null) {
        break missingId;
      }

      id = R.id.nextTopicTitle;
      TextView nextTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (nextTopicTitle == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below the root, so the root cannot be found
      // by its own id; it is reused directly, and the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      return new NextTopicItemBinding((RelativeLayout) rootView, chevronRight, contentLayout,
          footerBottomDivider, nextTopicHardTitle, nextTopicImage, nextTopicTitle, rootContainer);
    }
    // getResourceName turns the numeric id into its full resource name, so the message reads as a
    // name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
