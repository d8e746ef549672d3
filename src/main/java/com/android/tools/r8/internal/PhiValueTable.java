/*
 * Maps value indices to uj0 values for one code body. Indices from phiOffset on belong to phis,
 * listed block by block in a wK table of (block, count) pairs. a(int, ...) builds a phi for an
 * index under a packed handle, and a(Object, ...) turns a handle back into an index. All methods
 * share the values array, so a slot filled first as a placeholder is later completed or replaced
 * in place.
 */
package com.android.tools.r8.internal;

import java.util.Iterator;
import java.util.function.Function;
import java.util.function.IntFunction;

public final class PhiValueTable extends hK
{
    public static final boolean assertionsDisabled;
    /**
     * Sized in the constructor as I0() plus G0() of the tail; slots start null and are filled on
     * demand.
     */
    public final uj0[] values;
    /**
     * Index of the first phi: k() of the first instruction whose b() is 210, plus G0(), or -1 when
     * there is none.
     */
    public final int phiOffset;

    static
    {
        assertionsDisabled = true;
    }

    @Override
    public final vV a(int enc, IntFunction typePool, q7 code, Function fieldPool, AK instrPool)
    {
        // Walks the pairs, advancing offset by each count until enc falls inside one. Example:
        // phiOffset 5 and pairs [3,2, 9,4] give indices 5-6 to block 3 and 7-10 to block 9, so enc
        // 7 is block 9, index 0.
        wK table = (wK) instrPool;
        int offset = phiOffset;
        int row = 0;
        while (true)
        {
            int[] entries = table.a;
            if (row >= entries.length)
            {
                throw new Oi0("Unexpected fall off the end of the phi table");
            }

            if (!assertionsDisabled && offset > enc)
            {
                throw new AssertionError();
            }

            int block = entries[row];
            int count = entries[row + 1];

            if (!assertionsDisabled && count <= 0)
            {
                throw new AssertionError();
            }

            int next = count + offset;
            if (enc < next)
            {
                int indexInBlock = enc - offset;
                // The handle keeps the block in the 15 bits below the marker bit, so this limit
                // holds even with assertions off.
                if (block >= 32768)
                {
                    throw new hi0("No support for more than 15-bit block index.");
                }
                boolean shortAssertionsOff = f8.$assertionsOff;
                if (!shortAssertionsOff && !f8.b(block))
                {
                    throw new AssertionError();
                }
                int blockBits = (block & 0xffff) << 16;
                if (!shortAssertionsOff && !f8.b(indexInBlock))
                {
                    throw new AssertionError();
                }
                // High bit marks a phi handle; block index in bits 16-30, index in block in the low 16 bits.
                int encoded = indexInBlock & 0xffff | (0x80000000 | blockBits);
                // The marker is the sign bit, so every phi handle is negative; block 9, index 0
                // packs to 0x80090000.
                boolean handleAssertionsOff = yK.$assertionsOff;
                if (!handleAssertionsOff && encoded >= 0)
                {
                    throw new AssertionError();
                }
                yK handle = new yK(encoded);
                if (!handleAssertionsOff && !handle.a())
                {
                    throw new AssertionError();
                }
                // Masking off the marker and shifting by 16 recovers the block, so typePool is
                // keyed by block, not by phi index.
                Q5 type = (Q5) typePool.apply((encoded & 0x7fffffff) >> 16);
                com.android.tools.r8.graph.h0 field = (com.android.tools.r8.graph.h0) fieldPool.apply(handle);
                vV phi = new vV(a(enc), type, code, field, vV.a.NORMAL);
                // A value already stored at enc, such as a placeholder from the lookup below, is
                // given the new phi through f before its slot is overwritten.
                uj0 current = values[enc];
                if (current != null)
                {
                    if (!assertionsDisabled && current.i())
                    {
                        throw new AssertionError();
                    }
                    current.f(phi);
                }
                values[enc] = phi;
                return phi;
            }

            row += 2;
            offset = next;
        }
    }

    @Override
    public final uj0 a(Object idx, AK instrPool)
    {
        yK handle = (yK) idx;
        int idx0;
        if (handle.a())
        {
            wK table = (wK) instrPool;
            boolean handleAssertionsOff = yK.$assertionsOff;
            if (!handleAssertionsOff && !handle.a())
            {
                throw new AssertionError();
            }
            int block = (handle.a & 0x7fffffff) >> 16;
            if (!handleAssertionsOff && !handle.a())
            {
                throw new AssertionError();
            }
            int indexInBlock = handle.a & 0xffff;

            if (!assertionsDisabled && phiOffset == -1)
            {
                throw new AssertionError();
            }

            int offset = phiOffset;
            int row = 0;
            while (true)
            {
                int[] entries = table.a;
                if (row >= entries.length)
                {
                    throw new Oi0("Unexpectedly fell off the end of the phi table");
                }
                // Matching is by block number, so only the first row for a block is found. In the
                // example, 0x80090000 skips block 3 (offset 5 to 7) and resolves to 7, the index
                // the phi was built from.
                if (entries[row] == block)
                {
                    idx0 = indexInBlock + offset;
                    break;
                }
                offset += entries[row + 1];
                row += 2;
            }
        }
        else
        {
            if (!yK.$assertionsOff && handle.a())
            {
                throw new AssertionError();
            }
            idx0 = handle.a;
        }
        uj0 current = values[idx0];
        if (current == null)
        {
            // A missing value is created with Ch0.f() and no field, then stored, so later lookups
            // return that same object.
            current = new uj0(a(idx0), Ch0.f(), null);
            values[idx0] = current;
        }
        return current;
    }

    @Override
    public final uj0 a(int idx, Ch0 annotation)
    {
        return new uj0(idx, annotation, null);
    }

    @Override
    public final uj0 a(int i, Ch0 annotation, Function fieldPool)
    {
        // Only plain indices are valid here; the handle exists so that fieldPool can be queried.
        yK handle = new yK(i);
        if (!assertionsDisabled && handle.a())
        {
            throw new AssertionError();
        }

        com.android.tools.r8.graph.h0 field = (com.android.tools.r8.graph.h0) fieldPool.apply(handle);
        uj0 current = values[i];
        if (current == null)
        {
            current = new uj0(a(i), annotation, field);
            values[i] = current;
        }
        else
        {
            // An existing value always takes the new annotation, but it receives field only when
            // field is non-null and its x() is false.
            current.a(annotation);
            if (field != null && !current.x())
            {
                current.a(field);
            }

            if (!assertionsDisabled && field != current.r())
            {
                throw new AssertionError();
            }
        }
        return current;
    }

    public PhiValueTable(eK tail, sR instrPool)
    {
        super(instrPool);

        int delta = tail.G0();
        values = new uj0[tail.I0() + delta];

        Iterator iterator = tail.iterator();
        int offset = -1;
        while (iterator.hasNext())
        {
            kK in = (kK) iterator.next();
            // Only the first matching instruction counts; the loop stops there.
            if (in.b() == 210)
            {
                int base = tail.G0();
                offset = in.k() + base;
                break;
            }
        }
        phiOffset = offset;

        b(values.length);
    }
}
