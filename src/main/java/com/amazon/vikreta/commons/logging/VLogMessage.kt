/*
 * Holds log message text plus optional custom key-value entries; instances come only from the
 * create factories, and the one-argument form leaves entries null.
 */
package com.amazon.vikreta.commons.logging

class VLogMessage private constructor(
        internal val message: String,
        internal val customEntries: Map<String, String>? = null
) {
    companion object {
        @JvmStatic
        fun create(message: String): VLogMessage {
            return VLogMessage(message, null)
        }

        @JvmStatic
        fun create(message: String, customEntries: Map<String, String>): VLogMessage {
            return VLogMessage(message, customEntries)
        }
    }
}
