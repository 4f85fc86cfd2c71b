/*
 * Reads a point as two signed 16-bit values, X then Y, into a PointF, consuming four bytes.
 */
package com.belvovio.signature.internal.vendor.engine.lib.imaging.readers;

import com.belvovio.signature.internal.c.a.s.i.core.CloneableObject;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.imaging.structures.PointF;

public class WmfPointRecordReader extends WmfObjectReader {
    public CloneableObject read(BinaryReader reader) {
        PointF g = new PointF();
        g.setX(reader.readInt16());
        g.setY(reader.readInt16());

        return g;
    }
}
