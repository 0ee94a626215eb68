/*
 * Shows a full-window loader layout over an Activity's decor view, with an optional message placed
 * at the top, centre or bottom. The constructor inflates the layout once; show attaches it when it
 * is not already showing, and dismiss removes it and hides the message. Whether it is showing is
 * read from the loaderShown flag or from the view's parent. With touch blocking on, the first
 * touch-down dismisses the overlay and turns blocking off again.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.evriren.pgapp.pgapplication.ui.uiutilities.VerticalPosition;
import com.pg.clubpampers.android.pl.R;

import java.lang.ref.WeakReference;

public class LoaderOverlay {

    private RelativeLayout.LayoutParams layoutParams;
    private ViewGroup loaderView;
    private ViewGroup parentContainer;
    private boolean loaderShown;
    private TranslationTextView messageView;
    /**
     * Held weakly and read only in inflateLoader.
     */
    private WeakReference contextRef;
    private final View.OnTouchListener blockTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only touch-down acts, so the move and up events that follow do nothing. Returning
            // false leaves the event unconsumed, so the view's own touch handling still runs.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                LoaderOverlay.this.dismiss();
                LoaderOverlay.this.setTouchBlocking(false);
            }
            return false;
        }
    };

    public LoaderOverlay(Context context) {
        this.contextRef = new WeakReference(context);
        // The context must be an Activity, or this cast fails. The decor view is used as the
        // parent so the loader covers the whole window.
        this.inflateLoader((ViewGroup)((Activity)context).getWindow().getDecorView(), R.layout.loader);
    }

    private void attachLoader() {
        this.loaderShown = true;
        this.parentContainer.addView(this.loaderView);
    }


    /**
     * layoutParams is reused across calls, so earlier rules remain unless removed. Each position
     * drops the rules and margin of the others: BELOW (3), ALIGN_PARENT_TOP (10) and
     * ALIGN_PARENT_BOTTOM (12).
     */
    private void applyPosition(VerticalPosition position) {
        switch(position) {
            case TOP:
                this.layoutParams.removeRule(3);
                this.layoutParams.removeRule(12);
                this.layoutParams.bottomMargin = 0;
                this.layoutParams.addRule(10);
                this.layoutParams.topMargin = (int)this.loaderView.getResources().getDimension(R.dimen.large_space);
                break;
            case CENTER:
                this.layoutParams.removeRule(10);
                this.layoutParams.removeRule(12);
                this.layoutParams.bottomMargin = 0;
                this.layoutParams.topMargin = (int)this.loaderView.getResources().getDimension(R.dimen.small_space);
                this.layoutParams.addRule(3, R.id.loader);
                break;
            case BOTTOM:
                this.layoutParams.removeRule(3);
                this.layoutParams.removeRule(10);
                this.layoutParams.topMargin = 0;
                this.layoutParams.addRule(12);
                this.layoutParams.addRule(14);
                this.layoutParams.bottomMargin = (int)this.loaderView.getResources().getDimension(R.dimen.large_space);
        }

        // Added for every position, including BOTTOM, which has already added it.
        this.layoutParams.addRule(14);
        // The same params object is set on the message each time, so the changes above build on
        // its previous state.
        this.messageView.setLayoutParams(this.layoutParams);
    }

    public void dismiss() {
        if (!this.isLoaderShowing()) {
        } else {
            // The message is hidden on dismiss, so a later show with an empty message leaves it
            // hidden.
            if (this.messageView.getVisibility() == View.VISIBLE) {
                this.messageView.setVisibility(View.GONE);
            }

            this.parentContainer.removeView(this.loaderView);
            this.loaderShown = false;
        }
    }

    protected void inflateLoader(ViewGroup viewGroup, int layoutResource) {
        Context context = (Context)this.contextRef.get();
        // When the context is already gone, no field is set and the other members have no views to
        // work on.
        if (context == null) {
        } else {
            this.parentContainer = viewGroup;
            this.loaderView = (ViewGroup)LayoutInflater.from(context).inflate(layoutResource, (ViewGroup)null, false);
            // -1 is MATCH_PARENT in both directions, so the loader fills the decor view.
            this.loaderView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            this.messageView = (TranslationTextView)this.loaderView.findViewById(R.id.loader_message);
            // -2 is WRAP_CONTENT; applyPosition keeps editing this one instance.
            this.layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        }
    }

    public boolean isLoaderShowing() {
        // Either condition counts, so a loader with a parent reads as showing even if the flag is
        // false.
        return this.loaderView.getParent() != null || this.loaderShown;
    }

    public void setTouchBlocking(boolean block) {
        // The listener goes on the loaderContainer view inside the layout, not on the root that
        // was added to the window.
        View loaderBackground = this.loaderView.findViewById(R.id.loaderContainer);
        if (block) {
            loaderBackground.setOnTouchListener(this.blockTouchListener);
        } else {
            loaderBackground.setOnTouchListener((View.OnTouchListener)null);
        }
    }

    public void show(String message, VerticalPosition verticalPosition) {
        // A second show while visible is ignored, so its message and position are not applied.
        if (this.isLoaderShowing()) {
        } else {
            this.attachLoader();
            if (!TextUtils.isEmpty(message)) {
                // Position is applied only with a non-empty message; a null or empty message
                // leaves the message view as it was.
                this.applyPosition(verticalPosition);
                this.messageView.setVisibility(View.VISIBLE);
                this.messageView.setText(message);
            }
        }
    }
}
