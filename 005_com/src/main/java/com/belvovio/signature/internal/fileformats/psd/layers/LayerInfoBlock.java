/*
 * Holds one layer record's rectangle, default color, flags and pixel data, and writes the shared
 * part of its binary form. Subclasses fix the declared size through the constructor and implement
 * write, which calls writeHeader first and then appends their own fields. The size written at the
 * front must therefore match what the subclass adds.
 */
package com.belvovio.signature.internal.fileformats.psd.layers;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.imaging.engine.core.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;

/**
 * Wrapper around the layer information structure.
 */
public abstract class LayerInfoBlock {

    /**
     * Written as the first int of the record; it counts the bytes that follow it, so 20 and 36
     * match PaddingBlock and EnclosingBoundsBlock.
     */
    private final int dataSize;
    private int top;
    private int left;
    private int bottom;
    private int right;
    private byte defaultColor;
    private byte flags;
    private byte[] imageData;
    private byte[] imageDataVector;

    protected LayerInfoBlock(int dataSize) {
        // Only 0, 20 and 36 are accepted; any other value, including a negative one, throws before
        // the field is set.
        if (!(dataSize == 0 || dataSize == 20 || dataSize == 36)) {
            throw new ArgumentException2("dataSize");
        }
        this.dataSize = dataSize;
    }

    public int getDataSize() {
        return this.dataSize;
    }

    public int getTop() {
        return this.top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getLeft() {
        return this.left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public int getBottom() {
        return this.bottom;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public int getRight() {
        return this.right;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public byte getDefaultColor() {
        return this.defaultColor;
    }

    public void setDefaultColor(byte value) {
        this.defaultColor = value;
    }

    public byte getFlags() {
        return this.flags;
    }

    public void setFlags(byte value) {
        this.flags = value;
    }

    public byte[] getImageData() {
        return this.imageData;
    }

    public void setImageData(byte[] value) {
        this.imageData = value;
    }

    public void setImageDataVector(byte[] value) {
        this.imageDataVector = value;
    }

    public abstract void write(OffsetStream stream);

    /**
     * Emits 22 bytes: size, top, left, bottom and right as 4-byte big-endian ints, then
     * defaultColor and flags as single bytes; no image data is written. It is visible only within
     * this package.
     */
    void writeHeader(OffsetStream streamContainer) {
        streamContainer.write(BigEndianConverter.intToBytes(this.dataSize));
        streamContainer.write(BigEndianConverter.intToBytes(this.top));
        streamContainer.write(BigEndianConverter.intToBytes(this.left));
        streamContainer.write(BigEndianConverter.intToBytes(this.bottom));
        streamContainer.write(BigEndianConverter.intToBytes(this.right));

        streamContainer.writeByte(this.defaultColor);
        streamContainer.writeByte(this.flags);
    }
}
