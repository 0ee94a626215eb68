/*
 * Turns feed cards of several subtypes into one flat, parcelable notification model that holds
 * text fields, an image URL, a link, extras and a local flag. fromCard and fromCards choose a
 * per-type builder through instanceof checks. Each builder copies only the fields its card type
 * offers and fills the rest with empty strings. The wrapped card remains the source for created
 * and updated times and for highlight state, and it receives click and impression logging. Expiry
 * is derived lazily from the "expiry" extra and cached, items sort newest-created first through
 * compareTo, and equality is object identity.
 */
package com.evriren.pgapp.pgapplication.ui.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.braze.models.cards.CaptionedImageCard;
import com.braze.models.cards.Card;
import com.braze.models.cards.BannerImageCard;
import com.braze.models.cards.ShortNewsCard;
import com.braze.models.cards.TextAnnouncementCard;
import com.pg.api.model.utilities.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NotificationItem implements Comparable, Parcelable {
    /**
     * Rebuilds items through the Parcel constructor, so that constructor's read order must match
     * writeToParcel's write order.
     */
    public static final Creator<NotificationItem> CREATOR = new Creator<NotificationItem>() {
        @Override
        public NotificationItem createFromParcel(Parcel parcel) {
            return new NotificationItem(parcel);
        }

        @Override
        public NotificationItem[] newArray(int i) {
            return new NotificationItem[i];
        }
    };
    /**
     * Wrapped card; the created and updated times, the highlight state, and click and impression
     * logging all delegate to it.
     */
    private Card card;
    // -1 means the expiry has not been computed yet
    private long cachedExpiry = -1;
    private String description;
    private String domain;
    /**
     * The card's own expiry as copied at construction, or -1 for unsupported card types; getExpiry
     * does not read it.
     */
    private long expiresAt;
    /**
     * Card extras; computeExpiry reads its "expiry" key from here.
     */
    private Map extras;
    private String imageUrl;
    private String title;
    private String url;

    /**
     * Local flag with no card counterpart; it is false unless set through setFlagged or restored
     * from a parcel.
     */
    private boolean flagged;

    /**
     * Arguments map in order to title, image URL, description, domain, URL, expiresAt and extras,
     * and each goes through its setter; flagged keeps its default of false.
     */
    public NotificationItem(Card card, String str, String str2, String str3, String str4, String str5, long j, Map map) {
        setCard(card);
        setTitle(str);
        setImageUrl(str2);
        setDescription(str3);
        setDomain(str4);
        setUrl(str5);
        setExpiresAt(j);
        setExtras(map);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, including the cached expiry, so
     * a restored item does not have to recompute it; the card is not part of the parcel.
     */
    protected NotificationItem(Parcel parcel) {
        this.title = parcel.readString();
        this.imageUrl = parcel.readString();
        this.description = parcel.readString();
        this.domain = parcel.readString();
        this.url = parcel.readString();
        this.expiresAt = parcel.readLong();
        this.cachedExpiry = parcel.readLong();
        this.extras = parcel.readHashMap(String.class.getClassLoader());
        this.flagged = parcel.readByte() != 0;
    }

    private static final NotificationItem fromCaptionedImage(CaptionedImageCard captionedImageCard) {
        return new NotificationItem(captionedImageCard, captionedImageCard.getTitle(), captionedImageCard.getImageUrl(), captionedImageCard.getDescription(), captionedImageCard.getDomain(), captionedImageCard.getUrl(), captionedImageCard.getExpiresAt(), captionedImageCard.getExtras());
    }

    /**
     * The first matching instanceof check picks the builder, in the same order as fromCards. Any
     * other card type yields an item with empty strings, expiresAt -1 and an empty extras map, and
     * that item's expiry then computes to Long.MAX_VALUE.
     */
    public static final NotificationItem fromCard(Card card) {
        if (card instanceof ShortNewsCard) {
            return fromShortNews((ShortNewsCard) card);
        }
        if (card instanceof BannerImageCard) {
            return fromImageOnly((BannerImageCard) card);
        }
        if (card instanceof CaptionedImageCard) {
            return fromCaptionedImage((CaptionedImageCard) card);
        }
        if (card instanceof TextAnnouncementCard) {
            return fromTextAnnouncement((TextAnnouncementCard) card);
        }
        return new NotificationItem(card, "", "", "", "", "", -1L, new HashMap());
    }

    /**
     * Banner cards supply no text here, so title and description stay empty.
     */
    private static final NotificationItem fromImageOnly(BannerImageCard imageOnlyCard) {
        return new NotificationItem(imageOnlyCard, "", imageOnlyCard.getImageUrl(), "", imageOnlyCard.getDomain(), imageOnlyCard.getUrl(), imageOnlyCard.getExpiresAt(), imageOnlyCard.getExtras());
    }

    private static final NotificationItem fromShortNews(ShortNewsCard shortNewsCard) {
        return new NotificationItem(shortNewsCard, shortNewsCard.getTitle(), shortNewsCard.getImageUrl(), shortNewsCard.getDescription(), shortNewsCard.getDomain(), shortNewsCard.getUrl(), shortNewsCard.getExpiresAt(), shortNewsCard.getExtras());
    }

    /**
     * Text announcements supply no image, so imageUrl stays empty.
     */
    private static final NotificationItem fromTextAnnouncement(TextAnnouncementCard textAnnouncementCard) {
        return new NotificationItem(textAnnouncementCard, textAnnouncementCard.getTitle(), "", textAnnouncementCard.getDescription(), textAnnouncementCard.getDomain(), textAnnouncementCard.getUrl(), textAnnouncementCard.getExpiresAt(), textAnnouncementCard.getExtras());
    }

    /**
     * Repeats fromCard's dispatch inline for each element and keeps the input order; keep the two
     * sets of branches in step. Every element must be a Card or the cast throws, and an empty list
     * gives an empty ArrayList.
     */
    public static final List fromCards(List list) {
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Card card = (Card) it.next();
            if (card instanceof ShortNewsCard) {
                arrayList.add(fromShortNews((ShortNewsCard) card));
            } else if (card instanceof BannerImageCard) {
                arrayList.add(fromImageOnly((BannerImageCard) card));
            } else if (card instanceof CaptionedImageCard) {
                arrayList.add(fromCaptionedImage((CaptionedImageCard) card));
            } else if (card instanceof TextAnnouncementCard) {
                arrayList.add(fromTextAnnouncement((TextAnnouncementCard) card));
            } else {
                arrayList.add(new NotificationItem(card, "", "", "", "", "", -1L, new HashMap()));
            }
        }
        return arrayList;
    }

    public String getDescription() {
        return this.description;
    }

    public Card getCard() {
        return this.card;
    }

    public String getDomain() {
        return this.domain;
    }

    public long getExpiresAt() {
        return this.expiresAt;
    }

    /**
     * Example: with no extras, the first call computes Long.MAX_VALUE and stores it, and later
     * calls return that value without parsing again.
     */
    public long getExpiry() {
        long j2 = this.cachedExpiry;
        if (j2 != -1) {
            return j2;
        }
        long computeExpiry = computeExpiry();
        this.cachedExpiry = computeExpiry;
        return computeExpiry;
    }

    public Map getExtras() {
        return this.extras;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public long getUpdatedAt() {
        return this.card.getUpdated();
    }

    public String getTitle() {
        return this.title;
    }

    public String getUrl() {
        return this.url;
    }

    public boolean isHighlighted() {
        return this.card.isIndicatorHighlighted();
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void recordClick() {
        this.card.logClick();
    }

    /**
     * Unlike recordImpression, this also sets the card's highlight indicator to true after logging
     * the impression.
     */
    public void markHighlightedViewed() {
        this.card.setViewed(true);
        this.card.logImpression();
        this.card.setIndicatorHighlighted(true);
    }

    public void recordImpression() {
        this.card.setViewed(true);
        this.card.logImpression();
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCard(Card card) {
        this.card = card;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setExpiresAt(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    public void setExtras(Map map) {
        this.extras = map;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    // A missing, empty or unparsable "expiry" extra means the item never expires
    public long computeExpiry() {
        // When the expiry extra is present it must be a String, because it is cast before the
        // empty check. This method writes cachedExpiry itself, so a direct call also refreshes the
        // value getExpiry returns.
        if (getExtras() == null || getExtras().get("expiry") == null || ((String) getExtras().get("expiry")).isEmpty()) {
            this.cachedExpiry = Long.MAX_VALUE;
        } else {
            Date parseDateStrict = DateUtils.parseDateStrict((String) getExtras().get("expiry"));
            this.cachedExpiry = parseDateStrict != null ? parseDateStrict.getTime() : Long.MAX_VALUE;
        }
        return this.cachedExpiry;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Defers to Object, so two items are equal only when they are the same instance, even if all
     * their fields match; hashCode follows the same rule.
     */
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Sorts by descending creation time. If this card was created at 100 and the other at 200, the
     * method returns 1, so this item sorts after the newer one; equal times give 0.
     */
    public int compareCreatedAt(NotificationItem notificationItem) {
        if (this.card.getCreated() < notificationItem.card.getCreated()) {
            return 1;
        }
        if (notificationItem.card.getCreated() < this.card.getCreated()) {
            return -1;
        }
        return 0;
    }

    /**
     * The raw Comparable accepts any Object, so passing anything other than a NotificationItem
     * throws ClassCastException.
     */
    @Override
    public int compareTo(Object obj) {
        return compareCreatedAt((NotificationItem) obj);
    }

    /**
     * This field order is the contract with the Parcel constructor, so add or reorder fields in
     * both places together. The flag is written as one byte, 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.title);
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.description);
        parcel.writeString(this.domain);
        parcel.writeString(this.url);
        parcel.writeLong(this.expiresAt);
        parcel.writeLong(this.cachedExpiry);
        parcel.writeMap(this.extras);
        parcel.writeByte(this.flagged ? (byte) 1 : (byte) 0);
    }
}
