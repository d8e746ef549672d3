package com.amazon.switchyard.logging;

/**
 * Start and stop contract. LogManager makes repeated calls no-ops.
 */
interface LogServiceController {

    /**
     * Starts the log service.
     */
    void startService();

    /**
     * Stops the log service.
     */
    void stopService();

    /**
     * @return true if the service is running.
     */
    boolean isServiceRunning();
}
