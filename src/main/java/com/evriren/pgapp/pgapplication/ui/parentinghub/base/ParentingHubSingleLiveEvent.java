/*
 * Injectable SingleLiveEvent subclass with a no-argument constructor and nothing added.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.base;

import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent;

import javax.inject.Inject;

public final class ParentingHubSingleLiveEvent extends SingleLiveEvent {
    @Inject
    public ParentingHubSingleLiveEvent() {
        super();
    }
}
