/*
 * Reads one four-byte palette entry into an Entry, in stream order flags, blue, green, red. This
 * channel order differs from WmfPenReader's red-first layout.
 */
package com.belvovio.signature.internal.vendor.engine.lib.imaging.readers;

import com.belvovio.signature.internal.c.a.s.i.core.CloneableObject;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.imaging.structures.Entry;

public class WmfPaletteReader extends WmfObjectReader {
    public CloneableObject read(BinaryReader reader) {
        Entry g = new Entry();
        g.setFlags(reader.readByte());
        g.setBlue(reader.readByte());
        g.setGreen(reader.readByte());
        g.setRed(reader.readByte());
        return g;
    }
}
