/*
 * Binds one list-item layout whose root is a ConstraintLayout containing a divider, two icons and
 * a title. inflate builds the view from its layout resource, optionally adds it to a parent, and
 * delegates to bind. bind resolves the children in order and either constructs the binding or
 * throws, naming the first missing child.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pg.clubpampers.android.pl.R;

public final class ParentingHubWhatsInsideItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View divider;
    public final ImageView whatsInsideListItemIcon;
    /**
     * This field is not found by ID. bind fills it with the root itself, so it is the same object
     * that getRoot returns.
     */
    public final ConstraintLayout whatsInsideListItemItem;
    public final ImageView whatsInsideListItemRightIcon;
    public final TextView whatsInsideListItemTitle;

    private ParentingHubWhatsInsideItemBinding(ConstraintLayout constraintLayout, View view, ImageView imageView, ImageView imageView2, ConstraintLayout constraintLayout2, TextView textView) {
        this.rootView = constraintLayout;
        this.divider = view;
        this.whatsInsideListItemIcon = imageView;
        this.whatsInsideListItemRightIcon = imageView2;
        this.whatsInsideListItemItem = constraintLayout2;
        this.whatsInsideListItemTitle = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ParentingHubWhatsInsideItemBinding bind(View view) {
        int i = R.id.divider;
        // divider is looked up as a plain View, so any view type carrying that ID satisfies the
        // check.
        View findViewById = ViewBindings.findChildViewById(view, R.id.divider);
        if (findViewById != null) {
            i = R.id.whatsInsideListItemIcon;
            ImageView imageView = ViewBindings.findChildViewById(view, R.id.whatsInsideListItemIcon);
            if (imageView != null) {
                i = R.id.whatsInsideListItemRightIcon;
                ImageView imageView2 = ViewBindings.findChildViewById(view, R.id.whatsInsideListItemRightIcon);
                if (imageView2 != null) {
                    // The root is cast only after both icons are found. A root of another type
                    // throws ClassCastException instead of the missing-view exception.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    i = R.id.whatsInsideListItemTitle;
                    TextView textView = ViewBindings.findChildViewById(view, R.id.whatsInsideListItemTitle);
                    if (textView != null) {
                        // constraintLayout is passed twice, filling both rootView and
                        // whatsInsideListItemItem.
                        return new ParentingHubWhatsInsideItemBinding(constraintLayout, findViewById, imageView, imageView2, constraintLayout, textView);
                    }
                }
            }
        }
        // i holds the ID of the lookup that returned null, so the message names the first missing
        // child in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ParentingHubWhatsInsideItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the parent only supplies layout parameters. Attaching is done
        // below when z is true, which requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.parenting_hub_whats_inside_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
