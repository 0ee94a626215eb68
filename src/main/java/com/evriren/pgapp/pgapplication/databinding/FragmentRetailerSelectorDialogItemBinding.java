/*
 * Binds a list-item layout whose root is itself the only bound view, a single TextView. inflate
 * creates the layout and passes it to bind. bind casts the root and stores it as both the root and
 * item, so the two fields always refer to the same object.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pg.clubpampers.android.pl.R;

public final class FragmentRetailerSelectorDialogItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView item;

    private FragmentRetailerSelectorDialogItemBinding(@NonNull TextView rootView,
                                              @NonNull TextView item) {
        this.rootView = rootView;
        this.item = item;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRetailerSelectorDialogItemBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached, with parent used only for layout params. When
        // attachToParent is true, parent must be non-null, because it is then added by hand.
        View root = inflater.inflate(R.layout.fragment_retailer_selector_dialog_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRetailerSelectorDialogItemBinding bind(@NonNull View rootView) {
        // The annotation alone does not stop a null at run time. This check fails fast with a
        // message naming the argument, instead of building a binding that holds null views.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // item and rootView are the same object. The root must be a TextView, or this cast
        // throws.
        TextView item = (TextView) rootView;

        // Nothing is looked up by id here, so unlike bindings with child views there is no
        // missing-view error path.
        return new FragmentRetailerSelectorDialogItemBinding((TextView) rootView, item);
    }
}
