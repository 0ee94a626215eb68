/*
 * Binds MyBabySectionFragment's views from the given root view: the parent binding runs first,
 * then headerView and frameLayout are looked up by id and cast.
 */
package com.evriren.pgapp.pgapplication.crossplatform.channelhandlers;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.home.HomeControllerFragment_ViewBinding;
import com.pg.clubpampers.android.pl.R;

public final class MyBabySectionFragment_ViewBinding extends HomeControllerFragment_ViewBinding {
  private MyBabySectionFragment target;

  public MyBabySectionFragment_ViewBinding(MyBabySectionFragment target, View source) {
    super(target, source);

    this.target = target;

    // Butter Knife's findRequiredViewAsType throws IllegalStateException when an id is missing
    // from source, so both views must exist in the layout.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
  }
}
