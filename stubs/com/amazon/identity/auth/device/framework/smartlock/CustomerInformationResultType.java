// Stand-in for the sign-in SDK's customer information result kind (plain local stand-in, see README).
package com.amazon.identity.auth.device.framework.smartlock;

/** Whether customer information was found. */
public enum CustomerInformationResultType {
    SUCCESS,
    FAILURE
}
