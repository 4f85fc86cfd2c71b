/*
 * Extends the shared layer info header with a second flags byte, a background color byte and a
 * second rectangle, and writes them in a fixed big-endian layout. Callers fill the fields through
 * the setters and then call write once the values are final.
 */
package com.belvovio.signature.internal.fileformats.psd.layers;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;

/**
 * Layer info block of 36 bytes that also carries enclosing bounds, real flags and a background color.
 */
public final class EnclosingBoundsBlock extends LayerInfoBlock {
    public EnclosingBoundsBlock() {
        // 36 is the count of bytes after the 4-byte size field: 18 from the common header, plus 2
        // for the flag and color bytes, plus 16 for the four enclosing ints. That makes 40 bytes
        // on the stream in all.
        super(36);
    }

    public byte getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(byte value) {
        backgroundColor = value;
    }

    public byte getRealFlags() {
        return realFlags;
    }

    public void setRealFlags(byte value) {
        realFlags = value;
    }

    public int getEnclosingTop() {
        return this.enclosingTop;
    }

    public void setEnclosingTop(int value) {
        this.enclosingTop = value;
    }

    public int getEnclosingLeft() {
        return this.enclosingLeft;
    }

    public void setEnclosingLeft(int value) {
        this.enclosingLeft = value;
    }

    public int getEnclosingBottom() {
        return this.enclosingBottom;
    }

    public void setEnclosingBottom(int value) {
        this.enclosingBottom = value;
    }

    public int getEnclosingRight() {
        return this.enclosingRight;
    }

    public void setEnclosingRight(int value) {
        this.enclosingRight = value;
    }

    private int enclosingTop;
    private int enclosingLeft;
    private int enclosingBottom;
    private int enclosingRight;
    private byte backgroundColor;
    private byte realFlags;

    @Override
    public void write(OffsetStream stream) {
        // The order is fixed: the common 22-byte header, then realFlags before backgroundColor,
        // then top, left, bottom and right as 4-byte big-endian ints.
        writeHeader(stream);
        stream.writeByte(getRealFlags());
        stream.writeByte(backgroundColor);
        stream.write(BigEndianConverter.intToBytes(getEnclosingTop()));
        stream.write(BigEndianConverter.intToBytes(getEnclosingLeft()));
        stream.write(BigEndianConverter.intToBytes(getEnclosingBottom()));
        stream.write(BigEndianConverter.intToBytes(getEnclosingRight()));
    }


}
