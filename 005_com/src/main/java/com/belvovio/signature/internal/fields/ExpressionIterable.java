package com.belvovio.signature.internal.fields;

import java.util.Iterator;
import com.belvovio.signature.internal.pdf.OrderedMap;

/**
 * Iterable over an internal ordered collection of items.
 */
public class ExpressionIterable implements Iterable {
    /**
     * Iteration follows this map's order; the collection starts empty.
     */
    private OrderedMap items = new OrderedMap(false);

    @Override
    public Iterator iterator() {
        return items.iterator();
    }
}
