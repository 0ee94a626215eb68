/*
 * Binds a screen whose root is a ConstraintLayout containing a close image, a vertical
 * swipe-to-refresh layout and a WebView. bind looks up each child by id, in that order, and
 * returns a binding with typed final fields; the first missing view ends in a NullPointerException
 * naming its id.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.OnlyVerticalPgSwipeRefreshLayout;
import com.pg.clubpampers.android.pl.R;

public final class SnapWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.closeImageView, not from an id named closeImage.
   */
  @NonNull
  public final AppCompatImageView closeImage;

  /**
   * Found under R.id.swipeRefresh as an OnlyVerticalPgSwipeRefreshLayout; a plain
   * SwipeRefreshLayout under that id fails the cast.
   */
  @NonNull
  public final OnlyVerticalPgSwipeRefreshLayout swipeRefresh;

  /**
   * Found anywhere below the root, so it may sit inside swipeRefresh as well as directly under the
   * root.
   */
  @NonNull
  public final WebView webViewContent;

  private SnapWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeImage,
      @NonNull OnlyVerticalPgSwipeRefreshLayout swipeRefresh, @NonNull WebView webViewContent) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.swipeRefresh = swipeRefresh;
    this.webViewContent = webViewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must already be inflated; this class offers no inflate method.
   */
  @NonNull
  public static SnapWebviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.closeImageView;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      OnlyVerticalPgSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.webViewContent;
      WebView webViewContent = ViewBindings.findChildViewById(rootView, id);
      if (webViewContent == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last check, after all three children have been found.
      return new SnapWebviewBinding((ConstraintLayout) rootView, closeImage, swipeRefresh,
          webViewContent);
    }
    // If the WebView alone is missing, id equals R.id.webViewContent and that resource name is put
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
