/*
 * Parses by constructing a vZ directly from the input and extension registry.
 */
package com.android.tools.r8.internal;

public final class ParserFactory
    extends s1
{
    @Override
    public final Object a(Wd input, yo extensionRegistry)
        throws FB
    {
        return new vZ(input, extensionRegistry);
    }
}
