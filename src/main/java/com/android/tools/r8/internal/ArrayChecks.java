/*
 * Verifies that the first size entries of an array are non-null and returns that same array,
 * failing at the first null it meets.
 */
package com.android.tools.r8.internal;

public abstract class ArrayChecks
{
    public static Object[] a(int size, Object[] array)
    {
        for (int i = 0; i < size; ++i)
        {
            if (array[i] == null)
            {
                throw new NullPointerException(jW.a("at index ", i));
            }
        }
        return array;
    }
}
