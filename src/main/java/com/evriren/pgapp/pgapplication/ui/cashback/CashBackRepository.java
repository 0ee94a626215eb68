/*
 * Exposes parts of the loaded profile as LiveData: the cashback block, a PayPal summary that mixes
 * PayPal and cashback fields, and the whole profile. Each getter switch-maps the profile service's
 * load result to a fresh MutableLiveData per emission. A failed result, or one that lacks the
 * needed parts, gives a LiveData with no value set, so observers receive nothing rather than null.
 * The cashback getter calls loadProfiles(true) and the other two pass false.
 */
package com.evriren.pgapp.pgapplication.ui.cashback;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evriren.pgapp.api.models.cashback.CashBackPayPal;
import com.evriren.pgapp.api.models.cashback.PayPal;
import com.evriren.pgapp.pgapplication.ui.profile.ProfileResult;
import com.evriren.pgapp.pgapplication.utilities.LiveDataTransformations;
import com.pg.api.service.ProfileService;

import javax.inject.Inject;

public class CashBackRepository {

    private final ProfileService apiService;

    @Inject
    public CashBackRepository(ProfileService apiService) {
        this.apiService = apiService;
    }

    public LiveData getCashbackLiveData() {
        return LiveDataTransformations.switchMap(apiService.loadProfiles(true),
                CashBackRepository::cashbackLiveDataOf);
    }

    public LiveData getPaypalLiveData() {
        return LiveDataTransformations.switchMap(apiService.loadProfiles(false),
                CashBackRepository::paypalLiveDataOf);
    }

    public LiveData getProfileLiveData() {
        return LiveDataTransformations.switchMap(apiService.loadProfiles(false),
                CashBackRepository::profileLiveDataOf);
    }

    private static LiveData cashbackLiveDataOf(ProfileResult result) {
        MutableLiveData liveData = new MutableLiveData();

        if (result != null && result.isSuccess() && result.getProfile() != null &&
                result.getProfile().getCashback() != null) {
            liveData.setValue(result.getProfile().getCashback());
        }

        return liveData;
    }

    private static LiveData paypalLiveDataOf(ProfileResult result) {
        MutableLiveData liveData = new MutableLiveData();

        // Both the paypal and cashback blocks are required: total and cash balance come from
        // cashback, and the rest comes from paypal. If either block is missing, nothing is
        // emitted.
        if (result != null && result.isSuccess() && result.getProfile() != null &&
                result.getProfile().getPaypal() != null && result.getProfile().getCashback() != null) {
            PayPal response = result.getProfile().getPaypal();

            CashBackPayPal payPal = new CashBackPayPal(
                    result.getProfile().getCashback().getTotal(),
                    result.getProfile().getCashback().getCashBalance());

            payPal.setPayout(response.getPayout());
            payPal.setLinked(response.getLinked());
            payPal.setEarned(response.getEarned());
            // When the last payout status is null, setLastPayoutStatus is not called at all.
            if (response.getLastPayoutStatus() != null) payPal.setLastPayoutStatus(response.getLastPayoutStatus());
            payPal.setForceUnlinked(response.getForceUnlinked());

            liveData.setValue(payPal);
        }

        return liveData;
    }

    private static LiveData profileLiveDataOf(ProfileResult result) {
        MutableLiveData liveData = new MutableLiveData();

        if (result != null && result.isSuccess() && result.getProfile() != null) {
            liveData.setValue(result.getProfile());
        }

        return liveData;
    }
}
