/*
 * Connects the profile navigation screen's layout to ProfileNavFragment. The constructor runs the
 * base binding, then finds each required view by id, casts it where a typed field exists, and
 * assigns it to the fragment. Three views get debouncing click listeners that call the fragment's
 * handlers: the close icon, the log-out text and the user progress option. The last two have no
 * fragment field and are held only here, next to the target reference.
 */
package com.evriren.pgapp.pgapplication.ui.profile.navigation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.evriren.pgapp.pgapplication.ui.common.components.CustomRoundCornerProgressBar;
import com.evriren.pgapp.pgapplication.ui.common.components.ProfileUserTierView;
import com.pg.clubpampers.android.pl.R;

public class ProfileNavFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ProfileNavFragment target;

    private View closeImageView;
    private View logOutTextView;
    private View userProgressOptionView;

    public ProfileNavFragment_ViewBinding(final ProfileNavFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Any id missing from the layout makes the lookup throw with the given description, so the
        // layout ids and these lookups must stay in step.
        target.mUserLevelProgressBar = Utils.findRequiredViewAsType(source, R.id.userLevelProgressBar, "field 'mUserLevelProgressBar'", CustomRoundCornerProgressBar.class);
        target.profileUserTierView = Utils.findRequiredViewAsType(source, R.id.userProgressLayout, "field 'profileUserTierView'", ProfileUserTierView.class);
        target.tierTopDivider = Utils.findRequiredView(source, R.id.tierTopDivider, "field 'tierTopDivider'");
        target.tierBottomDivider = Utils.findRequiredView(source, R.id.tierBottomDivider, "field 'tierBottomDivider'");
        target.scrollViewProfileNav = Utils.findRequiredViewAsType(source, R.id.scrollViewProfileNav, "field 'scrollViewProfileNav'", ScrollView.class);
        // The close icon is both a field and a click target, so it is found once, then cast, and
        // the same view receives the listener.
        view = Utils.findRequiredView(source, R.id.closeImageView, "field 'closeIcon' and method 'onCloseImageViewClicked'");
        target.closeIcon = Utils.castView(view, R.id.closeImageView, "field 'closeIcon'", ImageView.class);
        closeImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseImageViewClicked();
            }
        });
        target.topNavLayout = Utils.findRequiredViewAsType(source, R.id.topNavContainer, "field 'topNavLayout'", FrameLayout.class);
        // Bound only for its click; the view is kept in this binding and not in the fragment.
        view = Utils.findRequiredView(source, R.id.logOutText, "method 'onLogOutTextClicked'");
        logOutTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogOutTextClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.userProgressOption, "method 'onTierContainerClick'");
        userProgressOptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTierContainerClick();
            }
        });
    }
}
