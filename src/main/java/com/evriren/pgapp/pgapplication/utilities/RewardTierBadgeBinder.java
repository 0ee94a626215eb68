/*
 * Sets a reward's tier badge image on an ImageView, but only when the config's isJapanPostal flag
 * is on. bindTierBadge makes the badge visible and maps the reward's tier code to a LoyaltyLevel.
 * setBadgeForTier then picks the drawable for that level.
 */
package com.evriren.pgapp.pgapplication.utilities;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.evriren.pgapp.api.models.Reward;
import com.evriren.pgapp.common.EnvironmentConfig;
import com.evriren.pgapp.pgapplication.ui.uiutilities.LoyaltyLevel;

public class RewardTierBadgeBinder {

    private final EnvironmentConfig featureConfig;

    public RewardTierBadgeBinder(EnvironmentConfig featureConfig) {

        this.featureConfig = featureConfig;
    }

    private boolean isVisible(ImageView image) {
        return image != null && image.getVisibility() == View.VISIBLE;
    }

    private void setBadge(ImageView badge, int drawable) {
        if (isVisible(badge)) {
            badge.setImageDrawable(ContextCompat.getDrawable(badge.getContext(), drawable));
        }
    }

    private void setBadgeForTier(ImageView badge, LoyaltyLevel level) {
        switch (level) {
            case LEVEL_BRONZE:
                setBadge(badge, 2131232069);
                break;
            case LEVEL_SILVER:
                setBadge(badge, 2131232072);
                break;
            case LEVEL_GOLD:
                setBadge(badge, 2131232070);
                break;
            // Any level other than bronze, silver and gold falls through to this drawable.
            default:
                // start badge
                setBadge(badge, 2131232071);
        }
    }

    public void bindTierBadge(ImageView badge, Reward reward) {

        if (featureConfig.isJapanPostal()) {
            // This must come before setBadgeForTier, because setBadge only draws into a visible
            // view. A badge left hidden or gone would keep its old image.
            badge.setVisibility(View.VISIBLE);

            setBadgeForTier(badge, LoyaltyLevel.fromCode(reward.getTier()));
        }
    }

}
