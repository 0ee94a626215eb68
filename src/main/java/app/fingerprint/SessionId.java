package app.fingerprint;

import java.util.UUID;

/**
 * Provides a lazily generated, volatile session identifier. It is created on the first
 * access and reused for the lifetime of the process.
 */
public abstract class SessionId {
    public static volatile String sessionId;

    /**
     * Returns a UUID session identifier, generating it once on first access.
     *
     * @return the session id
     */
    public static String getSessionId() {
        // This is double-checked locking: volatile makes the finished string visible to all
        // threads, and the second check stops a second UUID from being generated.
        if (sessionId == null) {
            synchronized (SessionId.class) {
                if (sessionId == null) {
                    sessionId = UUID.randomUUID().toString();
                }
            }
        }
        return sessionId;
    }
}
