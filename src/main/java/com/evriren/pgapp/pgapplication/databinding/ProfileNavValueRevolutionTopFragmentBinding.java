/*
 * Binds a profile header layout rooted in a LinearLayout: a balance container with amount and
 * title text, the user name, a settings button, two navigation items, and an included
 * refer-a-friend section held as its own ReferAFriendNavBinding. bind checks the children one at a
 * time in nested ifs and builds the nested binding as soon as its root view is found. It returns
 * only when all eight lookups succeed; otherwise it throws for the last id it tried.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.PgNavigationItem;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class ProfileNavValueRevolutionTopFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout balanceContainer;

    /**
     * Unlike the other fields, this is a binding rather than a view; bind builds it by passing the
     * child found under R.id.inviteFriendsMenu to ReferAFriendNavBinding.bind.
     */
    @NonNull
    public final ReferAFriendNavBinding inviteFriendsMenu;

    @NonNull
    public final TextView profileUserNameTextView;

    @NonNull
    public final TextView profileBigNavCashBackAmountTextView;

    @NonNull
    public final TranslationTextView profileBigNavCashBackAmountTitleTextView;

    @NonNull
    public final PgNavigationItem profileNavMyBabyItem;

    @NonNull
    public final PgNavigationItem profileNavMyRewardsItem;

    @NonNull
    public final TranslationButton profileSettingsButton;

    /**
     * The user-name view comes last here but its field is declared third, and it shares the
     * TextView type with the amount view, so swapping those two arguments would compile and bind
     * each field to the other's view.
     */
    private ProfileNavValueRevolutionTopFragmentBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout balanceContainer,
            @NonNull ReferAFriendNavBinding inviteFriendsMenu,
            @NonNull TextView profileBigNavCashBackAmountTextView,
            @NonNull TranslationTextView profileBigNavCashBackAmountTitleTextView,
            @NonNull PgNavigationItem profileNavMyBabyItem,
            @NonNull PgNavigationItem profileNavMyRewardsItem,
            @NonNull TranslationButton profileSettingsButton,
            @NonNull TextView profileUserNameTextView) {
        this.rootView = rootView;
        this.balanceContainer = balanceContainer;
        this.inviteFriendsMenu = inviteFriendsMenu;
        this.profileUserNameTextView = profileUserNameTextView;
        this.profileBigNavCashBackAmountTextView = profileBigNavCashBackAmountTextView;
        this.profileBigNavCashBackAmountTitleTextView = profileBigNavCashBackAmountTitleTextView;
        this.profileNavMyBabyItem = profileNavMyBabyItem;
        this.profileNavMyRewardsItem = profileNavMyRewardsItem;
        this.profileSettingsButton = profileSettingsButton;
    }

    public static @NonNull ProfileNavValueRevolutionTopFragmentBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so whichever check fails leaves it naming that view; when
        // any check fails, control reaches the throw by falling out of the nested ifs.
        int id;
        missingId:
        {
            id = R.id.balanceContainer;
            // The lookup repeats the constant instead of reading id, which holds the same value
            // here; the two must be kept in step if either changes.
            LinearLayout balanceContainer = ViewBindings.findChildViewById(rootView, R.id.balanceContainer);
            if (balanceContainer != null) {
                id = R.id.inviteFriendsMenu;
                View inviteFriendsMenu = ViewBindings.findChildViewById(rootView, R.id.inviteFriendsMenu);
                if (inviteFriendsMenu != null) {
                    // The nested binding is built before the remaining lookups run, so any
                    // exception it raises comes before the checks of the other views.
                    ReferAFriendNavBinding binding_inviteFriendsMenu = ReferAFriendNavBinding.bind(inviteFriendsMenu);
                    id = R.id.profileBigNavCashBackAmountTextView;
                    TextView profileBigNavCashBackAmountTextView = ViewBindings.findChildViewById(rootView, R.id.profileBigNavCashBackAmountTextView);
                    if (profileBigNavCashBackAmountTextView != null) {
                        id = R.id.profileBigNavCashBackAmountTitleTextView;
                        TranslationTextView profileBigNavCashBackAmountTitleTextView = ViewBindings.findChildViewById(rootView, R.id.profileBigNavCashBackAmountTitleTextView);
                        if (profileBigNavCashBackAmountTitleTextView != null) {
                            id = R.id.profileNavMyBabyItem;
                            PgNavigationItem profileNavMyBabyItem = ViewBindings.findChildViewById(rootView, R.id.profileNavMyBabyItem);
                            if (profileNavMyBabyItem != null) {
                                id = R.id.profileNavMyRewardsItem;
                                PgNavigationItem profileNavMyRewardsItem = ViewBindings.findChildViewById(rootView, R.id.profileNavMyRewardsItem);
                                if (profileNavMyRewardsItem != null) {
                                    id = R.id.profileSettingsButton;
                                    TranslationButton profileSettingsButton = ViewBindings.findChildViewById(rootView, R.id.profileSettingsButton);
                                    if (profileSettingsButton != null) {
                                        id = R.id.profileUserNameTextView;
                                        TextView profileUserNameTextView = ViewBindings.findChildViewById(rootView, R.id.profileUserNameTextView);
                                        if (profileUserNameTextView != null) {
                                            // The arguments follow the constructor's parameter
                                            // order, ending with the user-name view; the cast
                                            // throws ClassCastException if the root is not a
                                            // LinearLayout.
                                            return new ProfileNavValueRevolutionTopFragmentBinding((LinearLayout) rootView, balanceContainer,
                                                    binding_inviteFriendsMenu, profileBigNavCashBackAmountTextView,
                                                    profileBigNavCashBackAmountTitleTextView, profileNavMyBabyItem,
                                                    profileNavMyRewardsItem, profileSettingsButton, profileUserNameTextView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if balanceContainer and inviteFriendsMenu are found but
        // profileBigNavCashBackAmountTextView is not, id was last set to that view's id and the
        // message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }
}
