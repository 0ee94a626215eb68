/*
 * Captures the generic type List<? extends RewardsItem> as a Gson TypeToken; only code in this
 * package can construct one.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.cacheHelper;

import com.evriren.pgapp.api.models.reward.RewardsItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class GroupRewardsTypeToken extends TypeToken<List<? extends RewardsItem>> {
    GroupRewardsTypeToken() {}
}
