/*
 * Base for type-reference kinds identified by d(). It hashes the kind before the subclass
 * contents. It maps a type through a mapping and a renamer, and a kind with f() true can take over
 * that resolution.
 */
package com.android.tools.r8.internal;

public abstract class TypeRefResolver
{
    public abstract int d();

    public abstract void b(com.android.tools.r8.utils.structural.o arg);

    public final void a(com.android.tools.r8.utils.structural.o hasher)
    {
        // Writing the kind's ordinal first gives kinds with equal contents different input to the
        // hasher.
        int ordinal = com.android.tools.r8.c.a(d());
        ((com.android.tools.r8.utils.structural.q) hasher).a.a(ordinal);
        b(hasher);
    }

    public abstract boolean f();

    /**
     * A subclass returning true here must also override c(), which otherwise returns null and
     * fails in the resolution below.
     */
    public boolean e()
    {
        return false;
    }

    public abstract boolean g();

    public Rc a()
    {
        return null;
    }

    public dp b()
    {
        return null;
    }

    public Y00 c()
    {
        return null;
    }

    public final com.android.tools.r8.graph.G2 a(com.android.tools.r8.graph.E2 type, com.android.tools.r8.graph.x appView, ms mapping, com.android.tools.r8.naming.p0 renamer)
    {
        // The type is mapped with ms.f() first, and every later step uses the mapped type.
        type = mapping.a(type, ms.f());
        // dp kinds fail with Oi0, Rc kinds resolve from the renamed class name through their own c
        // and b, and e() kinds hand the class type to c(); anything else falls through to the
        // default.
        if (f())
        {
            if (this instanceof dp)
            {
                dp descriptor = b();
                type.getClass();
                descriptor.getClass();
                throw new Oi0();
            }

            if (this instanceof Rc)
            {
                Rc resolver = a();
                com.android.tools.r8.graph.H2 classType = type.s0();
                return resolver.c.a(renamer.c(classType).toString(), appView.d(classType), appView.a(), resolver.b);
            }

            if (e())
            {
                return c().a(type.s0(), appView, mapping, renamer);
            }
        }

        com.android.tools.r8.graph.B1 dexItemFactory = appView.a();
        renamer.getClass();
        type.getClass();
        com.android.tools.r8.graph.G2 result;
        // Default: H2 types are rebuilt from the renamed name through ck.b and the item factory;
        // u0() and t0() types go to the renamer via r0() and p0().
        if (type instanceof com.android.tools.r8.graph.H2)
        {
            result = dexItemFactory.c(ck.b(renamer.c(type.s0()).toString()));
        }
        else if (type.u0())
        {
            result = renamer.a(type.r0());
        }
        else
        {
            if (!com.android.tools.r8.naming.p0.$assertionsOff && !type.t0())
            {
                throw new AssertionError();
            }
            result = renamer.a(type.p0());
        }
        return result;
    }
}
