// Stand-in for the internal device-services domain chooser (not served).
package com.amazon.device.utils.det;

public interface DomainChooser {
    Domain chooseDomain();
}
