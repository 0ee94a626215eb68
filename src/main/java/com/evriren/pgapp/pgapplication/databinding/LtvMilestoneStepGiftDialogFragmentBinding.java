/*
 * Collects the views of a milestone gift dialog layout whose root is a NestedScrollView. It holds
 * three FrameLayout containers, a WebView, a header image, a close icon and three included layouts
 * wrapped in their own bindings. bind walks one nested null check per required child in a fixed
 * order, binding each included layout as soon as its view is found. It builds the instance only
 * when all nine lookups succeed. Any missing child ends at a single throw naming its id, and
 * getRoot returns the scroll view passed in.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.api.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class LtvMilestoneStepGiftDialogFragmentBinding implements ViewBinding {
    /**
     * The scroll view given to bind; unlike the other fields it is private and reached through
     * getRoot.
     */
    private final NestedScrollView rootView;
    public final FrameLayout contentContainer;
    public final WebView contentWebView;
    /**
     * footerBooster, footerGift and giftContentContainer hold bindings built from included views
     * by ScanByBinding, ScanNowCtaBinding and TitleDescriptionLinkBinding, not the views
     * themselves.
     */
    public final ScanByBinding footerBooster;
    public final FrameLayout footerContainer;
    public final ScanNowCtaBinding footerGift;
    public final TitleDescriptionLinkBinding giftContentContainer;
    public final FrameLayout headerContainer;
    public final ShapeableImageView headerImage;
    public final AppCompatImageView ivClose;


    /**
     * Parameters follow field declaration order. The three FrameLayouts share a type, so swapping
     * them would compile but mislabel the containers.
     */
    private LtvMilestoneStepGiftDialogFragmentBinding(NestedScrollView nestedScrollView, FrameLayout frameLayout, WebView webView, ScanByBinding scanByBinding, FrameLayout frameLayout2, ScanNowCtaBinding scanNowCtaBinding, TitleDescriptionLinkBinding titleDescriptionLinkBinding, FrameLayout frameLayout3, ShapeableImageView shapeableImageView, AppCompatImageView appCompatImageView) {
        this.rootView = nestedScrollView;
        this.contentContainer = frameLayout;
        this.contentWebView = webView;
        this.footerBooster = scanByBinding;
        this.footerContainer = frameLayout2;
        this.footerGift = scanNowCtaBinding;
        this.giftContentContainer = titleDescriptionLinkBinding;
        this.headerContainer = frameLayout3;
        this.headerImage = shapeableImageView;
        this.ivClose = appCompatImageView;
    }


    @Override
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    public static LtvMilestoneStepGiftDialogFragmentBinding bind(View view) {
        // This ID comes from the R class imported from com.evriren.pgapp.api. Every later ID
        // is spelled out from com.pg.clubpampers.android.pl.R, and getResourceName resolves either
        // one at the end.
        int i = R.id.contentContainer;
        FrameLayout frameLayout = ViewBindings.findChildViewById(view, R.id.contentContainer);
        if (frameLayout != null) {
            // i is updated before each lookup with the same id that lookup uses, so a failing
            // check leaves i naming that view. A missing headerImage, for instance, leaves i equal
            // to its id.
            i = com.pg.clubpampers.android.pl.R.id.contentWebView;
            WebView webView = ViewBindings.findChildViewById(view, com.pg.clubpampers.android.pl.R.id.contentWebView);
            if (webView != null) {
                i = com.pg.clubpampers.android.pl.R.id.footerBooster;
                View footerBoosterView = ViewBindings.findChildViewById(view, com.pg.clubpampers.android.pl.R.id.footerBooster);
                if (footerBoosterView != null) {
                    // Bound right after its view is found and before footerContainer is checked,
                    // so any exception from ScanByBinding.bind surfaces ahead of a later
                    // missing-view error.
                    ScanByBinding footerBoosterBinding = ScanByBinding.bind(footerBoosterView);
                    i = com.pg.clubpampers.android.pl.R.id.footerContainer;
                    FrameLayout frameLayout2 = ViewBindings.findChildViewById(view, com.pg.clubpampers.android.pl.R.id.footerContainer);
                    if (frameLayout2 != null) {
                        i = com.pg.clubpampers.android.pl.R.id.footerGift;
                        View footerGiftView = ViewBindings.findChildViewById(view, com.pg.clubpampers.android.pl.R.id.footerGift);
                        if (footerGiftView != null) {
                            ScanNowCtaBinding footerGiftBinding = ScanNowCtaBinding.bind(footerGiftView);
                            i = com.pg.clubpampers.android.pl.R.id.giftContentContainer;
                            View giftContentView = ViewBindings.findChildViewById(view, com.pg.clubpampers.android.pl.R.id.giftContentContainer);
                            if (giftContentView != null) {
                                TitleDescriptionLinkBinding giftContentBinding = TitleDescriptionLinkBinding.bind(giftContentView);
                                i = com.pg.clubpampers.android.pl.R.id.headerContainer;
                                FrameLayout frameLayout3 = ViewBindings.findChildViewById(view, com.pg.clubpampers.android.pl.R.id.headerContainer);
                                if (frameLayout3 != null) {
                                    i = com.pg.clubpampers.android.pl.R.id.headerImage;
                                    ShapeableImageView shapeableImageView = ViewBindings.findChildViewById(view, com.pg.clubpampers.android.pl.R.id.headerImage);
                                    if (shapeableImageView != null) {
                                        i = com.pg.clubpampers.android.pl.R.id.ivClose;
                                        AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, com.pg.clubpampers.android.pl.R.id.ivClose);
                                        if (appCompatImageView != null) {
                                            // The root is cast only after every child is found; a
                                            // root that is not a NestedScrollView throws
                                            // ClassCastException rather than the missing-view
                                            // message.
                                            return new LtvMilestoneStepGiftDialogFragmentBinding((NestedScrollView) view, frameLayout, webView, footerBoosterBinding, frameLayout2, footerGiftBinding, giftContentBinding, frameLayout3, shapeableImageView, appCompatImageView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever a nested check fails, since success returns above; getResourceName
        // resolves i to the name used in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
