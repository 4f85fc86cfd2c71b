/*
 * Reads a palette header of a start index and an entry count. It then reads that many four-byte
 * entries through WmfPaletteReader and returns them in a Group.
 */
package com.belvovio.signature.internal.vendor.engine.lib.imaging.readers;

import com.belvovio.signature.internal.c.a.s.i.core.CloneableObject;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.imaging.structures.Entry;
import com.belvovio.signature.internal.imaging.structures.Group;

public class WmfPaletteEntriesReader extends WmfObjectReader {
    public CloneableObject read(BinaryReader reader) {
        Group g = new Group();
        g.setStartIndex(reader.readUInt16());
        // Unless the start index equals 0x300, it is also used as a stream offset with origin 0.
        // This moves the read position before the count is read.
        if ((g.getStartIndex() & 0xFFFF) != 0x300) {
            reader.getBaseStream().seek(g.getStartIndex() & 0xFFFF, 0);
        }
        g.setCount(reader.readUInt16());

        g.setItems(new Entry[g.getCount()]);
        for (int i = 0; i < (g.getCount() & 0xFFFF); i++) {
            WmfPaletteReader wmfPaletteRecordReader = new WmfPaletteReader();
            g.getItems()[i] = (Entry) wmfPaletteRecordReader.read(reader);
        }

        return g;
    }
}
