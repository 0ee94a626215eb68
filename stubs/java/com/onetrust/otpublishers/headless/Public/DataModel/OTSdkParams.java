package com.onetrust.otpublishers.headless.Public.DataModel;

/** Stand-in for OneTrust's SDK start parameters (see OTEventListener): the country code. */
public class OTSdkParams {
    private final String countryCode;

    private OTSdkParams(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getOTCountryCode() {
        return countryCode;
    }

    public static class SdkParamsBuilder {
        private String countryCode;

        public static SdkParamsBuilder newInstance() {
            return new SdkParamsBuilder();
        }

        public SdkParamsBuilder setOTCountryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public OTSdkParams build() {
            return new OTSdkParams(countryCode);
        }
    }
}
