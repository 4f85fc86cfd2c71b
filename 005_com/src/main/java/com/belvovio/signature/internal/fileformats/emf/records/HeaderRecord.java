package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.fileformats.emf.objects.EmfHeader;

/**
 * Represents HeaderRecord object.
 */
public class HeaderRecord extends RecordBase {
    private EmfHeader emfObject;
    private byte[] emfHeaderRecordBuffer;
    private byte[] emfDescriptionBuffer;
    private String emfDescription;

    /**
     * @param record RecordBase object.
     */
    public HeaderRecord(RecordBase record) {
        // Only the base fields come from the source record; description, buffers and header object
        // stay null.
        super(record);
    }

    /**
     * Initializes a new instance of HeaderRecord.
     */
    public HeaderRecord() {
        // Fixed record type code for a header built from scratch; all header fields start null.
        super(1);
    }

    /**
     * @param record HeaderRecord object.
     */
    public HeaderRecord(HeaderRecord record) {
        // Base fields go through super(record); the rest are shared by reference, so both headers
        // point at the same arrays, string and EmfHeader object.
        super(record);
        setEmfDescription(record.getEmfDescription());
        setEmfDescriptionBuffer(record.getEmfDescriptionBuffer());
        setEmfObject(record.getEmfObject());
        setEmfHeaderRecordBuffer(record.getEmfHeaderRecordBuffer());
    }

    /**
     * Gets the EmfObject.
     */
    public EmfHeader getEmfObject() {
        return this.emfObject;
    }

    /**
     * Sets the EmfObject.
     */
    public void setEmfObject(EmfHeader value) {
        this.emfObject = value;
    }

    /**
     * Gets the EmfHeaderRecordBuffer.
     */
    public byte[] getEmfHeaderRecordBuffer() {
        // Returns the stored array itself, so edits by the caller change this header's buffer.
        return this.emfHeaderRecordBuffer;
    }

    /**
     * Sets the EmfHeaderRecordBuffer.
     */
    public void setEmfHeaderRecordBuffer(byte[] value) {
        this.emfHeaderRecordBuffer = value;
    }

    /**
     * Gets the EmfDescriptionBuffer.
     */
    public byte[] getEmfDescriptionBuffer() {
        return this.emfDescriptionBuffer;
    }

    /**
     * Sets the EmfDescriptionBuffer.
     */
    public void setEmfDescriptionBuffer(byte[] value) {
        this.emfDescriptionBuffer = value;
    }

    /**
     * Gets the EmfDescription.
     */
    public String getEmfDescription() {
        return this.emfDescription;
    }

    /**
     * Sets the EmfDescription.
     */
    public void setEmfDescription(String value) {
        this.emfDescription = value;
    }
}
