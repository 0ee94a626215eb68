/*
 * Answers whether cash-back is available as LiveData of Boolean. The feature flag from the config
 * loader is checked first; when it is off, a LiveData already holding false comes back and no
 * profiles are loaded. Otherwise the profile load result is mapped to eligibility.
 */
package com.evriren.pgapp.pgapplication.ui.cashback;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evriren.pgapp.pgapplication.ui.cashback.configs.CashBackConfigLoader;
import com.evriren.pgapp.pgapplication.ui.profile.ProfileResult;
import com.evriren.pgapp.pgapplication.utilities.LiveDataTransformations;
import com.pg.api.service.ProfileService;

import javax.inject.Inject;

public class CashBackEligibilityRepository {

    private final ProfileService apiService;
    private final CashBackConfigLoader configs;

    @Inject
    public CashBackEligibilityRepository(
            ProfileService apiService,
            CashBackConfigLoader configs
    ) {
        this.apiService = apiService;
        this.configs = configs;
    }

    /**
     * The configuration is loaded anew on each call, so a flag change shows up on the next call.
     */
    public LiveData isCashBackEnabled() {
        MutableLiveData cashbackEnabledLd = new MutableLiveData();

        if (!configs.loadConfiguration().isFeatureEnabled()) {
            cashbackEnabledLd.setValue(Boolean.FALSE);

            return cashbackEnabledLd;
        }

        return LiveDataTransformations.map(apiService.loadProfiles(true),
            CashBackEligibilityRepository::isEligible);
    }

    /**
     * Any missing piece, such as a null result, a failed load, no profile or no cashback block,
     * yields false and never null.
     */
    private static Boolean isEligible(ProfileResult result) {
        return result != null && result.isSuccess() &&
                result.getProfile() != null && result.getProfile().getCashback() != null &&
                result.getProfile().getCashback().isEligible();
    }
}
