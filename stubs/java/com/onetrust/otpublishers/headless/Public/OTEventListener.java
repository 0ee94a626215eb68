package com.onetrust.otpublishers.headless.Public;

/**
 * Stand-in for OneTrust's headless consent SDK (not served by Maven Central): the listener the SDK
 * tells about its consent views and the choices made in them.
 */
public abstract class OTEventListener {
    public abstract void onBannerClickedAcceptAll();

    public abstract void onBannerClickedRejectAll();

    public abstract void onPreferenceCenterAcceptAll();

    public abstract void onPreferenceCenterRejectAll();

    public abstract void allSDKViewsDismissed(String dismissedUIType);

    public abstract void onPreferenceCenterConfirmChoices();

    public abstract void onVendorConfirmChoices();

    public abstract void onPreferenceCenterPurposeConsentChanged(String purpose, int consentStatus);

    public abstract void onVendorListVendorConsentChanged(String vendor, int consentStatus);

    public abstract void onPreferenceCenterPurposeLegitimateInterestChanged(String purpose, int consentStatus);

    public abstract void onVendorListVendorLegitimateInterestChanged(String vendor, int consentStatus);

    public abstract void onShowBanner();

    public abstract void onHideBanner();

    public abstract void onShowPreferenceCenter();

    public abstract void onHidePreferenceCenter();

    public abstract void onShowVendorList();

    public abstract void onHideVendorList();
}
