// Stand-in for the internal crash manager (not served). Instead of sending crash reports to the
// crash service it catches uncaught exceptions, writes each as a text report into crash-reports/
// in the app's files folder, counts it in the metrics factory it was given, and then hands the
// crash on to the handler that was installed before it.
package com.amazon.device.crashmanager;

import android.content.Context;

import com.amazon.client.metrics.thirdparty.MetricEvent;
import com.amazon.client.metrics.thirdparty.MetricsFactory;
import com.amazon.device.utils.det.DomainChooser;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Locale;

public final class CrashDetectionHelper implements Thread.UncaughtExceptionHandler {
    private static CrashDetectionHelper instance;

    private final Thread.UncaughtExceptionHandler previousHandler;
    private volatile String deviceType;
    private volatile String deviceId;
    private volatile MetricsFactory metricsFactory;
    private volatile DomainChooser domainChooser;
    private volatile File reportFolder;
    private volatile String countryOfResidence;
    private volatile String marketPlaceId;

    private CrashDetectionHelper(Thread.UncaughtExceptionHandler previousHandler) {
        this.previousHandler = previousHandler;
    }

    /**
     * The first call installs the handler; later calls only update what the reports carry.
     */
    public static synchronized void setUpCrashDetection(String deviceType, String deviceId,
                                                        MetricsFactory metricsFactory,
                                                        DomainChooser domainChooser, Context context,
                                                        boolean enabled) {
        if (instance == null) {
            if (!enabled) {
                return;
            }
            instance = new CrashDetectionHelper(Thread.getDefaultUncaughtExceptionHandler());
            Thread.setDefaultUncaughtExceptionHandler(instance);
        }
        instance.deviceType = deviceType;
        instance.deviceId = deviceId;
        instance.metricsFactory = metricsFactory;
        instance.domainChooser = domainChooser;
        instance.reportFolder = new File(context.getFilesDir(), "crash-reports");
    }

    public static synchronized CrashDetectionHelper getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Crash detection is not set up");
        }
        return instance;
    }

    public void setCountryOfResidence(String countryOfResidence) {
        this.countryOfResidence = countryOfResidence;
    }

    public void setMarketPlaceId(String marketPlaceId) {
        this.marketPlaceId = marketPlaceId;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            writeReport(thread, throwable);
            MetricEvent event = metricsFactory.createMetricEvent("CrashManager", "uncaughtException");
            event.addCounter("crash." + throwable.getClass().getSimpleName(), 1.0);
            metricsFactory.record(event);
        } catch (RuntimeException | IOException e) {
            // A failed report must not keep the crash from the previous handler.
        } finally {
            if (previousHandler != null) {
                previousHandler.uncaughtException(thread, throwable);
            }
        }
    }

    private void writeReport(Thread thread, Throwable throwable) throws IOException {
        reportFolder.mkdirs();
        long now = System.currentTimeMillis();
        File report = new File(reportFolder, String.format(Locale.US, "crash-%d-%d.txt", now,
                System.identityHashCode(throwable)));
        try (PrintWriter writer = new PrintWriter(new FileWriter(report))) {
            writer.println("Time: " + now);
            writer.println("Domain: " + domainChooser.chooseDomain());
            writer.println("Device type: " + deviceType);
            writer.println("Device id: " + deviceId);
            writer.println("Country of residence: " + countryOfResidence);
            writer.println("Marketplace: " + marketPlaceId);
            writer.println("Thread: " + thread.getName());
            writer.println();
            throwable.printStackTrace(writer);
        }
    }
}
