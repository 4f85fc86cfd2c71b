package com.belvovio.signature.internal.c.a.i.internal.regions;

import com.belvovio.signature.internal.drawing.graphics.imaging.internal.geometry.ImageRect;
import com.belvovio.signature.internal.drawing.graphics.imaging.internal.helpers.TypeHelper;
import com.belvovio.signature.internal.drawing.graphics.imaging.system.collections.Generic.ObjectList;

/**
 * Holds a region as its bounding rectangle plus a list of rectangles, filled by one of two
 * decoders. Each decoder replaces the list and the bounds.
 */
class RegionSet implements IRegionRecord {
    /**
     * This is a clone of EMPTY, so copyTo writes into this record's own rectangle.
     */
    private ImageRect bounds = ImageRect.EMPTY.deepClone();
    private final ObjectList<ImageRect> rects = new ObjectList<ImageRect>();

    /**
     * The loops in readRegions declare a local index that shadows this field, so reading never
     * changes it.
     */
    private int index;

    void readRegions(BinaryRegionReader reader) {
        reader.readInt16();
        reader.readInt16();
        reader.readInt32();
        reader.readInt16();
        // Only this header value is used, as the number of scans; the other header fields are read
        // just to advance the stream.
        short scanCount = reader.readInt16();
        reader.readInt16();
        reader.readRectangleReversed().copyTo(bounds);

        rects.clear();

        for (int index = 0; index < scanCount; index++) {
            int size = TypeHelper.castToInt32(Integer.valueOf(reader.readUInt32()), 8);
            int top = TypeHelper.castToInt32(Integer.valueOf(reader.readUInt32()), 8);
            int bottom = TypeHelper.castToInt32(Integer.valueOf(reader.readUInt32()), 8);
            // Each left/right pair becomes one rectangle sharing the scan's top and bottom. For
            // example, top 10, bottom 20, left 5 and right 15 give a rectangle at (5, 10) that is
            // 10 wide and 10 high.
            for (int index2 = 0; index2 < size; index2++) {
                int left = TypeHelper.castToInt32(Integer.valueOf(reader.readUInt32()), 8);
                int right = TypeHelper.castToInt32(Integer.valueOf(reader.readUInt32()), 8);
                rects.addItem(new ImageRect(left, top, right - left, bottom - top));
            }

            reader.readUInt32(); // trailing value of each scan is skipped
        }
    }

    void readRegionsFromAlt(AltRegionReader reader) {
        reader.readInt32();
        reader.readInt32();
        // Only the third value is used, as the rectangle count.
        int objectCount = reader.readInt32();
        reader.readInt32();
        reader.readRectangle().copyTo(bounds);

        rects.clear();

        for (int index = 0; index < objectCount; ++index)
            rects.addItem(reader.readRectangle().deepClone());
    }

    @Override
    public int getType() {
        // This is a fixed type code that is the same for every instance.
        return 4;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public void setIndex(int value) {
        this.index = value;
    }

    ImageRect getBounds() {
        return bounds;
    }

    ObjectList<ImageRect> getRects() {
        // This is the live list, not a copy, so a later read clears it for every holder.
        return rects;
    }
}
