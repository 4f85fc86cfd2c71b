/*
 * Pairs a LongPair resource with a long offset. Both are built either from strings resolved
 * against serialization state and a Formula list, or directly from numbers, and only the offset
 * can change afterwards.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;

class ResourceReference {
    private LongPair resource;
    private long offset;

    public ResourceReference(String hiResource, String loResource, String hiOffset, Dictionary2<String, Integer> serState,
                             GenericList<Formula> factory) {
        resource = new LongPair(hiResource, loResource, serState, factory);
        // The offset string is parsed by Formula2.parseValue with the same state and list that
        // resolve the resource pair.
        offset = Formula2.parseValue(hiOffset, serState, factory);
    }

    public ResourceReference(long hiResource, long loResource, long offset) {
        resource = new LongPair(hiResource, loResource);
        this.offset = offset;
    }

    public LongPair getResource() {
        return resource;
    }

    public long getOffset() {
        return offset;
    }

    public void setOffset(long value) {
        offset = value;
    }
}
