package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for card-stack-view's CardStackLayoutManager (com.yuyakaido.android:card-stack-view),
 * which Maven Central doesn't serve. It lays the items from the top position on out as a stack,
 * each card under the one before it, offset by the translation interval and shrunk by the scale
 * interval towards the StackFrom side. swipe() moves the top card out in the setting's direction
 * and reports it to the listener; dragging cards by hand is not supported.
 */
public class CardStackLayoutManager extends RecyclerView.LayoutManager {
    private final Context context;
    private final CardStackListener listener;
    private int topPosition;
    private int visibleCount = 3;
    private float translationInterval = 8f;
    private float scaleInterval = 0.95f;
    /**
     * Stored only: nothing here reads the threshold, while the library uses it to decide when a
     * dragged card counts as swiped.
     */
    private float swipeThreshold = 0.3f;
    private float maxDegree = 20f;
    /**
     * Stored only: this stub overrides neither canScroll method, so both flags have no effect,
     * unlike the library, where they limit which ways a card can be dragged.
     */
    private boolean canScrollHorizontal = true;
    private boolean canScrollVertical = true;
    private StackFrom stackFrom = StackFrom.NONE;
    private SwipeableMethod swipeableMethod = SwipeableMethod.AUTOMATIC_AND_MANUAL;
    private SwipeAnimationSetting swipeAnimationSetting = new SwipeAnimationSetting.Builder().build();

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (topPosition >= state.getItemCount()) {
            return;
        }
        int last = Math.min(topPosition + visibleCount, state.getItemCount()) - 1;
        float density = context.getResources().getDisplayMetrics().density;
        // The lowest card is added first so that the top card is drawn last, over the others.
        for (int position = last; position >= topPosition; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int left = getPaddingLeft();
            int top = getPaddingTop();
            layoutDecoratedWithMargins(view, left, top, left + getDecoratedMeasuredWidth(view), top + getDecoratedMeasuredHeight(view));
            int depth = position - topPosition;
            float offset = depth * translationInterval * density;
            float scale = 1f - depth * (1f - scaleInterval);
            view.setTranslationX(stackFrom.name().contains("RIGHT") ? offset : stackFrom.name().contains("LEFT") ? -offset : 0);
            view.setTranslationY(stackFrom.name().startsWith("BOTTOM") ? offset : stackFrom.name().startsWith("TOP") ? -offset : 0);
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setRotation(0);
        }
    }

    void swipe(RecyclerView recyclerView) {
        View top = getTopView();
        if (top == null || !swipeableMethod.canSwipeAutomatically()) {
            return;
        }
        SwipeAnimationSetting setting = swipeAnimationSetting;
        int swiped = topPosition;
        float dx = setting.direction == Direction.LEFT ? -recyclerView.getWidth() : setting.direction == Direction.RIGHT ? recyclerView.getWidth() : 0;
        float dy = setting.direction == Direction.TOP ? -recyclerView.getHeight() : setting.direction == Direction.BOTTOM ? recyclerView.getHeight() : 0;
        top.animate().translationXBy(dx).translationYBy(dy).rotation(Math.signum(dx) * maxDegree)
                .setDuration(setting.duration).setInterpolator(setting.interpolator)
                .withEndAction(() -> {
                    listener.onCardDisappeared(top, swiped);
                    topPosition = swiped + 1;
                    listener.onCardSwiped(setting.direction, swiped);
                    requestLayout();
                    recyclerView.post(() -> {
                        View next = getTopView();
                        if (next != null) {
                            listener.onCardAppeared(next, topPosition);
                        }
                    });
                }).start();
    }

    public int getTopPosition() {
        return topPosition;
    }

    public View getTopView() {
        return findViewByPosition(topPosition);
    }

    public void setVisibleCount(int visibleCount) {
        // Values below 1 become 1 here, where the library's setter throws
        // IllegalArgumentException.
        this.visibleCount = Math.max(1, visibleCount);
    }

    public void setTranslationInterval(float translationInterval) {
        this.translationInterval = translationInterval;
    }

    public void setScaleInterval(float scaleInterval) {
        this.scaleInterval = scaleInterval;
    }

    public void setSwipeThreshold(float swipeThreshold) {
        this.swipeThreshold = swipeThreshold;
    }

    public void setMaxDegree(float maxDegree) {
        this.maxDegree = maxDegree;
    }

    public void setStackFrom(StackFrom stackFrom) {
        this.stackFrom = stackFrom;
    }

    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
        this.canScrollHorizontal = canScrollHorizontal;
    }

    public void setCanScrollVertical(boolean canScrollVertical) {
        this.canScrollVertical = canScrollVertical;
    }

    public void setSwipeableMethod(SwipeableMethod swipeableMethod) {
        this.swipeableMethod = swipeableMethod;
    }

    public void setSwipeAnimationSetting(SwipeAnimationSetting swipeAnimationSetting) {
        this.swipeAnimationSetting = swipeAnimationSetting;
    }
}
