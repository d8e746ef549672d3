/*
 * Builds a map from a list of YU pairs, with b as key and c as value, choosing the map form by
 * list size.
 */
package com.android.tools.r8.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class PairMapUtils
    extends sM
{
    public static Map a(ArrayList pairs)
    {
        int size = pairs.size();
        Map destination;
        switch (size)
        {
            // One pair yields an immutable single-entry map.
            case 1:
                YU pair = (YU)pairs.get(0);
                zB.c(pair, "pair");
                destination = Collections.singletonMap(pair.b, pair.c);
                zB.b(destination, "singletonMap(pair.first, pair.second)");
                break;
            case 0:
                // An empty list returns the shared an.b instead of a new map.
                destination = an.b;
                break;
            default:
                // Keeps list order; a repeated key keeps its first position but takes the last
                // value, e.g. (k,1),(j,2),(k,3) gives {k=3, j=2}.
                destination = new LinkedHashMap(sM.a(pairs.size()));
                for (Object obj : pairs)
                {
                    YU yu = (YU)obj;
                    destination.put(yu.b, yu.c);
                }
                break;
        }
        return destination;
    }
}
