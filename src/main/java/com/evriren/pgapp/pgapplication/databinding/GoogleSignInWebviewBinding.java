/*
 * Binds a layout made of a header with a close control and a WebView. The static bind method finds
 * both children under the root, header first. It builds the holder only when both are present and
 * otherwise throws a NullPointerException that names the first id it could not find.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.HeaderWithCloseButton;
import com.pg.clubpampers.android.pl.R;

public final class GoogleSignInWebviewBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderWithCloseButton header;

  @NonNull
  public final WebView webView;

  /**
   * Parameter names follow the layout ids, but the public fields use shorter names: headerLayout
   * is stored as header and webViewContent as webView.
   */
  private GoogleSignInWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderWithCloseButton headerLayout, @NonNull WebView webViewContent) {
    this.rootView = rootView;
    this.header = headerLayout;
    this.webView = webViewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout. The cast is applied only at the final return, after both
   * children have been found.
   */
  @NonNull
  public static GoogleSignInWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerLayout;
      HeaderWithCloseButton headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.webViewContent;
      WebView webViewContent = ViewBindings.findChildViewById(rootView, id);
      if (webViewContent == null) {
        break missingId;
      }

      return new GoogleSignInWebviewBinding((LinearLayout) rootView, headerLayout, webViewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
