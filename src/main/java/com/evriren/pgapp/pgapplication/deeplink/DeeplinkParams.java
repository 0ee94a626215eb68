/*
 * Holds the values parsed from a deeplink as a mutable bean with plain setters and getters.
 * Several fields are exposed twice: the alias getters near the end return the same fields as
 * getBrand, getProductName, getChannel, getReferrer, getCampaignId, getTrackingId and getFlag, so
 * setting one of those fields changes both readers. Some string fields start as empty strings and
 * the rest as null, which callers must tell apart.
 */
package com.evriren.pgapp.pgapplication.deeplink;

public class DeeplinkParams
{

    /**
     * Starts null, unlike the empty-string defaults of deeplinkLabel and fallbackUrl.
     */
    private String targetUrl;

    private String deeplinkLabel = "";

    private String fallbackUrl = "";

    /**
     * Written by setDescription and read by getDescription; it is not the field behind setDetail.
     */
    private String detail;

    private String sourceName = "";

    private DeeplinkScreen screen;

    private String feature = "";

    /**
     * Also returned by getRewardId.
     */
    private String brand;

    private String itemId;

    private String category;

    /**
     * Also returned by getScreenName.
     */
    private String campaignId;

    /**
     * The field behind setDetail and getDetail, starting as an empty string.
     */
    private String detail2 = "";

    /**
     * Also returned by getSurveyId.
     */
    private String channel;

    private String medium;

    /**
     * Also returned by getPhoneNumber.
     */
    private String productName;

    private String hint = "";

    /**
     * Also returned by getUrl.
     */
    private String referrer;

    /**
     * Also returned by getVariantName.
     */
    private String trackingId;

    /**
     * Starts at zero until setQuantity is called; pageIndex below likewise starts at zero.
     */
    private int quantity;

    /**
     * The primitive booleans active, enabled, premium, visible and tracked all start false.
     */
    private boolean active;

    private boolean enabled;

    private String extra = "";

    /**
     * Boxed and starting true; it is the value behind both getFlag and requiresAuthentication.
     */
    private Boolean flag = true;

    private String label = "";

    private boolean premium;

    private String promoCode;

    private int pageIndex;

    private boolean visible;

    private boolean tracked;

    private String tag;

    private String alwaysOnRef;

    /**
     * Held as text rather than a number, and starts null.
     */
    private String surveyCount;

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Stores into detail2, so getDetail returns it while getDescription does not.
     */
    public void setDetail(String detail) {
        this.detail2 = detail;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setScreen(DeeplinkScreen screen) {
        this.screen = screen;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    /**
     * Stores into detail, which only getDescription reads back.
     */
    public void setDescription(String description) {
        this.detail = description;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setTracked(boolean tracked) {
        this.tracked = tracked;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    /**
     * Accepts null, which replaces the true default for both getFlag and requiresAuthentication.
     */
    public void setFlag(Boolean flag) {
        this.flag = flag;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    // getters

    public String getTargetUrl() {
        return targetUrl;
    }

    /**
     * Returns an empty string, not null, until setDeeplinkLabel is called.
     */
    public String getDeeplinkLabel() {
        return deeplinkLabel;
    }

    public String getFallbackUrl() {
        return fallbackUrl;
    }

    public String getDetail() {
        return detail2;
    }

    public String getSourceName() {
        return sourceName;
    }

    public DeeplinkScreen getScreen() {
        return screen;
    }

    public String getFeature() {
        return feature;
    }

    public String getBrand() {
        return brand;
    }

    public String getItemId() {
        return itemId;
    }

    public String getCategory() {
        return category;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getDescription() {
        return detail;
    }

    public String getMedium() {
        return medium;
    }

    public String getChannel() {
        return channel;
    }

    public String getProductName() {
        return productName;
    }

    public String getHint() {
        return hint;
    }

    public String getReferrer() {
        return referrer;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isActive() {
        return active;
    }

    public Boolean getFlag() {
        return flag;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setDeeplinkLabel(String deeplinkLabel) {
        this.deeplinkLabel = deeplinkLabel;
    }

    public void setFallbackUrl(String fallbackUrl) {
        this.fallbackUrl = fallbackUrl;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public String getTag() {
        return tag;
    }

    public String getLabel() {
        return label;
    }

    public String getExtra() {
        return extra;
    }

    public boolean isTracked() {
        return tracked;
    }

    public boolean isPremium() {
        return premium;
    }

    public boolean isVisible() {
        return visible;
    }

    public String getAlwaysOnRef() {
        return alwaysOnRef;
    }

    public void setAlwaysOnRef(String alwaysOnRef) {
        this.alwaysOnRef = alwaysOnRef;
    }

    public String getSurveyCount() {
        return surveyCount;
    }

    public void setSurveyCount(String surveyCount) {
        this.surveyCount = surveyCount;
    }

    // The screens read these extras under the names of what they hold: the "id" extra is the
    // reward id, "token" the phone number, "surveyId", "url", "screen_name" and "variant" as named,
    // and "isValidationNeeded" whether the page needs the member signed in.
    public String getRewardId() {
        // Reads brand, so setBrand also changes what this returns; each getter below reads another
        // field the same way.
        return brand;
    }

    public String getPhoneNumber() {
        return productName;
    }

    public String getSurveyId() {
        return channel;
    }

    public String getUrl() {
        return referrer;
    }

    public String getScreenName() {
        return campaignId;
    }

    public String getVariantName() {
        return trackingId;
    }

    /**
     * May return null after setFlag(null); unboxing that result into a boolean would throw
     * NullPointerException.
     */
    public Boolean requiresAuthentication() {
        return flag;
    }
}
