/*
 * Hosts the full profile navigation screen: it inflates one layout, binds its views, and places
 * the top, middle and bottom navigation sections into child containers. While the user scrolls,
 * the close icon is recolored depending on whether the top container has been scrolled past. When
 * the base class delivers a profile, the tier progress view is filled in if a tier is available
 * for it. Clicks close the screen, call the base class's finishIfProfileNav from the log-out text,
 * or navigate to the member benefit destination.
 */
package com.evriren.pgapp.pgapplication.ui.profile.navigation;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evriren.pgapp.api.models.Profile;
import com.evriren.pgapp.pgapplication.ui.common.components.CustomRoundCornerProgressBar;
import com.evriren.pgapp.pgapplication.ui.common.components.ProfileUserTierView;
import com.evriren.pgapp.pgapplication.ui.home.DeepLinkDestination;
import com.evriren.pgapp.pgapplication.ui.profile.userprogress.UserProgressMapper;
import com.pg.clubpampers.android.pl.R;

import javax.inject.Inject;

public class ProfileNavFragment extends ProfileNavFragmentBase {

    @BindView(R.id.closeImageView)
    ImageView closeIcon;

    @BindView(R.id.userLevelProgressBar)
    CustomRoundCornerProgressBar mUserLevelProgressBar;

    @BindView(R.id.tierBottomDivider)
    View tierBottomDivider;

    @BindView(R.id.scrollViewProfileNav)
    ScrollView scrollViewProfileNav;

    @BindView(R.id.userProgressLayout)
    ProfileUserTierView profileUserTierView;

    @BindView(R.id.topNavContainer)
    FrameLayout topNavLayout;

    @BindView(R.id.tierTopDivider)
    View tierTopDivider;

    /**
     * Package-private so it can be assigned from outside, as ProfileNavUserProgressSetter does; it
     * turns the stored profile into the progress shown by the tier view.
     */
    @Inject
    UserProgressMapper userProgressCalculator;

    /**
     * Null until onProfileReceived runs; updateTierView reads this field rather than taking the
     * profile as an argument.
     */
    private Profile profile;

    private void updateTierView() {
        // When no tier is available nothing changes, so the tier view and dividers keep whatever
        // visibility the layout gives them. INVISIBLE rather than GONE keeps the dividers' space
        // while hiding them.
        if (viewModel16.isTierAvailable(profile)) {
            profileUserTierView.setProgressLevelAndStar(userProgressCalculator.toUserProgress(profile));

            profileUserTierView.setVisibility(View.VISIBLE);
            tierTopDivider.setVisibility(View.INVISIBLE);
            tierBottomDivider.setVisibility(View.INVISIBLE);
        }
    }

    public static ProfileNavFragment newInstance() {
        return new ProfileNavFragment();
    }

    // Tints the close icon once the top navigation has been scrolled past.
    private void updateCloseIconColor(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY){
      // Example: with a top container 400 px tall, a scrollY of 400 or more gives colorPrimary and
      // 399 gives white. Before layout, getHeight returns 0, so any scroll position would choose
      // colorPrimary.
      if(scrollY>=topNavLayout.getHeight())
          closeIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
      else
          closeIcon.setColorFilter(ContextCompat.getColor(context, android.R.color.white), PorterDuff.Mode.SRC_IN);
    }

    private void setupScrollListener(){
        // The cast selects View.OnScrollChangeListener as the lambda's type; setting it replaces
        // any earlier scroll listener on this ScrollView.
        scrollViewProfileNav.setOnScrollChangeListener((View.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> updateCloseIconColor(view, scrollX, scrollY, oldScrollX, oldScrollY));
    }

    @Override
    public String getTitle3() {
        return null;
    }

    @OnClick(R.id.closeImageView)
    void onCloseImageViewClicked(){super.finishWithExitAnimation();}

    @OnClick(R.id.userProgressOption)
    void onTierContainerClick(){
        navigateTo(DeepLinkDestination.MEMBER_BENEFIT);
    }

    @OnClick(R.id.logOutText)
    void onLogOutTextClicked(){
        super.finishIfProfileNav();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.profile_nav_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The sections go into containers inside this fragment's own layout, so this must come
        // after onCreateView has inflated it. New section instances are created only when none
        // are already held by this fragment.
        FragmentManager manager = getChildFragmentManager();
        if (manager.findFragmentById(R.id.topNavContainer) == null) {
            manager.beginTransaction()
                    .add(R.id.topNavContainer, ProfileNavTopFragment.newInstance())
                    .add(R.id.middleNavContainer, ProfileNavMiddleFragment.newInstance())
                    .add(R.id.bottomNavContainer, ProfileNavBottomFragment.newInstance())
                    .commit();
        }

        // Registered after ButterKnife has bound the views in onCreateView; scrollViewProfileNav
        // would otherwise still be null.
        setupScrollListener();
    }

    @Override
    protected void onProfileReceived(Profile profile) {
        // Stored before updateTierView is called, because that method reads the field.
        this.profile = profile;
        updateTierView();
    }
}
