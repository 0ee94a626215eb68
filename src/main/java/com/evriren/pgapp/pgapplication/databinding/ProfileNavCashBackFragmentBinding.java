/*
 * Gives typed access to the cash-back profile screen's views: bind searches the supplied root's
 * descendants for seventeen IDs in a fixed order, and only when every one is found does it cast
 * the root and pass all eighteen views, root first, to the private constructor, which stores them
 * in final fields. No inflate method exists, so the caller must inflate the layout and hand its
 * root to bind. A missing child ends the search at once with a NullPointerException naming that
 * ID, and getRoot afterwards returns the same view that bind received.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.PgNavigationItem;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

/**
 * Binds seventeen required children of a LinearLayout root. profileNavCashBackItem is a nested
 * LinearLayout, distinct from rootView. cashBackTrasnferCashTitle is spelled exactly like the
 * resource ID it is looked up by.
 */
public final class ProfileNavCashBackFragmentBinding implements ViewBinding {
    /**
     * The public fields are assigned once in the constructor, and bind calls it only after each
     * lookup returned non-null, so none of them is null on a binding that bind produced.
     */
    public final TranslationTextView cashBackBalanceAmount;
    public final AppCompatImageView cashBackBalanceBackIcon;
    public final ConstraintLayout cashBackBalanceContainer;
    public final TranslationTextView cashBackBalanceTitle;
    public final TranslationTextView cashBackNothingWantTitle;
    /**
     * This is the only UnderlineTextView field, so it is the one slot in the constructor whose
     * type alone pins down its argument.
     */
    public final UnderlineTextView cashBackTransferTitle;
    public final TranslationTextView cashBackTrasnferCashTitle;
    public final ConstraintLayout profileCashBackExploreCardContainer;
    /**
     * profileNavCashBack, profileNavCashBackHistory and profileNavCashBackOffersItem share the
     * PgNavigationItem type, so their lookups differ only by ID.
     */
    public final PgNavigationItem profileNavCashBack;
    public final AppCompatImageView profileNavCashBackCatalogBallIcon;
    public final AppCompatImageView profileNavCashBackCatalogPamperIcon;
    public final TranslationTextView profileNavCashBackExploreCardBody;
    public final TranslationTextView profileNavCashBackExploreCardTitle;
    public final PgNavigationItem profileNavCashBackHistory;
    /**
     * A LinearLayout child of the root, stored separately from rootView; the constructor takes it
     * as linearLayout2, the sixteenth argument.
     */
    public final LinearLayout profileNavCashBackItem;
    public final PgNavigationItem profileNavCashBackOffersItem;
    public final AppCompatImageView profileNavPromoCardChevron;
    /**
     * Private and typed as LinearLayout; getRoot is its only accessor and narrows the ViewBinding
     * return type, so callers need no cast.
     */
    private final LinearLayout rootView;

    /**
     * Arguments are positional and many share a type: six TranslationTextViews, four
     * AppCompatImageViews, three PgNavigationItems and two ConstraintLayouts. Swapping two of the
     * same type still compiles, but it binds fields to the wrong views.
     */
    private ProfileNavCashBackFragmentBinding(LinearLayout linearLayout, TranslationTextView translationTextView, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout, TranslationTextView translationTextView2, TranslationTextView translationTextView3, UnderlineTextView underlineTextView, TranslationTextView translationTextView4, ConstraintLayout constraintLayout2, PgNavigationItem pgNavigationItem, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, TranslationTextView translationTextView5, TranslationTextView translationTextView6, PgNavigationItem pgNavigationItem2, LinearLayout linearLayout2, PgNavigationItem pgNavigationItem3, AppCompatImageView appCompatImageView4) {
        // Fields and lookups both follow alphabetical order of field name, and the parameters keep
        // that order, so the nth child found in bind is the nth argument after the root; for
        // example pgNavigationItem2, the fifteenth argument, comes from the fourteenth lookup,
        // profileNavCashBackHistory.
        this.rootView = linearLayout;
        this.cashBackBalanceAmount = translationTextView;
        this.cashBackBalanceBackIcon = appCompatImageView;
        this.cashBackBalanceContainer = constraintLayout;
        this.cashBackBalanceTitle = translationTextView2;
        this.cashBackNothingWantTitle = translationTextView3;
        this.cashBackTransferTitle = underlineTextView;
        this.cashBackTrasnferCashTitle = translationTextView4;
        // The explore card container is the second ConstraintLayout argument;
        // cashBackBalanceContainer is the first.
        this.profileCashBackExploreCardContainer = constraintLayout2;
        this.profileNavCashBack = pgNavigationItem;
        this.profileNavCashBackCatalogBallIcon = appCompatImageView2;
        this.profileNavCashBackCatalogPamperIcon = appCompatImageView3;
        this.profileNavCashBackExploreCardBody = translationTextView5;
        this.profileNavCashBackExploreCardTitle = translationTextView6;
        this.profileNavCashBackHistory = pgNavigationItem2;
        this.profileNavCashBackItem = linearLayout2;
        this.profileNavCashBackOffersItem = pgNavigationItem3;
        // Last assignment; the eighteen parameters are the seventeen children plus the root.
        this.profileNavPromoCardChevron = appCompatImageView4;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the view that was passed to bind, now typed as a LinearLayout.
        return this.rootView;
    }

