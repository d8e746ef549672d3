/* Stand-in for the Scandit Data Capture SDK's collection extension (the SDK is not served here). */
package com.scandit.datacapture.core.internal.sdk.extensions

fun <T> Iterable<T>.toArrayList(): ArrayList<T> = toCollection(ArrayList())
