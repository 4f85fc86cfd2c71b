/*
 * Reads typed values from a little binary stream for the region and record code: counted int,
 * short and byte arrays, zero-terminated UTF-16LE strings, 32-bit and 16-bit point lists, nested
 * polygon lists, sizes, rectangles, RGB colours and six-float matrices. Every read that takes a
 * count first passes it through checkCount, which compares the bytes the count implies with the
 * bytes left in the stream and throws before any array is allocated. The variants with no count
 * argument read a 32-bit count from the stream and then delegate to the counted form. All reads
 * advance the shared stream, so callers must invoke them in the exact field order of the data.
 */
package com.belvovio.signature.internal.core.media.imaging.internal.regions;

import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.core.media.imaging.internal.streams.BinaryReader;
import com.belvovio.signature.internal.system.io.ByteStream;

class Assignment extends BinaryReader {

    /**
     * Same stream passed to the superclass, held here only so checkCount can read its length and
     * current position.
     */
    private final ByteStream source;

    Assignment(ByteStream stream) {
        super(stream);
        this.source = stream;
    }

    /**
     * Returns count unchanged when count elements of elementSize bytes fit in what is left of the
     * stream. A zero count passes and yields empty results; a negative count or one needing more
     * bytes than remain throws.
     */
    private int checkCount(int count, int elementSize) {
        long remaining = source.getLength() - source.getPosition();
        // The long product avoids int overflow: count 0x40000000 with size 4 would wrap to 0 as an
        // int and pass, but as a long it is 4294967296 and is rejected unless that many bytes
        // remain.
        if (count < 0 || (long) count * elementSize > remaining) {
            throw new com.belvovio.signature.internal.core.media.imaging.internal.Exceptions.ArgumentException3("Invalid element count.");
        }
        return count;
    }

    /**
     * Reads a 32-bit element count, then that many 32-bit values.
     */
    int[] readInt32Array() {
        return readInt32Array(super.readInt32());
    }

    int[] readInt32Array(int count) {
        int[] indices = new int[checkCount(count, 4)];

        for (int i = 0; i < count; i++) {
            indices[i] = super.readInt32();
        }

        return indices;
    }

    /**
     * Each 16-bit value is widened to int with its sign kept, so 0xFFFF becomes -1.
     */
    int[] readInt16Array(int count) {
        int[] indices = new int[checkCount(count, 2)];

        for (int i = 0; i < count; i++) {
            indices[i] = super.readInt16();
        }

        return indices;
    }

    /**
     * size counts 16-bit code units. All size * 2 bytes are consumed even when the terminator
     * comes early, so the stream always ends up just past the whole field.
     */
    String readString(int size) {
        int length = checkCount(size, 2) * 2;
        byte[] bytes = super.readBytes(length);

        // Stop at the first two-byte zero terminator.
        int k = 0;
        // length is even, so bytes[k + 1] is always in range. For bytes 41 00 00 00 with size 2, k
        // stops at 2 and the result is "A".
        while (k < length && (com.belvovio.signature.internal.core.media.imaging.internal.util.TypeHelper.castToInt(bytes[k], 6) != 0 || com.belvovio.signature.internal.core.media.imaging.internal.util.TypeHelper.castToInt(bytes[k + 1], 6) != 0)) {
            k += 2;
        }

        // Only the bytes before the terminator are decoded; with no terminator the whole field is
        // used.
        return new String(bytes, 0, k, java.nio.charset.StandardCharsets.UTF_16LE);
    }

    /**
     * Consumes 8 bytes, x then y; readSize uses the same layout but builds a RenderContext.
     */
    com.belvovio.signature.internal.core.media.imaging.internal.geometry.BezierPoint readPointInt32() {
        int x = super.readInt32();
        int y = super.readInt32();

        return new com.belvovio.signature.internal.core.media.imaging.internal.geometry.BezierPoint(x, y);
    }

    com.belvovio.signature.internal.core.media.imaging.internal.geometry.RenderContext readSize() {
        int x = super.readInt32();
        int y = super.readInt32();

        return new com.belvovio.signature.internal.core.media.imaging.internal.geometry.RenderContext(x, y);
    }

    com.belvovio.signature.internal.core.media.imaging.internal.geometry.ImageRect readRectangle() {
        // Java evaluates arguments left to right, so the four 32-bit values are passed to
        // fromCoordinates in stream order.
        return com.belvovio.signature.internal.core.media.imaging.internal.geometry.ImageRect.fromCoordinates(readInt32(), readInt32(), readInt32(), readInt32());
    }

    /**
     * Consumes 4 bytes: red, green and blue in that order, then a fourth byte that is read and
     * discarded so the next read starts after the colour.
     */
    com.belvovio.signature.internal.core.media.imaging.internal.drawing.Color readColorRef() {
        int r = com.belvovio.signature.internal.core.media.imaging.internal.util.TypeHelper.castToInt(super.readByte(), 6);
        int g = com.belvovio.signature.internal.core.media.imaging.internal.util.TypeHelper.castToInt(super.readByte(), 6);
        int b = com.belvovio.signature.internal.core.media.imaging.internal.util.TypeHelper.castToInt(super.readByte(), 6);
        super.readByte();
        return new com.belvovio.signature.internal.core.media.imaging.internal.drawing.Color(r, g, b);
    }

