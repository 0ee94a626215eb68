/*
 * A SwipeRefreshLayout that sets its progress spinner colours when it is inflated.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pg.clubpampers.android.pl.R;

public class PgSwipeRefreshLayout extends SwipeRefreshLayout {

    public PgSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyColorScheme();
    }

    /**
     * The spinner cycles through cyan, orange and gray in that order.
     */
    private void applyColorScheme() {
        setColorSchemeResources(R.color.cyan, R.color.orange, R.color.gray);
    }
}
