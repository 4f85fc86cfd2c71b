/*
 * Segment over any other non-null data. The checks run after the fields are set and accept zero;
 * SegmentFactory already sends null data and negative values to EmptySegment.
 */
package com.belvovio.signature.internal.c.a.s.i.segment;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;

class ObjectSegment<T> extends ArraySegment {

    public ObjectSegment(T data, int index, int offset) {
        super(data, index, offset);

        if (data == null)
            throw new ArgumentNullException2("data");

        if (index < 0)
            throw new ArgumentException2("key should be positive");

        if (offset < 0)
            throw new ArgumentException2("offset should be positive");
    }
}
