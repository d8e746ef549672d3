/*
 * Holds an ms owner, two IntFunction factories and an array slot; the constructor fills the slot
 * by calling the second factory with 2.
 */
package com.android.tools.r8.internal;

import java.util.function.IntFunction;

public abstract class TypedArrayHolder
{
    static final boolean assertionsOff;
    public ms owner;
    public final IntFunction firstFactory;
    public final IntFunction secondFactory;
    /**
     * Typed Object because it holds whatever objFactory returns.
     */
    public Object array;

    static
    {
        assertionsOff = true;
    }

    public TypedArrayHolder(ms owner, IntFunction intFactory, IntFunction objFactory)
    {
        this.owner = owner;
        this.firstFactory = intFactory;
        this.secondFactory = objFactory;
        array = objFactory.apply(2);
    }
}
