package com.evriren.pgapp.pgapplication.ui.home;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ListFactory {
    @Inject public ListFactory() {
    }

    /**
     * Every call returns a new, empty, mutable ArrayList, so callers never share one.
     */
    public List createList() {
        return new ArrayList();
    }
}
