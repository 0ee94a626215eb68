/*
 * Captures List<? extends CatalogueReward> as a Gson TypeToken; the package-private constructor
 * limits creation to this package.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.cacheHelper;

import com.evriren.pgapp.api.models.reward.CatalogueReward;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class RewardsTypeToken extends TypeToken<List<? extends CatalogueReward>> {
    RewardsTypeToken() {}
}
