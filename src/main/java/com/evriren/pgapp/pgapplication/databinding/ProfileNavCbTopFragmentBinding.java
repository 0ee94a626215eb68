/*
 * Wraps an inflated layout whose root is a LinearLayout and gives typed access to its settings
 * button and user-name text view. Callers get an instance only through bind, which looks up both
 * children by id and throws if either is absent, so every public field is non-null once the
 * binding exists.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.pg.clubpampers.android.pl.R;

public final class ProfileNavCbTopFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TranslationButton profileSettingsButton;

    @NonNull
    public final TextView profileUserNameTextView;

    private ProfileNavCbTopFragmentBinding(@NonNull LinearLayout linearLayout, @NonNull TranslationButton translationButton, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.profileSettingsButton = translationButton;
        this.profileUserNameTextView = textView;
    }

    @NonNull
    public static ProfileNavCbTopFragmentBinding bind(@NonNull View view) {
        // i holds the id of the view being looked up, so a failed lookup reports the first missing
        // view; if the button is absent, the text view is never checked and the message names
        // profileSettingsButton.
        int i = R.id.profileSettingsButton;
        TranslationButton translationButton = ViewBindings.findChildViewById(view, i);
        if (translationButton != null) {
            i = R.id.profileUserNameTextView;
            TextView textView = ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                // The cast throws ClassCastException if the view passed in is not a LinearLayout.
                return new ProfileNavCbTopFragmentBinding((LinearLayout) view, translationButton, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
