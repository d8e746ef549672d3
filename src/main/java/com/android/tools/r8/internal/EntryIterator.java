/*
 * Iterates an AS map, wrapping each position from the superclass a() in a new wS; remove() then
 * sets that last wrapper's b to -1, so it needs a prior next().
 */
package com.android.tools.r8.internal;

public final class EntryIterator extends yS implements zT
{
    public final AS owner;
    public wS current;

    @Override
    public final Object next()
    {
        current = new wS(owner, a());
        return current;
    }

    @Override
    public final void remove()
    {
        super.remove();
        current.b = -1;
    }

    public EntryIterator(AS arrayMap)
    {
        super(arrayMap, 0);
        owner = arrayMap;
    }
}
