package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

/**
 * Contains the identifying information for the shape: its shape ID and its
 * option flags.
 */
public class ShapeRecord extends RecordBase {

    private long shapeId;
    /**
     * Bit field: 0x0001 group, 0x0002 child, 0x0004 patriarch, 0x0008 deleted, 0x0010 OLE, 0x0020
     * master, 0x0040 flipH, 0x0080 flipV, 0x0100 connector, 0x0200 anchor, 0x0400 background,
     * 0x0800 shape type. Other bits stay as read.
     */
    private int flags;

    /**
     * Initializes a new instance of the ShapeRecord class.
     */
    public ShapeRecord() {
        super(0xF00A, (byte) 2);
    }

    /**
     * Gets the identifying number for the shape.
     */
    public final long getShapeId() {
        return shapeId;
    }

    public final void setShapeId(long value) {
        shapeId = value;
    }

    /**
     * Sets a value indicating whether this object is part of a group.
     */
    public final void setGroup(boolean value) {
        // Setting the bit and then toggling it when false clears it. Other bits are untouched, so
        // flags 0x0003 with false become 0x0002.
        flags = flags | 0x0001;
        if (!value) {
            flags = flags ^ 0x0001;
        }
    }

    /**
     * Gets a value indicating whether is the child of a group.
     */
    public final boolean isChild() {
        return (flags & 0x0002) != 0;
    }

    public final void setChild(boolean value) {
        flags = flags | 0x0002;
        if (!value) {
            flags = flags ^ 0x0002;
        }
    }

    /**
     * Sets a value indicating that this is the top-most 'shape'.
     */
    public final void setPatriarch(boolean value) {
        flags = flags | 0x0004;
        if (!value) {
            flags = flags ^ 0x0004;
        }
    }

    /**
     * Sets a value indicating that this picture has been deleted.
     */
    public final void setDeleted(boolean value) {
        flags = flags | 0x0008;
        if (!value) {
            flags = flags ^ 0x0008;
        }
    }

    /**
     * Sets a value indicating that this shape is an OLE object.
     */
    public final void setOleShape(boolean value) {
        flags = flags | 0x0010;
        if (!value) {
            flags = flags ^ 0x0010;
        }
    }

    /**
     * Gets a value indicating whether this shape has a master.
     */
    public final boolean isHaveMaster() {
        return (flags & 0x0020) != 0;
    }

    public final void setHaveMaster(boolean value) {
        flags = flags | 0x0020;
        if (!value) {
            flags = flags ^ 0x0020;
        }
    }

    /**
     * Gets a value indicating whether this instance is flip h.
     */
    public final boolean isFlipH() {
        return (flags & 0x0040) != 0;
    }

    public final void setFlipH(boolean value) {
        flags = flags | 0x0040;
        if (!value) {
            flags = flags ^ 0x0040;
        }
    }

    /**
     * Gets a value indicating whether this instance is flip V.
     */
    public final boolean isFlipV() {
        return (flags & 0x0080) != 0;
    }


    public final void setFlipV(boolean value) {
        flags = flags | 0x0080;
        if (!value) {
            flags = flags ^ 0x0080;
        }
    }

    /**
     * Sets a value indicating whether this shape is a connector.
     */
    public final void setConnector(boolean value) {
        flags = flags | 0x0100;
        if (!value) {
            flags = flags ^ 0x0100;
        }
    }

    /**
     * Sets a value indicating whether this instance has an anchor.
     */
    public final void setHaveAnchor(boolean value) {
        flags = flags | 0x0200;
        if (!value) {
            flags = flags ^ 0x0200;
        }
    }

    /**
     * Gets a value indicating whether this object is a background object.
     */
    public final boolean isBackground() {
        return (flags & 0x0400) != 0;
    }

    public final void setBackground(boolean value) {
        flags = flags | 0x0400;
        if (!value) {
            flags = flags ^ 0x0400;
        }
    }

    /**
     * Gets a value indicating whether this instance has a shape type property stored.
     */
    public final boolean isHaveSpt() {
        return (flags & 0x0800) != 0;
    }

    public final void setHaveSpt(boolean value) {
        flags = flags | 0x0800;
        if (!value) {
            flags = flags ^ 0x0800;
        }
    }

    public final int getRecordInstance() {
        return getHeader().getInstance();
    }

    /**
     * The int is cast to short, so only its low 16 bits are kept.
     */
    public final void setRecordInstance(int value) {
        getHeader().setInstance((short) value);
    }

    /**
     * Reads the body of the record.
     *
     * @param rdr The stream source to read the record.
     */
    @Override
    protected void readBody(BinaryReader rdr) {
        shapeId = rdr.readUInt32();
        // Read as a signed 32-bit value, so every bit, including ones no setter touches, is
        // written back unchanged.
        flags = rdr.readInt32();
    }

    /**
     * Writes the body of the record to the stream.
     *
     * @param wtr The stream to write the record.
     */
    @Override
    public void writeBody(BinaryWriter wtr) {
        // Masking keeps only the low 32 bits of any long passed to setShapeId.
        wtr.writeUInt32(shapeId & 0xFFFFFFFFL);
        wtr.writeInt32(flags);
    }

    /**
     * Gets the size of the body of the record in bytes.
     *
     * @return The size of the body.
     */
    @Override
    public int getBodySize() {
        // Shape ID and flags, 4 bytes each.
        return 8;
    }

}
