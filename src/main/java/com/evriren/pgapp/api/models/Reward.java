/*
 * Reward holds one reward's data. It orders rewards by sorting rank, then point price, then name
 * ignoring case. copy() builds a separate Reward with the same fields. The Parcel constructor and
 * writeToParcel move the fields across a Parcel in one fixed order, so the two must change
 * together. Most String getters return an empty string in place of null, and getRewardType falls
 * back to "ecode".
 */
package com.evriren.pgapp.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * equals and hashCode only call the Object versions, so two Rewards with identical fields are
 * still unequal and hash apart unless they are the same instance.
 */
public class Reward implements Comparable<Reward>, Serializable,
		Parcelable {

	/**
	 * Changing this value makes Java serialization reject Reward data that was serialized under
	 * the old value.
	 */
	private static final long serialVersionUID = -9144715328315527298L;
	private boolean featured;

	private boolean physical;

	private String rewardCategory;

	private String rewardType;

	/**
	 * getRewardType returns this when rewardType is null or empty.
	 */
	private static final String REWARD_TYPE_DEFAULT = "ecode";
	/**
	 * isCoupon compares this against rewardCategory, not rewardType.
	 */
	private static final String REWARD_TYPE_COUPON = "coupon";

	private boolean couponFlag;

	private boolean freeReward;

	private String couponRetailer;

	private String description;

	private String longDescription;

	private String name;

	private String url;
	private String image;
	private String id;

	private boolean isNew;

	/**
	 * Android uses this to rebuild Rewards from a Parcel through the protected Parcel constructor,
	 * and to size arrays of them.
	 */
	public static final Creator<Reward> CREATOR = new Creator<Reward>() {
		@Override
		public Reward createFromParcel(Parcel in) {
			return new Reward(in);
		}

		@Override
		public Reward[] newArray(int size) {
			return new Reward[size];
		}
	};

	private int quantity;

	private int sorting;

	private int tier;

	private double cash;

	private String expiry;

	private int price;

	/**
	 * This starts true through its initializer, which the no-arg constructor leaves alone; the
	 * Parcel constructor replaces it with the value read back.
	 */
	private boolean shareable = true;

	private boolean external;

	private CouponRetailer couponRetailerDetail;

	/**
	 * Strings start empty and numbers start at zero. url, expiry and couponRetailerDetail are not
	 * set here, so they stay null.
	 */
	public Reward() {
		id = "";
		image = "";
		price = 0;
		name = "";
		description = "";
		longDescription = "";
		tier = 0;
		cash = 0.0;
		rewardCategory = "";
		rewardType = "";
		couponFlag = false;
		couponRetailer = "";
		freeReward = false;
		isNew = false;
	}

	/**
	 * Reads values in exactly the order writeToParcel writes them; adding or moving a field in one
	 * method but not the other shifts every later read. Booleans come back from single bytes,
	 * where any nonzero byte means true.
	 */
	protected Reward(Parcel in) {
		id = in.readString();
		image = in.readString();
		price = in.readInt();
		name = in.readString();
		description = in.readString();
		longDescription = in.readString();
		featured = in.readByte() != 0;
		physical = in.readByte() != 0;
		quantity = in.readInt();
		sorting = in.readInt();
		shareable = in.readByte() != 0;
		external = in.readByte() != 0;
		url = in.readString();
		tier = in.readInt();
		cash = in.readDouble();
		expiry = in.readString();
		rewardCategory = in.readString();
		rewardType = in.readString();
		couponFlag = in.readByte() != 0;
		freeReward = in.readByte() != 0;
		couponRetailer = in.readString();
		// couponRetailerDetail is read with the CouponRetailer class loader so the nested object
		// can be rebuilt; it comes back null if null was written.
		couponRetailerDetail = in.readParcelable(CouponRetailer.class
				.getClassLoader());
		isNew = in.readByte() != 0;
	}

	/**
	 * Sorts ascending by sorting, then by price, then by name ignoring case. For example, sorting
	 * 1 against 2 gives -1. With equal sorting, price 100 against 50 gives 1. This reward's name
	 * is read from the field directly, while the other's comes through getTitle, which maps null
	 * to an empty string.
	 */
	@Override
	public int compareTo(Reward another) {
		if (sorting > another.getSorting())
			return 1;
		else if (sorting < another.getSorting())
			return -1;
		else if (price > another.getPoint())
			return 1;
		else if (price < another.getPoint())
			return -1;
		else
			return (name.compareToIgnoreCase(another.getTitle()));
	}

    /**
     * Builds a new Reward and sets every field, including shareable and the fields the no-arg
     * constructor does not set. The retailer detail is taken from its own copyObject() instead of
     * sharing the reference.
     */
    public Reward copy() {
        Reward reward = new Reward();
        reward.id = this.id;
        reward.image = this.image;
        reward.price = this.price;
        reward.name = this.name;
        reward.description = this.description;
        reward.longDescription = this.longDescription;
        reward.featured = this.featured;
        reward.physical = this.physical;
        reward.quantity = this.quantity;
        reward.sorting = this.sorting;
        reward.shareable = this.shareable;
        reward.external = this.external;
        reward.url = this.url;
        reward.tier = this.tier;
        reward.cash = this.cash;
        reward.expiry = this.expiry;
        reward.rewardCategory = this.rewardCategory;
        reward.rewardType = this.rewardType;
        reward.couponFlag = this.couponFlag;
        reward.freeReward = this.freeReward;
        reward.couponRetailer = this.couponRetailer;
        // The null check lets a Reward with no retailer detail be copied without calling
        // copyObject.
        reward.couponRetailerDetail = this.couponRetailerDetail == null ? null : this.couponRetailerDetail.copyObject();
        reward.isNew = this.isNew;
        return reward;
    }

	/**
	 * Zero tells Android the parceled data holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object o) {
		return super.equals(o);
	}

	public double getCash() {
		return cash;
	}

	public CouponRetailer getCouponRetailer() {
		return couponRetailerDetail;
	}

	public String getCouponRetailerName() {
		return couponRetailer;
	}

	public String getExpiry() {
		return expiry;
	}

	public String getId() {
		return id;
	}

	/**
	 * Returns an empty string when no image is set, so callers need no null check.
	 */
	public String getImageurl() {
		if (image == null)
			return "";
		else
			return image;
	}

	public String getLongDescription() {
		if (longDescription == null)
			return "";
		else
			return longDescription;
	}

	/**
	 * Returns the price field; setPoint writes the same field, and compareTo uses it as the second
	 * sort key.
	 */
	public int getPoint() {
		return price;
	}

	public int getQuantity() {
		return quantity;
	}

	public String getRewardCategory() {
		if (rewardCategory == null)
			return "";
		else
			return rewardCategory;
	}

	/**
	 * An empty or null type reads back as "ecode", so callers never see the raw empty value.
	 */
	public String getRewardType() {
		if ((rewardType == null) || (rewardType.isEmpty()))
			return REWARD_TYPE_DEFAULT;
		else
			return rewardType;
	}

	public String getShortDescription() {
		if (description == null)
			return "";
		else
			return description;
	}

	public int getSorting() {
		return sorting;
	}

	public int getTier() {
		return tier;
	}

	public String getTitle() {
		if (name == null)
			return "";
		else
			return name;
	}

	public String getUrl() {
		return url;
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	/**
	 * Returns a boxed Boolean that is never null: true only when rewardCategory equals "coupon"
	 * exactly, which is case-sensitive.
	 */
	public Boolean isCoupon() {
		if ((rewardCategory != null) && (rewardCategory.equals(REWARD_TYPE_COUPON)))
			return true;
		else
			return false;
	}

	public boolean isCouponFlag() {
		return couponFlag;
	}

	public boolean isExternal() {
		return external;
	}

	public boolean isFeatured() {
		return featured;
	}

	public boolean isFreeReward() {
		return freeReward;
	}

	public boolean isNew() {
		return isNew;
	}

	public boolean isPhysical() {
		return physical;
	}

	public boolean isShareable() {
		return this.shareable;
	}

	public void setCouponFlag(boolean couponFlag) {
		this.couponFlag = couponFlag;
	}

	public void setCouponRetailer(CouponRetailer couponRetailer) {
		this.couponRetailerDetail = couponRetailer;
	}

	public void setCouponRetailerName(String couponRetailer) {
		this.couponRetailer = couponRetailer;
	}

	public void setExpiry(String expiry) {
		this.expiry = expiry;
	}

	public void setExternal(boolean external) {
		this.external = external;
	}

	public void setFeatured(boolean featured) {
		this.featured = featured;
	}

	public void setFreeReward(boolean freeReward) {
		this.freeReward = freeReward;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImageurl(String imageurl) {
		this.image = imageurl;
	}

	public void setLongDescription(String longDescription) {
		this.longDescription = longDescription;
	}

	public void setNew(boolean isNew) {
		this.isNew = isNew;
	}

	public void setPhysical(boolean physical) {
		this.physical = physical;
	}

	public void setPoint(int point) {
		this.price = point;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public void setRewardCategory(String cat) {
		this.rewardCategory = cat;
	}

	public void setRewardType(String cType) {
		this.rewardType = cType;
	}

	public void setShareable(boolean shareable) {
		this.shareable = shareable;
	}

	public void setShortDescription(String shortDescription) {
		this.description = shortDescription;
	}

	public void setSorting(int sorting) {
		this.sorting = sorting;
	}

	public void setTier(int tier) {
		this.tier = tier;
	}

	public void setTitle(String title) {
		this.name = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * The write order must match the Parcel constructor's read order field for field. Each boolean
	 * is written as the byte 1 or 0.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(image);
		dest.writeInt(price);
		dest.writeString(name);
		dest.writeString(description);
		dest.writeString(longDescription);
		dest.writeByte((byte) (featured ? 1 : 0));
		dest.writeByte((byte) (physical ? 1 : 0));
		dest.writeInt(quantity);
		dest.writeInt(sorting);
		dest.writeByte((byte) (shareable ? 1 : 0));
		dest.writeByte((byte) (external ? 1 : 0));
		dest.writeString(url);
		dest.writeInt(tier);
		dest.writeDouble(cash);
		dest.writeString(expiry);
		dest.writeString(rewardCategory);
		dest.writeString(rewardType);
		dest.writeByte((byte) (couponFlag ? 1 : 0));
		dest.writeByte((byte) (freeReward ? 1 : 0));
		dest.writeString(couponRetailer);
		// The nested retailer detail is written with the same flags passed in here, and may be
		// null.
		dest.writeParcelable(couponRetailerDetail, flags);
		dest.writeByte((byte) (isNew ? 1 : 0));
	}
}
