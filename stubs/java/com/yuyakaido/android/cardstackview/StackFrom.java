package com.yuyakaido.android.cardstackview;

/** Stand-in for card-stack-view (com.yuyakaido.android:card-stack-view): where the cards under the top one peek out. */
public enum StackFrom {
    NONE, TOP, TOP_AND_LEFT, TOP_AND_RIGHT, BOTTOM, BOTTOM_AND_LEFT, BOTTOM_AND_RIGHT, LEFT, RIGHT
}
