/*
 * Sets the featured rewards fragment's root layout and RecyclerView from the inflated view after
 * the base binding runs. A missing id, or a view of another type, makes the lookup throw.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.pg.clubpampers.android.pl.R;

public class FeedSectionFeaturedRewardsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FeedSectionFeaturedRewardsFragment target;

  public FeedSectionFeaturedRewardsFragment_ViewBinding(
      FeedSectionFeaturedRewardsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.feedFeatureRootView = Utils.findRequiredViewAsType(source, R.id.feedFeaturedRewardsRoot, "field 'feedFeatureRootView'", ConstraintLayout.class);
    // The field type is plain RecyclerView, so any RecyclerView subclass in the layout passes the
    // cast.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.feedFeaturedRewardsRecyclerView, "field 'recyclerView'", RecyclerView.class);
  }
}
