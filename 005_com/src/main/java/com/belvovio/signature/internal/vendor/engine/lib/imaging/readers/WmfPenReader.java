/*
 * Reads a four-byte color into a FontAttribute as red, green, blue and a reserved byte.
 * WmfLogBrushReader calls this to read its brush color.
 */
package com.belvovio.signature.internal.vendor.engine.lib.imaging.readers;

import com.belvovio.signature.internal.c.a.s.i.core.CloneableObject;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.imaging.structures.FontAttribute;

public class WmfPenReader extends WmfObjectReader {
    public CloneableObject read(BinaryReader reader) {
        FontAttribute g = new FontAttribute();
        g.setRed(reader.readByte());
        g.setGreen(reader.readByte());
        g.setBlue(reader.readByte());
        g.setReserved(reader.readByte());
        return g;
    }
}
