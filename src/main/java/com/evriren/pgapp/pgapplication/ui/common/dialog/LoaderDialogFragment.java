/*
 * A full-screen transparent dialog fragment that shows the loader layout and has no arguments or
 * state of its own.
 */
package com.evriren.pgapp.pgapplication.ui.common.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evriren.pgapp.pgapplication.ui.common.CommonBaseFragment;
import com.pg.clubpampers.android.pl.R;

public class LoaderDialogFragment extends CommonBaseFragment {
  public static LoaderDialogFragment newInstance() {
    return new LoaderDialogFragment();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The style must be set in onCreate, before the dialog is created, to take effect.
    setStyle(STYLE_NO_TITLE, R.style.FullScreenTransparentDialogFragment);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.loader, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

}
