/*
 * Base for segments over primitive arrays; getElementSize gives each element's width in bytes.
 */
package com.belvovio.signature.internal.c.a.s.i.segment;

public abstract class PrimitiveSegment extends ObjectSegment<Object> {

    protected PrimitiveSegment(Object data, int index, int offset) {
        super(data, index, offset);
    }

    public abstract int getElementSize();
}
