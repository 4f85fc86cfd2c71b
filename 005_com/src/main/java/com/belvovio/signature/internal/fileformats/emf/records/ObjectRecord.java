package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.fileformats.emf.objects.PixelFormatDescriptor;

/**
 * Represents ObjectRecord object.
 */
public final class ObjectRecord extends EmfRecordBase {
    /**
     * Null until setObjectData is called, so getObjectData returns null before then.
     */
    private PixelFormatDescriptor objectData;

    /// <summary>
    /// Initializes a new instance of ObjectRecord.
    /// </summary>
    /// <param name="record">Base record object.</param>
    public ObjectRecord(RecordBase record) {
        super(record);
    }

    /**
     * Gets the objectData property.
     */
    public PixelFormatDescriptor getObjectData() {
        return this.objectData;
    }

    /**
     * Sets the objectData property.
     */
    public void setObjectData(PixelFormatDescriptor value) {
        // Stored by reference; the descriptor is not copied or validated.
        this.objectData = value;
    }
}
