/*
 * Gives typed access to the views of the quiz outcome screen: the close button, the two action
 * buttons, the outcome image, the two outcome texts and the wave image. inflate builds the
 * fragment_quiz_outcome tree and hands its root to bind. bind resolves all seven children and
 * either returns a complete instance or throws. Every field is final and set only by the private
 * constructor, so an instance never changes after bind returns it.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class FragmentQuizOutcomeBinding implements ViewBinding {
    /**
     * Kept as the exact root class so getRoot returns a LinearLayoutCompat with no cast at the
     * call site; bind casts the given view to this class, so a root of any other class fails there
     * with a ClassCastException.
     */
    private final LinearLayoutCompat rootView;

    public final ImageView btnClose;

    public final TranslationButton btnPrimary;

    public final TranslationButton btnSecondary;

    public final ImageView imgQuizOutcome;

    public final TranslationTextView txtOutcome;

    public final TranslationTextView txtQuizOutcomeDetails;

    public final ImageView wave;

    private FragmentQuizOutcomeBinding(LinearLayoutCompat rootView, ImageView btnClose,
            TranslationButton btnPrimary, TranslationButton btnSecondary,
            ImageView imgQuizOutcome, TranslationTextView txtOutcome,
            TranslationTextView txtQuizOutcomeDetails, ImageView wave) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
        this.imgQuizOutcome = imgQuizOutcome;
        this.txtOutcome = txtOutcome;
        this.txtQuizOutcomeDetails = txtQuizOutcomeDetails;
        this.wave = wave;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Returns only when all seven children are found. A child found under an id but with another
     * class fails with a ClassCastException at its assignment, because findChildViewById's generic
     * result is cast to the declared type.
     */
    public static FragmentQuizOutcomeBinding bind(View rootView) {
        int id;
        // id is overwritten before each lookup, so after a break it still holds the id that was
        // not found. For example, if btnClose and btnPrimary resolve but btnSecondary does not,
        // the exception names btnSecondary and the remaining four lookups never run.
        missingId: {
            id = R.id.btnClose;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnPrimary;
            TranslationButton btnPrimary = ViewBindings.findChildViewById(rootView, id);
            if (btnPrimary == null) {
                break missingId;
            }

            id = R.id.btnSecondary;
            TranslationButton btnSecondary = ViewBindings.findChildViewById(rootView, id);
            if (btnSecondary == null) {
                break missingId;
            }

            id = R.id.imgQuizOutcome;
            ImageView imgQuizOutcome = ViewBindings.findChildViewById(rootView, id);
            if (imgQuizOutcome == null) {
                break missingId;
            }

            id = R.id.txtOutcome;
            TranslationTextView txtOutcome = ViewBindings.findChildViewById(rootView, id);
            if (txtOutcome == null) {
                break missingId;
            }

            id = R.id.txtQuizOutcomeDetails;
            TranslationTextView txtQuizOutcomeDetails = ViewBindings.findChildViewById(rootView, id);
            if (txtQuizOutcomeDetails == null) {
                break missingId;
            }

            id = R.id.wave;
            ImageView wave = ViewBindings.findChildViewById(rootView, id);
            if (wave == null) {
                break missingId;
            }

            return new FragmentQuizOutcomeBinding((LinearLayoutCompat) rootView, btnClose, btnPrimary,
                    btnSecondary, imgQuizOutcome, txtOutcome, txtQuizOutcomeDetails, wave);
        }
        // getResourceName turns the numeric id into its package:type/name form so the message
        // names the view instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentQuizOutcomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params suited to parent without
        // attaching the view. Attaching is then done here only on request. With attachToParent
        // true, parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_quiz_outcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
