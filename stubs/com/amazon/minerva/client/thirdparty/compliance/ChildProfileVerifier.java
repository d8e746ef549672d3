// Stand-in for the internal metrics client's child-profile check (plain local stand-in, see README).
package com.amazon.minerva.client.thirdparty.compliance;

/** Tells the metrics client whether the app runs in a child profile. */
public interface ChildProfileVerifier {
    boolean isChildProfile() throws Exception;
}
