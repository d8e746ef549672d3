// Stand-in for the sign-in SDK's sign-in option enum (plain local stand-in, see README).
package com.amazon.identity.auth.device.api;

/** How an account sign-in or credential confirmation is presented. */
public enum SigninOption {
    WebviewSignin,
    WebviewConfirmCredentials
}
