package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

/**
 * The ShapeBoundsRecord stores the bounds of a shape together with two further 32-bit values.
 */
public class ShapeBoundsRecord extends BaseRecord {

    /**
     * Each field holds an unsigned 32-bit value widened to long. The body is these six values in
     * this order.
     */
    private long left;
    private long top;
    private long right;
    private long bottom;
    private long flags;
    private long extra;

    /**
     * Initializes a new instance of the ShapeBoundsRecord class.
     */
    public ShapeBoundsRecord() {
        super(0xF012, (byte) 1);
        // The instance is forced to 0 for every new record.
        getHeader().setInstance((short) 0);
    }

    /**
     * Reads the body of the record.
     *
     * @param rdr The stream source to read the record.
     */
    @Override
    protected void readBody(BinaryReader rdr) {
        left = rdr.readUInt32();
        top = rdr.readUInt32();
        right = rdr.readUInt32();
        bottom = rdr.readUInt32();
        flags = rdr.readUInt32();
        extra = rdr.readUInt32();
    }

    /**
     * Writes the body of the record to the stream.
     *
     * @param wtr The stream to write the record.
     */
    @Override
    public void writeBody(BinaryWriter wtr) {
        // Masking writes only the low 32 bits of what a setter stored. For example, -1 is written
        // as 0xFFFFFFFF and 0x100000005 as 5.
        wtr.writeUInt32(left & 0xFFFFFFFFL);
        wtr.writeUInt32(top & 0xFFFFFFFFL);
        wtr.writeUInt32(right & 0xFFFFFFFFL);
        wtr.writeUInt32(bottom & 0xFFFFFFFFL);
        wtr.writeUInt32(flags & 0xFFFFFFFFL);
        wtr.writeUInt32(extra & 0xFFFFFFFFL);
    }

    /**
     * Gets the size of the body of the record in bytes.
     *
     * @return The size of the body.
     */
    @Override
    public int getBodySize() {
        // Six 4-byte values: 6 × 4 = 24.
        return 24;
    }

    /**
     * Sets the x value of the left position.
     */
    public final void setLeft(long value) {
        this.left = value;

    }

    public final long getTop() {
        return top;
    }

    public final void setTop(long value) {
        this.top = value;

    }

    public final long getRight() {
        return right;
    }

    public final void setRight(long value) {
        this.right = value;

    }

    public final long getBottom() {
        return bottom;
    }

    public final void setBottom(long value) {
        this.bottom = value;

    }

    public final int getFlags() {
        return (int) this.flags;
    }

    public final void setFlags(int value) {
        // Masking stores a negative int as its unsigned bit pattern, so -1 becomes 0xFFFFFFFF.
        // getFlags casts it back to -1.
        this.flags = (long) value & 0xFFFFFFFFL;

    }

    public final int getExtra() {
        return (int) (0xFFFFFFFFL & extra);
    }

    public final void setExtra(int value) {
        this.extra = (long) value & 0xFFFFFFFFL;
    }
}
