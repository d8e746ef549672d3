// Stand-in for the factory of the internal device metrics client (not served): creates metric
// events and records them.
package com.amazon.client.metrics.thirdparty;

public interface MetricsFactory {
    MetricEvent createMetricEvent(String program, String source);

    void record(MetricEvent event);
}
