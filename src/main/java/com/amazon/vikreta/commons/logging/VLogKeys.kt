package com.amazon.vikreta.commons.logging

/**
 * Enum containing all the Log Keys used by VLog.
 */
internal enum class VLogKeys(val value: String) {
    MESSAGE("Message"),
    METADATA("Metadata"),
    /**
     * ERROR_MESSAGE has the same key text, "Message", as MESSAGE.
     */
    ERROR_MESSAGE("Message"),
    EXCEPTION("Exception"),
    CAUSE("Cause"),
    STACKTRACE("Stacktrace")
}
