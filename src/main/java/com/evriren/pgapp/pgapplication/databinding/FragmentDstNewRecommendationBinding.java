/*
 * Keeps typed references to 43 required children of a LinearLayout root, one of which, the
 * expandable baby selector, is held as its own nested binding. bind looks up every child by id in
 * one fixed sequence, breaking out at the first null and throwing an error naming that id. Only
 * when all 43 are found does it cast the root and pass everything, in constructor order, to the
 * private constructor, which just stores each reference. getRoot returns the root LinearLayout.
 * Every field is final, so the object never changes after bind.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.ButtonCentered;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

/** 
 * A class responsible for holding the view bindings for FragmentDstNewRecommendationBinding.
 */
public final class FragmentDstNewRecommendationBinding implements ViewBinding {
    /**
     * The root UI component for this view binding
     */
    @NonNull
    private final LinearLayout rootLayout;
    
    /** 
     * List of UI components for this view binding.
     */
    @NonNull
    public final LinearLayout dstRecommendationContainer;
    /**
     * This and babyNewAlreadyArrivedLink are separate views with separate ids, and bind requires
     * both to exist.
     */
    @NonNull
    public final UnderlineTextView babyAlreadyArrivedLink;
    @NonNull
    public final UnderlineTextView babyNewAlreadyArrivedLink;
    /**
     * Its new counterpart, calculateNewAnotherFitCta, is typed as TranslationTextView rather than
     * UnderlineTextView, so the two fields cannot be swapped where the underline type is needed.
     */
    @NonNull
    public final UnderlineTextView calculateAnotherFitCta;
    /**
     * Found by the snake_case id calculate_fit, unlike its camelCase field name.
     */
    @NonNull
    public final ButtonCentered calculateFit;
    @NonNull
    public final TranslationTextView calculateNewAnotherFitCta;
    @NonNull
    public final TranslationTextView congratulationsDescription;
    @NonNull
    public final LinearLayout congratulationsLayout;
    @NonNull
    public final TranslationTextView congratulationsTitle;
    @NonNull
    public final LinearLayout diaperProductsLayout;
    /**
     * Found by the shorter id diaperRecommendedProductsRV.
     */
    @NonNull
    public final RecyclerView diaperRecommendedProductsRecyclerView;
    /**
     * Found by id excited_for_big_day. The constructor parameter is named excitedForBigDayLayout,
     * but the field drops the Layout suffix.
     */
    @NonNull
    public final LinearLayout excitedForBigDay;
    @NonNull
    public final TranslationTextView excitedForBigDayDescription;
    @NonNull
    public final TranslationTextView excitedForBigDayTitle;
    @NonNull
    public final ExpandableBabySelectorBinding expandableBabySelector;
    @NonNull
    public final TranslationTextView expiredDateText;
    @NonNull
    public final LinearLayout expiredLayout;
    @NonNull
    public final TranslationTextView expiredTitle;
    @NonNull
    public final LinearLayout findPerfectFitLayout;
    @NonNull
    public final TranslationTextView findPerfectFitTitle;
    /**
     * Typed only as View, so the lookup accepts whatever view class carries the flare_left id;
     * flareRight works the same way.
     */
    @NonNull
    public final View flareLeft;
    @NonNull
    public final View flareRight;
    @NonNull
    public final TranslationTextView nameText;
    @NonNull
    public final LinearLayout newStyledCards;
    @NonNull
    public final LinearLayout oldStyledCards;
    @NonNull
    public final LinearLayout perfectFitHeader;
    @NonNull
    public final TranslationTextView perfectFitText;
    /**
     * The only id in bind taken from a different R class.
     */
    @NonNull
    public final ProgressBar progressBar;
    /**
     * A ConstraintLayout nested inside this LinearLayout root, holding the progressBar and
     * progressIndicator fields alongside it only by name.
     */
    @NonNull
    public final ConstraintLayout progressContainer;
    @NonNull
    public final AppCompatImageView progressIndicator;
    @NonNull
    public final TranslationTextView recommendedNewSizeDateTextView;
    @NonNull
    public final TranslationTextView recommendedNewSizeDescriptionTextView;
    @NonNull
    public final AppCompatImageView recommendedNewSizeDoodleImage;
    @NonNull
    public final TranslationTextView recommendedNewSizeTextView;
    /**
     * The field drops the TextView suffix that its id and constructor parameter
     * recommendedNewSizeTitleTextView carry.
     */
    @NonNull
    public final TranslationTextView recommendedNewSizeTitle;
    @NonNull
    public final TranslationTextView recommendedNewTextView;
    @NonNull
    public final TranslationTextView recommendedSizeDateTextView;
    @NonNull
    public final TranslationTextView recommendedSizeDescriptionTextView;
    @NonNull
    public final AppCompatImageView recommendedSizeDoodleImage;
    @NonNull
    public final TranslationTextView recommendedSizeTitleTextView;
    @NonNull
    public final TranslationTextView sliderDownSizeCount;
    @NonNull
    public final TranslationTextView sliderUpSizeCount;
    @NonNull
    public final AppCompatImageView waveSeparator;

