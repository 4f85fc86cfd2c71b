/*
 * Decodes region and geometry values from a binary stream by building on the inherited integer and
 * byte reads. Every helper consumes its bytes in a fixed order, so callers must invoke them in the
 * same sequence as the stored layout. The simple helpers return 16-bit values, colours, rectangles
 * and strings. The array helpers first read a count and then that many elements, so one wrong
 * count shifts every later read.
 */
package com.belvovio.signature.internal.c.a.i.internal.regions;

import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.drawing.graphics.imaging.internal.streams.BinaryReader;
import com.belvovio.signature.internal.drawing.graphics.imaging.internal.text.AsciiEncoding;
import com.belvovio.signature.internal.drawing.graphics.imaging.internal.helpers.TypeHelper;
import com.belvovio.signature.internal.drawing.graphics.imaging.internal.geometry.BezierPoint;
import com.belvovio.signature.internal.drawing.graphics.imaging.internal.geometry.RenderContext;
import com.belvovio.signature.internal.drawing.graphics.imaging.internal.geometry.ImageRect;
import com.belvovio.signature.internal.drawing.graphics.imaging.internal.colors.Color;
import com.belvovio.signature.internal.system.io.ByteStream;

class BinaryRegionReader extends BinaryReader {
    BinaryRegionReader(ByteStream stream) {
        super(stream);
    }

    /**
     * Each 16-bit value is widened into an int, so a negative short keeps its sign.
     */
    int[] readShorts(int count) {
        int[] values = new int[count];
        for (int index = 0; index < count; index++)
            values[index] = super.readInt16();
        return values;
    }

    // Reads a fixed-size block and decodes it up to the first zero byte
    String readString(int block, AsciiEncoding encoding) {
        byte[] data = super.readBytes(block);
        int index = 0;
        while (index < block) {
            if (TypeHelper.castToInt32(Byte.valueOf(data[index]), 6) == 0)
                break;
            index++;
        }

        return encoding.getString(data, 0, index);
    }

    BezierPoint readPoint() {
        // This stores y before x, the opposite of the order that readPoints uses.
        short y = super.readInt16();
        short x = super.readInt16();
        return new BezierPoint(x, y);
    }

    RenderContext readSize() {
        // Height comes before width in the stream.
        short height = super.readInt16();
        short width = super.readInt16();
        return new RenderContext(width, height);
    }

    ImageRect readRectangle() {
        int[] values = readShorts(4);
        return ImageRect.fromLtrb(values[0], values[1], values[2], values[3]);
    }

    ImageRect readRectangleReversed() {
        // The four values are passed to fromLtrb in reverse order, so the last value read becomes
        // the left edge.
        int[] values = readShorts(4);
        return ImageRect.fromLtrb(values[3], values[2], values[1], values[0]);
    }

    ImageRect readRectangleDirect() {
        int[] values = readShorts(4);
        // Unlike fromLtrb, the constructor takes left, top, width and height, so values[1] and
        // values[0] are used as sizes, not edges.
        return new ImageRect(values[3], values[2], values[1], values[0]);
    }

    Color readColor() {
        int red = TypeHelper.castToInt32(Byte.valueOf(super.readByte()), 6);
        int green = TypeHelper.castToInt32(Byte.valueOf(super.readByte()), 6);
        int blue = TypeHelper.castToInt32(Byte.valueOf(super.readByte()), 6);
        // The stream advances four bytes per colour, but only red, green and blue are kept.
        super.readByte(); // fourth byte is skipped
        return new Color(red, green, blue);
    }

    BezierPoint[] readPointArray() {
        int count = TypeHelper.castToInt32(Integer.valueOf(super.readUInt32()), 8);
        return readPoints(count);
    }

    BezierPoint[] readPoints(int count) {
        BezierPoint[] points = (BezierPoint[])
                ArrayFactory.toJavaArray(
                        ArrayFactory.createInstance(
                                TypeHelper.typeOf(BezierPoint.class),
                                count));
        for (int index = 0; index < count; index++) {
            short x = super.readInt16();
            short y = super.readInt16();
            points[index] = new BezierPoint(x, y);
        }
        return points;
    }

    /**
     * A count comes first, then that many 16-bit segment lengths, then the points of each segment.
     * For example, a count of 2 with lengths [3, 1] yields arrays of 3 points and 1 point.
     */
    BezierPoint[][] readJaggedPoints() {
        int max = super.readUInt32();
        BezierPoint[][] result =
                new BezierPoint[TypeHelper.castToUInt32(Integer.valueOf(max), 8)][];
        int[] segments = readShorts(TypeHelper.castToInt32(Integer.valueOf(max), 8));
        for (int index = 0; index < TypeHelper.castToUInt32(Integer.valueOf(max), 8); index++)
            result[index] = readPoints(segments[index]);
        return result;
    }
}
