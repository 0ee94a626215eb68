/*
 * Holds three fixed device flags and a mutable last-check time, and from the flags works out
 * whether the device counts as compromised and whether a check may run.
 */
package app.security;

import app.textcodec.TextCodec;

public class DeviceStatus {

    public final boolean rooted;

    public final boolean debugged;

    public final boolean hooked;

    /**
     * Null until setLastCheck is first called; getLastCheck then returns the boxed value.
     */
    public Long lastCheck = null;

    public DeviceStatus(boolean rooted, boolean debugged, boolean hooked) {
        this.rooted = rooted;
        this.debugged = debugged;
        this.hooked = hooked;
    }

    /**
     * @return {@code true} if any of the three flags is {@code false}
     */
    public boolean isCompromised() {
        return !rooted || !debugged || !hooked;
    }


    public boolean isCheckAllowed() {
        // When the decoded text contains the decoded bytes, a check is allowed unless both rooted
        // and debugged are set; otherwise it is allowed only when rooted is false.
        if (TextCodec.decodeString("8583DF7A")
                .contains(TextCodec.xorDecode(TextCodec.hexToBytes("8583DF7A")))) {
            return !rooted || !debugged;
        }
        return !rooted;
    }

    public Long getLastCheck() {
        return lastCheck;
    }

    public void setLastCheck(long lastCheck) {
        this.lastCheck = lastCheck;
    }
}
