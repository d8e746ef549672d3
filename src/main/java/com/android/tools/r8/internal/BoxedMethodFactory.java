/*
 * Declares a getType accessor and a ten-argument method returning Kw; the sJ accessor a() returns
 * null unless an implementer overrides it.
 */
package com.android.tools.r8.internal;

import java.util.Set;

public interface BoxedMethodFactory
{
    default sJ a()
    {
        return null;
    }

    Kw a(At at, U5 description, Kw r, PB pb, com.android.tools.r8.graph.G0 item, com.android.tools.r8.ir.optimize.a oracle, Set set, sJ sj, ON on, Oe oe);

    com.android.tools.r8.graph.H2 getType();
}
