package com.belvovio.signature.internal.c.a.s.i.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfPointRecordReader;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfRectRecordReader;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfSetPolyFillModeReader;
import com.belvovio.signature.internal.imaging.structures.ColorAttribute;
import com.belvovio.signature.internal.imaging.structures.PointF;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;

import java.util.Arrays;

/**
 * Helper readers for a complext structures.
 */
public class BlockReaders {

    /**
     * Same growth scheme as PrimitiveArrays: start with at most 1024 slots and double up to the
     * total, so a large declared count costs memory only as items are read.
     */
    private static final int INITIAL_CAPACITY = 1024;

    private static int initialCapacity(int count) {
        return Math.min(count, INITIAL_CAPACITY);
    }

    private static int grownCapacity(int length, int count) {
        return (int) Math.min((long) count, (long) length << 1);
    }

    /**
     * Read blocks of {@code ColorAttribute} array.
     * 
     * @param count
     *            The count.
     * @param reader
     *            The reader.
     * @return an {@code ColorAttribute} array.
     */
    public static ColorAttribute[] readBlocks(long count, BinaryReader reader) {
        // Only the low 32 bits of count are used; totals of 2^31 or more turn negative and the
        // allocation throws.
        int total = (int) (count & 0xFFFFFFFFL);
        ColorAttribute[] values = new ColorAttribute[initialCapacity(total)];
        // One reader instance serves every item of this call.
        WmfSetPolyFillModeReader blockReader = new WmfSetPolyFillModeReader();

        for (int i = 0; i < total; i++) {
            // The last growth clamps to total, so the result holds exactly total items.
            if (i == values.length) {
                values = Arrays.copyOf(values, grownCapacity(i, total));
            }
            values[i] = (ColorAttribute) blockReader.read(reader);
        }

        return values;
    }

    /**
     * Read {@code PointF} array.
     * 
     * @param length
     *            The length.
     * @param reader
     *            The reader.
     * @return a {@code PointF} array.
     */
    public static PointF[] readItems(long length, BinaryReader reader) {
        int total = (int) (length & 0xFFFFFFFFL);
        PointF[] values = new PointF[initialCapacity(total)];
        WmfPointRecordReader itemReader = new WmfPointRecordReader();
        for (int i = 0; i < total; i++) {
            if (i == values.length) {
                values = Arrays.copyOf(values, grownCapacity(i, total));
            }
            values[i] = (PointF) itemReader.read(reader);
        }

        return values;
    }

    /**
     * Read {@code Rectangle2} array.
     * 
     * @param length
     *            The length.
     * @param reader
     *            The reader.
     * @return a {@code Rectangle2} array.
     */
    public static Rectangle2[] readRecords(long length, BinaryReader reader) {
        int total = (int) (length & 0xFFFFFFFFL);
        Rectangle2[] values = new Rectangle2[initialCapacity(total)];
        WmfRectRecordReader itemReader = new WmfRectRecordReader();
        for (int i = 0; i < total; i++) {
            if (i == values.length) {
                values = Arrays.copyOf(values, grownCapacity(i, total));
            }
            values[i] = (Rectangle2) itemReader.read(reader);
        }

        return values;
    }

    /**
     * Read {@code Rectangle2} array.
     * 
     * @param length
     *            The length.
     * @param reader
     *            The reader.
     * @return a {@code Rectangle2} array.
     */
    public static Rectangle2[] readRecordsInt(int length, BinaryReader reader) {
        // The mask and the later int cast cancel out, so a negative length stays negative and the
        // allocation in readRecords throws.
        return readRecords(length & 0xFFFFFFFFL, reader);
    }
}
