/*
 * Ordered stroke items, editable at both ends and walkable in both directions, with a copy
 * operation.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.f.stroke;

import java.util.Iterator;

public interface StrokeItemList {
    void addFirst(final StrokeItem p0);
    void addLast(final StrokeItem p0);
    StrokeItemList copy();
    Iterator<StrokeItem> forwardIterator();
    Iterator<StrokeItem> backwardIterator();
    int size();
}
