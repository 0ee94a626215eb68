/*
 * Exposes the thirteen child views of the quiz intro dialog layout as public final fields: six
 * image views, a close button, a play button and five translated text views. inflate creates the
 * tree from quiz_intro_dialog_layout and passes it to bind. bind checks every required id in a
 * fixed sequence, and the private constructor runs only once all of them are non-null, so a
 * constructed binding never holds a null field.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

/**
 * Instances are created only through bind, since the constructor is private; each field is
 * assigned once and is final.
 */
public final class QuizIntroDialogLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView bg;
    public final ImageButton close;
    public final ImageView ivAdd;
    public final ImageView ivEarnPoint;
    public final ImageView ivEqual;
    public final ImageView ivPlay;
    public final ImageView ivQuiz;
    public final TranslationButton play;
    public final TranslationTextView tvDescription;
    public final TranslationTextView tvEarnPoints;
    public final TranslationTextView tvPlay;
    public final TranslationTextView tvQuiz;
    public final TranslationTextView tvReadyHeading;


    /**
     * Arguments are positional: the five TranslationTextViews map in order to tvDescription,
     * tvEarnPoints, tvPlay, tvQuiz and tvReadyHeading, and the five trailing ImageViews likewise,
     * so reordering parameters here or at the call in bind would silently swap views of the same
     * type.
     */
    private QuizIntroDialogLayoutBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageButton imageButton, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, TranslationButton translationButton, TranslationTextView translationTextView, TranslationTextView translationTextView2, TranslationTextView translationTextView3, TranslationTextView translationTextView4, TranslationTextView translationTextView5) {
        this.rootView = constraintLayout;
        this.bg = imageView;
        this.close = imageButton;
        this.ivAdd = imageView2;
        this.ivEarnPoint = imageView3;
        this.ivEqual = imageView4;
        this.ivPlay = imageView5;
        this.ivQuiz = imageView6;
        this.play = translationButton;
        this.tvDescription = translationTextView;
        this.tvEarnPoints = translationTextView2;
        this.tvPlay = translationTextView3;
        this.tvQuiz = translationTextView4;
        this.tvReadyHeading = translationTextView5;
    }


    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Attaching is done by addView after inflation rather than through inflate's own attach flag,
     * so bind always receives the inflated layout root rather than the parent; with z false,
     * viewGroup may be null.
     */
    public static QuizIntroDialogLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.quiz_intro_dialog_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static QuizIntroDialogLayoutBinding bind(View view) {
        // i is reassigned before each of the thirteen lookups and never after a success, so on
        // failure it names the id being searched; e.g. if bg through play are all present but
        // tv_description is absent, the message is built from the tv_description resource name.
        int i = R.id.bg;
        // findChildViewById searches the children of view and returns null when the id is absent,
        // which drives the nested checks below.
        ImageView imageView = ViewBindings.findChildViewById(view, R.id.bg);
        if (imageView != null) {
            i = R.id.close;
            ImageButton imageButton = ViewBindings.findChildViewById(view, R.id.close);
            if (imageButton != null) {
                i = R.id.iv_add;
                ImageView imageView2 = ViewBindings.findChildViewById(view, R.id.iv_add);
                if (imageView2 != null) {
                    i = R.id.iv_earn_point;
                    ImageView imageView3 = ViewBindings.findChildViewById(view, R.id.iv_earn_point);
                    if (imageView3 != null) {
                        i = R.id.iv_equal;
                        ImageView imageView4 = ViewBindings.findChildViewById(view, R.id.iv_equal);
                        if (imageView4 != null) {
                            i = R.id.iv_play;
                            ImageView imageView5 = ViewBindings.findChildViewById(view, R.id.iv_play);
                            if (imageView5 != null) {
                                i = R.id.iv_quiz;
                                ImageView imageView6 = ViewBindings.findChildViewById(view, R.id.iv_quiz);
                                if (imageView6 != null) {
                                    i = R.id.play;
                                    // The result is assigned straight to TranslationButton, so an
                                    // element of another class under this id fails at this
                                    // assignment with a ClassCastException instead of reaching the
                                    // missing-view message.
                                    TranslationButton translationButton = ViewBindings.findChildViewById(view, R.id.play);
                                    if (translationButton != null) {
                                        i = R.id.tv_description;
                                        TranslationTextView translationTextView = ViewBindings.findChildViewById(view, R.id.tv_description);
                                        if (translationTextView != null) {
                                            i = R.id.tv_earn_points;
                                            TranslationTextView translationTextView2 = ViewBindings.findChildViewById(view, R.id.tv_earn_points);
                                            if (translationTextView2 != null) {
                                                i = R.id.tv_play;
                                                TranslationTextView translationTextView3 = ViewBindings.findChildViewById(view, R.id.tv_play);
                                                if (translationTextView3 != null) {
                                                    i = R.id.tv_quiz;
                                                    TranslationTextView translationTextView4 = ViewBindings.findChildViewById(view, R.id.tv_quiz);
                                                    if (translationTextView4 != null) {
                                                        i = R.id.tv_ready_heading;
                                                        TranslationTextView translationTextView5 = ViewBindings.findChildViewById(view, R.id.tv_ready_heading);
                                                        if (translationTextView5 != null) {
                                                            // The root view is cast to ConstraintLayout only
                                                            // here, after every child is found, so a root of
                                                            // another type throws ClassCastException rather than
                                                            // the missing-view exception.
                                                            return new QuizIntroDialogLayoutBinding((ConstraintLayout) view, imageView, imageButton, imageView2, imageView3, imageView4, imageView5, imageView6, translationButton, translationTextView, translationTextView2, translationTextView3, translationTextView4, translationTextView5);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id held
        // in i into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
