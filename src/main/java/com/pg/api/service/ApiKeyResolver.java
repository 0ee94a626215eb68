/*
 * Single-method contract that turns a website key string into a resolved string.
 */
package com.pg.api.service;

public interface ApiKeyResolver {
    String resolve(String websiteKey);
}
