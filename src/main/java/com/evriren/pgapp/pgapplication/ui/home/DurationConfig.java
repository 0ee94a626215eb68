/*
 * Holds a short and a long duration, 1000 and 3000 by default, each with a getter and a setter
 * that stores any long unchecked.
 */
package com.evriren.pgapp.pgapplication.ui.home;

public class DurationConfig {
     private long shortDuration = 1000L;
     private long longDuration = 3000L;

    public long getLongDuration() {
        return longDuration;
    }

    public long getShortDuration() {
        return shortDuration;
    }

    public void setLongDuration(long longDuration) {
        this.longDuration = longDuration;
    }

    public void setShortDuration(long shortDuration) {
        this.shortDuration = shortDuration;
    }
}
