/*
 * Holds the generic payload of a WMF escape record: a declared byte count, the raw bytes and a
 * checked flag. Nothing ties byteCount to the length of data.
 */
package com.belvovio.signature.internal.fileformats.wmf.objects.escaperecords;

import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

/**
 * Class encapsulates Escape Data
 */
public class EscapeData extends WmfRecord {

    private int byteCount;
    private byte[] data;
    /**
     * Defaults to false and changes only through setChecked.
     */
    private boolean checked;

    /**
     * @return ByteCount
     */
    public int getByteCount() {
        return this.byteCount;
    }

    /**
     * @param value int
     */
    public void setByteCount(int value) {
        this.byteCount = value;
    }

    /**
     * @return byte[]
     */
    public byte[] getData() {
        // Returns the stored reference, not a copy, so edits made through it change this record.
        return this.data;
    }

    /**
     * @param value byte[]
     */
    public void setData(byte[] value) {
        this.data = value;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean value) {
        checked = value;
    }
}
