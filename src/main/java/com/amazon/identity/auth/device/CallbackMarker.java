/*
 * Declares an empty interface with no methods, usable only as a type tag.
 */
package com.amazon.identity.auth.device;

public interface CallbackMarker {

}
