package com.zallador.talsec_security.security.runner;

import java.util.ArrayList;

/**
 * Receives threat codes and statuses for a runner and sends result broadcasts.
 */
public interface ThreatListener {

    RunnerConfig.Thresholds getSettings();

    RunnerSession.SessionCallbacks getCallbacks();

    void onCode(Integer threat, String description);

    void broadcast(String s, ArrayList threatList);

    void onStatus(Integer threat);

    // The short names the checks call these by.
    default RunnerConfig.Thresholds a() { return getSettings(); }
    default RunnerSession.SessionCallbacks b() { return getCallbacks(); }
    default void c(Integer threat, String description) { onCode(threat, description); }
    default void d(String s, ArrayList threatList) { broadcast(s, threatList); }
    default void e(Integer threat) { onStatus(threat); }
}
