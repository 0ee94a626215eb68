/*
 * Owns one MutableLiveData of RetailerOverlayModel, created with the provider. The getter returns
 * that same instance on every call, so consumers holding one provider share its posted values.
 */
package com.evriren.pgapp.pgapplication.ui.common.providers;

import androidx.lifecycle.MutableLiveData;

import com.evriren.pgapp.pgapplication.ui.productsandpoints.RetailerOverlayModel;

import javax.inject.Inject;

public final class ViewModelStoreProvider {

    private final MutableLiveData<RetailerOverlayModel> viewModelStore;

    @Inject
    public ViewModelStoreProvider() {
        this.viewModelStore = new MutableLiveData<>();
    }

    public final MutableLiveData<RetailerOverlayModel> getViewModelStore() {
        return viewModelStore;
    }
}
