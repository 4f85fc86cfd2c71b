/*
 * Keeps the header every record shares: a fixed ResourceStore context, status, 16-bit flags, an
 * extent reported as the record type, and size; subclasses copy it from an existing record and
 * read flag bits through the helpers.
 */
package com.belvovio.signature.internal.c.a.s.i.records4;

import com.belvovio.signature.internal.c.a.s.i.records5.EmfPlusRecord;
import com.belvovio.signature.internal.c.a.s.i.resources.ResourceStore;

/**
 * Common base for the records, storing the header values.
 */
public class RecordBase extends EmfPlusRecord {
    private final ResourceStore context;
    private short status;
    private short flags;
    private int extent;
    private int size;

    public RecordBase(ResourceStore context) {
        this.context = context;
    }

    public RecordBase(RecordBase source) {
        this(source.getContext());
        setStatus(source.getStatus());
        // Assigned directly rather than through setFlags, so subclasses whose setFlags rejects
        // nonzero values can still be built from a record with nonzero flags.
        flags = source.getFlags();
        // getRecordType returns extent, so this copies the extent.
        extent = source.getRecordType();
        size = source.getSize();
    }

    public final ResourceStore getContext() {
        return this.context;
    }

    public final short getStatus() {
        return status;
    }

    public final void setStatus(short value) {
        status = value;
    }

    public short getFlags() {
        return flags;
    }

    public void setFlags(short value) {
        flags = value;
    }

    @Override
    public int getRecordType() {
        return extent;
    }

    public void setExtent(int value) {
        extent = value;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int value) {
        size = value;
    }

    /**
     * Low byte of the flags.
     */
    final byte lowByte() {
        return (byte) (flags & 0x00FF);
    }

    /**
     * High byte of the flags.
     */
    final byte highByte() {
        // Masking before the shift drops sign extension: 0xAB12 gives 0xAB, which casts to byte
        // -85.
        return (byte) ((flags & 0xFF00) >> 8);
    }

    /**
     * Checks whether the given bit (0-15) of the flags is set.
     */
    final boolean isFlagSet(int flag) {
        boolean result = false;
        // For flag 14 the mask is 0x4000, so flags 0x4001 gives true and 0x0001 gives false.
        int mask = 1 << flag;
        if ((flags & mask) == mask) {
            result = true;
        }

        return result;
    }

    /**
     * Low byte of the flags.
     */
    public final byte flagByte() {
        return (byte) (flags & 0x00FF);
    }

    /**
     * Returns the status value.
     */
    @Override
    public int getRecordNumber() {
        return getStatus();
    }
}
