/*
 * Wraps an already inflated banner layout whose root is a LinearLayout, so that its button, card,
 * image and title children can be used as typed fields. bind is the only entry point. It checks
 * each child in a fixed order, then either returns a fully populated instance or throws an
 * exception that names the first absent child.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pg.clubpampers.android.pl.R;

public final class ArticleDetailDiscoveryBannerBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same view object as bannerContainer, since bind passes the root
   * for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton articleDetailDiscoveryBannerButton;

  @NonNull
  public final CardView articleDetailDiscoveryBannerCard;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final AppCompatImageView articleDetailDiscoveryBannerImage;

  @NonNull
  public final AppCompatTextView articleDetailDiscoveryBannerTitle;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private ArticleDetailDiscoveryBannerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton articleDetailDiscoveryBannerButton,
      @NonNull CardView articleDetailDiscoveryBannerCard, @NonNull LinearLayout bannerContainer,
      @NonNull AppCompatImageView articleDetailDiscoveryBannerImage,
      @NonNull AppCompatTextView articleDetailDiscoveryBannerTitle) {
    this.rootView = rootView;
    this.articleDetailDiscoveryBannerButton = articleDetailDiscoveryBannerButton;
    this.articleDetailDiscoveryBannerCard = articleDetailDiscoveryBannerCard;
    this.bannerContainer = bannerContainer;
    this.articleDetailDiscoveryBannerImage = articleDetailDiscoveryBannerImage;
    this.articleDetailDiscoveryBannerTitle = articleDetailDiscoveryBannerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDetailDiscoveryBannerBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a break leaves the labeled block it still holds
    // the ID of the child that was not found, which the message below reports.
    int id;
    missingId: {
      id = R.id.articleDetailDiscoveryBannerButton;
      // findChildViewById is generic, so if the view with this ID has another type, the implicit
      // cast on assignment fails with ClassCastException rather than yielding null.
      AppCompatButton articleDetailDiscoveryBannerButton = ViewBindings.findChildViewById(rootView, id);
      if (articleDetailDiscoveryBannerButton == null) {
        break missingId;
      }

      id = R.id.articleDetailDiscoveryBannerCard;
      CardView articleDetailDiscoveryBannerCard = ViewBindings.findChildViewById(rootView, id);
      if (articleDetailDiscoveryBannerCard == null) {
        break missingId;
      }

      // No lookup here: the container is the root itself, so the cast throws ClassCastException
      // when the passed view is not a LinearLayout, before the image and title are checked.
      LinearLayout bannerContainer = (LinearLayout) rootView;

      id = R.id.articleDetailDiscoveryBannerImage;
      AppCompatImageView articleDetailDiscoveryBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (articleDetailDiscoveryBannerImage == null) {
        break missingId;
      }

      id = R.id.articleDetailDiscoveryBannerTitle;
      AppCompatTextView articleDetailDiscoveryBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleDetailDiscoveryBannerTitle == null) {
        break missingId;
      }

      return new ArticleDetailDiscoveryBannerBinding((LinearLayout) rootView,
          articleDetailDiscoveryBannerButton, articleDetailDiscoveryBannerCard, bannerContainer,
          articleDetailDiscoveryBannerImage, articleDetailDiscoveryBannerTitle);
    }
    // Reached only through a break; getResourceName turns the stored integer ID into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
