/*
 * Contract ResponseHandler implements: access to thresholds and session callbacks, plus receiving
 * threat codes, result lists and status codes.
 */
package com.zallador.talsec_security.security.runner;

import java.util.ArrayList;

public interface ThreatListener {

    RunnerConfig.Thresholds getSettings();

    RunnerSession.SessionCallbacks getCallbacks();

    void onCode(Integer threat, String description);

    void broadcast(String s, ArrayList threatList);

    void onStatus(Integer threat);
}
