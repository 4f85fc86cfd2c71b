/*
 * Reads a scan into a PathEntry. It takes three unsigned 16-bit header words, X, Y and Count, then
 * X / 2 point pairs via WmfScanPointReader, then a trailing word stored as Flags.
 */
package com.belvovio.signature.internal.vendor.engine.lib.imaging.readers;

import com.belvovio.signature.internal.c.a.s.i.core.CloneableObject;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.common.port.runtime.impl.diagnostics.Log;
import com.belvovio.signature.internal.imaging.structures.PathEntry;
import com.belvovio.signature.internal.imaging.structures.Point2;

public class WmfScanReader extends WmfObjectReader {
    public CloneableObject read(BinaryReader reader) {
        PathEntry g = new PathEntry();
        g.setX(reader.readUInt16());
        g.setY(reader.readUInt16());
        g.setCount(reader.readUInt16());

        // X counts 16-bit words, so X = 6 gives three points, or 12 bytes. Integer division drops
        // an odd remainder.
        g.setPoints(new Point2[((g.getX() & 0xFFFF) / 2)]);
        for (int i = 0; i < (g.getX() & 0xFFFF) / 2; i++) {
            WmfScanPointReader wmfScanPointReader = new WmfScanPointReader();
            g.getPoints()[i] = (Point2) wmfScanPointReader.read(reader);
        }

        g.setFlags(reader.readUInt16());

        // A trailing word that differs from X is only logged, and the scan is still returned.
        if ((g.getX() & 0xFFFF) != (g.getFlags() & 0xFFFF)) {
            Log.log("Warning: WmfScan.Count != WmfScan.Count2");
        }

        return g;
    }
}
