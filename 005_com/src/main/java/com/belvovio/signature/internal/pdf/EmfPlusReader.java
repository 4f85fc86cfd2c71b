/*
 * Decodes EMF+ point data into EmfPathData figures. readPaths reads a path header, its points
 * through readValues and one type byte per point, then walks the types to build lines, cubic
 * curves and figure breaks; readPoints wraps a plain point list in a single figure. Point arrays
 * start small and double as they fill, and compressed coordinates are decoded by
 * readCompressedInt.
 */
package com.belvovio.signature.internal.pdf;

import java.util.Arrays;

final class EmfPlusReader {
    /**
     * Arrays start at min(count, 1024), so a large declared count does not allocate its full size
     * before any value is read.
     */
    private static final int INITIAL_VALUE_CAPACITY = 1024;

    private EmfPlusInput input;
    private EmfPlusDocument document;

    public EmfPlusReader(EmfPlusDocument doc) {
        this(doc.getInput(), doc);
    }

    public EmfPlusReader(EmfPlusInput reader, EmfPlusDocument document) {
        this.input = reader;
        this.document = document;
    }

    public final EmfPathData readPaths() throws Exception {
        /*PathId*/
        input.readInt32();
        /*Number of points in the path*/
        int pointCount;
        // Fewer than two points, including a negative count, yields an empty path before
        // properties or points are read.
        if ((pointCount = input.readInt32()) <= 1) {
            return new EmfPathData();
        }

        /*Path properties*/
        EmfPlusPropertyList pathProperties = new EmfPlusPropertyList();
        pathProperties.read(input);
        // The remaining point and type data of this path is left unread in the stream.
        if (pathProperties.isRleCompressed()) {
            document.addWarning("RLE compression is not supported.");
            return new EmfPathData();
        }

        /*Path shape format*/
        input.readInt16();

        /*Path points*/
        long[] pathPoints = readValues(pointCount, pathProperties.isCompressed(), pathProperties.isRelative());
        /*Types of points*/
        byte[] pathTypes = new byte[pointCount]; //shape Type
        for (int e = 0; e < pathTypes.length; e++) {
            pathTypes[e] = input.readByte();
        }

        /*Align 4 bytes*/
        if (input.getStream().getPosition() % 4 != 0) {
            input.getStream().seek(
                    input.getStream().getPosition() +
                            (4 - (input.getStream().getPosition() % 4))
            );
        }


        long[] points = pathPoints;
        byte[] types = pathTypes;

        long prevPoint = pathPoints[0];

        long curveStartPoint = points[0];
        int curveCount = 0;

        EmfPathData path = new EmfPathData();
        EmfPlusFigure figure = new EmfPlusFigure();
        path.addFigure(figure);

        for (int i = 1; i < points.length; i++) {

            byte mediaType = types[i];

            // The low nibble of a type byte is the point kind; the flags are taken from the high
            // nibble of the previous point's byte.
            mediaType = (byte) (mediaType & 0xF);

            byte mediaFlag = types[i - 1];
            mediaFlag = (byte) (mediaFlag & 0xF0);

            switch (mediaType & 0xFF) {

                // The point at i becomes only the starting prevPoint of the new figure; it is not
                // added to any line.
                case 0: { // start of a new figure
                    // Bit 0x80 on the preceding point marks the figure that just ended as closed.
                    boolean closed = ((int) mediaFlag & 0xFF & 0x80) != 0;
                    if (closed) {
                        figure.setClosed(true);
                    }

                    figure = new EmfPlusFigure();
                    path.addFigure(figure);
                    break;
                }

                case 1: { // line
                    long startPoint = prevPoint;
                    long endPoint = points[i];

                    figure.addLine(startPoint, endPoint);
                    break;
                }

                // Three consecutive type 3 points form one curve starting at the point before the
                // first of them. For types 0,3,3,3 at i=1 the start is points[0], and at i=3 the
                // curve is points[0], points[1], points[2], points[3].
                case 3: { // bezier
                    if (curveCount == 0) {
                        curveStartPoint = prevPoint;
                    }
                    curveCount++;

                    if (curveCount == 3) {
                        figure.addCurve(new EmfPlusCurve(
                                curveStartPoint,
                                points[i - 2],
                                points[i - 1],
                                points[i]));

                        curveCount = 0;
                    }
                    break;
                }

                default:
                    // Any other kind, such as 2, rejects the whole path.
                    throw new IllegalArgumentException();
            }

            prevPoint = points[i];
        }

        // The last figure has no following type 0 point, so its closed bit is checked on the final
        // type byte.
        final byte mediaFlag = (byte) (types[types.length - 1] & 0xF0);
        if ((mediaFlag & 0xFF & 0x80) != 0) {
            figure.setClosed(true);
        }

        return path;
    }

