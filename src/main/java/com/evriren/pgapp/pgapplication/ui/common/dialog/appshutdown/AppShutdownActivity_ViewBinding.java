/*
 * Wires the two text views of AppShutdownActivity by looking them up in the source view and
 * casting them, and clears them again on unbind.
 */
package com.evriren.pgapp.pgapplication.ui.common.dialog.appshutdown;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public class AppShutdownActivity_ViewBinding implements Unbinder {
  private AppShutdownActivity target;

  public AppShutdownActivity_ViewBinding(AppShutdownActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout and the field types must match.
    target.appShutdownTitle = Utils.findRequiredViewAsType(source, R.id.appShutdownTitle, "field 'appShutdownTitle'", TranslationTextView.class);
    target.appShutdownDescription = Utils.findRequiredViewAsType(source, R.id.appShutdownDescription, "field 'appShutdownDescription'", TranslationTextView.class);
  }

  @Override
  public void unbind() {
    AppShutdownActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appShutdownTitle = null;
    target.appShutdownDescription = null;
  }
}
