/*
 * Binds HomeActivity's view fields to views found under a source view, wires the scan container's
 * click to the activity, and undoes all of it in unbind. The constructor does the lookups, mostly
 * required ones that throw if a view is missing or has the wrong type. It keeps the scan container
 * so that unbind can detach its listener. unbind may run only once per binding, because a second
 * call throws IllegalStateException.
 */
package com.evriren.pgapp.pgapplication.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.components.CustomBottomNavigationView;
import com.evriren.pgapp.pgapplication.ui.common.components.RewardCouponTimerView;
import com.evriren.pgapp.pgapplication.ui.scanning.newscansize.LottieAnimationHandler;
import com.pg.clubpampers.android.pl.R;

public class HomeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private HomeActivity target;

    /**
     * Held separately because unbind nulls the activity's fields before it removes this view's
     * click listener.
     */
    private View scanFabContainerView;

    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        this.target = target;

        target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottomNavMenu, "field 'bottomNavigationView'", CustomBottomNavigationView.class);
        target.scanPopup = Utils.findRequiredViewAsType(source, R.id.homeScanPopup, "field 'scanPopup'", LinearLayout.class);
        target.bottomContainer = Utils.findRequiredViewAsType(source, R.id.bottom_container, "field 'bottomContainer'", RelativeLayout.class);
        View view = Utils.findRequiredView(source, R.id.scanFabContainer, "field 'scanFabContainer' and method 'onScanFabClicked'");
        target.scanFabContainer = view;
        scanFabContainerView = view;
        // Clicks reach onScanFabClicked through doClick, and the debouncing base class can drop
        // rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onScanFabClicked();
            }
        });
        target.scanFabText = Utils.findRequiredViewAsType(source, R.id.scanFabText, "field 'scanFabText'", TextView.class);
        target.scanFab = Utils.findRequiredView(source, R.id.scanFab, "field 'scanFab'");
        target.contentMain = Utils.findRequiredView(source, R.id.content_main, "field 'contentMain'");
        // Plain findViewById, so scanFabLarge is null when the layout lacks that view, unlike the
        // required lookups, which throw.
        target.scanFabLarge = source.findViewById(R.id.scanFabLarge);
        target.rewardCouponTimerView = (RewardCouponTimerView)Utils.findRequiredViewAsType(source, R.id.couponTimer, "field 'rewardCouponTimerView'", RewardCouponTimerView.class);

        target.myAchievementsPopup = Utils.findRequiredView(source, R.id.myAchievementsPopup, "field 'myAchievementsPopup'");
        target.myAchievementsPopupTopEmptyView = Utils.findRequiredView(source, R.id.myAchievementsTopEmptyView, "field 'myAchievementsPopupTopEmptyView'");
        target.myAchievementsPopupCardView = Utils.findRequiredView(source, R.id.myAchievementsCardView, "field 'myAchievementsPopupCardView'");
        target.lottieAnimation = Utils.findRequiredViewAsType(source,
            R.id.lottieAnimationViewConfettiForBadges,
            "field 'lottieAnimation'",
            LottieAnimationHandler.class);
    }

    @Override
    public void unbind() {
        HomeActivity target = this.target;
        // The local copy lets unbind null this.target first and still clear every field; a second
        // call finds null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.bottomNavigationView = null;
        target.scanPopup = null;
        target.bottomContainer = null;
        target.scanFabContainer = null;
        target.scanFabText = null;
        target.scanFab = null;
        target.contentMain = null;
        target.scanFabLarge = null;
        target.rewardCouponTimerView = null;
        target.myAchievementsPopup = null;
        target.myAchievementsPopupTopEmptyView = null;
        target.myAchievementsPopupCardView = null;
        target.lottieAnimation = null;
        // Detaches the listener so the container no longer calls into the activity after
        // unbinding.
        scanFabContainerView.setOnClickListener(null);
        scanFabContainerView = null;
    }
}
