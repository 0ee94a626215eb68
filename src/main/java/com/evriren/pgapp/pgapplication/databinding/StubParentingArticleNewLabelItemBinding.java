/*
 * Binds a layout whose ConstraintLayout root holds a title text view and a content badge; bind
 * checks both children and exposes the root under two field names, and inflate creates and
 * optionally attaches the layout before binding it.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class StubParentingArticleNewLabelItemBinding implements ViewBinding {
    /**
     * Refers to the same view as rootLayout: bind passes the cast root for both constructor
     * arguments.
     */
    public final ConstraintLayout container;
    public final TextView explorePromotionalTitle;
    public final TranslationTextView parentingNewContentBadge;
    private final ConstraintLayout rootLayout;

    /**
     * The first and last parameters receive the same object from bind; only the middle two come
     * from ID lookups.
     */
    private StubParentingArticleNewLabelItemBinding(ConstraintLayout constraintLayout, TextView textView, TranslationTextView translationTextView, ConstraintLayout constraintLayout3) {
        this.rootLayout = constraintLayout;
        this.explorePromotionalTitle = textView;
        this.parentingNewContentBadge = translationTextView;
        this.container = constraintLayout3;
    }

    public static StubParentingArticleNewLabelItemBinding bind(View view) {
        int id = R.id.explorePromotionalTitle;
        TextView textView = ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.parentingNewContentBadge;
            TranslationTextView translationTextView = ViewBindings.findChildViewById(view, id);
            if (translationTextView != null) {
                // Cast only after both lookups succeed, so a missing child reports its ID before a
                // wrong root type could be detected.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                return new StubParentingArticleNewLabelItemBinding(constraintLayout, textView, translationTextView, constraintLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static StubParentingArticleNewLabelItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root that bind expects; adding it
        // manually when requested keeps that root.
        View inflate = layoutInflater.inflate(R.layout.stub_parenting_article_new_label_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
