package com.evriren.pgapp.pgapplication.ui.common.providers;

import androidx.lifecycle.j0;

import javax.inject.Inject;

public final class ViewModelStoreProvider {

    private final j0 viewModelStore;

    @Inject
    public ViewModelStoreProvider() {
        // One store is created per provider instance, and getViewModelStore always returns that
        // same object.
        this.viewModelStore = new j0();
    }

    public final j0 getViewModelStore() {
        return viewModelStore;
    }
}
