/*
 * Holds one analytics payload as plain mutable data: top-level scan, promotion and scanner flags,
 * plus nested Transactions, Orders, Points, Product, CashBack, Math and MosaicProperties groups.
 * None of the getters or setters has logic between the caller and the field. The productRetailer
 * field carries a Gson SerializedName, so it maps to the product_retailer key. Getters hand out
 * the stored objects and lists themselves, so a change made through a returned reference is seen
 * by every other reader of the same Analytics.
 */
package com.evriren.pgapp.api.models;

import com.evriren.pgapp.api.responses.SpecialItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * model class of analytics API
 */
public class Analytics {

    /**
     * No setter exists for this list, so code that needs entries works on the list returned by
     * getMosaicProperties(), which is this same instance.
     */
    private final List<MosaicProperties> mosaicProperties = new ArrayList<>();
    @SerializedName("product_retailer")
    private String productRetailer;
    /**
     * Transactions, orders, points and product start as empty instances, so a chained read such as
     * getPoints().getBase() works on a freshly built object. Their setters accept null and would
     * undo that.
     */
    private Transactions transactions = new Transactions();
    private Orders orders = new Orders();
    private Points points = new Points();
    private boolean nextScanBonus;
    private String identifierSource;
    private Product product = new Product();
    private String promotionName;
    private String promotionCode;
    /**
     * specialItem and cashback have no initializer, unlike the nested groups, so they stay null
     * until set and callers must check them before chaining.
     */
    private SpecialItem specialItem;
    private String celebrationBonus;
    private String initiative;
    /**
     * Math here is the nested class below, not java.lang.Math, because inside Analytics the simple
     * name resolves to the member class.
     */
    private List<Math> math = new ArrayList<>();
    private boolean unlockedMultipleRewards;
    private boolean isNewSizeScanned;
    private boolean isReturningScanner;
    private boolean isNewScanner;
    private CashBack cashback;

    //getter function
    public CashBack getCashBack() {
        return cashback;
    }

    public String getCelebrationBonus() {
        return celebrationBonus;
    }

    public String getIdentifierSource() {
        return identifierSource;
    }

    public String getInitiative() {
        return initiative;
    }

    public List<Math> getMath() {
        // Returns the stored list itself. setMath swaps in a new reference, so a list obtained
        // before that call no longer reflects this object.
        return math;

    }

    public List<MosaicProperties> getMosaicProperties() {
        return mosaicProperties;
    }

    public Orders getOrders() {
        return orders;
    }

    public Points getPoints() {
        return points;
    }

    public Product getProduct() {
        return product;
    }

