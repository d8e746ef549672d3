/* Stand-in for the Scandit Data Capture SDK's camera position (the SDK is not served here). */
package com.scandit.datacapture.core.source;

public enum CameraPosition {
    WORLD_FACING
}
