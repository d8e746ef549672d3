/* Stand-in for the Scandit Data Capture SDK's frame source state (the SDK is not served here). */
package com.scandit.datacapture.core.source;

public enum FrameSourceState {
    OFF,
    ON
}
