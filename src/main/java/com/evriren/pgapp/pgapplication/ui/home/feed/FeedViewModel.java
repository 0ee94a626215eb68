/*
 * Holds feed screen state: a visibility flag, a MutableLiveData for state and a SingleLiveEvent
 * for events. The injectable constructor creates both holders once, and they are never reassigned.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed;

import androidx.lifecycle.MutableLiveData;

import com.evriren.pgapp.pgapplication.ui.common.KeyValueStore;
import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent;

import javax.inject.Inject;

public final class FeedViewModel extends KeyValueStore {
  /**
   * Starts false and changes only through setVisible, and observers are not notified of changes.
   */
  private boolean visible;

  private final MutableLiveData state;

  private final SingleLiveEvent events;

  public final boolean isVisible() {
    return visible;
  }

  public final SingleLiveEvent getEvents() {
    return events;
  }

  public final MutableLiveData getState() {
    return state;
  }

  public final void setVisible(boolean visible) {
    this.visible = visible;
  }

  @Inject public FeedViewModel() {
    state = new MutableLiveData();
    events = new SingleLiveEvent();
  }
}
