// Stand-in for the internal metrics client's usage-collection check (plain local stand-in, see README).
package com.amazon.minerva.client.thirdparty.compliance;

/** Tells the metrics client whether the user allows usage collection. */
public interface UserControlVerifier {
    boolean isUsageCollectionEnabled() throws Exception;
}
