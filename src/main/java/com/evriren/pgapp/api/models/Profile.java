/*
 * Holds one user's profile as a serializable bean: each field is read and written through plain
 * accessors with no validation. Several getters shield callers from null, returning "" for
 * birthday, email, names and gender and a fresh empty list for dependents and opt-ins. The other
 * reference getters hand back the stored value as is. Reward points are kept as a double and
 * exposed both truncated to int and unrounded. A few checks derive answers from nested objects:
 * whether tier entries are present, and the referral's referred and scanned states.
 */
package com.evriren.pgapp.api.models;

import com.evriren.pgapp.api.models.cashback.CashBack;
import com.evriren.pgapp.api.models.cashback.PayPal;
import com.evriren.pgapp.api.models.referral.Referral;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Fields without an initializer start at Java defaults (false, 0 or null), so getters such as
 * getCity, getId or getTier return null on a new instance. Fields with an initializer start
 * non-null or empty.
 */
public class Profile implements Serializable {

    /**
     * Fixed stream identifier for Java serialization: a serialized profile only reads back into a
     * class declaring the same value, so changing it makes previously written instances fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 695299366L;
    private boolean catalogue40;
    private CataloguePref cataloguePref;
    private boolean childDobConsent;
    private boolean deviceVerified;
    private boolean emailOptIn;
    private boolean isNewDevice;
    private boolean isWebUser;
    private boolean phoneNumberChanged;
    private boolean phoneNumberVerificationRequired;
    private boolean showTcConsent;
    private boolean skip2FA;
    /**
     * Is user T-shirt profile promo has to be shown.
     */
    private boolean showTshirtProfilePromo;
    /**
     * Stored as a double so fractional balances survive; setRewardPoint(int) widens into it,
     * getRewardPoint truncates toward zero and getUserBalance returns it whole.
     */
    private double points = 0;
    private String addressLineOne;
    private String addressLineTwo;
    private String birthday = "";
    private String city;
    private String country;
    private String cpf;
    private String dependentBirthday;
    private String email = "";
    private String firstName = "";
    private String id;
    private String joined;
    private String lastName = "";
    /**
     * Unlike email and the names, maskedEmail, rewardProgressId, smsCountryCode and verified are
     * returned without a null check, so they read as "" only until a setter stores null.
     */
    private String maskedEmail = "";
    private String rewardProgressId = "";
    private String state;
    private String smsPhoneNumber = "";
    private String smsCountryCode = "";
    private String verified = "";
    /**
     * When these lists are null, getDependents and getOptIns substitute a new empty list but never
     * store it back, so adding to that substitute leaves the profile unchanged. A non-null list is
     * returned live, and edits through it do change the profile.
     */
    private List<Dependent> dependents = new ArrayList<>();
    private List<OptIns> optIns = new ArrayList<>();
    private String gender = "";
    private String zip;
    private TierInformation tier;
    /**
     * Starts as a PayPal built from fixed constructor arguments so getPaypal is non-null on a new
     * instance; setPaypal accepts null and getPaypal would then return it.
     */
    private PayPal paypal = new PayPal(false, false, 0, false, "");
    private TShirt tshirt;
    /**
     * Public, so it can be read or written directly as well as through getSurveyTaken and
     * setSurveyTaken; both paths touch this same field.
     */
    public boolean surveyTaken = false;
    private boolean isNewUser = false;
    private boolean deviceVerificationRequired = false;
    private boolean paypalLinked = false;
    private boolean paypalLinkRequired = false;

    /**
     * These four nested objects start non-null; isReferredUserDoesNotScanned dereferences referral
     * without a check, so after setReferral(null) it throws NullPointerException.
     */
    private CashBack cashback = new CashBack();
    private Referral referral = new Referral();
    private Address address = new Address();
    private ShippingAddress shippingAddress = new ShippingAddress();

