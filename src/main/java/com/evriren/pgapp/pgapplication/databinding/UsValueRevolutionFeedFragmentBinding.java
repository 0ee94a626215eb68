/*
 * Binds the home feed layout, rooted in a CoordinatorLayout, to typed references. These cover the
 * app bar and collapsing toolbar, the header icons and point field, scroll and refresh containers,
 * a loading shimmer, an animation view and a long run of FrameLayout section slots. bind looks up
 * thirty-five children in one fixed sequence inside a labeled block and leaves the block at the
 * first null, so every field of a constructed instance is non-null. A failed lookup becomes a
 * NullPointerException naming the missing id, and getRoot returns the root that was passed in.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evriren.pgapp.pgapplication.ui.common.components.RewardPointField;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pg.clubpampers.android.pl.R;

public final class UsValueRevolutionFeedFragmentBinding implements ViewBinding {
    /**
     * This is the view given to bind, cast to CoordinatorLayout; unlike the other fields it is
     * private and reached only through getRoot.
     */
    private final CoordinatorLayout rootView;

    /**
     * Each FrameLayout field, starting here, is a slot fetched by its own id. bind treats every
     * one of them as required, so removing any slot from the layout makes binding throw instead of
     * leaving the field null.
     */
    public final FrameLayout actionCardsSection;
    public final FrameLayout activeOffersSection;
    public final AppBarLayout appBarLayout;
    public final FrameLayout diaperSizeTrackerSection;
    public final FrameLayout exploreOurRewardsSection;
    public final FrameLayout feedHomeParentingCard;
    /**
     * This is a RewardPointField component found directly by id, not a nested binding, so callers
     * use it as a view with no further bind step.
     */
    public final RewardPointField headerPointField;
    public final FrameLayout highlightStorySection;
    /**
     * The field is typed as ShimmerFrameLayout from the Shimmer library, so the layout child with
     * this id must be that class or a subclass for the assignment in bind to succeed.
     */
    public final ShimmerFrameLayout homeShimmerLayout;
    public final Toolbar homefeedToolbar;
    public final LinearLayout linearLayoutValueRevolution;
    public final FrameLayout ltvMileStoneSection;
    public final FrameLayout ltvMyBalanceSection;
    public final FrameLayout myAchievementsSection;
    public final FrameLayout myBalanceUserSection;
    public final FrameLayout myRewardsWidgetSection;
    public final NestedScrollView nestedScrollView;
    public final LinearLayout notificationCount;
    public final AppCompatImageButton notificationIcon;
    public final FrameLayout offerTileAboveLTVMilestone;
    public final FrameLayout offerTileBelowLTVMilestone;
    public final FrameLayout offerTileBelowMyBalanceUserSection;
    public final FrameLayout offerTileOnTopPosition;
    public final AppCompatImageView pampersClubHeading;
    public final FrameLayout preemiesSectionBottom;
    public final FrameLayout preemiesSectionTop;
    public final AppCompatImageButton profileIcon;
    public final FrameLayout promoSection;
    public final LottieAnimationView rewardLottieAnimationView;
    public final FrameLayout scantasticSection;
    public final FrameLayout storyPreviewSection;
    /**
     * Both the field and its R.id name are the all-lower-case swiperefresh, and the type is the
     * library SwipeRefreshLayout, so the layout child must match both the id spelling and the
     * class.
     */
    public final SwipeRefreshLayout swiperefresh;
    public final CollapsingToolbarLayout toolbarLayout;
    public final TranslationTextView welcomeHeading;
    public final FrameLayout welcomeUserSection;

    /**
     * The constructor is private, so instances exist only through bind. Its parameters follow the
     * lookup order, which means adding a view requires changing the field, the parameter, the
     * lookup and the constructor call together.
     */
    private UsValueRevolutionFeedFragmentBinding(CoordinatorLayout rootView,
                             FrameLayout actionCardsSection,
                             FrameLayout activeOffersSection,
                             AppBarLayout appBarLayout,
                             FrameLayout diaperSizeTrackerSection,
                             FrameLayout exploreOurRewardsSection,
                             FrameLayout feedHomeParentingCard,
                             RewardPointField headerPointField,
                             FrameLayout highlightStorySection,
                             ShimmerFrameLayout homeShimmerLayout,
                             Toolbar homefeedToolbar,
                             LinearLayout linearLayoutValueRevolution,
                             FrameLayout ltvMileStoneSection,
                             FrameLayout ltvMyBalanceSection,
                             FrameLayout myAchievementsSection,
                             FrameLayout myBalanceUserSection,
                             FrameLayout myRewardsWidgetSection,
                             NestedScrollView nestedScrollView,
                             LinearLayout notificationCount,
                             AppCompatImageButton notificationIcon,
                             FrameLayout offerTileAboveLTVMilestone,
                             FrameLayout offerTileBelowLTVMilestone,
                             FrameLayout offerTileBelowMyBalanceUserSection,
                             FrameLayout offerTileOnTopPosition,
            AppCompatImageView pampersClubHeading,
                             FrameLayout preemiesSectionBottom,
                             FrameLayout preemiesSectionTop,
                             AppCompatImageButton profileIcon,
                             FrameLayout promoSection,
                             LottieAnimationView rewardLottieAnimationView,
                             FrameLayout scantasticSection,
                             FrameLayout storyPreviewSection,
                             SwipeRefreshLayout swiperefresh,
                             CollapsingToolbarLayout toolbarLayout,
                             TranslationTextView welcomeHeading,
                             FrameLayout welcomeUserSection) {
        this.rootView = rootView;
        this.actionCardsSection = actionCardsSection;
        this.activeOffersSection = activeOffersSection;
        this.appBarLayout = appBarLayout;
        this.diaperSizeTrackerSection = diaperSizeTrackerSection;
        this.exploreOurRewardsSection = exploreOurRewardsSection;
        this.feedHomeParentingCard = feedHomeParentingCard;
        this.headerPointField = headerPointField;
        this.highlightStorySection = highlightStorySection;
        this.homeShimmerLayout = homeShimmerLayout;
        this.homefeedToolbar = homefeedToolbar;
        this.linearLayoutValueRevolution = linearLayoutValueRevolution;
        this.ltvMileStoneSection = ltvMileStoneSection;
        this.ltvMyBalanceSection = ltvMyBalanceSection;
        this.myAchievementsSection = myAchievementsSection;
        this.myBalanceUserSection = myBalanceUserSection;
        this.myRewardsWidgetSection = myRewardsWidgetSection;
        this.nestedScrollView = nestedScrollView;
        this.notificationCount = notificationCount;
        this.notificationIcon = notificationIcon;
        this.offerTileAboveLTVMilestone = offerTileAboveLTVMilestone;
        this.offerTileBelowLTVMilestone = offerTileBelowLTVMilestone;
        this.offerTileBelowMyBalanceUserSection = offerTileBelowMyBalanceUserSection;
        this.offerTileOnTopPosition = offerTileOnTopPosition;
        this.pampersClubHeading = pampersClubHeading;
        this.preemiesSectionBottom = preemiesSectionBottom;
        this.preemiesSectionTop = preemiesSectionTop;
        this.profileIcon = profileIcon;
        this.promoSection = promoSection;
        this.rewardLottieAnimationView = rewardLottieAnimationView;
        this.scantasticSection = scantasticSection;
        this.storyPreviewSection = storyPreviewSection;
        this.swiperefresh = swiperefresh;
        this.toolbarLayout = toolbarLayout;
        this.welcomeHeading = welcomeHeading;
        this.welcomeUserSection = welcomeUserSection;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be the layout's CoordinatorLayout root. The lookups search beneath it, and the
     * final cast throws ClassCastException for any other type, though only after every child
     * lookup has passed.
     */
    @NonNull
    public static UsValueRevolutionFeedFragmentBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // Because id is set before each lookup and the break follows immediately, the throw below
        // sees the failing view's id. If welcomeHeading is the only absent child, thirty-three
        // lookups pass, id becomes R.id.welcomeHeading, and that name is reported.
        missingId: {
            id = R.id.actionCardsSection;
            // findChildViewById is generic, and its type is inferred from the variable it is
            // assigned to. A child with the right id but the wrong class therefore fails with
            // ClassCastException at that assignment, not with the missing-view error.
            FrameLayout actionCardsSection = ViewBindings.findChildViewById(rootView, id);
            if (actionCardsSection == null) break missingId;

            id = R.id.activeOffersSection;
            FrameLayout activeOffersSection = ViewBindings.findChildViewById(rootView, id);
            if (activeOffersSection == null) break missingId;

            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) break missingId;

            id = R.id.diaperSizeTrackerSection;
            FrameLayout diaperSizeTrackerSection = ViewBindings.findChildViewById(rootView, id);
            if (diaperSizeTrackerSection == null) break missingId;

            id = R.id.exploreOurRewardsSection;
            FrameLayout exploreOurRewardsSection = ViewBindings.findChildViewById(rootView, id);
            if (exploreOurRewardsSection == null) break missingId;

            id = R.id.feedHomeParentingCard;
            FrameLayout feedHomeParentingCard = ViewBindings.findChildViewById(rootView, id);
            if (feedHomeParentingCard == null) break missingId;

            // Like every other field here, the point field is used directly as a view, with no
            // separate binding step.
            id = R.id.headerPointField;
            RewardPointField headerPointField = ViewBindings.findChildViewById(rootView, id);
            if (headerPointField == null) break missingId;

            id = R.id.highlightStorySection;
            FrameLayout highlightStorySection = ViewBindings.findChildViewById(rootView, id);
            if (highlightStorySection == null) break missingId;

            id = R.id.homeShimmerLayout;
            ShimmerFrameLayout homeShimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (homeShimmerLayout == null) break missingId;

            id = R.id.homefeedToolbar;
            Toolbar homefeedToolbar = ViewBindings.findChildViewById(rootView, id);
            // This is the AppCompat Toolbar from androidx, not the framework class, so the child
            // with this id must be that widget or a subclass of it.
            if (homefeedToolbar == null) break missingId;

            id = R.id.linearLayoutValueRevolution;
            LinearLayout linearLayoutValueRevolution = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutValueRevolution == null) break missingId;

            id = R.id.ltvMileStoneSection;
            FrameLayout ltvMileStoneSection = ViewBindings.findChildViewById(rootView, id);
            if (ltvMileStoneSection == null) break missingId;

            id = R.id.ltvMyBalanceSection;
            FrameLayout ltvMyBalanceSection = ViewBindings.findChildViewById(rootView, id);
            if (ltvMyBalanceSection == null) break missingId;

            id = R.id.myAchievementsSection;
            FrameLayout myAchievementsSection = ViewBindings.findChildViewById(rootView, id);
            if (myAchievementsSection == null) break missingId;

            id = R.id.myBalanceUserSection;
            FrameLayout myBalanceUserSection = ViewBindings.findChildViewById(rootView, id);
            if (myBalanceUserSection == null) break missingId;

            id = R.id.myRewardsWidgetSection;
            FrameLayout myRewardsWidgetSection = ViewBindings.findChildViewById(rootView, id);
            if (myRewardsWidgetSection == null) break missingId;

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) break missingId;

            id = R.id.notificationCount;
            LinearLayout notificationCount = ViewBindings.findChildViewById(rootView, id);
            if (notificationCount == null) break missingId;

            id = R.id.notificationIcon;
            AppCompatImageButton notificationIcon = ViewBindings.findChildViewById(rootView, id);
            if (notificationIcon == null) break missingId;

            id = R.id.offerTileAboveLTVMilestone;
            FrameLayout offerTileAboveLTVMilestone = ViewBindings.findChildViewById(rootView, id);
            if (offerTileAboveLTVMilestone == null) break missingId;

            id = R.id.offerTileBelowLTVMilestone;
            FrameLayout offerTileBelowLTVMilestone = ViewBindings.findChildViewById(rootView, id);
            if (offerTileBelowLTVMilestone == null) break missingId;

            id = R.id.offerTileBelowMyBalanceUserSection;
            FrameLayout offerTileBelowMyBalanceUserSection = ViewBindings.findChildViewById(rootView, id);
            if (offerTileBelowMyBalanceUserSection == null) break missingId;

            id = R.id.offerTileOnTopPosition;
            FrameLayout offerTileOnTopPosition = ViewBindings.findChildViewById(rootView, id);
            if (offerTileOnTopPosition == null) break missingId;

            id = R.id.pampersClubHeading;
            AppCompatImageView pampersClubHeading = ViewBindings.findChildViewById(rootView, id);
            if (pampersClubHeading == null) break missingId;

            id = R.id.preemiesSectionBottom;
            FrameLayout preemiesSectionBottom = ViewBindings.findChildViewById(rootView, id);
            if (preemiesSectionBottom == null) break missingId;

            id = R.id.preemiesSectionTop;
            FrameLayout preemiesSectionTop = ViewBindings.findChildViewById(rootView, id);
            if (preemiesSectionTop == null) break missingId;

            id = R.id.profileIcon;
            AppCompatImageButton profileIcon = ViewBindings.findChildViewById(rootView, id);
            if (profileIcon == null) break missingId;

            id = R.id.promoSection;
            FrameLayout promoSection = ViewBindings.findChildViewById(rootView, id);
            if (promoSection == null) break missingId;

            // The LottieAnimationView from the Lottie library is required like every other child,
            // so a layout variant without it cannot be bound at all.
            id = R.id.rewardLottieAnimationView;
            LottieAnimationView rewardLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (rewardLottieAnimationView == null) break missingId;

            id = R.id.scantasticSection;
            FrameLayout scantasticSection = ViewBindings.findChildViewById(rootView, id);
            if (scantasticSection == null) break missingId;

            id = R.id.storyPreviewSection;
            FrameLayout storyPreviewSection = ViewBindings.findChildViewById(rootView, id);
            if (storyPreviewSection == null) break missingId;

            id = R.id.swiperefresh;
            SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
            if (swiperefresh == null) break missingId;

            id = R.id.toolbarLayout;
            CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) break missingId;

            id = R.id.welcomeHeading;
            TranslationTextView welcomeHeading = ViewBindings.findChildViewById(rootView, id);
            if (welcomeHeading == null) break missingId;

            // This is the last lookup; passing it means all thirty-five children were found, and
            // the block can only end by returning.
            id = R.id.welcomeUserSection;
            FrameLayout welcomeUserSection = ViewBindings.findChildViewById(rootView, id);
            if (welcomeUserSection == null) break missingId;

            // The cast to CoordinatorLayout comes after all lookups, so a wrong root type surfaces
            // here as ClassCastException rather than as a missing-view message.
            return new UsValueRevolutionFeedFragmentBinding((CoordinatorLayout) rootView,
                    actionCardsSection, activeOffersSection, appBarLayout, diaperSizeTrackerSection,
                    exploreOurRewardsSection, feedHomeParentingCard, headerPointField, highlightStorySection,
                    homeShimmerLayout, homefeedToolbar, linearLayoutValueRevolution, ltvMileStoneSection,
                    ltvMyBalanceSection, myAchievementsSection, myBalanceUserSection, myRewardsWidgetSection,
                    nestedScrollView, notificationCount, notificationIcon, offerTileAboveLTVMilestone,
                    offerTileBelowLTVMilestone, offerTileBelowMyBalanceUserSection, offerTileOnTopPosition,
                    pampersClubHeading, preemiesSectionBottom, preemiesSectionTop, profileIcon,
                    promoSection, rewardLottieAnimationView, scantasticSection, storyPreviewSection,
                    swiperefresh, toolbarLayout, welcomeHeading, welcomeUserSection);
        }
        // Control reaches this line only through a break, since the labeled block ends in a
        // return. getResourceName converts the int id into its readable resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
