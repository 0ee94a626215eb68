/*
 * Persists a FeedState as JSON in app preferences. The key comes from the value-advertising
 * manager's hide-section tracking variant, so each variant keeps its own state. An empty stored
 * string yields a fresh default FeedState; otherwise Gson restores the saved object.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed;

import com.evriren.pgapp.common.utilities.GsonHolder;
import com.evriren.pgapp.pgapplication.ui.valueadvertising.ValueAdvertisingManager;
import com.evriren.pgapp.preferences.AppPreferences;

import javax.inject.Inject;

public class FeedStateStore {
    private final AppPreferences preferences;
    private final ValueAdvertisingManager valueAdvertisingManager;

    @Inject
    public FeedStateStore(AppPreferences preferences, ValueAdvertisingManager valueAdvertisingManager) {
        this.preferences = preferences;
        this.valueAdvertisingManager = valueAdvertisingManager;
    }

    public FeedState loadFeedState() {
        // The key is read again on every load and save, so if the variant changes, a different
        // entry is read and written.
        String state = preferences.getStringValue(valueAdvertisingManager.getHideSectionTrackingVariant());
        if (state.isEmpty()) {
            return new FeedState();
        }
        return GsonHolder.getGson().fromJson(state, FeedState.class);
    }

    public void saveFeedState(FeedState feedState) {
        String json = GsonHolder.getGson().toJson(feedState);
        preferences.saveString(valueAdvertisingManager.getHideSectionTrackingVariant(), json);
    }
}