    /**
     * The two setters setCanShowTshirtActionCard and setShowTshirtActionCard and the two getters
     * getCanShowTshirtActionCard and shouldShowTShirtActionCard all share this one field.
     */
    private boolean showTshirtActionCard = false;
    private boolean showWelcomeReceiptActionCard = false;
    private boolean showBonusActionCard = false;

    private boolean showExplorePampersClub = false;
    private int phoneNumber2faCount = 0;
    private String tag = "";
    private boolean showLastScannedReceipt = false;

    /**
     * Returned live and without a null check by getRedeemedMasterRewardCodes, unlike dependents
     * and optIns.
     */
    private List<String> redeemedMasterRewardCodes = new ArrayList<>();
    private boolean dataConsent = false;
    private boolean idfaConsent = false;
    private boolean dataConsentScreenViewed = false;
    private boolean emailOptInScreenViewed = false;
    private boolean showOffersScantastic = false;
    private boolean isMergeUser;
    private boolean isSocial = false;
    private boolean changeOptIns = false;
    /**
     * The only screen-viewed flag that defaults to true; the others start false.
     */
    private boolean isWelcomeScreenViewed = true;
    private boolean referralCodeScreenViewed = false;
    private boolean idfaConsentScreenViewed;
    private boolean profilingOptInScreenViewed = false;
    private boolean profilingOptIn = false;
    private boolean updateProfilingOptIn = false;

    private boolean scanOnBoardingScreenViewed = false;


    public Profile() {
    }

    /**
     * Widens the int to double; e.g. 250 is stored as 250.0 and read back as 250 by
     * getRewardPoint.
     */
    public void setRewardPoint(int rewardPoint) {
        this.points = rewardPoint;
    }

    /**
     * Keeps any fraction; with 12.9 stored, getRewardPoint yields 12 while getUserBalance yields
     * 12.9.
     */
    public void setRewardPoint(double rewardPoint) {
        this.points = rewardPoint;
    }


    public boolean canShowBonusActionCard() {
        return showBonusActionCard;
    }

    public boolean canShowExplorePampersClub() {
        return showExplorePampersClub;
    }

    public boolean canShowLastScannedReceipt() {
        return showLastScannedReceipt;
    }

    public boolean canShowTnCConsent() {
        return showTcConsent;
    }

    public boolean canShowWelcomeReceiptActionCard() {
        return showWelcomeReceiptActionCard;
    }

    public Address getAddress() {
        return address;
    }

    public String getAddressLineOne() {
        return addressLineOne;
    }

    public String getAddressLineTwo() {
        return addressLineTwo;
    }

    /**
     * Maps a stored null to "", so callers can call string methods on the result without a null
     * check.
     */
    public String getBirthday() {
        return birthday == null ? "" : birthday;
    }

    public boolean getCanShowTshirtActionCard() {
        return showTshirtActionCard;
    }

    public boolean getCanShowTshirtProfilePromo() {
        return showTshirtProfilePromo;
    }

    public String getCity() {
        return city;
    }

    public boolean getSurveyTaken() {
        return surveyTaken;
    }

