// Stand-in for the sign-in SDK's page bridge error codes (plain local stand-in, see README).
package com.amazon.identity.mobi.common.javascript;

/** Error codes a bridge hands to a page. */
public enum JavaScriptBridgeErrorConstants {
    GENERAL_ERROR
}
