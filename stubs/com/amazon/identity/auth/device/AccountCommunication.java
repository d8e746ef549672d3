// Stand-in for the sign-in SDK's account communication type (plain local stand-in, see README).
package com.amazon.identity.auth.device;

/** How the sign-in pieces reach the device's accounts. */
public interface AccountCommunication {
}
