// Stand-in for the Android factory of the internal device metrics client (not served). Instead of
// sending events to the metrics service it appends each recorded event as one JSON line to
// metrics/events.jsonl in the app's files folder, or in the folder named by the system property
// "metrics.dir", where a run or a test reads them back.
package com.amazon.client.metrics.thirdparty;

import android.content.Context;

import com.amazon.client.metrics.thirdparty.transport.OAuthHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public class AndroidMetricsFactoryImpl implements MetricsFactory {
    private static AndroidMetricsFactoryImpl instance;

    private final File eventsFile;
    private String deviceId;
    private String deviceType;
    private String preferredMarketplace;
    private OAuthHelper oAuthHelper;

    private AndroidMetricsFactoryImpl(Context context) {
        String dir = System.getProperty("metrics.dir");
        File folder = dir != null ? new File(dir) : new File(context.getFilesDir(), "metrics");
        eventsFile = new File(folder, "events.jsonl");
    }

    public static synchronized AndroidMetricsFactoryImpl getInstance(Context context) {
        if (instance == null) {
            instance = new AndroidMetricsFactoryImpl(context.getApplicationContext() != null
                    ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public static void setDeviceId(Context context, String deviceId) {
        getInstance(context).deviceId = deviceId;
    }

    public static void setDeviceType(Context context, String deviceType) {
        getInstance(context).deviceType = deviceType;
    }

    public static void setPreferredMarketplace(Context context, String marketplace) {
        getInstance(context).preferredMarketplace = marketplace;
    }

    public static void setOAuthHelper(Context context, OAuthHelper oAuthHelper) {
        getInstance(context).oAuthHelper = oAuthHelper;
    }

    /** The file the recorded events are appended to. */
    public File getEventsFile() {
        return eventsFile;
    }

    @Override
    public MetricEvent createMetricEvent(String program, String source) {
        return new MetricEvent(program, source);
    }

    @Override
    public synchronized void record(MetricEvent event) {
        try {
            JSONObject line = new JSONObject()
                    .put("time", System.currentTimeMillis())
                    .put("program", event.getProgram())
                    .put("source", event.getSource())
                    .put("deviceId", deviceId)
                    .put("deviceType", deviceType)
                    .put("marketplace", preferredMarketplace)
                    .put("counters", toJson(event.getCounters()))
                    .put("timers", toJson(event.getTimers()));
            eventsFile.getParentFile().mkdirs();
            try (Writer writer = new FileWriter(eventsFile, true)) {
                writer.write(line.toString());
                writer.write('\n');
            }
        } catch (JSONException | IOException e) {
            throw new IllegalStateException("Could not record metric event", e);
        }
    }

    private static JSONObject toJson(Map<String, Double> values) throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Double> entry : values.entrySet()) {
            json.put(entry.getKey(), entry.getValue().doubleValue());
        }
        return json;
    }
}
