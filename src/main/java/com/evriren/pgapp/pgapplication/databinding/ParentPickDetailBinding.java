/*
 * Binds the views of a parent-pick detail screen whose root is a NestedScrollView. bind resolves
 * eight required views beneath the root by resource id, binds an included quote layout through
 * AffiliateQuoteBinding, and builds a holder of public final fields. Several fields are named
 * differently from their ids: the affiliateTopList ids feed the description, subtitle and title
 * fields, box feeds boxView, and fragmentParentPickDetails feeds pickDetails. The root is stored
 * twice, as the private rootView returned by getRoot and as the public scrollView.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.parentinghub.affiliate.ParentPicksProductContainer;
import com.pg.clubpampers.android.pl.R;

public final class ParentPickDetailBinding implements ViewBinding {
    public final ConstraintLayout boxContainer;
    public final View boxView;
    public final AppCompatTextView descriptionTextView;
    public final AppCompatImageView doodleImage;
    public final AffiliateQuoteBinding pickDetails;
    public final ParentPicksProductContainer productContainer;
    private final NestedScrollView rootView;
    public final AppCompatTextView subTitleTextView;
    public final TextView titleTextView;
    public final NestedScrollView scrollView;

    /**
     * Parameters come in a different order from the field declarations: root, description,
     * subtitle, title, box view, box container, doodle image, quote binding, product container,
     * then the root again as scrollView.
     */
    private ParentPickDetailBinding(NestedScrollView nestedScrollView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, TextView textView, View view, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AffiliateQuoteBinding affiliateQuoteBinding, ParentPicksProductContainer parentPicksProductContainer, NestedScrollView nestedScrollView2) {
        this.rootView = nestedScrollView;
        this.descriptionTextView = appCompatTextView;
        this.subTitleTextView = appCompatTextView2;
        this.titleTextView = textView;
        this.boxView = view;
        this.boxContainer = constraintLayout;
        this.doodleImage = appCompatImageView;
        this.pickDetails = affiliateQuoteBinding;
        this.productContainer = parentPicksProductContainer;
        this.scrollView = nestedScrollView2;
    }

    public static ParentPickDetailBinding bind(View view) {
        // i tracks the id being looked up so the exception below can name whichever view was
        // missing; each nested check sets it just before its lookup.
        int i = R.id.affiliateTopListDescription;
        AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(view, R.id.affiliateTopListDescription);
        if (appCompatTextView != null) {
            i = R.id.affiliateTopListSubTitleTextView;
            AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(view, R.id.affiliateTopListSubTitleTextView);
            if (appCompatTextView2 != null) {
                i = R.id.affiliateTopListTitleTextView;
                TextView textView = ViewBindings.findChildViewById(view, R.id.affiliateTopListTitleTextView);
                if (textView != null) {
                    i = R.id.box;
                    View boxView = ViewBindings.findChildViewById(view, R.id.box);
                    if (boxView != null) {
                        i = R.id.boxContainer;
                        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, R.id.boxContainer);
                        if (constraintLayout != null) {
                            i = R.id.doodleImage;
                            AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, R.id.doodleImage);
                            if (appCompatImageView != null) {
                                i = R.id.fragmentParentPickDetails;
                                // The included layout is fetched as a plain View and only then
                                // handed to AffiliateQuoteBinding.bind, which produces the
                                // pickDetails binding.
                                View detailsView = ViewBindings.findChildViewById(view, R.id.fragmentParentPickDetails);
                                if (detailsView != null) {
                                    AffiliateQuoteBinding bind = AffiliateQuoteBinding.bind(detailsView);
                                    i = R.id.parentPickProductContainer;
                                    ParentPicksProductContainer parentPicksProductContainer = ViewBindings.findChildViewById(view, R.id.parentPickProductContainer);
                                    if (parentPicksProductContainer != null) {
                                        // The root and scrollView both receive this same cast of
                                        // view; a root that is not a NestedScrollView fails here
                                        // with ClassCastException.
                                        NestedScrollView nestedScrollView = (NestedScrollView) view;
                                        return new ParentPickDetailBinding((NestedScrollView) view, appCompatTextView, appCompatTextView2, textView, boxView, constraintLayout, appCompatImageView, bind, parentPicksProductContainer, nestedScrollView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any nested check fails. Because of the nesting, the first missing view in
        // lookup order is the one named: a missing box reports the box id even if later views are
        // also absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Returns the same object as the scrollView field.
     */
    @Override
    public NestedScrollView getRoot() {
        return this.rootView;
    }
}
