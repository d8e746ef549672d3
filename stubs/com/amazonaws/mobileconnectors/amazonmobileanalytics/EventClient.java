// Stand-in for the event client of AWS Mobile Analytics (not served): recorded events are held
// until submitEvents, which appends them as JSON lines to the manager's events file.
package com.amazonaws.mobileconnectors.amazonmobileanalytics;

import org.json.JSONException;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

public class EventClient {
    private final File eventsFile;
    private final List<AnalyticsEvent> pending = new ArrayList<>();

    EventClient(File eventsFile) {
        this.eventsFile = eventsFile;
    }

    public AnalyticsEvent createEvent(String eventType) {
        return new AnalyticsEvent(eventType);
    }

    public synchronized void recordEvent(AnalyticsEvent event) {
        pending.add(event);
    }

    public synchronized void submitEvents() {
        if (pending.isEmpty()) {
            return;
        }
        eventsFile.getParentFile().mkdirs();
        try (Writer writer = new FileWriter(eventsFile, true)) {
            for (AnalyticsEvent event : pending) {
                writer.write(event.toJson().toString());
                writer.write('\n');
            }
        } catch (IOException | JSONException e) {
            // A failed submit keeps the events for the next one.
            return;
        }
        pending.clear();
    }
}
