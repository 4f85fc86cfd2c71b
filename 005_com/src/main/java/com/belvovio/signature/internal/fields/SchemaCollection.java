/*
 * Keeps schema entries keyed by uri in an OrderedMap. add rejects a null uri and throws
 * IllegalStateException for a uri that is already present; iteration yields the SchemaEntry values
 * in the map's order.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.OrderedMap;

import java.util.Iterator;

final class SchemaCollection implements Iterable
{
    private OrderedMap schemas;
    
    SchemaCollection() {
        this.schemas = new OrderedMap();
    }
    
    final void add(final String s, final String s2) {
        Adapters.checkArgumentNotNull(s, "uri");
        if (this.schemas.contains(s)) {
            throw new IllegalStateException("Document already has attached schema with such Uri.");
        }
        this.schemas.add(s, new SchemaEntry(s, s2));
    }
    
    @Override
    public final Iterator iterator() {
        return this.schemas.getValues().iterator();
    }
}
