/*
 * Reads an array of 16-bit offsets at its offset and parses one FeatureRecord per entry. Each
 * record is built with this list's offset and the entry masked to 16 bits.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.lib.shared.collections.Generic.GenericList;

public class ScriptList extends FontTable {
    private GenericList<FeatureRecord> records;

    public final FeatureRecord[] getRecords() {
        return records.toArray(new FeatureRecord[0]);
    }

    public ScriptList(long offset, long length) {
        super(offset, length);
        records = new GenericList<FeatureRecord>();
    }

    @Override
    public void parse(GlyphReader v) {
        v.seek(offset & 0xffffffffL);
        GenericList<Integer> offsets = readLongArray(v);
        for (int i = 0; i < offsets.size(); i++) {
            records.addItem(readTable(new FeatureRecord(offset & 0xffffffffL, offsets.get_Item(i) & 0xffff), v));
        }
    }
}
