/*
 * Lists the four keep-rule kinds, each holding the ProGuard-style directive keyword used to write
 * it.
 */
package com.android.tools.r8.internal;

public enum KeepType
{
    JUST_MEMBERS("-keepclassmembers"),
    CLASS_OR_MEMBERS("-keep"),
    CLASS_AND_MEMBERS("-keepclasseswithmembers"),
    CHECK_DISCARD("-checkdiscard");

    public final String directive;

    /**
     * Initializes KeepType with its -keep directive.
     */
    KeepType(String directive)
    {
        this.directive = directive;
    }

}
