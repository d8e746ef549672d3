/*
 * Serializes an AtomicLongArray as an array. Each slot is read once, in index order, boxed as a
 * Long and passed to the element adapter.
 */
package com.android.tools.r8.internal;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLongArray;

public final class AtomicLongArrayAdapter extends ValueAdapter {
    public final ValueAdapter elementAdapter;

    public AtomicLongArrayAdapter(ValueAdapter adapter) {
        this.elementAdapter = adapter;
    }

    @Override
    public final void write(JsonOutput out, Object value) throws IOException {
        AtomicLongArray array = (AtomicLongArray) value;
        out.openArray();
        int length = array.length();
        for (int i = 0; i < length; i++) {
            // Slots are read one by one, so values changed during the loop may appear as a mix of
            // old and new.
            this.elementAdapter.write(out, Long.valueOf(array.get(i)));
        }
        out.closeArray();
    }
}
