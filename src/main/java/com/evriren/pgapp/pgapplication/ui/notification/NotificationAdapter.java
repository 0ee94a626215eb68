/*
 * RecyclerView adapter that shows NotificationItem rows and reports button taps through an RxJava
 * stream. The owner replaces the whole list with setItems, reads taps from observeClicks, and
 * calls markAsRead as rows scroll into view; both setItems and markAsRead end in
 * notifyDataSetChanged, so every visible row is rebound. onCreateViewHolder inflates a row and
 * sizes its image once. onBindViewHolder hands the item at that position to the holder's bind,
 * which sets text, image, button and background from it.
 */
package com.evriren.pgapp.pgapplication.ui.notification;

import android.content.Context;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evriren.pgapp.pgapplication.ui.common.delegates.CustomRoleAccessibilityDelegate;
import com.evriren.pgapp.pgapplication.utilities.DateFormatter;
import com.evriren.pgapp.pgapplication.utilities.extensions.AccessibilityExtensionsKt;
import com.evriren.pgapp.pgapplication.utilities.extensions.ViewExtensions;
import com.evriren.pgapp.pgapplication.utilities.ViewUtils;
import com.pg.clubpampers.android.pl.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NotificationAdapter extends RecyclerView.Adapter{
    private final DateFormatter utilities;
    /**
     * Owned by the adapter: setItems copies the given list into it, so later changes to the
     * caller's list do not show up here.
     */
    private List<NotificationItem> items = new ArrayList<>();
    /**
     * Each tap on a row button whose item has a non-empty url pushes that item here.
     * PublishSubject only delivers to subscribers present at that moment, so taps made before
     * subscription are lost.
     */
    private io.reactivex.subjects.PublishSubject<NotificationItem> clickSubject =
            io.reactivex.subjects.PublishSubject.create();

    @Inject
    public NotificationAdapter(DateFormatter utilities){
        this.utilities = utilities;
    }

    /**
     * Positions outside the list are ignored rather than throwing.
     */
    void markAsRead(int position) {
        if (position >= 0 && position < items.size()) {
            items.get(position).markHighlightedViewed();
            notifyDataSetChanged();
        }
    }

    public void bindItem(NotificationViewHolder holder, int position) {
        NotificationItem item = items.get(position);
        holder.bind(item);
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.notification_item, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    io.reactivex.Observable<NotificationItem> observeClicks() {
        return clickSubject;
    }

    /**
     * Clears before adding so the list is replaced, not appended to.
     */
    public void setItems(List<NotificationItem> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates NotificationViewHolder.
        bindItem((NotificationViewHolder)holder, position);
    }

    /**
     * Inner, non-static class so it can reach the adapter's DateFormatter and clickSubject.
     */
    class NotificationViewHolder extends RecyclerView.ViewHolder {
        Context context;
        @BindView(R.id.notificationItemImage)
        AppCompatImageView itemImage;
        @BindView(R.id.notificationTitle)
        TextView titleTextView;
        @BindView(R.id.notificationTime)
        TextView timeTextView;
        @BindView(R.id.notificationItemText)
        TextView contentTextView;
        @BindView(R.id.notificationButton)
        Button notificationButton;
        @BindView(R.id.notificationContentContainer)
        View containerView;
        @BindView(R.id.notificationItemIcon)
        ImageView localImageAsset;

        NotificationItem item;

        /**
         * Views are bound before setImageHeight, which needs itemImage's layout params. The height
         * is set once here and kept while the holder is recycled.
         */
        NotificationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
            setImageHeight();
        }

        /**
         * Each branch below sets both visibility and listener, so a recycled holder does not keep
         * the image, button or click handler of the row it showed before.
         */
        void bind(NotificationItem item) {
            this.item = item;
            titleTextView.setText(item.getTitle());
            String getNotificationTime = utilities.formatRelativeTime(item.getUpdatedAt());
            timeTextView.setText(getNotificationTime);
            // The cast requires the RecyclerView's context to be a FragmentActivity; any other
            // context throws ClassCastException here and in setupImageAccessibility.
            String pampersThumbnail = AccessibilityExtensionsKt.getTranslatedText((FragmentActivity) context, "pampers_thumbnail");
            localImageAsset.setContentDescription(pampersThumbnail);

            // TextUtils.isEmpty treats null and the empty string alike, so a row without an image
            // url collapses the image view.
            if (!TextUtils.isEmpty(item.getImageUrl())) {
                itemImage.setVisibility(View.VISIBLE);
                ViewUtils.loadImage(item.getImageUrl(), itemImage, R.drawable.placeholder_thumbnail_4x3_default, R.drawable.placeholder_thumbnail_4x3_default);
                AccessibilityExtensionsKt.setImageDescriptionFromUrl(item.getImageUrl(), itemImage, context);
                setupImageAccessibility();
            } else {
                itemImage.setVisibility(View.GONE);
            }

            contentTextView.setText(item.getDescription());
            styleContentLinks();

            if (item.getDomain() != null && !item.getDomain().isEmpty()) {
                notificationButton.setVisibility(View.VISIBLE);
                notificationButton.setText(item.getDomain());
                ViewExtensions.applyCornerRadius(notificationButton, 30F);

                // A domain with an empty url still shows the button but gives it no click
                // listener, so tapping it does nothing.
                if (!item.getUrl().isEmpty()) {
                    notificationButton.setOnClickListener(v -> publishClick(item,v));
                } else {
                    notificationButton.setOnClickListener(null);
                }
            } else {
                notificationButton.setVisibility(View.GONE);
                notificationButton.setOnClickListener(null);
            }

            // Highlighted items get the notificationRead colour and all others get
            // notificationUnread.
            if (item.isHighlighted()) {
                containerView.setBackgroundColor(ContextCompat.getColor(context, R.color.notificationRead));
            }
            else {
                containerView.setBackgroundColor(ContextCompat.getColor(context, R.color.notificationUnread));
            }
        }

        /**
         * Image height is five twelfths of the screen width minus padding on both sides. For
         * example, a 1080 px screen with 24 px padding gives 1032 * 5 / 12 = 430 px. Multiplying
         * before dividing leaves integer truncation to the last step.
         */
        private void setImageHeight(){
            int displayWidth = ViewUtils.getScreenWidth(context);
            int padding = context.getResources().getDimensionPixelSize(R.dimen.notification_content_padding);
            int screenWidth = displayWidth - (padding * 2);
            itemImage.getLayoutParams().height = screenWidth * 5 / 12;
        }

        /**
         * The view argument is unused; only the item is emitted to observeClicks subscribers.
         */
        private void publishClick(NotificationItem item, View v) {
            clickSubject.onNext(item);
        }

        /**
         * Linkify works on the text already in the view, so it must run after setText; it turns
         * web addresses in the description into tappable spans.
         */
        private void styleContentLinks() {
            Linkify.addLinks(contentTextView, Linkify.WEB_URLS);
            contentTextView.setLinkTextColor(ContextCompat.getColor(context, R.color.newsFeedCardClickableUrlColor));
        }

        private void setupImageAccessibility() {
            CustomRoleAccessibilityDelegate accessibilityDelegate = new CustomRoleAccessibilityDelegate(AccessibilityExtensionsKt.getTranslatedText((FragmentActivity) context, "axe_role_image"), false);
            ViewCompat.setAccessibilityDelegate(itemImage, accessibilityDelegate);
        }
    }
}
