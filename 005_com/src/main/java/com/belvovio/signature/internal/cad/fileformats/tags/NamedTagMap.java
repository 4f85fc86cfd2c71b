/*
 * Holds DimStyleTableRecord entries under string keys through CadDictionary, with a separate
 * public list of TagValue items beside them. deepClone builds a new map in two passes: it re-adds
 * each key with the record fetched for it, then appends every TagValue to the copy's tagList. The
 * copy gets its own containers, but deepClone does not clone the records or tag values themselves.
 */
package com.belvovio.signature.internal.cad.fileformats.tags;

import com.belvovio.signature.internal.cad.CadDictionary;
import com.belvovio.signature.internal.components.bundled.cad.common.collections.generic.CadList;
import com.belvovio.signature.internal.c.a.cad.fileformats.blocks.DimStyleTableRecord;
import com.belvovio.signature.internal.components.bundled.cad.internal.conversion.NumberConverter;
import com.belvovio.signature.internal.components.bundled.cad.internal.system.ComponentEntry;
import com.belvovio.signature.internal.components.bundled.cad.internal.system.PointCollection;

import java.util.Iterator;

public final class NamedTagMap extends CadDictionary<String, DimStyleTableRecord>
        implements ComponentEntry {

    public CadList<TagValue> tagList = new CadList<TagValue>();

    public void addEntry(String name, DimStyleTableRecord block) {
        this.addItem(name, block);
    }

    @Override
    public Object deepClone() {
        NamedTagMap tt = new NamedTagMap();
        // Keys are walked through the key collection's iterator, and each value is then fetched by
        // key rather than read from a pairs view.
        Iterator e = this.getKeys().enumerate();
        try {
            while (e.hasNext()) {
                String key = (String) e.next();
                tt.addEntry(key, this.get_Item(key));
            }
        } finally {

            // The iterator is disposed only when it is a PointCollection; any other iterator is
            // simply dropped. Because this sits in a finally block, the check also runs if
            // addEntry throws partway through.
            if (NumberConverter.isInstanceOf(e, PointCollection.class))
                ((PointCollection) e).dispose();
        }

        e = this.tagList.getEnumerator();
        try {
            while (e.hasNext()) {
                TagValue item = (TagValue) e.next();
                tt.tagList.addItem(item);
            }
        } finally {
            if (NumberConverter.isInstanceOf(e, PointCollection.class))
                ((PointCollection) e).dispose();
        }
        return tt;
    }
}
