// Stand-in for the event type of AWS Mobile Analytics (the Android connector is not served and the
// service is gone): a named event with text attributes and number metrics.
package com.amazonaws.mobileconnectors.amazonmobileanalytics;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class AnalyticsEvent {
    private final String eventType;
    private final Map<String, String> attributes = new LinkedHashMap<>();
    private final Map<String, Double> metrics = new LinkedHashMap<>();

    AnalyticsEvent(String eventType) {
        this.eventType = eventType;
    }

    public AnalyticsEvent withAttribute(String name, String value) {
        attributes.put(name, value);
        return this;
    }

    public AnalyticsEvent withMetric(String name, Double value) {
        metrics.put(name, value);
        return this;
    }

    JSONObject toJson() throws JSONException {
        return new JSONObject()
                .put("eventType", eventType)
                .put("attributes", new JSONObject(attributes))
                .put("metrics", new JSONObject(metrics));
    }
}
