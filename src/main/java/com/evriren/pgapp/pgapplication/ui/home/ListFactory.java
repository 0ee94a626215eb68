package com.evriren.pgapp.pgapplication.ui.home;

import com.pg.clubpampers.android.pl.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class ListFactory {
    @Inject public ListFactory() {
    }

    /**
     * The home front page's baby images (HomeFragment shows them in turn). Every call returns a
     * new mutable ArrayList, so callers never share one.
     */
    public List createList() {
        return new ArrayList(Collections.singletonList(R.drawable.home_baby_image));
    }
}
