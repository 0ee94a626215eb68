/*
 * Binds the views of a form for adding a child: header texts, a first-name field, a gender picker,
 * two date pickers, a link, two buttons, and an included layout reached through its own binding.
 * bind walks fifteen required children through nested null checks, entering each level only when
 * the previous view was found, and builds the binding at the innermost level. Any missing view
 * falls through every level to a single throw that reports the id recorded in i. The root is a
 * NestedScrollView, kept private and exposed through getRoot.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.BabyGenderPicker;
import com.evriren.pgapp.pgapplication.ui.common.components.ChildBirthdayPicker;
import com.evriren.pgapp.pgapplication.ui.common.components.EditTextWithValidationField;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

public final class DependentFragmentBinding implements ViewBinding {
    public final TranslationButton addDueBabyButton;
    public final TranslationTextView addBabyHeaderTextView;
    public final LinearLayout bottomContainer;
    public final ChildBirthdayPicker childBirthdayPicker;
    /**
     * Also a ChildBirthdayPicker; it differs from childBirthdayPicker only by the id it was found
     * under, childDueDatePicker.
     */
    public final ChildBirthdayPicker childDueDatePicker;
    public final UnderlineTextView dueDateNextBabyTextView;
    public final View extraSpaceView;
    public final EditTextWithValidationField firstNameEditText;
    public final BabyGenderPicker genderPicker;
    /**
     * Wraps the view found under R.id.include; callers reach the included layout's children
     * through this nested binding.
     */
    public final IncludeLayoutBinding includeBinding;
    /**
     * Filled from the view with id llHeaderView, not an id named headerContainer, so look for
     * llHeaderView in the layout when changing this field.
     */
    public final LinearLayout headerContainer;
    public final ConstraintLayout rootContainer;
    /**
     * The scroll view that bind receives, after a cast; rootContainer is a separate
     * ConstraintLayout found inside it.
     */
    private final NestedScrollView rootView;
    public final TranslationButton saveButton;
    public final TranslationTextView textSubTitle;
    public final View wavesImage;

    /**
     * Arguments arrive in bind's lookup order, not field order, so same-typed pairs are easy to
     * swap. translationTextView is the header and translationTextView2 the subtitle.
     * translationButton is the due-baby button and translationButton2 the save button.
     * childBirthdayPicker2 is the due-date picker, view the extra space and view2 the waves image.
     */
    private DependentFragmentBinding(NestedScrollView nestedScrollView, TranslationTextView translationTextView, TranslationButton translationButton, LinearLayout linearLayout, ChildBirthdayPicker childBirthdayPicker, ChildBirthdayPicker childBirthdayPicker2, UnderlineTextView underlineTextView, View view, EditTextWithValidationField editTextWithValidationField, BabyGenderPicker babyGenderPicker, IncludeLayoutBinding includeLayoutBinding, LinearLayout linearLayout2, ConstraintLayout constraintLayout, TranslationButton translationButton2, TranslationTextView translationTextView2, View view2) {
        this.rootView = nestedScrollView;
        this.addBabyHeaderTextView = translationTextView;
        this.addDueBabyButton = translationButton;
        this.bottomContainer = linearLayout;
        this.childBirthdayPicker = childBirthdayPicker;
        this.childDueDatePicker = childBirthdayPicker2;
        this.dueDateNextBabyTextView = underlineTextView;
        this.extraSpaceView = view;
        this.firstNameEditText = editTextWithValidationField;
        this.genderPicker = babyGenderPicker;
        this.includeBinding = includeLayoutBinding;
        this.headerContainer = linearLayout2;
        this.rootContainer = constraintLayout;
        this.saveButton = translationButton2;
        this.textSubTitle = translationTextView2;
        this.wavesImage = view2;
    }

    public static DependentFragmentBinding bind(View view) {
        // i is updated before each lookup, but the lookups pass the R.id constant directly. Each
        // assignment to i must therefore keep matching the id searched on the next line, or the
        // error message will name the wrong view.
        int i = R.id.addBabyHeaderTextView;
        TranslationTextView translationTextView = ViewBindings.findChildViewById(view, R.id.addBabyHeaderTextView);
        if (translationTextView != null) {
            i = R.id.addDueBabyButton;
            TranslationButton translationButton = ViewBindings.findChildViewById(view, R.id.addDueBabyButton);
            if (translationButton != null) {
                i = R.id.bottomContainer;
                LinearLayout linearLayout = ViewBindings.findChildViewById(view, R.id.bottomContainer);
                if (linearLayout != null) {
                    i = R.id.childBirthdayPicker;
                    ChildBirthdayPicker childBirthdayPicker = ViewBindings.findChildViewById(view, R.id.childBirthdayPicker);
                    if (childBirthdayPicker != null) {
                        i = R.id.childDueDatePicker;
                        ChildBirthdayPicker childBirthdayPicker2 = ViewBindings.findChildViewById(view, R.id.childDueDatePicker);
                        if (childBirthdayPicker2 != null) {
                            i = R.id.dueDateNextBabyTextView;
                            UnderlineTextView underlineTextView = ViewBindings.findChildViewById(view, R.id.dueDateNextBabyTextView);
                            if (underlineTextView != null) {
                                i = R.id.extraSpaceView;
                                View extraSpaceView = ViewBindings.findChildViewById(view, R.id.extraSpaceView);
                                if (extraSpaceView != null) {
                                    i = R.id.firstNameEditText;
                                    EditTextWithValidationField editTextWithValidationField = ViewBindings.findChildViewById(view, R.id.firstNameEditText);
                                    if (editTextWithValidationField != null) {
                                        i = R.id.genderPicker;
                                        BabyGenderPicker babyGenderPicker = ViewBindings.findChildViewById(view, R.id.genderPicker);
                                        if (babyGenderPicker != null) {
                                            i = R.id.include;
                                            // The include's root is found as a plain View and then
                                            // handed to IncludeLayoutBinding.bind, so its inner
                                            // views are resolved by that binding rather than here.
                                            View includeView = ViewBindings.findChildViewById(view, R.id.include);
                                            if (includeView != null) {
                                                IncludeLayoutBinding bind = IncludeLayoutBinding.bind(includeView);
                                                i = R.id.llHeaderView;
                                                LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, R.id.llHeaderView);
                                                if (linearLayout2 != null) {
                                                    i = R.id.rootContainer;
                                                    ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, R.id.rootContainer);
                                                    if (constraintLayout != null) {
                                                        i = R.id.saveButton;
                                                        TranslationButton translationButton2 = ViewBindings.findChildViewById(view, R.id.saveButton);
                                                        if (translationButton2 != null) {
                                                            i = R.id.textSubTitle;
                                                            TranslationTextView translationTextView2 = ViewBindings.findChildViewById(view, R.id.textSubTitle);
                                                            if (translationTextView2 != null) {
                                                                i = R.id.wavesImage;
                                                                View wavesImage = ViewBindings.findChildViewById(view, R.id.wavesImage);
                                                                if (wavesImage != null) {
                                                                    // Reached only when all fifteen views were found.
                                                                    // The cast to NestedScrollView comes last, so a root
                                                                    // of another type raises ClassCastException only
                                                                    // after every child lookup has succeeded.
                                                                    return new DependentFragmentBinding((NestedScrollView) view, translationTextView, translationButton, linearLayout, childBirthdayPicker, childBirthdayPicker2, underlineTextView, extraSpaceView, editTextWithValidationField, babyGenderPicker, bind, linearLayout2, constraintLayout, translationButton2, translationTextView2, wavesImage);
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
            }
        }
        // Every failed check lands here. For example, with genderPicker absent, i is
        // R.id.genderPicker, and the include and all later views are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public NestedScrollView getRoot() {
        return this.rootView;
    }
}
