package com.evriren.pgapp.pgapplication.ui.common;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.pg.clubpampers.android.pl.R;

/**
 * Hosts a single root fragment supplied by subclasses through createFragmentAt.
 */
public abstract class ContainerActivity extends BaseActivity {
    /**
     * Returns the resource ID of the layout used as this activity's content view; it hosts the
     * {@link Fragment} that is to be displayed
     */
    protected int getLayoutResId() {
        return R.layout.container_activity;
    }

    /**
     * Receives whatever position the base class requests; this class reports only one root
     * fragment.
     */
    protected abstract Fragment createFragmentAt(int pos);

    @Override
    public int getNumberOfRootFragments() {
        return 1;
    }

    @Override
    public final Fragment getRootFragment(int position) {
        return createFragmentAt(position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before navigation starts because it contains the fragment host.
        setContentView(getLayoutResId());
        // A missing extra counts as false and navigation starts here. When the extra is true,
        // initFragNav is skipped and must be called elsewhere.
        if (!getIntent().getBooleanExtra("WILL_CALL_SET_UP_NAVIGATION", false)) {
            initFragNav(savedInstanceState);
        }
    }
}
