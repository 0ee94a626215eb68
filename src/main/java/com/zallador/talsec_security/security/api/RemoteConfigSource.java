package com.zallador.talsec_security.security.api;

import java.io.IOException;

import org.json.JSONException;

/**
 * A place the runner fetches a newer configuration from: c gives the wait in milliseconds, d the
 * version offered and e the payload itself.
 */
public interface RemoteConfigSource {
    Long c();

    String d() throws IOException, JSONException;

    String e() throws IOException, JSONException;
}
