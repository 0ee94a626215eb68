package app.security;

/**
 * Lifecycle interface for a monitoring module.
 */
public interface ThreatMonitor {

    /** Start the module. */
    void start();

    /**
     * Counterpart to start; ends the running module.
     */
    void stop();

    /** @return {@code true} when the module is currently running */
    boolean isActive();
}
