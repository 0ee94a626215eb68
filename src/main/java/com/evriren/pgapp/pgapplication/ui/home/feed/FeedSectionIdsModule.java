/*
 * Static provider method that returns a new FeedSectionIdsProvider on every call.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed;

import javax.inject.Provider;

public abstract class FeedSectionIdsModule implements Provider {

    public static FeedSectionIdsProvider provideSectionIdsProvider(){
        return new FeedSectionIdsProvider();
    }
}
