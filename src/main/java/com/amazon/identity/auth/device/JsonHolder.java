/*
 * Holds a JSONObject set once at construction by package code and returns it.
 */
package com.amazon.identity.auth.device;

import org.json.JSONObject;

public final class JsonHolder {
    private final JSONObject json;

    JsonHolder(final JSONObject json) {
        this.json = json;
    }

    public final JSONObject getJson() {
        return this.json;
    }
}
