/*
 * Binds an offers-tab layout whose root is a LinearLayout to typed references for two coupon
 * slots, several offer-section containers, data and empty-state views, scroll and swipe-refresh
 * containers, and a nested header binding. bind performs thirteen child lookups in a fixed order,
 * and one of them is wrapped in a header binding; each null check opens the next lookup, so
 * reaching the innermost return means every field is non-null. The root itself is stored without a
 * lookup and is returned by getRoot. A missing child ends binding with one NullPointerException
 * that names the id that failed.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.PgSwipeRefreshLayout;
import com.pg.clubpampers.android.pl.R;

public final class UsValueOfferTabFragmentBinding implements ViewBinding {
    /**
     * This is the view passed to bind, cast to LinearLayout; getRoot returns it unchanged.
     */
    private final LinearLayout rootLayout;

    public final FrameLayout activeCoupon;
    public final FrameLayout activeOffersSection;
    public final FrameLayout adhocOffersSection;
    public final FrameLayout emptyStateOffersSection;
    /**
     * This field holds a binding, not a view: it wraps the child found under id headerView, so the
     * field name and the layout id differ.
     */
    public final HeaderPointFieldBinding header;
    public final FrameLayout nonActiveCoupon;
    public final LinearLayout offerDataView;
    public final LinearLayout offerEmptyStateView;
    public final NestedScrollView parentScrollView;
    public final FrameLayout scanBoosterOffersSection;
    public final FrameLayout simpleOffersSection;
    public final PgSwipeRefreshLayout swipeRefresh;
    public final FrameLayout youAreScantasticSection;

    /**
     * The constructor is private, so instances come only from bind, which passes it only non-null
     * views. The parameters follow the field order, so adding a view means keeping the field, the
     * parameter, the lookup and the call in step.
     */
    private UsValueOfferTabFragmentBinding(
            LinearLayout rootLayout,
            FrameLayout activeCoupon,
            FrameLayout activeOffersSection,
            FrameLayout adhocOffersSection,
            FrameLayout emptyStateOffersSection,
            HeaderPointFieldBinding header,
            FrameLayout nonActiveCoupon,
            LinearLayout offerDataView,
            LinearLayout offerEmptyStateView,
            NestedScrollView parentScrollView,
            FrameLayout scanBoosterOffersSection,
            FrameLayout simpleOffersSection,
            PgSwipeRefreshLayout swipeRefresh,
            FrameLayout youAreScantasticSection
    ) {
        this.rootLayout = rootLayout;
        this.activeCoupon = activeCoupon;
        this.activeOffersSection = activeOffersSection;
        this.adhocOffersSection = adhocOffersSection;
        this.emptyStateOffersSection = emptyStateOffersSection;
        this.header = header;
        this.nonActiveCoupon = nonActiveCoupon;
        this.offerDataView = offerDataView;
        this.offerEmptyStateView = offerEmptyStateView;
        this.parentScrollView = parentScrollView;
        this.scanBoosterOffersSection = scanBoosterOffersSection;
        this.simpleOffersSection = simpleOffersSection;
        this.swipeRefresh = swipeRefresh;
        this.youAreScantasticSection = youAreScantasticSection;
    }

    /**
     * Each step writes id before its lookup, so when a null check fails and control drops out of
     * the nesting, id names exactly that view. For instance, if offerDataView is missing, the six
     * earlier checks pass, id becomes R.id.offerDataView, and the message reports it even if later
     * views are missing too.
     */
    public static UsValueOfferTabFragmentBinding bind(View root) {
        int id = R.id.activeCoupon;
        FrameLayout activeCoupon = ViewBindings.findChildViewById(root, id);
        if (activeCoupon != null) {
            id = R.id.activeOffersSection;
            // These locals have shorter names (activeOffers, adhocOffers) than the fields they
            // fill; they reach activeOffersSection and adhocOffersSection only by their position
            // in the constructor call.
            FrameLayout activeOffers = ViewBindings.findChildViewById(root, id);
            if (activeOffers != null) {
                id = R.id.adhocOffersSection;
                FrameLayout adhocOffers = ViewBindings.findChildViewById(root, id);
                if (adhocOffers != null) {
                    id = R.id.emptyStateOffersSection;
                    FrameLayout emptyStateOffersSection = ViewBindings.findChildViewById(root, id);
                    if (emptyStateOffersSection != null) {
                        id = R.id.headerView;
                        View headerView = ViewBindings.findChildViewById(root, id);
                        if (headerView != null) {
                            // The nested binding is created before the later lookups, so anything
                            // its bind call raises leaves this method before the remaining
                            // children are checked.
                            HeaderPointFieldBinding header = HeaderPointFieldBinding.bind(headerView);
                            id = R.id.nonActiveCoupon;
                            FrameLayout nonActiveCoupon = ViewBindings.findChildViewById(root, id);
                            if (nonActiveCoupon != null) {
                                id = R.id.offerDataView;
                                LinearLayout offerDataView = ViewBindings.findChildViewById(root, id);
                                if (offerDataView != null) {
                                    id = R.id.offerEmptyStateView;
                                    LinearLayout offerEmptyStateView = ViewBindings.findChildViewById(root, id);
                                    if (offerEmptyStateView != null) {
                                        id = R.id.parentScrollView;
                                        NestedScrollView parentScrollView = ViewBindings.findChildViewById(root, id);
                                        if (parentScrollView != null) {
                                            id = R.id.scanBoosterOffersSection;
                                            FrameLayout scanBoosterOffersSection = ViewBindings.findChildViewById(root, id);
                                            if (scanBoosterOffersSection != null) {
                                                id = R.id.simpleOffersSection;
                                                FrameLayout simpleOffersSection = ViewBindings.findChildViewById(root, id);
                                                if (simpleOffersSection != null) {
                                                    id = R.id.swipeRefresh;
                                                    PgSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(root, id);
                                                    if (swipeRefresh != null) {
                                                        id = R.id.youAreScantasticSection;
                                                        FrameLayout youAreScantasticSection = ViewBindings.findChildViewById(root, id);
                                                        if (youAreScantasticSection != null) {
                                                            // root is cast to LinearLayout only after all
                                                            // thirteen lookups succeed. A root of another type
                                                            // throws ClassCastException here rather than the
                                                            // missing-view error.
                                                            return new UsValueOfferTabFragmentBinding((LinearLayout) root,
                                                                    activeCoupon,
                                                                    activeOffers,
                                                                    adhocOffers,
                                                                    emptyStateOffersSection,
                                                                    header,
                                                                    nonActiveCoupon,
                                                                    offerDataView,
                                                                    offerEmptyStateView,
                                                                    parentScrollView,
                                                                    scanBoosterOffersSection,
                                                                    simpleOffersSection,
                                                                    swipeRefresh,
                                                                    youAreScantasticSection);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // This throw is reached only through a failed null check, because the only full path
        // through the nesting returns. getResourceName expands the integer id into a readable name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * The return type is narrowed to LinearLayout, so callers get the root without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
