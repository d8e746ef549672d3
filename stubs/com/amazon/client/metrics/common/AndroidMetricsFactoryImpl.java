// Stand-in for the second entry point of the internal device metrics client (not served), used by
// crash detection: it hands out the same recording factory as the thirdparty one.
package com.amazon.client.metrics.common;

import android.content.Context;

import com.amazon.client.metrics.thirdparty.MetricsFactory;

public final class AndroidMetricsFactoryImpl {
    private AndroidMetricsFactoryImpl() {
    }

    public static MetricsFactory getInstance(Context context) {
        return com.amazon.client.metrics.thirdparty.AndroidMetricsFactoryImpl.getInstance(context);
    }
}
