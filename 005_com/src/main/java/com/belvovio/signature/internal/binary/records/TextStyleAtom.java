/*
 * Record of type 1001, version 1 and instance 0. Its body holds three pairs of 32-bit coordinates,
 * two unsigned 32-bit values, a flags word, a 16-bit level and four one-byte booleans. readBody
 * and writeBody handle the fields in the same order, and the Size accessors pack and unpack the
 * coordinate pairs. getBodySize reports a fixed 0x28 whatever the field values are.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.c.a.s.i.codec.Size;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.core.office.presentation.impl.propertystorage.ArrayHelper;

public class TextStyleAtom extends RecordBase {

    private int posX;
    private int posY;
    private int width;
    private int height;
    private int extentX;
    private int extentY;
    private long valueA;
    private long valueB;
    private int flags;
    private short level;
    private boolean flag0;
    private boolean flag1;
    private boolean flag2;
    private boolean flag3;

    public TextStyleAtom() {
        getHeader().setVersion((byte) 0x1);
        getHeader().setInstance((short) 0x0000);
        getHeader().setType(1001);
    }

    @Override
    protected void readBody(BinaryReader reader) {
        // This order must stay in step with writeBody; swapping one field in either method would
        // shift every later field on a round trip.
        posX = reader.readInt();
        posY = reader.readInt();
        width = reader.readInt();
        height = reader.readInt();
        extentX = reader.readInt();
        extentY = reader.readInt();
        // The mask keeps these values unsigned, so a stored -1 reads back as 4294967295.
        valueA = reader.readInt32() & 0xffffffffL;
        valueB = reader.readInt32() & 0xffffffffL;
        flags = reader.readInt32();
        level = reader.readShort();
        // Only a byte equal to 1 counts as true: a 2 reads as false, and writeBody then writes it
        // back as 0.
        flag0 = (reader.readByte() & 0xFF) == 0x1;
        flag1 = (reader.readByte() & 0xFF) == 0x1;
        flag2 = (reader.readByte() & 0xFF) == 0x1;
        flag3 = (reader.readByte() & 0xFF) == 0x1;
    }

    @Override
    public void writeBody(BinaryWriter writer) {
        writer.writeInt32(this.posX);
        writer.writeInt32(this.posY);
        writer.writeInt32(this.width);
        writer.writeInt32(this.height);
        writer.writeInt32(this.extentX);
        writer.writeInt32(this.extentY);
        // The mask writes only the low 32 bits, since setValueA and setValueB store the long
        // without masking.
        writer.writeUInt32(this.valueA & 0xffffffffL);
        writer.writeUInt32(this.valueB & 0xffffffffL);
        // The flags go out through writeFixed after ArrayHelper.intToUnsigned, unlike the plain
        // writeInt32 used for the other ints.
        writer.writeFixed(ArrayHelper.intToUnsigned(this.flags));
        writer.writeInt16(this.level);
        // true is written as 1 and false as 0, the only byte values readBody maps back.
        writer.writeByte(this.flag0 ? (byte) 1 : 0);
        writer.writeByte(this.flag1 ? (byte) 1 : 0);
        writer.writeByte(this.flag2 ? (byte) 1 : 0);
        writer.writeByte(this.flag3 ? (byte) 1 : 0);
    }

    @Override
    public int getBodySize() {
        return 0x28;
    }

    public final Size getPosition() {
        // Each call builds a new Size from the two int fields, so changing the returned object
        // leaves this record unchanged.
        return new Size(posX, posY);
    }

    public final void setPosition(Size value) {
        // The Size's width goes into posX and its height into posY; the object passed in is not
        // kept.
        posX = value.getWidth();
        posY = value.getHeight();
    }

    public final Size getSize() {
        return new Size(width, height);
    }

    public final void setSize(Size value) {
        width = value.getWidth();
        height = value.getHeight();
    }

    public final Size getExtent() {
        return new Size(extentX, extentY);
    }

    public final void setExtent(Size value) {
        extentX = value.getWidth();
        extentY = value.getHeight();
    }

    public final long getValueA() {
        return valueA;
    }

    public final void setValueA(long value) {
        valueA = value;
    }

    public final long getValueB() {
        return valueB;
    }

    public final void setValueB(long value) {
        valueB = value;
    }

    public final int getFlags() {
        return flags;
    }

    public final void setFlags(int value) {
        flags = value;
    }

    public final int getLevel() {
        return level;
    }

    public final void setLevel(int value) {
        // The cast keeps only the low 16 bits, so 70000 is stored as 4464; getLevel returns the
        // sign-extended short, so 40000 reads back as -25536.
        level = (short) value;
    }

    public final boolean isFlag0() {
        return flag0;
    }

    public final void setFlag0(boolean value) {
        flag0 = value;
    }

    public final boolean isFlag1() {
        return flag1;
    }

    public final void setFlag1(boolean value) {
        flag1 = value;
    }

    public final boolean isFlag2() {
        return flag2;
    }

    public final void setFlag2(boolean value) {
        flag2 = value;
    }

    public final boolean isFlag3() {
        return flag3;
    }

    public final void setFlag3(boolean value) {
        flag3 = value;
    }
}
