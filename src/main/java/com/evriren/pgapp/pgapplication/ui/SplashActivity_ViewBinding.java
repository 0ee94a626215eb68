/*
 * ButterKnife binding that looks up the tagline view as a TranslationTextView when constructed and
 * stores it in the activity. unbind nulls the field again.
 */
package com.evriren.pgapp.pgapplication.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type.
    target.splashTagTextView =
        butterknife.internal.Utils.findRequiredViewAsType(source, R.id.splashTagLineTextView, "field 'splashTagTextView'", TranslationTextView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashTagTextView = null;
  }
}
