/*
 * Static setter that places a MyBabyFeedConfig into DiaperSizeTrackerFragment's dstConfigProvider
 * field, overwriting any earlier value. The class keeps no state.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.diapersizetracker;

import com.evriren.pgapp.pgapplication.ui.home.feed.MyBabyFeedConfig;

public abstract class DiaperSizeTrackerFieldInjector {

    public static void setDstConfigProvider(DiaperSizeTrackerFragment fragment, MyBabyFeedConfig dstConfigProvider){
        fragment.dstConfigProvider = dstConfigProvider;
    }

}
