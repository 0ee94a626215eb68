/*
 * Binds the scan preview dialog layout: a ConstraintLayout root holding frame corner images, a
 * preview image, an information card with a title and three points, retake and submit controls, a
 * title and a scroll view. inflate creates the layout without attaching it, optionally adds it to
 * the parent, and passes the new view to bind. bind resolves all nineteen child views in a fixed
 * order, stopping at the first one absent, and only then builds the holder, so every public field
 * is non-null once an instance exists. getRoot returns the outer view that was passed to bind.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

/**
 * Instances are created only through bind, since the constructor is private.
 */
public final class ScanPreviewDialogFragmentBinding implements ViewBinding {
    public final AppCompatImageView arrowRightDownImage;
    public final AppCompatImageView bottomLeftFrameCorner;
    public final AppCompatImageView bottomRightFrameCorner;
    public final AppCompatImageView closeImage;
    public final AppCompatImageView previewImage;
    public final CardView previewInformationCard;
    public final LinearLayoutCompat previewInformationContainer;
    public final TranslationTextView previewInformationPoint1;
    public final TranslationTextView previewInformationPoint2;
    public final TranslationTextView previewInformationPoint3;
    public final TranslationTextView previewInformationTitle;
    public final TranslationButton retakeImageButton;
    /**
     * A child ConstraintLayout found by ID inside the root, distinct from rootLayout, which is the
     * view handed to bind.
     */
    public final ConstraintLayout rootContainer;
    private final ConstraintLayout rootLayout;
    public final NestedScrollView scrollView;
    /**
     * Declared as an image button, so the layout element with this ID must be an
     * AppCompatImageButton or a subclass for the lookup's assignment to succeed.
     */
    public final AppCompatImageButton submitCodeImage;
    public final TranslationTextView titleText;
    public final AppCompatImageView topLeftFrameCorner;
    public final AppCompatImageView topRightFrameCorner;
    public final AppCompatImageView wavesImage;

