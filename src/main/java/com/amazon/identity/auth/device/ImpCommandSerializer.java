/*
 * Serializes a command name and its Bundle parameters into a JSON string with keys "command" and
 * "parameters", converting the Bundle through BundleJsonConverter.toJson.
 */
package com.amazon.identity.auth.device;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public final class ImpCommandSerializer {
    public static String serializeCommand(Command command) {
        JSONObject json = new JSONObject();
        try {
            json.put("command", command.command);
            json.put("parameters", BundleJsonConverter.toJson(command.parameters));
            return json.toString();
        } catch (JSONException e) {
            AppLogger.logError("IMPDataProviderHelper", "Something went wrong converting command to jsonString", e);
            // A JSONException is logged and turned into null, so callers must check for a null
            // result.
            return null;
        }
    }

    public static final class Command {
        private final Bundle parameters;
        private final String command;

        public Command(String command, Bundle parameters) {
            this.command = command;
            this.parameters = parameters;
        }
    }
}