    com.belvovio.signature.internal.core.media.imaging.internal.geometry.BezierPoint[] readPointList() {
        return readPoints(super.readInt32());
    }

    /**
     * Each point takes 8 bytes (two 32-bit values), so the count is checked against 8 bytes per
     * element before the array is built.
     */
    com.belvovio.signature.internal.core.media.imaging.internal.geometry.BezierPoint[] readPoints(int count) {
        checkCount(count, 8);
        com.belvovio.signature.internal.core.media.imaging.internal.geometry.BezierPoint[] points = (com.belvovio.signature.internal.core.media.imaging.internal.geometry.BezierPoint[]) (com.belvovio.signature.internal.core.media.imaging.internal.geometry.BezierPoint[]) ArrayFactory.toJavaArray(ArrayFactory.createInstance(com.belvovio.signature.internal.core.media.imaging.internal.util.TypeHelper.typeOf(com.belvovio.signature.internal.core.media.imaging.internal.geometry.BezierPoint.class), count));
        for (int i = 0; i < count; i++) {
            int x = super.readInt32();
            int y = super.readInt32();
            points[i] = new com.belvovio.signature.internal.core.media.imaging.internal.geometry.BezierPoint(x, y);
        }

        return points;
    }

    com.belvovio.signature.internal.core.media.imaging.internal.geometry.BezierPoint[] readShortPointList() {
        return readShortPoints(super.readInt32());
    }

    /**
     * Same as readPoints but with 16-bit coordinates, so 4 bytes per point; the shorts are
     * sign-extended into the point.
     */
    com.belvovio.signature.internal.core.media.imaging.internal.geometry.BezierPoint[] readShortPoints(int count) {
        checkCount(count, 4);
        com.belvovio.signature.internal.core.media.imaging.internal.geometry.BezierPoint[] points = (com.belvovio.signature.internal.core.media.imaging.internal.geometry.BezierPoint[]) (com.belvovio.signature.internal.core.media.imaging.internal.geometry.BezierPoint[]) ArrayFactory.toJavaArray(ArrayFactory.createInstance(com.belvovio.signature.internal.core.media.imaging.internal.util.TypeHelper.typeOf(com.belvovio.signature.internal.core.media.imaging.internal.geometry.BezierPoint.class), count));

        for (int i = 0; i < count; i++) {
            short x = super.readInt16();
            short y = super.readInt16();
            points[i] = new com.belvovio.signature.internal.core.media.imaging.internal.geometry.BezierPoint(x, y);
        }

        return points;
    }

    /**
     * Layout: polygon count, one 32-bit value that is skipped, one 32-bit point count per polygon,
     * then each polygon's 32-bit points in turn.
     */
    com.belvovio.signature.internal.core.media.imaging.internal.geometry.BezierPoint[][] readPolygons() {
        int polygonCount = super.readInt32();
        super.readInt32();
        // Checked at 4 bytes per polygon, the size of its point count; each polygon's points are
        // checked again inside readPoints.
        checkCount(polygonCount, 4);

        com.belvovio.signature.internal.core.media.imaging.internal.geometry.BezierPoint[][] polygons
                = new com.belvovio.signature.internal.core.media.imaging.internal.geometry.BezierPoint[polygonCount][];
        // All counts come before any point data, so they must be read in full before the loop
        // starts reading points.
        int[] pointCounts = readInt32Array(polygonCount);

        for (int i = 0; i < polygonCount; i++) {
            polygons[i] = readPoints(pointCounts[i]);
        }

        return polygons;
    }

    /**
     * Same layout as readPolygons, except the point data uses 16-bit coordinates through
     * readShortPoints.
     */
    com.belvovio.signature.internal.core.media.imaging.internal.geometry.BezierPoint[][] readJaggedPoints() {
        int polygonCount = super.readInt32();
        super.readInt32();
        checkCount(polygonCount, 4);

        com.belvovio.signature.internal.core.media.imaging.internal.geometry.BezierPoint[][] polygons
                = new com.belvovio.signature.internal.core.media.imaging.internal.geometry.BezierPoint[polygonCount][];
        int[] pointCounts = readInt32Array(polygonCount);

        for (int i = 0; i < polygonCount; i++) {
            polygons[i] = readShortPoints(pointCounts[i]);
        }

        return polygons;
    }

    /**
     * Six 32-bit floats in the order m11, m12, m21, m22, dx, dy, passed to the constructor in that
     * same order.
     */
    com.belvovio.signature.internal.core.media.imaging.internal.drawing.TransformMatrix readMatrix() {
        float m11 = readSingle();
        float m12 = readSingle();
        float m21 = readSingle();
        float m22 = readSingle();
        float dx = readSingle();
        float dy = readSingle();
        return new com.belvovio.signature.internal.core.media.imaging.internal.drawing.TransformMatrix(m11, m12, m21, m22, dx, dy);
    }

    /**
     * One byte per element, each converted to int through TypeHelper.castToInt.
     */
    int[] readByteValues(int count) {
        int[] indices = new int[checkCount(count, 1)];

        for (int i = 0; i < count; i++) {
            indices[i] = com.belvovio.signature.internal.core.media.imaging.internal.util.TypeHelper.castToInt(super.readByte(), 6);
        }

        return indices;
    }
}
