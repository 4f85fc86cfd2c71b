/*
 * Reads the 16-bit structures of metafile records. Coordinates and counts are 16-bit, and several
 * structures are stored with their fields in reverse order, so the readers swap them back. Strings
 * are fixed-width byte fields decoded with a caller-supplied Encoding. Colors match the 32-bit
 * reader: three bytes plus one ignored byte.
 */
package com.belvovio.signature.internal.metafile.records2;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.core.api.shared.imaging.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.matrix.Color2;
import com.belvovio.signature.internal.core.api.shared.ms.System.ArrayHelper;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class StreamRecordReader extends BinaryReader {
    public StreamRecordReader(RandomAccessStream stream) {
        super(stream);
    }

    /**
     * Each value is a signed 16-bit integer widened to int, despite the method name.
     */
    public final int[] readIntArray(int count) {
        int[] ints = new int[count];
        for (int i = 0; i < count; i++) {
            ints[i] = super.readInt16();
        }

        return ints;
    }

    /**
     * Always consumes length bytes, and decodes only those before the first zero byte.
     */
    public final String readString(int length, Encoding encoding) {
        byte[] data = super.readByteArray(length);
        int index = 0;
        while (index < length && (data[index] & 0xff) != 0) {
            index++;
        }
        return encoding.getString(data, 0, index);
    }

    /**
     * The stream stores y before x.
     */
    public final PointF readPoint() {
        int y = super.readInt16();
        int x = super.readInt16();
        return new PointF(x, y);
    }

    /**
     * The stream stores the height before the width.
     */
    public final SizeF readSize() {
        int height = super.readInt16();
        int weight = super.readInt16();
        return new SizeF(weight, height);
    }

    public final FloatRectangle readRectangle() {
        int[] values = readIntArray(4);
        return FloatRectangle.fromLTRB(values[0], values[1], values[2], values[3]);
    }

    /**
     * The four values are stored in reverse order, so the last one read is left and the first is
     * bottom.
     */
    public final FloatRectangle readReversedRectangle() {
        int[] values = readIntArray(4);
        return FloatRectangle.fromLTRB(values[3], values[2], values[1], values[0]);
    }


    /**
     * Uses the same reversed order, but hands the values to the constructor instead of fromLTRB.
     */
    public final FloatRectangle readRectangleObject() {
        int[] values = readIntArray(4);
        return new FloatRectangle(values[3], values[2], values[1], values[0]);
    }

    public final Color2 readColor() {
        int red = super.readByte() & 0xFF;
        int green = super.readByte() & 0xFF;
        int blue = super.readByte() & 0xFF;
        super.readByte();
        return new Color2(red, green, blue);
    }

    public final PointF[] readShortPoints() {
        // The count is an unsigned 16-bit value, so 0xFFFF means 65535 points.
        return readShortPoints(super.readUInt16() & 0xFFFF);
    }

    public final PointF[] readShortPoints(int count) {
        PointF[] points = (PointF[]) ArrayHelper.unbox(ArrayHelper.createInstance(TypeHelper.typeOf(PointF.class), count));
        for (int i = 0; i < count; i++) {
            short x = super.readInt16();
            short y = super.readInt16();
            points[i] = new PointF(x, y);
        }

        return points;
    }

    /**
     * Reads an unsigned polygon count, then all the per-polygon point counts, then the points of
     * each polygon in order.
     */
    public final PointF[][] readShortPointArrays() {
        int polyCount = super.readUInt16();
        PointF[][] polyPoints = new PointF[polyCount & 0xFFFF][];
        int[] pointCounts = readIntArray(polyCount & 0xFFFF);
        for (int i = 0; i < (polyCount & 0xFFFF); i++) {
            polyPoints[i] = readShortPoints(pointCounts[i]);
        }
        return polyPoints;
    }
}
