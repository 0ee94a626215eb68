/*
 * Styles a bottom navigation bar after inflating one of three menu layouts, setting each item's
 * icon size, corner radius, translated title, tint and badges by fixed position. Each layout
 * method inflates a menu, then calls initNavigation to capture the context, item count and
 * translator, then configures its items; the configure helpers read that state, so they must run
 * afterwards. Rewards and parenting dot badges are created lazily and cleared by hiding them and
 * nulling the field. A numbered notification badge is bound to the notification item and updated
 * through setBadgeNumber.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import q.rorbin.badgeview.QBadgeView;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;

import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.utilities.DeviceInfo;
import com.evriren.pgapp.pgapplication.utilities.ViewUtils;
import com.pg.clubpampers.android.pl.R;

public class CustomBottomNavigationView extends BaseBottomNavigation {
    /**
     * Null until initNavigation runs, and every badge is built with it.
     */
    Context context;

    QBadgeView rewardsBadge;

    QBadgeView parentingBadge;

    /**
     * Menu size captured in initNavigation; most position setters return early for positions at or
     * beyond it.
     */
    private int itemCount;

    /**
     * Assigned last in initNavigation; setItemTitle dereferences it, so titles cannot be set
     * before initialisation.
     */
    private TranslationStore translator;

    BoldFontBadgeView notificationBadge;

    public CustomBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Null-tolerant, so clearing a badge that was never shown does nothing.
     */
    private void clearBadge(QBadgeView badge) {
        if (badge == null) {
            return;
        }
        badge.hide(false);
    }

    /**
     * Creates the parenting badge only when none exists, so repeated calls never stack a second
     * badge on the item.
     */
    private void showBadge(int position) {
        if (position < itemCount) {
            if (parentingBadge == null) {
                parentingBadge = new QBadgeView(context);
                setupBadge(parentingBadge, position);
            }
        }
    }

    private void configureMoreItem(int position) {
        setItemIconSize(position, 24);
        setItemCornerRadius(position, 8f);
        setItemTitle(position, "bottom_bar_more_label");
    }

    private void configureHomeItem(int position) {
        setItemIconSize(position, 24);
        setItemCornerRadius(position, 8f);
        setItemTitle(position, "bottom_bar_home_label");
    }

    /**
     * The passed string is used as the translation key for the item's title.
     */
    private void configureNotificationItem(int position, String addCode) {
        setItemIconSize(position, 24);
        setItemCornerRadius(position, 8f);
        showNotificationBadge(position);
        setItemTitle(position, addCode);
    }

    /**
     * The icon is replaced on the menu item itself; the badge is added only when requested.
     */
    private void configureParentingItem(int position, boolean showBadge, int drawable) {
        findMenuItem(R.id.action_parenting).setIcon(drawable);
        setItemIconSize(position, 24);
        setItemCornerRadius(position, 8f);
        setItemTitle(position, "bottom_bar_parenting_label");
        if (showBadge) {
            showBadge(position);
        }
    }

    private void configureRewardsItem(int position) {
        setItemIconSize(position, 24);
        setItemCornerRadius(position, 8f);
        setItemTitle(position, "bottom_bar_rewards_label");
    }

    /**
     * The larger icon and radius set this item apart; the orange tint applies first and may be
     * overridden by updateAddCodeIcon.
     */
    private void configureAddCodeItem(int position, boolean hasPlanerCodes, boolean hasPlacedSuccessfulCloudOrders) {
        setItemIconSize(position, 32);
        setItemCornerRadius(position, 12f);
        setItemIconTint(position, R.color.orange);
        updateAddCodeIcon(hasPlanerCodes, hasPlacedSuccessfulCloudOrders, position);
    }

    /**
     * Binds the badge to the item view at the given position, with empty text so no count is
     * displayed.
     */
    private void setupBadge(QBadgeView badge, int position) {
        badge.bindTarget(getItemView(position))
                .setBadgePadding(3, true)
                .setBadgeBackgroundColor(ContextCompat.getColor(context, R.color.dot_badge))
                .setGravityOffset(16, 7, true)
                .setShowShadow(false)
                .setBadgeText("");
    }

    /**
     * The key is translated twice: once for the menu item's data and once for the visible label.
     */
    private void setItemTitle(int position, String itemTitle) {
        getItemView(position).getItemData().setTitle(translator.translate(itemTitle));
        setItemLabel(position, translator.translate(itemTitle));
    }

    /**
     * Planer codes take priority over cloud orders. With neither, the menu's own icon and the
     * orange tint remain. With (false, true), as every public caller passes, the grey icon and
     * disabled tint are applied.
     */
    private void updateAddCodeIcon(boolean hasPlaneCodes, boolean hasPlacedSuccessfulCloudOrder, int position) {
        if (hasPlaneCodes) {
            setMainMenuItem(R.drawable.ic_nav_main_menu);
        }
        else if (hasPlacedSuccessfulCloudOrder) {
            setMainMenuItem(R.drawable.ic_nav_main_menu_grey);
            setItemIconTint(position, R.color.scanMenuDisableIconColor);
        }
    }

    private void setMainMenuItem(int drawable) {
        getMenu().findItem(R.id.action_add_code).setIcon(drawable);
    }

    private void setNotificationMenuItem(int drawable) {
        getMenu().findItem(R.id.action_notification).setIcon(drawable);
    }

    /**
     * Uses the three-item-plus-more layout with the add-code item in the greyed state.
     */
    public void showNavigationWithoutRewards(String addCode, int drawable) {
        inflateWithoutRewards(false, true, addCode, drawable);
    }

    public void showNavigation(String addCode, int drawable) {
        inflateMainMenu(false, true, addCode, drawable);
    }

    public MenuItem findMenuItem(int actionAddCode) {
        return getMenu().findItem(actionAddCode);
    }

    /**
     * A null value clears the badge like false does; position 4 is where showParentingNavigation
     * places the parenting item.
     */
    public void setParentingBadgeVisible(Boolean value) {
        if (Boolean.TRUE.equals(value)) {
            showBadge(4);
        }
        else {
            clearParentingBadge();
        }
    }

    public void setRewardsBadgeVisible(boolean value) {
        if (value) {
            showRewardsBadge();
        }
        else {
            clearRewardsBadge();
        }
    }

    /**
     * Nulling the field lets showBadge create and bind a fresh badge next time.
     */
    public void clearParentingBadge() {
        clearBadge(parentingBadge);
        parentingBadge = null;
    }

    public void clearRewardsBadge() {
        clearBadge(rewardsBadge);
        rewardsBadge = null;
    }

    /**
     * In a layout editor preview it returns early, leaving context and translator null.
     */
    public void initNavigation() {
        if (isInEditMode()) {
            return;
        }
        this.context = getContext();
        this.itemCount = getMenu().size();

        enableAnimation(false);

        // 1: labels are always shown
        setLabelVisibilityMode(1);
        setItemHorizontalTranslationEnabled(false);
        setTextVisible(true);
        setTextSize(getResources().getInteger(R.integer.bottom_navigation_text_size));
        setTypeface(Typeface.createFromAsset(context.getAssets(), getResources().getString(R.string.bottom_nav_font)));
        // Every item gets a transparent background, not just the ones configured later.
        for (int i = 0; i < itemCount; i++) {
            setItemBackground(i, R.drawable.transparent_background);
        }
        translator = DeviceInfo.getPgApp(context).translationManager;
    }

    /**
     * Each call creates a new badge and replaces the reference that setBadgeNumber updates.
     */
    public void showNotificationBadge(int position) {
        if (position >= itemCount) return;
        notificationBadge = new BoldFontBadgeView(context);
        notificationBadge.bindTarget(getItemView(position)).setBadgeBackgroundColor(ContextCompat.getColor(context, R.color.badgeBg)).setBadgeTextColor(ContextCompat.getColor(context, R.color.badgeText)).setGravityOffset(16.0f, 4.0f, true);
    }

    public void setItemIconTint(int position, int colorRes) {
        if (position >= itemCount) return;
        setIconTintListAt(position, getResources().getColorStateList(colorRes));
    }

    public void setItemCornerRadius(int position, float radius) {
        if (position >= itemCount) return;
        // The radius is cast to whole dp before conversion; for example, 8f becomes 8 dp and 12.5f
        // would become 12 dp.
        setItemCornerRadiusPx(position, ViewUtils.dpToPx(context, (int) radius));
    }

    public void setItemIconSize(int position, int iconSize) {
        if (position >= itemCount) return;
        setIconSizeAt(position, iconSize, iconSize);
    }

    /**
     * Position 1 is the rewards item in the main and parenting layouts.
     */
    public void showRewardsBadge() {
        if (1 < itemCount) {
            if (rewardsBadge == null) {
                rewardsBadge = new QBadgeView(context);
                setupBadge(rewardsBadge, 1);
            }
        }
    }

    /**
     * Does nothing until a notification item has been configured.
     */
    public void setBadgeNumber(int number) {
        if (notificationBadge != null) {
            notificationBadge.setBadgeNumber(number);
        }
    }

    /**
     * Item positions 0 to 4 match the order of items in the main menu layout.
     */
    public void inflateMainMenu(boolean hasPlanerCodes, boolean hasPlacedSuccessfulCloudOrder, String title, int notificationDrawable) {
        inflateMenu(R.menu.bottom_navigation_main);
        initNavigation();
        configureHomeItem(0);
        configureRewardsItem(1);
        configureAddCodeItem(2, hasPlanerCodes, hasPlacedSuccessfulCloudOrder);
        configureNotificationItem(3, title);
        setNotificationMenuItem(notificationDrawable);
        configureMoreItem(4);
    }

    /**
     * Position 2 is styled by setupCenterItem instead of the add-code helper, and it is set up
     * after the other items.
     */
    public void showParentingNavigation(boolean showParentingBadge, String title, int notificationDrawable, int parentingDrawable) {
        inflateMenu(R.menu.parenting_hub_bottom_navigation);
        initNavigation();
        configureHomeItem(0);
        configureRewardsItem(1);
        configureNotificationItem(3, title);
        setNotificationMenuItem(notificationDrawable);
        configureParentingItem(4, showParentingBadge, parentingDrawable);
        setupCenterItem(2);
    }

    /**
     * Without the rewards item, the add-code, notification and more items each move down one
     * position.
     */
    public void inflateWithoutRewards(boolean hasPlanerCodes, boolean hasPlacedSuccessfulCloudOrder, String title, int notificationDrawable) {
        inflateMenu(R.menu.bottom_navigation_main_without_rewards);
        initNavigation();
        configureHomeItem(0);
        configureAddCodeItem(1, hasPlanerCodes, hasPlacedSuccessfulCloudOrder);
        configureNotificationItem(2, title);
        setNotificationMenuItem(notificationDrawable);
        configureMoreItem(3);
    }
}
