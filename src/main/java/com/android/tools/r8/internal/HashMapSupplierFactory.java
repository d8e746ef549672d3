/*
 * Binds a Supplier into El; a() returns a factory whose supplier creates a new HashMap on each
 * call.
 */
package com.android.tools.r8.internal;

import java.util.HashMap;
import java.util.function.Supplier;

public final class HashMapSupplierFactory
    extends El
{
    public static HashMapSupplierFactory a()
    {
        return new HashMapSupplierFactory(() -> new HashMap());
    }


    public HashMapSupplierFactory(Supplier supplier0)
    {
        super(supplier0);
    }

    static
    {
        // Built with Bu::s and not stored anywhere.
        new HashMapSupplierFactory(Bu::s);
    }
}
