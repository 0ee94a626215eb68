/*
 * Builds LiveData streams of HeaderVisibilityState for the notification screen.
 * headerVisibilityLiveData derives a new state each time the cashback eligibility flag emits.
 * defaultHeaderVisibilityLiveData gives one fixed state that matches the final fallback branch.
 */
package com.evriren.pgapp.pgapplication.ui.notification;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.evriren.pgapp.pgapplication.abtesting.AbTestingConfig;
import com.evriren.pgapp.pgapplication.ui.cashback.CashBackEligibilityRepository;

import javax.inject.Inject;

public class NotificationHeaderViewModel {
    private final AbTestingConfig abTesting;
    private final CashBackEligibilityRepository cashbackFlags;

    @Inject
    public NotificationHeaderViewModel(CashBackEligibilityRepository cashbackFlags, AbTestingConfig abTesting) {
        this.abTesting = abTesting;
        this.cashbackFlags = cashbackFlags;
    }

    private void postHeaderVisibility(MediatorLiveData result, Boolean isCashbackEnabled) {
        // Cashback enabled: default state; otherwise the parenting hub variant decides which header is shown.
        if (Boolean.TRUE.equals(isCashbackEnabled)) {
            result.postValue(new HeaderVisibilityState());
        } else  if (abTesting.getParentingHubVariant().isEnabled()) {
            result.postValue(new HeaderVisibilityState(View.VISIBLE, View.GONE, false));
        }
        else {
            result.postValue(new HeaderVisibilityState(View.GONE, View.VISIBLE, true));
        }
    }

    LiveData headerVisibilityLiveData() {
        MediatorLiveData<HeaderVisibilityState> result = new MediatorLiveData<>();
        // Each call makes a new mediator. The cashback source is observed only while the result
        // has an active observer, and postValue delivers its value on the main thread.
        result.addSource(cashbackFlags.isCashBackEnabled(), value -> postHeaderVisibility(result, (Boolean) value));
        return result;
    }

    @NonNull
    LiveData defaultHeaderVisibilityLiveData(){
        // Typed as MutableLiveData but built as a MediatorLiveData with no sources, so it only
        // holds this one posted value.
        MutableLiveData<HeaderVisibilityState> initialHeader = new MediatorLiveData<>();
        initialHeader.postValue(new HeaderVisibilityState(View.GONE, View.VISIBLE, true));
        return initialHeader;
    }

}
