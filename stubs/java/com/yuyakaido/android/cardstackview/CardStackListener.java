package com.yuyakaido.android.cardstackview;

import android.view.View;

/** Stand-in for card-stack-view (com.yuyakaido.android:card-stack-view): what happens to the cards. */
public interface CardStackListener {
    /**
     * The library's dragging and swiped callbacks take no index or view.
     */
    void onCardDragging(Direction direction, float ratio, int index, View view);

    void onCardSwiped(Direction direction, int index);

    void onCardAppeared(View view, int index);

    void onCardDisappeared(View view, int index);
    void onCardRewound();
    void onCardCanceled();
}
