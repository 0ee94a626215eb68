package com.zallador.talsec_security.security.api;

/**
 * Holds the expiry time the runner published last; null while none is known.
 */
public final class ExpiryState {
    public static final ExpiryState INSTANCE = new ExpiryState();

    public volatile Long expiresAt;

    public void update(Long expiresAt) {
        this.expiresAt = expiresAt;
    }
}