    /**
     * Takes the root plus 43 children by position. Many parameters share the type
     * TranslationTextView, so two swapped arguments in bind would compile and silently attach
     * fields to the wrong views.
     */
    private FragmentDstNewRecommendationBinding(
        @NonNull LinearLayout rootView, @NonNull LinearLayout DSTRecommendationContainer,
        @NonNull UnderlineTextView babyAlreadyArrivedLink,
        @NonNull UnderlineTextView babyNewAlreadyArrivedLink,
        @NonNull UnderlineTextView calculateAnotherFitCta, @NonNull ButtonCentered calculateFit,
        @NonNull TranslationTextView calculateNewAnotherFitCta,
        @NonNull TranslationTextView congratulationsDescription,
        @NonNull LinearLayout congratulationsLayout,
        @NonNull TranslationTextView congratulationsTitle,
        @NonNull LinearLayout diaperProductsLayout,
        @NonNull RecyclerView diaperRecommendedProductsRV,
        @NonNull LinearLayout excitedForBigDayLayout,
        @NonNull TranslationTextView excitedForBigDayDescription,
        @NonNull TranslationTextView excitedForBigDayTitle,
        @NonNull ExpandableBabySelectorBinding expandableBabySelectorLayout,
        @NonNull TranslationTextView expiredDateText, @NonNull LinearLayout expiredLayout,
        @NonNull TranslationTextView expiredTitle, @NonNull LinearLayout findPerfectFitLayout,
        @NonNull TranslationTextView findPerfectFitTitle, @NonNull View flareLeft,
        @NonNull View flareRight, @NonNull TranslationTextView nameText,
        @NonNull LinearLayout newStyledCards, @NonNull LinearLayout oldStyledCards,
        @NonNull LinearLayout perfectFitHeader, @NonNull TranslationTextView perfectFitText,
        @NonNull ProgressBar progressBar, @NonNull ConstraintLayout progressContainer,
        @NonNull AppCompatImageView progressIndicator,
        @NonNull TranslationTextView recommendedNewSizeDateTextView,
        @NonNull TranslationTextView recommendedNewSizeDescriptionTextView,
        @NonNull AppCompatImageView recommendedNewSizeDoodleImage,
        @NonNull TranslationTextView recommendedNewSizeTextView,
        @NonNull TranslationTextView recommendedNewSizeTitleTextView,
        @NonNull TranslationTextView recommendedNewTextView,
        @NonNull TranslationTextView recommendedSizeDateTextView,
        @NonNull TranslationTextView recommendedSizeDescriptionTextView,
        @NonNull AppCompatImageView recommendedSizeDoodleImage,
        @NonNull TranslationTextView recommendedSizeTitleTextView,
        @NonNull TranslationTextView sliderDownSizeCount,
        @NonNull TranslationTextView sliderUpSizeCount, @NonNull AppCompatImageView waveSeparator) {
        // The root is stored under the name rootLayout, while bind and getRoot callers see it only
        // as the LinearLayout they passed in.
        this.rootLayout = rootView;
        this.dstRecommendationContainer = DSTRecommendationContainer;
        this.babyAlreadyArrivedLink = babyAlreadyArrivedLink;
        this.babyNewAlreadyArrivedLink = babyNewAlreadyArrivedLink;
        this.calculateAnotherFitCta = calculateAnotherFitCta;
        this.calculateFit = calculateFit;
        this.calculateNewAnotherFitCta = calculateNewAnotherFitCta;
        this.congratulationsDescription = congratulationsDescription;
        this.congratulationsLayout = congratulationsLayout;
        this.congratulationsTitle = congratulationsTitle;
        this.diaperProductsLayout = diaperProductsLayout;
        this.diaperRecommendedProductsRecyclerView = diaperRecommendedProductsRV;
        this.excitedForBigDay = excitedForBigDayLayout;
        this.excitedForBigDayDescription = excitedForBigDayDescription;
        this.excitedForBigDayTitle = excitedForBigDayTitle;
        this.expandableBabySelector = expandableBabySelectorLayout;
        this.expiredDateText = expiredDateText;
        this.expiredLayout = expiredLayout;
        this.expiredTitle = expiredTitle;
        this.findPerfectFitLayout = findPerfectFitLayout;
        this.findPerfectFitTitle = findPerfectFitTitle;
        this.flareLeft = flareLeft;
        this.flareRight = flareRight;
        this.nameText = nameText;
        this.newStyledCards = newStyledCards;
        this.oldStyledCards = oldStyledCards;
        this.perfectFitHeader = perfectFitHeader;
        this.perfectFitText = perfectFitText;
        this.progressBar = progressBar;
        this.progressContainer = progressContainer;
        this.progressIndicator = progressIndicator;
        this.recommendedNewSizeDateTextView = recommendedNewSizeDateTextView;
        this.recommendedNewSizeDescriptionTextView = recommendedNewSizeDescriptionTextView;
        this.recommendedNewSizeDoodleImage = recommendedNewSizeDoodleImage;
        this.recommendedNewSizeTextView = recommendedNewSizeTextView;
        // The only assignment where the field name differs from its parameter by a dropped suffix.
        this.recommendedNewSizeTitle = recommendedNewSizeTitleTextView;
        this.recommendedNewTextView = recommendedNewTextView;
        this.recommendedSizeDateTextView = recommendedSizeDateTextView;
        this.recommendedSizeDescriptionTextView = recommendedSizeDescriptionTextView;
        this.recommendedSizeDoodleImage = recommendedSizeDoodleImage;
        this.recommendedSizeTitleTextView = recommendedSizeTitleTextView;
        this.sliderDownSizeCount = sliderDownSizeCount;
        this.sliderUpSizeCount = sliderUpSizeCount;
        this.waveSeparator = waveSeparator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout object that was given to bind, not a copy or a child.
        return rootLayout;
    }

