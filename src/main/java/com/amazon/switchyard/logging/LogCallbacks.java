package com.amazon.switchyard.logging;

import javax.annotation.CheckReturnValue;

/**
 * Supplied by the host through SdkHostModule and memoized once per component.
 */
public interface LogCallbacks {
    /**
     * The host app is expected to return a header that needs to
     * be written at the beginning of each log file event.
     *
     * This should be empty string if there is nothing to write as header.
     */
    @CheckReturnValue
    String getCustomHeader();
}
