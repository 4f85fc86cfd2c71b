/*
 * Holds pixels per unit on x and y plus a unit specifier, and encodes them as a 13-byte body: the
 * type tag, two four-byte big-endian integers and one byte.
 */
package com.aspose.tasks.private_.pngmodel;

import com.aspose.tasks.private_.conversion.NumericConverter;
import com.aspose.tasks.private_.imaging2.BigEndianConverter;

public class PhysicalDimensionsChunk extends PngChunk {
    private int pixelsPerUnitX;
    private int pixelsPerUnitY;
    private int unitSpecifier;

    public int getPixelsPerUnitX() {
        return pixelsPerUnitX;
    }

    public void setPixelsPerUnitX(int value) {
        pixelsPerUnitX = value;
    }

    public int getPixelsPerUnitY() {
        return pixelsPerUnitY;
    }

    public void setPixelsPerUnitY(int value) {
        pixelsPerUnitY = value;
    }

    public void setUnitSpecifier(int value) {
        unitSpecifier = value;
    }

    @Override
    protected byte[] encodeBody() {
        byte[] body = new byte[13];
        // "pHYs"
        BigEndianConverter.writeLong(1883789683L, body, 0);
        BigEndianConverter.writeLong(NumericConverter.toNumber(pixelsPerUnitX, 9), body, 4);
        BigEndianConverter.writeLong(NumericConverter.toNumber(pixelsPerUnitY, 9), body, 8);
        // The unit specifier is the single byte at offset 12. This gives a nine-byte data length
        // (13 minus the type tag), which PhysicalDimensionsChunkReader reads back as two ints and
        // a byte.
        body[12] = NumericConverter.toByte(unitSpecifier, 9);
        return body;
    }
}
