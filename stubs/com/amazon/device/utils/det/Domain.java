// Stand-in for the internal device-services domain type (not served): which environment crash
// reports belong to.
package com.amazon.device.utils.det;

public enum Domain {
    PROD
}