    public TShirt getTShirt() {
        return tshirt;
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    public boolean isPayPalLinked() {
        return paypalLinked;
    }

    /**
     * PayPal link required backend flag
     *
     * @return True : requires to linked, False : Not required
     */
    public boolean isPaypalLinkRequired() {
        return paypalLinkRequired;
    }

    public CashBack getCashback() {
        return cashback;
    }

    public CataloguePref getCataloguePref() {
        return cataloguePref;
    }

    public String getCountry() {
        return country;
    }

    public String getCpf() {
        return cpf;
    }

    public boolean getDataConsent() {
        return dataConsent;
    }

    public String getDependentBirthday() {
        return dependentBirthday;
    }

    public List<Dependent> getDependents() {
        return dependents == null ? new ArrayList<>() : dependents;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public String getFirstName() {
        return firstName == null ? "" : firstName;
    }

    public String getGender() {
        return gender == null ? "" : gender;
    }

    public String getId() {
        return id;
    }

    public boolean getIdfaConsent() {
        return idfaConsent;
    }

    public String getJoiningDate() {
        return joined;
    }

    public String getLastName() {
        return lastName == null ? "" : lastName;
    }

    public String getMaskedEmail() {
        return maskedEmail;
    }

    public List<OptIns> getOptIns() {
        return optIns == null ? new ArrayList<>() : optIns;
    }

    /**
     * Return Current PayPal details
     *
     * @return {@link PayPal}
     */
    public PayPal getPaypal() {
        return paypal;
    }

    public int getPhoneNumber2faCount() {
        return phoneNumber2faCount;
    }

    public List<String> getRedeemedMasterRewardCodes() {
        return redeemedMasterRewardCodes;
    }

    public Referral getReferral() {
        return referral;
    }

    /**
     * The cast truncates toward zero (12.9 gives 12, -3.7 gives -3) and saturates outside int
     * range, so a balance above Integer.MAX_VALUE reads as Integer.MAX_VALUE and NaN reads as 0.
     */
    public int getRewardPoint() {
        return (int) points;
    }

    public String getRewardProgressId() {
        return rewardProgressId;
    }

    public ShippingAddress getShippingAddress() {
        return shippingAddress;
    }

    public String getSmsCountryCode() {
        return smsCountryCode;
    }

    public String getSmsPhoneNumber() {
        // Returns "" for null, and otherwise a copy with each asterisk turned into a bullet
        // character (U+2022), so a masked value like "***4567" becomes "•••4567"; the stored field
        // keeps its asterisks.
        return smsPhoneNumber == null ? "" : smsPhoneNumber.replace("*", "\u2022");
    }

    public String getState() {
        return state;
    }

    public TierInformation getTier() {
        return tier;
    }

    /**
     * Same field as getRewardPoint but unrounded, for callers that need the fractional part.
     */
    public double getUserBalance() {
        return this.points;
    }

    public String getUserTag() {
        return tag;
    }

    public String getVerified() {
        return verified;
    }

    public String getZip() {
        return zip;
    }

    /**
     * The && short-circuits on a null tier, so getCurrent is never called on null; the result is
     * true only when both tier and its current entry are present.
     */
    public boolean hasValidCurrentTier() {
        return hasValidTierInfo() && tier.getCurrent() != null;
    }

    /**
     * Same guard as hasValidCurrentTier, applied to the next entry.
     */
    public boolean hasValidNextTier() {
        return hasValidTierInfo() && tier.getNext() != null;
    }

    /**
     * Package-private; the base check shared by the two tier tests above.
     */
    boolean hasValidTierInfo() {
        return tier != null;
    }

    public boolean isCatalogue40() {
        return catalogue40;
    }

    public boolean isChangeOptIns() {
        return changeOptIns;
    }

    public boolean isChildDobConsent() {
        return childDobConsent;
    }

    public boolean isDataConsentScreenViewed() {
        return dataConsentScreenViewed;
    }

    public boolean isDeviceVerificationRequired() {
        return deviceVerificationRequired;
    }

    public boolean isDeviceVerified() {
        return deviceVerified;
    }

    public boolean isEmailOptIn() {
        return emailOptIn;
    }

    public boolean isEmailOptInScreenViewed() {
        return emailOptInScreenViewed;
    }

    public boolean isIdfaConsentScreenViewed() {
        return idfaConsentScreenViewed;
    }

    public boolean isMergeUser() {
        return isMergeUser;
    }

    public boolean isNewDevice() {
        return isNewDevice;
    }

    public boolean isPhoneNumberChanged() {
        return phoneNumberChanged;
    }

    public boolean isProfilingOptIn() {
        return profilingOptIn;
    }

    public boolean isProfilingOptInScreenViewed() {
        return profilingOptInScreenViewed;
    }

    public boolean isReferralCodeScreenViewed() {
        return referralCodeScreenViewed;
    }

    /**
     * True only when the referral reports referred and not scanned; e.g. referred=true,
     * scanned=false gives true, while scanned=true gives false whatever referred is.
     */
    public boolean isReferredUserDoesNotScanned() {
        return referral.getReferred() && !referral.getScanned();
    }

    public boolean isScanOnBoardingScreenViewed() {
        return scanOnBoardingScreenViewed;
    }

    public boolean isSkip2FA() {
        return skip2FA;
    }

    public boolean isSocial() {
        return isSocial;
    }

    public boolean isUpdateProfilingOptIn() {
        return updateProfilingOptIn;
    }

    public boolean isWebUser() {
        return isWebUser;
    }

    public boolean isWelcomeScreenViewed() {
        return isWelcomeScreenViewed;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setAddressLineOne(String addressLineOne) {
        this.addressLineOne = addressLineOne;
    }

    public void setAddressLineTwo(String addressLineTwo) {
        this.addressLineTwo = addressLineTwo;
    }

    /**
     * Stores null as given; getBirthday converts it back to "" on read.
     */
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCanShowTshirtActionCard(boolean canShow) {
        showTshirtActionCard = canShow;
    }

    public void setCashback(CashBack cashback) {
        this.cashback = cashback;
    }

    public void setCatalogue40(boolean catalogue40) {
        this.catalogue40 = catalogue40;
    }

    public void setCataloguePref(CataloguePref cataloguePref) {
        this.cataloguePref = cataloguePref;
    }

    public void setChangeOptIns(boolean changeOptIns) {
        this.changeOptIns = changeOptIns;
    }

    public void setChildDobConsent(boolean childDobConsent) {
        this.childDobConsent = childDobConsent;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCpf(String cpf) {
        this.cpf = cpf;
    }

    public void setDataConsent(boolean dataConsent) {
        this.dataConsent = dataConsent;
    }

    public void setDataConsentScreenViewed(boolean dataConsentScreenViewed) {
        this.dataConsentScreenViewed = dataConsentScreenViewed;
    }

    public void setDependentBirthday(String dependentBirthday) {
        this.dependentBirthday = dependentBirthday;
    }

    /**
     * Accepts null; getDependents then returns a new empty list on every call.
     */
    public void setDependents(List<Dependent> dependents) {
        this.dependents = dependents;
    }

    public void setDeviceVerified(boolean deviceVerified) {
        this.deviceVerified = deviceVerified;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailOptIn(boolean emailOptIn) {
        this.emailOptIn = emailOptIn;
    }

    public void setEmailOptInScreenViewed(boolean emailOptInScreenViewed) {
        this.emailOptInScreenViewed = emailOptInScreenViewed;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdfaConsent(boolean idfaConsent) {
        this.idfaConsent = idfaConsent;
    }

    public void setIdfaConsentScreenViewed(boolean idfaConsentScreenViewed) {
        this.idfaConsentScreenViewed = idfaConsentScreenViewed;
    }

    public void setJoiningDate(String joined) {
        this.joined = joined;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMaskedEmail(String maskedEmail) {
        this.maskedEmail = maskedEmail;
    }

    public void setMergeUser(boolean mergeUser) {
        isMergeUser = mergeUser;
    }

    public void setNewDevice(boolean isNewDevice) {
        this.isNewDevice = isNewDevice;
    }

    public void setNewUser(boolean newUser) {
        isNewUser = newUser;
    }

    public void setOptIns(List<OptIns> optIns) {
        this.optIns = optIns;
    }

    public void setPayPalLinked(boolean payPalLinked) {
        paypalLinked = payPalLinked;
    }

    public void setPaypal(PayPal paypal) {
        this.paypal = paypal;
    }

    public void setPaypalLinkRequired(boolean isRequired) {
        this.paypalLinkRequired = isRequired;
    }

    public void setPhoneNumberChanged(boolean phoneNumberChanged) {
        this.phoneNumberChanged = phoneNumberChanged;
    }

    public void setPhoneNumberVerificationRequired(boolean phoneNumberVerificationRequired) {
        this.phoneNumberVerificationRequired = phoneNumberVerificationRequired;
    }

    public void setProfilingOptIn(boolean profilingOptIn) {
        this.profilingOptIn = profilingOptIn;
    }

    public void setProfilingOptInScreenViewed(boolean profilingOptInScreenViewed) {
        this.profilingOptInScreenViewed = profilingOptInScreenViewed;
    }

    /**
     * Stores the caller's list reference itself, so later edits the caller makes to that list show
     * up in this profile.
     */
    public void setRedeemedMasterRewardCodes(List<String> redeemedMasterRewardCodes) {
        this.redeemedMasterRewardCodes = redeemedMasterRewardCodes;
    }

    public void setReferral(Referral referral) {
        this.referral = referral;
    }

    public void setReferralCodeScreenViewed(boolean referralCodeScreenViewed) {
        this.referralCodeScreenViewed = referralCodeScreenViewed;
    }

    public void setRewardProgressId(String rewardProgressId) {
        this.rewardProgressId = rewardProgressId;
    }

    public void setScanOnBoardingScreenViewed(boolean scanOnBoardingScreenViewed) {
        this.scanOnBoardingScreenViewed = scanOnBoardingScreenViewed;
    }

    public void setShippingAddress(ShippingAddress shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public void setShowBonusActionCard(boolean showBonusActionCard) {
        this.showBonusActionCard = showBonusActionCard;
    }

    public void setShowLastScannedReceipt(boolean showLastScannedReceipt) {
        this.showLastScannedReceipt = showLastScannedReceipt;
    }

    public void setShowTcConsent(boolean showTcConsent) {
        this.showTcConsent = showTcConsent;
    }

    public void setShowTshirtActionCard(boolean showTshirtActionCard) {
        this.showTshirtActionCard = showTshirtActionCard;
    }

    public void setShowTshirtProfilePromo(boolean showTshirtProfilePromo) {
        this.showTshirtProfilePromo = showTshirtProfilePromo;
    }

    public void setShowWelcomeReceiptActionCard(boolean showWelcomeReceiptActionCard) {
        this.showWelcomeReceiptActionCard = showWelcomeReceiptActionCard;
    }

    public void setSkip2FA(boolean skip2FA) {
        this.skip2FA = skip2FA;
    }

    public void setSmsCountryCode(String smsCountryCode) {
        this.smsCountryCode = smsCountryCode;
    }

    /**
     * Stores the raw form with asterisks; the bullet substitution happens only in
     * getSmsPhoneNumber.
     */
    public void setSmsPhoneNumber(String smsPhoneNumber) {
        this.smsPhoneNumber = smsPhoneNumber;
    }

    public void setSocial(boolean isSocial) {
        this.isSocial = isSocial;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSurveyTaken(boolean surveyTaken) {
        this.surveyTaken = surveyTaken;
    }

    public void setTShirt(TShirt tshirt) {
        this.tshirt = tshirt;
    }

    /**
     * Null is allowed and makes both hasValidCurrentTier and hasValidNextTier return false.
     */
    public void setTier(TierInformation tier) {
        this.tier = tier;
    }

    public void setUpdateProfilingOptIn(boolean updateProfilingOptIn) {
        this.updateProfilingOptIn = updateProfilingOptIn;
    }

    public void setUserTag(String tag) {
        this.tag = tag;
    }

    public void setVerified(String verified) {
        this.verified = verified;
    }

    public void setWebUser(boolean isWebUser) {
        this.isWebUser = isWebUser;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public boolean shouldShowOffersScantastic() {
        return showOffersScantastic;
    }

    public boolean shouldShowTShirtActionCard() {
        return showTshirtActionCard;
    }


}
