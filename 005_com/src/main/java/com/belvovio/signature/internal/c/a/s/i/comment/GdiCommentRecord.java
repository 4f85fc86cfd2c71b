package com.belvovio.signature.internal.c.a.s.i.comment;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.fq.Record;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.records4.RecordHeader;
import com.belvovio.signature.internal.c.a.s.i.records5.RecordParser;

import java.io.IOException;
import java.util.List;

/**
 * EMF GDI Comment record.
 */
public final class GdiCommentRecord extends Record {

    /**
     * Null until parseItems is called.
     */
    private List<RecordHeader> items;
    /**
     * Length as read. write uses data.length instead, so setLength alone does not change the
     * output.
     */
    int length;
    byte[] data;
    private int signature;

    /**
     * Reads the record body from the data array from the specified offset.
     *
     * @param bytes  The full file data array.
     * @param offset Offset to the record body.
     * @param size   Record size in bytes.
     */
    @Override
    public void readBody(byte[] bytes, int offset, int size) throws MetafileException, IOException {
        length = LittleEndianUtil.readInt(bytes, offset);
        offset += 4;
        // The payload must fit in the body after its own 4-byte length field.
        if (length > size - 4) {
            throw new IOException("Error reading GDI Comment record");
        }
        data = new byte[length];
        System.arraycopy(bytes, offset, data, 0, length);
        // Little-endian int from the first four payload bytes, compared in isValid. setData does
        // not recompute it.
        signature = length < 4 ? 0 : (int) data[0] & 0xff |
                ((int) data[1] & 0xff) << 8 |
                ((int) data[2] & 0xff) << 16 |
                ((int) data[3] & 0xff) << 24;
    }

    /**
     * Returns the record type identifier.
     *
     * @return The record type identifier.
     */
    @Override
    public int getRecordNumber() {
        return 70;
    }

    /**
     * Returns the record body size in bytes.
     *
     * @return The record size in bytes.
     */
    @Override
    public int getBodySize() {
        // The 4-byte length field plus the payload.
        return 4 + data.length;
    }

    /**
     * Write record body to the data array starting from specified offset.
     *
     * @param bytes  The file data array.
     * @param offset The offset in the file data array.
     * @return The new offset in the data array after writing.
     */
    @Override
    public int write(byte[] bytes, int offset) {
        LittleEndianUtil.writeInt(bytes, offset, data.length);
        offset += 4;
        System.arraycopy(data, 0, bytes, offset, data.length);
        offset += data.length;
        return offset;
    }

    /**
     * Comments produce no drawing output.
     */
    @Override
    protected void processRecord(EmfRenderer renderer, Metafile metafile, int index) throws MetafileException {
    }

    public int getLength() {
        return length;
    }

    public void setLength(int value) {
        length = value;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] value) {
        data = value;
    }

    public List<RecordHeader> getItems() {
        return items;
    }

    public boolean isValid() {
        // True only when the payload begins with this fixed signature.
        return (signature == 0x2B464D45);
    }

    public void parseItems() {
        // Fills items from this record's payload; getItems returns null before this call.
        items = RecordParser.parseRecords(this);
    }
}
