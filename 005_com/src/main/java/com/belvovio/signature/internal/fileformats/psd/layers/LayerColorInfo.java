/*
 * Collects an overlay colour space, four channel masks, an opacity and a kind byte, and writeTo
 * emits them as a length-prefixed big-endian block. The fields have only setters, so their values
 * can be read back only through the bytes that writeTo produces.
 */
package com.belvovio.signature.internal.fileformats.psd.layers;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;

public final class LayerColorInfo {
    private short overlayColorSpace;
    private short alphaMask;
    private short redMask;
    private short greenMask;
    private short blueMask;
    private short opacity;
    private byte kind;

    public int getLength() {
        // 13 is rounded up to the next multiple of 4, giving 16, which equals the six 2-byte
        // fields plus the kind byte and its three padding bytes that writeTo puts after the length
        // field.
        int result = 13;
        if (result % 4 != 0) {
            result += (4 - result % 4);
        }
        return result;
    }

    public void setOverlayColorSpace(short value) {
        overlayColorSpace = value;
    }

    public void setAlphaMask(short value) {
        alphaMask = value;
    }

    public void setRedMask(short value) {
        redMask = value;
    }

    public void setGreenMask(short value) {
        greenMask = value;
    }

    public void setBlueMask(short value) {
        blueMask = value;
    }

    public void setOpacity(short value) {
        opacity = value;
    }

    public void setKind(byte value) {
        kind = value;
    }

    public void writeTo(OffsetStream stream) {
        stream.write(BigEndianConverter.intToBytes(getLength()));
        stream.write(BigEndianConverter.shortToBytes(overlayColorSpace));
        //RGB
        stream.write(BigEndianConverter.shortToBytes(redMask));
        stream.write(BigEndianConverter.shortToBytes(greenMask));
        stream.write(BigEndianConverter.shortToBytes(blueMask));
        // Alpha is written after the three colour masks, not in the order the fields are declared.
        stream.write(BigEndianConverter.shortToBytes(alphaMask));
        stream.write(BigEndianConverter.shortToBytes(opacity));
        // kind followed by padding to 4 bytes
        stream.write(new byte[]{kind, 0, 0, 0});
    }

}
