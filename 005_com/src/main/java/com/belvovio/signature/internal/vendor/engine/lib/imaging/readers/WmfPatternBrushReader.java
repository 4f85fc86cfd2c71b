/*
 * Reads eight bytes as two unsigned 32-bit values into the First and Second fields of a
 * WmfValuePair, without validation.
 */
package com.belvovio.signature.internal.vendor.engine.lib.imaging.readers;

import com.belvovio.signature.internal.c.a.s.i.core.CloneableObject;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.structures.WmfValuePair;

public class WmfPatternBrushReader extends WmfObjectReader {
    public CloneableObject read(BinaryReader reader) {
        WmfValuePair g = new WmfValuePair();
        g.setFirst(reader.readUInt32());
        g.setSecond(reader.readUInt32());

        return g;
    }
}
