/*
 * Shows a loyalty tier summary: a rounded progress bar, an optional star icon, a colored level
 * title, the collected points and a line about reaching the next tier. setProgressLevelAndStar
 * reads a UserProgress and picks colors, drawables and the bar maximum per tier in a switch. It
 * hands them to applyLevelStyle, which fills the bar, star and texts. Every text comes from the
 * TranslationStore, with placeholders such as [LEVEL_NAME], [POINTS] and [USER_POINTS] filled by
 * plain string replacement. The constructor runs initView, which binds the views and sets
 * translationManager; every later call depends on both.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.ui.profile.userprogress.UserProgress;
import com.evriren.pgapp.pgapplication.ui.uiutilities.LoyaltyLevel;
import com.evriren.pgapp.pgapplication.utilities.DeviceInfo;
import com.pg.clubpampers.android.pl.R;

public class ProfileUserTierView extends LinearLayout {

    @BindView(R.id.userLevelProgressBar)
    CustomRoundCornerProgressBar mUserLevelProgressBar;
    @BindView(R.id.userLevelStar)
    ImageView mUserLevelStar;
    @BindView(R.id.memberLevelTitle)
    TranslationTextView mMemberLevelTitle;
    @BindView(R.id.memberPointsCollected)
    TranslationTextView mMemberPointsCollected;
    @BindView(R.id.memberPointsAwayToLevel)
    TranslationTextView mMemberPointsAwayToLevel;

    private TranslationStore translationManager;

    public ProfileUserTierView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    /**
     * Applies one tier's look in a single pass; a starDrawableId of -1 means the tier has no star.
     * The points-collected line is always rebuilt from currentPoints, whatever the bar shows.
     */
    private void applyLevelStyle(
            String levelName,
            int levelTextColorId,
            int progressBarDrawableId,
            int starDrawableId,
            int maxProgress,
            boolean membershipUpgrade,
            int currentPoints) {

        mUserLevelProgressBar.setMax(maxProgress);
        mUserLevelProgressBar.setRcProgressDrawable(
                getResources().getDrawable(progressBarDrawableId));
        // With maxProgress 500 and currentPoints 120, the bar shows 120 normally and 500 while
        // membershipUpgrade is true.
        mUserLevelProgressBar.setProgress(
                selectValue(membershipUpgrade, maxProgress, currentPoints));
        if (starDrawableId == -1) {
            // GONE rather than INVISIBLE, so the hidden star takes no space in the layout.
            mUserLevelStar.setVisibility(View.GONE);
        } else {
            mUserLevelStar.setVisibility(View.VISIBLE);
            mUserLevelStar.setImageDrawable(getResources().getDrawable(starDrawableId));
        }
        mMemberLevelTitle.setText(levelName);
        mMemberLevelTitle.setTextColor(getResources().getColor(levelTextColorId));
        mMemberPointsCollected.setText(buildPointsCollectedText(currentPoints));
    }

    /**
     * The level key is translated before it is substituted, so callers pass a key such as
     * "tier_level_gold", not a display name.
     */
    private String buildUnlockedLevelText(String levelName) {
        return translate("profile_tier_unlocked_level").replace("[LEVEL_NAME]", translate(levelName));
    }

    private String translate(String key) {
        return translationManager.translate(key);
    }

    private String buildTierLevelText(String levelName) {
        return translate("profile_tier_level").replace("[LEVEL_NAME]", translate(levelName));
    }

    // While upgrading, the progress bar is shown full.
    private int selectValue(boolean membershipUpgrade, int maxValue, int currentValue) {
        return membershipUpgrade ? maxValue : currentValue;
    }

    private void initView(AttributeSet attrs) {
        // Must be set before any translate call; the store is taken from the application object
        // reached through the context.
        translationManager = DeviceInfo.getPgApp(getContext()).translationManager;
        // Inflating with this as parent attaches the layout to this view, and bind then fills the
        // @BindView fields; the progress bar lookup below needs them.
        ButterKnife.bind(this, View.inflate(getContext(), R.layout.stub_profile_tier_layout, this));

        ViewGroup.LayoutParams layoutParams = mUserLevelProgressBar.getLayoutParams();
        // getDimension returns pixels as a float; the cast truncates toward zero.
        layoutParams.height = (int)getResources().getDimension(R.dimen.user_tier_progress_bar_height);
        mUserLevelProgressBar.setLayoutParams(layoutParams);
    }

    /**
     * Unlike buildTierLevelText, nextLevelName is used as given, so callers must pass an already
     * translated name. While upgrading, a fixed message replaces the points text and
     * pointsToNextLevel is ignored.
     */
    private String buildPointsAwayText(int pointsToNextLevel, String nextLevelName, boolean membershipUpgrade) {
        if(membershipUpgrade) {
            return translate("home_points_bar_membership_upgrade_progress");
        } else {
            return translate("profile_level_points_away").replace(
                "[POINTS]", StringUtils.formatInt(pointsToNextLevel)).replace("[LEVEL_NAME]", nextLevelName);
        }
    }

    private String buildPointsCollectedText(int currentPoints) {
        return translate("profile_tier_points_collected_label").replace("[USER_POINTS]", StringUtils.formatInt(currentPoints));
    }

    /**
     * requiredPoints feeds only the points-away text. getNextTierPoints is the bar maximum for
     * every tier below gold, and getRewardPoints is the maximum only for gold. A tier not listed
     * leaves the views as they were, and a null tier throws NullPointerException from the switch.
     */
    public void setProgressLevelAndStar(UserProgress userProgress) {
        int pointsConsumed = userProgress.getRewardPoints();
        int requiredPoints = userProgress.getRequiredPoints();
        LoyaltyLevel userLevel = userProgress.getTier();
        int nextMembershipLevel = userProgress.getNextTierPoints();
        boolean membershipUpgrade = userProgress.isUpgrading();
        int currentPoints = userProgress.getCurrentPoints();

        switch (userLevel) {
            // The member tier's next tier is bronze, so the points-away line names the translated
            // bronze level.
            case LEVEL_MEMBER:
                applyLevelStyle(buildTierLevelText("tier_level_member"),
                        R.color.cyan,
                        R.drawable.tier_progress_member_level_redesigned,
                        2131232115,
                        nextMembershipLevel,
                        membershipUpgrade,
                        currentPoints);
                mMemberPointsAwayToLevel.setText(buildPointsAwayText(
                    requiredPoints,
                    translate("tier_level_bronze"),
                    membershipUpgrade));
                break;
            case LEVEL_BRONZE:
                applyLevelStyle(buildTierLevelText("tier_level_bronze"),
                        R.color.textBronze,
                        R.drawable.tier_progress_bronze_level_redesigned,
                        2131232119,
                        nextMembershipLevel,
                        membershipUpgrade,
                        currentPoints);
                mMemberPointsAwayToLevel.setText(buildPointsAwayText(
                    requiredPoints,
                    translate("tier_level_silver"),
                    membershipUpgrade));
                break;
            case LEVEL_SILVER:
                applyLevelStyle(buildTierLevelText("tier_level_silver"),
                        R.color.textSilver,
                        R.drawable.tier_progress_silver_level_redesigned,
                        2131232116,
                        nextMembershipLevel,
                        membershipUpgrade,
                        currentPoints);
                mMemberPointsAwayToLevel.setText(buildPointsAwayText(
                    requiredPoints,
                    translate("tier_level_gold"),
                    membershipUpgrade));
                break;
            // Gold has no next tier, so the star is hidden with -1, the bar maximum is the reward
            // points, and the last line shows the unlocked-level text instead of points away.
            case LEVEL_GOLD:
                applyLevelStyle(buildTierLevelText("tier_level_gold"),
                        R.color.textGoldValueRev,
                        R.drawable.tier_progress_gold_level_redesigned,
                        -1,
                        pointsConsumed,
                        membershipUpgrade,
                        currentPoints);
                mMemberPointsAwayToLevel.setText(buildUnlockedLevelText("tier_level_gold"));
                break;
            default:
                break;
        }
    }
}
