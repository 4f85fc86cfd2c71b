/*
 * Reads the little-endian 32-bit structures of metafile records on top of BinaryReader. Array
 * readers take a count from the stream, or from the caller, and read that many elements in order.
 * Counts come from file data, so allocation starts at no more than 4096 elements and doubles only
 * as elements are actually read. Points, sizes and rectangles are built from 32-bit integers, and
 * colors from three bytes plus one skipped byte.
 */
package com.belvovio.signature.internal.metafile.records2;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.core.api.shared.imaging.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.matrix.Color2;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;
import com.belvovio.signature.internal.core.api.shared.ms.System.ArrayHelper;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

import java.util.Arrays;

public class RecordReader extends BinaryReader {
    private static final int INITIAL_CAPACITY = 4096;

    public RecordReader(RandomAccessStream stream) {
        super(stream);
    }

    /**
     * Caps the first allocation at 4096 elements, so a huge count in the file does not reserve
     * memory up front. A negative count is passed through, and the allocation then throws.
     */
    private static int initialCapacity(int count) {
        return count > INITIAL_CAPACITY ? INITIAL_CAPACITY : count;
    }

    /**
     * Doubles the length in long arithmetic to avoid int overflow, and never goes past count.
     * Example for count 10000: 4096, then 8192, then 10000.
     */
    private static int grow(int length, int count) {
        return (int) Math.min((long) count, Math.max(1L, length * 2L));
    }

    /**
     * Reads a 32-bit element count, then that many 32-bit ints.
     */
    public final int[] readIntArrayCounted() {
        return readInts(super.readInt32());
    }

    /**
     * The array is grown only when the index reaches its length, so the result always has exactly
     * count elements once the loop ends.
     */
    public final int[] readInts(int count) {
        int[] ints = new int[initialCapacity(count)];
        for (int i = 0; i < count; i++) {
            if (i == ints.length) {
                ints = Arrays.copyOf(ints, grow(ints.length, count));
            }
            ints[i] = super.readInt32();
        }

        return ints;
    }

    /**
     * Reads signed 16-bit values and widens each one to int, so 0xFFFF becomes -1.
     */
    public final int[] readShortInts(int count) {
        int[] ints = new int[initialCapacity(count)];
        for (int i = 0; i < count; i++) {
            if (i == ints.length) {
                ints = Arrays.copyOf(ints, grow(ints.length, count));
            }
            ints[i] = super.readInt16();
        }

        return ints;
    }

    /**
     * Always consumes length * 2 bytes, so the stream position does not depend on where the text
     * ends. Example: length 32 reads 64 bytes and decodes as UTF-16LE up to the first 0x0000 pair.
     */
    public final String readUnicodeString(int length) {
        byte[] data = super.readByteArray(length * 2);
        int index = 0;
        // stop at the first two-byte zero terminator
        while (index < length * 2 && ((data[index] & 0xff) != 0 || (data[index + 1] & 0xff) != 0)) {
            index += 2;
        }
        return Encoding.getLittleEndianUnicode().getString(data, 0, index);
    }

    public final PointF readPoint() {
        int x = super.readInt32();
        int y = super.readInt32();
        return new PointF(x, y);
    }

    public final SizeF readSize() {
        int width = super.readInt32();
        int height = super.readInt32();
        return new SizeF(width, height);
    }

    public final FloatRectangle readRectangle() {
        // Java evaluates arguments left to right, so the four ints are read as left, top, right,
        // bottom.
        return FloatRectangle.fromLTRB(readInt32(), readInt32(), readInt32(), readInt32());
    }

    /**
     * Reads red, green and blue, then discards the fourth byte, so the result carries no alpha
     * from the file.
     */
    public final Color2 readColor() {
        int red = super.readByte() & 0xFF;
        int green = super.readByte() & 0xFF;
        int blue = super.readByte() & 0xFF;
        super.readByte();
        return new Color2(red, green, blue);
    }

    public final PointF[] readPoints() {
        return readPoints(super.readInt32());
    }

    public final PointF[] readPoints(int count) {
        PointF[] points = (PointF[]) ArrayHelper.unbox(ArrayHelper.createInstance(TypeHelper.typeOf(PointF.class), initialCapacity(count)));
        for (int i = 0; i < count; i++) {
            if (i == points.length) {
                points = Arrays.copyOf(points, grow(points.length, count));
            }
            int x = super.readInt32();
            int y = super.readInt32();
            points[i] = new PointF(x, y);
        }

        return points;
    }

    public final PointF[] readShortPoints() {
        return readShortPoints(super.readInt32());
    }

    public final PointF[] readShortPoints(int count) {
        PointF[] points = (PointF[]) ArrayHelper.unbox(ArrayHelper.createInstance(TypeHelper.typeOf(PointF.class), initialCapacity(count)));
        for (int i = 0; i < count; i++) {
            if (i == points.length) {
                points = Arrays.copyOf(points, grow(points.length, count));
            }
            short x = super.readInt16();
            short y = super.readInt16();
            points[i] = new PointF(x, y);
        }

        return points;
    }

    /**
     * Reads a polygon count, skips a 32-bit total, reads every per-polygon point count, and then
     * reads the points of each polygon in turn. All counts must come first, because the point data
     * follows them in the stream.
     */
    public final PointF[][] readPointArrays() {
        int polyCount = super.readInt32();
        super.readInt32();
        int[] pointCounts = readInts(polyCount);
        PointF[][] polyPoints = new PointF[pointCounts.length][];
        for (int i = 0; i < polyCount; i++) {
            polyPoints[i] = readPoints(pointCounts[i]);
        }
        return polyPoints;
    }

    public final PointF[][] readShortPointArrays() {
        int polyCount = super.readInt32();
        super.readInt32();
        int[] pointCounts = readInts(polyCount);
        PointF[][] polyPoints = new PointF[pointCounts.length][];
        for (int i = 0; i < polyCount; i++) {
            polyPoints[i] = readShortPoints(pointCounts[i]);
        }
        return polyPoints;
    }

    /**
     * Reads six floats in the order m00, m10, m01, m11, m02, m12 and passes them to the Matrix
     * constructor in that same order.
     */
    public final Matrix readTransform() {
        float m00 = readSingle();
        float m10 = readSingle();
        float m01 = readSingle();
        float m11 = readSingle();
        float m02 = readSingle();
        float m12 = readSingle();

        return new Matrix(m00, m10, m01, m11, m02, m12);
    }

    /**
     * Returns each byte as an unsigned value from 0 to 255 stored in an int.
     */
    public final int[] readBytes(int count) {
        int[] values = new int[initialCapacity(count)];
        for (int i = 0; i < count; i++) {
            if (i == values.length) {
                values = Arrays.copyOf(values, grow(values.length, count));
            }
            values[i] = (super.readByte() & 0xFF);
        }

        return values;
    }
}
