/*
 * Holds the four unsigned 32-bit values that open a drawing ID cluster list and moves them to and
 * from a stream in one fixed order. DrawingGroupContainer owns one instance and calls read before
 * reading its entries. On write it first sets fidclCount to its entry count plus one, then calls
 * write.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

/**
 * The header of the drawing ID cluster list.
 */
public class DrawingIdHeader {
    private long spidMax;

    /**
     * Gets the spidMax.
     */
    public long getSpidMax() {
        return spidMax;
    }

    /**
     * Sets the spidMax.
     *
     * @param value Highest shape ID of the drawing
     */
    public void setSpidMax(long value) {
        spidMax = value;
    }

    /**
     * One more than the number of entries that follow. DrawingGroupContainer reads entries for i
     * from 1 while below this count, so a stored 3 yields two entries and 0 or 1 yields none.
     */
    private long fidclCount;

    public long getFidclCount() {
        return fidclCount;
    }

    public void setFidclCount(long value) {
        fidclCount = value;
    }

    private long cspSaved;

    public long getCspSaved() {
        return cspSaved;
    }

    public void setCspSaved(long cspSaved) {
        this.cspSaved = cspSaved;
    }

    private long cdgSaved;

    public long getCdgSaved() {
        return cdgSaved;
    }

    public void setCdgSaved(long value) {
        cdgSaved = value;
    }

    public DrawingIdHeader() {
        this.spidMax = 0;
        this.fidclCount = 0;
        this.cspSaved = 0;
        this.cdgSaved = 0;
    }

    /**
     * Reads the record.
     */
    void read(BinaryReader rdr) {
        // This field order must match write; four 4-byte values give the 16 that getSize returns.
        this.setSpidMax(rdr.readUInt32());
        this.setFidclCount(rdr.readUInt32());
        this.setCspSaved(rdr.readUInt32());
        this.setCdgSaved(rdr.readUInt32());
    }

    /**
     * Writes the record.
     */
    void write(BinaryWriter wtr) {
        wtr.writeUInt32(this.getSpidMax());
        wtr.writeUInt32(this.getFidclCount());
        wtr.writeUInt32(this.getCspSaved());
        wtr.writeUInt32(this.getCdgSaved());
    }

    /**
     * Returns the size of record.
     */
    int getSize() {
        return 16;
    }
}
