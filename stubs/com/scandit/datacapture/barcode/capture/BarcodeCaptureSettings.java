/*
 * Stand-in for the Scandit Data Capture SDK's barcode capture settings (the SDK is not served here):
 * which symbologies the stand-in decoder reads. The duplicate filter is kept but not applied.
 */
package com.scandit.datacapture.barcode.capture;

import com.scandit.datacapture.barcode.data.Symbology;
import com.scandit.datacapture.core.time.TimeInterval;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

public final class BarcodeCaptureSettings {
    private final Set<Symbology> enabledSymbologies = EnumSet.noneOf(Symbology.class);
    private final Map<Symbology, SymbologySettings> symbologySettings = new EnumMap<>(Symbology.class);
    private TimeInterval codeDuplicateFilter;

    public void enableSymbologies(Set<Symbology> symbologies) {
        enabledSymbologies.addAll(symbologies);
    }

    public synchronized SymbologySettings getSymbologySettings(Symbology symbology) {
        return symbologySettings.computeIfAbsent(symbology, key -> new SymbologySettings());
    }

    public TimeInterval getCodeDuplicateFilter() {
        return codeDuplicateFilter;
    }

    public void setCodeDuplicateFilter(TimeInterval codeDuplicateFilter) {
        this.codeDuplicateFilter = codeDuplicateFilter;
    }

    boolean isSymbologyEnabled(Symbology symbology) {
        return enabledSymbologies.contains(symbology);
    }
}
