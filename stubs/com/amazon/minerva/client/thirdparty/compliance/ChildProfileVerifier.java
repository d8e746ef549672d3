// Stand-in for a compliance hook of the internal Minerva metrics client (not served).
package com.amazon.minerva.client.thirdparty.compliance;

public interface ChildProfileVerifier {
    boolean isChildProfile() throws Exception;
}
