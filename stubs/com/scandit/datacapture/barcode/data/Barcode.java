/*
 * Stand-in for the Scandit Data Capture SDK's decoded barcode (the SDK is not served here): the data
 * and symbology of a barcode presented to the stand-in camera.
 */
package com.scandit.datacapture.barcode.data;

public final class Barcode {
    private final String data;
    private final Symbology symbology;

    public Barcode(String data, Symbology symbology) {
        this.data = data;
        this.symbology = symbology;
    }

    public String getData() {
        return data;
    }

    public Symbology getSymbology() {
        return symbology;
    }
}
