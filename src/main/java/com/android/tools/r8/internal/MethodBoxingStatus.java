/*
 * Records one status for the return value and one per parameter, with NONE as a shared instance
 * that holds null for both. a() is an identity test against NONE, and toString lists only the
 * statuses whose own a() is false.
 */
package com.android.tools.r8.internal;

public final class MethodBoxingStatus
{
    static final boolean assertionsOff;
    /**
     * Both fields of NONE are null, so code that reads them must rule out NONE first, as toString
     * does.
     */
    public static final MethodBoxingStatus NONE;
    public final vj0 returnStatus;
    public final vj0[] parameterStatuses;

    static
    {
        assertionsOff = true;
        NONE = new MethodBoxingStatus(null, null);
    }

    public MethodBoxingStatus(vj0 returnStatus, vj0[] parameterStatuses)
    {
        this.returnStatus = returnStatus;
        this.parameterStatuses = parameterStatuses;
    }

    public final boolean a()
    {
        return this == NONE;
    }

    @Override
    public final String toString()
    {
        StringBuilder b = new StringBuilder("MethodBoxingStatus[");
        if (this != NONE)
        {
            // Example: two parameters where only index 1 has a() false, plus a return with a()
            // false, print as MethodBoxingStatus[1:x;ret:y;], where x and y are their own toString
            // output.
            for (int i = 0; i < parameterStatuses.length; ++i)
            {
                if (!parameterStatuses[i].a())
                {
                    b.append(i).append(":")
                            .append(parameterStatuses[i])
                            .append(";");
                }
            }
            if (!returnStatus.a())
            {
                b.append("ret:")
                        .append(returnStatus)
                        .append(";");
            }
        }
        else
        {
            b.append("NONE_UNBOXABLE");
        }
        b.append("]");
        return b.toString();
    }
}
