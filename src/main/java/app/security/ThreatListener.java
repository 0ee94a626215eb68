/*
 * Callback taking an int threat identifier; DelayedThreatHandler implements it.
 */
package app.security;

public interface ThreatListener {
    void onThreat(int threatId);
}
