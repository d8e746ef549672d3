/*
 * Answers vU's lookup for a class with whatever that class's own d1() accessor returns.
 */
package com.android.tools.r8.internal;

public final class ClassInitializerLookup
    extends vU
{
    @Override
    public final com.android.tools.r8.graph.G2 a(com.android.tools.r8.graph.C2 clz)
    {
        return clz.d1();
    }
}