    public final EmfPathData readPoints() throws Exception {
        /*Number of points in the path*/
        int pointCount = input.readInt32();

        /*Path points*/
        long[] points = readValues(pointCount, false, false);

        EmfPathData path = new EmfPathData();
        path.addFigure(EmfPlusFigure.fromPoints(points, false, true));

        return path;
    }

    /// Read number of values from a binary stream.
    /// <param name="leCompressed">If true, values are compressed and each one is relative to the previous value.</param>
    /// <param name="fRelative">If set, values are read as pairs of 16-bit integers.</param>
    public final long[] readValues(final int valueCount, final boolean leCompressed, final boolean fRelative)
            throws Exception {

        // A negative count is rejected; zero returns an empty array.
        if (valueCount < 0) {
            throw new IllegalArgumentException();
        }

        if (leCompressed) {
            long[] res = new long[Math.min(valueCount, INITIAL_VALUE_CAPACITY)];
            final EmfPlusReader reader = this;
            long value = 0;
            for (int i = 0; i < valueCount; i++) {
                res = ensureCapacity(res, i, valueCount);
                final int x = readCompressedInt(reader.input);
                final int y = readCompressedInt(reader.input);

                // The result is a running value: each decoded pair is applied to the previous
                // value through Metrics.offset, starting from zero.
                value = Metrics.offset(value, PageSizeUtil.create(x, y));
                res[i] = value;
            }
            return res;
        } else {
            if (fRelative) {
                long[] res = new long[Math.min(valueCount, INITIAL_VALUE_CAPACITY)];
                final EmfPlusReader reader = this;
                for (int i = 0; i < valueCount; i++) {
                    res = ensureCapacity(res, i, valueCount);
                    // Reads x then y, each as a 16-bit integer.
                    final long value = Metrics.createPoint(reader.input.readInt16(), reader.input.readInt16());
                    res[i] = value;
                }
                return res;
            }

            long[] res = new long[Math.min(valueCount, INITIAL_VALUE_CAPACITY)];
            final EmfPlusReader reader = this;
            for (int i = 0; i < valueCount; i++) {
                res = ensureCapacity(res, i, valueCount);
                res[i] = reader.input.readPoint();
            }
            return res;
        }
    }

    /**
     * Grows only when index reaches the length, doubling but never past count: for 3000 values the
     * sizes go 1024, 2048, 3000. The long multiplication keeps 2 * length from overflowing int.
     */
    private static long[] ensureCapacity(final long[] values, final int index, final int count) {
        if (index < values.length) {
            return values;
        }
        return Arrays.copyOf(values, (int) Math.min(count, 2L * values.length));
    }

    /**
     * Returns a signed value in one or two bytes. With the high bit clear the low 7 bits are
     * signed, range -64..63, so 0x41 (65) becomes -63. With it set, 15 bits are used, range
     * -16384..16383, so 0xC0 0x00 gives 0x4000 and then -16384.
     */
    private static int readCompressedInt(final EmfPlusInput input) throws Exception {
        int ch = input.readByte() & 0xFF;

        /*Determine if it is a one or two byte value*/
        if ((ch & 0x80) != 0) {
            /*It is a two byte value*/
            ch = (input.readByte() & 0xFF) + ((ch & 0x7F) << 8);
            /*Values above 0x3FFF are negative*/
            if (ch > 0x3FFF) {
                ch = ch - 0x8000;
            }
        } else {
            /*It is a one byte value*/
            ch &= 0x7F;
            if (ch > 0x3F) {
                ch = ch - 0x80;
            }
        }
        return ch;
    }

}
