/*
 * Holds the single required TranslationButton of a LinearLayoutCompat root. bind looks it up,
 * throws naming its id when it is absent, and otherwise builds the object around the cast root.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.pg.clubpampers.android.pl.R;

public final class FragmentDstBabySelectorDefaultBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TranslationButton addBabyButton;

    private FragmentDstBabySelectorDefaultBinding(@NonNull LinearLayoutCompat rootView, @NonNull TranslationButton addBabyButton) {
        this.rootView = rootView;
        this.addBabyButton = addBabyButton;
    }

    public static @NonNull FragmentDstBabySelectorDefaultBinding bind(@NonNull View rootView) {
        // With only one lookup there is no labelled block or id variable; the constant is used
        // directly both for the lookup and for the error message.
        TranslationButton addBabyButton = ViewBindings.findChildViewById(rootView, R.id.addBabyButton);
        if (addBabyButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.addBabyButton)));
        }

        // A root that is not a LinearLayoutCompat fails this cast with ClassCastException.
        return new FragmentDstBabySelectorDefaultBinding((LinearLayoutCompat) rootView, addBabyButton);
    }

    @Override
    public @NonNull LinearLayoutCompat getRoot() {
        return rootView;
    }
}
