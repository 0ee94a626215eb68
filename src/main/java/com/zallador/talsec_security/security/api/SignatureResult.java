package com.zallador.talsec_security.security.api;

/**
 * Outcome of a signature request: a value, or the reason there is none.
 */
public abstract class SignatureResult {

    public static final class Success extends SignatureResult {
        public final String value;

        public Success(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public static final class Failure extends SignatureResult {
        public final String error;

        public Failure(String error) {
            this.error = error;
        }

        public String getError() {
            return error;
        }
    }
}
