/*
 * Reads a region header as three stored 32-bit integers (size, type and rectangle count), one
 * skipped 32-bit integer, and a bounds rectangle from RectangleReader.
 */
package com.belvovio.signature.internal.emf.readers;

import com.belvovio.signature.internal.bundled.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.bundled.graphics.imaging.internal.readers.RectangleReader;
import com.belvovio.signature.internal.fileformats.emf.objects.RegionDataHeader;

public class RegionHeaderReader {
    public static RegionDataHeader readRegionHeader(BinaryReader binaryReader) {
        RegionDataHeader rgn = new RegionDataHeader();

        rgn.setSize(binaryReader.readInt32());
        rgn.setType(binaryReader.readInt32());
        // RegionDataReader uses this count to decide how many rectangles follow the header.
        rgn.setCountRects(binaryReader.readInt32());
        binaryReader.readInt32(); // read and skipped, not stored
        rgn.copyBounds(RectangleReader.readRectangle(binaryReader).copy());
        return rgn;
    }
}
