/*
 * Keeps typed references to the children of a LinearLayout root: a content container, a header
 * wrapped in its own binding, an image, a button and three text views. bind checks each id in turn
 * through nested ifs and builds the object only when every lookup succeeds. Any miss, at any
 * depth, falls through to a single throw. That throw uses i, which still holds the id that was
 * being looked up when the chain stopped.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.HtmlTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class FragmentCashBackOfferDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout cashBackContentView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ScreenHeader2Binding headerBinding;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final HtmlTextView offerContentTextView;

    /**
     * The same LinearLayout is also stored in contentLayout, because bind passes the root for both
     * parameters.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TranslationButton scanButton;

    @NonNull
    public final TranslationTextView subtitleTextView;

    @NonNull
    public final HtmlTextView titleTextView;

    /**
     * Fields are filled by argument position, so bind must pass views in exactly this order.
     * htmlTextView becomes offerContentTextView and htmlTextView2 becomes titleTextView. Swapping
     * the two HtmlTextView arguments would still compile but would wire each field to the other
     * view.
     */
    private FragmentCashBackOfferDetailBinding(@NonNull LinearLayout linearLayout, @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout2, @NonNull ScreenHeader2Binding screenHeader2Binding, @NonNull AppCompatImageView appCompatImageView, @NonNull TranslationButton translationButton, @NonNull HtmlTextView htmlTextView, @NonNull TranslationTextView translationTextView, @NonNull HtmlTextView htmlTextView2) {
        this.rootView = linearLayout;
        this.cashBackContentView = constraintLayout;
        this.contentLayout = linearLayout2;
        this.headerBinding = screenHeader2Binding;
        this.image = appCompatImageView;
        this.scanButton = translationButton;
        this.offerContentTextView = htmlTextView;
        this.subtitleTextView = translationTextView;
        this.titleTextView = htmlTextView2;
    }

    @NonNull
    public static FragmentCashBackOfferDetailBinding bind(@NonNull View view) {
        // i always records the id currently being searched. Each nested if runs only after the
        // previous lookup succeeded. So if, for example, tvSubtitle is absent, i equals
        // R.id.tvSubtitle when control reaches the throw.
        int i = R.id.cashBackContentView;
        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, i);
        if (constraintLayout != null) {
            // The root is cast here, after cashBackContentView is found but before the header
            // lookup. A root that is not a LinearLayout throws ClassCastException instead of the
            // missing-view error.
            LinearLayout linearLayout = (LinearLayout) view;
            i = R.id.headerView;
            View headerView = ViewBindings.findChildViewById(view, i);
            if (headerView != null) {
                // The header is bound only after its view is known to be non-null, and the result
                // is kept in place of the raw view.
                ScreenHeader2Binding bind = ScreenHeader2Binding.bind(headerView);
                // Unlike the other lookups, this id comes from a different R class, so the image
                // must carry that resource set's id.
                i = com.pg.daos.R.id.image;
                AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, i);
                if (appCompatImageView != null) {
                    i = R.id.scanButton;
                    TranslationButton translationButton = ViewBindings.findChildViewById(view, i);
                    if (translationButton != null) {
                        i = R.id.tvOfferContent;
                        HtmlTextView htmlTextView = ViewBindings.findChildViewById(view, i);
                        if (htmlTextView != null) {
                            i = R.id.tvSubtitle;
                            TranslationTextView translationTextView = ViewBindings.findChildViewById(view, i);
                            if (translationTextView != null) {
                                i = R.id.tvTitle;
                                HtmlTextView htmlTextView2 = ViewBindings.findChildViewById(view, i);
                                if (htmlTextView2 != null) {
                                    return new FragmentCashBackOfferDetailBinding(linearLayout, constraintLayout, linearLayout, bind, appCompatImageView, translationButton, htmlTextView, translationTextView, htmlTextView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns i into the full
        // package-qualified resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
