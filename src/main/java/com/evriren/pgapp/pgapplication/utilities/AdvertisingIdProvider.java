/*
 * Looks up the device advertising ID away from the calling thread and delivers it through
 * LiveData. getAdvertisingId hands a new MutableLiveData to fetchAdvertisingId, which runs on the
 * pool executor, and returns that LiveData at once. The LiveData holds no value until the lookup
 * finishes.
 */
package com.evriren.pgapp.pgapplication.utilities;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evriren.pgapp.app.di.annotations.qualifiers.ApplicationContext;
import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.common.utilities.AppExecutors;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

import javax.inject.Inject;

public class AdvertisingIdProvider {

    private final Context appContext;
    private final AppExecutors advertisingConfig;

    @Inject
    public AdvertisingIdProvider(@ApplicationContext Context appContext, AppExecutors advertisingConfig) {
        this.appContext = appContext;
        this.advertisingConfig = advertisingConfig;
    }

    /**
     * Posts an empty string both when the user has limited ad tracking and when the Play services
     * lookup throws. Observers receive one string either way and cannot tell these cases apart.
     */
    private void fetchAdvertisingId(MutableLiveData liveData) {
        try {
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(appContext);
            if (adInfo.isLimitAdTrackingEnabled()) {
                liveData.postValue("");
            } else {
                liveData.postValue(adInfo.getId());
            }
        } catch (IOException | GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
            Logger.warnException("ExampleCo", e, "getAdvertisingId");
            liveData.postValue("");
        }

    }

    public LiveData getAdvertisingId() {
        MutableLiveData liveData = new MutableLiveData();
        // The Play services lookup blocks, so it runs on the pool executor. For the same reason,
        // fetchAdvertisingId uses postValue rather than setValue.
        advertisingConfig.getPoolExecutor().execute(() -> fetchAdvertisingId(liveData));

        return liveData;
    }
}
