package com.yuyakaido.android.cardstackview;

/** Stand-in for card-stack-view (com.yuyakaido.android:card-stack-view): swipe animation lengths in ms. */
public enum Duration {
    FAST(100), NORMAL(200), SLOW(500);

    public final int duration;

    Duration(int duration) {
        this.duration = duration;
    }
}
