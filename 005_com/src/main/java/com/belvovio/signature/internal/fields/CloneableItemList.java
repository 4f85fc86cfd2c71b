/*
 * Holds NodeTypeFilter2 items in a GlyphList under integer keys and makes deep copies of the whole
 * list bound to another DrawingDocument. Iteration yields only the stored values, not their keys.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.GlyphList;

import java.util.Iterator;

final class CloneableItemList implements Cloneable, Iterable {

    private GlyphList items = new GlyphList(); // NodeTypeFilter2

    final NodeTypeFilter2 getItem(int index) {
        return (NodeTypeFilter2) items.get(index);
    }

    final void setItem(int index, NodeTypeFilter2 value) {
        items.set(index, value);
    }

    /**
     * A shallow clone would share this GlyphList, so the copy gets a fresh one. Each item is then
     * deep-cloned with the given options, pointed at doc, and added under its original key.
     */
    final CloneableItemList copyWith(DrawingDocument doc, CloneOptions options) {
        CloneableItemList rv;
        (rv = (CloneableItemList) (memberwiseClone())).items = new GlyphList();

        for (GlyphList.Enumeration i = items.getEnumerator(); i.moveNext(); ) {
            NodeTypeFilter2 clone;
            (clone = ((NodeTypeFilter2) (((NodeTypeFilter2) (i.getValue())).deepClone(true, options)))).setDocument(doc);
            rv.items.add(i.getKey(), clone);
        }

        return rv;
    }

    @Override
    public final Iterator iterator() {
        return items.getValues().iterator();
    }

    private Object memberwiseClone() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
