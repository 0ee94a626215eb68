/*
 * Binds BaseFragment's header views and its back and close click handlers to a layout, then
 * releases them in unbind. textBack and swipeRefresh are required views, while header,
 * tapToDismiss and the three clickable images may be absent and are then left null or unwired.
 * unbind may run once; it clears the fields and detaches the listeners it attached.
 */
package com.evriren.pgapp.pgapplication.ui.common;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pg.clubpampers.android.pl.R;

public class BaseFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private BaseFragment target;

    /**
     * Kept only so unbind can remove the listener; null when the layout lacks the view.
     */
    private View imgBackView;
    private View backArrowView;
    private View closeView;

    public BaseFragment_ViewBinding(BaseFragment target, View source) {
        this.target = target;
        target.mHeader = source.findViewById(R.id.header);
        // findRequiredViewAsType fails with an exception naming the field if the view is missing
        // or of another type, unlike the plain findViewById lookups.
        target.mTextBack = Utils.findRequiredViewAsType(source, R.id.textBack, "field 'mTextBack'", AppCompatTextView.class);
        target.mTapToDismissView = source.findViewById(R.id.tapToDismiss);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);

        View view = source.findViewById(R.id.imgBack);
        if (view != null) {
            this.imgBackView = view;
            // The debouncing listener drops taps that arrive before the main thread has processed
            // the previous one, so a quick double tap runs onBackClick once.
            this.imgBackView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onBackClick(view);
                }
            });
        }

        view = source.findViewById(R.id.backArrowImageView);
        if (view != null) {
            this.backArrowView = view;
            this.backArrowView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onBackArrowImageViewClicked(view);
                }
            });
        }

        view = source.findViewById(R.id.closeImageView);
        if (view != null) {
            this.closeView = view;
            this.closeView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onCloseImageViewClicked(view);
                }
            });
        }
    }

    @Override
    public void unbind() {
        // The local copy keeps the fragment reachable while its fields are cleared; nulling
        // this.target first makes any later call throw.
        BaseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeader = null;
        target.mTextBack = null;
        target.mTapToDismissView = null;
        target.swipeRefreshLayout = null;

        if (imgBackView != null) {
            imgBackView.setOnClickListener(null);
            imgBackView = null;
        }
        if (backArrowView != null) {
            backArrowView.setOnClickListener(null);
            backArrowView = null;
        }
        if (closeView != null) {
            closeView.setOnClickListener(null);
            closeView = null;
        }
    }
}
