/*
 * Builds uY messages with one optional int field, whose presence is bit 0 of bitField0. Parsing
 * and clone both go through the merge a(uY); d() throws ji0 when the built message fails a().
 */
package com.android.tools.r8.internal;

public final class PayloadBuilder
    extends wr
{
    public int bitField0;
    public int value;

    @Override
    public final Br e()
    {
        return uY.h;
    }

    @Override
    public final Q0 a(Wd input, yo extensionRegistry)
        throws FB
    {
        // On FB the partial message in e.b is still merged in finally before the rethrow, so
        // fields read before the error are kept.
        uY parsedMessage = null;
        try
        {
            parsedMessage = (uY) uY.i.a(input, extensionRegistry);
            return this;
        } catch (FB e)
        {
            parsedMessage = (uY) e.b;
            throw e;
        } finally
        {
            if (parsedMessage != null)
            {
                a(parsedMessage);
            }
        }
    }

    @Override
    public final S0 d()
    {
        uY result = new uY(this);
        int from_bitField0_ = bitField0;
        int to_bitField0_ = 0;

        // Only bit 0 is carried over, and value is copied even when unset, so the bit, not value,
        // tells whether it was set.
        if ((from_bitField0_ & 1) == 1)
        {
            to_bitField0_ |= 1;
        }
        result.e = value;
        result.d = to_bitField0_;
        if (!result.a())
        {
            throw new ji0();
        }
        return result;
    }


    @Override
    public final Object clone()
    {
        PayloadBuilder result = new PayloadBuilder();
        uY resultMessage = new uY(this);
        int from_bitField0_ = bitField0;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 1) == 1)
        {
            to_bitField0_ |= 1;
        }

        resultMessage.e = value;
        resultMessage.d = (to_bitField0_);
        return result.a(resultMessage);
    }

    @Override
    public final vr a(Br message)
    {
        return a((uY)message);
    }


    public final PayloadBuilder a(uY m)
    {
        // Merging the default instance uY.h changes nothing.
        if (m == uY.h)
        {
            return this;
        }
        // Only a set field overwrites, e.g. merging d=1, e=5 sets bit 0 and value 5, while d=0
        // leaves value alone.
        if ((m.d & 1) == 1) {
            int newValue = m.e;
            bitField0 = 1 | bitField0;
            value = newValue;
        }
        a((yr) m);
        b = (b.a(m.c));
        return this;
    }
}
