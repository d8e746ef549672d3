/*
 * Holds app-wide constants: one shared Random instance and the key for the logout intent message.
 */
package com.amazon.vikreta.mobilecore;

import java.util.Random;

/**
 * Constant file for Vikreta Android Application.
 */
public final class VikretaMobileConstants {
    public static final Random RANDOM = new Random();
    public static final String LOGOUT_INTENT_MESSAGE_KEY = "LogoutIntentMessageKey";

    private VikretaMobileConstants() {
    }
}
