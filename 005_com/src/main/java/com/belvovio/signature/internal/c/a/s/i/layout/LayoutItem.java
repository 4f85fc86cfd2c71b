package com.belvovio.signature.internal.c.a.s.i.layout;

/**
 * Base class for the items held by a {@link Segment.SegmentList}.
 */
public abstract class LayoutItem extends com.belvovio.signature.internal.c.a.s.i.base.RangeElement.Builder {
    @Override
    public int getSize() {
        // The size is the data length, and writeTo below writes the same data.
        return getData().getLength();
    }

    @Override
    public int writeTo(com.belvovio.signature.internal.c.a.s.i.data.DataWriter writer) {
        return getData().writeTo(writer);
    }
}