    /**
     * Arguments are assigned by position; eight are AppCompatImageView and five
     * TranslationTextView, so swapping two of the same type in the call still compiles but binds
     * fields to the wrong views.
     */
    private ScanPreviewDialogFragmentBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5, CardView cardView, LinearLayoutCompat linearLayoutCompat, TranslationTextView translationTextView, TranslationTextView translationTextView2, TranslationTextView translationTextView3, TranslationTextView translationTextView4, TranslationButton translationButton, ConstraintLayout constraintLayout2, NestedScrollView nestedScrollView, AppCompatImageButton appCompatImageButton, TranslationTextView translationTextView5, AppCompatImageView appCompatImageView6, AppCompatImageView appCompatImageView7, AppCompatImageView appCompatImageView8) {
        this.rootLayout = constraintLayout;
        this.arrowRightDownImage = appCompatImageView;
        this.bottomLeftFrameCorner = appCompatImageView2;
        this.bottomRightFrameCorner = appCompatImageView3;
        this.closeImage = appCompatImageView4;
        this.previewImage = appCompatImageView5;
        this.previewInformationCard = cardView;
        this.previewInformationContainer = linearLayoutCompat;
        this.previewInformationPoint1 = translationTextView;
        this.previewInformationPoint2 = translationTextView2;
        this.previewInformationPoint3 = translationTextView3;
        this.previewInformationTitle = translationTextView4;
        this.retakeImageButton = translationButton;
        this.rootContainer = constraintLayout2;
        this.scrollView = nestedScrollView;
        this.submitCodeImage = appCompatImageButton;
        this.titleText = translationTextView5;
        this.topLeftFrameCorner = appCompatImageView6;
        this.topRightFrameCorner = appCompatImageView7;
        this.wavesImage = appCompatImageView8;
    }

    /**
     * Each step sets id before its lookup so the exception at the end can name the view that was
     * not found; for example if closeImage is absent, the first three lookups succeed, id is left
     * at R.id.closeImage and the message reports that resource name.
     */
    public static ScanPreviewDialogFragmentBinding bind(View view) {
        int id = R.id.arrowRightDownImage;
        // The generic lookup returns null when no view with this ID is found, and a found view is
        // cast to the variable's type.
        AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            id = R.id.bottomLeftFrameCorner;
            AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(view, id);
            if (appCompatImageView2 != null) {
                id = R.id.bottomRightFrameCorner;
                AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(view, id);
                if (appCompatImageView3 != null) {
                    id = R.id.closeImage;
                    AppCompatImageView appCompatImageView4 = ViewBindings.findChildViewById(view, id);
                    if (appCompatImageView4 != null) {
                        id = R.id.previewImage;
                        AppCompatImageView appCompatImageView5 = ViewBindings.findChildViewById(view, id);
                        if (appCompatImageView5 != null) {
                            id = R.id.previewInformationCard;
                            // Lookups run in the same order as the constructor's parameters, so
                            // adding a view means adding a lookup, a parameter and an argument in
                            // matching places.
                            CardView cardView = ViewBindings.findChildViewById(view, id);
                            if (cardView != null) {
                                id = R.id.previewInformationContainer;
                                LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(view, id);
                                if (linearLayoutCompat != null) {
                                    id = R.id.previewInformationPoint1;
                                    TranslationTextView translationTextView = ViewBindings.findChildViewById(view, id);
                                    if (translationTextView != null) {
                                        id = R.id.previewInformationPoint2;
                                        TranslationTextView translationTextView2 = ViewBindings.findChildViewById(view, id);
                                        if (translationTextView2 != null) {
                                            id = R.id.previewInformationPoint3;
                                            TranslationTextView translationTextView3 = ViewBindings.findChildViewById(view, id);
                                            if (translationTextView3 != null) {
                                                id = R.id.previewInformationTitle;
                                                TranslationTextView translationTextView4 = ViewBindings.findChildViewById(view, id);
                                                if (translationTextView4 != null) {
                                                    id = R.id.retakeImageButton;
                                                    TranslationButton translationButton = ViewBindings.findChildViewById(view, id);
                                                    if (translationButton != null) {
                                                        id = R.id.rootContainer;
                                                        // Found among the root's children by ID, so this is
                                                        // a view inside the root rather than the root
                                                        // itself.
                                                        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, id);
                                                        if (constraintLayout != null) {
                                                            // This ID comes from com.pg.daos.R, not the pl R
                                                            // used for the other views, so the layout must
                                                            // reference the scrollView ID as it is defined in
                                                            // that class.
                                                            id = com.pg.daos.R.id.scrollView;
                                                            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(view, id);
                                                            if (nestedScrollView != null) {
                                                                id = R.id.submitCodeImage;
                                                                AppCompatImageButton appCompatImageButton = ViewBindings.findChildViewById(view, id);
                                                                if (appCompatImageButton != null) {
                                                                    id = R.id.titleText;
                                                                    TranslationTextView translationTextView5 = ViewBindings.findChildViewById(view, id);
                                                                    if (translationTextView5 != null) {
                                                                        id = R.id.topLeftFrameCorner;
                                                                        AppCompatImageView appCompatImageView6 = ViewBindings.findChildViewById(view, id);
                                                                        if (appCompatImageView6 != null) {
                                                                            id = R.id.topRightFrameCorner;
                                                                            AppCompatImageView appCompatImageView7 = ViewBindings.findChildViewById(view, id);
                                                                            if (appCompatImageView7 != null) {
                                                                                id = R.id.wavesImage;
                                                                                AppCompatImageView appCompatImageView8 = ViewBindings.findChildViewById(view, id);
                                                                                if (appCompatImageView8 != null) {
                                                                                    // All nineteen views are present at this point; the
                                                                                    // root itself is cast, so a layout whose root is not
                                                                                    // a ConstraintLayout throws ClassCastException here.
                                                                                    return new ScanPreviewDialogFragmentBinding((ConstraintLayout) view, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatImageView5, cardView, linearLayoutCompat, translationTextView, translationTextView2, translationTextView3, translationTextView4, translationButton, constraintLayout, nestedScrollView, appCompatImageButton, translationTextView5, appCompatImageView6, appCompatImageView7, appCompatImageView8);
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
                    }
                }
            }
        }
        // Thrown as NullPointerException with the resource name of the last ID tried;
        // getResourceName needs that ID to exist in the view's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ScanPreviewDialogFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attachToRoot false lets the inflater build layout params from the
        // parent while returning the inflated view rather than the parent, which bind needs as its
        // root.
        View inflate = layoutInflater.inflate(R.layout.scan_preview_dialog_fragment, viewGroup, false);
        // viewGroup may be null only when attachToParent is false, because addView is called on it
        // otherwise.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after the optional addView, so a missing view throws after the layout has
        // already been added to the parent.
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
