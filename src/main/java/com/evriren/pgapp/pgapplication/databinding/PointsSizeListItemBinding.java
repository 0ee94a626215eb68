/*
 * Wraps the views of the points_size_list_item layout in typed fields, so callers reach its two
 * text views without repeated id lookups. inflate builds the view tree and hands it to bind, which
 * finds each child by id in a fixed order and constructs the binding only once both are found.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pg.clubpampers.android.pl.R;

public final class PointsSizeListItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView packageTextView;
    public final TextView pointsTextView;


    private PointsSizeListItemBinding(LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.packageTextView = textView;
        this.pointsTextView = textView2;
    }


    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * When z is true the inflated view is added to viewGroup afterwards, so a null parent is only
     * allowed with z false; the parent is still passed to inflate with false so its layout
     * parameters apply without attaching the view twice.
     */
    public static PointsSizeListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.points_size_list_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static PointsSizeListItemBinding bind(View view) {
        // i holds the id currently being sought, so the exception below names the first missing
        // view; e.g. if packageTextView is found but pointsTextView is not, the message carries
        // the pointsTextView resource name.
        int i = R.id.packageTextView;
        TextView textView = ViewBindings.findChildViewById(view, R.id.packageTextView);
        if (textView != null) {
            i = R.id.pointsTextView;
            TextView textView2 = ViewBindings.findChildViewById(view, R.id.pointsTextView);
            if (textView2 != null) {
                // The root itself is cast to LinearLayout, so a layout whose root is another type
                // fails here with a ClassCastException.
                return new PointsSizeListItemBinding((LinearLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
