/*
 * Binds a layout whose root is itself a single AppCompatTextView, so the same view serves both as
 * the binding's root and as its text field. inflate creates the view and passes it to bind, which
 * only casts it.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pg.clubpampers.android.pl.R;

public final class MemberBenefitsInformationItemBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView text;

    @NonNull
    private final AppCompatTextView rootView;

    private MemberBenefitsInformationItemBinding(AppCompatTextView rootView, AppCompatTextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }
    /**
     * Inflates with attachToRoot false, so parent supplies the layout params but the view is not
     * yet added. It is added through addView only when attachToParent is true, and is then wrapped
     * by bind.
     */
    @NonNull public static MemberBenefitsInformationItemBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.member_benefits_information_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull public static MemberBenefitsInformationItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is needed because the root is the text view, so one object fills both
        // fields. A root of any other type fails this cast with ClassCastException.
        AppCompatTextView text = (AppCompatTextView) rootView;

        return new MemberBenefitsInformationItemBinding((AppCompatTextView) rootView, text);
    }
}
