/*
 * Turns an inflated product screen, whose root is a ConstraintLayout, into one object holding
 * typed references to its eight required children. bind checks each child through nested null
 * checks and builds the binding only when all eight are present; otherwise it throws a
 * NullPointerException naming the missing id. getRoot then returns the same view that bind
 * received. There is no inflate method, so bind must be given a view that has already been
 * inflated.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.FlowLayout;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

public final class ProductFragmentBinding implements ViewBinding {

    @NonNull
    public final FlowLayout chipContainer;
    @NonNull
    public final AppCompatImageButton infoIconButton;
    @NonNull
    public final AppCompatImageView productImage;
    @NonNull
    public final RelativeLayout productImageHolder;
    @NonNull
    public final UnderlineTextView recommendedProductName;
    @NonNull
    public final TranslationTextView recommendedSizeText;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final LinearLayout sizeLayout;
    /**
     * Declared after the child fields but passed as the constructor's first argument, under the
     * parameter name constraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Arguments must keep this order. Each child has a distinct type here, so a swap fails to
     * compile.
     */
    private ProductFragmentBinding(
        @NonNull ConstraintLayout constraintLayout,
        @NonNull FlowLayout chipContainer,
        @NonNull AppCompatImageButton infoIconButton,
        @NonNull AppCompatImageView productImage,
        @NonNull RelativeLayout productImageHolder,
        @NonNull UnderlineTextView recommendedProductName,
        @NonNull TranslationTextView recommendedSizeText,
        @NonNull ScrollView scrollView,
        @NonNull LinearLayout sizeLayout
    ) {
        // This is the view that bind cast, so getRoot returns the caller's own view object.
        this.rootView = constraintLayout;
        this.chipContainer = chipContainer;
        this.infoIconButton = infoIconButton;
        this.productImage = productImage;
        this.productImageHolder = productImageHolder;
        this.recommendedProductName = recommendedProductName;
        this.recommendedSizeText = recommendedSizeText;
        this.scrollView = scrollView;
        this.sizeLayout = sizeLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up each child in a fixed order and stops at the first one missing. id is set before
     * each lookup, so the exception names the view that was not found.
     */
    @NonNull
    public static ProductFragmentBinding bind(@NonNull View view) {
        // Java sees id as definitely assigned at the throw, because the first lookup always sets
        // it before any branch can fall through.
        int id;
        // Ids such as chip_container, recommended_product_name and recommended_sizeText differ
        // from their field names. Search the layout by the id used here.
        id = R.id.chip_container;
        // findChildViewById returns a generic type, so a view with the right id but another class
        // fails here with ClassCastException instead of the missing-view error.
        FlowLayout chipContainer = ViewBindings.findChildViewById(view, id);
        // Nested ifs replace the labeled block used in the other bindings. Failing at any depth
        // skips the remaining lookups and falls through to the throw. For example, if productImage
        // is absent, id is still R.id.productImage there, and later views such as sizeLayout are
        // never looked up.
        if (chipContainer != null) {
            id = R.id.infoIconButton;
            AppCompatImageButton infoIconButton = ViewBindings.findChildViewById(view, id);
            if (infoIconButton != null) {
                id = R.id.productImage;
                AppCompatImageView productImage = ViewBindings.findChildViewById(view, id);
                if (productImage != null) {
                    id = R.id.productImageHolder;
                    RelativeLayout productImageHolder = ViewBindings.findChildViewById(view, id);
                    if (productImageHolder != null) {
                        id = R.id.recommended_product_name;
                        UnderlineTextView recommendedProductName = ViewBindings.findChildViewById(view, id);
                        if (recommendedProductName != null) {
                            id = R.id.recommended_sizeText;
                            TranslationTextView recommendedSizeText = ViewBindings.findChildViewById(view, id);
                            // From here on, a missing scrollView is reported under the daos
                            // module's resource name, since id then holds that module's constant.
                            if (recommendedSizeText != null) {
                                // This id comes from com.pg.daos.R, not the app's R, so the
                                // ScrollView is matched by that constant.
                                id = com.pg.daos.R.id.scrollView;
                                ScrollView scrollView = ViewBindings.findChildViewById(view, id);
                                if (scrollView != null) {
                                    id = R.id.sizeLayout;
                                    LinearLayout sizeLayout = ViewBindings.findChildViewById(view, id);
                                    // sizeLayout is the last check; reaching the return means all
                                    // eight children were found and none of the fields can be
                                    // null.
                                    if (sizeLayout != null) {
                                        // The root cast throws ClassCastException if the layout
                                        // root is not a ConstraintLayout.
                                        return new ProductFragmentBinding(
                                            (ConstraintLayout) view,
                                            chipContainer,
                                            infoIconButton,
                                            productImage,
                                            productImageHolder,
                                            recommendedProductName,
                                            recommendedSizeText,
                                            scrollView,
                                            sizeLayout
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into its package:type/entry form, so the message reads
        // as a resource name rather than a raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
