/*
 * A mutable holder for an SMS country code and phone number, kept as two separate strings.
 */
package com.evriren.pgapp.api;

public class Mobile {

    /**
     * Each field is null until its setter runs, and neither setter validates its input.
     */
    private String smsCountryCode;

    private String smsPhoneNumber;

    public String getSmsCountryCode() {
        return smsCountryCode;
    }

    public String getSmsPhoneNumber() {
        return smsPhoneNumber;
    }

    public void setSmsCountryCode(String smsCountryCode) {
        this.smsCountryCode = smsCountryCode;
    }

    public void setSmsPhoneNumber(String smsPhoneNumber) {
        this.smsPhoneNumber = smsPhoneNumber;
    }

}
