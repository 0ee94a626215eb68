/*
 * Binds the middle profile navigation layout to ProfileNavMiddleFragment after running the base
 * binding through super. For each of four navigation items the constructor finds the view by id,
 * casts it to PgNavigationItem, stores it in the fragment's field and in a field of its own, and
 * attaches a debouncing click listener that calls the matching handler. A missing id or a view of
 * another type makes construction throw, naming the field in the message.
 */
package com.evriren.pgapp.pgapplication.ui.profile.navigation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.evriren.pgapp.pgapplication.ui.common.components.PgNavigationItem;
import com.pg.clubpampers.android.pl.R;

public class ProfileNavMiddleFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Held together with the four view fields; the listeners use the captured constructor
     * parameter instead of this field.
     */
    private ProfileNavMiddleFragment target;

    private View explorePampersView;
    private View charityDonationsView;
    private View productAndPointsView;
    private View activateFIDSignInView;

    public ProfileNavMiddleFragment_ViewBinding(final ProfileNavMiddleFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The description string is what appears in the exception when the lookup fails, so it
        // names both the field and the handler that depend on this id.
        view = Utils.findRequiredView(source, R.id.profileNavExplorePampersItem, "field 'profileNavExplorePampersItem' and method 'onProfileNavExplorePampersItemClicked'");
        target.profileNavExplorePampersItem = Utils.castView(view, R.id.profileNavExplorePampersItem, "field 'profileNavExplorePampersItem'", PgNavigationItem.class);
        explorePampersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProfileNavExplorePampersItemClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.profileNavCharityDonationsItem, "field 'profileNavCharityDonationsItem' and method 'onProfileNavCharityDonationsItemClicked'");
        target.profileNavCharityDonationsItem = Utils.castView(view, R.id.profileNavCharityDonationsItem, "field 'profileNavCharityDonationsItem'", PgNavigationItem.class);
        charityDonationsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProfileNavCharityDonationsItemClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.profileNavProductAndPointsItem, "field 'profileNavProductAndPointsItem' and method 'onProfileNavProductAndPointsItemClicked'");
        target.profileNavProductAndPointsItem = Utils.castView(view, R.id.profileNavProductAndPointsItem, "field 'profileNavProductAndPointsItem'", PgNavigationItem.class);
        productAndPointsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProfileNavProductAndPointsItemClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.profileNavActivateFIDSignIn, "field 'profileNavActivateFIDSignIn' and method 'onProfileNavFIDSignInClicked'");
        target.profileNavActivateFIDSignIn = Utils.castView(view, R.id.profileNavActivateFIDSignIn, "field 'profileNavActivateFIDSignIn'", PgNavigationItem.class);
        activateFIDSignInView = view;
        // Clicks on the biometric item go to onProfileNavFIDSignInClicked; rapid repeat taps are
        // dropped by the debouncing listener, as on the other three items.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProfileNavFIDSignInClicked();
            }
        });
    }
}
