/*
 * Wraps the state list row layout, a LinearLayout root holding one required TextView. inflate
 * creates the row unattached, adds it to the parent when asked, and then calls bind. bind looks up
 * stateTextView and throws NullPointerException with that id's resource name if it is absent.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pg.clubpampers.android.pl.R;

public final class StateListAdapterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView stateTextView;

    private StateListAdapterBinding(@NonNull LinearLayout rootView, @NonNull TextView stateTextView) {
        this.rootView = rootView;
        this.stateTextView = stateTextView;
    }

    public static @NonNull StateListAdapterBinding bind(@NonNull View rootView) {
        TextView stateTextView = ViewBindings.findChildViewById(rootView, R.id.stateTextView);
        if (stateTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.stateTextView)));
        }

        // The root is cast without a check, so a root of another type throws ClassCastException.
        return new StateListAdapterBinding((LinearLayout) rootView, stateTextView);
    }

    public static @NonNull StateListAdapterBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the row itself rather than the parent. Attaching happens
        // below, only on request.
        View root = inflater.inflate(R.layout.state_list_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }
}