    /**
     * Each lookup runs only after the previous one succeeded. When several children are absent,
     * only the first missing ID in this order is reported.
     */
    public static ProfileNavCashBackFragmentBinding bind(View view) {
        // i is updated before every lookup so the exception names the ID that failed, not the last
        // one found.
        int i = R.id.cashBackBalanceAmount;
        // Each result is cast to the class the field expects. A view with the right ID but another
        // class throws ClassCastException instead of the message below.
        TranslationTextView translationTextView = ViewBindings.findChildViewById(view, R.id.cashBackBalanceAmount);
        // Each success nests one level deeper; a null at any level skips every remaining if and
        // lands on the throw after the nest.
        if (translationTextView != null) {
            i = R.id.cashBackBalanceBackIcon;
            AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, R.id.cashBackBalanceBackIcon);
            if (appCompatImageView != null) {
                // Worked case: if cashBackBalanceContainer is absent, i is set here, the lookup
                // returns null and control falls to the throw. The message then ends in
                // id/cashBackBalanceContainer, even though the two earlier views were found.
                i = R.id.cashBackBalanceContainer;
                ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, R.id.cashBackBalanceContainer);
                if (constraintLayout != null) {
                    i = R.id.cashBackBalanceTitle;
                    TranslationTextView translationTextView2 = ViewBindings.findChildViewById(view, R.id.cashBackBalanceTitle);
                    if (translationTextView2 != null) {
                        i = R.id.cashBackNothingWantTitle;
                        TranslationTextView translationTextView3 = ViewBindings.findChildViewById(view, R.id.cashBackNothingWantTitle);
                        if (translationTextView3 != null) {
                            i = R.id.cashBackTransferTitle;
                            UnderlineTextView underlineTextView = ViewBindings.findChildViewById(view, R.id.cashBackTransferTitle);
                            if (underlineTextView != null) {
                                i = R.id.cashBackTrasnferCashTitle;
                                TranslationTextView translationTextView4 = ViewBindings.findChildViewById(view, R.id.cashBackTrasnferCashTitle);
                                if (translationTextView4 != null) {
                                    // From this lookup on, the IDs start with profile. These ten
                                    // lookups run after the seven cash-back ones, so a missing
                                    // profile view is reported only when all cash-back views
                                    // exist.
                                    i = R.id.profileCashBackExploreCardContainer;
                                    ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(view, R.id.profileCashBackExploreCardContainer);
                                    if (constraintLayout2 != null) {
                                        i = R.id.profileNavCashBack;
                                        PgNavigationItem pgNavigationItem = ViewBindings.findChildViewById(view, R.id.profileNavCashBack);
                                        if (pgNavigationItem != null) {
                                            i = R.id.profileNavCashBackCatalogBallIcon;
                                            AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(view, R.id.profileNavCashBackCatalogBallIcon);
                                            if (appCompatImageView2 != null) {
                                                // The two catalog icons are adjacent lookups of the
                                                // same type; swapping their IDs here would still
                                                // compile and exchange the images each field refers
                                                // to.
                                                i = R.id.profileNavCashBackCatalogPamperIcon;
                                                AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(view, R.id.profileNavCashBackCatalogPamperIcon);
                                                if (appCompatImageView3 != null) {
                                                    i = R.id.profileNavCashBackExploreCardBody;
                                                    TranslationTextView translationTextView5 = ViewBindings.findChildViewById(view, R.id.profileNavCashBackExploreCardBody);
                                                    if (translationTextView5 != null) {
                                                        i = R.id.profileNavCashBackExploreCardTitle;
                                                        TranslationTextView translationTextView6 = ViewBindings.findChildViewById(view, R.id.profileNavCashBackExploreCardTitle);
                                                        if (translationTextView6 != null) {
                                                            // History is the second of three PgNavigationItem
                                                            // lookups; profileNavCashBack came before it, and
                                                            // profileNavCashBackOffersItem follows after the
                                                            // LinearLayout.
                                                            i = R.id.profileNavCashBackHistory;
                                                            PgNavigationItem pgNavigationItem2 = ViewBindings.findChildViewById(view, R.id.profileNavCashBackHistory);
                                                            if (pgNavigationItem2 != null) {
                                                                // ViewBindings.findChildViewById searches each child
                                                                // of the root and below, never the root itself, so
                                                                // this lookup cannot resolve to the root view. If
                                                                // the view passed to bind is not a ViewGroup, every
                                                                // lookup returns null, so the first one already
                                                                // fails and the message names cashBackBalanceAmount.
                                                                i = R.id.profileNavCashBackItem;
                                                                LinearLayout linearLayout = ViewBindings.findChildViewById(view, R.id.profileNavCashBackItem);
                                                                if (linearLayout != null) {
                                                                    i = R.id.profileNavCashBackOffersItem;
                                                                    PgNavigationItem pgNavigationItem3 = ViewBindings.findChildViewById(view, R.id.profileNavCashBackOffersItem);
                                                                    if (pgNavigationItem3 != null) {
                                                                        // This is the last of the seventeen lookups; only
                                                                        // when it is also non-null does control reach the
                                                                        // constructor.
                                                                        i = R.id.profileNavPromoCardChevron;
                                                                        AppCompatImageView appCompatImageView4 = ViewBindings.findChildViewById(view, R.id.profileNavPromoCardChevron);
                                                                        if (appCompatImageView4 != null) {
                                                                            // The root is cast to LinearLayout only after all
                                                                            // seventeen children are found.
                                                                            return new ProfileNavCashBackFragmentBinding((LinearLayout) view, translationTextView, appCompatImageView, constraintLayout, translationTextView2, translationTextView3, underlineTextView, translationTextView4, constraintLayout2, pgNavigationItem, appCompatImageView2, appCompatImageView3, translationTextView5, translationTextView6, pgNavigationItem2, linearLayout, pgNavigationItem3, appCompatImageView4);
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
                    }
                }
            }
        }
        // Reached whenever any lookup returns null. getResourceName turns the numeric ID in i into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
