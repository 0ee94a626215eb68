/*
 * Binds the fragment's advertisingRecyclerView to the recyclerView id after the base
 * RewardPointHeaderFragment binding has run; a missing view or a view of the wrong type makes the
 * constructor throw.
 */
package com.evriren.pgapp.pgapplication.ui.valueadvertising.valueadvertisinginmenu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.RewardPointHeaderFragment_ViewBinding;
import com.pg.clubpampers.android.pl.R;

public class ValueAdvertisingInMenuFragment_ViewBinding extends RewardPointHeaderFragment_ViewBinding {
  private ValueAdvertisingInMenuFragment target;

  public ValueAdvertisingInMenuFragment_ViewBinding(ValueAdvertisingInMenuFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.advertisingRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'advertisingRecyclerView'", RecyclerView.class);
  }
}
