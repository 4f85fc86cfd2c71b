/*
 * Holds four chromaticity points and turns them into a chunk body, which PngChunk.writeTo then
 * frames with a length field and a CRC. The copy…To methods load the stored points from a caller's
 * Point2 before buildData reads them.
 */
package com.belvovio.signature.internal.c.a.i.internal.chunks;

import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;

/**
 * Represents cHRM PNG chunk.
 */
public class PngChromaticityChunk extends PngChunk {
    public PngChromaticityChunk() {
    }

    /**
     * Each point starts as a fresh Point2, so buildData never meets a null point even if no
     * copy…To call was made.
     */
    private Point2 bluePoint = new Point2();
    public void copyBluePointTo(Point2 target) {
        // target.copyTo(bluePoint) writes the target's coordinates into the stored point, so the
        // stored point changes and the target does not; the other three copy…To methods work the
        // same way.
        target.copyTo(bluePoint);
    }

    private Point2 greenPoint = new Point2();
    public void copyGreenPointTo(Point2 target) {
        target.copyTo(greenPoint);
    }

    private Point2 redPoint = new Point2();
    public void copyRedPointTo(Point2 target) {
        target.copyTo(redPoint);
    }

    private Point2 whitePoint = new Point2();
    public void copyWhitePointTo(Point2 target) {
        target.copyTo(whitePoint);
    }

    /**
     * Builds the chunk data.
     */
    @Override
    protected byte[] buildData() {
        // Four type bytes plus eight 4-byte coordinates make 36 bytes, so writeTo emits a length
        // field of 32.
        byte[] data = new byte[36];
        BigEndianConverter.writeLong(1665684045, data, 0);
        // The order is white, red, green, then blue, with x before y. The mask writes each int as
        // unsigned 32 bits, so -1 becomes 4294967295 (FF FF FF FF).
        BigEndianConverter.writeLong(whitePoint.getX() & 0xFFFFFFFFL, data, 4);
        BigEndianConverter.writeLong(whitePoint.getY() & 0xFFFFFFFFL, data, 8);
        BigEndianConverter.writeLong(redPoint.getX() & 0xFFFFFFFFL, data, 12);
        BigEndianConverter.writeLong(redPoint.getY() & 0xFFFFFFFFL, data, 16);
        BigEndianConverter.writeLong(greenPoint.getX() & 0xFFFFFFFFL, data, 20);
        BigEndianConverter.writeLong(greenPoint.getY() & 0xFFFFFFFFL, data, 24);
        BigEndianConverter.writeLong(bluePoint.getX() & 0xFFFFFFFFL, data, 28);
        BigEndianConverter.writeLong(bluePoint.getY() & 0xFFFFFFFFL, data, 32);
        return data;
    }
}
