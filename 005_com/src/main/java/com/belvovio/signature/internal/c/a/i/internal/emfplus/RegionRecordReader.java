/*
 * Reads a region as an area count followed by that many rectangles.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.vendor.graphics.imaging.fileformats.emf.emfplus.objects.RegionRecord;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.io.BinaryReader;

public class RegionRecordReader {
    public static RegionRecord ReadRegion(BinaryReader reader) {
        RegionRecord record = new RegionRecord();
        record.setNumberOfAreas(reader.readInt32());
        // The count just stored sets how many rectangles the vendor rectangle reader takes, and it
        // is not checked here.
        record.setAreas(com.belvovio.signature.internal.vendor.graphics.imaging.internal.readers.RectangleReader.readRectangles(record.getNumberOfAreas(), reader));
        return record;
    }
}
