package com.amazon.vikreta.mobilecore.access;

import com.amazon.vikreta.mobilecore.data.model.access.FeatureFlags;

/**
 * The access data a screen was loaded with: the feature flags of the warehouse.
 */
public class AccessPageStore {
    private final FeatureFlags featureFlags;

    public AccessPageStore(FeatureFlags featureFlags) {
        this.featureFlags = featureFlags;
    }

    public FeatureFlags getFeatureFlags() {
        return featureFlags;
    }
}
