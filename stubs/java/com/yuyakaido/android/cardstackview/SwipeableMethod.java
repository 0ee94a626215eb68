package com.yuyakaido.android.cardstackview;

/** Stand-in for card-stack-view (com.yuyakaido.android:card-stack-view): which swipes the stack accepts. */
public enum SwipeableMethod {
    AUTOMATIC_AND_MANUAL, AUTOMATIC, MANUAL, NONE;

    boolean canSwipeAutomatically() {
        return this == AUTOMATIC_AND_MANUAL || this == AUTOMATIC;
    }
}
