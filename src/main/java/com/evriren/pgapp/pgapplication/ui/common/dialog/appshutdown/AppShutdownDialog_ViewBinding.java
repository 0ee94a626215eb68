/*
 * Binds AppShutdownDialog's icon, two text views and primary button from a source view, and routes
 * clicks on the button to onPrimaryButtonClick. unbind nulls the fields and removes the listener.
 * The button view is kept in its own field so unbind can still reach it after the dialog's fields
 * are cleared.
 */
package com.evriren.pgapp.pgapplication.ui.common.dialog.appshutdown;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public class AppShutdownDialog_ViewBinding implements Unbinder {
  private AppShutdownDialog target;

  private View primaryButtonView;

  public AppShutdownDialog_ViewBinding(final AppShutdownDialog target, View source) {
    this.target = target;

    target.appShutdownTopIcon = Utils.findRequiredViewAsType(source, R.id.appShutdownTopIcon, "field 'appShutdownTopIcon'", AppCompatImageView.class);
    target.appShutdownTitleTextView = Utils.findRequiredViewAsType(source, R.id.appShutdownTitle, "field 'appShutdownTitleTextView'", TranslationTextView.class);
    target.appShutdownDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.appShutdownDescription, "field 'appShutdownDescriptionTextView'", TranslationTextView.class);
    View view;
    // The button is looked up once as a plain view and then cast, so the same instance carries
    // both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.appShutdownPrimaryButton, "field 'appShutdownPrimaryButton' and method 'onPrimaryButtonClick'");
    target.appShutdownPrimaryButton = Utils.castView(view, R.id.appShutdownPrimaryButton, "field 'appShutdownPrimaryButton'", TranslationButton.class);
    primaryButtonView = view;
    // DebouncingOnClickListener ignores taps that follow too quickly, so a double tap calls
    // onPrimaryButtonClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPrimaryButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    AppShutdownDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appShutdownTopIcon = null;
    target.appShutdownTitleTextView = null;
    target.appShutdownDescriptionTextView = null;
    target.appShutdownPrimaryButton = null;

    // Removing the listener drops the anonymous class's reference to the dialog.
    primaryButtonView.setOnClickListener(null);
    primaryButtonView = null;
  }
}
