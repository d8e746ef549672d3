/*
 * Accepts a class only when its A1() check is false, and names itself NoRecords.
 */
package com.android.tools.r8.internal;

public final class NoRecordsFilter
    extends sa0
{
    @Override
    public final boolean a(com.android.tools.r8.graph.C2 clz)
    {
        return !clz.A1();
    }

    @Override
    public final String e()
    {
        return "NoRecords";
    }
}
