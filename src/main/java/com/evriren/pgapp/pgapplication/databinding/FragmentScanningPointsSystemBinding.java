/*
 * Binds the points system scanning layout to typed fields: two WebViews, a RecyclerView, a
 * NestedScrollView, an inner ConstraintLayout and several images. bind checks ten required
 * children one after another through nested ifs. The first null skips every remaining level and
 * falls through to the throw, with id still set to that view's id. Only when all ten are found
 * does the innermost branch build the binding around the root cast to ConstraintLayout. getRoot
 * returns that root, which is a different object from the rootContainer field.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class FragmentScanningPointsSystemBinding implements ViewBinding {
    public final AppCompatImageView bottomContentImage;

    public final AppCompatImageView closeImage;

    public final WebView pointsSystemBottomWebView;

    public final WebView pointsSystemTopWebView;

    /**
     * Found by id among the root's children, so it is a separate layout nested inside the root,
     * not the root itself as in the preselector binding.
     */
    public final ConstraintLayout rootContainer;

    private final ConstraintLayout rootView;

    public final NestedScrollView scrollView;

    public final RecyclerView sizePointsRecyclerView;

    public final TranslationTextView titleText;

    public final AppCompatImageView topContentImage;

    public final AppCompatImageView wavesImage;

    /**
     * Parameters are matched by position only. The first ConstraintLayout is the root and the
     * second is rootContainer. The first two image views are bottomContentImage and closeImage,
     * the first WebView is the bottom one, and the last two image views are topContentImage and
     * wavesImage.
     */
    private FragmentScanningPointsSystemBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, WebView webView, WebView webView2, ConstraintLayout constraintLayout2, NestedScrollView nestedScrollView, RecyclerView recyclerView, TranslationTextView translationTextView, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4) {
        this.rootView = constraintLayout;
        this.bottomContentImage = appCompatImageView;
        this.closeImage = appCompatImageView2;
        this.pointsSystemBottomWebView = webView;
        this.pointsSystemTopWebView = webView2;
        this.rootContainer = constraintLayout2;
        this.scrollView = nestedScrollView;
        this.sizePointsRecyclerView = recyclerView;
        this.titleText = translationTextView;
        this.topContentImage = appCompatImageView3;
        this.wavesImage = appCompatImageView4;
    }

    /**
     * Each nested if guards the next lookup, so the throw is reached only after a failed lookup;
     * for example, if closeImage is absent, id holds R.id.closeImage when control leaves the
     * branches.
     */
    public static FragmentScanningPointsSystemBinding bind(View view) {
        int id = R.id.bottomContentImage;
        AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            id = R.id.closeImage;
            AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(view, id);
            if (appCompatImageView2 != null) {
                id = R.id.pointsSystemBottomWebView;
                WebView webView = ViewBindings.findChildViewById(view, id);
                if (webView != null) {
                    id = R.id.pointsSystemTopWebView;
                    WebView webView2 = ViewBindings.findChildViewById(view, id);
                    if (webView2 != null) {
                        id = R.id.rootContainer;
                        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, id);
                        if (constraintLayout != null) {
                            // This id comes from com.pg.daos.R rather than the app's R, and the
                            // view under it must be a NestedScrollView for the cast at this
                            // assignment to succeed.
                            id = com.pg.daos.R.id.scrollView;
                            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(view, id);
                            if (nestedScrollView != null) {
                                id = R.id.sizePointsRecyclerView;
                                RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                                if (recyclerView != null) {
                                    id = R.id.titleText;
                                    TranslationTextView translationTextView = ViewBindings.findChildViewById(view, id);
                                    if (translationTextView != null) {
                                        id = R.id.topContentImage;
                                        AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(view, id);
                                        if (appCompatImageView3 != null) {
                                            id = R.id.wavesImage;
                                            AppCompatImageView appCompatImageView4 = ViewBindings.findChildViewById(view, id);
                                            if (appCompatImageView4 != null) {
                                                // The root cast happens only after all ten lookups
                                                // succeed; a root of another type throws
                                                // ClassCastException here.
                                                return new FragmentScanningPointsSystemBinding((ConstraintLayout) view, appCompatImageView, appCompatImageView2, webView, webView2, constraintLayout, nestedScrollView, recyclerView, translationTextView, appCompatImageView3, appCompatImageView4);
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
