// Stand-in for the AWS Mobile Analytics manager (the Android connector is not served and the
// service is gone). One manager per app id; its events are kept in the app's files folder under
// mobile-analytics/<app id>.jsonl, where a run reads them back.
package com.amazonaws.mobileconnectors.amazonmobileanalytics;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class MobileAnalyticsManager {
    private static final Map<String, MobileAnalyticsManager> INSTANCES = new HashMap<>();

    private final EventClient eventClient;

    private MobileAnalyticsManager(File eventsFile) {
        eventClient = new EventClient(eventsFile);
    }

    public static synchronized MobileAnalyticsManager getOrCreateInstance(Context context, String appId,
                                                                          String identityPoolId) {
        if (appId == null || appId.isEmpty() || identityPoolId == null || identityPoolId.isEmpty()) {
            throw new IllegalArgumentException("An app id and an identity pool id are required");
        }
        MobileAnalyticsManager manager = INSTANCES.get(appId);
        if (manager == null) {
            File folder = new File(context.getFilesDir(), "mobile-analytics");
            manager = new MobileAnalyticsManager(new File(folder, appId + ".jsonl"));
            INSTANCES.put(appId, manager);
        }
        return manager;
    }

    public EventClient getEventClient() {
        return eventClient;
    }
}
