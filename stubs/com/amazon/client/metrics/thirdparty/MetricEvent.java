// Stand-in for a metric event of the internal device metrics client (not served): counters and
// timers under one program and source.
package com.amazon.client.metrics.thirdparty;

import java.util.LinkedHashMap;
import java.util.Map;

public class MetricEvent {
    private final String program;
    private final String source;
    private final Map<String, Double> counters = new LinkedHashMap<>();
    private final Map<String, Double> timers = new LinkedHashMap<>();
    private final Map<String, Long> runningTimers = new LinkedHashMap<>();

    MetricEvent(String program, String source) {
        this.program = program;
        this.source = source;
    }

    public synchronized void addCounter(String name, double value) {
        Double old = counters.get(name);
        counters.put(name, old == null ? value : old + value);
    }

    public synchronized void addTimer(String name, double millis) {
        timers.put(name, millis);
    }

    public synchronized void startTimer(String name) {
        runningTimers.put(name, System.nanoTime());
    }

    public synchronized void stopTimer(String name) {
        Long start = runningTimers.remove(name);
        if (start != null) {
            timers.put(name, (System.nanoTime() - start) / 1e6);
        }
    }

    public String getProgram() {
        return program;
    }

    public String getSource() {
        return source;
    }

    synchronized Map<String, Double> getCounters() {
        return new LinkedHashMap<>(counters);
    }

    synchronized Map<String, Double> getTimers() {
        return new LinkedHashMap<>(timers);
    }
}
