package com.onetrust.otpublishers.headless.Public.Response;

/** Stand-in for OneTrust's answer to an SDK start (see OTEventListener). */
public class OTResponse {
    private final String responseType;
    private final int responseCode;
    private final String responseMessage;

    public OTResponse(String responseType, int responseCode, String responseMessage) {
        this.responseType = responseType;
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
    }
}
