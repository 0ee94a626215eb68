/*
 * Groups unrelated string constants: social provider names, a program-code header key, a project
 * id, two media types and two OCR header keys.
 */
package com.evriren.pgapp.api;

public class Constants {

    public static final String NONE = "none";
    public static final String PROVIDER_FACEBOOK = "facebook";
    public static final String PROVIDER_GOOGLE = "google";
    public static final String KEY_HEADER_PROGRAM_CODE = "programCode";

    public static final String PROJECT_ID = "example-project";

    private Constants() {
        // Throwing here blocks creation even through reflection.
        throw new IllegalStateException("Constants class");
    }

    public static final String MEDIA_TEXT = "text/plain";
    public static final String MEDIA_IMAGE = "image/jpg";

    public static final String OCR_SUBSCRIPTION_HEADER_KEY = "ocr-subscription-key";
    public static final String OCR_API_TOKEN_HEADER_KEY = "ocr-authorization";

}