    public String getProductRetailer() {
        return productRetailer;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public SpecialItem getSpecialItem() {
        return specialItem;
    }

    public Transactions getTransactions() {
        return transactions;
    }

    public boolean isNewScanner() {
        return isNewScanner;
    }

    public boolean isNewSizeScanned() {
        return isNewSizeScanned;
    }

    public boolean isNextScanBonus() {
        return nextScanBonus;
    }

    public boolean isReturningScanner() {
        return isReturningScanner;
    }

    public boolean isUnlockedMultipleRewards() {
        return unlockedMultipleRewards;
    }

    //setter function
    public void setCashBack(CashBack cashback) {
        this.cashback = cashback;
    }

    public void setCelebrationBonus(String celebrationBonus) {
        this.celebrationBonus = celebrationBonus;
    }

    public void setInitiative(String initiative) {
        this.initiative = initiative;
    }

    public void setMath(List<Math> math) {
        this.math = math;
    }

    /**
     * Writes the is-prefixed field although the setter name drops the prefix. isNewScanner and
     * isReturningScanner have getters only, so they keep false on any instance built in code.
     */
    public void setNewSizeScanned(boolean newSizeScanned) {
        isNewSizeScanned = newSizeScanned;
    }

    public void setNextScanBonus(boolean nextScanBonus) {
        this.nextScanBonus = nextScanBonus;
    }

    public void setOrders(Orders orders) {
        this.orders = orders;
    }

    public void setPoints(Points points) {
        this.points = points;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public void setSpecialItem(SpecialItem specialItem) {
        this.specialItem = specialItem;
    }

    public void setTransactions(Transactions transactions) {
        this.transactions = transactions;
    }

    public void setUnlockedMultipleRewards(boolean unlockedMultipleRewards) {
        this.unlockedMultipleRewards = unlockedMultipleRewards;
    }

    /**
     * Static, so it can be created without an Analytics. Getter names differ from field names:
     * getCashEarned() reads value, which setValue writes, and getScannedCodeType() reads codeType,
     * which setCodeType writes.
     */
    public static class CashBack {
        private String codeType;
        private String promotionCode;
        private String transactionId;
        private boolean paypalLinked;
        /**
         * balance is numeric, but value is a String, so any arithmetic on getCashEarned() needs a
         * parse first.
         */
        private double balance;
        private String value;
        /**
         * Null until setMilestone is called; there is no empty default here.
         */
        private List<MilestoneCashBack> milestone;
        private boolean eligible;

        public double getBalance() {
            return balance;
        }

        public String getCashEarned() {
            return value;
        }

        public List<MilestoneCashBack> getMilestone() {
            return milestone;
        }

        public String getPromotionCode() {
            return promotionCode;
        }

        public String getScannedCodeType() {
            return codeType;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public boolean isEligible() {
            return eligible;
        }

        public boolean isPaypalLinked() {
            return paypalLinked;
        }

        // setter
        public void setBalance(double balance) {
            this.balance = balance;
        }

        public void setCodeType(String codeType) {
            this.codeType = codeType;
        }

        public void setEligible(boolean eligible) {
            this.eligible = eligible;
        }

        public void setMilestone(List<MilestoneCashBack> milestone) {
            this.milestone = milestone;
        }

        public void setPaypalLinked(boolean paypalLinked) {
            this.paypalLinked = paypalLinked;
        }

        public void setPromotionCode(String promotionCode) {
            this.promotionCode = promotionCode;
        }

        public void setTransactionId(String transactionId) {

            this.transactionId = transactionId;
        }

        public void setValue(String value) {
            this.value = value;

        }

    }

    /**
     * A non-static inner class, so code that creates one needs an enclosing instance, as in
     * analytics.new Math(), and each instance keeps a reference to that Analytics. Each instance
     * holds one key/value pair of text.
     */
    public class Math {
        private String earnKey;
        private String earnValue;

        public String getEarnKey() {
            return earnKey;
        }

        public String getEarnValue() {
            return earnValue;
        }

        public void setEarnKey(String earnKey) {
            this.earnKey = earnKey;
        }

        public void setEarnValue(String earnValue) {
            this.earnValue = earnValue;
        }
    }

    /**
     * key and value have getters but no setters, so they stay null on any instance built with new
     * and only get values by reflection, such as Gson deserialization.
     */
    public static class MosaicProperties {
        private String key;

        public String getKey() {
            return key;
        }

        private String value;

        public String getValue() {
            return value;
        }
    }

    public static class Orders {
        private double average;
        private double total;
        private double value;

        public double getAverage() {
            return average;
        }

        public double getTotal() {
            return total;
        }

        public double getValue() {
            return value;
        }

        public void setAverage(double average) {
            this.average = average;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public void setValue(double value) {
            this.value = value;
        }
    }

    /**
     * Stores every amount as double but exposes most of them as int. Each int getter casts, which
     * truncates toward zero: an available of 12.9 reads as 12 from getAvailable() and 12.9 from
     * getAvailableDouble(), and -0.5 reads as 0.
     */
    public static class Points {
        private double available;
        private double base;
        /**
         * baseUS, bonusUS and bonus start at -1 rather than 0, which lets a reader tell a value
         * that was never set from a real zero. baseUS and bonusUS have no setters and only double
         * getters.
         */
        private double baseUS = -1, bonusUS = -1;
        private double bonus = -1;
        private double deducted;
        private double earned;
        private double expired;
        private double locked;
        private double used;
        /**
         * Has no setter, so it stays false on any Points built in code. shouldShowPointsDetails()
         * is its only reader.
         */
        private boolean showPointsDetails;

        public int getAvailable() {
            return (int) available;
        }

        public double getAvailableDouble() {
            return available;
        }

        public int getBase() {
            return (int) base;
        }

        public double getBaseDouble() {
            return base;
        }

        public double getBaseUS() {
            return baseUS;
        }

        /**
         * The -1 default casts to -1, so a negative result means the bonus was never set, or was
         * set negative.
         */
        public int getBonus() {
            return (int) bonus;
        }

        public double getBonusDouble() {
            return bonus;
        }

        public double getBonusUS() {
            return bonusUS;
        }

        public int getDeducted() {
            return (int) deducted;
        }

        public int getEarned() {
            return (int) earned;
        }

        public int getExpired() {
            return (int) expired;
        }

        public int getLocked() {
            return (int) locked;
        }

        public int getUsed() {
            return (int) used;
        }

        /**
         * The int setters widen into the double fields, so after setAvailable(5) both
         * getAvailable() and getAvailableDouble() report 5. Fractional amounts can only arrive by
         * some other route than these setters.
         */
        public void setAvailable(int available) {
            this.available = available;
        }

        public void setBase(int base) {
            this.base = base;
        }

        public void setBonus(int bonus) {
            this.bonus = bonus;
        }

        public void setDeducted(int deducted) {
            this.deducted = deducted;
        }

        public void setEarned(int earned) {
            this.earned = earned;
        }

        public void setExpired(int expired) {
            this.expired = expired;
        }

        public void setLocked(int locked) {
            this.locked = locked;
        }

        public void setUsed(int used) {
            this.used = used;
        }

        public boolean shouldShowPointsDetails() {
            return showPointsDetails;
        }
    }

    /**
     * The string fields start as "", so their getters return non-null text unless a setter passes
     * null. price starts at 0.0 and first at false.
     */
    public static class Product {
        private String brand = "";
        private String diapercount = "";
        private boolean first;
        private String name = "";
        private double price;
        private String size = "";
        private String tier = "";
        private String type = "";

        public String getBrand() {
            return brand;
        }

        public String getDiapercount() {
            return diapercount;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public String getSize() {
            return size;
        }

        public String getTier() {
            return tier;
        }

        public String getType() {
            return type;
        }

        public boolean isFirst() {
            return first;
        }

        // setter
        public void setBrand(String brand) {

            this.brand = brand;
        }

        public void setDiapercount(String diapercount) {

            this.diapercount = diapercount;
        }

        public void setFirst(boolean first) {
            this.first = first;
        }

        public void setName(String name) {

            this.name = name;
        }

        public void setPrice(double price) {

            this.price = price;
        }

        public void setSize(String size) {

            this.size = size;
        }

        public void setTier(String tier) {

            this.tier = tier;
        }

        public void setType(String type) {

            this.type = type;
        }

    }

    /**
     * code is stored as a double, not as text. firstDiaperScan and thirdDiaperScan have getters
     * but no setters, so they keep false on any instance built in code.
     */
    public static class Transactions {
        private double bonus;
        private double code;
        private boolean first;
        private boolean referred;
        private double total;
        private double value;
        private boolean firstDiaperScan;
        private boolean thirdDiaperScan;

        public double getBonus() {
            return bonus;
        }

        public double getCode() {
            return code;
        }

        public double getTotal() {
            return total;
        }

        public double getValue() {
            return value;
        }

        public boolean isFirst() {
            return first;
        }

        public boolean isFirstDiaperScan() {
            return firstDiaperScan;
        }

        public boolean isReferred() {
            return referred;
        }

        public boolean isThirdDiaperScan() {
            return thirdDiaperScan;
        }

        public void setBonus(double bonus) {
            this.bonus = bonus;
        }

        public void setCode(double code) {
            this.code = code;

        }

        public void setFirst(boolean first) {
            this.first = first;
        }

        public void setReferred(boolean referred) {
            this.referred = referred;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public void setValue(double value) {

            this.value = value;
        }
    }

}
