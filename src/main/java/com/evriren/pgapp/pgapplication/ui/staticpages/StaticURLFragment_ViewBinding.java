/*
 * Binds StaticURLFragment's WebView field from its inflated layout, after the superclass
 * constructor has bound the inherited fields.
 */
package com.evriren.pgapp.pgapplication.ui.staticpages;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.RewardPointHeaderFragment_ViewBinding;
import com.pg.clubpampers.android.pl.R;

public class StaticURLFragment_ViewBinding extends RewardPointHeaderFragment_ViewBinding {
  private StaticURLFragment target;

  public StaticURLFragment_ViewBinding(StaticURLFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if webviewContent is missing or is not a WebView; the
    // description string names the field in that error.
    target.mWebViewContent = Utils.findRequiredViewAsType(source, R.id.webviewContent, "field 'mWebViewContent'", WebView.class);
  }
}
