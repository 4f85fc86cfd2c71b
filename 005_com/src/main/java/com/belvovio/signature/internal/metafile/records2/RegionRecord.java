/*
 * Holds a region as a bounding rectangle plus a list of rectangles, filled from either the 16-bit
 * or the 32-bit record layout. Each read clears the list first, so reading again replaces the
 * earlier content instead of adding to it. The getters return the live bounds object and the live
 * list, so callers' changes show up in this record.
 */
package com.belvovio.signature.internal.metafile.records2;

import com.belvovio.signature.internal.core.api.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;

public class RegionRecord implements GdiObject {
    private int id;

    private FloatRectangle bounds = FloatRectangle.EMPTY.copy();
    private final GenericList<FloatRectangle> rectangles = new GenericList<FloatRectangle>();

    /**
     * Skips the header words and reads the scan count and the bounds, whose four values are stored
     * in reverse order. Each scan then gives a value count, a top and a bottom, followed by
     * left/right pairs.
     */
    public final void readFromStream(StreamRecordReader r) {
        r.readInt16();
        r.readInt16();
        r.readInt32();
        r.readInt16();
        short scanCount = r.readInt16();
        r.readInt16();
        r.readReversedRectangle().copyTo(bounds);
        rectangles.clear();
        for (int i = 0; i < scanCount; i++) {
            int littleScanCount = r.readUInt16() & 0xFFFF;
            int top = r.readUInt16() & 0xFFFF;
            int bottom = r.readUInt16() & 0xFFFF;
            // The count covers both edges of each span, so a count of 4 gives 2 rectangles. Every
            // rectangle in a scan shares its top and bottom.
            for (int j = 0; j < littleScanCount / 2; j++) {
                int left = r.readUInt16() & 0xFFFF;
                int right = r.readUInt16() & 0xFFFF;
                rectangles.addItem(new FloatRectangle(left, top, right - left, bottom - top));
            }

            // Each scan ends with a trailing word that is read only to move past it.
            r.readUInt16();
        }
    }

    /**
     * The 32-bit layout stores the rectangle count in the third int and each rectangle as LTRB.
     * Each one is copied before it is stored.
     */
    public final void readFromReader(RecordReader r) {
        r.readInt32();
        r.readInt32();
        int scanCount = r.readInt32();
        r.readInt32();
        r.readRectangle().copyTo(bounds);
        rectangles.clear();
        for (int i = 0; i < scanCount; i++) {
            rectangles.addItem(r.readRectangle().copy());
        }
    }

    @Override
    public final int getType() {
        return 4;
    }

    @Override
    public final int getId() {
        return id;
    }

    @Override
    public final void setId(int value) {
        id = value;
    }

    public final FloatRectangle getBounds() {
        return bounds;
    }

    public final GenericList<FloatRectangle> getRectangles() {
        return rectangles;
    }
}
