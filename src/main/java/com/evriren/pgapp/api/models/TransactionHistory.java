/*
 * TransactionHistory is a Serializable holder for one transaction entry. It keeps point totals,
 * status and type codes, product details, image and flaw lists, errors and promotion data, and
 * every accessor stores or returns the field unchanged. toString prints only a subset of the
 * fields.
 */
package com.evriren.pgapp.api.models;

import java.io.Serializable;
import java.util.List;

public class TransactionHistory implements Serializable {

    /**
     * basePoints and bonusPoints are boxed Doubles, so they can be null when unset, unlike points,
     * which defaults to 0.0.
     */
    private Double basePoints;
    private Double bonusPoints;
    private boolean bonus;
    private String code;
    private List<String> images;
    private List<String> flaws;
    /**
     * Read and written through getErrors and setErrors.
     */
    private List<ErrorData> error;
    private String status;
    private double points;
    private String productType;
    private String time;
    private String title;
    private String sku;
    private String item;
    /**
     * Java serialization of this object fails with NotSerializableException if a non-null value
     * held here, or in any list field, is not Serializable at run time.
     */
    private PromotionMilestone promotionMilestone;
    private String type;

    private List<String> promotionName;
    private List<TransactionPromotionListItem> transactionPromotionsList;
    private String transactionTypeCode;
    /**
     * Stored separately; nothing in this class derives it from transactionTypeCode.
     */
    private String transactionTypeCodeParsed;

    public Double getBasePoints() {
        return basePoints;
    }

    public Double getBonusPoints() {
        return bonusPoints;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<ErrorData> getErrors() {
        return error;
    }

    public List<String> getFlaws() {
        return flaws;
    }

    public List<String> getImages() {
        return images;
    }

    public String getItem() {
        return item;
    }

    public double getPoints() {
        return points;
    }

    public String getProductType() {
        return productType;
    }

    public PromotionMilestone getPromotionMilestone() {
        return promotionMilestone;
    }

    public List<String> getPromotionName() {
        return promotionName;
    }

    public String getSku() {
        return sku;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public List<TransactionPromotionListItem> getTransactionPromotionsList() {
        return transactionPromotionsList;
    }

    public String getTransactionTypeCode() {
        return transactionTypeCode;
    }

    public String getTransactionTypeCodeParsed() {
        return transactionTypeCodeParsed;
    }

    public String getType() {
        return type;
    }

    public boolean isBonus() {
        return bonus;
    }

    public void setBasePoints(Double basePoints) {
        this.basePoints = basePoints;
    }

    public void setBonus(boolean bonus) {
        this.bonus = bonus;
    }

    public void setBonusPoints(Double bonusPoints) {
        this.bonusPoints = bonusPoints;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setErrors(List<ErrorData> e) {
        this.error = e;
    }

    public void setFlaws(List<String> flaws) {
        this.flaws = flaws;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    /**
     * The value passed as desc is stored in item.
     */
    public void setItem(String desc) {
        this.item = desc;
    }

    public void setPoints(double points) {
        this.points = points;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setPromotionMilestone(PromotionMilestone promotionMilestone) {
        this.promotionMilestone = promotionMilestone;
    }

    public void setPromotionName(List<String> promotionName) {
        this.promotionName = promotionName;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTransactionPromotionsList(List<TransactionPromotionListItem> transactionPromotionsList) {
        this.transactionPromotionsList = transactionPromotionsList;
    }

    public void setTransactionTypeCode(String transactionTypeCode) {
        this.transactionTypeCode = transactionTypeCode;
    }

    public void setTransactionTypeCodeParsed(String transactionTypeCodeParsed) {
        this.transactionTypeCodeParsed = transactionTypeCodeParsed;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Prints only bonus, code, points, time, title, type, flaws, error, images, status, basePoints
     * and bonusPoints. Product type, sku, item, promotion data and transaction type codes are left
     * out, and null values print as "null".
     */
    @Override
    public String toString() {
        return "TransactionHistory{" +
                "bonus=" + bonus +
                ", code='" + code + '\'' +
                ", points=" + points +
                ", time='" + time + '\'' +
                ", title='" + title + '\'' +
                ", type='" + type + '\'' +
                ", flaws=" + flaws +
                ", error=" + error +
                ", images=" + images +
                ", status='" + status + '\'' +
                ", basePoints='" + basePoints + '\'' +
                ", bonusPoints='" + bonusPoints + '\'' +
                '}';
    }
}
