/*
 * Matches the argument at index b against a long predicate a(long) that subclasses supply, checked
 * either against a locals store or against a prototype description.
 */
package com.android.tools.r8.internal;

public abstract class LongOperand
    extends Y90
{
    public static final boolean assertionsDisabled;
    public final long value;

    static
    {
        assertionsDisabled = true;
    }

    public LongOperand(int index, long value)
    {
        super(index);
        this.value = value;
    }

    public abstract boolean a(long v);

    @Override
    public final boolean a(PB caseLocalsStore)
    {
        uj0 operand = caseLocalsStore.b(b).j();
        // The c(Hw::x1) test runs first, so the long is read through p().E().M2() only for values
        // that pass it.
        return operand.c(Hw::x1) && a(operand.p().E().M2());
    }

    @Override
    public final Z90 a(com.android.tools.r8.graph.x appView, com.android.tools.r8.graph.proto.c shorty, ea0 ret)
    {
        // A described argument answers y2.b only when its type is a Ba0 whose e().b satisfies
        // a(long); any other g() type answers IP.b.
        if (shorty.a(b).c())
        {
            com.android.tools.r8.graph.proto.g arg = shorty.a(b).a();
            if (arg.g())
            {
                T1 type = arg.b;
                type.getClass();
                return type instanceof Ba0 && a(type.e().b) ? y2.b : IP.b;
            }
            if (!assertionsDisabled)
            {
                throw new AssertionError();
            }
            return IP.b;
        }

        if (!assertionsDisabled)
        {
            if (shorty.a.a(b))
            {
                throw new AssertionError();
            }
        }

        // Arguments without that description fall through to the two-argument a with shorty.b(b).
        return a(shorty.b(b), ret);
    }
}
