/*
 * Stores media duration data, returns it, and clears it on request.
 */
package com.evriren.pgapp.pgapplication.ui.story.analytics;

public interface MediaDurationCollectionManager {

    MediaDurationData getMediaDurationData();

    void addData(MediaDurationData data);

    void clear();
}
