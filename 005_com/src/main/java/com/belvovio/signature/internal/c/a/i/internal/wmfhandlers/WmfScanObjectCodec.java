/*
 * Reads and writes a scan object: a 16-bit count, top and bottom values, count/2 entries, then a
 * trailing 16-bit count.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreFormatException;
import com.belvovio.signature.internal.fileformats.wmf.objects.PolyPolygonBounds;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;

public class WmfScanObjectCodec {
    public static void readScanObject(PolyPolygonBounds scanObject, WmfReader reader) {
        scanObject.setCount(reader.readUInt16());

        // An odd count is rejected with CoreFormatException before anything else is read; a count
        // of 6 reads 3 entries.
        if ((scanObject.getCount() % 2) != 0) {
            throw new CoreFormatException("WmfScanObject.Count MUST be a multiple of 2");
        }

        scanObject.setTop(reader.readUInt16());
        scanObject.setBottom(reader.readUInt16());
        scanObject.setEntries(reader.readPoints(scanObject.getCount() / 2));

        scanObject.setCount2(reader.readUInt16());
    }

    public static void writeScanObject(PolyPolygonBounds scanObject, WmfWriter writer) {
        // Both count fields are recomputed from the entries array, so the stored Count and Count2
        // are not written; 3 entries give 6 in each.
        writer.writeUInt16(scanObject.getEntries().length * 2);
        writer.writeUInt16(scanObject.getTop());
        writer.writeUInt16(scanObject.getBottom());
        writer.writePoints(scanObject.getEntries());
        writer.writeUInt16(scanObject.getEntries().length * 2);
    }
}
