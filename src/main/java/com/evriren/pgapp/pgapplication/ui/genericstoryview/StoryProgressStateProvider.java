/*
 * Picks a story navigation direction from two integers through an injectable provider that holds
 * no state.
 */
package com.evriren.pgapp.pgapplication.ui.genericstoryview;

import javax.inject.Inject;

public final class StoryProgressStateProvider {
    @Inject
    public StoryProgressStateProvider() {
    }

    /**
     * Halves i by integer division and compares it with i2: (7, 3) gives 3 <= 3, so Forward; (8,
     * 3) gives 4 > 3, so Backward.
     */
    public final StoriesProgressView.NavigationDirection resolveProgressState(int i, int i2) {
        int i3 = i / 2;
        return i3 <= i2 ? StoriesProgressView.NavigationDirection.Forward.INSTANCE : i3 > i2 ? StoriesProgressView.NavigationDirection.Backward.INSTANCE : StoriesProgressView.NavigationDirection.None.INSTANCE;
    }
}
