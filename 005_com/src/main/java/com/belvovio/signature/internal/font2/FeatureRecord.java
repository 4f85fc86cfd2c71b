/*
 * Reads one record at its offset: a 16-bit value kept as the type, then a 16-bit count, then a
 * list of 16-bit indices, all treated as unsigned.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.lib.shared.collections.Generic.GenericList;

public class FeatureRecord extends FontTable {
    private int count;
    private GenericList<Integer> indices;
    private AbstractObjectReference type;

    public final int getCount() {

        return count & 0xffff;
    }

    public final int[] getIndices() {
        return ListUtils.toIntArray(indices);
    }

    public final AbstractObjectReference getType() {
        return type;
    }

    public FeatureRecord(long offset, long length) {
        super(offset, length);
        indices = new GenericList<Integer>();
    }

    @Override
    public void parse(GlyphReader v) {
        v.seek(offset & 0xffffffffL);
        int seed = v.readUInt16();
        type = new Int32Holder(seed & 0xffff);
        count = v.readUInt16();
        // Reads one fewer index than count: a count of 4 gives 3 indices, and a count of 0 or 1
        // gives none.
        for (int i = 0; i < (count & 0xffff) - 1; i++) {
            indices.addItem(v.readUInt16());
        }
    }
}
