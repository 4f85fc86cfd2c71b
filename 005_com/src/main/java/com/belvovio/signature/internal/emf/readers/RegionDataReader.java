/*
 * Reads a region as a header followed by the number of rectangles that header declares, and checks
 * that exactly rgnDataSize bytes were consumed; a size of zero or less reads nothing and yields an
 * empty region.
 */
package com.belvovio.signature.internal.emf.readers;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageLibException;
import com.belvovio.signature.internal.bundled.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.bundled.graphics.imaging.internal.readers.RectangleReader;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.fileformats.emf.objects.RegionData;
import com.belvovio.signature.internal.fileformats.emf.objects.RegionDataHeader;

public class RegionDataReader {
    public static RegionData readRegionData(BinaryReader binaryReader, int rgnDataSize) {
        RegionData rgn = new RegionData();
        if (rgnDataSize > 0) {
            long offset1 = binaryReader.getBaseStream().getPosition();
            rgn.setRgnHeader(RegionHeaderReader.readRegionHeader(binaryReader));
            // The rectangle count comes from the header just read, so the header must be parsed
            // first.
            rgn.setRects(RectangleReader.readRectangles(rgn.getRgnHeader().getCountRects(), binaryReader));
            long offset2 = binaryReader.getBaseStream().getPosition();
            // Any difference throws, whether more or fewer bytes were read than declared.
            if ((int) (offset2 - offset1) != rgnDataSize) {
                throw new ImageLibException("Read more than data.");
            }
        } else {
            // Built directly so callers get a header with zero rectangles and an empty array
            // rather than null.
            rgn.setRgnHeader(new RegionDataHeader());
            rgn.getRgnHeader().setCountRects(0);
            rgn.setRects(new Rectangle2[0]);
        }
        return rgn;
    }
}
