package com.amazon.vikreta.commons.auth;

/**
 * This enum represents the result codes that can be returned from an authentication call.
 * 
 */
public enum AuthResult {
	/**
	 * SUCCESSFUL is the only value meaning success; MAPAuthenticator maps MAP errors onto the
	 * rest.
	 */
	SUCCESSFUL,
	FAILED,
	NETWORK_PROBLEM,
	ERROR,
	REGISTER_FAILED,
	INTERRUPTED,
	NOT_ONBOARDED_CORRECTLY,
	UNKNOWN,

}
