package com.belvovio.signature.internal.fileformats.wmf.objects;

import com.belvovio.signature.internal.core.imaging.drawing.fileformats.emf.EmfRecordBase;

/**
 * Size and type are stored as given. Neither value is checked for sign or range.
 */
public class RecordHeader extends EmfRecordBase {
    private long size;

    /// <summary>
    /// Gets size of the record.
    /// </summary>
    public long getSize() {
        return this.size;
    }

    /// <summary>
    /// Sets size of the record.
    /// </summary>
    /// <param name="value">Size of the record.</param>
    public void setSize(long value) {
        this.size = value;
    }

    private short recordType;

    /// <summary>
    /// Gets record types.
    /// </summary>
    public short getRecordType() {
        return this.recordType;
    }

    /// <summary>
    /// Sets record types.
    /// </summary>
    /// <param name="value">The record type.</param>
    public void setRecordType(short value) {
        this.recordType = value;
    }
}
