/*
 * Reads a region into an ImageDirectory. The record holds a reserved word and an object type that
 * must equal 6, then the size, planes, bit count and entry count fields. After those come an
 * eight-byte rectangle read through WmfRectangleReader and a run of scans read through
 * WmfScanReader.
 */
package com.belvovio.signature.internal.vendor.engine.lib.imaging.readers;

import com.belvovio.signature.internal.c.a.s.i.core.CloneableObject;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.exceptions.InvalidFormatException;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.imaging.structures.DirectoryHeader;
import com.belvovio.signature.internal.imaging.structures.ImageDirectory;
import com.belvovio.signature.internal.imaging.structures.PathEntry;

public class WmfRegionReader extends WmfObjectReader {
    public CloneableObject read(BinaryReader reader) {
        ImageDirectory g = new ImageDirectory();
        g.setReserved(reader.readInt16());
        g.setType(reader.readInt16());
        // Any type other than 6 aborts the read before the rest of the record is touched.
        if (g.getType() != 6) {
            throw new InvalidFormatException("Invalid ObjectType for WmfRegion");
        }

        g.setSize(reader.readInt32());
        g.setPlanes(reader.readInt16());
        g.setBitCount(reader.readInt16());
        g.setEntryCount(reader.readInt16());

        WmfRectangleReader wmfRectangleReader = new WmfRectangleReader();
        g.setHeader((DirectoryHeader)wmfRectangleReader.read(reader));

        // The number of scans read equals this array's length, which is taken from the value
        // stored by setBitCount.
        g.setEntries(new PathEntry[g.getBitCount()]);
        for (int i = 0; i < (g.getEntries().length); i++) {
            WmfScanReader wmfScanReader = new WmfScanReader();
            g.getEntries()[i] = (PathEntry)wmfScanReader.read(reader);
        }

        return g;
    }
}
