/*
 * Stand-in for the Scandit Data Capture SDK's per-symbology settings (the SDK is not served here).
 * The stand-in decoder keeps the active symbol counts but does not apply them.
 */
package com.scandit.datacapture.barcode.capture;

import java.util.HashSet;
import java.util.Set;

public final class SymbologySettings {
    private Set<Short> activeSymbolCounts = new HashSet<>();

    SymbologySettings() {
    }

    public Set<Short> getActiveSymbolCounts() {
        return activeSymbolCounts;
    }

    public void setActiveSymbolCounts(Set<Short> activeSymbolCounts) {
        this.activeSymbolCounts = activeSymbolCounts;
    }
}
