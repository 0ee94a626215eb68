/*
 * Injectable, mutable holder of one android Rect, which starts empty. getBounds returns that same
 * Rect, so callers edit it in place.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.milestone;

import android.graphics.Rect;

import javax.inject.Inject;

public final class MilestoneBounds {

    private Rect bounds = new Rect();

    @Inject
    public MilestoneBounds() {

    }

    public final Rect getBounds() {
        return this.bounds;
    }
}
