/*
 * Reads an array of 16-bit offsets at its offset. For each entry it creates a part of the given
 * LookupTable2 subclass by reflection and loads it at this offset plus the entry, keeping parts in
 * read order for getPart.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.lib.shared.collections.Generic.GenericList;

import java.lang.reflect.Constructor;

public class SubtableList<LookupPart extends LookupTable2> extends FontTable {
    private GenericList<LookupPart> parts;
    private Class<LookupPart> partClass;

    public SubtableList(Class<LookupPart> partClass, long offset) {
        super(offset);
        this.partClass = partClass;
        parts = new GenericList<LookupPart>();
    }

    public final LookupPart getPart(int index) {
        return parts.get_Item(index);
    }

    @Override
    public void parse(GlyphReader v) {
        v.seek(offset & 0xffffffffL);
        GenericList<Integer> offsets = FontTable.readLongArray(v);
        for (int i = 0; i < offsets.size(); i++) {
            LookupPart table = createPart();
            table.load((offset & 0xffffffffL) + (offsets.get_Item(i) & 0xffff) & 0xffffffffL, v);
            parts.addItem(table);
        }
    }

    private LookupPart createPart() {
        Constructor<?> ctor = null;
        try {
            // getConstructor finds only a public no-argument constructor, so each part class must
            // declare one; any reflection failure is rethrown wrapped in a RuntimeException.
            ctor = partClass.getConstructor();
            return (LookupPart) ctor.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


}
