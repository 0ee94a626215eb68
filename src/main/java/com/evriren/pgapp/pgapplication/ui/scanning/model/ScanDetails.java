/*
 * Flattens a scan's Analytics response, the scanned donation or product record and caller flags
 * into one ProductData object. All copying happens in the constructor: it reads product,
 * transaction, cash-back, points, retailer and mosaic data, calls setProductIdentity to fill the
 * name and EAN fields, and calls applyOffers after the milestone list is built, because
 * applyOffers depends on hasMilestones. Afterwards the getters only return stored fields, and most
 * map to ProductData methods whose names differ from the field they return, for example getPrice
 * returns baseUs and getQuantity returns the truncated scan value.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.model;

import com.evriren.pgapp.api.models.Analytics;
import com.evriren.pgapp.api.models.MilestoneCashBack;
import com.evriren.pgapp.api.models.donation.DonationApiModel;
import com.evriren.pgapp.api.models.product.ProductApiModel;
import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.pgapplication.utilities.extensions.ListExtensionsKt;
import com.evriren.pgapp.pgapplication.utilities.extensions.StringExtensionsKt;
import com.pg.analytics.PointsItem;
import com.pg.analytics.ProductData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ScanDetails implements ProductData {
    /**
     * Package-visible, unlike most fields; set only by setProductIdentity and left null when the
     * chosen source gives an empty value.
     */
    String productItemName;
    String ean;
    String productName;
    private boolean first;
    private boolean productFirst;
    private String size;
    private String productType;
    private String productBrand;
    private double value;
    private String cashBackTransactionId;
    private String cashBackPromotionCode;
    /**
     * promotionCode and promotionName start empty and are replaced only by non-empty values, so
     * getCategory and getUrl never return null.
     */
    private String promotionCode = "";
    private String promotionName = "";
    private String cashEarned;
    private int intValue;
    private String diaperCount;
    private String tier;
    private String initiative;
    private boolean hasMilestones;
    /**
     * Raw list of PointsItem built from cash-back milestones; it stays null when there are none,
     * so getItems can return null.
     */
    private ArrayList milestoneList;
    private final boolean isDiaper;
    private final boolean thirdDiaperScan;
    private final boolean firstDiaperScan;
    private boolean eligible = false;
    private final boolean trackable;
    private String productRetailer;
    private String identifierSource;
    /**
     * Filled from the mosaic key/value pairs, where a repeated key keeps its last value;
     * getAttributes hands out this same map, so changes by a caller show here.
     */
    private final HashMap mosaicProperties = new HashMap();
    /**
     * Set only when a donation model is given; otherwise it stays false whatever the isDonation
     * argument says.
     */
    boolean isDonation;
    private boolean hasOffer = false;
    /**
     * The offer fields keep these defaults unless applyOffers finds a Timebased or Adhoc
     * milestone.
     */
    private double adhocBonusPoints = 0;
    private boolean hasTimebasedOffer = false;
    private boolean hasAdhocOffer = false;
    private String adhocOfferName = "";
    private String timebasedOfferName = "";
    private boolean adhocCompleted = false;
    private String adhocCode = "";
    private int adhocDone = 0;
    private boolean pending;
    private final String identifier;
    /**
     * Boxed for getOptInFlag, but always filled from the primitive constructor argument, so it is
     * never null.
     */
    private final Boolean optionalFlag;
    private final String uuid;
    private final String version;
    private int bonusPoints;
    private final int basePoints;
    private double bonusUs;
    private double baseUs;

    /**
     * analytics and its product, product type, transactions and points are dereferenced without
     * null checks, so all must be non-null; only the cash-back block may be absent.
     */
    public ScanDetails(Analytics analytics, DonationApiModel donationApiModel, ProductApiModel productApiModel, boolean isDonation, double value, boolean pending, boolean trackable, String identifier, boolean optionalFlag, String uuid, String version, boolean eligible) {

        this.size = analytics.getProduct().getSize();
        this.productType = analytics.getProduct().getType();
        this.productBrand = analytics.getProduct().getBrand();
        this.first = analytics.getTransactions().isFirst();
        this.productFirst = analytics.getProduct().isFirst();
        this.firstDiaperScan = analytics.getTransactions().isFirstDiaperScan();
        // Compares the product type to diapers ignoring case, so DIAPERS or Diapers also count as
        // a diaper product.
        this.isDiaper = analytics.getProduct().getType().equalsIgnoreCase("diapers");
        this.thirdDiaperScan = analytics.getTransactions().isThirdDiaperScan();

        if (analytics.getCashBack() != null) {
            this.cashBackTransactionId = StringExtensionsKt.nullToEmpty(analytics.getCashBack().getTransactionId());
        }

        if (!StringUtils.isNullOrEmpty(analytics.getPromotionCode())) {
            this.promotionCode = analytics.getPromotionCode();
        }

        if (!StringUtils.isNullOrEmpty(analytics.getPromotionName())) {
            this.promotionName = analytics.getPromotionName();
        }

        setProductIdentity(donationApiModel, productApiModel, isDonation);

        // The cast truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2; values beyond int
        // range clamp to Integer.MAX_VALUE or Integer.MIN_VALUE, and NaN gives 0.
        this.intValue = (int) value;

        if(!StringUtils.isNullOrEmpty(analytics.getProduct().getDiapercount())) {
            this.diaperCount = analytics.getProduct().getDiapercount();
        }

        if (!StringUtils.isNullOrEmpty(analytics.getProduct().getTier())) {
            this.tier = analytics.getProduct().getTier();
        }
        if (analytics.getCashBack() != null) {
            this.cashEarned = analytics.getCashBack().getCashEarned();
            this.cashBackPromotionCode = analytics.getCashBack().getPromotionCode();
        }
        this.pending = pending;
        this.trackable = trackable;
        this.identifier = identifier;
        // True only for a cash-back block with a non-null, non-empty milestone list; the loop
        // below and applyOffers rely on it to skip a null list.
        if (analytics.getCashBack() != null
                && analytics.getCashBack().getMilestone() != null
                && !analytics.getCashBack().getMilestone().isEmpty()) {
            this.hasMilestones = true;
        } else {
            this.hasMilestones = false;
        }

        // Each milestone becomes one PointsItem, in list order, carrying its code, done,
        // completed, left, bonus points and required counts.
        if (hasMilestones) {
            milestoneList = new ArrayList();
            for (MilestoneCashBack milestoneCashBack : analytics.getCashBack().getMilestone()) {
                PointsItem item = new PointsItem(
                        milestoneCashBack.getCode(),
                        milestoneCashBack.getDone(),
                        milestoneCashBack.getCompleted(),
                        milestoneCashBack.getLeft(),
                        milestoneCashBack.getBonusPoints(),
                        milestoneCashBack.getRequired());
                milestoneList.add(item);
            }
        }

        // Retailer, identifier source and initiative are kept only when non-empty, so an empty
        // string from the response is stored as null.
        if (analytics.getProductRetailer() != null && !analytics.getProductRetailer().isEmpty()) {
            this.productRetailer = analytics.getProductRetailer();
        }

        if (analytics.getIdentifierSource() != null && !analytics.getIdentifierSource().isEmpty()) {
            this.identifierSource = analytics.getIdentifierSource();
        }

        if (ListExtensionsKt.hasElements(analytics.getMosaicProperties())) {
            for (Analytics.MosaicProperties property : analytics.getMosaicProperties()) {
                mosaicProperties.put(property.getKey(), property.getValue());
            }
        }

        if (analytics.getInitiative() != null && !analytics.getInitiative().isEmpty()) {
            this.initiative = analytics.getInitiative();
        }

        this.value = value;

        // Must follow the hasMilestones assignment above; called earlier it would see false and
        // record no offers.
        applyOffers(analytics);

        this.optionalFlag = optionalFlag;
        this.uuid = uuid;
        this.version = version;
        // Points are read without a null check; the int base and bonus feed getCount and getRank,
        // and the US doubles feed getPrice and getTotal.
        this.bonusPoints = analytics.getPoints().getBonus();
        this.basePoints = analytics.getPoints().getBase();
        this.bonusUs = analytics.getPoints().getBonusUS();
        this.baseUs = analytics.getPoints().getBaseUS();
        this.eligible = eligible;
    }

    /**
     * Walks every milestone, and when several share an offer type the last one's values win: Adhoc
     * entries with left 3 then left 0 leave adhocCompleted true and adhocDone taken from the
     * second. Offer types other than exactly Timebased or Adhoc, compared case-sensitively, are
     * ignored.
     */
    private void applyOffers(Analytics analytics) {
        if (hasMilestones && analytics.getCashBack() != null) {
            for (MilestoneCashBack entry : analytics.getCashBack().getMilestone()) {
                if ("Timebased".equals(entry.getOfferType())) {
                    hasTimebasedOffer = true;
                    hasOffer = true;
                    timebasedOfferName = entry.getName();
                } else if ("Adhoc".equals(entry.getOfferType())) {
                    hasAdhocOffer = true;
                    adhocOfferName = entry.getName();
                    // Completion means nothing is left: left 0 gives true, left 1 gives false.
                    adhocCompleted = entry.getLeft() == 0;
                    adhocDone = entry.getDone();
                    adhocBonusPoints = entry.getBonusPoints();
                    adhocCode = entry.getCode();
                    hasOffer = true;
                }
            }
        }
    }

    /**
     * Picks one source: a non-null donation model wins and the product model is then ignored even
     * if present; with both null, ean, productName and productItemName stay null and isDonation
     * stays false. Each field is copied only when its source value is non-empty.
     */
    private void setProductIdentity(DonationApiModel donationApiModel, ProductApiModel productApiModel, boolean isDonation) {
        if (donationApiModel != null) {
            this.isDonation = isDonation;
            if (!StringUtils.isNullOrEmpty(donationApiModel.getEan())) {
                this.ean = donationApiModel.getEan();
            }

            if (!StringUtils.isNullOrEmpty(donationApiModel.getProduct())) {
                this.productName = donationApiModel.getProduct();
            }

            if (!StringUtils.isNullOrEmpty(donationApiModel.getProductItemName())) {
                this.productItemName = donationApiModel.getProductItemName();
            }
        } else if (productApiModel != null) {
            if (!StringUtils.isNullOrEmpty(productApiModel.getEan())) {
                this.ean = productApiModel.getEan();
            }

            if (!StringUtils.isNullOrEmpty(productApiModel.getProduct())) {
                this.productName = productApiModel.getProduct();
            }

            if (!StringUtils.isNullOrEmpty(productApiModel.getProductItemName())) {
                this.productItemName = productApiModel.getProductItemName();
            }
        }
    }

    @Override
    public String getName() {
        return this.productItemName;
    }

    @Override
    public String getLabel() {
        return this.ean;
    }

    @Override
    public String getCategory() {
        return this.promotionCode;
    }

    @Override
    public boolean isNew() {
        return this.thirdDiaperScan;
    }

    @Override
    public String getUrl() {
        return this.promotionName;
    }

    @Override
    public double getPrice() {
        return this.baseUs;
    }

    @Override
    public double getTotal() {
        return this.bonusUs;
    }

    @Override
    public String getCode() {
        return this.tier;
    }

    /**
     * Empty string rather than null when no Adhoc milestone exists; getSize2 and getAdhocOfferName
     * behave the same way.
     */
    @Override
    public String getScreenName() {
        return this.adhocCode;
    }

    @Override
    public String getColor() {
        return this.initiative;
    }

    @Override
    public boolean isRecommended() {
        return this.productFirst;
    }

    @Override
    public boolean isFeatured() {
        return this.adhocCompleted;
    }

    @Override
    public String getBrandName() {
        return this.productRetailer;
    }

    @Override
    public String getImageUrl() {
        return this.cashBackPromotionCode;
    }

    @Override
    public boolean isMember() {
        return this.hasAdhocOffer;
    }

    @Override
    public boolean isGift() {
        return this.hasOffer;
    }

    @Override
    public boolean isCheckout() {
        return this.hasTimebasedOffer;
    }

    @Override
    public String getAdhocOfferName() {
        return this.adhocOfferName;
    }

    /** Nothing reads a subtitle from ProductData, and a scan carries none. */
    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public String getSpecialPin() {
        return this.uuid;
    }

    @Override
    public String getSize2() {
        return this.timebasedOfferName;
    }

    @Override
    public boolean isExpired() {
        return this.isDonation;
    }

    /**
     * Both adhoc figures stay 0 unless applyOffers met an Adhoc milestone.
     */
    @Override
    public int getPoints() {
        return this.adhocDone;
    }

    @Override
    public double getWeight() {
        return this.adhocBonusPoints;
    }

    @Override
    public double getDiscount() {
        return this.value;
    }

    /**
     * Pairs with getDiscount: a scan value of 2.9 gives 2 here and 2.9 there.
     */
    @Override
    public int getQuantity() {
        return this.intValue;
    }

    @Override
    public String getRegion() {
        return this.productName;
    }

    @Override
    public boolean isSale() {
        return this.eligible;
    }

    @Override
    public boolean isOnSale() {
        return this.firstDiaperScan;
    }

    @Override
    public HashMap getAttributes() {
        return this.mosaicProperties;
    }

    @Override
    public String getProductName() {
        return this.identifierSource;
    }

    @Override
    public boolean isTaxable() {
        return this.pending;
    }

    @Override
    public boolean isInStock() {
        return this.trackable;
    }

    @Override
    public String getTag() {
        return this.identifier;
    }

    @Override
    public String getId() {
        return this.productBrand;
    }

    @Override
    public String getSku() {
        return this.diaperCount;
    }

    @Override
    public Boolean getOptInFlag() {
        return this.optionalFlag;
    }

    @Override
    public String getPageType() {
        return this.cashEarned;
    }

    @Override
    public String getCurrencyCode() {
        return this.size;
    }

    @Override
    public boolean isEnabled() {
        return this.first;
    }

    @Override
    public boolean isActive() {
        return this.hasMilestones;
    }

    @Override
    public String getType3() {
        return this.productType;
    }

    @Override
    public boolean isVisible() {
        return this.isDiaper;
    }

    @Override
    public List getItems() {
        return this.milestoneList;
    }

    @Override
    public int getRank() {
        return this.bonusPoints;
    }

    @Override
    public int getCount() {
        return this.basePoints;
    }
}
