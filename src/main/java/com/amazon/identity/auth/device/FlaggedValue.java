/*
 * Immutable pairing of a boolean flag with a string value, both fixed at construction.
 */
package com.amazon.identity.auth.device;

public final class FlaggedValue {

    public final boolean flag;
    public final String value;

    public FlaggedValue(boolean flag, String value) {
        this.value = value;
        this.flag = flag;
    }
}
