/*
 * Binds the highlights fragment's root layout and its CentralItemRecyclerView from the inflated
 * view. Each lookup throws if its id is missing or the view has the wrong type.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.evriren.pgapp.pgapplication.ui.common.components.CentralItemRecyclerView;
import com.pg.clubpampers.android.pl.R;

public class FeedSectionClubHighlightsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FeedSectionClubHighlightsFragment target;

  public FeedSectionClubHighlightsFragment_ViewBinding(
      FeedSectionClubHighlightsFragment target, View source) {
    // The base binding runs first; only then are this class's two fields set on the target.
    super(target, source);

    this.target = target;

    target.clubHighlightsRoot = Utils.findRequiredViewAsType(source, R.id.feedClubHighlightsRoot, "field 'clubHighlightsRoot'", ConstraintLayout.class);
    target.clubHighLightsRecyclerView = Utils.findRequiredViewAsType(source, R.id.feedClubHighlightsSectionRecyclerView, "field 'clubHighLightsRecyclerView'", CentralItemRecyclerView.class);
  }
}
