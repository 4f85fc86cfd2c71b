/*
 * Enumerates the entries of an item list as node containers, giving access to each entry's name,
 * object type and value. Each accessor, next included, reads a fresh entry from the wrapped
 * enumerator, so every call advances it by one.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.serialization;

import com.belvovio.signature.internal.c.a.cad.internal.imaging.d.collections2.Enumerator;
import com.belvovio.signature.internal.thirdparty.vendor.cad.internal.imaging.system.collections.ItemList;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.SystemType;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.NotSupportedException;

public final class DictionaryEnumerator implements Enumerator {

    private Enumerator enumerator;

    DictionaryEnumerator(ItemList table) {
        enumerator = table.getEnumerator();
    }

    /**
     * Calls next on the wrapped enumerator, so reading the key and then the value returns data
     * from two consecutive entries.
     */
    public NodeContainer getEntry() {
        return (NodeContainer) enumerator.next();
    }

    public String getKey() {
        return getEntry().getName();
    }

    public SystemType getValueType() {
        return getEntry().getObjectType();
    }

    public Object getValue() {
        return getEntry().getValue();
    }

    @Override
    public boolean hasNext() {
        return enumerator.hasNext();
    }

    @Override
    public void remove() {
        throw new NotSupportedException();
    }

    @Override
    public Object next() {
        return getEntry();
    }
}
