/*
 * Holds typed references to a provider list item: a WebView for the content, a translated text
 * view for the provider and an image view for its logo. Only bind is offered, so the view must
 * already exist; bind looks up the three children in order and throws on the first one that is
 * absent, otherwise wrapping them with the root cast to ConstraintLayout.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class ProviderListItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final WebView listContent;
    public final TranslationTextView listContentProvider;
    public final AppCompatImageView listContentProviderLogo;


    private ProviderListItemBinding(ConstraintLayout constraintLayout, WebView webView, TranslationTextView translationTextView, AppCompatImageView appCompatImageView) {
        this.rootView = constraintLayout;
        this.listContent = webView;
        this.listContentProvider = translationTextView;
        this.listContentProviderLogo = appCompatImageView;
    }


    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ProviderListItemBinding bind(View view) {
        // Each lookup reassigns i before searching, so when, for example, listContent and
        // listContentProvider are present but the logo is not, the thrown message names
        // listContentProviderLogo.
        int i = R.id.listContent;
        WebView webView = ViewBindings.findChildViewById(view, R.id.listContent);
        if (webView != null) {
            i = R.id.listContentProvider;
            TranslationTextView translationTextView = ViewBindings.findChildViewById(view, R.id.listContentProvider);
            if (translationTextView != null) {
                i = R.id.listContentProviderLogo;
                AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, R.id.listContentProviderLogo);
                if (appCompatImageView != null) {
                    // The cast to ConstraintLayout happens only after all three children are
                    // found, so a root of another type throws ClassCastException rather than the
                    // missing-view exception.
                    return new ProviderListItemBinding((ConstraintLayout) view, webView, translationTextView, appCompatImageView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
