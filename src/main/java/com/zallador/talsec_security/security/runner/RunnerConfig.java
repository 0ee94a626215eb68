/*
 * Describes the configuration a runner reads, grouped into sub-interfaces for thresholds, signing
 * identity, signature and path rules, expiry, flags and a key-value record, on top of
 * TokenReporter. Thresholds exposes fifteen numbered limits, with default methods mapping four
 * named checks onto some of them. Boxed return types let an implementation return null where a
 * value is missing.
 */
package com.zallador.talsec_security.security.runner;

import java.security.PublicKey;

import app.security.TokenReporter;

public interface RunnerConfig extends TokenReporter {
    public String getAppId();
    public Thresholds getThresholds();
    public Identity getIdentity();
    public RuleSet getRules();
    public Expiry getExpiry();
    public Flags getFlags();
    public Record getRecord();
    public String getModuleInfo();


    /**
     * ResponseHandler keeps one of these and returns it from getSettings.
     */
    public interface Thresholds {
        Integer getLimit1();
        Integer getLimit2();
        Integer getLimit3();

        Integer getLimit4();

        Integer getLimit5();
        Integer getLimit6();

        Integer getLimit7();

        Integer getLimit8();
        Integer getLimit9();

        Integer getLimit10();
        Integer getLimit11();
        Integer getLimit12();
        Integer getLimit13();
        Integer getLimit14();
        Integer getLimit15();

        // The names the checks and runners read these limits by.
        default Integer getKeyResetCheck() { return getLimit1(); }
        /**
         * getKeyResetCheck reads limit 1 and the others read limits 8, 10 and 11, so renumbering
         * the limits silently changes which value each check gets.
         */
        default Integer getPeriodicCheck() { return getLimit8(); }
        default Integer getRootCheck() { return getLimit10(); }
        default Integer getKeyguardCheck() { return getLimit11(); }
    }


    /**
     * SignatureProvider fails a request when either value is null.
     */
    public interface Identity {
        public PublicKey getPublicKey();
        public String getSignature();
    }

    public interface RuleSet {
        public String[] getSignatures();
        public String[] getBlockedPaths();
        public String[] getAllowedPaths();
    }

    /**
     * SignatureProvider passes this value to the report builder.
     */
    public interface Expiry {
        public Long getExpiresAt();
    }

    public interface Flags {
        public String getMode();
        public boolean isStrict();
        public boolean isActive();
        public boolean isEnabled();
        public String getVersion();
    }

    public interface Record {
        public String getKey();
        public String getValue();
        public Long getTimestamp();
    }
}