    /**
     * Expects a view already inflated from the matching layout, whose root is a LinearLayout
     * holding all 43 ids somewhere beneath it.
     */
    @NonNull
    public static FragmentDstNewRecommendationBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress. For example, if congratulations_layout
        // is missing, the break happens with id equal to R.id.congratulations_layout, and the
        // message ends in id/congratulations_layout. Earlier views found along the way are simply
        // discarded.
        int id;
        missingId: {
            // The local keeps the uppercase id name DSTRecommendationContainer, while the field it
            // ends up in is the lowercase dstRecommendationContainer.
            id = R.id.DSTRecommendationContainer;
            LinearLayout DSTRecommendationContainer = ViewBindings.findChildViewById(rootView, id);
            if (DSTRecommendationContainer == null) {
                break missingId;
            }

            id = R.id.babyAlreadyArrivedLink;
            UnderlineTextView babyAlreadyArrivedLink = ViewBindings.findChildViewById(rootView, id);
            if (babyAlreadyArrivedLink == null) {
                break missingId;
            }

            id = R.id.babyNewAlreadyArrivedLink;
            UnderlineTextView babyNewAlreadyArrivedLink = ViewBindings.findChildViewById(rootView, id);
            if (babyNewAlreadyArrivedLink == null) {
                break missingId;
            }

            id = R.id.calculateAnotherFitCta;
            UnderlineTextView calculateAnotherFitCta = ViewBindings.findChildViewById(rootView, id);
            if (calculateAnotherFitCta == null) {
                break missingId;
            }

            // Stored as calculateFit, so search by the snake_case id when tracing this view from
            // the layout.
            id = R.id.calculate_fit;
            ButtonCentered calculateFit = ViewBindings.findChildViewById(rootView, id);
            if (calculateFit == null) {
                break missingId;
            }

            id = R.id.calculateNewAnotherFitCta;
            TranslationTextView calculateNewAnotherFitCta = ViewBindings.findChildViewById(rootView, id);
            if (calculateNewAnotherFitCta == null) {
                break missingId;
            }

            id = R.id.congratulationsDescription;
            TranslationTextView congratulationsDescription = ViewBindings.findChildViewById(rootView, id);
            if (congratulationsDescription == null) {
                break missingId;
            }

            id = R.id.congratulations_layout;
            LinearLayout congratulationsLayout = ViewBindings.findChildViewById(rootView, id);
            if (congratulationsLayout == null) {
                break missingId;
            }

            id = R.id.congratulationsTitle;
            TranslationTextView congratulationsTitle = ViewBindings.findChildViewById(rootView, id);
            if (congratulationsTitle == null) {
                break missingId;
            }

            id = R.id.diaperProductsLayout;
            LinearLayout diaperProductsLayout = ViewBindings.findChildViewById(rootView, id);
            if (diaperProductsLayout == null) {
                break missingId;
            }

            id = R.id.diaperRecommendedProductsRV;
            RecyclerView diaperRecommendedProductsRV = ViewBindings.findChildViewById(rootView, id);
            if (diaperRecommendedProductsRV == null) {
                break missingId;
            }

            // Several ids from here on use snake_case (excited_for_big_day, expired_layout,
            // flare_left and others), while their fields use camelCase.
            id = R.id.excited_for_big_day;
            LinearLayout excitedForBigDayLayout = ViewBindings.findChildViewById(rootView, id);
            if (excitedForBigDayLayout == null) {
                break missingId;
            }

            id = R.id.excitedForBigDayDescription;
            TranslationTextView excitedForBigDayDescription = ViewBindings.findChildViewById(rootView, id);
            if (excitedForBigDayDescription == null) {
                break missingId;
            }

            id = R.id.excitedForBigDayTitle;
            TranslationTextView excitedForBigDayTitle = ViewBindings.findChildViewById(rootView, id);
            if (excitedForBigDayTitle == null) {
                break missingId;
            }

            id = R.id.expandableBabySelectorLayout;
            // The included selector layout is found as a plain View and then passed to its own
            // binding class, so the field holds a ExpandableBabySelectorBinding rather than the View. The
            // views inside it are not searched here.
            View expandableBabySelectorLayout = ViewBindings.findChildViewById(rootView, id);
            if (expandableBabySelectorLayout == null) {
                break missingId;
            }
            // This nested bind runs before the remaining 28 lookups, so it is invoked even when a
            // later lookup fails and its result is then thrown away.
            ExpandableBabySelectorBinding binding_expandableBabySelectorLayout = ExpandableBabySelectorBinding.bind(expandableBabySelectorLayout);

            id = R.id.expired_date_text;
            TranslationTextView expiredDateText = ViewBindings.findChildViewById(rootView, id);
            if (expiredDateText == null) {
                break missingId;
            }

            id = R.id.expired_layout;
            LinearLayout expiredLayout = ViewBindings.findChildViewById(rootView, id);
            if (expiredLayout == null) {
                break missingId;
            }

            id = R.id.expired_title;
            TranslationTextView expiredTitle = ViewBindings.findChildViewById(rootView, id);
            if (expiredTitle == null) {
                break missingId;
            }

            id = R.id.find_perfect_fit_layout;
            LinearLayout findPerfectFitLayout = ViewBindings.findChildViewById(rootView, id);
            if (findPerfectFitLayout == null) {
                break missingId;
            }

            id = R.id.findPerfectFitTitle;
            TranslationTextView findPerfectFitTitle = ViewBindings.findChildViewById(rootView, id);
            if (findPerfectFitTitle == null) {
                break missingId;
            }

            // flare_left and flare_right are looked up as plain View, so any view type in the
            // layout satisfies these two checks.
            id = R.id.flare_left;
            View flareLeft = ViewBindings.findChildViewById(rootView, id);
            if (flareLeft == null) {
                break missingId;
            }

            id = R.id.flare_right;
            View flareRight = ViewBindings.findChildViewById(rootView, id);
            if (flareRight == null) {
                break missingId;
            }

            id = R.id.name_text;
            TranslationTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.newStyledCards;
            LinearLayout newStyledCards = ViewBindings.findChildViewById(rootView, id);
            if (newStyledCards == null) {
                break missingId;
            }

            id = R.id.oldStyledCards;
            LinearLayout oldStyledCards = ViewBindings.findChildViewById(rootView, id);
            if (oldStyledCards == null) {
                break missingId;
            }

            id = R.id.perfect_fit_header;
            LinearLayout perfectFitHeader = ViewBindings.findChildViewById(rootView, id);
            if (perfectFitHeader == null) {
                break missingId;
            }

            id = R.id.perfect_fit_text;
            TranslationTextView perfectFitText = ViewBindings.findChildViewById(rootView, id);
            if (perfectFitText == null) {
                break missingId;
            }

            // Taken from a different R class than the other ids. The id variable still receives
            // it, so a missing progress bar is reported under that resource's full name.
            id = com.jalvibex.library.R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Looked up separately from the root, so this ConstraintLayout must sit somewhere
            // under the LinearLayout for the check to pass.
            id = R.id.progressContainer;
            ConstraintLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
            if (progressContainer == null) {
                break missingId;
            }

            id = R.id.progressIndicator;
            AppCompatImageView progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            id = R.id.recommendedNewSizeDateTextView;
            TranslationTextView recommendedNewSizeDateTextView = ViewBindings.findChildViewById(rootView, id);
            if (recommendedNewSizeDateTextView == null) {
                break missingId;
            }

            id = R.id.recommendedNewSizeDescriptionTextView;
            TranslationTextView recommendedNewSizeDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (recommendedNewSizeDescriptionTextView == null) {
                break missingId;
            }

            id = R.id.recommendedNewSizeDoodleImage;
            AppCompatImageView recommendedNewSizeDoodleImage = ViewBindings.findChildViewById(rootView, id);
            if (recommendedNewSizeDoodleImage == null) {
                break missingId;
            }

            id = R.id.recommendedNewSizeTextView;
            TranslationTextView recommendedNewSizeTextView = ViewBindings.findChildViewById(rootView, id);
            if (recommendedNewSizeTextView == null) {
                break missingId;
            }

            // The value found here is stored in the recommendedNewSizeTitle field.
            id = R.id.recommendedNewSizeTitleTextView;
            TranslationTextView recommendedNewSizeTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (recommendedNewSizeTitleTextView == null) {
                break missingId;
            }

            id = R.id.recommendedNewTextView;
            TranslationTextView recommendedNewTextView = ViewBindings.findChildViewById(rootView, id);
            if (recommendedNewTextView == null) {
                break missingId;
            }

            id = R.id.recommendedSizeDateTextView;
            TranslationTextView recommendedSizeDateTextView = ViewBindings.findChildViewById(rootView, id);
            if (recommendedSizeDateTextView == null) {
                break missingId;
            }

            id = R.id.recommendedSizeDescriptionTextView;
            TranslationTextView recommendedSizeDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (recommendedSizeDescriptionTextView == null) {
                break missingId;
            }

            id = R.id.recommendedSizeDoodleImage;
            AppCompatImageView recommendedSizeDoodleImage = ViewBindings.findChildViewById(rootView, id);
            if (recommendedSizeDoodleImage == null) {
                break missingId;
            }

            id = R.id.recommendedSizeTitleTextView;
            TranslationTextView recommendedSizeTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (recommendedSizeTitleTextView == null) {
                break missingId;
            }

            id = R.id.sliderDownSizeCount;
            TranslationTextView sliderDownSizeCount = ViewBindings.findChildViewById(rootView, id);
            if (sliderDownSizeCount == null) {
                break missingId;
            }

            id = R.id.sliderUpSizeCount;
            TranslationTextView sliderUpSizeCount = ViewBindings.findChildViewById(rootView, id);
            if (sliderUpSizeCount == null) {
                break missingId;
            }

            // The last of the 43 checks; getting past it means every required child was found.
            id = R.id.wave_separator;
            AppCompatImageView waveSeparator = ViewBindings.findChildViewById(rootView, id);
            if (waveSeparator == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if it is not a LinearLayout. The argument
            // order must match the constructor exactly, since the many same-typed arguments are
            // matched by position only.
            return new FragmentDstNewRecommendationBinding((LinearLayout) rootView, DSTRecommendationContainer,
                babyAlreadyArrivedLink, babyNewAlreadyArrivedLink, calculateAnotherFitCta,
                calculateFit, calculateNewAnotherFitCta, congratulationsDescription,
                congratulationsLayout, congratulationsTitle, diaperProductsLayout,
                diaperRecommendedProductsRV, excitedForBigDayLayout, excitedForBigDayDescription,
                excitedForBigDayTitle, binding_expandableBabySelectorLayout, expiredDateText,
                expiredLayout, expiredTitle, findPerfectFitLayout, findPerfectFitTitle, flareLeft,
                flareRight, nameText, newStyledCards, oldStyledCards, perfectFitHeader,
                perfectFitText, progressBar, progressContainer, progressIndicator,
                recommendedNewSizeDateTextView, recommendedNewSizeDescriptionTextView,
                recommendedNewSizeDoodleImage, recommendedNewSizeTextView,
                recommendedNewSizeTitleTextView, recommendedNewTextView, recommendedSizeDateTextView,
                recommendedSizeDescriptionTextView, recommendedSizeDoodleImage,
                recommendedSizeTitleTextView, sliderDownSizeCount, sliderUpSizeCount, waveSeparator);
        }
        // Reached only through a break, never after a successful return. The package-qualified
        // name of the first missing id is appended to the message, and the exception type is
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
