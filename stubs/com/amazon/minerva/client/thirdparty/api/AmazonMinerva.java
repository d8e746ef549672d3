// Stand-in for the internal metrics client type (plain local stand-in, see README).
package com.amazon.minerva.client.thirdparty.api;

/** A metrics client built by AmazonMinervaAndroidClientBuilder. */
public interface AmazonMinerva {
}
