/*
 * Horizontal RecyclerView that creates its own LinearLayoutManager and a CenteredItemDecoration in
 * the constructor, and exposes the manager's first and last visible positions.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CentralItemRecyclerView extends RecyclerView {
    LinearLayoutManager layoutManager = null;

    public CentralItemRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setupLayout();
    }

    private void setupLayout() {
        this.layoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false);
        this.setLayoutManager(this.layoutManager);
        this.addItemDecoration(new CenteredItemDecoration(this.getContext()));
        // Tells RecyclerView that adapter changes do not change this view's own size.
        this.setHasFixedSize(true);
    }

    public int findFirstVisiblePosition() {
        // Returns RecyclerView.NO_POSITION when no item is visible; findLastVisiblePosition does
        // the same.
        return this.layoutManager.findFirstVisibleItemPosition();
    }

    public int findLastVisiblePosition() {
        return this.layoutManager.findLastVisibleItemPosition();
    }
}
