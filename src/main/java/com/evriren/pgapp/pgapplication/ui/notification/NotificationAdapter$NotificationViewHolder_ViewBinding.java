/*
 * ButterKnife binding for one notification row. The constructor looks up each child view of the
 * row by id and stores it on the view holder, and unbind clears the fields again. Every lookup
 * uses findRequired, so a layout missing any of these ids fails when the binding is built instead
 * of leaving a null field. The target kept here is what unbind uses to detect a second call.
 */
package com.evriren.pgapp.pgapplication.ui.notification;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pg.clubpampers.android.pl.R;

public class NotificationAdapter$NotificationViewHolder_ViewBinding implements Unbinder {
    private NotificationAdapter.NotificationViewHolder target;

    /**
     * The last argument of each lookup is the text ButterKnife puts in the exception message when
     * the id is absent or the view has the wrong type.
     */
    public NotificationAdapter$NotificationViewHolder_ViewBinding(NotificationAdapter.NotificationViewHolder target, View source) {
        this.target = target;
        target.containerView = Utils.findRequiredView(source, R.id.notificationContentContainer, "field 'containerView'");
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.notificationTitle, "field 'titleTextView'", TextView.class);
        target.timeTextView = Utils.findRequiredViewAsType(source, R.id.notificationTime, "field 'timeTextView'", TextView.class);
        target.itemImage = Utils.findRequiredViewAsType(source, R.id.notificationItemImage, "field 'itemImage'", AppCompatImageView.class);
        target.contentTextView = Utils.findRequiredViewAsType(source, R.id.notificationItemText, "field 'contentTextView'", TextView.class);
        target.notificationButton = Utils.findRequiredViewAsType(source, R.id.notificationButton, "field 'notificationButton'", Button.class);
        target.localImageAsset = Utils.findRequiredViewAsType(source, R.id.notificationItemIcon, "field 'localImageAsset'", ImageView.class);
    }

    public void unbind() {
        NotificationAdapter.NotificationViewHolder target = this.target;
        // The target is nulled on the first unbind, so a second call finds it empty and throws
        // instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.containerView = null;
            target.titleTextView = null;
            target.timeTextView = null;
            target.itemImage = null;
            target.contentTextView = null;
            target.notificationButton = null;
            target.localImageAsset = null;
        }
    }
}
