/*
 * Holds typed references to the children of the recommendation screen layout, whose root is a
 * ConstraintLayout. bind searches the tree once per view in a fixed order and stops at the first
 * required view that is missing, throwing with that view's resource name. Otherwise it passes all
 * twenty references plus the cast root to the private constructor. The constructor only stores
 * them in public final fields, so a bound instance never changes which views it points to. getRoot
 * returns the stored root wherever the layout itself is needed.
 */
package com.evriren.pgapp.pgapplication.databinding;

import com.pg.clubpampers.android.pl.R;

/**
 * Binds a ConstraintLayout-rooted screen with twenty child views. Nineteen are required and make
 * bind throw when absent. recommendationScroll alone is optional.
 */
public final class RecommendationScreenFragmentBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Private and read only through getRoot. It is the object bind received, so it is the same
     * instance the caller passed in.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Each public field is final and set once by the constructor. All of them except
     * recommendationScroll are non-null after bind returns.
     */
    public final androidx.appcompat.widget.AppCompatImageView appCompatImageView;
    /**
     * buyButton and saveAndCloseButton share the ButtonCentered type, so only the field name tells
     * them apart.
     */
    public final com.evriren.pgapp.pgapplication.ui.common.components.ButtonCentered buyButton;
    public final androidx.appcompat.widget.AppCompatImageView cartButton;
    public final androidx.constraintlayout.widget.ConstraintLayout doodleContainer;
    public final androidx.appcompat.widget.AppCompatImageView doodleImage;
    /**
     * flareLeft and flareRight are typed as plain View, so any widget class under those ids passes
     * the lookup without a cast failure.
     */
    public final android.view.View flareLeft;
    public final android.view.View flareRight;
    public final android.widget.LinearLayout linearLayout2;
    public final com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView nameText;
    public final com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView perfectFitText;
    /**
     * This binding only holds the ViewPager2 and the TabLayout. It attaches no adapter or tab
     * listener to either.
     */
    public final androidx.viewpager2.widget.ViewPager2 productViewPager;
    public final androidx.appcompat.widget.AppCompatImageButton recommendationCloseButton;
    public final androidx.appcompat.widget.AppCompatImageView recommendationInfo;
    /**
     * Null when the layout has no recommendationScroll view, so every use must check for null.
     */
    public final androidx.core.widget.NestedScrollView recommendationScroll;
    /**
     * Unlike recommendationScroll, this TabLayout is required, so a layout without it stops bind.
     */
    public final com.google.android.material.tabs.TabLayout recommendedTypeTab;
    public final android.widget.RelativeLayout relativeLayout2;
    public final com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView saveAndClose;
    public final com.evriren.pgapp.pgapplication.ui.common.components.ButtonCentered saveAndCloseButton;
    /**
     * variantAContainer and variantBContainer are both required. A layout that holds only one of
     * them fails bind.
     */
    public final android.widget.LinearLayout variantAContainer;
    public final android.widget.LinearLayout variantBContainer;

    /**
     * Private so that instances come only from bind, after every required view has been found.
     */
    private RecommendationScreenFragmentBinding(
        androidx.constraintlayout.widget.ConstraintLayout rootView,
        androidx.appcompat.widget.AppCompatImageView appCompatImageView,
        com.evriren.pgapp.pgapplication.ui.common.components.ButtonCentered buyButton,
        androidx.appcompat.widget.AppCompatImageView cartButton,
        androidx.constraintlayout.widget.ConstraintLayout doodleContainer,
        androidx.appcompat.widget.AppCompatImageView doodleImage,
        android.view.View flareLeft,
        android.view.View flareRight,
        android.widget.LinearLayout linearLayout2,
        com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView nameText,
        com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView perfectFitText,
        androidx.viewpager2.widget.ViewPager2 productViewPager,
        androidx.appcompat.widget.AppCompatImageButton recommendationCloseButton,
        androidx.appcompat.widget.AppCompatImageView recommendationInfo,
        androidx.core.widget.NestedScrollView recommendationScroll,
        com.google.android.material.tabs.TabLayout recommendedTypeTab,
        android.widget.RelativeLayout relativeLayout2,
        com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView saveAndClose,
        com.evriren.pgapp.pgapplication.ui.common.components.ButtonCentered saveAndCloseButton,
        android.widget.LinearLayout variantAContainer,
        android.widget.LinearLayout variantBContainer
    ) {
        // Assignments map one to one onto the parameters.
        this.rootView = rootView;
        this.appCompatImageView = appCompatImageView;
        this.buyButton = buyButton;
        this.cartButton = cartButton;
        this.doodleContainer = doodleContainer;
        this.doodleImage = doodleImage;
        this.flareLeft = flareLeft;
        this.flareRight = flareRight;
        this.linearLayout2 = linearLayout2;
        this.nameText = nameText;
        this.perfectFitText = perfectFitText;
        this.productViewPager = productViewPager;
        this.recommendationCloseButton = recommendationCloseButton;
        this.recommendationInfo = recommendationInfo;
        // The only argument that can be null. It is stored as is.
        this.recommendationScroll = recommendationScroll;
        this.recommendedTypeTab = recommendedTypeTab;
        this.relativeLayout2 = relativeLayout2;
        this.saveAndClose = saveAndClose;
        this.saveAndCloseButton = saveAndCloseButton;
        this.variantAContainer = variantAContainer;
        this.variantBContainer = variantBContainer;
    }

    /**
     * Throws NullPointerException naming the first missing required view; views after it are never
     * searched. Throws ClassCastException if the root is not a ConstraintLayout. The root itself
     * is never looked up by ID.
     */
    public static RecommendationScreenFragmentBinding bind(android.view.View rootView) {
        // Required views are looked up in order; the first missing one is reported by its resource name.
        int id;
// The label marks a plain block, not a loop. break missingId jumps to the first statement after
// its closing brace, where the error is built.
missingId: {
            // findChildViewById returns null when the root is not a ViewGroup. A non-group root
            // therefore fails at this first lookup and is reported as a missing
            // appCompatImageView.
            id = R.id.appCompatImageView;
            // The generic result is cast to AppCompatImageView on assignment. A view of another
            // class under this id throws ClassCastException rather than the missing-view error.
            androidx.appcompat.widget.AppCompatImageView appCompatImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView == null) {
                break missingId;
            }

            // From here on, id is overwritten before each lookup, so it names the view whose check
            // just ran.
            id = R.id.buyButton;
            com.evriren.pgapp.pgapplication.ui.common.components.ButtonCentered buyButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (buyButton == null) {
                break missingId;
            }

            id = R.id.cartButton;
            androidx.appcompat.widget.AppCompatImageView cartButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cartButton == null) {
                break missingId;
            }

            // The search goes down through nested groups, so views inside other children are found
            // as well as direct children of the root.
            id = R.id.doodleContainer;
            androidx.constraintlayout.widget.ConstraintLayout doodleContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (doodleContainer == null) {
                break missingId;
            }

            id = R.id.doodleImage;
            androidx.appcompat.widget.AppCompatImageView doodleImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (doodleImage == null) {
                break missingId;
            }

            id = R.id.flareLeft;
            android.view.View flareLeft = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (flareLeft == null) {
                break missingId;
            }

            id = R.id.flareRight;
            android.view.View flareRight = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (flareRight == null) {
                break missingId;
            }

            id = R.id.linearLayout2;
            android.widget.LinearLayout linearLayout2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = R.id.nameText;
            com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView nameText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.perfectFitText;
            com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView perfectFitText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (perfectFitText == null) {
                break missingId;
            }

            id = R.id.productViewPager;
            androidx.viewpager2.widget.ViewPager2 productViewPager = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (productViewPager == null) {
                break missingId;
            }

            id = R.id.recommendationCloseButton;
            androidx.appcompat.widget.AppCompatImageButton recommendationCloseButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recommendationCloseButton == null) {
                break missingId;
            }

            // recommendationInfo is the last required view before the optional scroll view. A
            // failure here is still reported under its own id.
            id = R.id.recommendationInfo;
            androidx.appcompat.widget.AppCompatImageView recommendationInfo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recommendationInfo == null) {
                break missingId;
            }

            // Optional view: may be absent in some layout variants.
            androidx.core.widget.NestedScrollView recommendationScroll = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.recommendationScroll);

            // The optional lookup above neither sets id nor breaks out, so a missing scroll view
            // is never reported. Required checks resume here.
            id = R.id.recommendedTypeTab;
            com.google.android.material.tabs.TabLayout recommendedTypeTab = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recommendedTypeTab == null) {
                break missingId;
            }

            id = R.id.relativeLayout2;
            android.widget.RelativeLayout relativeLayout2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout2 == null) {
                break missingId;
            }

            id = R.id.saveAndClose;
            com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView saveAndClose = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (saveAndClose == null) {
                break missingId;
            }

            id = R.id.saveAndCloseButton;
            com.evriren.pgapp.pgapplication.ui.common.components.ButtonCentered saveAndCloseButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (saveAndCloseButton == null) {
                break missingId;
            }

            // The two variant containers are checked near the end. A layout missing only one of
            // them passes every earlier lookup before it fails.
            id = R.id.variantAContainer;
            android.widget.LinearLayout variantAContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (variantAContainer == null) {
                break missingId;
            }

            // This is the last required lookup. Reaching the return below means all nineteen
            // required views were found.
            id = R.id.variantBContainer;
            android.widget.LinearLayout variantBContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (variantBContainer == null) {
                break missingId;
            }

            // Views are passed by position, and several share a type: four AppCompatImageViews,
            // three TranslationTextViews, three LinearLayouts, two ButtonCentered and two plain
            // Views. Swapping two of the same type still compiles but binds fields to the wrong
            // views, so this order must match the parameter list. The root cast runs only after
            // every child lookup has succeeded.
            return new RecommendationScreenFragmentBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, appCompatImageView,
                    buyButton, cartButton, doodleContainer, doodleImage,
                    flareLeft, flareRight, linearLayout2, nameText,
                    perfectFitText, productViewPager, recommendationCloseButton, recommendationInfo,
                    recommendationScroll, recommendedTypeTab, relativeLayout2, saveAndClose,
                    saveAndCloseButton, variantAContainer, variantBContainer);
        }
        // getResourceName turns the failing ID into the "package:id/entry" form used in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // For example, if buyButton is missing, id equals R.id.buyButton when the break fires. The
        // message is then "Missing required view with ID: " followed by a name ending in
        // id/buyButton, and cartButton and the later views are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same root that bind cast to ConstraintLayout.
     */
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        // No lookup happens here. Repeated calls return the same stored reference.
        return rootView;
    }
}
