/*
 * Binding for HomeScreenSwipeUpOverlayDialog. The constructor requires a view with id
 * dialogAddCodeBtn in the source and casts it to Button, and unbind has nothing to release.
 */
package com.evriren.pgapp.pgapplication.ui.home;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.pg.clubpampers.android.pl.R;

public class HomeScreenSwipeUpOverlayDialog_ViewBinding implements Unbinder {
  public HomeScreenSwipeUpOverlayDialog_ViewBinding(HomeScreenSwipeUpOverlayDialog target,
      View source) {
    Button addCodeButton = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.dialogAddCodeBtn,
        "field 'mAddCodeBtn' and method 'onAddCodeBtnClicked'"), R.id.dialogAddCodeBtn, "field 'mAddCodeBtn'",
        Button.class);
    throw null;
  }

  @Override
  public void unbind() {
  }
}
