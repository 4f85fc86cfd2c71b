/*
 * Parses a 64-byte header type: after the information-header fields it reads units, reserved,
 * recording, rendering, two sizes, a colour encoding and an identifier from offsets 40 through 63.
 * These are read only when the array holds at least 64 bytes, and they stay zero otherwise. The
 * setters are private and there are no getters, so the fields are set only once, during
 * construction.
 */
package com.belvovio.signature.internal.imaging.fileformats.bmp;

import com.belvovio.signature.internal.environment.ByteConverter;

public class OS2BitmapHeader extends BitmapInfoHeader {
    private int units;
    private int reserved;
    private int recording;
    private int rendering;
    private int size1;
    private int size2;
    private int colorEncoding;
    private int identifier;

    OS2BitmapHeader(byte[] rawHeader) {
        super(rawHeader);

        if (rawHeader.length >= 64) {
            // The mask keeps only the low 16 bits, so units always falls between 0 and 65535.
            setUnits(ByteConverter.toUInt16(rawHeader, 40) & 0xFFFF);
            // Reserved, recording and rendering are read as signed 16-bit values, unlike units.
            setReserved(ByteConverter.toInt16(rawHeader, 42));
            setRecording(ByteConverter.toInt16(rawHeader, 44));
            setRendering(ByteConverter.toInt16(rawHeader, 46));
            setSize1(ByteConverter.toInt32(rawHeader, 48));
            setSize2(ByteConverter.toInt32(rawHeader, 52));
            setColorEncoding(ByteConverter.toInt32(rawHeader, 56));
            setIdentifier(ByteConverter.toInt32(rawHeader, 60));
        }
    }

    /**
     * Parsing is the only way to build this type, because it has no default constructor.
     */
    public static OS2BitmapHeader parse3(byte[] rawHeaderBytes) { return new OS2BitmapHeader(rawHeaderBytes); }
    private void setUnits(int value) {
        units = value;
    }
    private void setReserved(int value) {
        reserved = value;
    }
    private void setRecording(int value) {
        recording = value;
    }
    private void setRendering(int value) {
        rendering = value;
    }
    private void setSize1(int value) {
        size1 = value;
    }
    private void setSize2(int value) {
        size2 = value;
    }
    private void setColorEncoding(int value) {
        colorEncoding = value;
    }
    private void setIdentifier(int value) {
        identifier = value;
    }
}
