/*
 * Describes the result of a scan: points earned, tier, product or donation details, and an
 * Analytics block. Most boolean checks get their answer from analytics. They walk each nested
 * value behind null guards, so a missing piece gives false instead of throwing. A few flags, such
 * as the T-shirt and donation ones, are plain stored fields. Analytics and tier both start as
 * empty objects, but their setters accept null.
 */
package com.evriren.pgapp.api.responses;

import com.evriren.pgapp.api.models.Analytics;
import com.evriren.pgapp.api.models.MilestoneCashBack;
import com.evriren.pgapp.api.models.TierInformation;
import com.evriren.pgapp.api.models.donation.DonationApiModel;
import com.evriren.pgapp.api.models.product.ProductApiModel;

public class ScanResponse {
    private Analytics analytics = new Analytics();
    private String code;
    /**
     * Stored as a double so fractional points survive. getPoints truncates the value, while
     * getPointsAsDouble returns it unchanged.
     */
    private double points = 0.0d;
    private DonationApiModel donation = null;
    private ProductApiModel product = null;
    private TierInformation tier = new TierInformation();
    private String scannedCode = null;
    private boolean donations = false;
    private boolean isTshirt = false;
    private boolean isBirthPack = false;
    private String type = null;
    private boolean noPointsEarned = false;

    public Analytics getAnalytics() {
        return this.analytics;
    }

    public String getCode() {
        return this.code;
    }

    public DonationApiModel getDonation() {
        return this.donation;
    }

    public boolean getNoPointsEarned() {
        return this.noPointsEarned;
    }

    /**
     * The cast truncates toward zero. For example, 12.9 gives 12 and -0.5 gives 0. Values beyond
     * the int range clamp to Integer.MAX_VALUE or Integer.MIN_VALUE.
     */
    public int getPoints() {
        return (int) this.points;
    }

    public double getPointsAsDouble() {
        return this.points;
    }

    public ProductApiModel getProduct() {
        return this.product;
    }

    /**
     * Returns the promotion code only when it is present and non-empty, so callers need only a
     * null check. An empty code comes back as null.
     */
    public String getPromoCode() {
        if (getAnalytics() != null && getAnalytics().getPromotionCode() != null && !getAnalytics().getPromotionCode().isEmpty()) {
            return getAnalytics().getPromotionCode();
        }
        return null;
    }

    public String getScannedCode() {
        return this.scannedCode;
    }

    public TierInformation getTier() {
        return this.tier;
    }

    public String getType() {
        return this.type;
    }

    /**
     * True only when analytics has a special item whose unlocked state is true.
     */
    public boolean isBirthPack() {
        return getAnalytics() != null && getAnalytics().getSpecialItem() != null && getAnalytics().getSpecialItem().getUnlocked();
    }

    /**
     * Looks only at the first milestone cash-back entry. It returns true when nothing is left and
     * at least one is completed. For example, left 0 and completed 2 gives true, while left 1 or
     * completed 0 gives false. Null analytics, a null cash-back or milestone list, an empty list
     * or a null first entry all give false.
     */
    public boolean isBonusCelebrationScan() {
        return (getAnalytics() == null || getAnalytics().getCashBack() == null || getAnalytics().getCashBack().getMilestone() == null || getAnalytics().getCashBack().getMilestone().isEmpty() || getAnalytics().getCashBack().getMilestone().get(0) == null || ((MilestoneCashBack) getAnalytics().getCashBack().getMilestone().get(0)).getLeft() != 0 || ((MilestoneCashBack) getAnalytics().getCashBack().getMilestone().get(0)).getCompleted() <= 0) ? false : true;
    }

    /**
     * True only when analytics holds transactions flagged as the first one.
     */
    public boolean isFirstTimeScan() {
        return (getAnalytics() == null || getAnalytics().getTransactions() == null || !getAnalytics().getTransactions().isFirst()) ? false : true;
    }

    /**
     * Reads the field directly, and returns false when analytics has been set to null.
     */
    public boolean isNextScanBonus() {
        return this.analytics != null && this.analytics.isNextScanBonus();
    }

    /**
     * Needs analytics to be present as well as the stored flag. With null analytics this returns
     * false, even after setNoPointsEarned(true).
     */
    public boolean isNoPointsEarned() {
        return getAnalytics() != null && getNoPointsEarned();
    }

    /**
     * Backed by the donations field, which starts as false.
     */
    public boolean isPreemiesDonation() {
        return this.donations;
    }

    /**
     * True when analytics marks the scanner as either new or returning, and false when analytics
     * is null.
     */
    public boolean isPromoScan() {
        return this.analytics != null && (this.analytics.isNewScanner() || this.analytics.isReturningScanner());
    }

    /**
     * True only when analytics holds transactions flagged as referred.
     */
    public boolean isRAFScan() {
        return (getAnalytics() == null || getAnalytics().getTransactions() == null || !getAnalytics().getTransactions().isReferred()) ? false : true;
    }

    public boolean isTshirt() {
        return this.isTshirt;
    }

    /**
     * Delegates to analytics, and returns false when analytics is null.
     */
    public boolean isUnlockedMultipleRewards() {
        return getAnalytics() != null && getAnalytics().isUnlockedMultipleRewards();
    }

    /**
     * Accepts null. Every analytics-based check then returns false, and getPromoCode returns null.
     */
    public void setAnalytics(Analytics analytics) {
        this.analytics = analytics;
    }

    public void setBirthPack(boolean isBirthPack) {
        this.isBirthPack = isBirthPack;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDonation(DonationApiModel donationApiModel) {
        this.donation = donationApiModel;
    }

    public void setNoPointsEarned(boolean noPointsEarned) {
        this.noPointsEarned = noPointsEarned;
    }

    public void setPoints(double points) {
        this.points = points;
    }

    public void setProduct(ProductApiModel productApiModel) {
        this.product = productApiModel;
    }

    public void setScannedCode(String scannedCode) {
        this.scannedCode = scannedCode;
    }

    /**
     * Accepts null, which replaces the empty default tier, so getTier can then return null.
     */
    public void setTier(TierInformation tierInformation) {
        this.tier = tierInformation;
    }

    public void setTshirt(boolean isTshirt) {
        this.isTshirt = isTshirt;
    }

    public void setType(String type) {
        this.type = type;
    }
}
