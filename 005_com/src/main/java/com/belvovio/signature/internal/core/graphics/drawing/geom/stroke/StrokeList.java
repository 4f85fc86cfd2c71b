/*
 * Double-ended list of stroke items with deep copy and iteration in both directions.
 */
package com.belvovio.signature.internal.core.graphics.drawing.geom.stroke;

import java.util.Iterator;

public interface StrokeList {
    void addFirst(StrokeItem item);

    void addLast(StrokeItem item);

    StrokeList copy();

    Iterator<StrokeItem> iterator();

    Iterator<StrokeItem> descendingIterator();

    int size();
}
