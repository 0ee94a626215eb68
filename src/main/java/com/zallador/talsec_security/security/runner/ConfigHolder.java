/*
 * Holds one RunnerConfig in a final field set at construction.
 */
package com.zallador.talsec_security.security.runner;

public class ConfigHolder {
    public final RunnerConfig config;

    public ConfigHolder(RunnerConfig config) {
        this.config = config;
    }
}
