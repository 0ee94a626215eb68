package com.yuyakaido.android.cardstackview;

/** Stand-in for card-stack-view (com.yuyakaido.android:card-stack-view): the way a card leaves the stack. */
public enum Direction {
    LEFT, RIGHT, TOP, BOTTOM
}
