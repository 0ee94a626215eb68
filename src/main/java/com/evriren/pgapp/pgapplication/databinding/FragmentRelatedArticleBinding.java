/*
 * bind looks up four children of the root by id: a RecyclerView of related articles, a
 * ConstraintLayout, a shimmer container and a text view. The variable i is set to each id just
 * before its lookup. When a lookup returns null, control falls out of the nested ifs with i naming
 * that view, and the method throws.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.pg.clubpampers.android.pl.R;

/**
 * Views of the related-articles layout. The root is a LinearLayout; contentLayout is a child found
 * by id, not the root.
 */
public final class FragmentRelatedArticleBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerViewRelatedArticles;
    private final LinearLayout rootView;
    /**
     * Found under the id shimmerViewContainer.
     */
    public final ShimmerFrameLayout shimmer;
    public final TranslationTextView translationTextView;

    /**
     * The frameLayout parameter becomes rootView although it is a LinearLayout; arguments must
     * follow this parameter order, which differs from the field order.
     */
    private FragmentRelatedArticleBinding(LinearLayout frameLayout, RecyclerView recyclerView, ConstraintLayout constraintLayout, ShimmerFrameLayout shimmerFrameLayout, TranslationTextView translationTextView) {
        this.rootView = frameLayout;
        this.recyclerViewRelatedArticles = recyclerView;
        this.rootLayout = constraintLayout;
        this.shimmer = shimmerFrameLayout;
        this.translationTextView = translationTextView;
    }

    public static FragmentRelatedArticleBinding bind(View view) {
        int i = R.id.recyclerViewRelatedArticles;
        // The lookup uses the R.id constant directly rather than i, so i and the constant must
        // name the same id or the error message would name the wrong view.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerViewRelatedArticles);
        if (recyclerView != null) {
            i = R.id.rootLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.rootLayout);
            if (constraintLayout != null) {
                i = R.id.shimmerViewContainer;
                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, R.id.shimmerViewContainer);
                if (shimmerFrameLayout != null) {
                    i = R.id.translationTextView;
                    TranslationTextView translationTextView = (TranslationTextView) ViewBindings.findChildViewById(view, R.id.translationTextView);
                    if (translationTextView != null) {
                        // The root must be a LinearLayout. Any other type throws ClassCastException
                        // here, after all four children are found.
                        return new FragmentRelatedArticleBinding((LinearLayout) view, recyclerView, constraintLayout, shimmerFrameLayout, translationTextView);
                    }
                }
            }
        }
        // For example, a missing shimmer container leaves i at R.id.shimmerViewContainer, and the
        // message names that entry.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
