package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

/**
 * A blip store entry record of type 0xFF1.
 */
public class BlipStoreEntry extends RecordBase {
    private ColorIndex blipReference;
    private int refCount;
    private long blipSize;
    private int blipOffset;
    private short blipType;
    private int blipFlags;
    private byte reserved1;
    private byte reserved2;
    private byte reserved3;
    private byte reserved4;
    private byte reserved5;
    private byte reserved6;
    private byte reserved7;
    private byte reserved8;

    /**
     * Initializes a new instance of the BlipStoreEntry class.
     */
    public BlipStoreEntry() {

        // No type is passed to a super constructor, so the type and version are set on the header
        // here.
        getHeader().setRecordType(0xFF1);
        getHeader().setVersion((byte) 0x01);
    }

    /**
     * Reads the body of the record.
     *
     * @param rdr The stream source to read the record.
     */
    @Override
    protected void readBody(BinaryReader rdr) {
        blipReference = new ColorIndex(rdr.readUInt32());
        refCount = rdr.readInt32();
        blipSize = rdr.readUInt32();
        blipOffset = rdr.readInt32();
        // The short keeps the same 16 bits that writeInt16 writes back.
        blipType = (short) (rdr.readInt16() & 0xFFFF);
        blipFlags = rdr.readUInt16();
        // The eight reserved bytes are kept so they are written back exactly as read.
        reserved1 = rdr.readByte();
        reserved2 = rdr.readByte();
        reserved3 = rdr.readByte();
        reserved4 = rdr.readByte();
        reserved5 = rdr.readByte();
        reserved6 = rdr.readByte();
        reserved7 = rdr.readByte();
        reserved8 = rdr.readByte();
    }

    /**
     * Writes the body of the record to the stream.
     *
     * @param wtr The stream to write the record.
     */
    @Override
    public void writeBody(BinaryWriter wtr) {
        // A new instance has no blip reference, so writing before setBlipReference throws
        // NullPointerException.
        wtr.writeUInt32(blipReference.getStructValue() & 0xFFFFFFFFL);
        wtr.writeInt32(refCount);
        wtr.writeUInt32(blipSize & 0xFFFFFFFFL);
        wtr.writeInt32(blipOffset);
        wtr.writeInt16(blipType);
        wtr.writeUInt16(ArrayHelper.intToUnsigned(blipFlags));
        wtr.writeByte(reserved1);
        wtr.writeByte(reserved2);
        wtr.writeByte(reserved3);
        wtr.writeByte(reserved4);
        wtr.writeByte(reserved5);
        wtr.writeByte(reserved6);
        wtr.writeByte(reserved7);
        wtr.writeByte(reserved8);
    }

    /**
     * Gets the size of the body of the record in bytes.
     *
     * @return The size of the body.
     */
    @Override
    public int getBodySize() {
        // 4 + 4 + 4 + 4 + 2 + 2 + 8 = 28 bytes, in the read and write order.
        return 28;
    }

    /**
     * Gets the BlipReference.
     */
    public final ColorIndex getBlipReference() {
        return blipReference;
    }

    public final void setBlipReference(ColorIndex value) {
        this.blipReference = value;
    }

    /**
     * Gets the BlipRef count.
     */
    public final int getRefCount() {
        return refCount;
    }

    public final void setRefCount(int value) {
        this.refCount = value;
    }

    /**
     * Sets the blip size.
     */
    public final void setBlipSize(long value) {
        this.blipSize = value;
    }

    /**
     * Sets the blip type.
     */
    public final void setBlipType(short value) {
        this.blipType = value;
    }

    /**
     * Sets the blip flags.
     */
    public final void setBlipFlags(int value) {
        this.blipFlags = value;
    }

    /**
     * Sets the 1st reserved byte.
     */
    public final void setReserved1(byte value) {
        this.reserved1 = value;
    }

    /**
     * Sets the 2nd reserved byte.
     */
    public final void setReserved2(byte value) {
        this.reserved2 = value;
    }

    /**
     * Sets the 3rd reserved byte.
     */
    public final void setReserved3(byte value) {
        this.reserved3 = value;
    }

    /**
     * Sets the 4th reserved byte.
     */
    public final void setReserved4(byte value) {
        this.reserved4 = value;
    }

    /**
     * Sets the 5th reserved byte.
     */
    public final void setReserved5(byte value) {
        this.reserved5 = value;
    }

    /**
     * Gets the 6th reserved byte.
     */
    public final byte getReserved6() {
        return reserved6;
    }

    public final void setReserved6(byte value) {
        this.reserved6 = value;
    }
}
