/*
 * Holds the fields of a bitmap file header and serializes them through a BinaryWriter. The
 * constructor presets the type code, callers fill in size and offset, and writeTo emits all five
 * fields in one fixed sequence.
 */
package com.belvovio.signature.internal.fileformats.wmf.objects;

import com.belvovio.signature.internal.core.imaging.drawing.internal.io.BinaryWriter;

public class BitmapFileHeader {
    private short type;
    private int size;
    private short reserved1;
    private short reserved2;
    private int offBits;

    public BitmapFileHeader() {
        this.setType((short) 0x4D42);
    }

    public short getType() {
        return this.type;
    }

    public void setType(short value) {
        this.type = value;
    }

    public int getSize() {
        return this.size;
    }

    public void setSize(int value) {
        this.size = value;
    }

    public short getReserved1() {
        return this.reserved1;
    }

    public short getReserved2() {
        return this.reserved2;
    }

    public int getOffBits() {
        return this.offBits;
    }

    public void setOffBits(int value) {
        this.offBits = value;
    }

    /**
     * Writes type, size, both reserved values and offset in that order; the reserved fields have
     * no setters, so they are always written as zero.
     */
    public void writeTo(BinaryWriter writer) {
        writer.writeShort(this.getType());
        writer.writeInt(this.getSize());
        writer.writeShort(this.getReserved1());
        writer.writeShort(this.getReserved2());
        writer.writeInt(this.getOffBits());
    }
}
