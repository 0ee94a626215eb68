/*
 * Binds the rewards list screen, rooted at a LinearLayout, with a shimmer placeholder, a top
 * container, a RecyclerView, a SwipeRefreshLayout and two included layouts, emptyLayout and
 * rewardsFreezeLayout. Each included layout is wrapped in its own binding class. bind checks the
 * children in a fixed order with nested ifs, and a null at any step falls through to one throw
 * that names the id set last. The root is cast to LinearLayout only after all six lookups succeed.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pg.clubpampers.android.pl.R;

public final class MyRewardsContentfulFragmentBinding implements ViewBinding {
    /**
     * Built by NoRewardsBinding.bind from the view found for emptyLayout.
     */
    public final NoRewardsBinding emptyLayout;

    public final ShimmerFrameLayout myRewardsShimmerLayout;

    public final FrameLayout myRewardsTopView;

    public final RecyclerView recyclerView;

    /**
     * Built by a different class, NoRewardsBinding2, even though, like emptyLayout, it comes from
     * an included layout.
     */
    public final NoRewardsBinding2 rewardsFreezeLayout;

    private final LinearLayout rootView;

    public final SwipeRefreshLayout swiperefresh;

    private MyRewardsContentfulFragmentBinding(LinearLayout linearLayout, NoRewardsBinding noRewardsBinding, ShimmerFrameLayout shimmerFrameLayout, FrameLayout frameLayout, RecyclerView recyclerView, NoRewardsBinding2 noRewardsBinding2, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = linearLayout;
        this.emptyLayout = noRewardsBinding;
        this.myRewardsShimmerLayout = shimmerFrameLayout;
        this.myRewardsTopView = frameLayout;
        this.recyclerView = recyclerView;
        this.rewardsFreezeLayout = noRewardsBinding2;
        this.swiperefresh = swipeRefreshLayout;
    }

    public static MyRewardsContentfulFragmentBinding bind(View view) {
        // id is overwritten before each lookup so the final throw names whichever view was missing
        // first; for example, a missing myRewardsTopView leaves id at R.id.myRewardsTopView.
        int id = R.id.emptyLayout;
        View emptyView = ViewBindings.findChildViewById(view, id);
        if (emptyView != null) {
            // The included view is wrapped right away, before the shimmer lookup, so any exception
            // from NoRewardsBinding.bind comes before later views are checked.
            NoRewardsBinding emptyBinding = NoRewardsBinding.bind(emptyView);
            id = R.id.myRewardsShimmerLayout;
            ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(view, id);
            if (shimmerFrameLayout != null) {
                id = R.id.myRewardsTopView;
                FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
                if (frameLayout != null) {
                    id = R.id.recyclerView;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                    if (recyclerView != null) {
                        id = R.id.rewardsFreezeLayout;
                        View freezeView = ViewBindings.findChildViewById(view, id);
                        if (freezeView != null) {
                            // Wrapped by NoRewardsBinding2 before swiperefresh is looked up.
                            NoRewardsBinding2 freezeBinding = NoRewardsBinding2.bind(freezeView);
                            id = R.id.swiperefresh;
                            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(view, id);
                            if (swipeRefreshLayout != null) {
                                // A root that is not a LinearLayout throws ClassCastException
                                // here, and only after every child has been found.
                                return new MyRewardsContentfulFragmentBinding((LinearLayout) view, emptyBinding, shimmerFrameLayout, frameLayout, recyclerView, freezeBinding, swipeRefreshLayout);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
