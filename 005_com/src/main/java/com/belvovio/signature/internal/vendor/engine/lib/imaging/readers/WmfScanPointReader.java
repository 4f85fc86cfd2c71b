/*
 * Reads one pair of unsigned 16-bit values, X then Y, into a Point2. WmfScanReader calls it for
 * each pair inside a scan.
 */
package com.belvovio.signature.internal.vendor.engine.lib.imaging.readers;

import com.belvovio.signature.internal.c.a.s.i.core.CloneableObject;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.imaging.structures.Point2;

public class WmfScanPointReader extends WmfObjectReader {
    public CloneableObject read(BinaryReader reader) {
        Point2 g = new Point2();
        g.setX(reader.readUInt16());
        g.setY(reader.readUInt16());
        return g;
    }
}
